/*
 * Continues a PayInfo payment once the server order request returns. On success it copies the
 * server's extension into the PayInfo and hands it to channel payment. On failure it reports 12007
 * to the listener, with the server's code and message embedded in the text, and channel payment is
 * never reached.
 */
package com.zeus.pay.order;

import com.zeus.core.callback.Callback;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.entity.PayInfo;
import com.zeus.pay.order.channel.ChannelPayManager;
import com.zeus.pay.server.OrderResult;

final class PayInfoOrderCallback implements Callback<OrderResult> {
    final PayInfo info;
    final OnPayListener listener;

    PayInfoOrderCallback(PayInfo info, OnPayListener listener) {
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void onSuccess(OrderResult result) {
        LogUtils.d(PayManager.TAG, "[order to server success] continue to pay.");
        // This is set before the channel call so that pay receives the server extension on the
        // same PayInfo object.
        info.setExtension(result.getExtension());
        LogUtils.d(PayManager.TAG, "[call channel pay] ");
        ChannelPayManager.getInstance().pay(info, listener);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        LogUtils.e(PayManager.TAG, "[order to server failed] code=" + errorCode + ",msg=" + msg);
        if (listener != null) {
            listener.onPayFailed(12007, "[order to server failed] code=" + errorCode + ",msg=" + msg);
        }
    }
}
