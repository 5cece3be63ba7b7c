// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video;

public class c_2 {
    public interface a_2 {
        void onSnapshot(boolean success, String file);
    }
}
