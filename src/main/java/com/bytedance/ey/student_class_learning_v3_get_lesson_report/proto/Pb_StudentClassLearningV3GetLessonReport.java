/*
 * Data holders for one lesson-report call. A request type carries a class id, a module sequence
 * number, a module type and quality-inspection data. A response type wraps an error number, tip
 * text, a timestamp and one report object. The report nests a study-detail object with lists of
 * pronunciation matches and a trial-course entrance object, alongside types from the shared common
 * proto. Each field has an RpcFieldTag number for the RPC encoding and, where present, a Gson
 * SerializedName giving its snake_case JSON key. Each nested class is a mutable set of public
 * fields with value-based equals and hashCode over every field, plus a shallow clone.
 */
package com.bytedance.ey.student_class_learning_v3_get_lesson_report.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder only; it has no fields or methods and only groups the five nested message types.
 */
public final class Pb_StudentClassLearningV3GetLessonReport {
  /**
   * The report payload returned inside the response's data field. Numeric fields are primitives,
   * so a field missing from the wire reads as 0 and cannot be told apart from an explicit 0.
   * Fields without SerializedName, such as name, avatar, detail, star, mresult and period, use the
   * Java field name as the JSON key under Gson's default naming.
   */
  @RpcKeep
  public static final class StudentClassLearningV3GetLessonReport implements Serializable, Cloneable {

    /**
     * Fixed at 0 so Java serialization does not depend on a compiler-derived id; any change to the
     * field set must still stay readable by the other side.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 课程名
     * <p>
     * 对应的field ID: 1
     */
    @RpcFieldTag(
            Wb = 1
    )
    @SerializedName("lesson_title")
    public String lessonTitle;

    /**
     * 学生名
     * <p>
     * 对应的field ID: 2
     */
    @RpcFieldTag(
            Wb = 2
    )
    public String name;

    /**
     * 头像地址
     * <p>
     * 对应的field ID: 3
     */
    @RpcFieldTag(
            Wb = 3
    )
    public String avatar;

    /**
     * 照片地址
     * <p>
     * 对应的field ID: 4
     */
    @RpcFieldTag(
            Wb = 4
    )
    @SerializedName("photo_uri")
    public String photoUri;

    /**
     * 课程上课次数
     * <p>
     * 对应的field ID: 5
     */
    @RpcFieldTag(
            Wb = 5
    )
    @SerializedName("class_count")
    public int classCount;

    /**
     * 总学习时长
     * <p>
     * 对应的field ID: 6
     */
    @RpcFieldTag(
            Wb = 6
    )
    @SerializedName("class_duration_ms")
    public long classDurationMs;

    /**
     * 单词朗读正确个数
     * <p>
     * 对应的field ID: 7
     */
    @RpcFieldTag(
            Wb = 7
    )
    @SerializedName("word_count")
    public int wordCount;

    /**
     * 语句朗读正确个数
     * <p>
     * 对应的field ID: 8
     */
    @RpcFieldTag(
            Wb = 8
    )
    @SerializedName("speaking_count")
    public int speakingCount;

    /**
     * 学习详情
     * <p>
     * 对应的field ID: 9
     */
    @RpcFieldTag(
            Wb = 9
    )
    public StudentClassLearningV3GetStudyDetail detail;

    /**
     * 获得星星个数
     * <p>
     * 对应的field ID: 10
     */
    @RpcFieldTag(
            Wb = 10
    )
    public int star;

    /**
     * 获得积分个数
     * <p>
     * 对应的field ID: 11
     */
    @RpcFieldTag(
            Wb = 11
    )
    @SerializedName("point_count")
    public int pointCount;

    /**
     * 分享海报封面
     * <p>
     * 对应的field ID: 12
     */
    @RpcFieldTag(
            Wb = 12
    )
    @SerializedName("poster_cover")
    public String posterCover;

    /**
     * 二维码 url
     * <p>
     * 对应的field ID: 13
     */
    @RpcFieldTag(
            Wb = 13
    )
    @SerializedName("qrcode_url")
    public String qrcodeUrl;

