// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the size of the video.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
