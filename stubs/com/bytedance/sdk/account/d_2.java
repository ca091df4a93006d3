// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the network adapter the host gives the SDK
// (GET, form POST, file POST, and the SDK's error code for a failure).
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.h;
import com.ss.android.i;

import java.util.List;
import java.util.Map;

public interface d_2 {
    i a(int maxLength, String url, List<h> headers) throws Exception;

    i a(int maxLength, String url, Map<String, String> postParams, List<h> headers) throws Exception;

    i a(int maxLength, String url, Map<String, String> postParams, String paramName, String filePath,
            List<h> headers) throws Exception;

    int a(Context context, Throwable e);
}
