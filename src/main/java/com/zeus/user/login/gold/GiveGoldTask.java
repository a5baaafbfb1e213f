/*
 * Runnable that checks a give-gold request and passes it to GoldApi, handing itself to
 * GiveGoldCallback so the callback can reach aid, count and listener.
 */
package com.zeus.user.login.gold;

import android.text.TextUtils;

import com.zeus.sdk.activities.GoldApi;
import com.zeus.user.api.activities.OnGiveGoldListener;

final class GiveGoldTask implements Runnable {

	final String aid;

	final int count;

	final OnGiveGoldListener listener;

	GiveGoldTask(String aid, int count, OnGiveGoldListener listener) {
		this.aid = aid;
		this.count = count;
		this.listener = listener;
	}

	@Override
	public void run() {
		// An empty aid or a count of zero or less fails with -2 without calling GoldApi.
		if(!TextUtils.isEmpty(aid) && count > 0) {
			GoldApi.getInstance().giveGold(aid, count, new GiveGoldCallback(this));
		}else {
			if(listener != null) {
				listener.onFailed(-2, "[give gold failed] aid is null or num <= 0");
			}
		}
	}
}
