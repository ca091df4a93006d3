/*
 * Stand-in for TTNet's depend interface (TTNet is not served), for the app's
 * TTNetDepend: the context, ids, dispatch hosts, monitor log hooks and the multi-process
 * preferences the SDK reads. The SDK's classes of its package c (request holder, upload progress
 * listener, request info) stand here as nested types, since a class and a package named c could not
 * both stand in Java sources.
 */
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public interface ITTNetDepend {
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
    class RequestHolder {
    }

    /** The upload progress listener (the stand-ins report no progress). */
    interface UploadProgressListener {
    }

    /** The timing info handed to the common-params provider's request hooks. */
    class RequestInfo {
    }
}
