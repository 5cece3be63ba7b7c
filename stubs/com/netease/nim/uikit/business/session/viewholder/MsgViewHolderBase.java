// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a message row.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;

public class MsgViewHolderBase {
    public static void a(MsgViewHolderBase holder, View view) {
    }
}
