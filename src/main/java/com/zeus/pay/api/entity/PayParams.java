/*
 * The game's side of a payment (its order ID, the product, the price and a developer payload),
 * carried inside PayInfo to the pay plugin. This is not com.zeus.sdk.param.PayParams, which also
 * has buyNum and extension, so code that uses both must name one by its full package.
 */
package com.zeus.pay.api.entity;

public class PayParams {

    private String orderId;

    private String productId;

    private String productName;

    private String productDesc;

    /**
     * An int that is 0 until set; nothing here keeps it positive.
     */
    private int price;

    /**
     * Text the game attaches to the payment, carried along as it is.
     */
    private String developerPayload;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
