/*
 * Builds, signs and posts a server order request from either a PayInfo or an SDK PayParams. Both
 * methods require a stored session token, fill a flat string map of order fields, sign the map,
 * lowercase the signature, add it as "sign", serialise the map to JSON and post it through
 * ServerApi.orderToServer. Token or signing failures report -2 to the callback, and nothing is
 * posted. The response is routed through a callback object that carries the order ID.
 */
package com.zeus.pay.server;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.core.ZeusSDK;
import com.zeus.core.internal.account.UserStore;
import com.zeus.core.internal.net.ServerApi;
import com.zeus.core.internal.sign.SignUtils;
import com.zeus.core.callback.Callback;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.api.entity.PayInfo;
import com.zeus.sdk.param.PayParams;

import java.util.HashMap;
import java.util.Map;

public class OrderRequester {
    static final String TAG = "com.zeus.pay.server.OrderRequester";

    public static void requestOrderForInfo(PayInfo info, Callback<OrderResult> callback) {
        // The token is only checked for presence here and is not added to the request map.
        String sessionId = UserStore.getToken(ZeusSDK.getInstance().getContext());
        if (TextUtils.isEmpty(sessionId)) {
            LogUtils.e(TAG, "[order to server failed] token is null");
            if (callback != null) {
                callback.onFailed(-2, "[order to server failed] token is null");
            }
            return;
        }

        String zeusOrderId = info.getZeusOrderId();
        Map<String, String> params = new HashMap<>();
        params.put("channelID", "" + ZeusSDK.getInstance().getChannelId());
        params.put("orderID", zeusOrderId);
        // devOrderID is the caller's own order ID, which pay leaves in PayParams even when a
        // generated ID replaces it.
        params.put("devOrderID", info.getPayParams().getOrderId());
        params.put("productID", info.getPayParams().getProductId());
        params.put("productName", info.getPayParams().getProductName());
        params.put("productDesc", info.getPayParams().getProductDesc());
        // The price is scaled by 100, so 6 becomes 600. Quantity is not multiplied in here, unlike
        // requestOrderForParams.
        params.put("money", "" + info.getPayParams().getPrice() * 100);
        params.put("extension", info.getPayParams().getDeveloperPayload());
        // signType goes in before signing, so it is covered by the signature. "sign" is added only
        // after signing, so it is not.
        params.put("signType", "md5");
        String sign = SignUtils.sign(params);
        if (TextUtils.isEmpty(sign)) {
            LogUtils.e(TAG, "[order to server failed] sign is null");
            if (callback != null) {
                callback.onFailed(-2, "[order to server failed] sign is null");
            }
            return;
        }
        // The signature is lowercased before it is placed in the map that gets posted.
        sign = sign.toLowerCase();
        LogUtils.d(TAG, "[order to server sign params] " + sign);
        params.put("sign", sign);

        String postParams = JSON.toJSON(params).toString();
        LogUtils.d(TAG, "[order to server params] " + postParams);

        ServerApi.orderToServer(postParams, new OrderSubmitCallback(zeusOrderId, callback));
    }

    public static void requestOrderForParams(PayParams params, Callback<OrderResult> callback) {
        String sessionId = UserStore.getToken(ZeusSDK.getInstance().getContext());
        if (TextUtils.isEmpty(sessionId)) {
            LogUtils.e(TAG, "[order to server failed] token is null");
            if (callback != null) {
                callback.onFailed(-2, "[order to server failed] token is null");
            }
            return;
        }

        // On the payFromSdk path this is the generated ID, since payFromSdk moved the game's ID to
        // devOrderId.
        String zeusOrderId = params.getOrderID();
        Map<String, String> map = new HashMap<>();
        map.put("channelID", "" + ZeusSDK.getInstance().getChannelId());
        map.put("orderID", params.getOrderID());
        map.put("devOrderID", params.getDevOrderId());
        map.put("productID", params.getProductId());
        map.put("productName", params.getProductName());
        map.put("productDesc", params.getProductDesc());
        // The quantity is included here. For example, price 6 and buyNum 2 give 6 × 100 × 2 =
        // 1200.
        map.put("money", "" + params.getPrice() * 100 * params.getBuyNum());
        map.put("extension", params.getExtraMessage());
        map.put("signType", "md5");
        String sign = SignUtils.sign(map);
        if (TextUtils.isEmpty(sign)) {
            LogUtils.e(TAG, "[order to server failed] sign is null");
            if (callback != null) {
                callback.onFailed(-2, "[order to server failed] sign is null");
            }
            return;
        }
        sign = sign.toLowerCase();
        LogUtils.d(TAG, "[order to server sign params] " + sign);
        map.put("sign", sign);

        String postParams = JSON.toJSON(map).toString();
        LogUtils.d(TAG, "[order to server params] " + postParams);

        ServerApi.orderToServer(postParams, new OrderRequestCallback(zeusOrderId, callback));
    }
}
