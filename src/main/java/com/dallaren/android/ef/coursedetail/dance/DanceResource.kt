/*
 * Builds a UserDanceInfo proto from a class module summary and its class detail. The module's
 * resource JSON is parsed through the DanceResource shape to pull out its DanceMV content, which
 * is then re-serialised into the proto's content string. Course fields come from the class detail,
 * and the dance name and id come from the module extra.
 */
package com.dallaren.android.ef.coursedetail.dance

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1Detail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.DanceCourseInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.DanceDetail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ResourceContent
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserDanceInfo
import com.google.gson.annotations.SerializedName
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.song.DanceMV

/**
 * Gson target for the resource JSON; only the content_info key is read.
 */
data class DanceResource(
    @SerializedName("content_info") val danceContentInfo: DanceMV?
) {
    companion object {
        fun toUserDanceInfo(
            moduleSummary: ClassV1ModuleSummary,
            classV1Detail: ClassV1Detail
        ): UserDanceInfo {
            val danceResource = parseContentInfo(moduleSummary.resourceJsonData)
            return UserDanceInfo().apply {
                danceCourseInfo = DanceCourseInfo().apply {
                    courseType = classV1Detail.courseType
                    // Any level name other than L1 or L2 maps to 3, so an unknown name such as
                    // "L4" gives 3.
                    level = when (classV1Detail.levelName) {
                        "L1" -> 1
                        "L2" -> 2
                        "L3" -> 3
                        else -> 3
                    }
                    unit = classV1Detail.unitNo
                    week = classV1Detail.weekNo
                }
                danceDetail =
                    DanceDetail().apply {
                        // A missing module extra yields an empty name here and danceId 0 below.
                        name = moduleSummary.moduleExtra?.danceName ?:""
                        danceContent = ResourceContent().apply {
                            // An empty string is stored when the JSON was empty, failed to parse
                            // or had no content_info.
                            contentInfoStr = danceResource?.let { GsonUtils.toJson(it) } ?: ""
                        }
                        danceId = moduleSummary.moduleExtra?.danceId ?: 0
                    }


                // The three flags are set to true whatever the input says.
                isBuyCourse = true
                isCourseUnlock = true
                isUnlock = true
            }
        }

        /**
         * Returns null for null or empty input, for any exception thrown while parsing, and for
         * JSON without content_info.
         */
        private fun parseContentInfo(contentInfo: String?): DanceMV? {
            val danceResource = if (contentInfo.isNullOrEmpty()) null else
                try {
                    GsonUtils.getGson().fromJson(
                        contentInfo,
                        DanceResource::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            return danceResource?.danceContentInfo
        }
    }

}
