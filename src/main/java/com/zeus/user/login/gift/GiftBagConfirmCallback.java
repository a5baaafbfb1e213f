/*
 * Logs the request's outcome under GiftBagManager's tag, at debug level on success and warning
 * level on failure. Neither method passes anything on to the game.
 */
package com.zeus.user.login.gift;

import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

/**
 * Logs the answer to the magic number's confirmation.
 */
final class GiftBagConfirmCallback implements RequestCallback {

    final GiftBagCallback callback;

    GiftBagConfirmCallback(GiftBagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d(GiftBagManager.TAG, "[confirm gift bag success] " + result);
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtils.w(GiftBagManager.TAG, "[confirm gift bag failed] code=" + code + ",msg=" + message);
    }
}
