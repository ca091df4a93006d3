/* Stand-in for the TTVideoEngine SDK (not served): gives the play-info URL for a video id. */
package com.ss.ttvideoengine;

import java.util.Map;

public interface DataSource {
    String apiForFetcher(Map<String, String> params, int apiVersion);
}
