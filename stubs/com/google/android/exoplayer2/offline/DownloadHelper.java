// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: prepares downloads.
package com.google.android.exoplayer2.offline;

public final class DownloadHelper {
    /** Track selections became invalid: a download helper has nothing cached to drop. */
    public static void d() {
    }
}
