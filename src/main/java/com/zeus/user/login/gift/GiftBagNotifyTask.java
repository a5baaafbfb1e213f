/*
 * Reads the cached gift list from ZeusCache as JSON and subtracts each delivered gift's count from
 * the cached entry with the same giftId. It then writes the whole list back under the same key.
 * Entries are matched through GiftBagInfo.equals, so only giftId decides a match.
 */
package com.zeus.user.login.gift;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.LogUtils;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.List;

/**
 * Takes the delivered counts off the cached gift bag list; an entry that reaches 0 goes.
 */
final class GiftBagNotifyTask implements Runnable {

    final List<GiftBagInfo> giftBagList;

    GiftBagNotifyTask(List<GiftBagInfo> giftBagList) {
        this.giftBagList = giftBagList;
    }

    @Override
    public void run() {
        String giftBagString = ZeusCache.getInstance().getString("user_gift_bag_list");
        // With nothing cached there is nothing to subtract from, so the cache is left as it is.
        if (TextUtils.isEmpty(giftBagString)) {
            LogUtils.w(GiftBagManager.TAG, "[giftBagSuccess] no cached gift bag");
            return;
        }
        List<GiftBagInfo> localGiftList = JSON.parseArray(giftBagString, GiftBagInfo.class);
        for (GiftBagInfo giftBagInfo : giftBagList) {
            // A delivered gift that is not in the cache gives -1 and is skipped.
            int index = localGiftList.indexOf(giftBagInfo);
            if (index >= 0) {
                GiftBagInfo localGiftBagInfo = localGiftList.get(index);
                // For example, a cached count of 3 with 1 delivered leaves 2; with 3 or more
                // delivered the count reaches 0 or below and the entry is removed.
                localGiftBagInfo.setCount(localGiftBagInfo.getCount() - giftBagInfo.getCount());
                if (localGiftBagInfo.getCount() <= 0) {
                    // Removing by index is sound here because the loop walks the delivered list,
                    // not localGiftList.
                    localGiftList.remove(index);
                }
            }
        }
        // The list is saved even when no delivered gift matched, which rewrites the same content.
        String cached = JSON.toJSONString(localGiftList);
        ZeusCache.getInstance().saveString("user_gift_bag_list", cached);
        LogUtils.d(GiftBagManager.TAG, "[giftBagSuccess] cached gift bag list " + cached);
    }
}
