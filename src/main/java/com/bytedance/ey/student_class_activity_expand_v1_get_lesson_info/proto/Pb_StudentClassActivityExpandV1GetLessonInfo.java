/*
 * Data types for a get-lesson-info call: a request carrying two string ids, and a response that
 * wraps an error number, error text, a long timestamp and one ActivityExpandLessonInfo. The
 * payload nests downward: ActivityExpandLessonInfo holds a LessonDetail, which holds a list of
 * PracticeContent, each of which holds a list of StudySource. Because of that nesting, equals and
 * hashCode cascade through every level. Every type has public mutable fields with Gson
 * SerializedName and RpcFieldTag annotations, and repeats the same hand-written equals, hashCode
 * and shallow clone pattern. No field is validated, so any object field may be null and any int
 * may be 0.
 */
package com.bytedance.ey.student_class_activity_expand_v1_get_lesson_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no fields or methods of its own and serves only as a namespace for the
 * static nested types below.
 */
public final class Pb_StudentClassActivityExpandV1GetLessonInfo {
  /**
   * Leaf of the payload tree: one source made of text, image, video and description strings, any
   * of which may be null.
   */
  @RpcKeep
  public static final class StudySource implements Serializable, Cloneable {
    /**
     * Fixed at 0 so Java serialization does not derive the id from the class shape; adding or
     * removing fields keeps the same id.
     */
    private static final long serialVersionUID = 0L;

    // 文字来源
    @SerializedName("source_text")
    @RpcFieldTag(Wb = 1)
    public String sourceText;

    // 图片来源
    @SerializedName("source_img_uri")
    @RpcFieldTag(Wb = 2)
    public String sourceImgUri;

    // 视频来源
    @SerializedName("source_video_uri")
    @RpcFieldTag(Wb = 3)
    public String sourceVideoUri;

    @SerializedName("source_description")
    @RpcFieldTag(Wb = 4)
    public String sourceDescription;

    /**
     * Two StudySource objects are equal when all four strings match; two nulls count as a match,
     * and null against non-null counts as a mismatch.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Anything that is not a StudySource, including null because instanceof is false for null,
      // goes to Object.equals, which tests identity. Identity was already ruled out above, so the
      // result is false; every type here repeats this.
      if (!(o instanceof StudySource)) {
        return super.equals(o);
      }
      StudySource other = (StudySource) o;
      if (sourceText != null ? !sourceText.equals(other.sourceText) : other.sourceText != null) {
        return false;
      }
      if (sourceImgUri != null ? !sourceImgUri.equals(other.sourceImgUri) : other.sourceImgUri != null) {
        return false;
      }
      if (sourceVideoUri != null ? !sourceVideoUri.equals(other.sourceVideoUri) : other.sourceVideoUri != null) {
        return false;
      }
      if (sourceDescription != null ? !sourceDescription.equals(other.sourceDescription) : other.sourceDescription != null) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the same four fields in the same order as equals, so equal objects get equal hashes,
     * and a null field adds 0. Example: only sourceDescription set to "a" gives 97, while only
     * sourceText set to "a" gives 97 * 31^3 = 2889727; int overflow wraps without error.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (sourceText != null ? sourceText.hashCode() : 0);
      result = result * 31 + (sourceImgUri != null ? sourceImgUri.hashCode() : 0);
      result = result * 31 + (sourceVideoUri != null ? sourceVideoUri.hashCode() : 0);
      result = result * 31 + (sourceDescription != null ? sourceDescription.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies field references, so the clone points to the same String instances as
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Pairs an int practice type with an ordered list of StudySource entries.
   */
  @RpcKeep
  public static final class PracticeContent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Primitive int, so a fresh instance holds 0; equals compares it with != rather than through
     * null checks.
     */
    @SerializedName("practice_type")
    @RpcFieldTag(Wb = 1)
    public int practiceType;

    // 来源列表
    @SerializedName("study_source_list")
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    public List<StudySource> studySourceList;

