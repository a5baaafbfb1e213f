package com.zeus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zeus.core.ZeusSDK;
import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.impl.login.entity.ChannelAccount;
import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.sdk.AresSDK;
import com.zeus.stubs.BillingStub;
import com.zeus.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server and the SDK on it, with the billing stand-in as channel pay plugin,
 * channel "oppo", nobody logged in and a Recorder as the game's AresSDK listener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkHarness {
    /**
     * The server and the SDK start with the same key; tests set a different app_key to get the
     * server's sign error.
     */
    protected static final String APP_KEY = "test_app_key";

    /**
     * Each test gets a new instance, so changes made here last only for the current test. Every
     * later init() call reuses everything set so far.
     */
    protected final Properties config = new Properties();

    protected final Recorder recorder = new Recorder();

    protected StubServer server;

    @Before
    public void startSdk() throws Exception {
        server = StubServer.start(APP_KEY);
        config.setProperty("app_id", "1001");
        config.setProperty("app_key", APP_KEY);
        config.setProperty("channel_id", "7");
        config.setProperty("channel_name", "oppo");
        config.setProperty("server_url", server.url());
        // Naming this class as plugin.2 makes the SDK load BillingStub as the channel pay plugin;
        // PayManagerTest empties the setting to get the "plugin is null" failure.
        config.setProperty("plugin.2", BillingStub.class.getName());
        init();
        // Cleared so that each test starts signed out; tests that need a session call login().
        LoginManager.setLoginInfo(null);
        AresSDK.getInstance().setSDKListener(recorder);
    }

    @After
    public void stopServer() {
        server.stop();
        // BillingStub's paid flag is set through the class, not an instance, so it is reset for
        // the next test.
        BillingStub.setPaid(false);
    }

    /** Starts the SDK again with the changed config. */
    protected void init() {
        ZeusSDK.getInstance().init(RuntimeEnvironment.getApplication(), config);
    }

    /** Sets a session as a sign-in would, with a channel account when channelToken is given. */
    protected static LoginInfo login(long userId, String channelToken) {
        LoginInfo info = new LoginInfo();
        info.setUserId(userId);
        info.setToken("token" + userId);
        if (channelToken != null) {
            ChannelAccount account = new ChannelAccount();
            // The channel account's id is offset by 1000, so userId 5 gives 1005, which UserTest
            // expects LoginHelper to report in place of 5.
            account.setUserId(userId + 1000);
            account.setToken(channelToken);
            info.setChannelAccount(account);
        }
        LoginManager.setLoginInfo(info);
        return info;
    }

    /** Takes the device off the network. */
    protected static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow then reports no active network, and the SDK answers with "network
        // is unavailable" (see PayManagerTest and PayFromSdkTest).
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the SDK's background work and what it posts to the main thread, until both are idle. */
    public static void settle() throws InterruptedException {
        // Each round posts a latch countdown to the SDK, waits up to 20 seconds for it and then
        // runs what is queued on the main looper. Five rounds let a chain of background, main and
        // background steps finish. The result of await is ignored, so a stuck task shows up as a
        // failed assertion, not a hang.
        for (int i = 0; i < 5; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            ZeusSDK.getInstance().post(latch::countDown);
            latch.await(20, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }
}
