// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class l_2 {
    /** Whether the message belongs to the session. */
    public static Object b(String sessionId, IMMessage message) {
        return sessionId.equals(message.getSessionId());
    }
}
