/*
 * Each entry point wraps its arguments in a task and hands it to ZeusSDK's runOnMainThread, so it
 * returns before any request is made. Results reach the listener through the callbacks, which read
 * it off the task.
 */
package com.zeus.user.login.gold;

import com.zeus.core.ZeusSDK;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;

/**
 * Gives and queries a player's gold on the SDK's server.
 */
public class GoldManager {

    /**
     * The log tag shared by the gold callbacks.
     */
    static final String TAG = "com.zeus.user.login.gold.GoldManager";

    public static void giveGold(String aid, int num, OnGiveGoldListener listener) {
        ZeusSDK.getInstance().runOnMainThread(new GiveGoldTask(aid, num, listener));
    }

    public static void queryGold(String aid, String type, OnQueryGoldListener listener) {
        ZeusSDK.getInstance().runOnMainThread(new QueryGoldTask(aid, type, listener));
    }
}
