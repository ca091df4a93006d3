/* Stand-in for the effect platform SDK (not served): takes the app's tracker; the stand-in reports no events to it. */
package com.ss.android.ugc.effectmanager.common.tracker;

import android.content.Context;
import com.ss.android.ugc.effectmanager.common.listener.EventTracker;

public class EventTrackerWrapper {
    public EventTrackerWrapper(EventTracker tracker, Context context) {
    }
}
