/* Stand-in for the effect platform SDK (not served): an app-supplied check of model availability by tag name. */
package com.ss.android.ugc.effectmanager;

public final class CustomModelChecker {
    /** The app's check. */
    public interface Checker {
        boolean isModelAvailable(String tagName);
    }

    private static volatile Checker checker;

    private CustomModelChecker() {
    }

    public static boolean hasChecker() {
        return checker != null;
    }

    public static boolean isModelAvailable(String tagName) {
        Checker c = checker;
        return c != null && c.isModelAvailable(tagName);
    }
}
