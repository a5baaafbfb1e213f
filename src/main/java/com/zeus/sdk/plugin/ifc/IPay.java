/*
 * The contract a pay plugin meets: take a payment, answer a pay check, and say whether it supports
 * a method given by name.
 */
package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;

public interface IPay {

    void pay(PayParams payParams);

    @Deprecated
    void checkPay(AresPayListener listener);

    boolean isSupportMethod(String methodStr);
}
