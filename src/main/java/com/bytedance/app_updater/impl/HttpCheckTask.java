/*
 * Fetches the update-check response over HTTP using the method, URL and parameters from the
 * DownloadListener, and returns the body text.
 */
package com.bytedance.app_updater.impl;

import com.bytedance.app_updater.callback.UpdateCheckTask;
import com.bytedance.app_updater.download.DownloadListener;
import com.bytedance.app_updater.utils.HttpRequest;

public class HttpCheckTask extends UpdateCheckTask {

	@Override
	protected String fetchResponse(DownloadListener listener) {
		HttpRequest req = null;
		String response = "";
		try {
            // Only the exact strings "GET" and "POST" send a request; any other method leaves req
            // null, so the empty string is returned and the caller treats it as no result.
            switch (listener.getMethod()) {
                case "GET": req = HttpRequest.a(listener.getUrl(), listener.getParams(), true); break;
                case "POST": req = HttpRequest.b(listener.getUrl(), listener.getParams(), true); break;
            }
            if (req != null) {
                response = req.body();
            }
        } catch (HttpRequest.HttpRequestException e) {
			throw e;
		} finally {
			if (req != null) {
				req.vJ();
			}
		}
		return response;
	}
}
