/*
 * Holds the class tracking fields under their Gson names, filled from a
 * Pb_EfApiCommon.ClassV1Detail by fromProto; every field has a default, so a bare instance has
 * empty strings and zeros.
 */
package com.dallaren.android.ef.coursedetail.api.b

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.google.gson.annotations.SerializedName

data class CourseDetailTrackModel(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("class_id")
    var classId: String? = "",
    @SerializedName("class_type")
    var classType: Int = 0,
    @SerializedName("class_status")
    var classStatus: Int = 0,
    @SerializedName("unit")
    var unit: Int = 0,
    @SerializedName("days")
    var days: Int = 0,
    @SerializedName("week")
    var week: Int = 0,
    @SerializedName("level")
    var level: String? = ""
) {
    companion object {
        /**
         * Copies proto fields onto a fresh default instance, for example dayNo into days and
         * weekNo into week.
         */
        fun fromProto(detail: Pb_EfApiCommon.ClassV1Detail): CourseDetailTrackModel {
            return CourseDetailTrackModel().apply {
                title = detail.lessonTitle
                classId = detail.classId
                classType = detail.courseType
                // The finished flag becomes an integer: true gives 1 and false gives 0.
                classStatus = if (detail.finished) 1 else 0

                unit = detail.unitNo
                days = detail.dayNo
                week = detail.weekNo
                level = detail.levelName
            }
        }
    }
}
