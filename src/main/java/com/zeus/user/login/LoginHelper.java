/*
 * Builds a UserInfo from the current LoginManager session and hands it to a listener, naming the
 * user by nickname or, when that is empty, by account name.
 */
package com.zeus.user.login;

import android.text.TextUtils;

import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.entity.UserInfo;

public class LoginHelper {

	/**
	 * Does nothing, and never calls the listener, when no one is logged in or the session is null;
	 * the listener itself may be null.
	 */
	public static void reportLoginInfo(OnLoginListener listener) {
		if (LoginManager.isLogin() && LoginManager.getLoginInfo() != null) {
			LoginInfo userSession = LoginManager.getLoginInfo();
			UserInfo userInfo = new UserInfo();
			String userName = userSession.getNickName();
			if (TextUtils.isEmpty(userName)) {
				userName = userSession.getAccountName();
			}
			userInfo.setUserName(userName);
			// 优先使用渠道账号的用户ID
			userInfo.setUserId(String.valueOf(userSession.getChannelAccount() != null
					? userSession.getChannelAccount().getUserId() : userSession.getUserId()));
			userInfo.setToken(userSession.getToken());
			if (listener != null) {
				listener.onLoginSuccess(userInfo);
			}
		}
	}
}
