package com.dallaren.android.cdn;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

/**
 * The dynamic CDN manager: set up with the default domains and a network client, it keeps the
 * object and image CDN domain lists (cached per process mode) and refreshes them on request.
 */
public interface IDynamicCDNApi extends IService {
    void initConfig(DynamicCDNConfig config);

    void refreshCDNCache();

    List<String> getObjCDNDomains();

    List<String> getImageCDNDomains();

    void clearOldCDNCache();
}
