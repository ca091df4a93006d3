/*
 * Connects the NetworkProtocol calls to an asynchronous HTTP client and a file downloader, and
 * reports every outcome as a map passed to the caller's ExecutionResult. request, send and
 * postMultiPart turn NetworkParam headers and bodies into ITTNetApi calls and enqueue them.
 * request reports through handleSuccess/handleFailure, while send and postMultiPart report through
 * sendResponse/sendFailure, which end in handleRes. downloadFile and getFilePath keep paths inside
 * the app's files directory by checking them with isInsideFilesDir. Every result map carries
 * "code": 0 for success, -1 otherwise.
 */
package com.valneren.flutter.defaultnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.valneren.flutter.commonprotocol.ExecutionResult;
import com.valneren.flutter.networkprotocol.NetworkParam;
import com.valneren.flutter.networkprotocol.NetworkProtocol;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.c.QueryMap;
import com.bytedance.retrofit2.c.Url;
import com.bytedance.retrofit2.c.HTTP;
import com.bytedance.retrofit2.c.HeaderList;
import com.bytedance.retrofit2.c.Path;
import com.bytedance.retrofit2.c.Multipart;
import com.bytedance.retrofit2.c.POST;
import com.bytedance.retrofit2.e.TypedByteArray;
import com.bytedance.retrofit2.e.TypedInput;
import com.bytedance.retrofit2.e.TypedOutput;
import com.bytedance.retrofit2.e.TypedString;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Response;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 默认的网络实现，使用TTnet实现网络请求，使用com.ss.android.socialbase:downloader实现文件下载。
 */

public class DefaultNetwork implements NetworkProtocol {

    /**
     * Used by request when NetworkParam.method is null or empty; send passes the method through
     * unchanged.
     */
    private static final String METHOD_GET = "GET";
    /**
     * Result-map key whose value is CODE_SUCCESS (0) or CODE_UNKNOWN_ERROR (-1); the HTTP status
     * travels separately under status_code.
     */
    private static final String KEY_CODE = "code";
    private static final String BASE_API_URL = "http://api.example";
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_UNKNOWN_ERROR = -1;

    private Context context;
    /**
     * App-private files directory, read once in the constructor; downloadFile, getFilePath and
     * isInsideFilesDir all resolve against it.
     */
    private File fileDir;

    public DefaultNetwork(Context context) {
        this.context = context;
        fileDir = context.getFilesDir();
    }

