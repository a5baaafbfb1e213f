package com.zeus.pay.cdkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.SdkHarness;
import com.zeus.core.config.area.AreaConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks CdKeyRedeemer against StubServer and against its local rules. A server key redeems only
 * once. Malformed keys fail on the calling thread with code 1104 before any request is made. With
 * test_env on, the test keys show toasts and change settings and never reach the callback.
 */
public class CdKeyRedeemerTest extends SdkHarness {

    @Test
    public void keyRedeemsOnceOnServer() throws Exception {
        server.addCdKey("GIFT2026ABCD", "100 gold");
        CdKeyRedeemer.redeem("GIFT2026ABCD", "{\"roleId\":\"r1\"}", recorder);
        // redeem answers asynchronously, so settle runs the request before last() is read.
        settle();
        assertEquals("onSuccess {\"cdKey\":\"GIFT2026ABCD\",\"reward\":\"100 gold\"}", recorder.last());

        CdKeyRedeemer.redeem("GIFT2026ABCD", "{\"roleId\":\"r1\"}", recorder);
        settle();
        // The server's 400 body is passed through as the failure message.
        assertEquals("onFailed 400 {\"code\":400,\"msg\":\"cd key is unknown or used\"}", recorder.last());
    }

    @Test
    public void formatRuleAndTestEnvKeys() throws Exception {
        CdKeyRedeemer.redeem("", "r", recorder);
        CdKeyRedeemer.redeem("ABCDEF", "r", recorder);
        // With test_env off a test key is an ordinary key.
        CdKeyRedeemer.redeem("user_id", "r", recorder);
        // There was no settle before this check, so all three format failures were answered on the
        // calling thread.
        assertEquals(3, recorder.calls.size());
        for (String call : recorder.calls) {
            assertEquals("onFailed 1104 [use cd key failed] cd key format error", call);
        }
        recorder.calls.clear();

        config.setProperty("test_env", "true");
        // test_env takes effect only after the SDK is started again.
        init();
        // The session gives the user_id key an id, 77, to show.
        login(77, null);
        CdKeyRedeemer.redeem("user_id", "r", recorder);
        settle();
        // Before open_all, user_id shows no toast; after it, the same key toasts the user id.
        assertEquals(0, ShadowToast.shownToastCount());
        CdKeyRedeemer.redeem("open_all", "r", recorder);
        settle();
        assertEquals("all test switches open", ShadowToast.getTextOfLatestToast());
        CdKeyRedeemer.redeem("user_id", "r", recorder);
        settle();
        assertEquals("77", ShadowToast.getTextOfLatestToast());
        CdKeyRedeemer.redeem("Test_area_ABCD", "r", recorder);
        settle();
        assertEquals("test area: ABCD", ShadowToast.getTextOfLatestToast());
        // Test_area_ keeps the rest of the key as AreaConfig's test area and also toasts it.
        assertEquals("ABCD", AreaConfig.getTestArea());
        // None of the test keys called the callback.
        assertTrue(recorder.calls.isEmpty());
    }
}
