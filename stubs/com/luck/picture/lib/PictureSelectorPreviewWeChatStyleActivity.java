// Stand-in for PictureSelector 2.x: the preview screen with a strip of thumbnails below.
package com.luck.picture.lib;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureSelectorPreviewWeChatStyleActivity extends PicturePreviewActivity {
    public int position;

    /** A thumbnail in the strip was tapped: that one becomes the shown page. */
    public static void r(PictureSelectorPreviewWeChatStyleActivity activity, int position, LocalMedia media, View view) {
        activity.position = position;
    }
}