    /**
     * List.equals compares sizes and then elements in order using StudySource.equals, so the same
     * sources in a different order make the objects unequal. A null list equals only another null
     * list.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof PracticeContent)) {
        return super.equals(o);
      }
      PracticeContent other = (PracticeContent) o;
      if (practiceType != other.practiceType) {
        return false;
      }
      if (studySourceList != null ? !studySourceList.equals(other.studySourceList) : other.studySourceList != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Example: practiceType 2 with a null list gives (0 * 31 + 2) * 31 + 0 = 62.
      result = result * 31 + practiceType;
      result = result * 31 + (studySourceList != null ? studySourceList.hashCode() : 0);
      return result;
    }

    /**
     * Shallow: the clone and the original share one studySourceList, so adding or removing through
     * either is seen by both; copy the list if they must diverge.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Content of one lesson: several strings, a video info object from Pb_StudentCommon, a list of
   * PracticeContent, and two ints.
   */
  @RpcKeep
  public static final class LessonDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    // 课节索引
    @SerializedName("lesson_seq")
    @RpcFieldTag(Wb = 1)
    public int lessonSeq;

    // 课节名称
    @SerializedName("lesson_name")
    @RpcFieldTag(Wb = 2)
    public String lessonName;

    // 课次介绍
    @SerializedName("lesson_introduce")
    @RpcFieldTag(Wb = 3)
    public String lessonIntroduce;

    // 隐藏内容
    @SerializedName("hide_content")
    @RpcFieldTag(Wb = 4)
    public String hideContent;

    // 课程视频信息
    @SerializedName("course_video_info")
    @RpcFieldTag(Wb = 5)
    public Pb_StudentCommon.ActivityVideoInfo courseVideoInfo;

    // 练习内容
    @SerializedName("practice_content_list")
    @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
    public List<PracticeContent> practiceContentList;

    // 知识点拓展图片
    @SerializedName("knowledge_expand_img_uri")
    @RpcFieldTag(Wb = 7)
    public String knowledgeExpandImgUri;

    @SerializedName("class_status")
    @RpcFieldTag(Wb = 8)
    public int classStatus;

    // 下次上课id
    @SerializedName("next_class_id")
    @RpcFieldTag(Wb = 9)
    public String nextClassId;

    /**
     * Checks all nine fields. courseVideoInfo relies on the equals of
     * Pb_StudentCommon.ActivityVideoInfo, and practiceContentList on List.equals, which recurses
     * into PracticeContent and then into StudySource.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof LessonDetail)) {
        return super.equals(o);
      }
      LessonDetail other = (LessonDetail) o;
      if (lessonSeq != other.lessonSeq) {
        return false;
      }
      if (lessonName != null ? !lessonName.equals(other.lessonName) : other.lessonName != null) {
        return false;
      }
      if (lessonIntroduce != null ? !lessonIntroduce.equals(other.lessonIntroduce) : other.lessonIntroduce != null) {
        return false;
      }
      if (hideContent != null ? !hideContent.equals(other.hideContent) : other.hideContent != null) {
        return false;
      }
      if (courseVideoInfo != null ? !courseVideoInfo.equals(other.courseVideoInfo) : other.courseVideoInfo != null) {
        return false;
      }
      if (practiceContentList != null ? !practiceContentList.equals(other.practiceContentList) : other.practiceContentList != null) {
        return false;
      }
      if (knowledgeExpandImgUri != null ? !knowledgeExpandImgUri.equals(other.knowledgeExpandImgUri) : other.knowledgeExpandImgUri != null) {
        return false;
      }
      if (classStatus != other.classStatus) {
        return false;
      }
      if (nextClassId != null ? !nextClassId.equals(other.nextClassId) : other.nextClassId != null) {
        return false;
      }
      return true;
    }

    /**
     * Field order matches equals; the ints lessonSeq and classStatus add their values directly.
     * lessonSeq ends up scaled by 31^8, and the overflow wraps silently.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + lessonSeq;
      result = result * 31 + (lessonName != null ? lessonName.hashCode() : 0);
      result = result * 31 + (lessonIntroduce != null ? lessonIntroduce.hashCode() : 0);
      result = result * 31 + (hideContent != null ? hideContent.hashCode() : 0);
      result = result * 31 + (courseVideoInfo != null ? courseVideoInfo.hashCode() : 0);
      result = result * 31 + (practiceContentList != null ? practiceContentList.hashCode() : 0);
      result = result * 31 + (knowledgeExpandImgUri != null ? knowledgeExpandImgUri.hashCode() : 0);
      result = result * 31 + classStatus;
      result = result * 31 + (nextClassId != null ? nextClassId.hashCode() : 0);
      return result;
    }

    /**
     * The clone shares courseVideoInfo and practiceContentList with the original, so edits inside
     * either nested object show in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Payload carried in the response's data field: album name, class id, one LessonDetail, popup
   * info from Pb_StudentCommon, and an int user type.
   */
  @RpcKeep
  public static final class ActivityExpandLessonInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("course_album_name")
    @RpcFieldTag(Wb = 1)
    public String courseAlbumName;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 2)
    public String classId;

