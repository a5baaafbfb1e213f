/*
 * Plain data for one login session, installed as a whole through LoginManager.setLoginInfo. Its
 * userId is what ZeusSDK.getUserId reports, and its token is what gets saved to the cache.
 */
package com.zeus.core.impl.login.entity;

public class LoginInfo {

    /**
     * It is 0 until set, which is the same value ZeusSDK.getUserId reports when nobody is logged
     * in.
     */
    private long userId;

    private String token;

    private String nickName;

    private String accountName;

    /**
     * The channel's own account, kept apart from the SDK-level userId and token above. It may be
     * null.
     */
    private ChannelAccount channelAccount;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public ChannelAccount getChannelAccount() {
        return channelAccount;
    }

    public void setChannelAccount(ChannelAccount channelAccount) {
        this.channelAccount = channelAccount;
    }
}
