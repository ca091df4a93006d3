// Stand-in for the device register SDK (not served): DeviceRegisterManager, listeners told when the ids are loaded or made.
package com.ss.android.deviceregister;

import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceRegisterManager {
    public interface OnDeviceConfigUpdateListener {
        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);

        void onDeviceRegistrationInfoChanged(String did, String iid);
    }

    private static final CopyOnWriteArrayList<OnDeviceConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static void addOnDeviceConfigUpdateListener(OnDeviceConfigUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Called by AppLog once the ids were read (true) or newly made (false). */
    public static void notifyLoaded(boolean loadedLocally) {
        for (OnDeviceConfigUpdateListener l : listeners) {
            l.onDidLoadLocally(loadedLocally);
        }
    }

    /** Called by AppLog when the ids are known. */
    public static void notifyRegistered(String did, String iid) {
        for (OnDeviceConfigUpdateListener l : listeners) {
            l.onDeviceRegistrationInfoChanged(did, iid);
            l.onRemoteConfigUpdate(true, false);
        }
    }
}
