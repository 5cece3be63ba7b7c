/*
 * Gathers several single-method callbacks into one class, each static INSTANCE_n holding a fixed
 * type code. createExtractors() and fromBundle branch on that code. The remaining methods are
 * fixed one-liners: they map a Database, fire a seek event on a listener, log upload progress,
 * release a DRM reference or defer a write check to a helper. No field changes after construction,
 * so instances may be shared across callers.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.ListenerSet;

import functions.Mapper;
import progress.ProgressListener;
import runtime.StringBuilders;
import sqlite.Database;
import upload.UploadRequest;
import upload.UploadManager;

import java.util.Map;

/** Shared implementation of several single-method callbacks; {@code type} selects the variant. */
public final class MultiTypeListener implements Mapper, ListenerSet.Event, Bundleable.Creator,
        DrmSessionManager.DrmSessionReference, ExtractorsFactory, com.netease.nimlib.k.b.a_2.a_3, ProgressListener {

    /**
     * Shared instances for type codes 0 through 9.
     */
    public static final MultiTypeListener INSTANCE_0 = new MultiTypeListener(0);
    public static final MultiTypeListener INSTANCE_1 = new MultiTypeListener(1);
    public static final MultiTypeListener INSTANCE_2 = new MultiTypeListener(2);
    public static final MultiTypeListener INSTANCE_3 = new MultiTypeListener(3);
    public static final MultiTypeListener INSTANCE_4 = new MultiTypeListener(4);
    public static final MultiTypeListener INSTANCE_5 = new MultiTypeListener(5);
    public static final MultiTypeListener INSTANCE_6 = new MultiTypeListener(6);
    public static final MultiTypeListener INSTANCE_7 = new MultiTypeListener(7);
    public static final MultiTypeListener INSTANCE_8 = new MultiTypeListener(8);
    public static final MultiTypeListener INSTANCE_9 = new MultiTypeListener(9);

    /**
     * Read only by createExtractors() and fromBundle.
     */
    public final int type;

    public MultiTypeListener(int type) {
        this.type = type;
    }

    @Override // functions.Mapper
    public final Object apply(Object value) {
        // Maps a Database to the result of its inspect(). A non-Database argument throws
        // ClassCastException.
        return ((Database) value).inspect();
    }

    @Override // com.netease.nimlib.k.b.a_2.a_3
    public final boolean checkValidBeforeWrite() {
        return com.netease.nimlib.k.b_2.f();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 5 yields FragmentedMp4Extractor's array. Every other code yields WavExtractor's.
        switch (this.type) {
            case 5:
                return FragmentedMp4Extractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates with this factory, uri and map to a shared helper.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 2 constructs a PlaybackException directly from the bundle, and code 3 restores a
        // Timeline.Window. Any other code restores a TrackGroup.
        switch (this.type) {
            case 2:
                return new PlaybackException(bundle);
            case 3:
                return Timeline.Window.a(bundle);
            default:
                return TrackGroup.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.EventListener) listener).onSeekProcessed();
    }

    @Override // progress.ProgressListener
    public final void onProgress(Object request, long current, long total) {
        // The request must be an UploadRequest, or this cast throws ClassCastException before
        // anything is logged.
        UploadRequest uploadRequest = (UploadRequest) request;
        UploadManager manager = UploadManager.INSTANCE;
        // Writes one debug line under tag PutObject. For example, current 512 and total 2048
        // produce "currentSize: 512 totalSize: 2048".
        Log.d("PutObject", StringBuilders.concat("currentSize: ", current, " totalSize: ").append(total).toString());
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
        com.google.android.exoplayer2.drm.i_2.a();
    }
}
