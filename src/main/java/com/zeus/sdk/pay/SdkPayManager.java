/*
 * Hands a game's pay requests to a single IPay, here DefaultPay, held by a singleton that is built
 * on first use. `pay` passes the PayParams straight through, so any checks and results come from
 * DefaultPay.
 */
package com.zeus.sdk.pay;

import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.sdk.defaults.DefaultPay;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.ifc.IPay;

public class SdkPayManager {

    private static SdkPayManager instance;

    /**
     * With no channel package built, the SDK pays through DefaultPay.
     */
    private final IPay pay = new DefaultPay();

    private OnQueryPayOrderListener queryPayOrderListener;

    private SdkPayManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static SdkPayManager getInstance() {
        if (instance == null) {
            synchronized (SdkPayManager.class) {
                if (instance == null) {
                    instance = new SdkPayManager();
                }
            }
        }
        return instance;
    }

    public void setQueryPayOrderListener(OnQueryPayOrderListener listener) {
        this.queryPayOrderListener = listener;
    }

    public void pay(PayParams params) {
        pay.pay(params);
    }
}
