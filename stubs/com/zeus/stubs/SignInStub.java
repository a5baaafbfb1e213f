package com.zeus.stubs;

import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.login.fallback.DefaultUser;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a channel's sign-in service, as the channel user plugin (setting plugin.1): login
 * signs in a new player, real-name certification succeeds, the rest does what the fallback user does.
 */
public class SignInStub extends DefaultUser {

    private static final AtomicLong lastUserId = new AtomicLong();

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void login(OnLoginListener listener) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(String.valueOf(lastUserId.incrementAndGet()));
        userInfo.setUserName("player" + userInfo.getUserId());
        userInfo.setToken(UUID.randomUUID().toString());
        if (listener != null) {
            listener.onLoginSuccess(userInfo);
        }
    }

    @Override
    public void realNameCertification(OnRealNameCertificationListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
