// Stand-in for the common utility SDK (not served), obfuscated name `l`: thread helpers.
// xQ() tells whether the caller runs on the main thread.
package com.bytedance.common.utility;

import android.os.Looper;

public class l {
    public static boolean xQ() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
