/*
 * Checks a PayParams object and, when every check passes, reports a payment result straight back
 * through AresSDK.onResult without any other payment step. checkPay answers its listener directly
 * in the same way. A failed check shows a toast and ends the call with no callback.
 */
package com.zeus.sdk.defaults;

import android.text.TextUtils;

import com.zeus.core.utils.ToastUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.ifc.IPay;
import com.zeus.sdk.tools.InnerTools;

/**
 * 简单的默认实现支付接口
 *
 * description：该类是一个简单的默认实现的对象，可以使用该默认实现对接流程，
 */
public class DefaultPay implements IPay {

    @Override
    public void pay(PayParams payParams) {
        // The chain keeps only the first failing rule, so an empty productId is reported even when
        // the price is also wrong. An errorMsg that is still empty afterwards means every rule
        // passed.
        String errorMsg = "";
        if (TextUtils.isEmpty(payParams.getProductId())) {
            errorMsg = "支付参数错误，productId不可为空，请修改！！！";
        } else if (!payParams.getProductId().matches("[0-9]+")) {
            errorMsg = "支付参数错误，productId非纯数字，请修改！！！";
        } else if (TextUtils.isEmpty(payParams.getProductName())) {
            errorMsg = "支付参数错误，productName不可为空，请修改！！！";
        } else if (payParams.getProductName().
                matches(".*[\\#\\'\\&\\/\\?\\$\\^\\*\\:\\）\\（\\<\\>\\,\\\\\\|\\%\\+\\!\\-\\=\\)\\(\\@\\`\\·\\、\\.\\;\\}\\{\\[\\]\\ ]+.*")) {
            // The pattern is wrapped in .* on both sides, so one listed character anywhere rejects
            // the name. The set includes a plain space, a dot and full-width parentheses, so "Gold
            // Pack" fails on its space.
            errorMsg = "支付参数错误，productName包含特殊字符，请修改！！！";
        } else if (TextUtils.isEmpty(payParams.getProductDesc())) {
            errorMsg = "支付参数错误，productDesc不可为空，请修改！！！";
        } else if (payParams.getProductDesc().
                matches(".*[\\#\\'\\&\\/\\?\\$\\^\\*\\:\\）\\（\\<\\>\\,\\\\\\|\\%\\+\\!\\-\\=\\)\\(\\@\\`\\·\\、\\.\\;\\}\\{\\[\\]\\ ]+.*")) {
            errorMsg = "支付参数错误，productDesc包含特殊字符，请修改！！！";
        } else if (payParams.getBuyNum() != 1) {
            errorMsg = "支付参数错误，buyNum固定为1，请修改！！！";
        } else if (payParams.getPrice() <= 0) {
            errorMsg = "支付参数错误，price必须大于0，请修改！！！";
        } else if (!TextUtils.isEmpty(payParams.getOrderID()) && !payParams.getOrderID().matches("[0-9a-zA-Z_]+")) {
            // orderID is optional, so null or empty skips the check. Otherwise only ASCII letters,
            // digits and underscore pass: "ord_12" passes and "ord-12" fails.
            errorMsg = "支付参数错误，orderID只可以包含数字和字母，请修改！！！（单机游戏不需要传此字段）";
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
            return;
        }
        // Reaching here means all rules passed. Code 10 and the callback parameters built from
        // payParams go to AresSDK.onResult at once.
        ToastUtils.showToast("支付接口调用成功，未打渠道包的情况下默认返回支付成功，确认可以收到支付成功的回调，并且游戏可以正常发货。");
        //未打渠道包的情况下，返回支付成功。
        AresSDK.getInstance().onResult(10, InnerTools.getCallbackParams(payParams));
    }

    @Deprecated
    @Override
    public void checkPay(AresPayListener listener) {
        // A null listener is only reported by a toast, and nothing is called back.
        if (listener == null) {
            ToastUtils.showToast("checkPay接口参数错误，AresPayListener对象不可以传null，请修改！！！");
        } else {
            ToastUtils.showToast("checkPay接口调用成功，未打渠道包的情况下默认返回成功，并返回productId，值固定为1，确认可以收到成功的回调，并且游戏可以正常发货。");
            //未打渠道包的情况下，返回成功的productId。
            listener.onResult(10, "1");
        }
    }

    @Override
    public boolean isSupportMethod(String methodStr) {
        // Every method name is reported as supported, including null or unknown names.
        return true;
    }
}
