/*
 * Wraps the calls to the SDK's server. Each method builds a path and a body and hands them to
 * post, which joins the path to the setting server_url and queues an HttpPostTask on ZeusSDK's
 * single background thread. Requests therefore run one at a time, in call order.
 */
package com.zeus.core.internal.net;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.ZeusSDK;
import com.zeus.core.callback.RequestCallback;

/**
 * Calls to the SDK's server at setting "server_url".
 */
public class ServerApi {
    static final String TAG = "com.zeus.core.internal.net.ServerApi";

    public static void useCdKey(String cdKey, String roleInfo, RequestCallback callback) {
        JSONObject body = new JSONObject();
        body.put("appId", ZeusSDK.getInstance().getAppId());
        // The userId is 0 when nobody is logged in, and it is sent as it is.
        body.put("userId", ZeusSDK.getInstance().getUserId());
        body.put("cdKey", cdKey);
        body.put("roleInfo", roleInfo);
        post("/cdkey/use", body.toJSONString(), callback);
    }

    public static void orderToServer(String postParams, RequestCallback callback) {
        // postParams is sent exactly as given, with no app ID added.
        post("/order", postParams, callback);
    }

    /**
     * Posts a JSON body on the SDK's background thread; the callback, which may be null, runs on
     * the main thread: HTTP 200 gives onSuccess(body), another status onFailed(status, body), an
     * IOException onFailed(-1, message).
     */
    public static void post(String path, String body, RequestCallback callback) {
        // server_url is read on every call and joined as plain text, so a server_url ending in '/'
        // produces a double slash before the path.
        ZeusSDK.getInstance().post(new HttpPostTask(ZeusSDK.getInstance().getConfig("server_url") + path, body,
                callback));
    }
}
