/*
 * Defines the request and response messages for loading an activity's share page. The request
 * carries an activityId and a wxOpenId. The response wraps errNo, errTips, ts and an
 * ActivityExpandCourseSharePage, which holds a page type, a header picture, a begin time with a
 * showBeginTime value, module and lesson lists, a preview video and an extra string. The page
 * reuses message types from Pb_StudentClassActivityExpandV1GetCourseInfo and Pb_StudentCommon.
 * Each class compares, hashes and clones field by field, with the same null handling as the
 * share-info messages. Unlike the share-info response, this response gives errNo the RpcFieldTag
 * value 1 and data the value 4.
 */
package com.bytedance.ey.student_class_activity_expand_v1_get_share_page.proto;

import com.bytedance.ey.student_class_activity_expand_v1_get_course_info.proto.Pb_StudentClassActivityExpandV1GetCourseInfo;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassActivityExpandV1GetSharePage {
  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetSharePageResponse implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public ActivityExpandCourseSharePage data;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof StudentClassV1ActivityExpandGetSharePageResponse)) {
        // This line is only reached when obj is not this, so Object.equals returns false here for
        // null or for any other type.
        return super.equals(obj);
      }
      StudentClassV1ActivityExpandGetSharePageResponse other = (StudentClassV1ActivityExpandGetSharePageResponse) obj;
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      // data equality delegates to ActivityExpandCourseSharePage.equals. Two responses therefore
      // match only when every nested page field matches as well, including both lists.
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + errNo;
      result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetSharePageRequest implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 1)
    @SerializedName("activity_id")
    public String activityId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("wx_open_id")
    public String wxOpenId;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof StudentClassV1ActivityExpandGetSharePageRequest)) {
        return super.equals(obj);
      }
      StudentClassV1ActivityExpandGetSharePageRequest other = (StudentClassV1ActivityExpandGetSharePageRequest) obj;
      if (this.activityId == null ? other.activityId != null : !this.activityId.equals(other.activityId)) {
        return false;
      }
      if (this.wxOpenId == null ? other.wxOpenId != null : !this.wxOpenId.equals(other.wxOpenId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // The order matters: 31 * hash(activityId) + hash(wxOpenId) means swapping the two strings
      // generally changes the hash.
      result = result * 31 + (this.activityId == null ? 0 : this.activityId.hashCode());
      result = result * 31 + (this.wxOpenId == null ? 0 : this.wxOpenId.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ActivityExpandCourseSharePage implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 1)
    @SerializedName("page_type")
    public int pageType;

    @RpcFieldTag(Wb = 2)
    @SerializedName("header_pic")
    public Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo headerPic;

    @RpcFieldTag(Wb = 3)
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(Wb = 4)
    @SerializedName("show_begin_time")
    public int showBeginTime;

    /**
     * As a List, this field is compared by the List contract, element by element in order. The
     * same modules in a different order make two pages unequal. A null list and an empty list also
     * differ.
     */
    @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("module_list")
    public List<Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityModuleInfo> moduleList;

    @RpcFieldTag(Wb = 6)
    @SerializedName("preview_video")
    public Pb_StudentCommon.ActivityVideoInfo previewVideo;

    @RpcFieldTag(Wb = 7, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("lesson_list")
    public List<Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityLessonsInfo> lessonList;

    @RpcFieldTag(Wb = 8)
    public String extra;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof ActivityExpandCourseSharePage)) {
        return super.equals(obj);
      }
      ActivityExpandCourseSharePage other = (ActivityExpandCourseSharePage) obj;
      if (this.pageType != other.pageType) {
        return false;
      }
      if (this.headerPic == null ? other.headerPic != null : !this.headerPic.equals(other.headerPic)) {
        return false;
      }
      if (this.beginTime != other.beginTime) {
        return false;
      }
      if (this.showBeginTime != other.showBeginTime) {
        return false;
      }
      // moduleList and lessonList are null-checked like the other references, so a page whose
      // lists were never set still compares without throwing.
      if (this.moduleList == null ? other.moduleList != null : !this.moduleList.equals(other.moduleList)) {
        return false;
      }
      if (this.previewVideo == null ? other.previewVideo != null : !this.previewVideo.equals(other.previewVideo)) {
        return false;
      }
      if (this.lessonList == null ? other.lessonList != null : !this.lessonList.equals(other.lessonList)) {
        return false;
      }
      if (this.extra == null ? other.extra != null : !this.extra.equals(other.extra)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + pageType;
      result = result * 31 + (this.headerPic == null ? 0 : this.headerPic.hashCode());
      // The same fold as for ts applies here. A beginTime below 2^32 has a zero high half, so it
      // contributes its low 32 bits unchanged.
      result = result * 31 + (int) (this.beginTime ^ (this.beginTime >>> 32));
      result = result * 31 + showBeginTime;
      result = result * 31 + (this.moduleList == null ? 0 : this.moduleList.hashCode());
      result = result * 31 + (this.previewVideo == null ? 0 : this.previewVideo.hashCode());
      result = result * 31 + (this.lessonList == null ? 0 : this.lessonList.hashCode());
      result = result * 31 + (this.extra == null ? 0 : this.extra.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: it shares headerPic, previewVideo and both lists with the original.
      // Adding to the clone's moduleList therefore also alters the original's list.
      return super.clone();
    }
  }


}
