package impl;

import android.util.ArrayMap;

/** A TagBundle whose map the creator keeps and may still change. */
public class MutableTagBundle extends TagBundle {
    public MutableTagBundle(ArrayMap<String, Object> tags) {
        super(tags);
    }
}
