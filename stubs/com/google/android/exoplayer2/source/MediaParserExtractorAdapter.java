// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: an extractor backed by the platform's MediaParser.
package com.google.android.exoplayer2.source;

public final class MediaParserExtractorAdapter implements ProgressiveMediaExtractor {
}
