// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the tracks of the current item restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class TracksInfo implements Bundleable {
    public final Bundle bundle;

    public TracksInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public static TracksInfo a(Bundle bundle) {
        return new TracksInfo(bundle);
    }

    public static class TrackGroupInfo implements Bundleable {
        public final Bundle bundle;

        public TrackGroupInfo(Bundle bundle) {
            this.bundle = bundle;
        }

        public static TrackGroupInfo a(Bundle bundle) {
            return new TrackGroupInfo(bundle);
        }
    }
}
