// Stand-in for the NetEase call kit's full-screen video player (com.netease.nim.avchatkit), a plain one.
package com.netease.nim.avchatkit.activity;

import android.content.Context;

import cn.jzvd.JzvdStd;

public class JzvdStdTikTok extends JzvdStd {
    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public static void e(JzvdStdTikTok player) {
    }
}
