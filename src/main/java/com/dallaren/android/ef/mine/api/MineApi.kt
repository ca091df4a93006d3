/*
 * Service contract for the mine section: it provides fragment info and loads or submits a user's
 * info, passing the result, which may be null, to a finish callback.
 */
package com.dallaren.android.ef.mine.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService

interface MineApi : IService {
    fun provideMineFragmentInfo(): Any
    fun fetchUserInfo(finish: (userInfo: Pb_EfApiCommon.UserV1Info?) -> Unit)
    fun submitUserInfo(userInfo: Pb_EfApiCommon.UserV1Info, finish: (result: Pb_EfApiCommon.UserV1Info?) -> Unit)
}
