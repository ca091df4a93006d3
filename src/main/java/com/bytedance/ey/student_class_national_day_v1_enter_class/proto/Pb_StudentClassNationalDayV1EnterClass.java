/*
 * Plain data holders for entering a lesson. The request names a class id, and the reply carries an
 * error number, tip text, a timestamp and a NationalDayLessonInfo. That info holds video links,
 * the lesson sequence and texts, a status, word and sentence lists and a popup description from
 * the shared common types, plus the id of the following lesson. Each class compares and hashes
 * exactly the fields it declares, in declaration order, so a new field needs a matching step in
 * both equals and hashCode to keep equal objects hashing alike. clone is a shallow Object copy
 * that shares lists and nested objects.
 */
package com.bytedance.ey.student_class_national_day_v1_enter_class.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no state of its own; it only groups the nested message classes under one outer name.
 */
public final class Pb_StudentClassNationalDayV1EnterClass {
  // pb 课程详情
  @RpcKeep
  public static final class NationalDayLessonInfo implements Serializable, Cloneable {
    /**
     * Set to 0 in each class here; Java serialization refuses a stream with a different stored id,
     * so changing it stops earlier serialized objects from being read.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    // class_id 课程ID
    public String classId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("video_url")
    // video_url 视频链接
    public String videoUrl;

    @RpcFieldTag(Wb = 3)
    @SerializedName("video_cover")
    // video_cover 视频封面
    public String videoCover;


    @RpcFieldTag(Wb = 4)
    @SerializedName("lesson_seq")
    // lesson_seq 属于第几课
    public int lessonSeq;

    @RpcFieldTag(Wb = 5)
    @SerializedName("lesson_name")
    // lesson_name 课程名称
    public String lessonName;

    @RpcFieldTag(Wb = 6)
    @SerializedName("lesson_title")
    // lesson_title 课程标题
    public String lessonTitle;

    @RpcFieldTag(Wb = 7)
    @SerializedName("lesson_desc")
    // lesson_desc 课程描述
    public String lessonDesc;

    @RpcFieldTag(Wb = 8)
    // status 课程状态
    public int status;

    /**
     * May be null, and null matches only null; otherwise equality relies on Word.equals element by
     * element in list order.
     */
    @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("words_list")
    // words_list 单词列表
    public List<Pb_StudentCommon.Word> wordsList;

