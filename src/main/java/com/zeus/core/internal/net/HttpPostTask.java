/*
 * Runs one JSON POST on whichever thread calls run; ServerApi gives it to the SDK's background
 * executor. Status 200 reads the normal stream and any other status reads the error stream. An
 * IOException, including a timeout or a bad URL, becomes status -1 with the exception's message.
 * The outcome then goes to the main thread through ResultTask. The body is sent and decoded as
 * UTF-8.
 */
package com.zeus.core.internal.net;

import com.zeus.core.ZeusSDK;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpPostTask implements Runnable {
    final String url;
    final String body;
    final RequestCallback callback;

    HttpPostTask(String url, String body, RequestCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        int code;
        String result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Both timeouts are in milliseconds, so the connect and each read give up after ten
            // seconds and end as status -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // This must be set before getOutputStream, which sends the request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            code = connection.getResponseCode();
            // getErrorStream can return null, for example when the server sends no error body;
            // read turns that into "".
            result = read(code == 200 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
        } catch (IOException e) {
            // Marks an I/O failure; ResultTask handles it like any status other than 200.
            code = -1;
            result = e.getMessage();
        }
        if (code != 200) {
            LogUtils.w(ServerApi.TAG, "[post failed] " + url + " code=" + code + ",msg=" + result);
        }
        // Callbacks always run on the main thread, so a listener can update views.
        ZeusSDK.getInstance().runOnMainThread(new ResultTask(callback, code, result));
    }

    private static String read(InputStream in) throws IOException {
        // A null stream gives empty text instead of an exception.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decodes only once all the bytes are in, so a multi-byte character split across two
        // 4096-byte reads stays whole.
        return out.toString("UTF-8");
    }

    /**
     * Carries the outcome to the main thread. A null callback makes the post fire-and-forget, as
     * ChannelPayAnalytics uses it.
     */
    static final class ResultTask implements Runnable {
        final RequestCallback callback;
        final int code;
        final String result;

        ResultTask(RequestCallback callback, int code, String result) {
            this.callback = callback;
            this.code = code;
            this.result = result;
        }

        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            // Only 200 counts as success, so 201 or 204 also go to onFailed.
            if (code == 200) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code, result);
            }
        }
    }
}
