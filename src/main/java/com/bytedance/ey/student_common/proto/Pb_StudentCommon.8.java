package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// Nested message classes for motivation results and queries, delivery tracking, order coupons,
// class info, audio, reviews and WeChat user info, with their field declarations, equals, hashCode
// and clone. Members used here but declared elsewhere in the class:
//   public static final class StudentMotivationV2MedalInfo implements Serializable, Cloneable
//   public static final class StudentOperatingV1Coupon implements Serializable, Cloneable
public final class Pb_StudentCommon {
    
    @RpcKeep
    public static final class MotivationResultV2 implements Serializable, Cloneable {
      /**
       * Fixed at 0 so Java serialization does not derive an id from the class shape. Fields can be
       * added and older streams still read, but changing this value makes them unreadable.
       */
      private static final long serialVersionUID = 0L;

      /** 积分总量 */
      @SerializedName("point_balance")
      @RpcFieldTag(Wb = 1)
      public int pointBalance;

      @SerializedName("extra_quiz_point")
      @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
      public List<Integer> extraQuizPoint;

      /** 本次作答获取的积分 */
      @SerializedName("point_earned_list")
      @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
      public List<Integer> pointEarnedList;

      /** 是否到达积分上限 */
      @SerializedName("reach_point_limit")
      @RpcFieldTag(Wb = 4)
      public int reachPointLimit;

