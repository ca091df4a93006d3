// Stand-in for the Tailor heap-dump library (not served): dumps the heap through android.os.Debug.
package com.bytedance.tailor;

import java.io.IOException;

public final class Tailor {
    private Tailor() {
    }

    public static void dumpHprofData(String path, boolean shrink) throws IOException {
        android.os.Debug.dumpHprofData(path);
    }
}
