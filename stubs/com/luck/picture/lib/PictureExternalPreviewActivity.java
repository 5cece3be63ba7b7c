// Stand-in for PictureSelector 2.x: full-screen preview of photos handed in from outside.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

public class PictureExternalPreviewActivity extends Activity {
    public static class SimpleFragmentAdapter {
        public final Activity activity;

        public SimpleFragmentAdapter(Activity activity) {
            this.activity = activity;
        }

        /** A tap on the photo closes the preview. */
        public static void a(SimpleFragmentAdapter adapter, View view, float x, float y) {
            adapter.activity.finish();
        }
    }
}
