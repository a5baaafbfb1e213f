package com.zeus.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.SdkHarness;
import com.zeus.core.ZeusSDK;
import com.zeus.core.impl.login.entity.LoginInfo;
import com.zeus.sdk.defaults.DefaultUser;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.stubs.SignInStub;
import com.zeus.user.login.LoginHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the user side: DefaultUser's debug login and logout, real-name certification handed to a
 * loaded plugin.1, and LoginHelper's report of the current session. It also walks through
 * submitExtraData's field checks, which stop at the first bad field and show a toast for it.
 */
public class UserTest extends SdkHarness {

    @Test
    public void defaultUserLoginAndLogout() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The debug uid is the package name's hashCode as text, and the user name is the package
        // name itself.
        String uid = String.valueOf(packageName.hashCode());
        new DefaultUser().login();
        // login answers on the calling thread, and the JSON repeats the pair as debug_id and
        // debug_name.
        assertEquals("onLoginResult " + uid + " " + packageName + " {\"debug_id\":\"" + uid + "\",\"debug_name\":\""
                + packageName + "\"}", recorder.last());
        new DefaultUser().logout();
        assertEquals("onLogout", recorder.last());
        // The logout toast only shows after settle, although onLogout was already recorded.
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("logout接口调用成功"));
    }

    @Test
    public void realNameGoesToLoadedUser() throws Exception {
        // Loading SignInStub as plugin.1 gives DefaultUser a channel user to forward to.
        config.setProperty("plugin.1", SignInStub.class.getName());
        init();
        new DefaultUser().realNameCertification(recorder);
        assertEquals("[onSuccess]", recorder.calls.toString());

        // The shipped settings name no user plugin: the fallback user answers nothing.
        ZeusSDK.getInstance().init(RuntimeEnvironment.getApplication());
        // init without a config uses the shipped settings, where channel_id is 0.
        assertEquals("0", ZeusSDK.getInstance().getConfig("channel_id"));
        new DefaultUser().realNameCertification(recorder);
        assertEquals(1, recorder.calls.size());
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The fallback user's login also uses the package name's hash as the user id, and fastjson
        // leaves out its null token.
        new com.zeus.user.login.fallback.DefaultUser().login(recorder);
        assertEquals("onLoginSuccess {\"userId\":\"" + packageName.hashCode() + "\",\"userName\":\"" + packageName
                + "\"}", recorder.last());
    }

    @Test
    public void loginReport() {
        // With no session, reportLoginInfo calls nothing.
        LoginHelper.reportLoginInfo(recorder);
        assertTrue(recorder.calls.isEmpty());

        LoginInfo info = login(5, "ct");
        info.setAccountName("acc");
        LoginHelper.reportLoginInfo(recorder);
        // A channel account takes precedence: its id 1005 is reported, with the session token and
        // the account name.
        assertEquals("onLoginSuccess {\"token\":\"token5\",\"userId\":\"1005\",\"userName\":\"acc\"}", recorder.last());
        info.setNickName("nick");
        info.setChannelAccount(null);
        LoginHelper.reportLoginInfo(recorder);
        // Without the channel account the session's own id 5 is reported, and userName now comes
        // out as the nickname, not "acc".
        assertEquals("onLoginSuccess {\"token\":\"token5\",\"userId\":\"5\",\"userName\":\"nick\"}", recorder.last());
    }

    private static String toastOf(UserExtraData data) throws InterruptedException {
        new DefaultUser().submitExtraData(data);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitExtraDataRules() throws Exception {
        // A null data object gives a toast, not an exception.
        assertTrue(toastOf(null).contains("UserExtraData对象不可以为null"));
        UserExtraData data = new UserExtraData();
        data.setDataType(6);
        // dataType 6 is refused, while 3 is accepted below.
        assertTrue(toastOf(data).contains("dataType参数错误"));
        data.setDataType(3);
        // The checks stop at the first missing field, so filling one field at a time shows their
        // order: serverID, serverName, roleID, roleName, roleLevel, moneyNum, roleCreateTime.
        assertTrue(toastOf(data).contains("serverID参数错误"));
        data.setServerID("s1");
        assertTrue(toastOf(data).contains("serverName参数错误"));
        data.setServerName("S1");
        assertTrue(toastOf(data).contains("roleID参数错误"));
        data.setRoleID("r1");
        assertTrue(toastOf(data).contains("roleName参数错误"));
        data.setRoleName("Hero");
        assertTrue(toastOf(data).contains("roleLevel参数错误"));
        data.setRoleLevel("9");
        assertTrue(toastOf(data).contains("moneyNum参数错误"));
        data.setMoneyNum(10);
        assertTrue(toastOf(data).contains("roleCreateTime参数错误"));
        data.setRoleCreateTime(1700000000L);
        // The success toast shows only once every field is set.
        assertEquals("submitExtraData接口调用成功。", toastOf(data));
    }
}
