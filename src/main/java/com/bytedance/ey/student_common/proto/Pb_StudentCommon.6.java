package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holder for message types only. Each nested class is a data record with public mutable fields,
 * value-based equals and hashCode, and a shallow clone. Changing a field after an instance is
 * placed in a HashSet, or used as a HashMap key, leaves it filed under its old hash.
 */
public final class Pb_StudentCommon {

  /**
   * Message with five string fields; equality is field-by-field, and null equals only null.
   */
  @RpcKeep
  public static final class BannerInfo implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    public String id;

    @RpcFieldTag(
        Wb = 2
    )
    public String pic;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("fringe_pic")
    public String fringePic;

    @RpcFieldTag(
        Wb = 4
    )
    public String url;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("color_value")
    public String colorValue;

    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException. Adding a field keeps them readable, and the new field takes its
     * default value.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null and objects of other types fall through to Object.equals, which compares references.
      // Since o != this at this point, the result is false.
      if (!(o instanceof Pb_StudentCommon.BannerInfo)) {
        return super.equals(o);
      }
      Pb_StudentCommon.BannerInfo other = (Pb_StudentCommon.BannerInfo)o;
      if(this.id == null ? other.id != null : !this.id.equals(other.id)){
        return false;
        }
      if(this.pic == null ? other.pic != null : !this.pic.equals(other.pic)){
        return false;
        }
      if(this.fringePic == null ? other.fringePic != null : !this.fringePic.equals(other.fringePic)){
        return false;
        }
      if(this.url == null ? other.url != null : !this.url.equals(other.url)){
        return false;
        }
      if(this.colorValue == null ? other.colorValue != null : !this.colorValue.equals(other.colorValue)){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      // The hash folds fields in the same order equals checks them, multiplying by 31 at each
      // step, and a null field adds 0. With only id = "a" (hash 97) set, the total is 97 * 31^4 =
      // 89581537. Overflow wraps silently, so negative totals are normal. A new field has to be
      // added both to equals and to this chain.
      ___hash_total = ___hash_total * ___hash_unit + (id != null ? id.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (pic != null ? pic.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (fringePic != null ? fringePic.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (url != null ? url.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (colorValue != null ? colorValue.hashCode() : 0);
      return ___hash_total;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class WeekReportSummary implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("week_key")
    public String weekKey;

    @RpcFieldTag(
        Wb = 2
    )
    public String title;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("generate_time")
    public String generateTime;

    /**
     * Primitive int, so an absent value reads as 0 and equals cannot tell it apart from an
     * explicit 0.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 5
    )
    public String url;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.WeekReportSummary)) {
        return super.equals(o);
      }
      Pb_StudentCommon.WeekReportSummary other = (Pb_StudentCommon.WeekReportSummary)o;
      if(this.weekKey == null ? other.weekKey != null : !this.weekKey.equals(other.weekKey)){
        return false;
        }
      if(this.title == null ? other.title != null : !this.title.equals(other.title)){
        return false;
        }
      if(this.generateTime == null ? other.generateTime != null : !this.generateTime.equals(other.generateTime)){
        return false;
        }
      if(this.courseType != other.courseType){
        return false;
        }
      if(this.url == null ? other.url != null : !this.url.equals(other.url)){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      // Same 31-based fold as BannerInfo. The int courseType enters as its own value, so a
      // courseType of 0 and an unset one hash alike.
      ___hash_total = ___hash_total * ___hash_unit + (weekKey != null ? weekKey.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (title != null ? title.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (generateTime != null ? generateTime.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (courseType);
      ___hash_total = ___hash_total * ___hash_unit + (url != null ? url.hashCode() : 0);
      return ___hash_total;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * All numeric fields here are ints and are compared exactly. Prices and counts default to 0 when
   * not set.
   */
  @RpcKeep
  public static final class StudentOperatingV1Course implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("current_price")
    public int currentPrice;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("original_price")
    public int originalPrice;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("course_material_count")
    public int courseMaterialCount;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("class_count")
    public int classCount;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("match_count")
    public int matchCount;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.StudentOperatingV1Course)) {
        return super.equals(o);
      }
      Pb_StudentCommon.StudentOperatingV1Course other = (Pb_StudentCommon.StudentOperatingV1Course)o;
      if(this.courseType != other.courseType){
        return false;
        }
      if(this.courseName == null ? other.courseName != null : !this.courseName.equals(other.courseName)){
        return false;
        }
      if(this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)){
        return false;
        }
      if(this.currentPrice != other.currentPrice){
        return false;
        }
      if(this.originalPrice != other.originalPrice){
        return false;
        }
      if(this.courseMaterialCount != other.courseMaterialCount){
        return false;
        }
      if(this.classCount != other.classCount){
        return false;
        }
      if(this.matchCount != other.matchCount){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (courseType);
      ___hash_total = ___hash_total * ___hash_unit + (courseName != null ? courseName.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (goodsId != null ? goodsId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (currentPrice);
      ___hash_total = ___hash_total * ___hash_unit + (originalPrice);
      ___hash_total = ___hash_total * ___hash_unit + (courseMaterialCount);
      ___hash_total = ___hash_total * ___hash_unit + (classCount);
      ___hash_total = ___hash_total * ___hash_unit + (matchCount);
      return ___hash_total;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Picture book summary. It holds a nested list, so equality and the hash depend on every element
   * of evalResultList as well.
   */
  @RpcKeep
  public static final class StudentPicbookV1Summary implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    public String id;

    @RpcFieldTag(
        Wb = 2
    )
    public String cover;

    @RpcFieldTag(
        Wb = 3
    )
    public String title;

    @RpcFieldTag(
        Wb = 4
    )
    public int status;

    @RpcFieldTag(
        Wb = 5
    )
    public int star;

    /**
     * This is the only long field in the file, which is why hashCode folds both of its halves
     * instead of adding it directly.
     */
    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("finish_eval_time")
    public long finishEvalTime;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("share_h5_url")
    public String shareH5Url;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("resource_key")
    public String resourceKey;

    /**
     * The only repeated field in the file; its elements are StudentPicbookV1EvalResult records. It
     * may be null, and null is not treated as an empty list.
     */
    @RpcFieldTag(
        Wb = 9,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("eval_result_list")
    public java.util.List<Pb_StudentCommon.StudentPicbookV1EvalResult> evalResultList;

    @RpcFieldTag(
        Wb = 10
    )
    public int category;

    @RpcFieldTag(
        Wb = 11
    )
    public int unlock;

    @RpcFieldTag(
        Wb = 12
    )
    public String label;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.StudentPicbookV1Summary)) {
        return super.equals(o);
      }
      Pb_StudentCommon.StudentPicbookV1Summary other = (Pb_StudentCommon.StudentPicbookV1Summary)o;
      if(this.id == null ? other.id != null : !this.id.equals(other.id)){
        return false;
        }
      if(this.cover == null ? other.cover != null : !this.cover.equals(other.cover)){
        return false;
        }
      if(this.title == null ? other.title != null : !this.title.equals(other.title)){
        return false;
        }
      if(this.status != other.status){
        return false;
        }
      if(this.star != other.star){
        return false;
        }
      if(this.finishEvalTime != other.finishEvalTime){
        return false;
        }
      if(this.shareH5Url == null ? other.shareH5Url != null : !this.shareH5Url.equals(other.shareH5Url)){
        return false;
        }
      if(this.resourceKey == null ? other.resourceKey != null : !this.resourceKey.equals(other.resourceKey)){
        return false;
        }
      // List.equals compares elements in order using StudentPicbookV1EvalResult.equals. A null
      // list and an empty list are unequal, and they also hash differently (0 versus 1).
      if(this.evalResultList == null ? other.evalResultList != null : !this.evalResultList.equals(other.evalResultList)){
        return false;
        }
      if(this.category != other.category){
        return false;
        }
      if(this.unlock != other.unlock){
        return false;
        }
      if(this.label == null ? other.label != null : !this.label.equals(other.label)){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (id != null ? id.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (cover != null ? cover.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (title != null ? title.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (status);
      ___hash_total = ___hash_total * ___hash_unit + (star);
      // Folds the 64-bit time into an int the same way Long.hashCode does. For 1L << 32, the high
      // word 1 XOR the low word 0 gives 1.
      ___hash_total = ___hash_total * ___hash_unit + (int)(finishEvalTime ^ (finishEvalTime >>> 32));
      ___hash_total = ___hash_total * ___hash_unit + (shareH5Url != null ? shareH5Url.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (resourceKey != null ? resourceKey.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (evalResultList != null ? evalResultList.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (category);
      ___hash_total = ___hash_total * ___hash_unit + (unlock);
      ___hash_total = ___hash_total * ___hash_unit + (label != null ? label.hashCode() : 0);
      return ___hash_total;
    }

    /**
     * Shallow copy: the clone shares evalResultList with the original, so adding to one list
     * changes both. The class implements Cloneable, so super.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Flat record of strings and ints. Its equals is what the List.equals in StudentPicbookV1Summary
   * calls for each element.
   */
  @RpcKeep
  public static final class StudentPicbookV1EvalResult implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("page_id")
    public String pageId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("text_id")
    public String textId;

    @RpcFieldTag(
        Wb = 3
    )
    public String vid;

    @RpcFieldTag(
        Wb = 4
    )
    public int star;

    @RpcFieldTag(
        Wb = 5
    )
    public int score;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.StudentPicbookV1EvalResult)) {
        return super.equals(o);
      }
      Pb_StudentCommon.StudentPicbookV1EvalResult other = (Pb_StudentCommon.StudentPicbookV1EvalResult)o;
      if(this.pageId == null ? other.pageId != null : !this.pageId.equals(other.pageId)){
        return false;
        }
      if(this.textId == null ? other.textId != null : !this.textId.equals(other.textId)){
        return false;
        }
      if(this.vid == null ? other.vid != null : !this.vid.equals(other.vid)){
        return false;
        }
      if(this.star != other.star){
        return false;
        }
      if(this.score != other.score){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (pageId != null ? pageId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (textId != null ? textId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (vid != null ? vid.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (star);
      ___hash_total = ___hash_total * ___hash_unit + (score);
      return ___hash_total;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds the only float field and the only nested single message in the file, so equality here
   * depends on the float rules and on AudioQuestionOutcome.
   */
  @RpcKeep
  public static final class QuestionOutcome implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("page_id")
    public String pageId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("question_id")
    public String questionId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("unique_id")
    public String uniqueId;

    @RpcFieldTag(
        Wb = 4
    )
    public float score;

    @RpcFieldTag(
        Wb = 5
    )
    public int star;

    @RpcFieldTag(
        Wb = 6
    )
    public int order;

    @RpcFieldTag(
        Wb = 7
    )
    public int duration;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("user_answer")
    public String userAnswer;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("resource_id")
    public String resourceId;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("question_value")
    public int questionValue;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("question_type")
    public int questionType;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("resource_type")
    public int resourceType;

    /**
     * Nested message. equals and hashCode delegate to AudioQuestionOutcome, so its fields also
     * decide equality here. Null matches only null.
     */
    @RpcFieldTag(
        Wb = 13
    )
    public Pb_StudentCommon.AudioQuestionOutcome audio;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.QuestionOutcome)) {
        return super.equals(o);
      }
      Pb_StudentCommon.QuestionOutcome other = (Pb_StudentCommon.QuestionOutcome)o;
      if(this.pageId == null ? other.pageId != null : !this.pageId.equals(other.pageId)){
        return false;
        }
      if(this.questionId == null ? other.questionId != null : !this.questionId.equals(other.questionId)){
        return false;
        }
      if(this.uniqueId == null ? other.uniqueId != null : !this.uniqueId.equals(other.uniqueId)){
        return false;
        }
      // Float.compare is used rather than == so that NaN equals NaN and -0.0F differs from 0.0F.
      // The score term in hashCode relies on this pairing.
      if(Float.compare(this.score, other.score) != 0){
        return false;
        }
      if(this.star != other.star){
        return false;
        }
      if(this.order != other.order){
        return false;
        }
      if(this.duration != other.duration){
        return false;
        }
      if(this.userAnswer == null ? other.userAnswer != null : !this.userAnswer.equals(other.userAnswer)){
        return false;
        }
      if(this.resourceId == null ? other.resourceId != null : !this.resourceId.equals(other.resourceId)){
        return false;
        }
      if(this.questionValue != other.questionValue){
        return false;
        }
      if(this.questionType != other.questionType){
        return false;
        }
      if(this.resourceType != other.resourceType){
        return false;
        }
      if(this.audio == null ? other.audio != null : !this.audio.equals(other.audio)){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (pageId != null ? pageId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (questionId != null ? questionId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (uniqueId != null ? uniqueId.hashCode() : 0);
      // Float.compare in equals treats 0.0F and -0.0F as different, yet both hash to 0 here,
      // because -0.0F != 0.0F is false. Equal objects still get equal hashes. floatToIntBits maps
      // every NaN to one bit pattern, which matches Float.compare counting NaN as equal to itself.
      ___hash_total = ___hash_total * ___hash_unit + (score != 0.0F ? Float.floatToIntBits(score) : 0);
      ___hash_total = ___hash_total * ___hash_unit + (star);
      ___hash_total = ___hash_total * ___hash_unit + (order);
      ___hash_total = ___hash_total * ___hash_unit + (duration);
      ___hash_total = ___hash_total * ___hash_unit + (userAnswer != null ? userAnswer.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (resourceId != null ? resourceId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (questionValue);
      ___hash_total = ___hash_total * ___hash_unit + (questionType);
      ___hash_total = ___hash_total * ___hash_unit + (resourceType);
      ___hash_total = ___hash_total * ___hash_unit + (audio != null ? audio.hashCode() : 0);
      return ___hash_total;
    }

    /**
     * Shallow copy: the clone and the original point to the same audio object, so changes to it
     * show through both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Flat record with no nested references, so its shallow clone is independent of the original
   * apart from shared immutable strings.
   */
  @RpcKeep
  public static final class AudioQuestionOutcome implements Serializable,Cloneable {
    @RpcFieldTag(
        Wb = 1
    )
    public String text;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("audio_original_vid")
    public String audioOriginalVid;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("speaking_type")
    public int speakingType;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("audio_vid")
    public String audioVid;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("picbook_page_picture")
    public String picbookPagePicture;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("session_id")
    public String sessionId;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("tos_url")
    public String tosUrl;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("request_id")
    public String requestId;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("audio_evaluation_mode")
    public int audioEvaluationMode;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentCommon.AudioQuestionOutcome)) {
        return super.equals(o);
      }
      Pb_StudentCommon.AudioQuestionOutcome other = (Pb_StudentCommon.AudioQuestionOutcome)o;
      if(this.text == null ? other.text != null : !this.text.equals(other.text)){
        return false;
        }
      if(this.audioOriginalVid == null ? other.audioOriginalVid != null : !this.audioOriginalVid.equals(other.audioOriginalVid)){
        return false;
        }
      if(this.speakingType != other.speakingType){
        return false;
        }
      if(this.audioVid == null ? other.audioVid != null : !this.audioVid.equals(other.audioVid)){
        return false;
        }
      if(this.picbookPagePicture == null ? other.picbookPagePicture != null : !this.picbookPagePicture.equals(other.picbookPagePicture)){
        return false;
        }
      if(this.sessionId == null ? other.sessionId != null : !this.sessionId.equals(other.sessionId)){
        return false;
        }
      if(this.tosUrl == null ? other.tosUrl != null : !this.tosUrl.equals(other.tosUrl)){
        return false;
        }
      if(this.requestId == null ? other.requestId != null : !this.requestId.equals(other.requestId)){
        return false;
        }
      if(this.audioEvaluationMode != other.audioEvaluationMode){
        return false;
        }
      return true;
        }

    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (text != null ? text.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (audioOriginalVid != null ? audioOriginalVid.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (speakingType);
      ___hash_total = ___hash_total * ___hash_unit + (audioVid != null ? audioVid.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (picbookPagePicture != null ? picbookPagePicture.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (sessionId != null ? sessionId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (tosUrl != null ? tosUrl.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (requestId != null ? requestId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (audioEvaluationMode);
      return ___hash_total;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
