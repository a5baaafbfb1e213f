/*
 * Turns a PayEvent into JSON and posts it to the path /analytics/pay with no callback, so nothing
 * waits for the answer.
 */
package com.zeus.pay.plugin;

import com.alibaba.fastjson.JSON;
import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.internal.net.ServerApi;

public class ChannelPayAnalytics {

    /**
     * Posts the event to the server; a failure is only logged.
     */
    public static void analytics(PayEvent payEvent) {
        ServerApi.post("/analytics/pay", JSON.toJSONString(payEvent), null);
    }
}
