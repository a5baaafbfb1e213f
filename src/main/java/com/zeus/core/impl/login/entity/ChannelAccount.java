/*
 * Plain holder for a channel account's user ID and token, reached through
 * LoginInfo.getChannelAccount. The ID is 0 and the token null until they are set.
 */
package com.zeus.core.impl.login.entity;

/**
 * The account that the channel signed the user in with.
 */
public class ChannelAccount {

    private long userId;

    private String token;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
