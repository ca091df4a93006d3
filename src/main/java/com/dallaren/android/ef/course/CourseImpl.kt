/*
 * Opens a class detail screen for a song by mapping the song id to a class id. On a cache miss it
 * asks the server through EfApi.getRelevantClass on the io scheduler. Each answer, empty ones
 * included, is cached per song. The callback gets true only when a non-empty class id was found
 * and the screen was started. Errors and empty ids give false. getClassInfo returns null.
 */
package com.dallaren.android.ef.course

import android.annotation.SuppressLint
import android.content.Context
import com.bytedance.ef.ef_api_song_v1_get_relevant_class.proto.Pb_EfApiSongV1GetRelevantClass
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.course.api.ClassInfo
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class CourseImpl: CourseApi {

    private val songRelevantClassMap = ConcurrentHashMap<Long, String>()

    override fun getClassInfo(classId: String): ClassInfo? {
        return null
    }

    override fun provideCourseFragmentInfo(): Any =
        CourseTabProvider()


    @SuppressLint("CheckResult")
    override fun enterCourseMapBySongId(
        context: Context,
        songId: Long,
        enterFrom: String,
        callback: (Boolean) -> Unit
    ) {
        // A cached empty string counts as a miss, so a song the server had no class for is asked
        // about again.
        val classId = songRelevantClassMap[songId] ?: ""
        if (classId != "") {
            enterCourseMapActivity(context, classId, enterFrom, callback)
        } else {
            val request = Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassRequest()
            request.songId = songId
            EfApi.getRelevantClass(request).subscribeOn(Schedulers.io())
                .subscribe(
                    { response: Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassResponse? ->
                        val responseClassId = response?.data?.classId ?: ""
                        // Written on an io thread while reads happen on the caller's thread, which
                        // is why the map is concurrent.
                        songRelevantClassMap.put(songId, responseClassId)
                        enterCourseMapActivity(context, responseClassId, enterFrom, callback)
                    },
                    ErrorConsumer<Any?>(callback)
                )
        }
    }

    private fun enterCourseMapActivity(
        context: Context,
        classId: String,
        enterFrom: String,
        callback: ((Boolean) -> Unit)?
    ) {
        // An empty id, from the server or a null response, starts nothing and reports false.
        if (classId != "") {
            EfCourseDetailDelegator.enterCourseDetailActivity(context, classId, enterFrom)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    private class ErrorConsumer<T>(callback: ((Boolean) -> Unit)?) : Consumer<Throwable?> {
        private val callback: ((Boolean) -> Unit)?

        init {
            this.callback = callback
        }

        override fun accept(e: Throwable?) {
            callback?.invoke(false)
        }
    }
}
