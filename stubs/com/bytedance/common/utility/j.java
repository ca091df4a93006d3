// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): status bar helper.
package com.bytedance.common.utility;

import android.content.Context;

public final class j {
    private j() {
    }

    public static int getStatusBarHeight(Context context) {
        return l.getStatusBarHeight(context);
    }
}
