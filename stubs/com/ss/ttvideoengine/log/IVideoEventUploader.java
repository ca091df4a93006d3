/* Stand-in for the TTVideoEngine SDK (not served): receives the engine's play events for upload. */
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public interface IVideoEventUploader {
    void onUplaod(String event, JSONObject json);
}
