/*
 * Sends gold requests to the server. Each method builds a JSON body with the configured app ID and
 * posts it through ServerApi.post, so callbacks arrive later on the main thread, queued behind any
 * other posts.
 */
package com.zeus.sdk.activities;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.ZeusSDK;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.internal.net.ServerApi;

public class GoldApi {

    private static GoldApi instance;

    private GoldApi() {

    }

    public static GoldApi getInstance() {
        if (instance == null) {
            synchronized (GoldApi.class) {
                if (instance == null) {
                    instance = new GoldApi();
                }
            }
        }
        return instance;
    }

    public void giveGold(String aid, int count, RequestCallback callback) {
        JSONObject body = new JSONObject();
        body.put("appId", ZeusSDK.getInstance().getAppId());
        body.put("aid", aid);
        // count is sent as a JSON number, not as text.
        body.put("count", count);
        ServerApi.post("/gold/give", body.toJSONString(), callback);
    }

    public void queryGold(String aid, String type, RequestCallback callback) {
        JSONObject body = new JSONObject();
        body.put("appId", ZeusSDK.getInstance().getAppId());
        body.put("aid", aid);
        body.put("type", type);
        ServerApi.post("/gold/query", body.toJSONString(), callback);
    }
}
