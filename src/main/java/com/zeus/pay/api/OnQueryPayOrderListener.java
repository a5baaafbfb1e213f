package com.zeus.pay.api;

/**
 * The game's listener for order state queries, kept by SdkPayManager.
 */
public interface OnQueryPayOrderListener {
}
