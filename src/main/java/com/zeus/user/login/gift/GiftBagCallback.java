/*
 * Handles the gift bag list response by merging the server gifts into the list cached under
 * "user_gift_bag_list", saving the result and passing it to the game's listener, then confirming
 * receipt with the returned magic number. When the response is unusable or the request fails, it
 * falls back to replaying the cached list, and reports -2 when nothing is cached. The cache
 * therefore holds the running total across requests. Confirmation is sent only after the cache is
 * written and the listener is notified.
 */
package com.zeus.user.login.gift;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.core.impl.net.RequestApi;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;
import com.zeus.user.api.gift.OnGiftBagListener;
import com.zeus.user.api.gift.entity.GiftBagInfo;
import com.zeus.user.api.gift.entity.GiftBagResponse;

import java.util.ArrayList;
import java.util.List;

final class GiftBagCallback implements RequestCallback {

    /**
     * May be null; every callback checks it before use.
     */
    final OnGiftBagListener listener;

    GiftBagCallback(OnGiftBagListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String value) {
        LogUtils.d(GiftBagManager.TAG, "[request gift bag list success] " + value);
        GiftBagResponse response = JSON.parseObject(value, GiftBagResponse.class);
        // A response counts as usable only with a non-empty magic number and at least one gift;
        // otherwise the else branch serves the cache instead.
        if (response != null && !TextUtils.isEmpty(response.getMagicNum())
                && response.getGifts() != null && response.getGifts().size() > 0) {
            String magicNum = response.getMagicNum();
            List<GiftBagInfo> serverGiftList = response.getGifts();
            List<GiftBagInfo> giftList = new ArrayList<GiftBagInfo>();
            //本地缓存礼包
            String giftBagString = ZeusCache.getInstance().getString("user_gift_bag_list");
            if (!TextUtils.isEmpty(giftBagString)) {
                // A cache string that parses to null or to an empty list is treated like no cache,
                // and the server list is taken unchanged.
                List<GiftBagInfo> localGiftList = JSON.parseArray(giftBagString, GiftBagInfo.class);
                //本地缓存请求礼包合并
                if (localGiftList != null && localGiftList.size() > 0) {
                    //合并相同giftId的礼包
                    for(GiftBagInfo giftBagInfo : serverGiftList) {
                        GiftBagInfo mergeGift = new GiftBagInfo();
                        mergeGift.setGiftId(giftBagInfo.getGiftId());
                        int count = giftBagInfo.getCount();
                        for(GiftBagInfo localGiftBagInfo : localGiftList) {
                            if(giftBagInfo.getGiftId().equals(localGiftBagInfo.getGiftId())){
                                count += localGiftBagInfo.getCount();
                            }
                        }
                        mergeGift.setCount(count);
                        giftList.add(mergeGift);
                    }
                    //判断本地缓存礼包是否需要添加到合并列表中
                    for(GiftBagInfo localGiftBagInfo : localGiftList) {
                        if(!giftList.contains(localGiftBagInfo)){
                            GiftBagInfo giftBagInfo = new GiftBagInfo();
                            giftBagInfo.setGiftId(localGiftBagInfo.getGiftId());
                            giftBagInfo.setCount(localGiftBagInfo.getCount());
                            giftList.add(giftBagInfo);
                        }
                    }
                }else {
                    //本地无缓存，直接赋值
                    giftList.addAll(serverGiftList);
                }
            }else {
                //本地无缓存，直接赋值
                giftList.addAll(serverGiftList);
            }
            //更新本地礼包列表缓存
            ZeusCache.getInstance().saveString("user_gift_bag_list", JSON.toJSONString(giftList));
            if(listener != null) {
                //SDK游戏接入方
                listener.onSuccess(giftList);
            }
            // Confirmation is sent only on this usable-response path, after the listener has seen
            // the gifts.
            RequestApi.confirmGiftBag(magicNum, new GiftBagConfirmCallback(this));
        } else {
            List<GiftBagInfo> giftBagList = new ArrayList<GiftBagInfo>();
            //本地缓存礼包
            String giftBagString = ZeusCache.getInstance().getString("user_gift_bag_list");
            if (!TextUtils.isEmpty(giftBagString)) {
                List<GiftBagInfo> localGiftList = JSON.parseArray(giftBagString, GiftBagInfo.class);
                if (localGiftList != null && localGiftList.size() > 0) {
                    //复制本地缓存礼包
                    for(GiftBagInfo localGiftBagInfo : localGiftList) {
                        // Entries that are equal by GiftBagInfo.equals are dropped while the cache
                        // is copied.
                        if(!giftBagList.contains(localGiftBagInfo)){
                            GiftBagInfo giftBagInfo = new GiftBagInfo();
                            giftBagInfo.setGiftId(localGiftBagInfo.getGiftId());
                            giftBagInfo.setCount(localGiftBagInfo.getCount());
                            giftBagList.add(giftBagInfo);
                        }
                    }
                    // An empty copy is reported as failure code -2 rather than as an empty
                    // success.
                    if(giftBagList.size() > 0) {
                        if(listener != null) {
                            listener.onSuccess(giftBagList);
                        }
                    }else {
                        if(listener != null) {
                            listener.onFailed(-2, "[request gift bag list failed] list is null.");
                        }
                    }
                }else {
                    if(listener != null) {
                        listener.onFailed(-2, "[request gift bag list failed] list is null.");
                    }
                }
            }else  {
                if(listener != null) {
                    listener.onFailed(-2, "[request gift bag list failed] list is null.");
                }
            }
        }
    }

    /**
     * Mirrors the fallback in onSuccess but puts the network message in the -2 failure, and never
     * writes the cache or sends a confirmation.
     */
    @Override
    public void onFailed(int code, String message) {
        LogUtils.w(GiftBagManager.TAG, "[request gift bag list failed] code=" + code + ",msg=" + message);
        List<GiftBagInfo> giftBagList = new ArrayList<GiftBagInfo>();
        //本地缓存礼包
        String giftBagString = ZeusCache.getInstance().getString("user_gift_bag_list");
        if (!TextUtils.isEmpty(giftBagString)) {
            List<GiftBagInfo> localGiftList = JSON.parseArray(giftBagString, GiftBagInfo.class);
            if (localGiftList != null && localGiftList.size() > 0) {
                //复制本地缓存礼包
                for(GiftBagInfo localGiftBagInfo : localGiftList) {
                    if(!giftBagList.contains(localGiftBagInfo)){
                        GiftBagInfo giftBagInfo = new GiftBagInfo();
                        giftBagInfo.setGiftId(localGiftBagInfo.getGiftId());
                        giftBagInfo.setCount(localGiftBagInfo.getCount());
                        giftBagList.add(giftBagInfo);
                    }
                }
                if(giftBagList.size() > 0) {
                    if(listener != null) {
                        listener.onSuccess(giftBagList);
                    }
                }else {
                    if(listener != null) {
                        listener.onFailed(-2, "[request gift bag list failed] msg=" + message);
                    }
                }
            }else {
                if(listener != null) {
                    listener.onFailed(-2, "[request gift bag list failed] msg=" + message);
                }
            }
        }else  {
            if(listener != null) {
                listener.onFailed(-2, "[request gift bag list failed] msg=" + message);
            }
        }
    }
}