      /** 勋章 */
      @SerializedName("medal_list")
      @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
      public List<StudentMotivationV2MedalInfo> medalList;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof MotivationResultV2)) {
          // Reached only when o is null or of another type. Since the o == this check has already
          // failed, Object's identity check here always returns false.
          return super.equals(o);
        }

        MotivationResultV2 other = (MotivationResultV2)o;
        if (this.pointBalance != other.pointBalance)
          return false;
        // A null list is never equal to an empty one, and List.equals is order-sensitive, so [1,
        // 2] differs from [2, 1]. In hashCode a null list adds 0, while an empty list adds 1 under
        // the List hash rule.
        if (this.extraQuizPoint != null ? !this.extraQuizPoint.equals(other.extraQuizPoint) : other.extraQuizPoint != null)
          return false;
        if (this.pointEarnedList != null ? !this.pointEarnedList.equals(other.pointEarnedList) : other.pointEarnedList != null)
          return false;
        if (this.reachPointLimit != other.reachPointLimit)
          return false;
        if (this.medalList != null ? !this.medalList.equals(other.medalList) : other.medalList != null)
          return false;
        return true;
      }

      /**
       * Must cover exactly the fields equals compares. Adding a field to one and not the other
       * breaks lookups in HashMap and HashSet. Overflow in the int arithmetic just wraps, which is
       * harmless because equal objects still hash alike.
       */
      public int hashCode() {
        int result = 0;
        result += pointBalance;
        result = result * 31 + (this.extraQuizPoint != null ? this.extraQuizPoint.hashCode() : 0);
        result = result * 31 + (this.pointEarnedList != null ? this.pointEarnedList.hashCode() : 0);
        // reachPointLimit is an int in this class, so its value enters the hash directly, unlike
        // the 1 or 0 used for the boolean in MotivationResult.
        result = result * 31 + reachPointLimit;
        result = result * 31 + (this.medalList != null ? this.medalList.hashCode() : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The copy shares extraQuizPoint, pointEarnedList and
        // medalList with the original, so a list changed through one shows in the other. Because
        // the class implements Cloneable, CloneNotSupportedException is never thrown here.
        return super.clone();
      }
    }

    @RpcKeep
    public static final class MotivationResult implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 积分总量 */
      @SerializedName("point_balance")
      @RpcFieldTag(Wb = 1)
      public int pointBalance;

      /** 本次作答获取的积分 */
      @SerializedName("point_earned")
      @RpcFieldTag(Wb = 2)
      public int pointEarned;

      /** 是否到达积分上限 */
      @SerializedName("reach_point_limit")
      @RpcFieldTag(Wb = 3)
      public boolean reachPointLimit;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof MotivationResult)) {
          // As in MotivationResultV2, a null or foreign-typed argument always yields false here.
          return super.equals(o);
        }

        MotivationResult other = (MotivationResult)o;
        if (this.pointBalance != other.pointBalance)
          return false;
        if (this.pointEarned != other.pointEarned)
          return false;
        if (this.reachPointLimit != other.reachPointLimit)
          return false;
        return true;
      }

      /**
       * Worked example: with pointBalance = 10, pointEarned = 2 and reachPointLimit = true, the
       * hash is ((10 * 31 + 2) * 31) + 1 = 9673.
       */
      public int hashCode() {
        int result = 0;
        result += pointBalance;
        result = result * 31 + pointEarned;
        // A boolean contributes 1 for true and 0 for false.
        result = result * 31 + (reachPointLimit ? 1 : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * Fields are declared out of Wb order, but equals and hashCode walk them in Wb order 1 through
     * 6. The order only affects how hashes spread, not whether equal objects match.
     */
    @RpcKeep
    public static final class MotivationQueryV2 implements Serializable, Cloneable {

      @SerializedName("event_type")
      @RpcFieldTag(Wb = 2)
      public int eventType;

      private static final long serialVersionUID = 0L;

      @SerializedName("total_count")
      @RpcFieldTag(Wb = 6)
      public int totalCount;

      /**
       * motivation and correct are ints here, whereas MotivationQuery holds them as booleans, so
       * values other than 0 and 1 are kept and compared as they are.
       */
      @RpcFieldTag(Wb = 1)
      public int motivation;

      @SerializedName("answer_count")
      @RpcFieldTag(Wb = 3)
      public int answerCount;

      @RpcFieldTag(Wb = 4)
      public int correct;

      @RpcFieldTag(Wb = 5)
      public int continuity;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof MotivationQueryV2)) {
          return super.equals(o);
        }

        MotivationQueryV2 other = (MotivationQueryV2)o;
        if (this.motivation != other.motivation)
          return false;
        if (this.eventType != other.eventType)
          return false;
        if (this.answerCount != other.answerCount)
          return false;
        if (this.correct != other.correct)
          return false;
        if (this.continuity != other.continuity)
          return false;
        if (this.totalCount != other.totalCount)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        // Different field values can collide. motivation = 1 with eventType = 0 and motivation = 0
        // with eventType = 31 both reach 31 after this step, and equals still tells them apart.
        result += motivation;
        result = result * 31 + eventType;
        result = result * 31 + answerCount;
        result = result * 31 + correct;
        result = result * 31 + continuity;
        result = result * 31 + totalCount;
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class MotivationQuery implements Serializable, Cloneable {

      @SerializedName("event_type")
      @RpcFieldTag(Wb = 2)
      public int eventType;

      private static final long serialVersionUID = 0L;

      @RpcFieldTag(Wb = 1)
      public boolean motivation;

      @SerializedName("answer_count")
      @RpcFieldTag(Wb = 3)
      public int answerCount;

      @RpcFieldTag(Wb = 4)
      public boolean correct;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof MotivationQuery)) {
          return super.equals(o);
        }

        MotivationQuery other = (MotivationQuery)o;
        if (this.motivation != other.motivation)
          return false;
        if (this.eventType != other.eventType)
          return false;
        if (this.answerCount != other.answerCount)
          return false;
        if (this.correct != other.correct)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        // motivation enters as 1 or 0, and correct enters the same way at the end. For example,
        // true, 3, 0, false hashes to 32674.
        result += motivation ? 1 : 0;
        result = result * 31 + eventType;
        result = result * 31 + answerCount;
        result = result * 31 + (correct ? 1 : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 物流信息事件
    @RpcKeep
    public static final class StudentUserV1DeliveryInfoTrackEvent implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 事件发生的时间 */
      @RpcFieldTag(Wb = 1)
      public long ts;

      /** 事件描述 */
      @RpcFieldTag(Wb = 2)
      public String content;

      /** 事件标识 */
      @RpcFieldTag(Wb = 3)
      public int event;

      /** 状态 */
      @RpcFieldTag(Wb = 4)
      public int status;

      /**
       * Two events are equal only when time, description, identifier and status all match. A null
       * content equals only another null content.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof StudentUserV1DeliveryInfoTrackEvent)) {
          return super.equals(o);
        }

        StudentUserV1DeliveryInfoTrackEvent other = (StudentUserV1DeliveryInfoTrackEvent)o;
        if (this.ts != other.ts)
          return false;
        if (this.content != null ? !this.content.equals(other.content) : other.content != null)
          return false;
        if (this.event != other.event)
          return false;
        if (this.status != other.status)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does, by XORing the high
        // half onto the low half. For example, ts = 4294967297 has high half 1 and low half 1, so
        // it folds to 0, the same as ts = 0.
        result += (int) (ts ^ (ts >>> 32));
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + event;
        result = result * 31 + status;
        return result;
      }

      /**
       * Shallow copy. content is a String and the other fields are primitives, so nothing mutable
       * is shared.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class StudentUserV1OrderListItemCoupon implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(Wb = 1)
      public StudentOperatingV1Coupon coupon;

      @SerializedName("discounted_amount")
      @RpcFieldTag(Wb = 2)
      public int discountedAmount;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof StudentUserV1OrderListItemCoupon)) {
          return super.equals(o);
        }

        StudentUserV1OrderListItemCoupon other = (StudentUserV1OrderListItemCoupon)o;
        if (this.coupon != null ? !this.coupon.equals(other.coupon) : other.coupon != null)
          return false;
        if (this.discountedAmount != other.discountedAmount)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        // The first step multiplies 0 by 31, so only the coupon hash remains. Equality and hashing
        // of coupon are only as deep as StudentOperatingV1Coupon's own equals and hashCode.
        result = result * 31 + (this.coupon != null ? this.coupon.hashCode() : 0);
        result = result * 31 + discountedAmount;
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 课次信息（课程类型名称 单元 周 天)
    @RpcKeep
    public static final class StudentClassInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 课次id */
      @SerializedName("class_id")
      @RpcFieldTag(Wb = 1)
      public String classId;

      /** 课程类型 */
      @SerializedName("lesson_type")
      @RpcFieldTag(Wb = 2)
      public int lessonType;

      /** 课程类型名称 */
      @SerializedName("lesson_type_name")
      @RpcFieldTag(Wb = 3)
      public String lessonTypeName;

      /** 单元 */
      @SerializedName("unit_no")
      @RpcFieldTag(Wb = 4)
      public int unitNo;

      /** 周 */
      @SerializedName("week_no")
      @RpcFieldTag(Wb = 5)
      public int weekNo;

      /** 天 */
      @SerializedName("day_no")
      @RpcFieldTag(Wb = 6)
      public int dayNo;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof StudentClassInfo)) {
          return super.equals(o);
        }

        StudentClassInfo other = (StudentClassInfo)o;
        // Ids compare by string content, not by identity. A null classId equals only another null.
        if (this.classId != null ? !this.classId.equals(other.classId) : other.classId != null)
          return false;
        if (this.lessonType != other.lessonType)
          return false;
        if (this.lessonTypeName != null ? !this.lessonTypeName.equals(other.lessonTypeName) : other.lessonTypeName != null)
          return false;
        if (this.unitNo != other.unitNo)
          return false;
        if (this.weekNo != other.weekNo)
          return false;
        if (this.dayNo != other.dayNo)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
        result = result * 31 + lessonType;
        result = result * 31 + (this.lessonTypeName != null ? this.lessonTypeName.hashCode() : 0);
        result = result * 31 + unitNo;
        result = result * 31 + weekNo;
        result = result * 31 + dayNo;
        return result;
      }

      /**
       * Shallow copy, but every field is a String or an int, so the copy shares nothing that can
       * change.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class UserAudioInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(Wb = 1)
      public String text;

      @RpcFieldTag(Wb = 2)
      public int duration;

      @RpcFieldTag(Wb = 3)
      public String vid;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof UserAudioInfo)) {
          return super.equals(o);
        }

        UserAudioInfo other = (UserAudioInfo)o;
        // text and vid are compared by content, and null matches only null. duration is compared
        // as a plain int.
        if (this.text != null ? !this.text.equals(other.text) : other.text != null)
          return false;
        if (this.duration != other.duration)
          return false;
        if (this.vid != null ? !this.vid.equals(other.vid) : other.vid != null)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + duration;
        result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class StudentClassV1Works implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(Wb = 1)
      public String id;

      /** 学生昵称 */
      @RpcFieldTag(Wb = 2)
      public String name;

      /** 学生头像信息 */
      @RpcFieldTag(Wb = 3)
      public String avatar;

      /** 学生生日 */
      @RpcFieldTag(Wb = 4)
      public long birthday;

      /** 课次标题 */
      @SerializedName("lesson_title")
      @RpcFieldTag(Wb = 5)
      public String lessonTitle;

      /** 课程封面 */
      @RpcFieldTag(Wb = 6)
      public String cover;

      @RpcFieldTag(Wb = 7)
      public int star;

      /** 创建时间 */
      @SerializedName("create_time")
      @RpcFieldTag(Wb = 8)
      public long createTime;

      /** 点评 */
      @SerializedName("review_info")
      @RpcFieldTag(Wb = 9)
      public ReviewInfo reviewInfo;

      /** 学生视频 vid 列表 */
      @SerializedName("student_vid_list")
      @RpcFieldTag(Wb = 10, Wc = RpcFieldTag.Tag.REPEATED)
      public List<String> studentVidList;

      /** 是否被删除 */
      @RpcFieldTag(Wb = 11)
      public int deleted;

      // 课次多元信息
      @SerializedName("class_info")
      @RpcFieldTag(Wb = 12)
      public StudentClassInfo classInfo;

      /**
       * The order of the two annotations does not matter. Gson reads the key "audio_list"
       * regardless.
       */
      @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
      @SerializedName("audio_list")
      public List<UserAudioInfo> audioList;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof StudentClassV1Works)) {
          return super.equals(o);
        }

        StudentClassV1Works other = (StudentClassV1Works)o;
        if (this.id != null ? !this.id.equals(other.id) : other.id != null)
          return false;
        if (this.name != null ? !this.name.equals(other.name) : other.name != null)
          return false;
        if (this.avatar != null ? !this.avatar.equals(other.avatar) : other.avatar != null)
          return false;
        if (this.birthday != other.birthday)
          return false;
        if (this.lessonTitle != null ? !this.lessonTitle.equals(other.lessonTitle) : other.lessonTitle != null)
          return false;
        if (this.cover != null ? !this.cover.equals(other.cover) : other.cover != null)
          return false;
        if (this.star != other.star)
          return false;
        if (this.createTime != other.createTime)
          return false;
        // These comparisons recurse. ReviewInfo.equals compares its ReviewAudio list element by
        // element, and classInfo and audioList go through StudentClassInfo and UserAudioInfo, so
        // two works are equal only when every nested value matches.
        if (this.reviewInfo != null ? !this.reviewInfo.equals(other.reviewInfo) : other.reviewInfo != null)
          return false;
        if (this.studentVidList != null ? !this.studentVidList.equals(other.studentVidList) : other.studentVidList != null)
          return false;
        if (this.deleted != other.deleted)
          return false;
        if (this.classInfo != null ? !this.classInfo.equals(other.classInfo) : other.classInfo != null)
          return false;
        if (this.audioList != null ? !this.audioList.equals(other.audioList) : other.audioList != null)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
        // birthday and createTime are folded from 64 to 32 bits like ts in the delivery event.
        result = result * 31 + (int) (birthday ^ (birthday >>> 32));
        result = result * 31 + (this.lessonTitle != null ? this.lessonTitle.hashCode() : 0);
        result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
        result = result * 31 + star;
        result = result * 31 + (int) (createTime ^ (createTime >>> 32));
        result = result * 31 + (this.reviewInfo != null ? this.reviewInfo.hashCode() : 0);
        result = result * 31 + (this.studentVidList != null ? this.studentVidList.hashCode() : 0);
        result = result * 31 + deleted;
        result = result * 31 + (this.classInfo != null ? this.classInfo.hashCode() : 0);
        result = result * 31 + (this.audioList != null ? this.audioList.hashCode() : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        // Shallow copy. reviewInfo, classInfo, studentVidList and audioList stay shared with the
        // original, so give the copy fresh lists and nested objects before changing them on one
        // side only.
        return super.clone();
      }
    }

    // 课程点评信息
    @RpcKeep
    public static final class ReviewInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 点评老师 */
      @SerializedName("teacher_name")
      @RpcFieldTag(Wb = 1)
      public String teacherName;

      /** 点评音频 */
      @RpcFieldTag(Wb = 2)
      public String vid;

      /** 点评内容 */
      @RpcFieldTag(Wb = 3)
      public String text;

      /** 点评声音时长 */
      @RpcFieldTag(Wb = 4)
      public int duration;

      /** 点评创建时间 */
      @SerializedName("create_time")
      @RpcFieldTag(Wb = 5)
      public long createTime;

      /** 状态 */
      @RpcFieldTag(Wb = 6)
      public int status;

      /** 附加点评文字 */
      @SerializedName("additional_text")
      @RpcFieldTag(Wb = 7)
      public String additionalText;

      // 附加多个点评音频列表
      @SerializedName("review_audio_list")
      @RpcFieldTag(Wb = 8, Wc = RpcFieldTag.Tag.REPEATED)
      public List<ReviewAudio> reviewAudioList;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof ReviewInfo)) {
          return super.equals(o);
        }

        ReviewInfo other = (ReviewInfo)o;
        if (this.teacherName != null ? !this.teacherName.equals(other.teacherName) : other.teacherName != null)
          return false;
        // The main vid and text are compared separately from reviewAudioList, so the same audio
        // placed in vid or inside the list gives unequal reviews.
        if (this.vid != null ? !this.vid.equals(other.vid) : other.vid != null)
          return false;
        if (this.text != null ? !this.text.equals(other.text) : other.text != null)
          return false;
        if (this.duration != other.duration)
          return false;
        if (this.createTime != other.createTime)
          return false;
        if (this.status != other.status)
          return false;
        if (this.additionalText != null ? !this.additionalText.equals(other.additionalText) : other.additionalText != null)
          return false;
        if (this.reviewAudioList != null ? !this.reviewAudioList.equals(other.reviewAudioList) : other.reviewAudioList != null)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.teacherName != null ? this.teacherName.hashCode() : 0);
        result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + duration;
        result = result * 31 + (int) (createTime ^ (createTime >>> 32));
        result = result * 31 + status;
        result = result * 31 + (this.additionalText != null ? this.additionalText.hashCode() : 0);
        result = result * 31 + (this.reviewAudioList != null ? this.reviewAudioList.hashCode() : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class ReviewAudio implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 补充点评语音vid */
      @RpcFieldTag(Wb = 1)
      public String vid;

      /** 补充音频时长 */
      @SerializedName("Duration")
      @RpcFieldTag(Wb = 2)
      public int duration;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof ReviewAudio)) {
          return super.equals(o);
        }

        ReviewAudio other = (ReviewAudio)o;
        if (this.vid != null ? !this.vid.equals(other.vid) : other.vid != null)
          return false;
        if (this.duration != other.duration)
          return false;
        return true;
      }

      public int hashCode() {
        int result = 0;
        // vid alone leads the hash, and duration is added after one multiply by 31. For example,
        // vid null with duration 5 gives 5.
        result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
        result = result * 31 + duration;
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 微信用户信息
    @RpcKeep
    public static final class WxUserInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 微信用户名 */
      @SerializedName("wx_user_name")
      @RpcFieldTag(Wb = 1)
      public String wxUserName;

      /** 微信头像地址 */
      @SerializedName("wx_avatar_uri")
      @RpcFieldTag(Wb = 2)
      public String wxAvatarUri;

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof WxUserInfo)) {
          return super.equals(o);
        }

        WxUserInfo other = (WxUserInfo)o;
        if (this.wxUserName != null ? !this.wxUserName.equals(other.wxUserName) : other.wxUserName != null)
          return false;
        if (this.wxAvatarUri != null ? !this.wxAvatarUri.equals(other.wxAvatarUri) : other.wxAvatarUri != null)
          return false;
        return true;
      }

      /**
       * With both fields null the hash is 0. With only wxAvatarUri set it is just that string's
       * hash, because the first term is 0 * 31.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.wxUserName != null ? this.wxUserName.hashCode() : 0);
        result = result * 31 + (this.wxAvatarUri != null ? this.wxAvatarUri.hashCode() : 0);
        return result;
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

}
