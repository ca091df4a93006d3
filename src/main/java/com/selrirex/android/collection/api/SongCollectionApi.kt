/*
 * Service interface that opens the collection screen; page takes PAGE_COLLECTION (0) or
 * PAGE_DANCE_WORK (1).
 */
package com.selrirex.android.collection.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface SongCollectionApi : IService {

    fun enterCollectionActivity(context: Context?, page: Int)

    companion object {
        const val PAGE_COLLECTION = 0
        const val PAGE_DANCE_WORK = 1
    }

}
