// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a timeline and its parts restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class Timeline implements Bundleable {
    public final Bundle bundle;

    public Timeline(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Keeps the Bundle whole, whereas ExoPlayer rebuilds the windows and periods from it.
     */
    public static Timeline a(Bundle bundle) {
        return new Timeline(bundle);
    }

    public static class Period implements Bundleable {
        public final Bundle bundle;

        public Period(Bundle bundle) {
            this.bundle = bundle;
        }

        public static Period a(Bundle bundle) {
            return new Period(bundle);
        }
    }

    public static class Window implements Bundleable {
        public final Bundle bundle;

        public Window(Bundle bundle) {
            this.bundle = bundle;
        }

        public static Window a(Bundle bundle) {
            return new Window(bundle);
        }
    }
}
