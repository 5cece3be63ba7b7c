// Stand-in for PictureSelector 2.x: the screen that pages through picked media.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends Activity {
    public final List<LocalMedia> images = new ArrayList<>();

    /** A further page of media has been read: it joins the pages shown. */
    @SuppressWarnings("unchecked")
    public static void o(PicturePreviewActivity activity, List<?> data, int page, boolean hasMore) {
        activity.images.addAll((List<LocalMedia>) data);
    }
}