    /**
     * May be null; equals treats a null lessonDetail as equal only to another null, and hashCode
     * counts it as 0.
     */
    @SerializedName("lesson_detail")
    @RpcFieldTag(Wb = 3)
    public LessonDetail lessonDetail;

    // 拦截弹窗
    @SerializedName("detainment_popup_info")
    @RpcFieldTag(Wb = 4)
    public Pb_StudentCommon.ActivityExpandPopInfo detainmentPopupInfo;

    // 用户类型
    @SerializedName("user_type")
    @RpcFieldTag(Wb = 5)
    public int userType;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof ActivityExpandLessonInfo)) {
        return super.equals(o);
      }
      ActivityExpandLessonInfo other = (ActivityExpandLessonInfo) o;
      if (courseAlbumName != null ? !courseAlbumName.equals(other.courseAlbumName) : other.courseAlbumName != null) {
        return false;
      }
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }
      // Recurses into LessonDetail.equals, which in turn walks the practice and source lists.
      if (lessonDetail != null ? !lessonDetail.equals(other.lessonDetail) : other.lessonDetail != null) {
        return false;
      }
      if (detainmentPopupInfo != null ? !detainmentPopupInfo.equals(other.detainmentPopupInfo) : other.detainmentPopupInfo != null) {
        return false;
      }
      if (userType != other.userType) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (courseAlbumName != null ? courseAlbumName.hashCode() : 0);
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      result = result * 31 + (lessonDetail != null ? lessonDetail.hashCode() : 0);
      result = result * 31 + (detainmentPopupInfo != null ? detainmentPopupInfo.hashCode() : 0);
      result = result * 31 + userType;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Response envelope: errNo and errTips, a long ts, and the payload in data, with all four
   * compared by equals and hashCode.
   */
  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetLessonInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * Has no SerializedName, so under Gson's default naming policy the JSON key is the field name
     * ts; the same holds for data below.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public ActivityExpandLessonInfo data;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentClassV1ActivityExpandGetLessonInfoResponse)) {
        return super.equals(o);
      }
      StudentClassV1ActivityExpandGetLessonInfoResponse other = (StudentClassV1ActivityExpandGetLessonInfoResponse) o;
      if (errNo != other.errNo) {
        return false;
      }
      if (errTips != null ? !errTips.equals(other.errTips) : other.errTips != null) {
        return false;
      }
      if (ts != other.ts) {
        return false;
      }
      if (data != null ? !data.equals(other.data) : other.data != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + errNo;
      result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
      // Folds the long into an int by xoring its high and low halves, giving the same result as
      // Long.hashCode. Example: ts = 2^32 + 5 has high half 1 and low half 5, giving 5 ^ 1 = 4.
      result = result * 31 + (int) (ts ^ (ts >>> 32));
      result = result * 31 + (data != null ? data.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy: data is shared, so changing the payload through the clone also changes it for
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Request with two nullable string ids; equality and hashing use both, in the order classId then
   * activityId.
   */
  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetLessonInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    @SerializedName("activity_id")
    @RpcFieldTag(Wb = 2)
    public String activityId;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentClassV1ActivityExpandGetLessonInfoRequest)) {
        return super.equals(o);
      }
      StudentClassV1ActivityExpandGetLessonInfoRequest other = (StudentClassV1ActivityExpandGetLessonInfoRequest) o;
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }
      if (activityId != null ? !activityId.equals(other.activityId) : other.activityId != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Example: classId "a" with activityId null gives 97 * 31 + 0 = 3007.
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      result = result * 31 + (activityId != null ? activityId.hashCode() : 0);
      return result;
    }

    /**
     * Each object holds its own references, so reassigning classId or activityId on the clone
     * leaves the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
