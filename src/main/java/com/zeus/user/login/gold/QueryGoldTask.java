/*
 * Runnable that checks a gold query and passes it to GoldApi, handing itself to QueryGoldCallback
 * so the callback can reach its fields and listener.
 */
package com.zeus.user.login.gold;

import android.text.TextUtils;

import com.zeus.sdk.activities.GoldApi;
import com.zeus.user.api.activities.OnQueryGoldListener;

final class QueryGoldTask implements Runnable {

	final String aid;

	final String type;

	final OnQueryGoldListener listener;

	QueryGoldTask(String aid, String type, OnQueryGoldListener listener) {
		this.aid = aid;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Both aid and type must be non-empty; otherwise the listener, if set, gets -2 and GoldApi
		// is not called.
		if(!TextUtils.isEmpty(aid) && !TextUtils.isEmpty(type)) {
			GoldApi.getInstance().queryGold(aid, type, new QueryGoldCallback(this));
		}else {
			if(listener != null) {
				listener.onFailed(-2, "[query gold failed] aid is null or type is null");
			}
		}
	}
}
