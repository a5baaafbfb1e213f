/*
 * Gives the user module local behaviour with no state kept between calls. Many methods only show a
 * toast. login and logout report back through AresSDK, and real-name certification is handed to
 * ZeusSDK. The two gold methods answer their listener at once, and submitExtraData checks role
 * data field by field, reporting only the first problem.
 */
package com.zeus.sdk.defaults;

import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.LogUtils;
import com.zeus.core.utils.ToastUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.ifc.IUser;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.entity.RecommendParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的默认实现用户接口
 *
 * description：该类是一个简单的默认实现的对象，可以使用该默认实现对接流程，
 */
public class DefaultUser implements IUser {

    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        // Checks run in order and the first failure wins. A null userExtraData is caught first, so
        // the later getters are never called on null.
        String errorMsg = "";
        if (userExtraData == null) {
            errorMsg = "参数错误，UserExtraData对象不可以为null。";
        } else if (userExtraData.getDataType() != 1 && userExtraData.getDataType() != 2
                && userExtraData.getDataType() != 3 && userExtraData.getDataType() != 4
                && userExtraData.getDataType() != 5) {
            // Only dataType values 1 to 5 get past the check above, so 0 or 6 lands here.
            errorMsg = "dataType参数错误。";
        } else if (TextUtils.isEmpty(userExtraData.getServerID())) {
            errorMsg = "serverID参数错误,不可以为空。";
        } else if (TextUtils.isEmpty(userExtraData.getServerName())) {
            errorMsg = "serverName参数错误,不可以为空。";
        } else if (TextUtils.isEmpty(userExtraData.getRoleID())) {
            errorMsg = "roleID参数错误,不可以为空。";
        } else if (TextUtils.isEmpty(userExtraData.getRoleName())) {
            errorMsg = "roleName参数错误,不可以为空。";
        } else if (TextUtils.isEmpty(userExtraData.getRoleLevel())) {
            errorMsg = "roleLevel参数错误,不可以为空。";
        } else if (userExtraData.getMoneyNum() <= 0) {
            // A moneyNum of 0 is rejected as well as negatives. roleCreateTime, checked next,
            // follows the same rule, with seconds as its unit.
            errorMsg = "moneyNum参数错误,必须大于0。";
        } else if (userExtraData.getRoleCreateTime() <= 0) {
            errorMsg = "roleCreateTime参数错误,必须大于0,单位:秒";
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
            return;
        }
        // On success the data is only acknowledged by a toast and is not passed anywhere else.
        ToastUtils.showToast("submitExtraData接口调用成功。");
    }

    @Override
    public void login() {
        ToastUtils.showToast("login接口调用成功，确认可以收到onLoginResult回调，未打渠道包的情况下，会返回默认的uid作为测试,游戏使用返回的uid登录游戏.");
        JSONObject jsonObject = new JSONObject();
        String packageName = ZeusSDK.getInstance().getContext().getPackageName();
        // The uid is the decimal form of the package name's hashCode, so it stays the same for a
        // given package and may be negative. For example, "ab" gives 97*31+98 = 3105.
        String uid = packageName.hashCode() + "";
        try {
            // A failed put is only logged, and onLoginResult is still called with whatever JSON
            // was built. The same uid and package name also go in as plain arguments.
            jsonObject.put("debug_id", uid);
            jsonObject.put("debug_name", packageName);
        } catch (JSONException e) {
            LogUtils.e("SimpleDefaultUser", "JSONException", e);
        }
        AresSDK.getInstance().onLoginResult(uid, packageName, jsonObject.toString());
    }

    @Override
    public void loginCustom(String options) {
    }

    @Override
    public void logout() {
        ToastUtils.showToast("logout接口调用成功，确认可以收到onLogout回调，并且在onLogout回调退出游戏登录.");
        // The logout callback fires right after the toast, with no session to clear here.
        AresSDK.getInstance().onLogout();
    }

    @Override
    public void exit() {
        ToastUtils.showToast("调用[退出游戏确认]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public boolean isSupportMethod(String methodStr) {
        // exit is the only name reported as unsupported. Null or unknown names return true, since
        // equals is called on the literal.
        if ("exit".equals(methodStr)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean showAccountCenter() {
        ToastUtils.showToast("调用[个人中心]接口成功，还需要经过打包工具来打出最终的渠道包");
        // Always returns true after the toast.
        return true;
    }

    @Override
    public void switchLogin() {
        ToastUtils.showToast("调用[切换帐号]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void queryAntiAddiction() {
        ToastUtils.showToast("游戏中暂时不需要调用该接口");
    }

    @Override
    public void realNameCertification(OnRealNameCertificationListener listener) {
        // The only method that hands work to ZeusSDK, passing the listener on unchanged.
        ZeusSDK.getInstance().realNameCertification(listener);
    }

    @Override
    public void realNameRegister() {
        ToastUtils.showToast("游戏中暂时不需要调用该接口");
    }

    @Override
    public void postGiftCode(String giftCode) {
        ToastUtils.showToast("调用[上传礼包兑换码]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void sendGameInfo(int code, String msg) {
        ToastUtils.showToast("调用[上传游戏数据]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void gameForum() {
        ToastUtils.showToast("调用[游戏社区]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void leisureGameSubject() {
        ToastUtils.showToast("调用[休闲游戏专区]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void gameRecommend(RecommendParams params, OnGameRecommendCallback callback) {
        ToastUtils.showToast("调用[游戏互推]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void queryGold(String userId, String channel, OnQueryGoldListener listener) {
        if (listener != null) {
            // queryGold always fails with code -2, and with a null listener it does nothing.
            listener.onFailed(-2, "[query gold failed] channel plugin is null");
        }
    }

    @Override
    public void giveGold(String userId, int gold, OnGiveGoldListener listener) {
        if (listener != null) {
            // giveGold reports success whatever the userId or gold amount, including zero or
            // negative gold.
            listener.onSuccess();
        }
    }

}
