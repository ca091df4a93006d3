/* Stand-in for the VESDK (not served): reads a video file's length and size. */
package com.ss.android.vesdk;

import java.io.File;

public final class VEUtils {
    private VEUtils() {
    }

    /** Length (ms), width and height of a video. */
    public static class VEVideoFileInfo {
        public int duration;
        public int width;
        public int height;
    }

    /** The file's info, or null when it is no readable MP4. */
    public static VEVideoFileInfo uQ(String path) {
        if (path == null) {
            return null;
        }
        int[] info = VEMedia.readMp4(new File(path));
        if (info == null) {
            return null;
        }
        VEVideoFileInfo i = new VEVideoFileInfo();
        i.duration = info[0];
        i.width = info[1];
        i.height = info[2];
        return i;
    }
}