    /**
     * Generic HTTP request: validates the URL, converts headers and body, then enqueues doRequest,
     * so the result arrives later through the client's callback.
     */
    public void request(final NetworkParam networkParam) {
        final ExecutionResult result = networkParam.result;
        Map<String, Object> resultMap = new HashMap<>();
        // A null or empty URL is answered at once on the caller's thread, with only code -1 and no
        // status_code or error message.
        if (TextUtils.isEmpty(networkParam.url)) {
            resultMap.put(KEY_CODE, CODE_UNKNOWN_ERROR);
            result.onResult(resultMap);
            return;
        }

        String method = TextUtils.isEmpty(networkParam.method) ? METHOD_GET : networkParam.method;
        Map<String, String> headers = networkParam.header;
        List<Header> headerList = null;
        byte[] bodyBytes = networkParam.body;
        String contentType = null;

        // Headers keep their map iteration order in the list; the Content-Type match ignores case,
        // and the last matching entry seen decides the body type.
        if (headers != null) {
            headerList = new LinkedList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new Header(entry.getKey(), entry.getValue()));
                if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                }
            }
        }
        // No body bytes means no body at all; with bytes but no Content-Type header, the
        // TypedByteArray gets a null type.
        TypedByteArray body = null;
        if (bodyBytes != null) {
            body = new TypedByteArray(contentType, bodyBytes);
        }
        ITTNetApi api = RetrofitUtils.c(BASE_API_URL, ITTNetApi.class);

        // The method string fills the {CUSTOM} placeholder of ITTNetApi.doRequest, so verbs such
        // as PUT or DELETE use the same declaration.
        Call<TypedInput> call = api.doRequest(method, networkParam.url,
                headerList, body);
        // Asynchronous: request returns before the callback reports to result.
        call.enqueue(new Call.Callback<TypedInput>() {

            @Override
            public void onResponse(Call<TypedInput> call, Response<TypedInput> response) {
                handleSuccess(response, result);
            }

            @Override
            public void onFailure(Call<TypedInput> call, Throwable t) {
                handleFailure(t, result);
            }
        });
    }


    /**
     * Whatever reaches onResponse is reported as code 0; the HTTP status itself is only in
     * status_code.
     */
    private void handleSuccess(Response<TypedInput> response, ExecutionResult result) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status_code", response.code());
        if (response.headers() != null) {
            Map<String, String> headersMap = new HashMap<>();
            List<Header> headerList = response.headers();
            // Header names that repeat collapse to one entry, keeping the last value in list
            // order.
            for (Header header: headerList) {
                headersMap.put(header.getName(), header.getValue());
            }
            resultMap.put("headers", headersMap);
        }
        // Only a TypedByteArray body is copied out as raw bytes under body; other TypedInput kinds
        // leave the key absent.
        if (response.body() != null && (response.body() instanceof TypedByteArray)) {
            TypedByteArray typedBody = (TypedByteArray) response.body();
            resultMap.put("body", typedBody.getBytes());
        }
        resultMap.put(KEY_CODE, CODE_SUCCESS);
        result.onResult(resultMap);
    }

    /**
     * Maps a failed call to code -1; an HttpResponseException supplies its own status, otherwise
     * status_code stays 600.
     */
    private void handleFailure(Throwable t, ExecutionResult result) {
        int responseCode = 600; // fallback status when the failure carries no HTTP status
        if (t instanceof HttpResponseException) {
            HttpResponseException rt = (HttpResponseException) t;
            responseCode = rt.getStatusCode();
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status_code", responseCode);
        resultMap.put(KEY_CODE, CODE_UNKNOWN_ERROR);
        // This path uses the key error_message, whereas handleRes uses errMsg.
        resultMap.put("error_message", t != null ? t.getLocalizedMessage() : "Unknown error");
        result.onResult(resultMap);
    }

    @Override
    public void downloadFile(NetworkParam networkParam) {
        final ExecutionResult result = networkParam.result;
        String url = networkParam.url;
        String fileName = networkParam.fileName;
        String path = networkParam.path;
        if (path == null) {
            path = "";
        }
        Map<String, String> headers = networkParam.header;
        // Same header conversion as request, but into the downloader's own HttpHeader type; a null
        // header map passes a null list on.
        List<com.ss.android.socialbase.downloader.model.HttpHeader> headerList = null;
        if (headers != null) {
            headerList = new LinkedList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new com.ss.android.socialbase.downloader.model.HttpHeader(entry.getKey(), entry.getValue()));
            }
        }
        // Shared by the invalid-path reply and by whichever listener callback fires, which is why
        // it is final.
        final Map<String, Object> resultMap = new HashMap<>();
        File saveDir = new File(fileDir, path);
        // fileName may be null, in which case only the folder is checked.
        if (!isInsideFilesDir(saveDir)
                || (fileName != null && !isInsideFilesDir(new File(saveDir, fileName)))) {
            handleRes(result, resultMap, false, "invalid path");
            return;
        }
        Downloader.with(context).url(url).name(fileName)
                .savePath(saveDir.getAbsolutePath()).extraHeaders(headerList)
                .mainThreadListener(new AbsDownloadListener() {
                    @Override
                    public void onSuccessed(DownloadInfo downloadInfo) {
                        super.onSuccessed(downloadInfo);
                        // The key tempFilePath carries the target file path reported by
                        // downloadInfo.
                        resultMap.put("tempFilePath", downloadInfo.getTargetFilePath());
                        resultMap.put(KEY_CODE, CODE_SUCCESS);
                        result.onResult(resultMap);
                    }

                    @Override
                    public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
                        super.onFailed(downloadInfo, baseException);
                        resultMap.put(KEY_CODE, CODE_UNKNOWN_ERROR);
                        // Failures report under errMsg, the same key handleRes uses, with a
                        // fallback text when no exception is given.
                        resultMap.put("errMsg", baseException != null ? baseException.getErrorMessage() : "unknown error");
                        result.onResult(resultMap);
                    }
                }).download();
    }

    /**
     * Compares canonical paths, so '..' segments and symbolic links are resolved first. Example:
     * with fileDir /data/files, the path '../x' resolves to /data/x, which neither equals nor
     * starts with /data/files/, so the result is false. The appended separator also keeps
     * /data/files2 from passing. Any IOException while resolving counts as outside.
     */
    private boolean isInsideFilesDir(File file) {
        try {
            String base = fileDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds the same map as handleSuccess but finishes through handleRes with success true, which
     * adds code 0.
     */
    private void sendResponse(Response<TypedInput> response, ExecutionResult result) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status_code", response.code());
        if (response.headers() != null) {
            Map<String, String> headersMap = new HashMap<>();
            List<Header> headerList = response.headers();
            for (Header header: headerList) {
                headersMap.put(header.getName(), header.getValue());
            }
            resultMap.put("headers", headersMap);
        }
        if (response.body() != null && (response.body() instanceof TypedByteArray)) {
            TypedByteArray body = (TypedByteArray) response.body();
            resultMap.put("body", body.getBytes());
        }
        handleRes(result, resultMap, true, "");
    }

    /**
     * Like handleFailure, but the message is stored twice: under error_message here and under
     * errMsg by handleRes.
     */
    private void sendFailure(Throwable t, ExecutionResult result) {
        int responseCode = 600; // fallback status when the failure carries no HTTP status
        if (t instanceof HttpResponseException) {
            HttpResponseException rt = (HttpResponseException) t;
            responseCode = rt.getStatusCode();
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status_code", responseCode);
        resultMap.put("error_message", t != null? t.getLocalizedMessage() : "Unknown error");
        handleRes(result, resultMap, false, t != null? t.getLocalizedMessage() : "Unknown error");
    }

    /**
     * Single exit for most replies: sets code and, only on failure, errMsg before calling
     * onResult. The raw Map lets getCommonParams pass a String-valued map and still receive the
     * Integer code.
     */
    private void handleRes(ExecutionResult result, Map resultMap, boolean success, String errMsg) {
        if (success) {
            resultMap.put(KEY_CODE, CODE_SUCCESS);
            result.onResult(resultMap);
        } else {
            resultMap.put(KEY_CODE, CODE_UNKNOWN_ERROR);
            resultMap.put("errMsg", errMsg);
            result.onResult(resultMap);
        }
    }

    @Override
    public void send(final NetworkParam networkParam) {
        String method = networkParam.method;
        String url = networkParam.url;
        Map<String, String> headers = networkParam.header;
        List<Header> headerList = null;
        byte[] bodyBytes = networkParam.body;
        String contentType = null;
        if (headers != null) {
            headerList = new LinkedList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new Header(entry.getKey(), entry.getValue()));
                if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                }
            }
        }
        TypedByteArray body = null;
        if (bodyBytes != null) {
            body = new TypedByteArray(contentType, bodyBytes);
        }
        ITTNetApi api = RetrofitUtils.c(BASE_API_URL, ITTNetApi.class);
        Call<TypedInput> call = api.executeNetwork(method, url, headerList, body);
        call.enqueue(new Call.Callback<TypedInput>() {

            @Override
            public void onResponse(Call<TypedInput> call, Response<TypedInput> response) {
                sendResponse(response, networkParam.result);
            }

            @Override
            public void onFailure(Call<TypedInput> call, Throwable t) {
                sendFailure(t, networkParam.result);
            }
        });
    }

    @Override
    public void getFilePath(NetworkParam networkParam) {
        String fileName = networkParam.fileName;
        String path = networkParam.path;
        if (path == null) {
            path = "";
        }
        Map<String, Object> resultMap = new HashMap<>();
        File file = new File(fileDir,  path + File.separator + fileName);
        if (!isInsideFilesDir(file)) {
            handleRes(networkParam.result, resultMap, false, "invalid path");
            return;
        }
        resultMap.put(KEY_CODE, CODE_SUCCESS);
        resultMap.put("filePath", file.getAbsolutePath());
        handleRes(networkParam.result, resultMap, true, "");
    }

    @Override
    public void postMultiPart(NetworkParam networkParam) {
        final ExecutionResult result = networkParam.result;
        String url = networkParam.url;
        Map<String, String> headers = networkParam.header;
        List<Header> headerList = null;
        if (headers != null) {
            headerList = new LinkedList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
        Map<String, String> queryMap = networkParam.queryMap;
        List<Map<String, String>> stringParts = networkParam.stringParts;
        List<Map<String, Object>> byteParts = networkParam.binaryParts;
        List<Map<String, String>> fileParts = networkParam.fileParts;
        // Obtained through a different builder call than in request and send, with an empty
        // Converter.Factory subclass.
        ITTNetApi api = RetrofitUtils.a(BASE_API_URL, null, new Converter.Factory() {
        }).F(ITTNetApi.class);

        // Parts go in as strings, then bytes, then files, so when keys repeat the later list
        // replaces the earlier entry; for example, a string part and a file part both keyed avatar
        // leave only the file.
        Map<String, TypedOutput> partMap = new HashMap<>();
        if (stringParts != null) {
            for (Map<String, String> item: stringParts) {
                partMap.put(item.get("key"), new TypedString(item.get("data")));
            }
        }
        if (byteParts != null) {
            for (Map<String, Object> item: byteParts) {
                // Each binary item carries key, mimeType, data as a byte[] and fileName; the casts
                // assume exactly these types.
                partMap.put((String) item.get("key"), new TypedByteArray((String)item.get("mimeType"), (byte[]) item.get("data"), (String) item.get("fileName")));
            }
        }
        if (fileParts != null) {
            for (Map<String, String> item: fileParts) {
                // Here data names a file-system path, which is wrapped in a TypedFile with the
                // item's mimeType.
                partMap.put(item.get("key"), new com.bytedance.retrofit2.e.TypedFile(item.get("mimeType"), new File(item.get("data"))));
            }
        }
        Call<TypedInput> call = api.postMultiPart(url, queryMap, headerList, partMap);
        call.enqueue(new Call.Callback<TypedInput>() {

            @Override
            public void onResponse(Call<TypedInput> call, Response<TypedInput> response) {
                sendResponse(response, result);
            }

            @Override
            public void onFailure(Call<TypedInput> call, Throwable t) {
                sendFailure(t, result);
            }
        });
    }

    @Override
    public void getCommonParams(NetworkParam networkParam) {
        HashMap<String, String> commonParams = new HashMap<>();
        NetUtil.putCommonParams(commonParams, false);
        handleRes(networkParam.result, commonParams, true, "");
    }


    public interface ITTNetApi {
        @HTTP(method = "{CUSTOM}")
        Call<TypedInput> doRequest(@Path(value = "CUSTOM") String customMethod,
                           @Url String url,
                           @HeaderList List<Header> headers,
                           @com.bytedance.retrofit2.c.Body TypedOutput typedBody);

        /**
         * Same shape as doRequest; send uses this one, while request uses doRequest.
         */
        @HTTP(method = "{CUSTOM}")
        Call<TypedInput> executeNetwork(@Path(value = "CUSTOM") String customMethod,
                                 @Url String url,
                                 @HeaderList List<Header> headers,
                                 @com.bytedance.retrofit2.c.Body TypedOutput typedBody);

        @Multipart
        @POST
        Call<TypedInput> postMultiPart(@Url String url,
                                        @QueryMap Map<String, String> queryMap,
                                        @HeaderList List<Header> headers,
                                        @com.bytedance.retrofit2.c.PartMap Map<String, TypedOutput> parts);
    }

}
