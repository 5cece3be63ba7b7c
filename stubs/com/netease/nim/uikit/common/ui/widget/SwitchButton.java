// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a switch's listener.
package com.netease.nim.uikit.common.ui.widget;

import android.view.View;

public class SwitchButton {
    public interface OnChangedListener {
        void OnChanged(View view, boolean checked);
    }
}
