// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
