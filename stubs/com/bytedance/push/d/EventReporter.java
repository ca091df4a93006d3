// Stand-in for the push SDK (com.bytedance.push, not served): the app's event reporter for the push SDK's events.
package com.bytedance.push.d;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter {
    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void reportEvent(String event, JSONObject params);
}
