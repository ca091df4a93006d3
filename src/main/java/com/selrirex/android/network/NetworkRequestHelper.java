/*
 * Static helpers that send synchronous GET and POST requests and return the raw Response<String>.
 * Each one splits the url with UrlSplitter into a base url and a path, obtains an INetworkApi for
 * the base url from RetrofitUtils.c, builds a Call and runs it with execute. An empty url, or a
 * null api, gives null instead of a request. postRequest only delegates to
 * postRequestWithCallbacks, and postBody first passes its payload through compressBody, adding
 * headers for the encoding and content type.
 */
package com.selrirex.android.network;

import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlSplitter;
import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Response;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.ITTNetDepend.RequestHolder;
import com.bytedance.ttnet.ITTNetDepend.UploadProgressListener;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

/**
 * 提供常用的网络请求能力（get、post）
 */
public class NetworkRequestHelper {


    /**
     * 内部get请求
     * **/
    protected static Response<String> getRequest(int retry_count, String url, LinkedList<Header> heads, boolean flag, Map<String,String> request_params) throws Exception
    {

        // If StringUtils.isEmpty(url) holds, null is returned and no request is made.
        if(StringUtils.isEmpty(url))
        {
            return null;
        }

        // UrlSplitter.split writes into this map, so a non-null map is needed. A map passed in by the caller is
        // modified.
        if(request_params == null){
            request_params = new HashMap<String, String>();
        }

        // splits the url into base url and path, moving query parameters into request_params
        Pair requestInfo = UrlSplitter.split(url, request_params);
        String baseUrl = (String) requestInfo.first;
        String path = (String) requestInfo.second;
        // If no api comes back, response stays null and null is returned without a request.
        INetworkApi api = RetrofitUtils.c(baseUrl,INetworkApi.class);
        Response<String> response = null;
        if(api != null){
            // execute runs on the calling thread, and any exception it throws propagates through
            // the throws clause.
            Call<String> call = api.doGet(flag,retry_count, path, request_params,heads,null);
            response = call.execute();
        }
        return response;
    }



    /**
     * Same as postRequestWithCallbacks with no holder array and no upload progress listener.
     */
    protected static Response<String> postRequest(int retry_count, String url, LinkedList<Header> heads, Map<String,String> request_params, boolean flag) throws Exception
    {

        return postRequestWithCallbacks(retry_count,url,heads,request_params,null,null, flag);
    }

    /**
     * request_params carries the body fields, while the query part of the url travels separately
     * in insert_map. Unlike getRequest, a null request_params is not replaced with an empty map.
     */
    protected static Response<String> postRequestWithCallbacks(int retry_count, String url, LinkedList<Header> heads, Map<String, String> request_params,RequestHolder[] overflow_callbackes,  UploadProgressListener progress, boolean flag) throws Exception {

        if(StringUtils.isEmpty(url))
        {
            return null;
        }

        // What UrlSplitter.split takes from the url lands here, in insertion order, kept separate from the
        // request_params body fields.
        LinkedHashMap<String,String> insert_map = new LinkedHashMap<String,String>();
        Pair requestInfo = UrlSplitter.split(url,insert_map);
        String baseUrl = (String) requestInfo.first;
        String path = (String) requestInfo.second;

        INetworkApi api = RetrofitUtils.c(baseUrl,INetworkApi.class);
        Response<String> response = null;

        // With flag true, request_params is passed to CommonParams.putCommonParams before the call
        // is built, so the map the caller passed is the one handed over.
        if (flag) {
            com.bytedance.frameworks.baselib.network.http.CommonParams.putCommonParams(request_params, true);
        }

        if(api != null){
            Call<String> call = api.doPost(retry_count, path,insert_map,request_params,heads, progress);
            // When the caller supplies a non-empty array, its first slot receives a new
            // RequestHolder before execute runs; later slots are left as they were.
            if(overflow_callbackes != null && overflow_callbackes.length > 0) {
                overflow_callbackes[0] = new RequestHolder() {};
            }
            response = call.execute();
        }


        return response;
    }


