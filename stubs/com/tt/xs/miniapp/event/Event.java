/*
 * Collects key-values into one JSONObject per Builder, and builder ignores its appInfo argument; a
 * key put twice keeps the last value.
 */
package com.tt.xs.miniapp.event;

import com.tt.xs.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the mini-app SDK's (tt.xs) event builder: a named event of a mini-app with its
 * key-values, sent through the app's AppLog on flush.
 */
public final class Event {
    private Event() {
    }

    public static Builder builder(String name, AppInfoEntity appInfo) {
        return new Builder(name);
    }

    public static final class Builder {
        private final String name;
        private final JSONObject params = new JSONObject();

        Builder(String name) {
            this.name = name;
        }

        public Builder kv(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public Builder addKVJsonObject(JSONObject data) {
            if (data != null) {
                for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                    String key = it.next();
                    kv(key, data.opt(key));
                }
            }
            return this;
        }

        public void flush() {
            com.ss.android.common.b.AppLogNewUtils.onEventV3(name, params);
        }
    }
}
