/* Stand-in for the TTVideoEngine SDK (not served): gives the preloader the play-info URL of a video id. */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;
import java.util.List;
import java.util.Map;

public interface PreloaderVidItemListener {
    String apiString(Map<String, String> params, String vid, int apiVersion);

    String authString(String vid, int apiVersion);

    void onUsingUrlInfos(List<VideoInfo> urlInfos);
}
