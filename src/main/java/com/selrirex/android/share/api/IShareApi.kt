package com.selrirex.android.share.api

import com.bytedance.news.common.service.manager.IService

/**
 * 分享
 */
interface IShareApi : IService {


    /**
     * 分享
     * @param shareData 分享数据
     */
    fun share(shareData: ShareData, callback: ShareCallback? = null, listener: ChannelListener? = null)
}
