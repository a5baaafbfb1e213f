package com.zeus.stubs;

import com.zeus.pay.api.IPay;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.entity.PayInfo;

/**
 * Stand-in for a channel's billing service, as the channel pay plugin (setting plugin.2): it
 * answers unpaid, unless a test's own call to setPaid(true) says the player paid.
 */
public class BillingStub implements IPay {

    private static volatile boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public void pay(PayInfo payInfo, OnPayListener listener) {
        if (listener == null) {
            return;
        }
        if (paid) {
            listener.onPaySuccess(payInfo);
        } else {
            listener.onPayFailed(2, "[billing stub] unpaid");
        }
    }
}
