/* Stand-in for the TTVideoEngine SDK (not served): receives data-loader infos such as cache hits. */
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
