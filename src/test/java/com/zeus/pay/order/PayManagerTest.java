package com.zeus.pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.SdkHarness;
import com.zeus.pay.api.entity.PayInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.stubs.BillingStub;

import org.junit.Test;

/**
 * Covers PayManager.pay, which reports to an OnPayListener. BillingStub, loaded as plugin.2,
 * decides whether a payment goes through. A server order swaps the game's order id for one made of
 * app_id, channel_id and 32 hex digits. Each failure has its own code: -1 when there is no pay
 * plugin, 12007 for a failed server order and 12006 for no network.
 */
public class PayManagerTest extends SdkHarness {

    /**
     * This PayParams comes from com.zeus.pay.api.entity, with setOrderId and no buyNum, unlike the
     * sdk.param one that PayFromSdkTest uses.
     */
    private static PayParams params(String orderId) {
        PayParams params = new PayParams();
        params.setOrderId(orderId);
        params.setProductId("101");
        params.setProductName("Gems");
        params.setProductDesc("A pile of gems");
        params.setPrice(6);
        return params;
    }

    private String pay(PayParams params) throws InterruptedException {
        PayManager.pay(params, recorder);
        settle();
        return recorder.last();
    }

    @Test
    public void serverOrderThenChannelPay() throws Exception {
        config.setProperty("order_to_server", "true");
        init();
        login(5, null);
        // BillingStub refuses with code 2 until setPaid(true) is called.
        assertEquals("onPayFailed 2 [billing stub] unpaid", pay(params("G1")));

        BillingStub.setPaid(true);
        assertEquals("onPaySuccess", pay(params("G2")));
        PayInfo info = (PayInfo) recorder.value;
        assertNotEquals("G2", info.getZeusOrderId());
        // 1001 and 7 are the app_id and channel_id from the config, followed by 32 lowercase hex
        // digits.
        assertTrue(info.getZeusOrderId().matches("1001_7_[0-9a-f]{32}"));
        assertTrue(info.getExtension().startsWith("ext_"));
    }

    @Test
    public void channelPayKeepsOrderIdAndSetsPayload() throws Exception {
        BillingStub.setPaid(true);
        pay(params("G1"));
        PayInfo info = (PayInfo) recorder.value;
        assertEquals("G1", info.getZeusOrderId());
        // With order_to_server off the game's id is kept and the developer payload is empty.
        assertEquals("", info.getPayParams().getDeveloperPayload());

        // With offline_game on and channel vivo, an empty game order id gets an SDK-made one with
        // the same prefix, and the payload becomes "v2".
        config.setProperty("offline_game", "true");
        config.setProperty("channel_name", "vivo");
        init();
        pay(params(""));
        info = (PayInfo) recorder.value;
        assertTrue(info.getZeusOrderId().startsWith("1001_7_"));
        assertEquals("v2", info.getPayParams().getDeveloperPayload());
    }

    @Test
    public void failureCodes() throws Exception {
        // An empty plugin.2 leaves no channel pay plugin, which fails with -1.
        config.setProperty("plugin.2", "");
        init();
        assertEquals("onPayFailed -1 [channel pay failed] channel pay plugin is null", pay(params("G1")));

        config.setProperty("order_to_server", "true");
        init();
        // With no session yet, ordering fails on the device with -2, wrapped in 12007.
        assertEquals("onPayFailed 12007 [order to server failed] code=-2,msg=[order to server failed] token is null",
                pay(params("G1")));
        login(5, null);
        config.setProperty("app_key", "wrong_key");
        init();
        // The server's sign error is wrapped with its code 400 and its body.
        assertEquals("onPayFailed 12007 [order to server failed] code=400,msg={\"code\":400,\"msg\":\"sign error\"}",
                pay(params("G1")));
        config.setProperty("app_key", "");
        init();
        // An empty app_key fails before anything is sent, as "sign is null".
        assertEquals("onPayFailed 12007 [order to server failed] code=-2,msg=[order to server failed] sign is null",
                pay(params("G1")));

        disconnect();
        // app_key is still empty here, yet the answer is 12006, so the network check comes before
        // signing.
        assertEquals("onPayFailed 12006 network is unavailable.", pay(params("G1")));
    }
}
