/*
 * Turns the server's answer to a gold grant into a call on the task's OnGiveGoldListener and logs
 * it under GoldManager's tag. The success body is only logged. With a null listener the outcome is
 * logged and goes no further.
 */
package com.zeus.user.login.gold;

import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

final class GiveGoldCallback implements RequestCallback {

    final GiveGoldTask task;

    GiveGoldCallback(GiveGoldTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d(GoldManager.TAG, "[give gold success] " + result);
        if (task.listener != null) {
            task.listener.onSuccess();
        }
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtils.w(GoldManager.TAG, "[give gold failed] code=" + code + ",msg=" + message);
        if (task.listener != null) {
            task.listener.onFailed(code, message);
        }
    }
}
