/*
 * Marker type that joins service lookup with OfflineDataSource; addGeckoDataSource registers it.
 */
package com.selrirex.android.webview.offline.api

import com.bytedance.news.common.service.manager.IService

interface IGeckoWebDataSource: IService, OfflineDataSource {
}