    /**
     * 运营图片
     * <p>
     * 对应的field ID: 14
     */
    @RpcFieldTag(
            Wb = 14
    )
    @SerializedName("operation_pic")
    public String operationPic;

    /**
     * 邀请码
     * <p>
     * 对应的field ID: 15
     */
    @RpcFieldTag(
            Wb = 15
    )
    @SerializedName("invite_code")
    public String inviteCode;

    /**
     * 动态推荐文案
     * <p>
     * 对应的field ID: 16
     */
    @RpcFieldTag(
            Wb = 16
    )
    @SerializedName("recommend_desc")
    public String recommendDesc;

    /**
     * 动态推广文案
     * <p>
     * 对应的field ID: 17
     */
    @RpcFieldTag(
            Wb = 17
    )
    @SerializedName("extra_desc")
    public String extraDesc;

    /**
     * 激励反馈内容
     * <p>
     * 对应的field ID: 18
     */
    @RpcFieldTag(
            Wb = 18
    )
    public Pb_StudentCommon.MotivationResultV2 mresult;

    /**
     * 二维码图片
     * <p>
     * 对应的field ID: 19
     */
    @RpcFieldTag(
            Wb = 19
    )
    @SerializedName("qrcode_pic")
    public String qrcodePic;

    /**
     * 弹窗
     * <p>
     * 对应的field ID: 20
     */
    @RpcFieldTag(
            Wb = 20
    )
    @SerializedName("popup_info")
    public Pb_StudentCommon.PopupInfo popupInfo;

    /**
     * 是否可以发布作品
     * <p>
     * 对应的field ID: 21
     */
    @RpcFieldTag(
            Wb = 21
    )
    @SerializedName("can_pub_works")
    public int canPubWorks;

    /**
     * 作品审核状态
     * <p>
     * 对应的field ID: 22
     */
    @RpcFieldTag(
            Wb = 22
    )
    @SerializedName("review_status")
    public int reviewStatus;

    /**
     * 试听课入口
     * <p>
     * 对应的field ID: 23
     */
    @RpcFieldTag(
            Wb = 23
    )
    @SerializedName("trial_course_entrance")
    public TrialCourseSignUpEntrance trialCourseEntrance;

    /**
     * 是否展示奖励绘本文案
     * <p>
     * 对应的field ID: 24
     */
    @RpcFieldTag(
            Wb = 24
    )
    @SerializedName("show_award_picbook_text")
    public int showAwardPicbookText;

    /**
     * 任务活动气泡
     * <p>
     * 对应的field ID: 25
     */
    @RpcFieldTag(
            Wb = 25
    )
    @SerializedName("activity_bubble")
    public Pb_StudentCommon.DailyReportActivityBubble activityBubble;

    /**
     * 阶段
     * <p>
     * 对应的field ID: 26
     */
    @RpcFieldTag(
            Wb = 26
    )
    public long period;

