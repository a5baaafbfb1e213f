/*
 * Shows a long toast saying that all test switches are open. It must be posted to the main thread
 * because it shows a Toast.
 */
package com.zeus.pay.cdkey;

import android.widget.Toast;

import com.zeus.core.ZeusSDK;

final class OpenAllTask implements Runnable {
    @Override
    public void run() {
        Toast.makeText(ZeusSDK.getInstance().getContext(), "all test switches open", Toast.LENGTH_LONG).show();
    }
}
