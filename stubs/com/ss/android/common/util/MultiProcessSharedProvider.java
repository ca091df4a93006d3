/*
 * Stand-in for the multi-process preferences provider (com.ss.android.common.util, not served),
 * for the app's TTNetDepend: eR gives an editor (aa int, z long, h float, N boolean,
 * cw string, commit), eS a reader; both work on one SharedPreferences file of the app.
 */
package com.ss.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiProcessSharedProvider {
    static final String PREFS = "multi_process_config";

    private MultiProcessSharedProvider() {
    }

    public static b eR(Context context) {
        return new b(prefs(context).edit());
    }

    public static a_2 eS(Context context) {
        return new a_2(prefs(context));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The reader. */
    public static final class a_2 {
        private final SharedPreferences prefs;

        a_2(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }

    /** The editor. */
    public static final class b {
        private final SharedPreferences.Editor editor;

        b(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public b aa(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public b z(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public b h(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public b N(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public b cw(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void commit() {
            editor.commit();
        }
    }
}
