/*
 * Fallback IUser used when no user plugin is loaded: login reports success at once with an
 * identity taken from the app's package name, and every other operation is an empty no-op.
 */
package com.zeus.user.login.fallback;

import com.zeus.core.ZeusSDK;
import com.zeus.user.api.IUser;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.entity.RecommendParams;

public class DefaultUser implements IUser {

	/**
	 * Answers false for any method name, so callers treat no optional feature as supported.
	 */
	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void login(OnLoginListener listener) {
		if(listener != null) {
			UserInfo userInfo = new UserInfo();
			// The ID is the decimal form of the package name's String.hashCode, so it stays the
			// same across launches and may be negative.
			userInfo.setUserId(String.valueOf(ZeusSDK.getInstance().getContext().getPackageName().hashCode()));
			userInfo.setUserName(ZeusSDK.getInstance().getContext().getPackageName());
			listener.onLoginSuccess(userInfo);
		}
	}

	/**
	 * Left empty, so the listener is never called back.
	 */
	@Override
	public void realNameCertification(OnRealNameCertificationListener listener) {

	}

	@Override
	public void exit() {

	}

	@Override
	public void gameRecommend(RecommendParams recommendParams, OnGameRecommendCallback onGameRecommendCallback) {

	}

	@Override
	public void gameForum() {

	}

	@Override
	public void sendGameInfo(int eventType, String params) {

	}

	@Override
	public void giveGold(String aid, int num, OnGiveGoldListener listener) {

	}

	@Override
	public void queryGold(String aid, String accountID, OnQueryGoldListener listener) {

	}

	@Override
	public void leisureGameSubject() {

	}
}
