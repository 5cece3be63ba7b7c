/*
 * Bundles many small stateless callbacks into one class whose behavior is picked by a mode number.
 * Twelve shared instances cover modes 0 to 11. apply, fromBundle and transform switch on mode,
 * while the other interface methods ignore it and forward straight to a library or app helper.
 * Each caller must use the instance whose mode matches the method it calls, since a wrong mode
 * sends the input down another branch, where a cast may fail.
 */
package app.camera;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Consumer;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Map;

import callback.ProgressCallback;
import functions.Mapper;
import media.MediaItem;
import monitor.Tracker;
import upload.UploadRequest;

public final class TaggedDispatcher implements Mapper, Bundleable.Creator, Consumer, Id3Decoder.FramePredicate, ExtractorsFactory, NIMPopupMenu.MenuItemClickListener, com.netease.nimlib.q.e_2.a_2, ProgressCallback {
    /**
     * These instances hold modes 0 to 11. The constructor is public, so any other mode falls to
     * each switch's default branch.
     */
    public static final TaggedDispatcher MODE_ZERO = new TaggedDispatcher(0);
    public static final TaggedDispatcher MODE_ONE = new TaggedDispatcher(1);
    public static final TaggedDispatcher MODE_TWO = new TaggedDispatcher(2);
    public static final TaggedDispatcher MODE_THREE = new TaggedDispatcher(3);
    public static final TaggedDispatcher MODE_FOUR = new TaggedDispatcher(4);
    public static final TaggedDispatcher MODE_FIVE = new TaggedDispatcher(5);
    public static final TaggedDispatcher MODE_SIX = new TaggedDispatcher(6);
    public static final TaggedDispatcher MODE_SEVEN = new TaggedDispatcher(7);
    public static final TaggedDispatcher MODE_EIGHT = new TaggedDispatcher(8);
    public static final TaggedDispatcher MODE_NINE = new TaggedDispatcher(9);
    public static final TaggedDispatcher MODE_TEN = new TaggedDispatcher(10);
    public static final TaggedDispatcher MODE_ELEVEN = new TaggedDispatcher(11);
    public final int mode;

    public TaggedDispatcher(int mode) {
        this.mode = mode;
    }

    @Override // functions.Mapper
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts a Boolean and always maps it to null; a non-Boolean input throws
                // ClassCastException.
                Boolean value = (Boolean) input;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                return null;
            default:
                // Every other mode expects a MediaItem and returns its path.
                return ((MediaItem) input).getPath();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return TsExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this instance as the factory, together with the uri and the map.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Delegates the ID3 frame filter to Mp3Extractor with the version and the four id values
        // unchanged.
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Mode 2 restores a PercentageRating, mode 3 a Timeline.Period, and every other mode a
        // TrackSelectionParameters, each from the same bundle.
        switch (this.mode) {
            case 2:
                return PercentageRating.b(bundle);
            case 3:
                return Timeline.Period.a(bundle);
            default:
                return TrackSelectionParameters.a(bundle);
        }
    }

    /**
     * The input must be a DrmSessionEventListener.EventDispatcher, which is told that DRM keys
     * were restored.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRestored();
    }

    @Override // com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu.MenuItemClickListener
    public final void onItemClick(PopupMenuItem popupMenuItem) {
        // Forwards the chosen menu item to SessionHelper.clearHistory.
        SessionHelper.clearHistory(popupMenuItem);
    }

    @Override // callback.ProgressCallback
    public final void onProgress(Object request, long currentSize, long totalSize) {
        // The request must be an UploadRequest. Only the two sizes reach the debug log; neither
        // the request nor the tracker is used further.
        UploadRequest uploadRequest = (UploadRequest) request;
        Tracker tracker = Tracker.INSTANCE;
        Log.d("PutObject", TextUtil.builder("currentSize: ", currentSize, " totalSize: ").append(totalSize).toString());
    }

    @Override
    public final Object transform(Object input) {
        // Mode 9 converts the packet to a SessionMsgDeleteOption. Every other mode passes the
        // input to the other converter, which needs an r_2.
        switch (this.mode) {
            case 9:
                return SessionMsgDeleteOption.fromProperty((com.netease.nimlib.push.packet.b.c_2) input);
            default:
                return com.netease.nimlib.j.b_2.d((com.netease.nimlib.session.r_2) input);
        }
    }
}