    /**
     * heads must be non-null whenever a Content-Encoding or Content-Type header is to be added,
     * because those headers are appended to the caller's list.
     */
    public static Response<String> postBody(int retry_count, String url, byte[] bytes, LinkedList<Header> heads, NetworkUtils.CompressType compress, String content_type) throws Exception {



        if(StringUtils.isEmpty(url))
        {
            return null;
        }

        byte[] result = null;

        Pair<byte[],String> compressResult = compressBody(bytes,compress);
        if(compressResult == null)
        {
            return null;
        }

        String compressContent = null;
        result = compressResult.first;
        compressContent = compressResult.second;

        // The encoding header is added only when compressBody actually compressed. For example, a
        // 100-byte body with GZIP is sent as is, with no Content-Encoding header.
        if(compressContent != null){
            heads.add(new Header("Content-Encoding",compressContent));
        }

        if(content_type != null && content_type.length() > 0){
            heads.add(new Header("Content-Type",content_type));
        }

        LinkedHashMap<String,String> insert_map = new LinkedHashMap<String,String>();
        Pair requestInfo = UrlSplitter.split(url,insert_map);
        // Only this helper checks the split result for null before reading its parts.
        if(requestInfo == null)
        {
            return null;
        }
        String baseUrl = (String) requestInfo.first;
        String path = (String) requestInfo.second;

        INetworkApi api = RetrofitUtils.c(baseUrl, INetworkApi.class);
        Response<String> response = null;

        if(api != null){
            // The body sent is the possibly compressed byte array from compressBody, and the query
            // taken from the url goes in insert_map.
            Call<String> call = api.postBody( retry_count, path,insert_map, new com.bytedance.retrofit2.e.TypedByteArray(null,result),heads);
            response = call.execute();
        }


        return response;
    }

    /**
     * Returns the bytes to send together with the encoding name, "gzip" or "deflate", or null when
     * the input is left uncompressed. Bodies of 128 bytes or fewer are never compressed. For
     * example, a 200-byte body with DEFLATER comes back deflated with "deflate".
     */
    private static Pair<byte[],String> compressBody(byte[] bytes,NetworkUtils.CompressType compress) {

        if(bytes == null)
        {
            new Pair(bytes,null);
        }
        byte[] result = bytes;
        String compressContent = null;

        try {
            int length = bytes.length;


            if (NetworkUtils.CompressType.GZIP == compress && length > 128) {
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(8192);
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(arrayOutputStream);

                // A failed write returns the original bytes with a null encoding, and the finally
                // block still closes the stream.
                try {
                    gzipOutputStream.write(bytes);
                } catch (Throwable e) {
                    Logger.w("ExTTNetworkUtil", "compress with gzip exception: " + e);
                    return new Pair(bytes,compressContent);
                } finally {
                    // close finishes the gzip stream and writes its trailer into
                    // arrayOutputStream, so it has to run before toByteArray.
                    gzipOutputStream.close();
                }

                byte[] byteArray = arrayOutputStream.toByteArray();
                result = byteArray;
                compressContent = "gzip";
            } else if (NetworkUtils.CompressType.DEFLATER == compress && length > 128) {
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(8192);
                Deflater compresser = new Deflater();
                compresser.setInput(bytes);
                // finish marks the input as complete so that deflate can drain all output in
                // 8192-byte chunks until finished reports true.
                compresser.finish();
                byte[] buf = new byte[8192];

                while (!compresser.finished()) {
                    int byteCount = compresser.deflate(buf);
                    arrayOutputStream.write(buf, 0, byteCount);
                }

                // end releases the Deflater once all output has been read.
                compresser.end();
                byte[] encodeByteArray = arrayOutputStream.toByteArray();
                result = encodeByteArray;
                compressContent = "deflate";
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }


        return new Pair(result,compressContent);

    }


}
