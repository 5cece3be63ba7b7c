// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a media item and its parts restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class MediaItem {
    public static class LiveConfiguration implements Bundleable {
        public final Bundle bundle;

        public LiveConfiguration(Bundle bundle) {
            this.bundle = bundle;
        }

        public static LiveConfiguration a(Bundle bundle) {
            return new LiveConfiguration(bundle);
        }
    }

    public static class ClippingConfiguration implements Bundleable {
        public final Bundle bundle;

        public ClippingConfiguration(Bundle bundle) {
            this.bundle = bundle;
        }

        public static ClippingConfiguration a(Bundle bundle) {
            return new ClippingConfiguration(bundle);
        }
    }

    public final String uri;

    public MediaItem(String uri) {
        this.uri = uri;
    }

    /**
     * Keeps the string as given, whereas ExoPlayer parses it into a Uri held in the item's local
     * configuration.
     */
    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
