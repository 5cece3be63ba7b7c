/*
 * Gathers several single-method callbacks into one class, with each static INSTANCE_n fixing a
 * type code at construction. createExtractors(), fromBundle and transform switch on that code to
 * pick an extractor, a bundle-restored type or a value conversion. The chunk-extractor factory and
 * the Uri overload of createExtractors() ignore it and forward their arguments. Instances carry no
 * mutable state and can be shared freely.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.netease.nim.uikit.common.util.collection.CollectionUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import functions.Mapper;
import sqlite.Database;

import java.util.List;
import java.util.Map;

/** Shared implementation of several single-method callbacks; {@code type} selects the variant. */
public final class MultiTypeFactory implements Mapper, Bundleable.Creator, ExtractorsFactory,
        ChunkExtractor.Factory, CollectionUtil.ITransformer, com.netease.nimlib.q.e_2.a_2 {

    /**
     * Shared instances for type codes 0 through 9; the code decides which branch the switching
     * methods take.
     */
    public static final MultiTypeFactory INSTANCE_0 = new MultiTypeFactory(0);
    public static final MultiTypeFactory INSTANCE_1 = new MultiTypeFactory(1);
    public static final MultiTypeFactory INSTANCE_2 = new MultiTypeFactory(2);
    public static final MultiTypeFactory INSTANCE_3 = new MultiTypeFactory(3);
    public static final MultiTypeFactory INSTANCE_4 = new MultiTypeFactory(4);
    public static final MultiTypeFactory INSTANCE_5 = new MultiTypeFactory(5);
    public static final MultiTypeFactory INSTANCE_6 = new MultiTypeFactory(6);
    public static final MultiTypeFactory INSTANCE_7 = new MultiTypeFactory(7);
    public static final MultiTypeFactory INSTANCE_8 = new MultiTypeFactory(8);
    public static final MultiTypeFactory INSTANCE_9 = new MultiTypeFactory(9);

    /**
     * Consulted only by createExtractors(), fromBundle and transform.
     */
    public final int type;

    public MultiTypeFactory(int type) {
        this.type = type;
    }

    @Override // functions.Mapper
    public final Object apply(Object value) {
        Database database = (Database) value;
        return null;
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 4 returns FlvExtractor's array. Every other code, for example 0 or 9, returns
        // Ac4Extractor's.
        switch (this.type) {
            case 4:
                return FlvExtractor.a();
            default:
                return Ac4Extractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this factory, the uri and the map to a shared helper, so the type code still
        // reaches the no-argument overload through it.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventTrack,
            List formats, TrackOutput trackOutput) {
        // Passes all five arguments through unchanged and builds a new chunk extractor per call,
        // independent of type.
        return MediaParserChunkExtractor.a(trackType, format, enableEventTrack, formats, trackOutput);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Codes 1, 2 and 3 pick ClippingConfiguration, StarRating and AudioAttributes. Any other
        // code, such as 0 or 9, restores a DefaultTrackSelector.SelectionOverride.
        switch (this.type) {
            case 1:
                return MediaItem.ClippingConfiguration.a(bundle);
            case 2:
                return StarRating.b(bundle);
            case 3:
                return AudioAttributes.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
        }
    }

    @Override // com.netease.nim.uikit.common.util.collection.CollectionUtil.ITransformer
    public final Object transform(Object value) {
        // Type 8 turns any value into text, so INSTANCE_8.transform(42) gives "42" and a null
        // gives "null". Other codes require a MsgTypeEnum and return its getValue(), throwing
        // ClassCastException for anything else.
        switch (this.type) {
            case 8:
                return String.valueOf(value);
            default:
                return ((MsgTypeEnum) value).getValue();
        }
    }
}
