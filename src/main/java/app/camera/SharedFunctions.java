/*
 * Bundles several small stateless callbacks for media, database and messaging code into one class,
 * with a type code that picks the behaviour. Each public constant is one preconfigured instance,
 * and the interface method a caller invokes, together with the type, decides what happens. Only
 * apply, createExtractors and fromBundle read type; accept, onTrackSelectionsInvalidated and
 * transform act the same for every instance.
 */
package app.camera;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Consumer;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

import functions.Mapper;
import sqlite.SqlDatabase;

import java.util.List;
import java.util.Map;

public final class SharedFunctions implements Mapper, Bundleable.Creator, Consumer, ExtractorsFactory,
        TrackSelector.InvalidationListener, com.netease.nimlib.q.e_2.a_2 {
    public static final SharedFunctions CAPTURE_LIST_MAPPER = new SharedFunctions(0);
    public static final SharedFunctions DATABASE_INFO_MAPPER = new SharedFunctions(1);
    public static final SharedFunctions PLAYBACK_EXCEPTION_CREATOR = new SharedFunctions(2);
    public static final SharedFunctions MEDIA_METADATA_CREATOR = new SharedFunctions(3);
    public static final SharedFunctions TIMELINE_CREATOR = new SharedFunctions(4);
    public static final SharedFunctions TRACK_OVERRIDE_CREATOR = new SharedFunctions(5);
    public static final SharedFunctions MP3_EXTRACTORS = new SharedFunctions(6);
    public static final SharedFunctions PS_EXTRACTORS = new SharedFunctions(7);
    public static final SharedFunctions DRM_KEYS_LOADED = new SharedFunctions(8);
    public static final SharedFunctions TRACK_SELECTIONS_INVALIDATED = new SharedFunctions(9);
    public static final SharedFunctions DELETE_SELF_OPTION_TRANSFORM = new SharedFunctions(10);
    public final int type;

    public SharedFunctions(int type) {
        this.type = type;
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override // Mapper
    public Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                // Type 0 ignores the list, reads ImageCapture.DEFAULT_CONFIG, which initializes
                // ImageCapture on first use, and returns null.
                List list = (List) obj;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                return null;
            }
            default:
                // Every other type treats the input as a database and returns its readState
                // result.
                return ((SqlDatabase) obj).readState();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.type) {
            // Type 6 yields the MP3 extractors; every other type yields the PS extractors.
            case 6:
                return Mp3Extractor.a();
            default:
                return PsExtractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The variant taking a Uri and a Map delegates to a static helper, passing this factory as
        // the first argument.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            // Types 2 to 4 restore an ExoPlaybackException, a MediaMetadata or a Timeline; any
            // other type restores a track selection override.
            case 2:
                return ExoPlaybackException.a(bundle);
            case 3:
                return MediaMetadata.a(bundle);
            case 4:
                return Timeline.a(bundle);
            default:
                return TrackSelectionOverrides.TrackSelectionOverride.a(bundle);
        }
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public Object transform(Object obj) {
        // Wraps the packet object in a new MsgDeleteSelfOption.
        return new MsgDeleteSelfOption((com.netease.nimlib.push.packet.b.c_2) obj);
    }
}
