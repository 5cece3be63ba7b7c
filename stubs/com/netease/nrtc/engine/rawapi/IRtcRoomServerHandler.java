// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.engine.rawapi;

public interface IRtcRoomServerHandler {
    void onResult(int code, String result);
}
