/*
 * Builds the JSON bodies for the gift bag requests, each carrying the configured app ID, and sends
 * them through ServerApi.post, so the callback runs later on the main thread.
 */
package com.zeus.core.impl.net;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.ZeusSDK;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.internal.net.ServerApi;

public class RequestApi {

    public static void requestGiftBagList(String token, String roleId, String serverId, RequestCallback callback) {
        JSONObject body = new JSONObject();
        body.put("appId", ZeusSDK.getInstance().getAppId());
        body.put("token", token);
        body.put("roleId", roleId);
        body.put("serverId", serverId);
        // The path is appended to the setting server_url, so this posts to that URL followed by
        // "/gift/list".
        ServerApi.post("/gift/list", body.toJSONString(), callback);
    }

    public static void confirmGiftBag(String magicNum, RequestCallback callback) {
        JSONObject body = new JSONObject();
        body.put("appId", ZeusSDK.getInstance().getAppId());
        body.put("magicNum", magicNum);
        ServerApi.post("/gift/confirm", body.toJSONString(), callback);
    }
}
