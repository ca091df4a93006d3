/*
 * Stand-in for TTNet's generic HTTP API (TTNet is not served): GET with query parameters, form POST
 * and byte-body POST against the base URL RetrofitUtils was given. The last argument of doGet and
 * doPost is the caller's request context (extra info or a progress listener). postMultiPart sends
 * the parts as one multipart POST.
 */
package com.bytedance.ttnet;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.Call;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    Call<String> doGet(boolean addCommonParams, int maxLength, String path, Map<String, String> query,
            List<Header> headers, Object extraInfo);

    Call<String> doPost(int maxLength, String path, Map<String, String> query, Map<String, String> fields,
            List<Header> headers, Object extraInfo);

    Call<String> postBody(int maxLength, String path, Map<String, String> query,
            com.bytedance.retrofit2.e.TypedByteArray body, List<Header> headers);

    Call<String> postMultiPart(int maxLength, String path, Map<String, String> query,
            Map<String, com.bytedance.retrofit2.e.TypedOutput> parts, List<Header> headers);
}
