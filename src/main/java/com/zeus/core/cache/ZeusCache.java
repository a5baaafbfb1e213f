/*
 * Reads and writes string values in the private SharedPreferences file zeus_cache, opened through
 * the SDK's context. The preferences are fetched again on every call, so ZeusSDK.init must have
 * run first.
 */
package com.zeus.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zeus.core.ZeusSDK;

/**
 * The SDK's SharedPreferences.
 */
public class ZeusCache {
    public static final String PREFS_NAME = "zeus_cache";

    private static ZeusCache instance;

    private ZeusCache() {

    }

    public static ZeusCache getInstance() {
        if (instance == null) {
            synchronized (ZeusCache.class) {
                if (instance == null) {
                    instance = new ZeusCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ZeusSDK.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null when the key was never saved.
        return prefs().getString(key, null);
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // after this sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
