/*
 * Sends the game-facing debug and error lines through LogUtils under the tag ZeusSDK-CP, so they
 * can be filtered apart from the SDK's own logs.
 */
package com.zeus.core.utils;

/**
 * The game developer's debug log, under one tag.
 */
public class CPDebugLogUtils {
    static final String TAG = "ZeusSDK-CP";

    public static void d(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void e(String msg) {
        LogUtils.e(TAG, msg);
    }
}
