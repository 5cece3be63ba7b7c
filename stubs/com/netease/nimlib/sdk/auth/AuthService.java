// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk.auth;

/** Keeps who is logged in; there is no server, so any account logs in. */
public class AuthService {
    private LoginInfo loginInfo;

    public void login(LoginInfo info) {
        loginInfo = info;
    }

    public void logout() {
        loginInfo = null;
    }

    /** The logged-in account, or null when logged out. */
    public String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }
}
