// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a chunk extractor backed by the platform's MediaParser.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.util.List;

/**
 * Ignores the caption formats, the event-message flag and the track output, while the library's
 * extractor passes the caption formats on to MediaParser.
 */
public final class MediaParserChunkExtractor implements ChunkExtractor {
    public final int primaryTrackType;
    public final Format format;

    public MediaParserChunkExtractor(int primaryTrackType, Format format) {
        this.primaryTrackType = primaryTrackType;
        this.format = format;
    }

    public static ChunkExtractor a(int primaryTrackType, Format format, boolean enableEventMessageTrack,
            List closedCaptionFormats, TrackOutput trackOutput) {
        return new MediaParserChunkExtractor(primaryTrackType, format);
    }
}
