/*
 * Checks how deliver routes a response to the callback. Status 200 with no exception goes to
 * onSuccess. Any other status goes to onFailed with the body as the message. An exception goes to
 * onFailed with its message, even when the status is 200.
 */
package com.netease.nim.demo.chatroom.thridparty;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChatRoomHttpClientTest {
  @Test
  public void onlyA200WithoutErrorIsASuccess() {
    List<String> seen = new ArrayList<>();
    ChatRoomHttpClient.ChatRoomHttpCallback callback = new ChatRoomHttpClient.ChatRoomHttpCallback() {
      @Override
      public void onSuccess(String response) {
        seen.add("ok " + response);
      }

      @Override
      public void onFailed(int code, String message) {
        seen.add(code + " " + message);
      }
    };
    ChatRoomHttpClient.deliver(callback, "{}", 200, null);
    ChatRoomHttpClient.deliver(callback, "busy", 503, null);
    ChatRoomHttpClient.deliver(callback, null, 200, new IOException("reset"));
    assertEquals(List.of("ok {}", "503 busy", "200 reset"), seen);
  }
}
