/*
 * A bean that pairs a magicNum string with a list of GiftBagInfo; getGifts returns null until
 * setGifts is called.
 */
package com.zeus.user.api.gift.entity;

import java.util.List;

public class GiftBagResponse {

    private String magicNum;

    private List<GiftBagInfo> gifts;

    public String getMagicNum() {
        return magicNum;
    }

    public void setMagicNum(String magicNum) {
        this.magicNum = magicNum;
    }

    public List<GiftBagInfo> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftBagInfo> gifts) {
        this.gifts = gifts;
    }
}
