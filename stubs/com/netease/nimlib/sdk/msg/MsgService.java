// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each session's messages in the order they were sent. */
public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();

    public synchronized void sendMessage(IMMessage message) {
        List<IMMessage> list = sessions.get(message.getSessionId());
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(message.getSessionId(), list);
        }
        list.add(message);
    }

    public synchronized List<IMMessage> queryMessageList(String sessionId) {
        List<IMMessage> list = sessions.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized void clearChattingHistory(String sessionId) {
        sessions.remove(sessionId);
    }
}
