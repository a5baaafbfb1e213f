/*
 * Offers two payment entry points: pay, which uses the API PayParams and an OnPayListener, and
 * payFromSdk, which uses the SDK PayParams and reports through AresSDK result codes. Each one
 * fixes the order ID, normalises the extra/payload field, checks the network, and then either
 * orders from the server first or calls channel payment directly. In the server route,
 * OrderRequester posts the order and a callback object resumes payment on success. payFromSdk also
 * logs an analytics event at each stage.
 */
package com.zeus.pay.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.core.utils.LogUtils;
import com.zeus.core.utils.NetworkUtils;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.pay.order.channel.ChannelPayManager;
import com.zeus.pay.server.OrderIdGenerator;
import com.zeus.pay.server.OrderRequester;
import com.zeus.pay.plugin.ChannelPayAnalytics;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.pay.SdkPayManager;

public class PayManager {
    static final String TAG = "com.zeus.pay.order.PayManager";

    /**
     * 设置查询订单状态回调接口
     */
    public static void setQueryPayOrderListener(OnQueryPayOrderListener listener) {
        SdkPayManager.getInstance().setQueryPayOrderListener(listener);
    }

    /**
     * 先向服务器请求OrderID，再拉起支付页面
     */
    private static void payViaServer(PayInfo info, OnPayListener listener) {
        CPDebugLogUtils.d("[start order from server] ");
        OrderRequester.requestOrderForInfo(info, new PayInfoOrderCallback(info, listener));
    }

    public static void pay(PayParams params, OnPayListener listener) {
        //步骤1：创建支付信息
        PayInfo info = new PayInfo();
        info.setPayParams(params);

        //步骤2：生成OrderID
        String zeusOrderId;
        // When server ordering is on, a fresh ID always replaces the caller's. Otherwise the
        // caller's ID is kept unless it is empty. The caller's ID stays in params and is sent as
        // devOrderID by OrderRequester.requestOrderForInfo.
        if (ZeusSDK.getInstance().isNeedOrderToServer() || TextUtils.isEmpty(params.getOrderId())) {
            zeusOrderId = OrderIdGenerator.generate(ZeusSDK.getInstance().getAppId(), ZeusSDK.getInstance().getChannelId());
        } else {
            zeusOrderId = params.getOrderId();
        }
        info.setZeusOrderId(zeusOrderId);

        //步骤3：离线游戏处理extra参数
        if (ZeusSDK.getInstance().isOfflineGame() && "vivo".equals(ZeusSDK.getInstance().getChannelName())) {
            params.setDeveloperPayload("v2");
        } else if (TextUtils.isEmpty(params.getDeveloperPayload())) {
            params.setDeveloperPayload("");
        }

        LogUtils.d(TAG, "[PayParams] " + JSON.toJSONString(params));

        //步骤4：判断网络状态
        if (!NetworkUtils.isNetworkAvailable(ZeusSDK.getInstance().getContext())) {
            if (listener != null) {
                listener.onPayFailed(12006, "network is unavailable.");
            }
            return;
        }

        //步骤5：是否先请求服务端下单
        if (ZeusSDK.getInstance().isNeedOrderToServer()) {
            payViaServer(info, listener);
        } else {
            LogUtils.d(TAG, "[call channel pay] ");
            ChannelPayManager.getInstance().pay(info, listener);
        }
    }

    public static void payFromSdk(com.zeus.sdk.param.PayParams params) {

        // With server ordering, the game's own order ID is moved into devOrderId before orderID is
        // overwritten with a generated one. If the game gave no ID, devOrderId is left as it was.
        if (ZeusSDK.getInstance().isNeedOrderToServer()) {
            if (!TextUtils.isEmpty(params.getOrderID())) {
                params.setDevOrderId(params.getOrderID());
            }
            params.setOrderID(
                    OrderIdGenerator.generate(ZeusSDK.getInstance().getAppId(), ZeusSDK.getInstance().getChannelId())
            );
        } else if(TextUtils.isEmpty(params.getOrderID())){
            params.setOrderID(
                    OrderIdGenerator.generate(ZeusSDK.getInstance().getAppId(), ZeusSDK.getInstance().getChannelId())
            );
        }

        //步骤3：离线游戏处理extra参数
        if (ZeusSDK.getInstance().isOfflineGame() && "vivo".equals(ZeusSDK.getInstance().getChannelName())) {
            params.setExtraMessage("v2");
        } else if (TextUtils.isEmpty(params.getExtraMessage())) {
            // The default here is "extra", unlike pay, which uses "".
            params.setExtraMessage("extra");
        }

        LogUtils.d(TAG, "[PayParams] " + JSON.toJSONString(params));
        CPDebugLogUtils.d("[PayParams] " + JSON.toJSONString(params));

        // This is logged after the order ID and extra message are final, so the event carries the
        // values that will actually be sent.
        logPayEvent(params, PayEvent.PayEventType.CHECKOUT_ZEUS);

        //步骤4：判断网络状态
        if (!NetworkUtils.isNetworkAvailable(ZeusSDK.getInstance().getContext())) {
            // There is no listener on this path, so network failure is reported to AresSDK as
            // result code 11 and recorded as CHECKOUT_ZEUS_FAILED.
            AresSDK.getInstance().onResult(11, "[order to server failed] network is unavailable");
            logPayEvent(params, PayEvent.PayEventType.CHECKOUT_ZEUS_FAILED);
            return;
        }

        //步骤5：是否先请求服务端下单
        if (ZeusSDK.getInstance().isNeedOrderToServer()) {
            requestOrderFromServer(params);
        } else {
            LogUtils.d(TAG, "[call channel pay] ");
            SdkPayManager.getInstance().pay(params);
        }
    }

    /**
     * 先向服务器请求OrderID，再拉起支付页面
     */
    private static void requestOrderFromServer(com.zeus.sdk.param.PayParams params) {
        CPDebugLogUtils.d("[start order from server] ");
        // ORDER_ZEUS marks the request start, and SdkOrderCallback later logs ORDER_ZEUS_SUCCESS
        // or ORDER_ZEUS_FAILED.
        logPayEvent(params, PayEvent.PayEventType.ORDER_ZEUS);
        OrderRequester.requestOrderForParams(params, new SdkOrderCallback(params));
    }

    /**
     * This is package-private so that SdkOrderCallback can log the outcome of the order. It copies
     * the order, product, price, quantity and extra fields from params into a PayEvent.
     */
    static void logPayEvent(com.zeus.sdk.param.PayParams params, PayEvent.PayEventType payEventType) {
        PayEvent payEvent = new PayEvent();
        payEvent.setPayEvent(payEventType);
        payEvent.setZeusOrderId(params.getOrderID());
        payEvent.setGameOrderId(params.getDevOrderId());
        payEvent.setProductName(params.getProductName());
        payEvent.setProductId(params.getProductId());
        payEvent.setProductDesc(params.getProductDesc());
        payEvent.setPrice(params.getPrice());
        payEvent.setBuyNum(params.getBuyNum());
        payEvent.setExtraMessage(params.getExtraMessage());
        ChannelPayAnalytics.analytics(payEvent);
    }
}
