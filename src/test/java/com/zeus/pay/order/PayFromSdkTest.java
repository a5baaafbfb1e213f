package com.zeus.pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.SdkHarness;
import com.zeus.sdk.param.PayParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers PayManager.payFromSdk, which reports through the AresSDK listener's onResult. With
 * order_to_server it places a server order first, and the result's orderID becomes the server's
 * id. Without it the game's id is kept. A refused order or no network gives code 11. Each case
 * also checks, in order, the pay events the server received.
 */
public class PayFromSdkTest extends SdkHarness {

    /**
     * Public so that DefaultPayTest can start from the same valid params.
     */
    public static PayParams params(String orderId) {
        PayParams params = new PayParams();
        params.setOrderID(orderId);
        params.setProductId("101");
        params.setProductName("Gems");
        params.setProductDesc("Gems");
        params.setPrice(6);
        params.setBuyNum(1);
        return params;
    }

    private List<String> eventTypes() {
        List<String> types = new ArrayList<String>();
        // server.events holds each received event as JSON, and only its payEvent name is compared.
        for (JSONObject event : server.events) {
            types.add(event.getString("payEvent"));
        }
        return types;
    }

    @Test
    public void serverOrderThenDefaultPay() throws Exception {
        config.setProperty("order_to_server", "true");
        init();
        login(5, null);
        PayManager.payFromSdk(params("A1"));
        settle();
        // Code 10 comes with the pay params' JSON as msg, which Recorder keeps in value.
        assertTrue(recorder.last().startsWith("onResult 10 "));
        JSONObject result = JSON.parseObject((String) recorder.value);
        assertEquals("A1", result.getString("devOrderId"));
        // The game's id moves to devOrderId and orderID becomes the server's order, which the
        // ORDER_ZEUS_SUCCESS event at index 2 names as zeusOrderId.
        assertNotEquals("A1", result.getString("orderID"));
        assertEquals("extra", result.getString("extraMessage"));
        assertTrue(result.getString("extension").startsWith("ext_"));
        assertEquals("[CHECKOUT_ZEUS, ORDER_ZEUS, ORDER_ZEUS_SUCCESS]", eventTypes().toString());
        assertEquals(result.getString("orderID"), server.events.get(2).getString("zeusOrderId"));
    }

    @Test
    public void channelPayKeepsOrderId() throws Exception {
        PayManager.payFromSdk(params("A1"));
        settle();
        assertEquals("A1", JSON.parseObject((String) recorder.value).getString("orderID"));
        // Without order_to_server only the checkout event is sent.
        assertEquals("[CHECKOUT_ZEUS]", eventTypes().toString());
    }

    @Test
    public void refusedOrderAndNoNetworkGiveResult11() throws Exception {
        config.setProperty("order_to_server", "true");
        config.setProperty("app_key", "wrong_key");
        init();
        login(5, null);
        PayManager.payFromSdk(params("A1"));
        settle();
        // The sign mismatch becomes code 11 with a fixed message, and the server logs
        // ORDER_ZEUS_FAILED.
        assertEquals("[onResult 11 order to server failed.]", recorder.calls.toString());
        assertEquals("[CHECKOUT_ZEUS, ORDER_ZEUS, ORDER_ZEUS_FAILED]", eventTypes().toString());

        server.events.clear();
        recorder.calls.clear();
        // disconnect only changes what ConnectivityManager reports, so the SDK still reaches the
        // server with CHECKOUT_ZEUS_FAILED and tries no order.
        disconnect();
        PayManager.payFromSdk(params("A1"));
        settle();
        assertEquals("[onResult 11 [order to server failed] network is unavailable]", recorder.calls.toString());
        assertEquals("[CHECKOUT_ZEUS, CHECKOUT_ZEUS_FAILED]", eventTypes().toString());
    }
}
