/*
 * Carries one pay event's data as plain fields with paired accessors: which step of an order it
 * marks, the SDK's and the game's order IDs, the product, the price, the quantity and a free
 * message. ChannelPayAnalytics turns it into JSON through these getters, so renaming a getter
 * changes the JSON key that is sent.
 */
package com.zeus.analytics.entity;

public class PayEvent {

    /**
     * Which order step this event marks, one of the PayEventType values below; it stays null until
     * it is set.
     */
    private PayEventType payEvent;

    private String zeusOrderId;

    /**
     * The game's own order ID, kept apart from zeusOrderId above.
     */
    private String gameOrderId;

    private String productName;

    private String productId;

    private String productDesc;

    /**
     * The price and buyNum are both 0 until they are set, and nothing here checks their range.
     */
    private int price;

    private int buyNum;

    private String extraMessage;

    public PayEventType getPayEvent() {
        return payEvent;
    }

    public void setPayEvent(PayEventType payEvent) {
        this.payEvent = payEvent;
    }

    public String getZeusOrderId() {
        return zeusOrderId;
    }

    public void setZeusOrderId(String zeusOrderId) {
        this.zeusOrderId = zeusOrderId;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    /**
     * Checkout and order each have a FAILED outcome, but only the order step has a SUCCESS one.
     */
    public enum PayEventType {
        CHECKOUT_ZEUS, CHECKOUT_ZEUS_FAILED, ORDER_ZEUS, ORDER_ZEUS_SUCCESS, ORDER_ZEUS_FAILED
    }
}
