/* Stand-in for the TT uploader SDK (not served): collects the uploaders' log events until the app pops them. */
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();

    synchronized void addEvent(JSONObject event) {
        events.put(event);
    }

    /** The events so far, or null when there are none; the list starts empty again. */
    public synchronized JSONArray popAllEvents() {
        if (events.length() == 0) {
            return null;
        }
        JSONArray out = events;
        events = new JSONArray();
        return out;
    }
}
