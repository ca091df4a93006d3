// Stand-in for the account SDK (not served): the device-security SDK hook the host gives the SDK.
package com.ss.android.account.c;

import android.content.Context;

public interface DeviceSdkHook {
    boolean init(Context context);
}
