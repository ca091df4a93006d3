// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// argument checks.
package com.bytedance.lighten.loader.attr;

public class Checks {
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
