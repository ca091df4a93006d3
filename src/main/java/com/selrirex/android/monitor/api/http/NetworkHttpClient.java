/*
 * Maps NetworkClient's string-based GET and POST calls onto the ITTNetHandler service, which is
 * looked up from ServiceManager on every call. Each method forwards the url, headers and body
 * along with the flag true and the constant 51200, then returns the response body string. A
 * missing service or a null response both yield null. The RequestContext argument is never read.
 */
package com.selrirex.android.monitor.api.http;

import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.Response;
import com.selrirex.android.network.api.ITTNetHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现ttnet调用层与slardar网络callback同时只支持字符串请求
 */
public class NetworkHttpClient extends NetworkClient {


    /**
     * Unlike the two POST overloads, this method catches no exceptions, so anything the handler
     * throws reaches the caller.
     */
    @Override
    public String get(String url, Map<String, String> headers, NetworkClient.RequestContext callback) throws Exception {
        ITTNetHandler iTTNetHandler = ServiceManager.getService(ITTNetHandler.class);
        if (null == iTTNetHandler) {
            return null;
        }
        Response<String> response = iTTNetHandler.get(url, true, 51200, headers, null);
        if (response == null) {
            return null;
        } else {
            return response.body();
        }
    }

    @Override
    public String post(String url, List<Pair<String, String>> list, Map<String, String> header, NetworkClient.RequestContext callback) {
        try {
            Map<String, String> params = new HashMap<>();
            for (Pair<String, String> item : list) {
                params.put(item.first, item.second);
            }
            ITTNetHandler iTTNetHandler = ServiceManager.getService(ITTNetHandler.class);
            if (null == iTTNetHandler) {
                return null;
            }
            Response<String> response = iTTNetHandler.post(url, true, params, 51200, header);
            if (response == null) {
                return null;
            } else {
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String post(String url, byte[] content, Map<String, String> headers, NetworkClient.RequestContext callback) {


        try {

            ITTNetHandler iTTNetHandler = ServiceManager.getService(ITTNetHandler.class);
            if (null == iTTNetHandler) {
                return null;
            }
            // The byte content goes to the handler as given, with headers passed before the
            // constant, in a different argument order from the form overload.
            Response<String> response = iTTNetHandler.post(url, headers, 51200, content);
            if (response == null) {
                return null;
            } else {
                return response.body();
            }


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
