/*
 * Defines the request, page-content and response holders for fetching a landing page. The request
 * carries no fields. The response wraps a page object that holds a preview flag, a header picture,
 * a video, a begin time, description strings, a list of lesson descriptions and a
 * question-and-answer block. The video, lesson descriptions and Q&A use types from
 * Pb_StudentCommon, and equality and hashing for them are left to those types. In each class,
 * equals and hashCode visit the fields in declaration order, so objects that compare equal produce
 * the same hash.
 */
package com.bytedance.ey.student_class_national_day_v1_landing_page.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 国庆训练营 - 获取训练营落页信息
 **/
public final class Pb_StudentClassNationalDayV1LandingPage {
  /**
   * With no fields, all instances are equal and each hashes to 0.
   */
  @RpcKeep
  public static final class StudentClassV1NationalDayGetLandingPageRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentClassV1NationalDayGetLandingPageRequest)) {
        return super.equals(o);
      }
      StudentClassV1NationalDayGetLandingPageRequest other = (StudentClassV1NationalDayGetLandingPageRequest) o;

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      return code;
    }
  }

  /**
   * Every field is public and mutable. The boolean and the long default to false and 0, and the
   * object fields default to null until set.
   */
  @RpcKeep
  public static final class NationalDayCourseLandingPage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 是否活动预热
     **/
    @SerializedName("is_preview_page")
    @RpcFieldTag(Wb = 1)
    public boolean isPreviewPage;

    /**
     * 头图
     **/
    @SerializedName("header_pic")
    @RpcFieldTag(Wb = 2)
    public String headerPic;

    /**
     * 预览视频
     **/
    @SerializedName("preview_video")
    @RpcFieldTag(Wb = 3)
    public Pb_StudentCommon.NationalDayVideoInfo previewVideo;

    /**
     * 开课时间，活动开始时间
     **/
    @SerializedName("begin_time")
    @RpcFieldTag(Wb = 4)
    public long beginTime;

    /**
     * 开课描述
     **/
    @SerializedName("course_desc")
    @RpcFieldTag(Wb = 5)
    public String courseDesc;

    /**
     * 开课计划列表描述
     **/
    @SerializedName("lesson_desc_list")
    @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Pb_StudentCommon.NationalDayLessonDesc> lessonDescList;

    /**
     * 课程特点描述
     **/
    @SerializedName("course_characteristic")
    @RpcFieldTag(Wb = 7)
    public String courseCharacteristic;

    /**
     * 答疑问答
     **/
    @SerializedName("motivation_qa")
    @RpcFieldTag(Wb = 8)
    public Pb_StudentCommon.MotivationQA motivationQa;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone shares the lesson list, the video and the Q&A object, so
      // adding to clone.lessonDescList also changes the original's list.
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null or a foreign type reaches Object.equals, which is identity here, so the result is
      // false.
      if (!(o instanceof NationalDayCourseLandingPage)) {
        return super.equals(o);
      }
      NationalDayCourseLandingPage other = (NationalDayCourseLandingPage) o;
      // Primitives are compared first with !=, and the first mismatch returns false without
      // checking later fields.
      if (isPreviewPage != other.isPreviewPage) {
        return false;
      }

      if (headerPic == null) {
        if (other.headerPic != null) {
          return false;
        }
      } else if (!headerPic.equals(other.headerPic)) {
        return false;
      }

      // The video type's own equals decides here, so this result is only as deep as that method.
      if (previewVideo == null) {
        if (other.previewVideo != null) {
          return false;
        }
      } else if (!previewVideo.equals(other.previewVideo)) {
        return false;
      }

      if (beginTime != other.beginTime) {
        return false;
      }
      if (courseDesc == null) {
        if (other.courseDesc != null) {
          return false;
        }
      } else if (!courseDesc.equals(other.courseDesc)) {
        return false;
      }

      // List.equals compares element by element in order, so the same lessons in a different order
      // are unequal, and a null list never equals an empty one.
      if (lessonDescList == null) {
        if (other.lessonDescList != null) {
          return false;
        }
      } else if (!lessonDescList.equals(other.lessonDescList)) {
        return false;
      }

      if (courseCharacteristic == null) {
        if (other.courseCharacteristic != null) {
          return false;
        }
      } else if (!courseCharacteristic.equals(other.courseCharacteristic)) {
        return false;
      }

      if (motivationQa == null) {
        if (other.motivationQa != null) {
          return false;
        }
      } else if (!motivationQa.equals(other.motivationQa)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // Adds 1 for true and 0 for false; a page with only isPreviewPage true hashes to 1 times 31
      // seven times over, since all the later terms are 0.
      code = 31 * code + (this.isPreviewPage ? 1 : 0);

      code = 31 * code + ((this.headerPic == null) ? 0 : (this.headerPic).hashCode());
      code = 31 * code + ((this.previewVideo == null) ? 0 : (this.previewVideo).hashCode());
      // Folds the long into an int by XORing its two halves; beginTime 4294967301 contributes 4.
      code = 31 * code + (int) (this.beginTime ^ (this.beginTime >>> 32));
      code = 31 * code + ((this.courseDesc == null) ? 0 : (this.courseDesc).hashCode());
      // List.hashCode depends on element order and on each element's hashCode, which matches the
      // ordered comparison in equals.
      code = 31 * code + ((this.lessonDescList == null) ? 0 : (this.lessonDescList).hashCode());
      code = 31 * code + ((this.courseCharacteristic == null) ? 0 : (this.courseCharacteristic).hashCode());
      code = 31 * code + ((this.motivationQa == null) ? 0 : (this.motivationQa).hashCode());
      return code;
    }
  }

  @RpcKeep
  public static final class StudentClassV1NationalDayGetLandingPageResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     **/
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误信息
     **/
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * server ts
     **/
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Holds the page content; may be null, and a null page equals only another null page.
     */
    @RpcFieldTag(Wb = 4)
    public NationalDayCourseLandingPage data;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentClassV1NationalDayGetLandingPageResponse)) {
        return super.equals(o);
      }
      StudentClassV1NationalDayGetLandingPageResponse other = (StudentClassV1NationalDayGetLandingPageResponse) o;
      if (errNo != other.errNo) {
        return false;
      }

      if (errTips == null) {
        if (other.errTips != null) {
          return false;
        }
      } else if (!errTips.equals(other.errTips)) {
        return false;
      }

      if (ts != other.ts) {
        return false;
      }
      // This delegates to the page's equals, so two responses match only when every page field
      // matches as well.
      if (data == null) {
        if (other.data != null) {
          return false;
        }
      } else if (!data.equals(other.data)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // Example with errNo 2 and the other fields zero or null: 2, then 62, then 1922, then 59582.
      code = 31 * code + this.errNo;

      code = 31 * code + ((this.errTips == null) ? 0 : (this.errTips).hashCode());
      code = 31 * code + (int) (this.ts ^ (this.ts >>> 32));
      code = 31 * code + ((this.data == null) ? 0 : (this.data).hashCode());
      return code;
    }
  }
}
