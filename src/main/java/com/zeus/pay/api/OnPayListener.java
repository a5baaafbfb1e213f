/*
 * The result of one payment: the PayInfo that was paid on success, or a code and a message on
 * failure.
 */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayInfo;

public interface OnPayListener {

    void onPaySuccess(PayInfo payInfo);

    void onPayFailed(int code, String msg);
}
