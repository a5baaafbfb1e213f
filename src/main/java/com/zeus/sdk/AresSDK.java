/*
 * Forwards result, login and logout calls to the single game listener. While no listener is set,
 * each call is dropped. The listener runs on whatever thread calls these methods.
 */
package com.zeus.sdk;

import com.zeus.sdk.base.AresSDKListener;

/**
 * Hands the SDK's results on to the game's listener.
 */
public class AresSDK {

    private static AresSDK instance;

    /**
     * Only one listener at a time: setting another replaces it, and setting null detaches it.
     */
    private AresSDKListener listener;

    private AresSDK() {

    }

    public static AresSDK getInstance() {
        if (instance == null) {
            synchronized (AresSDK.class) {
                if (instance == null) {
                    instance = new AresSDK();
                }
            }
        }
        return instance;
    }

    public void setSDKListener(AresSDKListener listener) {
        this.listener = listener;
    }

    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String uid, String userName, String json) {
        if (listener != null) {
            listener.onLoginResult(uid, userName, json);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }
}
