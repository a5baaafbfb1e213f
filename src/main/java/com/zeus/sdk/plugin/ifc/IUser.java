/*
 * The game-facing user plugin contract, covering sign-in and sign-out, role data, account and
 * real-name actions, gold, forum and recommendations. DefaultUser implements it: in UserTest,
 * login and logout answer through the AresSDK listener, and submitExtraData answers with toasts.
 */
package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.entity.RecommendParams;

public interface IUser {

    void submitExtraData(UserExtraData userExtraData);

    void login();

    void loginCustom(String options);

    void logout();

    void exit();

    boolean isSupportMethod(String methodStr);

    boolean showAccountCenter();

    void switchLogin();

    void queryAntiAddiction();

    /**
     * UserTest shows DefaultUser handing this listener to the channel user loaded as plugin.1.
     */
    void realNameCertification(OnRealNameCertificationListener listener);

    void realNameRegister();

    void postGiftCode(String giftCode);

    void sendGameInfo(int code, String msg);

    void gameForum();

    void leisureGameSubject();

    void gameRecommend(RecommendParams params, OnGameRecommendCallback callback);

    void queryGold(String userId, String channel, OnQueryGoldListener listener);

    void giveGold(String userId, int gold, OnGiveGoldListener listener);
}
