/*
 * Shows a short toast with the SDK's context from any thread, by posting a ToastTask to the main
 * looper.
 */
package com.zeus.core.utils;

import android.widget.Toast;

import com.zeus.core.ZeusSDK;

public class ToastUtils {

    public static void showToast(String msg) {
        ZeusSDK.getInstance().runOnMainThread(new ToastTask(msg));
    }

    static final class ToastTask implements Runnable {
        final String msg;

        ToastTask(String msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            // The context is read when the task runs, so ZeusSDK.init must have set it by then.
            Toast.makeText(ZeusSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
