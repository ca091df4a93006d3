package com.dallaren.android.ef.coursedetail.api

import com.bytedance.news.common.service.manager.IService
import com.dallaren.android.ef.lego.LegoVideoModuleData
import io.reactivex.disposables.Disposable as b

/**
 * Results arrive through onSuccess or onFailure, not through the returned b.
 */
interface ILegoResourceFetcher : IService {
    /**
     * @param classId 课程 id
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun fetchByModuleInfo(
        classId: String,
        moduleSeqNo: Int,
        moduleType: Int,
        onSuccess: (LegoVideoModuleData) -> Unit,
        onFailure: (String?) -> Unit
    ): b

    /**
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun fetchByResourceKey(
        resourceKey: String,
        onSuccess: (LegoVideoModuleData) -> Unit,
        onFailure: (String?) -> Unit
    ): b
}
