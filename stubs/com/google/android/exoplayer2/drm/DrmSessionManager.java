// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: hands out DRM sessions.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();
    }
}
