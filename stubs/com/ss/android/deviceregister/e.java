// Stand-in for the device register SDK (not served): the same listener registration as f under its other name.
package com.ss.android.deviceregister;

public class e {
    public static void addOnDeviceConfigUpdateListener(f.a listener) {
        f.addOnDeviceConfigUpdateListener(listener);
    }
}
