// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the network adapter the host gives the SDK
// (GET, form POST, file POST, and the SDK's error code for a failure).
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.NetworkHeader;
import com.ss.android.NetworkResponse;

import java.util.List;
import java.util.Map;

public interface NetworkAdapter {
    NetworkResponse executeGet(int maxLength, String url, List<NetworkHeader> headers) throws Exception;

    NetworkResponse executePost(int maxLength, String url, Map<String, String> postParams, List<NetworkHeader> headers) throws Exception;

    NetworkResponse postFile(int maxLength, String url, Map<String, String> postParams, String paramName, String filePath,
            List<NetworkHeader> headers) throws Exception;

    int getErrorCode(Context context, Throwable e);
}
