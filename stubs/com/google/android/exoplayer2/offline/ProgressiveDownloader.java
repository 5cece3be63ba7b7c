// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: downloads one progressive stream.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloader {
    public long contentLength;
    public long bytesDownloaded;

    /** The cache writer reports progress: the downloader keeps the totals. */
    public static void a(ProgressiveDownloader downloader, long requestLength, long bytesCached, long newBytesCached) {
        downloader.contentLength = requestLength;
        downloader.bytesDownloaded = bytesCached;
    }
}
