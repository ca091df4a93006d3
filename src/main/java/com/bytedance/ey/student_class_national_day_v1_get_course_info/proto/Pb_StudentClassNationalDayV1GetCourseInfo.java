/*
 * Data classes for fetching course details: an empty request, and a response that wraps an error
 * code, tip text, a server timestamp and a course detail. The detail carries a preview flag, a
 * header picture, a preview video, a video list, a begin time, descriptions, an unlock toast, a
 * user type, motivation Q&A and a study road map. The road map holds current and target points
 * plus a list of lesson descriptions. Equality and hashing cascade from response to detail to road
 * map, then into the Pb_StudentCommon types and the list contents. Cloning is shallow at every
 * level, so copies share their nested objects and lists.
 */
package com.bytedance.ey.student_class_national_day_v1_get_course_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassNationalDayV1GetCourseInfo {
    @RpcKeep
    public static final class StudentClassV1NationalDayCourseInfoRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoRequest)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoRequest other = (Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoRequest) obj;
            // Once obj is known to be this type, there is nothing to compare, so any two instances
            // are equal.
            return true;
        }

        @Override
        public int hashCode() {
            // Always 0, which keeps hashCode consistent with equals treating all instances as
            // equal.
            int result = 0;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    @RpcKeep
    public static final class StudentClassV1NationalDayCourseInfoResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 错误码
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        // 错误提示
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        // 服务端下发的ts
        @RpcFieldTag(Wb = 3)
        public long ts;
        // 响应数据
        @RpcFieldTag(Wb = 4)
        public Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayCourseDetail data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoResponse)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoResponse other = (Pb_StudentClassNationalDayV1GetCourseInfo.StudentClassV1NationalDayCourseInfoResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }

            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }

            if (this.ts != other.ts) {
                return false;
            }

            // Equality of two responses rests on NationalDayCourseDetail.equals below for the
            // payload.
            if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // XOR of the high and low 32 bits of ts; for example, ts 4294967297 gives 1 ^ 1 = 0.
            result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy points at the same NationalDayCourseDetail as the original.
            return super.clone();
        }
    }
    /**
     * Course detail payload. Its equals checks all eleven fields in declaration order and returns
     * false at the first mismatch, and hashCode folds the same fields in the same order.
     */
    @RpcKeep
    public static final class NationalDayCourseDetail implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 是否预览期
        @RpcFieldTag(Wb = 1)
        @SerializedName("is_preview_page")
        public boolean isPreviewPage;
        // 如果预览期，则是头图信息
        @RpcFieldTag(Wb = 2)
        @SerializedName("header_pic")
        public String headerPic;
        // 预览视频信息
        @RpcFieldTag(Wb = 3)
        @SerializedName("preview_video")
        public Pb_StudentCommon.NationalDayVideoInfo previewVideo;
        // 视频信息列表
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("video_list")
        public List<Pb_StudentCommon.NationalDayVideoInfo> videoList;
        // 课程开始时间
        @RpcFieldTag(Wb = 5)
        @SerializedName("begin_time")
        public long beginTime;
        // 课程介绍
        @RpcFieldTag(Wb = 6)
        @SerializedName("course_desc")
        public String courseDesc;
        // 课程特性
        @RpcFieldTag(Wb = 7)
        @SerializedName("course_characteristic")
        public String courseCharacteristic;
        // 学习路径
        @RpcFieldTag(Wb = 8)
        @SerializedName("study_road_map")
        public Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayStudyRoadMap studyRoadMap;
        // 激励答疑页
        @RpcFieldTag(Wb = 9)
        @SerializedName("motivation_qa")
        public Pb_StudentCommon.MotivationQA motivationQa;
        // 解锁 toast
        @RpcFieldTag(Wb = 10)
        @SerializedName("unlock_toast")
        public String unlockToast;
        // 用户激励类型
        @RpcFieldTag(Wb = 11)
        @SerializedName("user_type")
        public int userType;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayCourseDetail)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayCourseDetail other = (Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayCourseDetail) obj;
            if (this.isPreviewPage != other.isPreviewPage) {
                return false;
            }

            if (this.headerPic == null ? other.headerPic != null : !this.headerPic.equals(other.headerPic)) {
                return false;
            }

            if (this.previewVideo == null ? other.previewVideo != null : !this.previewVideo.equals(other.previewVideo)) {
                return false;
            }

            // List.equals compares element by element in order, so the same videos in another
            // order, or an empty list against null, make the details unequal.
            if (this.videoList == null ? other.videoList != null : !this.videoList.equals(other.videoList)) {
                return false;
            }

            if (this.beginTime != other.beginTime) {
                return false;
            }

            if (this.courseDesc == null ? other.courseDesc != null : !this.courseDesc.equals(other.courseDesc)) {
                return false;
            }

            if (this.courseCharacteristic == null ? other.courseCharacteristic != null : !this.courseCharacteristic.equals(other.courseCharacteristic)) {
                return false;
            }

            // Recurses into NationalDayStudyRoadMap.equals, which also compares that road map's
            // lesson list.
            if (this.studyRoadMap == null ? other.studyRoadMap != null : !this.studyRoadMap.equals(other.studyRoadMap)) {
                return false;
            }

            if (this.motivationQa == null ? other.motivationQa != null : !this.motivationQa.equals(other.motivationQa)) {
                return false;
            }

            if (this.unlockToast == null ? other.unlockToast != null : !this.unlockToast.equals(other.unlockToast)) {
                return false;
            }

            if (this.userType != other.userType) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The boolean contributes 1 for true and 0 for false.
            result = result * 31 + (this.isPreviewPage ? 1 : 0);
            result = result * 31 + (this.headerPic == null ? 0 : this.headerPic.hashCode());
            result = result * 31 + (this.previewVideo == null ? 0 : this.previewVideo.hashCode());
            // List.hashCode depends on element order and on each NationalDayVideoInfo hash,
            // matching the ordered list equality.
            result = result * 31 + (this.videoList == null ? 0 : this.videoList.hashCode());
            // beginTime is folded like ts in the response: its high 32 bits XOR its low 32 bits.
            result = result * 31 + (int)(this.beginTime ^ (this.beginTime >>> 32));
            result = result * 31 + (this.courseDesc == null ? 0 : this.courseDesc.hashCode());
            result = result * 31 + (this.courseCharacteristic == null ? 0 : this.courseCharacteristic.hashCode());
            result = result * 31 + (this.studyRoadMap == null ? 0 : this.studyRoadMap.hashCode());
            result = result * 31 + (this.motivationQa == null ? 0 : this.motivationQa.hashCode());
            result = result * 31 + (this.unlockToast == null ? 0 : this.unlockToast.hashCode());
            result = result * 31 + this.userType;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: videoList, previewVideo, studyRoadMap and motivationQa are shared, so
            // adding to the copy's videoList also changes the original.
            return super.clone();
        }
    }
    /**
     * Road-map payload nested in the course detail. currentPoint and targetPoint are plain ints,
     * and nothing here checks their range or their order relative to each other.
     */
    @RpcKeep
    public static final class NationalDayStudyRoadMap implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 当前学习动机目标描述
        @RpcFieldTag(Wb = 1)
        @SerializedName("motivation_desc")
        public String motivationDesc;
        // 当前学习路径打点数字
        @RpcFieldTag(Wb = 2)
        @SerializedName("current_point")
        public int currentPoint;
        // 目标学习路径打点数字
        @RpcFieldTag(Wb = 3)
        @SerializedName("target_point")
        public int targetPoint;
        // 课程描述列表
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("lesson_desc_list")
        public List<Pb_StudentCommon.NationalDayLessonDesc> lessonDescList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayStudyRoadMap)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayStudyRoadMap other = (Pb_StudentClassNationalDayV1GetCourseInfo.NationalDayStudyRoadMap) obj;
            if (this.motivationDesc == null ? other.motivationDesc != null : !this.motivationDesc.equals(other.motivationDesc)) {
                return false;
            }

            // Both points must match exactly, with no tolerance or normalization.
            if (this.currentPoint != other.currentPoint) {
                return false;
            }

            if (this.targetPoint != other.targetPoint) {
                return false;
            }

            // Order-sensitive list comparison, with null and empty lists treated as different.
            if (this.lessonDescList == null ? other.lessonDescList != null : !this.lessonDescList.equals(other.lessonDescList)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.motivationDesc == null ? 0 : this.motivationDesc.hashCode());
            // Example with motivationDesc and lessonDescList null, currentPoint 3 and targetPoint
            // 5: 0, then 3, then 3*31+5 = 98, then 98*31 = 3038.
            result = result * 31 + this.currentPoint;
            result = result * 31 + this.targetPoint;
            result = result * 31 + (this.lessonDescList == null ? 0 : this.lessonDescList.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy that shares lessonDescList, so lesson edits through either object are
            // seen by both.
            return super.clone();
        }
    }
}
