/* Stand-in for the TTVideoEngine SDK (not served): maps definition names ("360p" …) to resolutions. */
package com.ss.ttvideoengine.utils;

import com.ss.ttvideoengine.Resolution;
import java.util.HashMap;
import java.util.Map;

public final class TTHelper {
    private TTHelper() {
    }

    public static Map<String, Resolution> defaultVideoResolutionMap() {
        Map<String, Resolution> map = new HashMap<>();
        for (Resolution r : Resolution.values()) {
            map.put(r.getDefinition(), r);
        }
        return map;
    }
}
