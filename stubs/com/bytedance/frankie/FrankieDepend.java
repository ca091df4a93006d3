// Stand-in for the Frankie hot-fix SDK (not served), for the app's HotfixRequestSender: what the SDK asks
// of the host app (versions, process, device id, and the POST that asks the server for patches).
package com.bytedance.frankie;

import android.app.Application;

import com.bytedance.common.utility.NetworkUtils;

import java.io.IOException;

public interface FrankieDepend {
    String getUpdateVersionCode();

    boolean isMainProcess();

    Application getApplication();

    String getDeviceId();

    String executePost(int maxLength, String url, byte[] content, NetworkUtils.CompressType compressType,
            String contentType) throws IOException;
}
