package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.IService

/** Business set-up of the RPC client (base URLs of the app's services), run once RPC is ready. */
interface IRpcBizInit : IService {
    fun init()
}
