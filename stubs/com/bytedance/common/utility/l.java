// Stand-in for the ByteDance common utility library's UIUtils (not served), under the obfuscated name the
// code uses: only the members the callers use.
package com.bytedance.common.utility;

import android.view.View;

public final class l {
    private l() {
    }

    /** Sets a view's visibility when it differs (null-safe). */
    public static void b(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }
}
