/*
 * What a pay plugin receives: the game's PayParams plus the SDK's own order ID and an extension
 * string, all null until set.
 */
package com.zeus.pay.api.entity;

public class PayInfo {

    private PayParams payParams;

    private String zeusOrderId;

    private String extension;

    public PayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public String getZeusOrderId() {
        return zeusOrderId;
    }

    public void setZeusOrderId(String zeusOrderId) {
        this.zeusOrderId = zeusOrderId;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
