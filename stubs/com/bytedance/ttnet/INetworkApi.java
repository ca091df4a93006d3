/*
 * Stand-in for TTNet's generic HTTP API (TTNet is not served): GET with query parameters, form POST
 * and byte-body POST against the base URL RetrofitUtils was given. The last argument of doGet and
 * doPost is the caller's request context (extra info or a progress listener). postMultiPart sends
 * the parts as one multipart POST.
 */
package com.bytedance.ttnet;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b_2;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    b_2<String> doGet(boolean addCommonParams, int maxLength, String path, Map<String, String> query,
            List<Header> headers, Object extraInfo);

    b_2<String> doPost(int maxLength, String path, Map<String, String> query, Map<String, String> fields,
            List<Header> headers, Object extraInfo);

    b_2<String> postBody(int maxLength, String path, Map<String, String> query,
            com.bytedance.retrofit2.e.e body, List<Header> headers);

    b_2<String> postMultiPart(int maxLength, String path, Map<String, String> query,
            Map<String, com.bytedance.retrofit2.e.h> parts, List<Header> headers);
}
