/*
 * Gathers several unrelated single-method callbacks into one class, so a single object can be
 * passed as any of them. Each static INSTANCE_n carries a fixed type code, and only
 * createExtractors() and fromBundle switch on it to choose a branch. Every other method behaves
 * the same whatever the code, whether it pads a view for window insets, forwards a log line or
 * casts its argument and calls one method on it. Instances hold no mutable state, so the shared
 * singletons can be reused from any caller.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.util.Consumer;
import com.netease.yunxin.nos.sdk.NosComponent;
import com.zentanex.social.bean.Startbean;
import com.zentanex.social.common.components.BaseSplashActivity;
import com.zentanex.social.view.Startview;

import content.ContentFragment;
import functions.Mapper;
import insets.InsetsListener;
import insets.WindowInsetsInfo;
import kotlin.jvm.internal.Intrinsics;
import screen.ScreenMetrics;
import sqlite.Database;

import java.util.Map;

/** Shared implementation of several single-method callbacks; {@code type} selects the variant. */
public final class MultiTypeCallback implements Mapper, Bundleable.Creator, Consumer, ExtractorsFactory,
        ProgressiveMediaExtractor.Factory, NosComponent.LogCallback, Startview, InsetsListener {

    /**
     * One shared instance per type code, 0 through 12. A caller picks the instance whose code
     * selects the branch it needs in createExtractors() or fromBundle.
     */
    public static final MultiTypeCallback INSTANCE_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback INSTANCE_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback INSTANCE_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback INSTANCE_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback INSTANCE_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback INSTANCE_5 = new MultiTypeCallback(5);
    public static final MultiTypeCallback INSTANCE_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback INSTANCE_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback INSTANCE_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback INSTANCE_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback INSTANCE_10 = new MultiTypeCallback(10);
    public static final MultiTypeCallback INSTANCE_11 = new MultiTypeCallback(11);
    public static final MultiTypeCallback INSTANCE_12 = new MultiTypeCallback(12);

    /**
     * Read only by createExtractors() and fromBundle. For all other methods every instance acts
     * alike.
     */
    public final int type;

    public MultiTypeCallback(int type) {
        this.type = type;
    }

    @Override // insets.InsetsListener
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo windowInsets) {
        int fragmentIndex = ContentFragment.index;
        // Fails with an exception on a null view before any padding is touched.
        Intrinsics.checkNotNullParameter(view, "v");
        // Sets only the top padding and overwrites left, right and bottom with 0. The top is the
        // top inset from getInsets(7) plus ScreenMetrics.topOffset; for example an inset top of 24
        // and an offset of 56 give 80.
        view.setPadding(0, windowInsets.getInsets(7).top + ScreenMetrics.topOffset, 0, 0);
        // Returns the same insets object it received, unmodified.
        return windowInsets;
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object value) {
        ((DrmSessionEventListener.EventDispatcher) value).drmKeysRemoved();
    }

    @Override // functions.Mapper
    public final Object apply(Object value) {
        // Maps a Database to the result of its describe(). Any other argument type throws
        // ClassCastException.
        return ((Database) value).describe();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 5 returns MatroskaExtractor's array. Every other code, 0 and 12 included, falls
        // through to AdtsExtractor.
        switch (this.type) {
            case 5:
                return MatroskaExtractor.a();
            default:
                return AdtsExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri-aware overload passes this factory together with uri and map to a shared helper.
        // Which extractors come back still depends on this instance's type through the no-argument
        // overload it can reach.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Builds a fresh adapter on every call, whatever the type code.
        return new MediaParserExtractorAdapter();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Codes 1, 2, 3 and 8 each restore their own class from the bundle. Any other code, for
        // example 0 or 12, restores TrackSelectionOverrides.
        switch (this.type) {
            case 1:
                return DeviceInfo.a(bundle);
            case 2:
                return MediaItem.LiveConfiguration.a(bundle);
            case 3:
                return ThumbRating.b(bundle);
            case 8:
                return Cue.a(bundle);
            default:
                return TrackSelectionOverrides.a(bundle);
        }
    }

    @Override // com.netease.yunxin.nos.sdk.NosComponent.LogCallback
    public final void log(int level, String tag, String message) {
        // Forwards level, tag and message unchanged and adds no filtering of its own.
        com.netease.nrtc.c_2.c(level, tag, message);
    }

    @Override // Startview
    public final void loadData(Startbean startbean) {
        boolean splashShown = BaseSplashActivity.splashShown;
    }
}
