package com.selrirex.android.network.api;

import com.bytedance.news.common.service.manager.IService;

import java.util.ArrayList;

/**
 * The hosts and base URLs of the app's backends: the EF course API, the eggl web host and the main
 * host, and the hosts that share login cookies. Implemented by HostApiImpl, reached through
 * HostApiDelegator.
 */
public interface IHostApi extends IService {
    String concatEgglUrl(String subUrl);

    String getEfHost();

    String getEfUrl();

    String getEgglHost();

    String getEgglUrl();

    String getMainlHost();

    ArrayList<String> getShareCookieHosts();
}
