// Stand-in for the Jiaozi player's media engine over the Aliyun player (cn.jzvd), a plain one.
package cn.jzvd;

import com.aliyun.player.AliPlayer;

public class JZMediaAliyun {
    /** Releases the player once it is no longer used. */
    public static void f(AliPlayer player) {
        player.release();
    }
}
