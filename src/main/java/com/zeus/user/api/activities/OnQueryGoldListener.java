/*
 * Delivers a player's gold count, or gives the failure code and message.
 */
package com.zeus.user.api.activities;

public interface OnQueryGoldListener {

    void onSuccess(int gold);

    void onFailed(int code, String msg);
}
