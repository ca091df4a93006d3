// Stand-in for the push SDK's intent helper (com.ss.android.push, not served), used by
// DeepLinkActivity: reads an extra of a notification's intent, with a default when it is missing or unreadable.
package com.ss.android.push;

import android.content.Intent;

public final class IntentHelper {
    private IntentHelper() {
    }

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long getLongExtra(Intent intent, String name, long defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getLongExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
