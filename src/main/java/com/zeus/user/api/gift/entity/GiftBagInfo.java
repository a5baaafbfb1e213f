/*
 * Holds one gift's id and how many of it there are.
 */
package com.zeus.user.api.gift.entity;

/**
 * Equal when the giftId is: a gift list holds one entry a gift.
 */
public class GiftBagInfo {

    private String giftId;

    private int count;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GiftBagInfo)) {
            return false;
        }
        String otherId = ((GiftBagInfo) o).giftId;
        // Two null ids count as equal, and count plays no part, so GiftBagNotifyTask's indexOf
        // finds the cached entry for a delivered gift whatever either count is.
        return giftId == null ? otherId == null : giftId.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the hash depends on giftId alone, and a null id hashes to 0.
        return giftId == null ? 0 : giftId.hashCode();
    }
}
