// Stand-in for the push SDK (com.bytedance.push, not served): the app's event reporter for the push SDK's events.
package com.bytedance.push.d;

import android.content.Context;

import org.json.JSONObject;

public interface d {
    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void i(String event, JSONObject params);
}
