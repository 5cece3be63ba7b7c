/*
 * Gathers several single-method callbacks into one class, each static INSTANCE_n holding a fixed
 * type code that only fromBundle and transform switch on. The insets listener pads a view's top by
 * the top inset alone. The context handler opens a chat for the given value, and the Mapper reads
 * a Query's statement. Extractor creation goes to shared helpers regardless of code. Instances
 * have no mutable state.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.netease.nim.demo.Nim;

import actions.ContextHandler;
import functions.Mapper;
import insets.InsetsListener;
import insets.WindowInsetsInfo;
import main.MainFragment;
import kotlin.jvm.internal.Intrinsics;
import sqlite.Query;

import java.util.Map;

/** Shared implementation of several single-method callbacks; {@code type} selects the variant. */
public final class MultiTypeProvider implements Mapper, Bundleable.Creator, ExtractorsFactory,
        ContextHandler, com.netease.nimlib.q.e_2.a_2, InsetsListener {

    /**
     * Shared instances for type codes 0 through 9.
     */
    public static final MultiTypeProvider INSTANCE_0 = new MultiTypeProvider(0);
    public static final MultiTypeProvider INSTANCE_1 = new MultiTypeProvider(1);
    public static final MultiTypeProvider INSTANCE_2 = new MultiTypeProvider(2);
    public static final MultiTypeProvider INSTANCE_3 = new MultiTypeProvider(3);
    public static final MultiTypeProvider INSTANCE_4 = new MultiTypeProvider(4);
    public static final MultiTypeProvider INSTANCE_5 = new MultiTypeProvider(5);
    public static final MultiTypeProvider INSTANCE_6 = new MultiTypeProvider(6);
    public static final MultiTypeProvider INSTANCE_7 = new MultiTypeProvider(7);
    public static final MultiTypeProvider INSTANCE_8 = new MultiTypeProvider(8);
    public static final MultiTypeProvider INSTANCE_9 = new MultiTypeProvider(9);

    /**
     * Consulted only by fromBundle and transform.
     */
    public final int type;

    public MultiTypeProvider(int type) {
        this.type = type;
    }

    @Override // insets.InsetsListener
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo windowInsets) {
        int fragmentIndex = MainFragment.index;
        // Throws on a null view before the padding changes.
        Intrinsics.checkNotNullParameter(view, "v");
        // Unlike MultiTypeCallback, adds no extra offset: an inset top of 24 gives a top padding
        // of 24. Left, right and bottom are reset to 0.
        view.setPadding(0, windowInsets.getInsets(7).top, 0, 0);
        return windowInsets;
    }

    @Override // actions.ContextHandler
    public final void handle(Context context, String value) {
        // Passes the context and value unchanged to Nim.startChat.
        Nim.startChat(context, value);
    }

    @Override // functions.Mapper
    public final Object apply(Object value) {
        // Maps a Query to its getStatement(). Any other type throws ClassCastException.
        return ((Query) value).getStatement();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Returns the shared helper's default array, the same for every type code.
        return com.google.android.exoplayer2.extractor.b_2.b();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Codes 1, 2 and 3 restore Format, Player.Commands and TracksInfo.TrackGroupInfo. Any
        // other code restores an AdPlaybackState.
        switch (this.type) {
            case 1:
                return Format.a(bundle);
            case 2:
                return Player.Commands.a(bundle);
            case 3:
                return TracksInfo.TrackGroupInfo.a(bundle);
            default:
                return AdPlaybackState.a(bundle);
        }
    }

    @Override // com.netease.nimlib.q.e_2.a_2
    public final Object transform(Object value) {
        // Type 7 casts the value to the packet class and converts it through a helper. Every other
        // code returns String.valueOf(value), so null becomes "null".
        switch (this.type) {
            case 7:
                return com.netease.nimlib.o.d_2.a((com.netease.nimlib.push.packet.b.c_2) value);
            default:
                return String.valueOf(value);
        }
    }
}
