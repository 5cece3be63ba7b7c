// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: writes a stream into the cache.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