    /**
     * Compares all 26 fields in declaration order and returns false at the first difference.
     * Strings and nested objects are null-safe: two nulls are equal, and null against non-null is
     * unequal. Primitives compare with !=.
     */
    @Override
    public boolean equals(Object other) {
      // An identity shortcut that also makes a report equal to itself when nested fields hold
      // values whose own equals is not reflexive.
      if (other == this) {
        return true;
      }
      // The superclass is Object, so this falls back to identity. Identity already failed above,
      // so any other type, and null, yields false.
      if (!(other instanceof StudentClassLearningV3GetLessonReport)) {
        return super.equals(other);
      }
      // The cast is safe here because the class is final, so instanceof guarantees the exact type.
      StudentClassLearningV3GetLessonReport that = (StudentClassLearningV3GetLessonReport) other;

      // Ternary null guard: when this side is null, the fields are equal only if the other side is
      // null too; otherwise String.equals decides.
      if (this.lessonTitle == null ? that.lessonTitle != null : !this.lessonTitle.equals(that.lessonTitle)) {
        return false;
      }

      if (this.name == null ? that.name != null : !this.name.equals(that.name)) {
        return false;
      }

      if (this.avatar == null ? that.avatar != null : !this.avatar.equals(that.avatar)) {
        return false;
      }

      if (this.photoUri == null ? that.photoUri != null : !this.photoUri.equals(that.photoUri)) {
        return false;
      }

      // The count fields are plain ints, so a report whose fields were never set matches one that
      // was decoded with zeros.
      if (this.classCount != that.classCount) {
        return false;
      }

      // Both longs are compared exactly; hashCode folds them to 32 bits, so equal hashes do not
      // imply equal durations.
      if (this.classDurationMs != that.classDurationMs) {
        return false;
      }

      if (this.wordCount != that.wordCount) {
        return false;
      }

      if (this.speakingCount != that.speakingCount) {
        return false;
      }

      // Delegates to StudyDetail.equals, which compares its three lists element by element in
      // order.
      if (this.detail == null ? that.detail != null : !this.detail.equals(that.detail)) {
        return false;
      }

      if (this.star != that.star) {
        return false;
      }

      if (this.pointCount != that.pointCount) {
        return false;
      }

      if (this.posterCover == null ? that.posterCover != null : !this.posterCover.equals(that.posterCover)) {
        return false;
      }

      if (this.qrcodeUrl == null ? that.qrcodeUrl != null : !this.qrcodeUrl.equals(that.qrcodeUrl)) {
        return false;
      }

      if (this.operationPic == null ? that.operationPic != null : !this.operationPic.equals(that.operationPic)) {
        return false;
      }

      if (this.inviteCode == null ? that.inviteCode != null : !this.inviteCode.equals(that.inviteCode)) {
        return false;
      }

      if (this.recommendDesc == null ? that.recommendDesc != null : !this.recommendDesc.equals(that.recommendDesc)) {
        return false;
      }

      if (this.extraDesc == null ? that.extraDesc != null : !this.extraDesc.equals(that.extraDesc)) {
        return false;
      }

      if (this.mresult == null ? that.mresult != null : !this.mresult.equals(that.mresult)) {
        return false;
      }

      if (this.qrcodePic == null ? that.qrcodePic != null : !this.qrcodePic.equals(that.qrcodePic)) {
        return false;
      }

      if (this.popupInfo == null ? that.popupInfo != null : !this.popupInfo.equals(that.popupInfo)) {
        return false;
      }

      if (this.canPubWorks != that.canPubWorks) {
        return false;
      }

      if (this.reviewStatus != that.reviewStatus) {
        return false;
      }

      if (this.trialCourseEntrance == null ? that.trialCourseEntrance != null : !this.trialCourseEntrance.equals(that.trialCourseEntrance)) {
        return false;
      }

      if (this.showAwardPicbookText != that.showAwardPicbookText) {
        return false;
      }

      if (this.activityBubble == null ? that.activityBubble != null : !this.activityBubble.equals(that.activityBubble)) {
        return false;
      }

      if (this.period != that.period) {
        return false;
      }
      // Reached only when all 26 fields match, which keeps this consistent with hashCode: equal
      // reports feed identical values into the same 31-multiplier chain.
      return true;
    }

