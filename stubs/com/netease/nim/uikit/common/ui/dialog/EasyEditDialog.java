// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a one-field edit dialog.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class EasyEditDialog extends Dialog {
    public EasyEditDialog(Context context) {
        super(context);
    }
}
