// Stand-in for the Aliyun player (com.aliyun.player), a plain one: it plays nothing.
package com.aliyun.player;

public class AliPlayer {
    public void release() {
    }
}
