/*
 * Wraps the game's callback for a CD key request. Every outcome is logged under CdKeyRedeemer.TAG
 * and to the game's debug log, then passed on unchanged.
 */
package com.zeus.pay.cdkey;

import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.core.utils.LogUtils;

final class CdKeyRequestCallback implements RequestCallback {
    final RequestCallback listener;

    CdKeyRequestCallback(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d(CdKeyRedeemer.TAG, "[use cd key success] " + result);
        CPDebugLogUtils.d("[use cd key success] " + result);
        // The listener may be null; the result is still logged in that case.
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtils.e(CdKeyRedeemer.TAG, "[use cd key failed] code=" + code + ",msg=" + message);
        CPDebugLogUtils.e("[use cd key failed] code=" + code + ",msg=" + message);
        if (listener != null) {
            listener.onFailed(code, message);
        }
    }
}
