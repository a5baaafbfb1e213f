/*
 * Turns the raw server response for an order into an OrderResult, paired with the order ID fixed
 * when the request was built, and forwards it to the waiting Callback. Failures pass through
 * unchanged. With a null callback, both outcomes are only logged. requestOrderForInfo uses this
 * class, and it behaves the same as OrderRequestCallback.
 */
package com.zeus.pay.server;

import com.zeus.core.callback.Callback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

final class OrderSubmitCallback implements RequestCallback {
    final String orderId;
    final Callback<OrderResult> callback;

    OrderSubmitCallback(String orderId, Callback<OrderResult> callback) {
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String res) {
        // The order ID comes from construction time, not from the response, so it always names the
        // ID that was posted.
        OrderResult result = new OrderResult(orderId, res);
        LogUtils.d(OrderRequester.TAG, "[order to server success] " + result);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        LogUtils.w(OrderRequester.TAG, "[order to server failed] code=" + errorCode + ",msg=" + msg);
        if (callback != null) {
            callback.onFailed(errorCode, msg);
        }
    }
}
