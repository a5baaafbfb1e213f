/*
 * Passes a gold query's outcome to the task's OnQueryGoldListener and logs it under GoldManager's
 * tag; a null listener means it is only logged.
 */
package com.zeus.user.login.gold;

import com.alibaba.fastjson.JSON;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

final class QueryGoldCallback implements RequestCallback {

    final QueryGoldTask task;

    QueryGoldCallback(QueryGoldTask task) {
        this.task = task;
    }

    /**
     * The server answers the gold as {"gold": n}.
     */
    @Override
    public void onSuccess(String result) {
        LogUtils.d(GoldManager.TAG, "[query gold success] " + result);
        if (task.listener != null) {
            // getIntValue gives 0 when the gold key is missing, so such an answer reports 0 gold,
            // not a failure; a body fastjson can't parse throws here, before the listener is
            // called.
            task.listener.onSuccess(JSON.parseObject(result).getIntValue("gold"));
        }
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtils.w(GoldManager.TAG, "[query gold failed] code=" + code + ",msg=" + message);
        if (task.listener != null) {
            task.listener.onFailed(code, message);
        }
    }
}
