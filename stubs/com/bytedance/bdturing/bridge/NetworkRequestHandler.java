package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.Logger2;
import com.bytedance.bdturing.WebHost;
import com.bytedance.ttnet.hostmap.HostMapping;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the captcha SDK's (BdTuring) network bridge handler ("bytedcert.network.request"):
 * the page's request {url, method, header, data} goes out through OkHttp (to the host setting's
 * server) on a worker thread; the answer is {status_code, response} with code 1, or code 0 and
 * the error.
 */
public class NetworkRequestHandler implements BridgeHandler {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public String handle(WebHost webHost, final BridgeRequest bridgeRequest) {
        final JSONObject params = bridgeRequest.getParams();
        new Thread(() -> {
            JSONObject answer = new JSONObject();
            try {
                Request.Builder builder = new Request.Builder().url(HostMapping.map(params.optString("url")));
                JSONObject header = params.optJSONObject("header");
                if (header != null) {
                    for (Iterator<String> it = header.keys(); it.hasNext(); ) {
                        String key = it.next();
                        builder.header(key, header.optString(key));
                    }
                }
                if ("POST".equalsIgnoreCase(params.optString("method"))) {
                    Object data = params.opt("data");
                    builder.post(RequestBody.create(MediaType.parse("application/json"), data == null ? "" : data.toString()));
                }
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    answer.put("status_code", response.code());
                    answer.put("response", response.body() == null ? "" : response.body().string());
                }
                bridgeRequest.respond(1, answer);
            } catch (Exception e) {
                Logger2.logError(e);
                try {
                    answer.put("error_msg", String.valueOf(e.getMessage()));
                } catch (JSONException ignored) {
                }
                bridgeRequest.respond(0, answer);
            }
        }, "bdturing-request").start();
        return null;
    }
}
