package impl;

import android.util.ArrayMap;

/** Tags attached to a capture request, read by key. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap<>());
    public final ArrayMap<String, Object> tags;

    public TagBundle(ArrayMap<String, Object> tags) {
        this.tags = tags;
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
