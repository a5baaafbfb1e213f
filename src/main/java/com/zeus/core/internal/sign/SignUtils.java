/*
 * Computes a request signature from a parameter map and the app_key setting, as upper-case MD5
 * hex.
 */
package com.zeus.core.internal.sign;

import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    static final String TAG = "com.zeus.core.internal.sign.SignUtils";

    /**
     * MD5 hex of the non-empty entries sorted by key as k=v joined by &amp;, with setting "app_key"
     * appended; "" when app_key is empty.
     */
    public static String sign(Map<String, String> params) {
        String appKey = ZeusSDK.getInstance().getConfig("app_key");
        // Without a key no digest is made at all, and the caller gets "" instead of an exception.
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }
        StringBuilder content = new StringBuilder();
        // The TreeMap copy sorts the keys in String order and leaves the caller's map as it was. A
        // null key throws NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Null or empty values are skipped with their keys, so {b=2, a=1, c=} gives a=1&b=2.
            if (!TextUtils.isEmpty(entry.getValue())) {
                if (content.length() > 0) {
                    content.append('&');
                }
                content.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        // The key is appended with no separator, so a=1&b=2 with key K hashes the text "a=1&b=2K".
        content.append(appKey);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes("UTF-8"))) {
                // %02X gives two upper-case hex digits per byte, which makes 32 characters for the
                // 16-byte digest.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            LogUtils.e(TAG, "[sign failed]", e);
            return "";
        }
    }
}
