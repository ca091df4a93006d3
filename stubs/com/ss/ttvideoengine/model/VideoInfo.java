/* Stand-in for the TTVideoEngine SDK (not served): one playable URL of a video, as the play API gives it (the preloader reports none here). */
package com.ss.ttvideoengine.model;

public class VideoInfo {
}
