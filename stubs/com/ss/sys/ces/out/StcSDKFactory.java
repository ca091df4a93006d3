// Stand-in for the device-security SDK (not served): one SDK instance per app id, keeping the ids it is given.
package com.ss.sys.ces.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StcSDKFactory {
    private static final Map<Integer, Sdk> SDKS = new HashMap<>();

    private StcSDKFactory() {
    }

    public static synchronized ISdk getSDK(Context context, int aid, int region) {
        Sdk sdk = SDKS.get(aid);
        if (sdk == null) {
            sdk = new Sdk();
            SDKS.put(aid, sdk);
        }
        return sdk;
    }

    static final class Sdk implements ISdk {
        volatile String deviceId;
        volatile String installId;

        @Override
        public void setParams(String deviceId, String installId) {
            this.deviceId = deviceId;
            this.installId = installId;
        }
    }
}
