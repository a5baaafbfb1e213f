/*
 * Reports a gold grant's outcome; GiveGoldCallback calls it with the server's answer.
 */
package com.zeus.user.api.activities;

public interface OnGiveGoldListener {

    void onSuccess();

    void onFailed(int code, String msg);
}
