/* Stand-in for the VESDK media library (not served): hands out camera texture names (no GL context: nothing is drawn). */
package com.ss.android.medialib.gl;

import java.util.HashSet;
import java.util.Set;

public final class DanceTrackReporter {
    private static int next = 1;
    private static final Set<Integer> live = new HashSet<>();

    private DanceTrackReporter() {
    }

    /** A new texture name, never 0. */
    public static synchronized int createTexture() {
        int id = next++;
        live.add(id);
        return id;
    }

    public static synchronized void deleteTexture(int id) {
        live.remove(id);
    }
}