    @RpcFieldTag(Wb = 10, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("sentence_list")
    // sentence_list 句子列表
    public List<Pb_StudentCommon.Sentence> sentenceList;

    @RpcFieldTag(Wb = 11)
    @SerializedName("knowledge_extension")
    // knowledge_extension 知识点拓展
    public String knowledgeExtension;

    @RpcFieldTag(Wb = 12)
    @SerializedName("user_number")
    // userNumber 用户第几个数字
    public int userNumber;

    /**
     * A nested common type whose own equals and hashCode decide how it compares and hashes; a
     * clone of this object shares the same instance.
     */
    @RpcFieldTag(Wb = 13)
    @SerializedName("popup_info")
    // popup_info 弹窗信息
    public Pb_StudentCommon.NationalDayPopInfo popupInfo;

    @RpcFieldTag(Wb = 14)
    @SerializedName("next_class_id")
    // next_class_id 课程下一课ID
    public String nextClassId;

    @RpcFieldTag(Wb = 15)
    @SerializedName("user_type")
    // userType 用户类型
    public int userType;

    /**
     * Walks all fifteen fields in declaration order and stops at the first mismatch; reference
     * fields treat two nulls as equal and otherwise use their own equals.
     */
    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      // A null or foreign-type argument reaches Object.equals, an identity test already failed
      // above, so the answer is false.
      if (!(that instanceof NationalDayLessonInfo)) {
        return super.equals(that);
      }
      NationalDayLessonInfo o = (NationalDayLessonInfo) that;
      if (this.classId == null ? o.classId != null : !this.classId.equals(o.classId)) {
        return false;
      }
      if (this.videoUrl == null ? o.videoUrl != null : !this.videoUrl.equals(o.videoUrl)) {
        return false;
      }
      if (this.videoCover == null ? o.videoCover != null : !this.videoCover.equals(o.videoCover)) {
        return false;
      }
      if (this.lessonSeq != o.lessonSeq) {
        return false;
      }
      if (this.lessonName == null ? o.lessonName != null : !this.lessonName.equals(o.lessonName)) {
        return false;
      }
      if (this.lessonTitle == null ? o.lessonTitle != null : !this.lessonTitle.equals(o.lessonTitle)) {
        return false;
      }
      if (this.lessonDesc == null ? o.lessonDesc != null : !this.lessonDesc.equals(o.lessonDesc)) {
        return false;
      }
      if (this.status != o.status) {
        return false;
      }
      if (this.wordsList == null ? o.wordsList != null : !this.wordsList.equals(o.wordsList)) {
        return false;
      }
      if (this.sentenceList == null ? o.sentenceList != null : !this.sentenceList.equals(o.sentenceList)) {
        return false;
      }
      if (this.knowledgeExtension == null ? o.knowledgeExtension != null : !this.knowledgeExtension.equals(o.knowledgeExtension)) {
        return false;
      }
      if (this.userNumber != o.userNumber) {
        return false;
      }
      if (this.popupInfo == null ? o.popupInfo != null : !this.popupInfo.equals(o.popupInfo)) {
        return false;
      }
      if (this.nextClassId == null ? o.nextClassId != null : !this.nextClassId.equals(o.nextClassId)) {
        return false;
      }
      return this.userType == o.userType;
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field, so with fifteen
     * fields the int wraps on overflow; wrapping is harmless because only equal inputs must give
     * equal results.
     */
    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + (this.classId == null ? 0 : this.classId.hashCode());
      r = r * 31 + (this.videoUrl == null ? 0 : this.videoUrl.hashCode());
      r = r * 31 + (this.videoCover == null ? 0 : this.videoCover.hashCode());
      r = r * 31 + this.lessonSeq;
      r = r * 31 + (this.lessonName == null ? 0 : this.lessonName.hashCode());
      r = r * 31 + (this.lessonTitle == null ? 0 : this.lessonTitle.hashCode());
      r = r * 31 + (this.lessonDesc == null ? 0 : this.lessonDesc.hashCode());
      r = r * 31 + this.status;
      r = r * 31 + (this.wordsList == null ? 0 : this.wordsList.hashCode());
      r = r * 31 + (this.sentenceList == null ? 0 : this.sentenceList.hashCode());
      r = r * 31 + (this.knowledgeExtension == null ? 0 : this.knowledgeExtension.hashCode());
      r = r * 31 + this.userNumber;
      r = r * 31 + (this.popupInfo == null ? 0 : this.popupInfo.hashCode());
      r = r * 31 + (this.nextClassId == null ? 0 : this.nextClassId.hashCode());
      // userType is added last without a further multiply, matching the last check in equals.
      return r * 31 + this.userType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  // pb 进入课程的request
  @RpcKeep
  public static final class StudentClassV1NationalDayEnterClassRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    // class_id 课程ID
    public String classId;

    /**
     * Two requests are equal exactly when both class ids are null or both are equal strings.
     */
    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof StudentClassV1NationalDayEnterClassRequest)) {
        return super.equals(that);
      }
      StudentClassV1NationalDayEnterClassRequest o = (StudentClassV1NationalDayEnterClassRequest) that;
      return this.classId == null ? o.classId == null : this.classId.equals(o.classId);
    }

    @Override
    public int hashCode() {
      int r = 0;
      // r starts at 0, so the result is just classId.hashCode(), or 0 when classId is null.
      return r * 31 + (this.classId == null ? 0 : this.classId.hashCode());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Uses the same errNo, errTips, ts and data layout as the quiz submit response, with lesson
   * details as the data.
   */
  @RpcKeep
  public static final class StudentClassV1NationalDayEnterClassResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;
    @RpcFieldTag(Wb = 3)
    public long ts;
    @RpcFieldTag(Wb = 4)
    // data 课程详情数据
    public NationalDayLessonInfo data;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof StudentClassV1NationalDayEnterClassResponse)) {
        return super.equals(that);
      }
      StudentClassV1NationalDayEnterClassResponse o = (StudentClassV1NationalDayEnterClassResponse) that;
      if (this.errNo != o.errNo) {
        return false;
      }
      if (this.errTips == null ? o.errTips != null : !this.errTips.equals(o.errTips)) {
        return false;
      }
      if (this.ts != o.ts) {
        return false;
      }
      // data is compared deeply through NationalDayLessonInfo.equals, so all fifteen lesson fields
      // must match.
      return this.data == null ? o.data == null : this.data.equals(o.data);
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + this.errNo;
      r = r * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // Folds the 64-bit timestamp into an int by XORing its high half into its low half; e.g. ts
      // 5 stays 5.
      r = r * 31 + (int) (this.ts ^ (this.ts >>> 32));
      return r * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    /**
     * Shallow copy: the clone shares the same NationalDayLessonInfo, so editing its lists through
     * one reply changes the other as well.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
