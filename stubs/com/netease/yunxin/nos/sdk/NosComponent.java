// Stand-in for the NetEase storage SDK (com.netease.yunxin.nos.sdk): only its log hook.
package com.netease.yunxin.nos.sdk;

public class NosComponent {
    public interface LogCallback {
        void log(int level, String tag, String message);
    }
}
