/* Stand-in for the TTVideoEngine SDK (not served): hands each finished playback's event to the uploader. */
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private volatile IVideoEventUploader uploader;

    public void setUploader(IVideoEventUploader uploader) {
        this.uploader = uploader;
    }

    /** Called by the engine when a playback ends (stop or release after playing). */
    public void addEvent(JSONObject event) {
        IVideoEventUploader u = uploader;
        if (u != null) {
            u.onUplaod("video_playq", event);
        }
    }
}
