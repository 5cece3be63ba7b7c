// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: picks the DRM session manager of a media item.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public interface DrmSessionManagerProvider {
    DrmSessionManager get(MediaItem mediaItem);
}
