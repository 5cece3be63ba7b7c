/*
 * Ends both sessions in one call: it logs out of the IM service, clears the cached IM account and
 * clears the app's UserSession.
 */
package com.netease.nim.demo.login;

import app.api.UserSession;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class LogoutHelper {
    /** Ends the IM session and the app's session. */
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        // After this reset, DemoCache.getUserId returns null.
        DemoCache.setAccount(null);
        UserSession.getInstance().clear();
    }
}
