// Stand-in for PictureSelector 2.x: the audio preview screen. There is no audio output here, so
// playing only flips its state.
package com.luck.picture.lib;

import android.app.Activity;

public class PicturePlayAudioActivity extends Activity {
    public boolean playing;

    /** Starts the clip. */
    public static void o(PicturePlayAudioActivity activity) {
        activity.playing = true;
    }
}
