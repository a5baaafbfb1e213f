/*
 * Keeps the signed-in user in a volatile static field that all threads share. setLoginInfo is the
 * only writer, and it also stores the session's token through UserStore.
 */
package com.zeus.core.impl.login;

import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.core.internal.account.UserStore;

/**
 * Holds the session that whatever signs the user in sets.
 */
public class LoginManager {

    private static volatile LoginInfo loginInfo;

    public static boolean isLogin() {
        return loginInfo != null;
    }

    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Sets the session, or clears it with null, and saves its token for UserStore.
     */
    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
        // On logout this writes null, which SharedPreferences treats as removing the key, so the
        // stored token is cleared too.
        UserStore.saveToken(info != null ? info.getToken() : null);
    }
}
