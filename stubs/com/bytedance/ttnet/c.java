/*
 * Stand-in for TTNet's depend interface (obfuscated name c; TTNet is not served), for the app's
 * TTNetDepend: the context, ids, dispatch hosts, monitor log hooks and the multi-process
 * preferences the SDK reads. The SDK's package of the same name (request holder d, upload progress
 * listener e, request info b) stands here as nested types, since a class and a package cannot share
 * the name in Java sources.
 */
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public interface c {
    Context getContext();

    String[] ZY();

    int getAppId();

    String ZT();

    boolean ZX();

    String ZZ();

    void d(Context context, JSONObject json);

    void e(Context context, Map<String, ?> params);

    ArrayList<String> aaa();

    void a(Context context, String logType, String extra, JSONObject json);

    Map<String, String> aab();

    void monitorLogSend(String logType, JSONObject json);

    int g(Context context, String key, int defaultValue);

    String r(Context context, String key, String defaultValue);

    void onColdStartFinish();

    /** The request holder a post fills in so the caller can refer to it. */
    class d {
    }

    /** The upload progress listener (the stand-ins report no progress). */
    interface e {
    }

    /** The timing info handed to the common-params provider's request hooks. */
    class b {
    }
}
