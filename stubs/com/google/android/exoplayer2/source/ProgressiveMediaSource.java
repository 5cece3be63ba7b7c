// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a media source for progressive streams.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {
    public static final class Factory {
        /** An extractor that tries the extractors the factory makes. */
        public static ProgressiveMediaExtractor b(ExtractorsFactory extractorsFactory) {
            return new BundledExtractorsAdapter(extractorsFactory);
        }

        /** Every media item uses the one DRM session manager set on the factory. */
        public static DrmSessionManager c(DrmSessionManager drmSessionManager, MediaItem mediaItem) {
            return drmSessionManager;
        }
    }
}