    /**
     * Polynomial hash starting at 0. Each step multiplies by 31 and adds the next field's
     * contribution, in the same order equals checks them. A null reference adds 0, so a null field
     * and a field whose hash is 0 contribute the same. Reordering these lines changes every hash
     * value.
     */
    @Override
    public int hashCode() {
      int result = 0;
      // Each String adds String.hashCode, which is content-based, so equal titles give equal
      // contributions.
      result = result * 31 + (lessonTitle == null ? 0 : lessonTitle.hashCode());
      result = result * 31 + (name == null ? 0 : name.hashCode());
      result = result * 31 + (avatar == null ? 0 : avatar.hashCode());
      result = result * 31 + (photoUri == null ? 0 : photoUri.hashCode());
      // An int field is added as its own value; int overflow wraps silently, which Java defines
      // and which is harmless for hashing.
      result = result * 31 + classCount;
      // Folds the long into an int by XOR-ing its high and low halves. For example, a duration of
      // 1L << 32 gives 0x1_0000_0001 before the cast and 1 after it.
      result = result * 31 + (int) (classDurationMs ^ (classDurationMs >>> 32));
      result = result * 31 + wordCount;
      result = result * 31 + speakingCount;
      result = result * 31 + (detail == null ? 0 : detail.hashCode());
      result = result * 31 + star;
      result = result * 31 + pointCount;
      result = result * 31 + (posterCover == null ? 0 : posterCover.hashCode());
      result = result * 31 + (qrcodeUrl == null ? 0 : qrcodeUrl.hashCode());
      result = result * 31 + (operationPic == null ? 0 : operationPic.hashCode());
      result = result * 31 + (inviteCode == null ? 0 : inviteCode.hashCode());
      result = result * 31 + (recommendDesc == null ? 0 : recommendDesc.hashCode());
      result = result * 31 + (extraDesc == null ? 0 : extraDesc.hashCode());
      result = result * 31 + (mresult == null ? 0 : mresult.hashCode());
      result = result * 31 + (qrcodePic == null ? 0 : qrcodePic.hashCode());
      result = result * 31 + (popupInfo == null ? 0 : popupInfo.hashCode());
      result = result * 31 + canPubWorks;
      result = result * 31 + reviewStatus;
      result = result * 31 + (trialCourseEntrance == null ? 0 : trialCourseEntrance.hashCode());
      result = result * 31 + showAwardPicbookText;
      result = result * 31 + (activityBubble == null ? 0 : activityBubble.hashCode());
      result = result * 31 + (int) (period ^ (period >>> 32));
      return result;
    }

