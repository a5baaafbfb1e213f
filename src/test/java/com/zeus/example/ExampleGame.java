/*
 * A single test plays out a game session from start to finish. It starts a StubServer holding one
 * CD key, starts ZeusSDK with order_to_server on and sets a session by hand. It then installs a
 * listener that prints, pays through PayManager.payFromSdk and redeems the key. Both calls are
 * asynchronous, so nothing prints until settle() runs the SDK's threads, and the server is stopped
 * only after that. Nothing is asserted; the output is read by hand.
 */
package com.zeus.example;

import com.zeus.SdkHarness;
import com.zeus.core.ZeusSDK;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.pay.cdkey.CdKeyRedeemer;
import com.zeus.pay.order.PayManager;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresSDKListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

/**
 * A game's calls against the stand-in server; run with `mvn -q test -Dtest=ExampleGame`, it prints
 * what each call got back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        StubServer server = StubServer.start("example_app_key");
        // The server accepts each key it holds once; CdKeyRedeemerTest shows that a second redeem
        // fails with 400.
        server.addCdKey("WELCOME2026GO", "100 gold");

        Properties config = new Properties();
        config.setProperty("app_id", "1001");
        config.setProperty("app_key", "example_app_key");
        config.setProperty("channel_id", "7");
        // With order_to_server on, payFromSdk first places an order on the server. The printed
        // result then carries the server's order id, with the game's id moved to devOrderId, as
        // PayFromSdkTest checks.
        config.setProperty("order_to_server", "true");
        config.setProperty("server_url", server.url());
        ZeusSDK.getInstance().init(RuntimeEnvironment.getApplication(), config);

        // What a channel sign-in sets.
        LoginInfo session = new LoginInfo();
        session.setUserId(42);
        session.setToken("session-token");
        // Server ordering needs a session token; PayManagerTest shows an order without one failing
        // with "token is null".
        LoginManager.setLoginInfo(session);

        // payFromSdk reports through onResult, where PayFromSdkTest shows 10 for a completed pay
        // and 11 for a failed order; the msg is the pay params' JSON on success.
        AresSDK.getInstance().setSDKListener(new AresSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("pay result: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String uid, String userName, String json) {
                System.out.println("login: " + uid + " " + userName);
            }

            @Override
            public void onLogout() {
                System.out.println("logout");
            }
        });

        PayParams params = new PayParams();
        params.setOrderID("GAME_ORDER_1");
        params.setProductId("101");
        params.setProductName("Gems");
        params.setProductDesc("Gems");
        // Price 6 and buyNum 1 pass DefaultPay's checks, which DefaultPayTest shows refusing a
        // price of 0 and a buyNum of 2.
        params.setPrice(6);
        params.setBuyNum(1);
        PayManager.payFromSdk(params);

        // For a known key the success result holds the key and its reward, as in
        // CdKeyRedeemerTest.
        CdKeyRedeemer.redeem("WELCOME2026GO", "{\"roleId\":\"hero\"}", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                System.out.println("cd key redeemed: " + result);
            }

            @Override
            public void onFailed(int code, String message) {
                System.out.println("cd key failed: " + code + " " + message);
            }
        });

        // Lets the SDK's background thread and main thread finish, as a running app would.
        SdkHarness.settle();
        server.stop();
    }
}
