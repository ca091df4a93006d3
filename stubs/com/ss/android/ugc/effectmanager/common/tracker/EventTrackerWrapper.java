/* Stand-in for the effect platform SDK (not served): forwards tracking events to the app's tracker, if it gave one. */
package com.ss.android.ugc.effectmanager.common.tracker;

import android.content.Context;
import com.ss.android.ugc.effectmanager.common.listener.EventTracker;
import org.json.JSONObject;

public class EventTrackerWrapper {
    private final EventTracker tracker;
    private final Context context;

    public EventTrackerWrapper(EventTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    public void onEvent(String event, JSONObject params) {
        if (tracker != null) {
            tracker.onEvent(event, params);
        }
    }
}
