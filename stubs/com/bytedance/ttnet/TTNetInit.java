/*
 * Stand-in for TTNet's initializer (TTNet is not served), for ExTTNetHandler: it keeps the
 * depend the app gives it and installs the app's common-params provider on
 * the baselib hub, so every request of the TTNet stand-ins carries the common parameters. There is
 * no Cronet kernel here: forceInitCronetKernel only records the request.
 */
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.CommonParams;

public final class TTNetInit {
    private static volatile ITTNetDepend depend;
    private static volatile boolean cronetKernel;

    private TTNetInit() {
    }

    public static void setTTNetDepend(ITTNetDepend ttNetDepend) {
        depend = ttNetDepend;
    }

    public static void tryInitTTNet(Context context, Application application, CommonParams.Provider<?> commonParamsProvider,
            Object listener, Object extra, boolean mainProcess) {
        CommonParams.setCommonParamsProvider(commonParamsProvider);
    }

    public static void forceInitCronetKernel() {
        cronetKernel = true;
    }
}
