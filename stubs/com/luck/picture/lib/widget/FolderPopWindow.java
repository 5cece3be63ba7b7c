// Stand-in for PictureSelector 2.x: the album list that drops down over the picker.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class FolderPopWindow extends PopupWindow {
    public FolderPopWindow(Context context) {
        super(context);
    }

    /** A tap outside the list closes it. */
    public static void a(FolderPopWindow window, View view) {
        window.dismiss();
    }
}
