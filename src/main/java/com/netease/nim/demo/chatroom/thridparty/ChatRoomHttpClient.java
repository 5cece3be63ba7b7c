package com.netease.nim.demo.chatroom.thridparty;

public class ChatRoomHttpClient {
    public interface ChatRoomHttpCallback {
        void onSuccess(String response);

        void onFailed(int code, String message);
    }

    /** Hands an HTTP answer to the callback: 200 without error is a success. */
    public static void deliver(ChatRoomHttpCallback callback, String response, int code, Throwable error) {
        if (code == 200 && error == null) {
            callback.onSuccess(response);
        } else {
            callback.onFailed(code, error == null ? response : error.getMessage());
        }
    }
}
