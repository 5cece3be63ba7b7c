// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: an item of a session's popup menu.
package com.netease.nim.uikit.common.ui.popupmenu;

public class PopupMenuItem {
    private final String sessionId;

    public PopupMenuItem(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
