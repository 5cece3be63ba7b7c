// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc;

import com.netease.nrtc.sdk.NRtcRoomServerCallback;

public class b_2 {
    public static void e(b_2 helper, NRtcRoomServerCallback callback, int code, String result) {
    }
}
