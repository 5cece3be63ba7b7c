// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the empty DRM session reference: releasing it does nothing.
package com.google.android.exoplayer2.drm;

public final class i_2 {
    public static void a() {
    }
}
