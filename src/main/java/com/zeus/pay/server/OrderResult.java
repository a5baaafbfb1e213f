/*
 * Pairs the order ID that was sent with the server's raw response text, and pulls the extension
 * field out of that text when asked.
 */
package com.zeus.pay.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The server's answer to an order, with the order ID that was sent.
 */
public class OrderResult {
    final String orderId;
    final String res;

    public OrderResult(String orderId, String res) {
        this.orderId = orderId;
        this.res = res;
    }

    public String getExtension() {
        // The text is parsed again on every call. Null text gives null, but text that isn't a JSON
        // object throws fastjson's JSONException.
        JSONObject json = JSON.parseObject(res);
        return json != null ? json.getString("extension") : null;
    }

    @Override
    public String toString() {
        return "OrderResult{orderId=" + orderId + ", res=" + res + "}";
    }
}
