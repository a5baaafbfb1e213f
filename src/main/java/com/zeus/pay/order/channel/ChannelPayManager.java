/*
 * Routes a payment to the channel pay plugin that PluginManager creates from the setting plugin.2.
 * When no plugin is configured or the class can't be created, the listener gets onPayFailed(-1,
 * message) at once, on the calling thread, and nothing is paid.
 */
package com.zeus.pay.order.channel;

import com.zeus.core.plugin.PluginManager;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.api.IPay;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.entity.PayInfo;

public class ChannelPayManager {
    static final String TAG = "com.zeus.pay.order.channel.ChannelPayManager";

    private static ChannelPayManager instance;

    private ChannelPayManager() {

    }

    public static ChannelPayManager getInstance() {
        if (instance == null) {
            synchronized (ChannelPayManager.class) {
                if (instance == null) {
                    instance = new ChannelPayManager();
                }
            }
        }
        return instance;
    }

    public void pay(PayInfo info, OnPayListener listener) {
        // The cast throws ClassCastException if the configured class does not implement IPay.
        IPay channelPay = (IPay) PluginManager.getInstance().getPlugin(2);
        if (channelPay == null) {
            LogUtils.e(TAG, "[channel pay failed] channel pay plugin is null");
            if (listener != null) {
                listener.onPayFailed(-1, "[channel pay failed] channel pay plugin is null");
            }
            return;
        }
        // Which thread the listener runs on is up to the plugin.
        channelPay.pay(info, listener);
    }
}
