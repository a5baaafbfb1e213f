/*
 * Checks GoldManager against the stub server's /gold paths, which keep one running balance per
 * aid. Gifts of 30 and then 12 add up to the 42 that the query reports. Bad arguments are refused
 * with -2 before any server answer, and a server error comes back with its own HTTP status and
 * body.
 */
package com.zeus.user.login.gold;

import static org.junit.Assert.assertEquals;

import com.zeus.SdkHarness;

import org.junit.Test;

public class GoldManagerTest extends SdkHarness {

    @Test
    public void giveThenQuery() throws Exception {
        // Each give posts a count that the stub adds to u1's balance; the query posts no count, so
        // it adds 0 and reports 30 + 12 = 42.
        GoldManager.giveGold("u1", 30, recorder);
        GoldManager.giveGold("u1", 12, recorder);
        settle();
        GoldManager.queryGold("u1", "coin", recorder);
        settle();
        assertEquals("[onSuccess, onSuccess, onSuccess 42]", recorder.calls.toString());
    }

    @Test
    public void inputChecksAndServerFailure() throws Exception {
        // The URL points at a missing path, so the three -2 answers below can only come from the
        // argument checks: an empty aid, a count of 0 and an empty type.
        config.setProperty("server_url", server.url() + "/down");
        init();
        GoldManager.giveGold("", 5, recorder);
        GoldManager.giveGold("u1", 0, recorder);
        GoldManager.queryGold("u1", "", recorder);
        settle();
        assertEquals("[onFailed -2 [give gold failed] aid is null or num <= 0, "
                + "onFailed -2 [give gold failed] aid is null or num <= 0, "
                + "onFailed -2 [query gold failed] aid is null or type is null]", recorder.calls.toString());
        GoldManager.queryGold("u1", "coin", recorder);
        settle();
        // The valid query reaches the server, and its 404 status and JSON body are passed through
        // as the failure code and message.
        assertEquals("onFailed 404 {\"code\":404,\"msg\":\"no such path: /down/gold/query\"}", recorder.last());
    }
}
