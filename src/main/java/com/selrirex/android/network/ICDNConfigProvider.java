package com.selrirex.android.network;

import com.bytedance.news.common.service.manager.IService;
import com.dallaren.android.cdn.IDynamicCDNApi;

import java.util.List;

/**
 * The CDN configuration the URL builder reads: the static prefixes (objects, upload images), the
 * environment and the dynamic CDN service. CDNConfigProviderImpl implements it;
 * CDNUrlConvertUtils reads it (through CDNConfigProviderDelegator).
 */
public interface ICDNConfigProvider extends IService {
    IDynamicCDNApi getDynamicCDNService();

    String getImageCdnPrefixUrl();

    String getCdnPrefixUrl();

    List<String> getCdnPrefixUrls();

    boolean isBoe();

    boolean enableDynamicCDN();
}
