// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value that can be written to and read back from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
