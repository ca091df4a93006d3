/*
 * Sends blocking GET, form POST and multipart POST requests through INetworkApi and returns the
 * raw Response. Each request path splits the url with UrlSplitter.split into a base url, a path
 * and query entries, and turns legacy Header objects into retrofit headers. It then builds a Call
 * and runs execute on the calling thread. executeGet feeds doGetRequest, executePost feeds
 * doPostRequest, and postFile builds parts for postMultiPart. The two GET methods first offer
 * their arguments to PatchProxy.proxy, and when it reports support they return its result without
 * sending anything.
 */
package com.dallaren.android.account;

import android.util.Pair;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlSplitter;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.e.TypedOutput;
import com.bytedance.retrofit2.e.TypedString;
import com.bytedance.retrofit2.Response;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.ITTNetDepend.RequestHolder;
import com.bytedance.ttnet.ITTNetDepend.UploadProgressListener;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.http.legacy.a.BasicNameValuePair;
import com.ss.android.http.legacy.Header;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Static helpers that turn legacy header and form types into requests on INetworkApi. Each method
 * returns null instead of throwing when the url is empty, UrlSplitter.split gives no pair, or no api instance is
 * returned for the base url.
 */
public class AccountNetworkUtils {
    private static volatile int sdkVersion = -1;
    private static volatile boolean enabled = true;
    private static volatile boolean debugMode = false;
    /**
     * Read by executeGet and doGetRequest and passed to PatchProxy.proxy together with a
     * per-method index (75 and 76).
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountNetworkUtils() {
    }

    /**
     * Performs a GET with common params added, no response-header sink and no request context, by
     * delegating to doGetRequest.
     */
    public static Response executeGet(int maxLength, String url, List<Header> headers) throws Exception {
        // Robust hotfix hook
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(maxLength), url, headers}, null, changeQuickRedirect, true, 75);
        // A supported proxy result is cast to Response and returned as is, so no network call
        // happens on this path.
        if (result.isSupported) {
            return (Response) result.result;
        } else {
            // Argument order matters: the first true is unusedFlag, the second is addCommonParams
            // and the third is reservedFlag.
            return doGetRequest(maxLength, url, true, true, headers, null, true, null);
        }
    }

    /**
     * Returns null for an empty url, for a url UrlSplitter.split cannot split, or when no api
     * object comes back. Otherwise it executes the GET and, if responseHeaders is given, copies
     * selected response headers into it.
     */
    public static Response doGetRequest(int maxLength, String url, boolean unusedFlag, boolean addCommonParams, List<Header> headers,
            com.ss.android.http.legacy.a.HeaderGroup responseHeaders, boolean reservedFlag, UploadProgressListener requestContext) throws Exception {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Primitive arguments are boxed for the proxy's Object array, with each boolean sent as a
        // Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(maxLength), url,
                new Byte(unusedFlag ? (byte) 1 : (byte) 0), new Byte(addCommonParams ? (byte) 1 : (byte) 0), headers,
                responseHeaders, new Byte(reservedFlag ? (byte) 1 : (byte) 0), requestContext}, null, redirect, true, 76);
        if (result.isSupported) {
            return (Response) result.result;
        } else if (StringUtils.isEmpty(url)) {
            return null;
        } else {
            // Starts empty and is handed to UrlSplitter.split before the request. Whatever it holds afterwards
            // is sent as the query.
            LinkedHashMap queryMap = new LinkedHashMap();
            // split fills queryMap as a side effect and returns (base url, path). Both the pair
            // and the map feed the doGet call below.
            Pair pair = UrlSplitter.split(url, queryMap);
            if (pair == null) {
                return null;
            } else {
                String baseUrl = (String) pair.first;
                String path = (String) pair.second;
                // The api may be null here. That is only checked after the headers are built, so
                // conversion work happens even when null is then returned.
                INetworkApi api = RetrofitUtils.c(baseUrl, INetworkApi.class);
                List retrofitHeaders = new LinkedList();
                com.bytedance.retrofit2.b.Header responseHeader;
                // Null entries in the caller's list are skipped. A null or empty list yields an
                // empty header list, not a null one.
                if (headers != null && !headers.isEmpty()) {
                    Iterator headerIterator = headers.iterator();

                    while (headerIterator.hasNext()) {
                        Header header = (Header) headerIterator.next();
                        if (header != null) {
                            com.bytedance.retrofit2.b.Header retrofitHeader = new com.bytedance.retrofit2.b.Header(header.getName(), header.getValue());
                            retrofitHeaders.add(retrofitHeader);
                        }
                    }
                }

                Response response;
                if (api != null) {
                    // The split path and queryMap are used here instead of the full url, and
                    // maxLength and addCommonParams are passed through unchanged.
                    Call<String> call = api.doGet(addCommonParams, maxLength, path, queryMap, retrofitHeaders, requestContext);
                    response = call.execute();
                    // Without a sink, the response comes back without its headers being inspected.
                    if (responseHeaders == null) {
                        return response;
                    } else {
                        List receivedHeaders = response.headers();
                        if (receivedHeaders != null) {
                            if (!receivedHeaders.isEmpty()) {
                                Iterator receivedIterator = receivedHeaders.iterator();

                                // Only cache-related headers are passed back to the caller
                                while (receivedIterator.hasNext()) {
                                    responseHeader = (com.bytedance.retrofit2.b.Header) receivedIterator.next();
                                    String name = responseHeader.getName();
                                    // Names are matched case-insensitively, so "etag" also
                                    // matches, while headers such as Content-Type are dropped.
                                    // Matches are appended to the caller's group without clearing
                                    // what it already holds.
                                    if ("ETag".equalsIgnoreCase(name) || "Last-Modified".equalsIgnoreCase(name) || "Cache-Control".equalsIgnoreCase(name)) {
                                        responseHeaders.addHeader(new com.ss.android.http.legacy.a.BasicHeader(responseHeader.getName(), responseHeader.getValue()));
                                    }
                                }
                            }
                        }

                        // The response is returned whether or not any header was copied, including
                        // when the response has no headers.
                        return response;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    @Deprecated
    public static Response executePost(int maxLength, String url, List<BasicNameValuePair> params, List<Header> headers) throws Exception {
        // Same as doPostRequest with no request holder and no request context.
        return doPostRequest(maxLength, url, params, null, null, headers);
    }

    @Deprecated
    public static Response doPostRequest(int maxLength, String url, List<BasicNameValuePair> params, RequestHolder[] requestHolder, UploadProgressListener requestContext, List<Header> headers) throws Exception {
        if (StringUtils.isEmpty(url)) {
            return null;
        } else {
            LinkedHashMap queryMap = new LinkedHashMap();
            Pair pair = UrlSplitter.split(url, queryMap);
            if (pair == null) {
                return null;
            } else {
                String baseUrl = (String) pair.first;
                String path = (String) pair.second;
                INetworkApi api = RetrofitUtils.c(baseUrl, INetworkApi.class);
                LinkedList retrofitHeaders = new LinkedList();
                if (headers != null && headers.size() != 0) {
                    Iterator headerIterator = headers.iterator();

                    while (headerIterator.hasNext()) {
                        Header header = (Header) headerIterator.next();
                        if (header != null) {
                            com.bytedance.retrofit2.b.Header retrofitHeader = new com.bytedance.retrofit2.b.Header(header.getName(), header.getValue());
                            retrofitHeaders.add(retrofitHeader);
                        }
                    }
                }

                LinkedHashMap formFields = new LinkedHashMap();
                if (params != null && !params.isEmpty()) {
                    Iterator paramIterator = params.iterator();

                    while (paramIterator.hasNext()) {
                        BasicNameValuePair param = (BasicNameValuePair) paramIterator.next();
                        // A LinkedHashMap keeps the first position of a name but the last value:
                        // params a=1, b=2, a=3 give {a=3, b=2}.
                        formFields.put(param.getName(), param.getValue());
                    }
                }

                // This runs after the caller's fields are inserted, so the map it receives already
                // holds them.
                com.bytedance.frameworks.baselib.network.http.CommonParams.putCommonParams(formFields, true);
                if (api != null) {
                    // The Call is built before the holder is assigned, and the holder is set
                    // before execute blocks, so the caller's array is filled before the request
                    // runs.
                    Call call = api.doPost(maxLength, path, queryMap, formFields, retrofitHeaders, requestContext);
                    // Hand an empty holder back to the caller
                    if (requestHolder != null && requestHolder.length > 0) {
                        requestHolder[0] = new RequestHolder() {
                        };
                    }

                    Response response = call.execute();
                    String body = (String) response.body();
                    return response;
                } else {
                    return null;
                }
            }
        }
    }

    @Deprecated
    public static Response<String> postFile(int maxLength, String url, String fileField, String filePath, Map<String, String> fields, RequestHolder[] requestHolder, List<Header> headers) throws Exception {
        if (StringUtils.isEmpty(url)) {
            return null;
        } else {
            Map parts = new LinkedHashMap();
            if (fields != null && !fields.isEmpty()) {
                Iterator fieldIterator = fields.entrySet().iterator();

                while (fieldIterator.hasNext()) {
                    Entry field = (Entry) fieldIterator.next();
                    parts.put(field.getKey(), new TypedString((String) field.getValue()));
                }
            }

            parts.put(fileField, new com.bytedance.retrofit2.e.TypedFile(null, new File(filePath)));
            // Headers are passed as an array, because postMultiPart takes them as varargs.
            return postMultiPart(maxLength, url, parts, requestHolder, headers.toArray(new Header[0]));
        }
    }

    @Deprecated
    public static Response<String> postMultiPart(int maxLength, String url, Map<String, TypedOutput> parts, RequestHolder[] requestHolder, Header... headers) throws Exception {
        if (StringUtils.isEmpty(url)) {
            return null;
        } else {
            LinkedHashMap queryMap = new LinkedHashMap();
            Pair pair = UrlSplitter.split(url, queryMap);
            if (pair == null) {
                return null;
            } else {
                String baseUrl = (String) pair.first;
                String path = (String) pair.second;
                INetworkApi api = RetrofitUtils.c(baseUrl, INetworkApi.class);
                LinkedList retrofitHeaders = new LinkedList();
                if (headers != null && headers.length != 0) {
                    // Converts every array element in order. Unlike the list-based methods, this
                    // loop has no null check.
                    for (int index = 0; index < headers.length; ++index) {
                        Header header = headers[index];
                        com.bytedance.retrofit2.b.Header retrofitHeader = new com.bytedance.retrofit2.b.Header(header.getName(), header.getValue());
                        retrofitHeaders.add(retrofitHeader);
                    }
                }

                // Common params are collected into a fresh map first, then each value is cast to
                // String and wrapped as a TypedString part.
                LinkedHashMap commonParams = new LinkedHashMap();
                com.bytedance.frameworks.baselib.network.http.CommonParams.putCommonParams(commonParams, true);
                if (!commonParams.isEmpty()) {
                    Iterator paramIterator = commonParams.entrySet().iterator();

                    while (paramIterator.hasNext()) {
                        Entry param = (Entry) paramIterator.next();
                        if (param != null) {
                            ((Map) parts).put(param.getKey(), new TypedString((String) param.getValue()));
                        }
                    }
                }

                if (api != null) {
                    // Unlike doGet and doPost, this call takes no request context argument.
                    Call call = api.postMultiPart(maxLength, path, queryMap, parts, retrofitHeaders);
                    // Hand an empty holder back to the caller
                    if (requestHolder != null && requestHolder.length > 0) {
                        requestHolder[0] = new RequestHolder() {
                        };
                    }

                    // Failures from execute propagate to the caller, since the method declares
                    // throws Exception.
                    Response response = call.execute();
                    return response;
                } else {
                    return null;
                }
            }
        }
    }

}
