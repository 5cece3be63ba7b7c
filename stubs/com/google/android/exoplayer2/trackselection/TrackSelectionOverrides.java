// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: values restored from a Bundle.
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class TrackSelectionOverrides implements Bundleable {
    public final Bundle bundle;

    public TrackSelectionOverrides(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Keeps the Bundle unread, where the library's fromBundle rebuilds each override from its
     * entries.
     */
    public static TrackSelectionOverrides a(Bundle bundle) {
        return new TrackSelectionOverrides(bundle);
    }

    public static class TrackSelectionOverride implements Bundleable {
        public final Bundle bundle;

        public TrackSelectionOverride(Bundle bundle) {
            this.bundle = bundle;
        }

        public static TrackSelectionOverride a(Bundle bundle) {
            return new TrackSelectionOverride(bundle);
        }
    }
}
