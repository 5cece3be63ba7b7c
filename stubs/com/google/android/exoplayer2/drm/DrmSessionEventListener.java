// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: DRM session events and their dispatcher.
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener {
    default void onDrmKeysLoaded() {
    }

    default void onDrmKeysRemoved() {
    }

    default void onDrmKeysRestored() {
    }

    /**
     * Calls each listener directly on the caller's thread, whereas ExoPlayer posts each call to
     * the listener's Handler.
     */
    final class EventDispatcher {
        public final CopyOnWriteArrayList<DrmSessionEventListener> listeners = new CopyOnWriteArrayList<>();

        public void drmKeysLoaded() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysLoaded();
        }

        public void drmKeysRemoved() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysRemoved();
        }

        public void drmKeysRestored() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysRestored();
        }
    }
}
