/*
 * Handles a CD key redemption request. In a test environment, a few key values act as debug
 * commands and return early: enabling all test switches, showing the user ID, or setting a test
 * area from a "Test_area_" prefix. Any other key has its length checked and is then sent to the
 * server through ServerApi.useCdKey. UI side effects are posted to the main thread as small
 * Runnable tasks.
 */
package com.zeus.pay.cdkey;

import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.config.area.AreaConfig;
import com.zeus.core.internal.net.ServerApi;
import com.zeus.core.internal.test.TestSwitch;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.core.utils.LogUtils;

public class CdKeyRedeemer {
    static final String TAG = "com.zeus.pay.cdkey.CdKeyRedeemer";

    public static void redeem(String cdKey, String roleInfo, RequestCallback listener) {
        if (ZeusSDK.getInstance().isTestEnv()) {
            if (!TextUtils.isEmpty(cdKey) && "open_all".equals(cdKey)) {
                TestSwitch.openAll();
                openAllForTest();
                return;
            } else if (!TextUtils.isEmpty(cdKey) && cdKey.equals("user_id")) {
                //用户ID显示
                showUserIdToast();
                return;
            } else if (!TextUtils.isEmpty(cdKey)) {
                // "Test_area_" is 10 characters, so a length of at least 14 leaves an area of four
                // or more characters. For example, "Test_area_abcd" yields "abcd". Shorter keys
                // fall through to normal redemption.
                if (cdKey.startsWith("Test_area_") && cdKey.length() >= 14) {
                    String area = cdKey.substring(10);
                    AreaConfig.setTestArea(area);
                    showTestArea(area);
                    return;
                }
            }
        }

        // Test-environment keys that match no command reach this point too. Outside a test
        // environment, "open_all" and "user_id" are treated as ordinary keys.
        LogUtils.d(TAG, "[use cd key] " + cdKey);
        CPDebugLogUtils.d("[use cd key] " + cdKey);

        //1、判断cd key的长度
        if (TextUtils.isEmpty(cdKey) || cdKey.length() != 5 && cdKey.length() < 12) {
            LogUtils.e(TAG, "[use cd key failed] cd key format error");
            CPDebugLogUtils.e("[use cd key failed] cd key format error");
            if (listener != null) {
                listener.onFailed(1104, "[use cd key failed] cd key format error");
            }
            return;
        }

        //2、直接向服务器发起兑换请求
        ServerApi.useCdKey(cdKey, roleInfo, new CdKeyRequestCallback(listener));
    }

    static void showTestArea(String area) {
        ZeusSDK.getInstance().runOnMainThread(new TestAreaTask(area));
    }

    static void openAllForTest() {
        ZeusSDK.getInstance().runOnMainThread(new OpenAllTask());
    }

    static void showUserIdToast() {
        ZeusSDK.getInstance().runOnMainThread(new UserIdToastTask());
    }
}