    /**
     * Object.clone gives a shallow copy: the strings, detail, mresult, popupInfo,
     * trialCourseEntrance and activityBubble references are shared with the original, so changing
     * a nested object through the copy also changes it in the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Request sent to fetch a lesson report, identified by class id, module sequence number and
   * module type, with optional quality-inspection data attached.
   */
  @RpcKeep
  public static final class StudentClassLearningV3GetLessonReportRequest implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * 班级id
     * <p>
     * 对应的field ID: 1
     */
    @RpcFieldTag(
            Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    /**
     * 模块序号
     * <p>
     * 对应的field ID: 2
     */
    @RpcFieldTag(
            Wb = 2
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    /**
     * 模块类型
     * <p>
     * 对应的field ID: 3
     */
    @RpcFieldTag(
            Wb = 3
    )
    @SerializedName("module_type")
    public int moduleType;

    /**
     * 质检上报的数据
     * <p>
     * 对应的field ID: 4
     */
    @RpcFieldTag(
            Wb = 4
    )
    @SerializedName("quality_inspection")
    public Pb_StudentCommon.QualityInspection qualityInspection;

    /**
     * Same field-by-field pattern as the report: one null-safe reference comparison, two int
     * comparisons and one nested-object comparison, with identity as the fallback for other types.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      // An Object superclass makes this false for null and for every type other than this request.
      if (!(other instanceof StudentClassLearningV3GetLessonReportRequest)) {
        return super.equals(other);
      }
      StudentClassLearningV3GetLessonReportRequest that = (StudentClassLearningV3GetLessonReportRequest) other;

      if (this.classId == null ? that.classId != null : !this.classId.equals(that.classId)) {
        return false;
      }

      if (this.moduleSeqNo != that.moduleSeqNo) {
        return false;
      }

      if (this.moduleType != that.moduleType) {
        return false;
      }

      // Equality of the quality-inspection part depends on that type's own equals, which lives in
      // the common proto.
      if (this.qualityInspection == null ? that.qualityInspection != null : !this.qualityInspection.equals(that.qualityInspection)) {
        return false;
      }
      return true;
    }

    /**
     * For example, classId null, moduleSeqNo 2, moduleType 3 and qualityInspection null give 0,
     * then 0*31+2=2, then 2*31+3=65, then 65*31+0=2015.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (classId == null ? 0 : classId.hashCode());
      result = result * 31 + moduleSeqNo;
      result = result * 31 + moduleType;
      // A null qualityInspection contributes 0 but still multiplies the running result by 31, so
      // field position still affects the hash.
      result = result * 31 + (qualityInspection == null ? 0 : qualityInspection.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Envelope for the call. errNo and errTips carry the error status, ts holds a timestamp as a
   * long, and data holds the report. Nothing here enforces that data is set or cleared according
   * to errNo; callers must check both.
   */
  @RpcKeep
  public static final class StudentClassLearningV3GetLessonReportResponse implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * err相关
     * <p>
     * 对应的field ID: 1
     */
    @RpcFieldTag(
            Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    /**
     * 对应的field ID: 2
     */
    @RpcFieldTag(
            Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    /**
     * 时间戳
     * <p>
     * 对应的field ID: 3
     */
    @RpcFieldTag(
            Wb = 3
    )
    public long ts;

    /**
     * 正确的data
     * <p>
     * 对应的field ID: 4
     */
    @RpcFieldTag(
            Wb = 4
    )
    public StudentClassLearningV3GetLessonReport data;

    /**
     * Compares errNo, errTips, ts and then data. Because data.equals walks the whole report, two
     * responses are equal only if their nested reports match field for field.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentClassLearningV3GetLessonReportResponse)) {
        return super.equals(other);
      }
      StudentClassLearningV3GetLessonReportResponse that = (StudentClassLearningV3GetLessonReportResponse) other;

      if (this.errNo != that.errNo) {
        return false;
      }

      if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
        return false;
      }

      if (this.ts != that.ts) {
        return false;
      }

      // A null data equals only another null data; this covers responses that carry no report.
      if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-multiplier chain. The report's full hash is folded in last, so any change inside the
     * report also changes the response hash.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + errNo;
      result = result * 31 + (errTips == null ? 0 : errTips.hashCode());
      // The timestamp is folded from 64 to 32 bits the same way as the report's long fields.
      result = result * 31 + (int) (ts ^ (ts >>> 32));
      result = result * 31 + (data == null ? 0 : data.hashCode());
      return result;
    }

    /**
     * Shallow copy: the copied response shares its report object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Per-lesson study breakdown held by the report's detail field. Three lists are tagged REPEATED,
   * so they encode as repeated fields, and the picture-book detail comes from the common proto.
   */
  @RpcKeep
  public static final class StudentClassLearningV3GetStudyDetail implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * 正确朗读单词列表
     * <p>
     * 对应的field ID: 1
     */
    @RpcFieldTag(
            Wb = 1,
            Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("word_match")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> wordMatch;

    /**
     * 正确朗读语句列表
     * <p>
     * 对应的field ID: 2
     */
    @RpcFieldTag(
            Wb = 2,
            Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("sentence_match")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> sentenceMatch;

    /**
     * 今日获得奖励
     * <p>
     * 对应的field ID: 3
     */
    @RpcFieldTag(
            Wb = 3,
            Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("achievements_today")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> achievementsToday;

    /**
     * 绘本课学习详情
     * <p>
     * 对应的field ID: 4
     */
    @RpcFieldTag(
            Wb = 4
    )
    @SerializedName("picbook_study_detail")
    public Pb_StudentCommon.StudentClassLearningV1PictureBookStudyDetail picbookStudyDetail;

    /**
     * The lists compare with List.equals, which is order-sensitive and element-wise. A null list
     * differs from an empty list, so decoded and hand-built objects may fail to match if one side
     * uses null and the other uses an empty list.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentClassLearningV3GetStudyDetail)) {
        return super.equals(other);
      }
      StudentClassLearningV3GetStudyDetail that = (StudentClassLearningV3GetStudyDetail) other;

      // Two lists holding the same matches in a different order are unequal.
      if (this.wordMatch == null ? that.wordMatch != null : !this.wordMatch.equals(that.wordMatch)) {
        return false;
      }

      if (this.sentenceMatch == null ? that.sentenceMatch != null : !this.sentenceMatch.equals(that.sentenceMatch)) {
        return false;
      }

      if (this.achievementsToday == null ? that.achievementsToday != null : !this.achievementsToday.equals(that.achievementsToday)) {
        return false;
      }

      if (this.picbookStudyDetail == null ? that.picbookStudyDetail != null : !this.picbookStudyDetail.equals(that.picbookStudyDetail)) {
        return false;
      }
      return true;
    }

    /**
     * A list adds List.hashCode, which is derived from its elements in order, so it is consistent
     * with the order-sensitive equals above.
     */
    @Override
    public int hashCode() {
      int result = 0;
      // A null list adds 0, and an empty list adds 1 under List.hashCode, so the two hash
      // differently as well.
      result = result * 31 + (wordMatch == null ? 0 : wordMatch.hashCode());
      result = result * 31 + (sentenceMatch == null ? 0 : sentenceMatch.hashCode());
      result = result * 31 + (achievementsToday == null ? 0 : achievementsToday.hashCode());
      result = result * 31 + (picbookStudyDetail == null ? 0 : picbookStudyDetail.hashCode());
      return result;
    }

    /**
     * Shallow copy: all three lists are shared, so adding to a list on the copy also changes the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Trial-course entrance shown in the report. showEntrance and coursePackageType are raw ints; no
   * value range is checked here, so their meaning lies with whoever reads them.
   */
  @RpcKeep
  public static final class TrialCourseSignUpEntrance implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * 是否展示入口
     * <p>
     * 对应的field ID: 1
     */
    @RpcFieldTag(
            Wb = 1
    )
    @SerializedName("show_entrance")
    public int showEntrance;

    /**
     * 课程包类型
     * <p>
     * 对应的field ID: 2
     */
    @RpcFieldTag(
            Wb = 2
    )
    @SerializedName("course_package_type")
    public int coursePackageType;

    /**
     * 背景图片地址
     * <p>
     * 对应的field ID: 3
     */
    @RpcFieldTag(
            Wb = 3
    )
    @SerializedName("bg_pic")
    public String bgPic;

    /**
     * pad背景图片地址
     * <p>
     * 对应的field ID: 4
     */
    @RpcFieldTag(
            Wb = 4
    )
    @SerializedName("bg_pic_pad")
    public String bgPicPad;

    /**
     * 跳转地址
     * <p>
     * 对应的field ID: 5
     */
    @RpcFieldTag(
            Wb = 5
    )
    @SerializedName("jump_url")
    public String jumpUrl;

    /**
     * Checks the two int fields first, then the three strings, each null-safe. Identity is the
     * fallback for other types, which yields false.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof TrialCourseSignUpEntrance)) {
        return super.equals(other);
      }
      TrialCourseSignUpEntrance that = (TrialCourseSignUpEntrance) other;

      if (this.showEntrance != that.showEntrance) {
        return false;
      }

      if (this.coursePackageType != that.coursePackageType) {
        return false;
      }

      if (this.bgPic == null ? that.bgPic != null : !this.bgPic.equals(that.bgPic)) {
        return false;
      }

      if (this.bgPicPad == null ? that.bgPicPad != null : !this.bgPicPad.equals(that.bgPicPad)) {
        return false;
      }

      if (this.jumpUrl == null ? that.jumpUrl != null : !this.jumpUrl.equals(that.jumpUrl)) {
        return false;
      }
      return true;
    }

    /**
     * For example, showEntrance 1, coursePackageType 0 and three null strings give 1, 31, 961,
     * 29791 and then 923521.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + showEntrance;
      result = result * 31 + coursePackageType;
      result = result * 31 + (bgPic == null ? 0 : bgPic.hashCode());
      result = result * 31 + (bgPicPad == null ? 0 : bgPicPad.hashCode());
      result = result * 31 + (jumpUrl == null ? 0 : jumpUrl.hashCode());
      return result;
    }

    /**
     * Copies only the field values; since all five are ints or Strings, which cannot be modified,
     * the copy is effectively independent.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
