// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: its HTTP client's callback.
package com.netease.nim.uikit.common.http;

public class NimHttpClient {
    public interface NimHttpCallback {
        void onResponse(String response, int code, Throwable error);
    }
}
