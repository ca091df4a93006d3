package com.selrirex.android.network.api;

import com.bytedance.news.common.service.manager.IService;

import java.util.Map;

/**
 * The network environment: the base and feedback URLs, whether the BOE or PPE environment is on and
 * the headers that select it. The flags come from a NetStore the app sets at start.
 */
public interface IAppNetConst extends IService {
    NetStore getStore();

    void setStore(NetStore store);

    boolean isUsingBoe();

    boolean isUsingPPE();

    String getBoeHeader();

    String getPPEHeader();

    String getBaseUrl();

    String concatBaseUrl(String url);

    String getFeedBackUrl();

    Map<String, String> getCommonExtraHeaders();
}
