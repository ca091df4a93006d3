// Stand-in for the Frankie hot-fix SDK (not served), for FrankieInitTask: init keeps the app's depend;
// once AppLog has a device id, loadRemotePatch asks the server (the host setting "ef.net.host", see HostMapping)
// for patches through the depend's POST, off the main thread. The Robust runtime stand-in applies no patch, so the
// answer is only counted and logged.
package com.bytedance.frankie;

import android.util.Log;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.ttnet.hostmap.HostMapping;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Frankie {
    private static final String TAG = "Frankie";
    private static final Frankie INSTANCE = new Frankie();

    private volatile FrankieDepend depend;

    private Frankie() {
    }

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public void init(FrankieDepend depend) {
        this.depend = depend;
    }

    /** Asks for patches; returns false when there is nothing to ask with (no init, no host setting). */
    public boolean loadRemotePatch() {
        final FrankieDepend d = depend;
        final String host = HostMapping.target();
        if (d == null || host == null || !d.isMainProcess()) {
            return false;
        }
        final String url = "http://" + host + "/api/plugin/config/v2/";
        new Thread(() -> {
            try {
                String body = d.executePost(-1, url, new byte[0], NetworkUtils.CompressType.NONE, "application/json");
                JSONObject json = body == null ? null : new JSONObject(body);
                JSONArray patches = json == null ? null : json.optJSONArray("patches");
                Log.i(TAG, "patches for " + d.getUpdateVersionCode() + ": " + (patches == null ? 0 : patches.length()));
            } catch (Exception e) {
                Log.w(TAG, "patch query failed: " + e);
            }
        }, "frankie-patch").start();
        return true;
    }
}
