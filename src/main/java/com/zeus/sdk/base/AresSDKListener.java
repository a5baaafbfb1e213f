/*
 * Implemented by the game; AresSDK calls it with results, login data and logout.
 */
package com.zeus.sdk.base;

/**
 * The game's listener for the SDK's results.
 */
public interface AresSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String uid, String userName, String json);

    void onLogout();
}
