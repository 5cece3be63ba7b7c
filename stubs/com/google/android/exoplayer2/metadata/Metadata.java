// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: metadata found in a stream.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
