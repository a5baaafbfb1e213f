/*
 * Checks, through the recorder's log of callbacks, how GiftBagManager gets a role's gift list from
 * the stub server. Gifts the server holds for the role are merged into the cached list by giftId,
 * and their counts are summed. The merged list is saved back to the cache, and the server's magic
 * number is confirmed so that the role's gifts are cleared there. Gifts reported as delivered are
 * then taken out of the cache. A second test walks the failure answers: bad IDs, no login or
 * token, an empty list, a server error and an unsupported channel.
 */
package com.zeus.user.login.gift;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.zeus.SdkHarness;
import com.zeus.core.cache.ZeusCache;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import org.junit.Test;

import java.util.Collections;

public class GiftBagManagerTest extends SdkHarness {

    /**
     * Clears the log before each call, so the returned text holds only this request's callbacks,
     * and reads it only after settle().
     */
    private String request(String roleId, String serverId) throws InterruptedException {
        recorder.calls.clear();
        GiftBagManager.requestGiftBagList(roleId, serverId, recorder);
        settle();
        return recorder.calls.toString();
    }

    /**
     * Reads the same cache key the test seeds directly, so the test sees exactly what the manager
     * stored.
     */
    private static String cache() {
        return ZeusCache.getInstance().getString("user_gift_bag_list");
    }

    @Test
    public void serverGiftsMergeWithCacheAndAreConfirmed() throws Exception {
        login(5, "channel_token");
        server.addGift("r1", "A", 2);
        ZeusCache.getInstance().saveString("user_gift_bag_list", "[{\"giftId\":\"A\",\"count\":3},{\"giftId\":\"B\",\"count\":1}]");
        // A is 3 in the cache plus 2 from the server, giving 5; B exists only in the cache and
        // keeps 1; fastjson writes the keys in alphabetical order, so count comes before giftId.
        String merged = "[{\"count\":5,\"giftId\":\"A\"},{\"count\":1,\"giftId\":\"B\"}]";
        assertEquals("[onSuccess " + merged + "]", request("r1", "s1"));
        assertEquals(merged, cache());
        // The confirmed magic number cleared the role's gifts: the cache alone comes back.
        assertEquals("[onSuccess " + merged + "]", request("r1", "s1"));

        // Reporting all 5 of A as delivered drops A from the cache rather than leaving it at 0, so
        // only B remains.
        GiftBagInfo delivered = new GiftBagInfo();
        delivered.setGiftId("A");
        delivered.setCount(5);
        GiftBagManager.notifyGiftBagSuccess(Collections.singletonList(delivered));
        settle();
        assertEquals("[{\"count\":1,\"giftId\":\"B\"}]", cache());
    }

    @Test
    public void failureBranches() throws Exception {
        // An empty roleId gives the same "is null" answer as a null one, and both ID checks are
        // expected before any login exists.
        assertEquals("[onFailed -1 roleId is null.]", request("", "s1"));
        assertEquals("[onFailed -1 serverId is null.]", request("r1", null));
        assertEquals("[onFailed -1 [request gift bag list failed] is not login]", request("r1", "s1"));
        login(5, null);
        // A login whose token is null still counts as not logged in.
        assertEquals("[onFailed -1 [request gift bag list failed] is not login]", request("r1", "s1"));
        login(5, "channel_token");
        // The stub server holds no gifts for r1, so /gift/list answers an empty object, and the
        // manager reports -2 with "list is null".
        assertEquals("[onFailed -2 [request gift bag list failed] list is null.]", request("r1", "s1"));

        // The /down prefix matches no path the stub server knows, so it refuses with 404 and a
        // body of code and msg, which appears verbatim after msg=.
        config.setProperty("server_url", server.url() + "/down");
        init();
        assertEquals("[onFailed -2 [request gift bag list failed] msg={\"code\":404,\"msg\":\"no such path: "
                + "/down/gift/list\"}]", request("r1", "s1"));
        // While the server still fails, a non-empty cache alone is handed back as success.
        ZeusCache.getInstance().saveString("user_gift_bag_list", "[{\"giftId\":\"B\",\"count\":1}]");
        assertEquals("[onSuccess [{\"count\":1,\"giftId\":\"B\"}]]", request("r1", "s1"));

        // The channel xiaomi gets -1 "channel don't support", even though a cached list is
        // present.
        config.setProperty("channel_name", "xiaomi");
        init();
        assertEquals("[onFailed -1 channel don't support.]", request("r1", "s1"));
    }
}
