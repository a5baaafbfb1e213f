/*
 * Validates a gift bag list request and sends it to the server with the channel account token,
 * leaving response handling to GiftBagCallback; a separate entry point posts a GiftBagNotifyTask
 * for a received list. Every rejection reaches the listener as onFailed with code -1, before any
 * network call is made.
 */
package com.zeus.user.login.gift;

import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.core.impl.net.RequestApi;
import com.zeus.core.utils.LogUtils;
import com.zeus.user.api.gift.OnGiftBagListener;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.List;

/**
 * Description: 礼包领取获取
 *
 */
public class GiftBagManager {

    /**
     * Also used as the log tag by GiftBagCallback in this package.
     */
    static final String TAG = "com.zeus.user.login.gift.GiftBagManager";

    /**
     * 请求礼包列表
     */
    public static void requestGiftBagList(String roleId, String serverId, OnGiftBagListener listener) {
        if(TextUtils.isEmpty(roleId)){
            if(listener != null) {
                listener.onFailed(-1, "roleId is null.");
            }
            return;
        }
        if(TextUtils.isEmpty(serverId)) {
            if(listener != null) {
                listener.onFailed(-1, "serverId is null.");
            }
            return;
        }
        String channel = ZeusSDK.getInstance().getChannelName();
        // Only the channel names "oppo", "opposerving" and "oppoapp" proceed; any other channel,
        // including null, fails with -1.
        if("oppo".equals(channel) || "opposerving".equals(channel) || "oppoapp".equals(channel) ) {
            //仅支持OPPO渠道
            if (LoginManager.isLogin()) {
                LoginInfo userSession = LoginManager.getLoginInfo();
                // Requires a channel account with a non-empty token, not just a logged-in flag;
                // the same not-login failure is reported in either case.
                if (userSession != null && userSession.getChannelAccount() != null
                        && !TextUtils.isEmpty(userSession.getChannelAccount().getToken())) {
                    RequestApi.requestGiftBagList(userSession.getChannelAccount().getToken(), roleId, serverId,
                            new GiftBagCallback(listener));
                }else {
                    LogUtils.e(TAG, "[request gift bag list failed] is not login");
                    if(listener != null) {
                        listener.onFailed(-1, "[request gift bag list failed] is not login");
                    }
                }
            }else {
                LogUtils.e(TAG, "[request gift bag list failed] is not login");
                if(listener != null) {
                    listener.onFailed(-1, "[request gift bag list failed] is not login");
                }
            }
        }else {
            if(listener != null) {
                listener.onFailed(-1, "channel don't support.");
            }
        }
    }


    /**
     * A null or empty list is only logged; nothing is posted and no caller is told.
     */
    public static void notifyGiftBagSuccess(List<GiftBagInfo> giftBagList) {
        if(giftBagList != null && giftBagList.size() > 0) {
            ZeusSDK.getInstance().post(new GiftBagNotifyTask(giftBagList));
        }else {
            LogUtils.w(TAG, "[giftBagSuccess] params error");
        }
    }

}
