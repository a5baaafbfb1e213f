/*
 * A test double that implements every listener type. Each method appends one string to calls and
 * stores a payload in value. The string is the method name followed by its arguments, separated by
 * spaces, with lists and user info written as fastjson JSON. Tests assert on last() or on the
 * whole list.
 */
package com.zeus;

import com.alibaba.fastjson.JSON;
import com.zeus.core.callback.RequestCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.entity.PayInfo;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresSDKListener;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.api.gift.OnGiftBagListener;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every listener a game hands the SDK: records each call as "name args" and keeps the last value.
 */
public class Recorder implements RequestCallback, OnPayListener, OnGiftBagListener, OnGiveGoldListener,
        OnQueryGoldListener, OnLoginListener, OnRealNameCertificationListener, AresSDKListener, AresPayListener {

    public final List<String> calls = new ArrayList<String>();

    /**
     * Overwritten on every call. It is null after calls that carry no payload (the no-argument
     * onSuccess, the failure methods, onLogout), and tests cast it to the type that the last call
     * stored.
     */
    public Object value;

    public String last() {
        // Returns null when nothing has been recorded yet.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private void record(String call, Object value) {
        calls.add(call);
        this.value = value;
    }

    /**
     * This onSuccess serves RequestCallback. The overloads below differ only in parameter type, so
     * one Recorder can be passed wherever any of these listeners is wanted.
     */
    @Override
    public void onSuccess(String result) {
        record("onSuccess " + result, result);
    }

    @Override
    public void onSuccess(List<GiftBagInfo> giftBagList) {
        record("onSuccess " + JSON.toJSONString(giftBagList), giftBagList);
    }

    @Override
    public void onSuccess() {
        record("onSuccess", null);
    }

    @Override
    public void onSuccess(int gold) {
        record("onSuccess " + gold, gold);
    }

    /**
     * One method covers every listener type that declares onFailed(int, String), so the string
     * alone can't show which interface failed.
     */
    @Override
    public void onFailed(int code, String msg) {
        record("onFailed " + code + " " + msg, null);
    }

    @Override
    public void onPaySuccess(PayInfo payInfo) {
        record("onPaySuccess", payInfo);
    }

    @Override
    public void onPayFailed(int code, String msg) {
        record("onPayFailed " + code + " " + msg, null);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        record("onLoginSuccess " + JSON.toJSONString(userInfo), userInfo);
    }

    /**
     * Stores msg as value, which the pay tests parse as the JSON of the pay params.
     */
    @Override
    public void onResult(int code, String msg) {
        record("onResult " + code + " " + msg, msg);
    }

    @Override
    public void onLoginResult(String uid, String userName, String json) {
        record("onLoginResult " + uid + " " + userName + " " + json, json);
    }

    @Override
    public void onLogout() {
        record("onLogout", null);
    }
}
