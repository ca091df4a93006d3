/* Stand-in for the TTVideoEngine SDK (not served): the video definitions the player can switch between. */
package com.ss.ttvideoengine;

public enum Resolution {
    Standard("360p", 640, 360),
    High("480p", 854, 480),
    SuperHigh("720p", 1280, 720),
    ExtremelyHigh("1080p", 1920, 1080);

    private final String definition;
    private final int width;
    private final int height;

    Resolution(String definition, int width, int height) {
        this.definition = definition;
        this.width = width;
        this.height = height;
    }

    /** The definition name the settings use ("360p" … "1080p"). */
    public String getDefinition() {
        return definition;
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }

}
