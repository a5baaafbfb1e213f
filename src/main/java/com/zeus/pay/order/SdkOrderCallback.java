/*
 * Continues a payFromSdk payment after the server order request. On success it logs
 * ORDER_ZEUS_SUCCESS, stores the server extension in params and passes params to SdkPayManager for
 * payment. On failure it logs ORDER_ZEUS_FAILED and reports result code 11 to AresSDK. The
 * server's own code and message go only to the logs.
 */
package com.zeus.pay.order;

import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.callback.Callback;
import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.server.OrderResult;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.pay.SdkPayManager;
import com.zeus.sdk.param.PayParams;

final class SdkOrderCallback implements Callback<OrderResult> {
    final PayParams params;

    SdkOrderCallback(PayParams params) {
        this.params = params;
    }

    @Override
    public void onSuccess(OrderResult result) {
        PayManager.logPayEvent(params, PayEvent.PayEventType.ORDER_ZEUS_SUCCESS);
        LogUtils.d(PayManager.TAG, "[order to server success] continue to pay.");
        CPDebugLogUtils.d("[order to server success] continue to pay.");
        // The extension must be on params before pay is called, since the same object is passed
        // on.
        params.setExtension(result.getExtension());
        SdkPayManager.getInstance().pay(params);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        PayManager.logPayEvent(params, PayEvent.PayEventType.ORDER_ZEUS_FAILED);
        LogUtils.e(PayManager.TAG, "[order to server failed] code=" + errorCode + ",msg=" + msg);
        CPDebugLogUtils.e("[order to server failed] code=" + errorCode + ",msg=" + msg);
        // This reuses the code 11 that payFromSdk sends for network failure, so AresSDK cannot
        // tell the two apart by code.
        AresSDK.getInstance().onResult(11, "order to server failed.");
    }
}
