// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk.avchat;

public interface AVChatNetDetectCallback {
    void onDetectResult(String id, int code, int loss, int rttMax, int rttMin, int rttAvg, int deviation, String detail);
}
