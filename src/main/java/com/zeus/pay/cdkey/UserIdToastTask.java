/*
 * Runs on the main thread to show the current user ID as a long toast, but only while UserStore
 * reports the user-ID toast as enabled.
 */
package com.zeus.pay.cdkey;

import android.widget.Toast;

import com.zeus.core.ZeusSDK;
import com.zeus.core.internal.account.UserStore;

final class UserIdToastTask implements Runnable {
    @Override
    public void run() {
        long userId = ZeusSDK.getInstance().getUserId();
        if (UserStore.isUserIdToastEnabled()) {
            Toast.makeText(ZeusSDK.getInstance().getContext(), String.valueOf(userId), Toast.LENGTH_LONG).show();
        }
    }
}
