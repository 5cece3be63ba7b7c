// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public class SdkLifecycleObserver {
    /** The in-process SDK is ready as soon as it is used, so a registered observer hears so at once. */
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        if (register) {
            observer.onEvent(true);
        }
    }
}
