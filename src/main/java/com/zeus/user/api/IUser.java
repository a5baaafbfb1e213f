/*
 * The channel user plugin contract, narrower than the game-facing IUser. Login and real-name
 * results come back through listeners passed in, and the gold calls work on an aid.
 */
package com.zeus.user.api;

import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.entity.RecommendParams;

/**
 * The channel user plugin, named by setting "plugin.1".
 */
public interface IUser {

    boolean isSupportMethod(String methodName);

    void login(OnLoginListener listener);

    /**
     * UserTest loads SignInStub as plugin.1, and it answers onSuccess here once DefaultUser
     * forwards the call to it.
     */
    void realNameCertification(OnRealNameCertificationListener listener);

    void exit();

    void gameRecommend(RecommendParams recommendParams, OnGameRecommendCallback onGameRecommendCallback);

    void gameForum();

    void sendGameInfo(int eventType, String params);

    void giveGold(String aid, int num, OnGiveGoldListener listener);

    void queryGold(String aid, String accountID, OnQueryGoldListener listener);

    void leisureGameSubject();
}
