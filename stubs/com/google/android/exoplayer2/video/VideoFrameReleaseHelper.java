// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: times video frames to the display.
package com.google.android.exoplayer2.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    public Display display;

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }

    /** The default display changed: frames are timed to the new one. */
    public static void a(VideoFrameReleaseHelper helper, Display display) {
        helper.display = display;
    }
}
