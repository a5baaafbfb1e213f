package com.zeus.sdk.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.SdkHarness;
import com.zeus.pay.order.PayFromSdkTest;
import com.zeus.sdk.param.PayParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs DefaultPay's parameter checks one rule at a time: each bad field shows a toast for that
 * rule and nothing reaches the listener. Only valid params give onResult 10 with the params as
 * JSON. checkPay answers at once, and it toasts when given a null listener.
 */
public class DefaultPayTest extends SdkHarness {

    private String toastOf(PayParams params) throws InterruptedException {
        new DefaultPay().pay(params);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachRuleShowsItsToastOnly() throws Exception {
        // Each block starts again from PayFromSdkTest's valid params, with a null order id, and
        // breaks one field so that only that rule's toast shows.
        PayParams params = PayFromSdkTest.params(null);
        params.setProductId("");
        assertTrue(toastOf(params).contains("productId不可为空"));
        params.setProductId("10a");
        // "10a" fails where "101" passes, so a letter in productId is refused.
        assertTrue(toastOf(params).contains("productId非纯数字"));
        params = PayFromSdkTest.params(null);
        params.setProductName(null);
        assertTrue(toastOf(params).contains("productName不可为空"));
        params.setProductName("Big gems");
        // The space in "Big gems" is what differs from the passing "Gems".
        assertTrue(toastOf(params).contains("productName包含特殊字符"));
        params = PayFromSdkTest.params(null);
        params.setProductDesc("");
        assertTrue(toastOf(params).contains("productDesc不可为空"));
        params.setProductDesc("Gems!");
        // Only the trailing "!" differs from the passing "Gems".
        assertTrue(toastOf(params).contains("productDesc包含特殊字符"));
        params = PayFromSdkTest.params(null);
        params.setBuyNum(2);
        assertTrue(toastOf(params).contains("buyNum固定为1"));
        params = PayFromSdkTest.params(null);
        params.setPrice(0);
        assertTrue(toastOf(params).contains("price必须大于0"));
        params = PayFromSdkTest.params(null);
        params.setOrderID("A-1");
        // "A-1" fails on the hyphen, while "A_1" below passes, so underscores are allowed.
        assertTrue(toastOf(params).contains("orderID只可以包含数字和字母"));
        // None of the failed checks called the listener.
        assertTrue(recorder.calls.isEmpty());

        params.setOrderID("A_1");
        toastOf(params);
        // The JSON lists keys in name order and leaves out the null extension fields.
        assertEquals("onResult 10 {\"buyNum\":1,\"orderID\":\"A_1\",\"price\":6,\"productDesc\":\"Gems\","
                + "\"productId\":\"101\",\"productName\":\"Gems\"}", recorder.last());
    }

    @Test
    public void checkPayAnswersProductOne() throws Exception {
        new DefaultPay().checkPay(recorder);
        // checkPay answers on the calling thread with 1, so no settle is needed first.
        assertEquals("[onResult 10 1]", recorder.calls.toString());
        // A null listener gives a toast, not an exception; settle runs the toast, which reaches
        // the main looper.
        new DefaultPay().checkPay(null);
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("AresPayListener对象不可以传null"));
    }
}
