/* Stand-in for the effect platform SDK (not served): model names and their tag names (the name up to the first "_v", the version suffix). */
package com.ss.android.ugc.effectmanager.common;

public final class ModelNameUtil {
    private ModelNameUtil() {
    }

    public static String toTagName(String modelName) {
        if (modelName == null) {
            return "";
        }
        int v = modelName.indexOf("_v");
        return v > 0 ? modelName.substring(0, v) : modelName;
    }
}
