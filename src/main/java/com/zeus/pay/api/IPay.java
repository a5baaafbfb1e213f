/*
 * The contract a channel pay plugin implements; ChannelPayManager loads it and calls pay.
 */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayInfo;

/**
 * The channel pay plugin, named by setting "plugin.2".
 */
public interface IPay {

    void pay(PayInfo payInfo, OnPayListener listener);
}
