package com.dallaren.android.ef.coursedetail.cache

import android.os.Parcelable
import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.webview.offline.api.OfflineDataSource

/**
 * 离线化方案提供的接口
 */

interface ICourseOfflineWebResource : IService, OfflineDataSource {
    //重写onCreateDataSource()
    override fun onCreateDataSource(config: Parcelable) = super.onCreateDataSource(config)
    //重写onDestroyDataSource()
    override fun onDestroyDataSource(config: Parcelable) = super.onDestroyDataSource(config)
}
