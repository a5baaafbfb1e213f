/*
 * Stores the login token under the key user_token in the zeus_cache preferences, and holds a test
 * flag that turns on the user ID toast.
 */
package com.zeus.core.internal.account;

import android.content.Context;

import com.zeus.core.cache.ZeusCache;

public class UserStore {
    static final String KEY_TOKEN = "user_token";

    private static volatile boolean userIdToastEnabled;

    public static String getToken(Context context) {
        // Reads the same file that ZeusCache writes, found by its PREFS_NAME, so a saved token is
        // visible here through any Context. Returns null when no token is saved.
        return context.getSharedPreferences(ZeusCache.PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    public static void saveToken(String token) {
        ZeusCache.getInstance().saveString(KEY_TOKEN, token);
    }

    public static boolean isUserIdToastEnabled() {
        return userIdToastEnabled;
    }

    public static void setUserIdToastEnabled(boolean enabled) {
        userIdToastEnabled = enabled;
    }
}
