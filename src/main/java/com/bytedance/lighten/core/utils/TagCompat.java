/*
 * Lets several keyed values share a view's single tag slot by storing a private HashMap subclass
 * there. Writes add to that map when it is present, and may replace a foreign tag; reads return
 * the stored value, or a fallback when the view, the map or the key yields nothing.
 */
package com.bytedance.lighten.core.utils;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class TagCompat {

    /**
     * The fixed key "DraweeHolder" ties setTag and getTag to the same map entry.
     */
    public static void setTag(@Nullable View view, @Nullable Object obj) {
        TagCompat.putTag(view, "DraweeHolder", obj);
    }

    public static Object getTag(@Nullable View view) {
        return TagCompat.getTagValue(view, "DraweeHolder");
    }

    public static boolean putTag(@Nullable View view, String key, @Nullable Object obj) {
        return TagCompat.putTag(view, key, obj, true);
    }

    /**
     * Returns false only for a null view, or a foreign non-map tag when overwrite is false; in
     * that case the foreign tag is kept.
     */
    public static boolean putTag(@Nullable View view, String key, @Nullable Object obj, boolean overwrite) {
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag instanceof TagMap) {
                TagMap tagMap = (TagMap) viewTag;
                // An existing key is replaced, and putting null stores a null entry that
                // getTagValue treats as absent.
                tagMap.put(key, obj);
                return true;
            } else if (viewTag == null || overwrite) {
                // The new map holds only this key, so a foreign tag that was on the view is
                // discarded.
                view.setTag(new TagMap(key, obj));
                return true;
            }
        }
        return false;
    }

    public static Object getTagValue(@Nullable View view, String key) {
        return TagCompat.getTagValue(view, key, null);
    }

    public static Object getTagValue(@Nullable View view, String key, @Nullable Object obj) {
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag instanceof TagMap) {
                TagMap tagMap = (TagMap) viewTag;
                Object value = tagMap.get(key);
                // A stored null counts as missing, so the fallback obj is returned instead.
                if (value != null) {
                    return value;
                }
            }
        }
        return obj;
    }

    private static class TagMap extends HashMap<String, Object> {
        private TagMap(String key, Object value) {
            super();
            this.put(key, value);
        }
    }
}
