// Stand-in for PictureSelector 2.x: the page adapter of the preview screen.
package com.luck.picture.lib.adapter;

import android.app.Activity;
import android.view.View;

public class PictureSimpleFragmentAdapter {
    public final Activity activity;

    public PictureSimpleFragmentAdapter(Activity activity) {
        this.activity = activity;
    }

    /** A tap on the photo closes the preview. */
    public static void c(PictureSimpleFragmentAdapter adapter, View view, float x, float y) {
        adapter.activity.finish();
    }
}
