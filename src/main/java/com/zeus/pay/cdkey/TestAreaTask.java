/*
 * Shows a long toast naming the given test area, using the SDK's context. It must be posted to the
 * main thread because it shows a Toast.
 */
package com.zeus.pay.cdkey;

import android.widget.Toast;

import com.zeus.core.ZeusSDK;

final class TestAreaTask implements Runnable {
    final String area;

    TestAreaTask(String area) {
        this.area = area;
    }

    @Override
    public void run() {
        Toast.makeText(ZeusSDK.getInstance().getContext(), "test area: " + area, Toast.LENGTH_LONG).show();
    }
}
