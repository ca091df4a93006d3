/* Stand-in for the TTVideoEngine SDK (not served): one playable URL of a video, as the play API gives it. */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoInfo {
    public final String mainUrl;
    public final Resolution resolution;

    public VideoInfo(String mainUrl, Resolution resolution) {
        this.mainUrl = mainUrl;
        this.resolution = resolution;
    }
}
