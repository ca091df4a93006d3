package com.selrirex.android.network.api;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

/**
 * Builds whole CDN URLs from resource keys (objects with backups, images, upload images, webp with
 * a size) and refreshes the dynamic CDN domains.
 */
public interface ICDNUrlConvertUtils extends IService {
    String getCDNPrefixUrl();

    String fetchWholeUrlForObj(String bundleResourceKey);

    String fetchWholeUrlForImg(String bundleResourceKey);

    String fetchWholeUrlForImgWithSuffix(String uri);

    String fetchWholeUrlForWebpWithSuffix(String uri);

    String fetchWholeUrlForWebpWithSuffix(String uri, int width, int height);

    List<String> fetchWholeUrlForObjBackup(String bundleResourceKey);

    String fetchWholeUrlForUploadImg(String bundleResourceKey);

    String fetchWholeUrlForUploadImgWithSuffix(String uri);

    String fetchWholeUrlForObjOrOrigin(String url);

    void refreshCDN();
}
