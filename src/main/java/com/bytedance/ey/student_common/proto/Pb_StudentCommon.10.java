package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Nested message classes for student class schedules, coupons and class learning units,
 * plus the SourceType enum.
 */
public final class Pb_StudentCommon {

    /**
     * This holds one coupon with public, mutable fields. equals and hashCode read every field, so
     * a new field must be added to both.
     */
    @RpcKeep
    public static final class StudentOperatingV1Coupon implements Serializable, Cloneable {
        /**
         * Java serialization checks this value when reading a stream. Changing it makes objects
         * serialized under the old value fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;

        @SerializedName("coupon_id")
        @RpcFieldTag(Wb = 1)
        public String couponId;

        @RpcFieldTag(Wb = 2)
        public int amount;

        @RpcFieldTag(Wb = 3)
        public String name;

        @SerializedName("coupon_status")
        @RpcFieldTag(Wb = 4)
        public int couponStatus;

        @SerializedName("valid_begin_time")
        @RpcFieldTag(Wb = 5)
        public long validBeginTime;

        @SerializedName("valid_end_time")
        @RpcFieldTag(Wb = 6)
        public long validEndTime;
        @SerializedName("fail_reason")
        @RpcFieldTag(Wb = 7)
        public String failReason;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentOperatingV1Coupon)) {
                // Only another StudentOperatingV1Coupon can compare equal. Any other argument,
                // null included, goes to Object.equals, which tests identity. The same-reference
                // case has already returned true, so this returns false.
                return super.equals(other);
            }
            // The class is final, so passing the instanceof check means that has exactly this
            // class, which keeps equals symmetric.
            StudentOperatingV1Coupon that = (StudentOperatingV1Coupon) other;
            if (this.couponId == null ? that.couponId != null
                    : !this.couponId.equals(that.couponId)) {
                return false;
            }
            if (this.amount != that.amount) {
                return false;
            }
            if (this.name == null ? that.name != null
                    : !this.name.equals(that.name)) {
                return false;
            }
            if (this.couponStatus != that.couponStatus) {
                return false;
            }
            if (this.validBeginTime != that.validBeginTime) {
                return false;
            }
            if (this.validEndTime != that.validEndTime) {
                return false;
            }
            if (this.failReason == null ? that.failReason != null
                    : !this.failReason.equals(that.failReason)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // result is always 0, so this first term is just the couponId hash, with a null field
            // counting as 0. Every field that equals tests is mixed in here, in the same order. A
            // field added to one method must be added to the other, or equal objects could hash
            // differently. Multiplying by 31 may overflow, and the int simply wraps.
            int n = 31 * result + (this.couponId != null ? this.couponId.hashCode() : 0);
            n = 31 * n + this.amount;
            n = 31 * n + (this.name != null ? this.name.hashCode() : 0);
            n = 31 * n + this.couponStatus;
            // A long is folded into an int by XOR-ing its high 32 bits onto its low 32 bits. Since
            // >>> binds tighter than ^, this is v ^ (v >>> 32), the same result as Long.hashCode.
            // For example, 5 gives 5, and 4294967297 (high and low halves both 1) gives 0.
            n = 31 * n + (int) (this.validBeginTime ^ this.validBeginTime >>> 32);
            n = 31 * n + (int) (this.validEndTime ^ this.validEndTime >>> 32);
            n = 31 * n + (this.failReason != null ? this.failReason.hashCode() : 0);
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow, but every field here is a primitive or an immutable String, so
            // the clone and the original share nothing that can change.
            return super.clone();
        }
    }

    /**
     * This holds one coupon batch. Like the coupon, it compares and hashes on every field, and a
     * field added later must go into both equals and hashCode.
     */
    @RpcKeep
    public static final class StudentOperatingV1CouponBatch implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("coupon_batch_id")
        @RpcFieldTag(Wb = 1)
        public String couponBatchId;

        @RpcFieldTag(Wb = 2)
        public int amount;

        @RpcFieldTag(Wb = 3)
        public String name;

        @SerializedName("valid_begin_time")
        @RpcFieldTag(Wb = 4)
        public long validBeginTime;

        @SerializedName("valid_end_time")
        @RpcFieldTag(Wb = 5)
        public long validEndTime;

        @SerializedName("available_number")
        @RpcFieldTag(Wb = 6)
        public int availableNumber;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentOperatingV1CouponBatch)) {
                return super.equals(other);
            }
            StudentOperatingV1CouponBatch that = (StudentOperatingV1CouponBatch) other;
            if (this.couponBatchId == null ? that.couponBatchId != null
                    : !this.couponBatchId.equals(that.couponBatchId)) {
                return false;
            }
            if (this.amount != that.amount) {
                return false;
            }
            if (this.name == null ? that.name != null
                    : !this.name.equals(that.name)) {
                return false;
            }
            if (this.validBeginTime != that.validBeginTime) {
                return false;
            }
            if (this.validEndTime != that.validEndTime) {
                return false;
            }
            if (this.availableNumber != that.availableNumber) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.couponBatchId != null ? this.couponBatchId.hashCode() : 0);
            n = 31 * n + this.amount;
            n = 31 * n + (this.name != null ? this.name.hashCode() : 0);
            n = 31 * n + (int) (this.validBeginTime ^ this.validBeginTime >>> 32);
            n = 31 * n + (int) (this.validEndTime ^ this.validEndTime >>> 32);
            n = 31 * n + this.availableNumber;
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * This holds one level and unit pair with its learning status. It is compared by value,
     * including the two texts.
     */
    @RpcKeep
    public static final class StudentClassLearningV1LevelUnit implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("level_text")
        @RpcFieldTag(Wb = 1)
        public String levelText;

        @SerializedName("level_no")
        @RpcFieldTag(Wb = 2)
        public int levelNo;

        @SerializedName("unit_text")
        @RpcFieldTag(Wb = 3)
        public String unitText;

        @SerializedName("unit_no")
        @RpcFieldTag(Wb = 4)
        public int unitNo;

        @SerializedName("unit_learning_status")
        @RpcFieldTag(Wb = 5)
        public int unitLearningStatus;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1LevelUnit)) {
                return super.equals(other);
            }
            StudentClassLearningV1LevelUnit that = (StudentClassLearningV1LevelUnit) other;
            if (this.levelText == null ? that.levelText != null
                    : !this.levelText.equals(that.levelText)) {
                return false;
            }
            if (this.levelNo != that.levelNo) {
                return false;
            }
            if (this.unitText == null ? that.unitText != null
                    : !this.unitText.equals(that.unitText)) {
                return false;
            }
            if (this.unitNo != that.unitNo) {
                return false;
            }
            if (this.unitLearningStatus != that.unitLearningStatus) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.levelText != null ? this.levelText.hashCode() : 0);
            n = 31 * n + this.levelNo;
            n = 31 * n + (this.unitText != null ? this.unitText.hashCode() : 0);
            n = 31 * n + this.unitNo;
            n = 31 * n + this.unitLearningStatus;
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * This holds per-unit totals plus the nested unit it describes. Its equality depends on the
     * nested StudentClassLearningV1LevelUnit's equality.
     */
    @RpcKeep
    public static final class StudentClassLearningV1UnitInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("unit_info")
        @RpcFieldTag(Wb = 1)
        public StudentClassLearningV1LevelUnit unitInfo;

        @SerializedName("total_lesson_count")
        @RpcFieldTag(Wb = 2)
        public int totalLessonCount;

        @SerializedName("finished_lesson_count")
        @RpcFieldTag(Wb = 3)
        public int finishedLessonCount;

        @SerializedName("word_count")
        @RpcFieldTag(Wb = 4)
        public int wordCount;

        @SerializedName("sentence_count")
        @RpcFieldTag(Wb = 5)
        public int sentenceCount;

        @SerializedName("speaking_count")
        @RpcFieldTag(Wb = 6)
        public int speakingCount;

        @SerializedName("best_lesson_title")
        @RpcFieldTag(Wb = 7)
        public String bestLessonTitle;

        @SerializedName("best_lesson_star")
        @RpcFieldTag(Wb = 8)
        public int bestLessonStar;

        @SerializedName("best_live_game_title")
        @RpcFieldTag(Wb = 9)
        public String bestLiveGameTitle;

        @SerializedName("on_rank_list")
        @RpcFieldTag(Wb = 10)
        public boolean onRankList;

        @SerializedName("best_live_game_rank")
        @RpcFieldTag(Wb = 11)
        public int bestLiveGameRank;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1UnitInfo)) {
                return super.equals(other);
            }
            StudentClassLearningV1UnitInfo that = (StudentClassLearningV1UnitInfo) other;
            // unitInfo is compared with StudentClassLearningV1LevelUnit.equals, so two infos match
            // only when all their level and unit fields match too.
            if (this.unitInfo == null ? that.unitInfo != null
                    : !this.unitInfo.equals(that.unitInfo)) {
                return false;
            }
            if (this.totalLessonCount != that.totalLessonCount) {
                return false;
            }
            if (this.finishedLessonCount != that.finishedLessonCount) {
                return false;
            }
            if (this.wordCount != that.wordCount) {
                return false;
            }
            if (this.sentenceCount != that.sentenceCount) {
                return false;
            }
            if (this.speakingCount != that.speakingCount) {
                return false;
            }
            if (this.bestLessonTitle == null ? that.bestLessonTitle != null
                    : !this.bestLessonTitle.equals(that.bestLessonTitle)) {
                return false;
            }
            if (this.bestLessonStar != that.bestLessonStar) {
                return false;
            }
            if (this.bestLiveGameTitle == null ? that.bestLiveGameTitle != null
                    : !this.bestLiveGameTitle.equals(that.bestLiveGameTitle)) {
                return false;
            }
            if (this.onRankList != that.onRankList) {
                return false;
            }
            if (this.bestLiveGameRank != that.bestLiveGameRank) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (unitInfo != null ? unitInfo.hashCode() : 0);
            n = 31 * n + this.totalLessonCount;
            n = 31 * n + this.finishedLessonCount;
            n = 31 * n + this.wordCount;
            n = 31 * n + this.sentenceCount;
            n = 31 * n + this.speakingCount;
            n = 31 * n + (this.bestLessonTitle != null ? this.bestLessonTitle.hashCode() : 0);
            n = 31 * n + this.bestLessonStar;
            n = 31 * n + (this.bestLiveGameTitle != null ? this.bestLiveGameTitle.hashCode() : 0);
            // Booleans hash as 1 or 0 here rather than the 1231 or 1237 from Boolean.hashCode.
            // Either choice stays consistent with equals.
            n = 31 * n + (this.onRankList ? 1 : 0);
            n = 31 * n + this.bestLiveGameRank;
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow, so the clone shares the same unitInfo object. Changing a field
            // of clone.unitInfo changes it for the original as well.
            return super.clone();
        }
    }

    /**
     * This holds one scheduled class together with its rounds, config and avatar list. Equality
     * and hashing cover all nineteen fields, including the nested objects and both lists.
     */
    @RpcKeep
    public static final class StudentClassScheduleV1Info implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("class_id")
        @RpcFieldTag(Wb = 1)
        public String classId;

        @SerializedName("lesson_title")
        @RpcFieldTag(Wb = 2)
        public String lessonTitle;

        @SerializedName("lesson_type")
        @RpcFieldTag(Wb = 3)
        public int lessonType;

        @SerializedName("lesson_type_name")
        @RpcFieldTag(Wb = 4)
        public String lessonTypeName;

        @SerializedName("begin_time")
        @RpcFieldTag(Wb = 5)
        public long beginTime;

        @RpcFieldTag(Wb = 6)
        public String cover;

        @RpcFieldTag(Wb = 7)
        public boolean unlocked;

        @RpcFieldTag(Wb = 8)
        public boolean finished;

        @RpcFieldTag(Wb = 9)
        public int star;

        @SerializedName("on_rank_list")
        @RpcFieldTag(Wb = 10)
        public boolean onRankList;

        @RpcFieldTag(Wb = 11)
        public int rank;

        @SerializedName("live_game_status")
        @RpcFieldTag(Wb = 12)
        public int liveGameStatus;

        /**
         * Elements are compared and hashed through StudentClassScheduleV1Round's own equals and
         * hashCode, so that class must keep the two consistent.
         */
        @SerializedName("round_list")
        @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
        public List<StudentClassScheduleV1Round> roundList;

        @SerializedName("total_module_count")
        @RpcFieldTag(Wb = 14)
        public int totalModuleCount;

        @SerializedName("finished_module_count")
        @RpcFieldTag(Wb = 15)
        public int finishedModuleCount;

        @SerializedName("weekend_winner_status")
        @RpcFieldTag(Wb = 16)
        public int weekendWinnerStatus;
        @SerializedName("end_time")
        @RpcFieldTag(Wb = 17)
        public long endTime;
        @RpcFieldTag(Wb = 18)
        public StudentClassScheduleV1Config config;
        @SerializedName("classing_user_avatars")
        @RpcFieldTag(Wb = 19, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> classingUserAvatars;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassScheduleV1Info)) {
                return super.equals(other);
            }
            StudentClassScheduleV1Info that = (StudentClassScheduleV1Info) other;
            if (this.classId == null ? that.classId != null
                    : !this.classId.equals(that.classId)) {
                return false;
            }
            if (this.lessonTitle == null ? that.lessonTitle != null
                    : !this.lessonTitle.equals(that.lessonTitle)) {
                return false;
            }
            if (this.lessonType != that.lessonType) {
                return false;
            }
            if (this.lessonTypeName == null ? that.lessonTypeName != null
                    : !this.lessonTypeName.equals(that.lessonTypeName)) {
                return false;
            }
            if (this.beginTime != that.beginTime) {
                return false;
            }
            if (this.cover == null ? that.cover != null
                    : !this.cover.equals(that.cover)) {
                return false;
            }
            if (this.unlocked != that.unlocked) {
                return false;
            }
            if (this.finished != that.finished) {
                return false;
            }
            if (this.star != that.star) {
                return false;
            }
            if (this.onRankList != that.onRankList) {
                return false;
            }
            if (this.rank != that.rank) {
                return false;
            }
            if (this.liveGameStatus != that.liveGameStatus) {
                return false;
            }
            // List.equals compares element by element in order, using
            // StudentClassScheduleV1Round.equals. The same rounds in a different order are
            // unequal, and a null list does not equal an empty one.
            if (this.roundList == null ? that.roundList != null
                    : !this.roundList.equals(that.roundList)) {
                return false;
            }
            if (this.totalModuleCount != that.totalModuleCount) {
                return false;
            }
            if (this.finishedModuleCount != that.finishedModuleCount) {
                return false;
            }
            if (this.weekendWinnerStatus != that.weekendWinnerStatus) {
                return false;
            }
            if (this.endTime != that.endTime) {
                return false;
            }
            if (this.config == null ? that.config != null
                    : !this.config.equals(that.config)) {
                return false;
            }
            // The avatar list follows the same rule: order matters, and null differs from empty.
            if (this.classingUserAvatars == null ? that.classingUserAvatars != null
                    : !this.classingUserAvatars.equals(that.classingUserAvatars)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.classId != null ? this.classId.hashCode() : 0);
            n = 31 * n + (this.lessonTitle != null ? this.lessonTitle.hashCode() : 0);
            n = 31 * n + this.lessonType;
            n = 31 * n + (this.lessonTypeName != null ? this.lessonTypeName.hashCode() : 0);
            n = 31 * n + (int) (this.beginTime ^ this.beginTime >>> 32);
            n = 31 * n + (this.cover != null ? this.cover.hashCode() : 0);
            n = 31 * n + (this.unlocked ? 1 : 0);
            n = 31 * n + (this.finished ? 1 : 0);
            n = 31 * n + this.star;
            n = 31 * n + (this.onRankList ? 1 : 0);
            n = 31 * n + this.rank;
            n = 31 * n + this.liveGameStatus;
            n = 31 * n + (this.roundList != null ? this.roundList.hashCode() : 0);
            n = 31 * n + this.totalModuleCount;
            n = 31 * n + this.finishedModuleCount;
            n = 31 * n + this.weekendWinnerStatus;
            n = 31 * n + (int) (this.endTime ^ this.endTime >>> 32);
            n = 31 * n + (this.config != null ? this.config.hashCode() : 0);
            n = 31 * n + (this.classingUserAvatars != null ? this.classingUserAvatars.hashCode() : 0);
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies shallowly, so the clone shares roundList, config and
            // classingUserAvatars with the original. Adding to the clone's list or editing its
            // config also changes the original.
            return super.clone();
        }
    }

    /**
     * This holds one round of a scheduled class. The class compares all four fields, and
     * List.equals relies on this when comparing roundList.
     */
    @RpcKeep
    public static final class StudentClassScheduleV1Round implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("round_id")
        @RpcFieldTag(Wb = 1)
        public String roundId;

        @SerializedName("begin_time")
        @RpcFieldTag(Wb = 2)
        public long beginTime;

        @RpcFieldTag(Wb = 3)
        public boolean applyed;

        @RpcFieldTag(Wb = 4)
        public int status;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassScheduleV1Round)) {
                return super.equals(other);
            }
            StudentClassScheduleV1Round that = (StudentClassScheduleV1Round) other;
            if (this.roundId == null ? that.roundId != null
                    : !this.roundId.equals(that.roundId)) {
                return false;
            }
            if (this.beginTime != that.beginTime) {
                return false;
            }
            if (this.applyed != that.applyed) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.roundId != null ? this.roundId.hashCode() : 0);
            n = 31 * n + (int) (this.beginTime ^ this.beginTime >>> 32);
            n = 31 * n + (this.applyed ? 1 : 0);
            n = 31 * n + this.status;
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * This holds display settings for a scheduled class. All four fields are Strings, and a null
     * field equals only another null.
     */
    @RpcKeep
    public static final class StudentClassScheduleV1Config implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("activity_title")
        @RpcFieldTag(Wb = 1)
        public String activityTitle;

        @SerializedName("activity_icon")
        @RpcFieldTag(Wb = 2)
        public String activityIcon;

        @SerializedName("unopen_remind_text")
        @RpcFieldTag(Wb = 3)
        public String unopenRemindText;

        @SerializedName("unopen_remind_vid")
        @RpcFieldTag(Wb = 4)
        public String unopenRemindVid;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassScheduleV1Config)) {
                return super.equals(other);
            }
            StudentClassScheduleV1Config that = (StudentClassScheduleV1Config) other;
            if (this.activityTitle == null ? that.activityTitle != null
                    : !this.activityTitle.equals(that.activityTitle)) {
                return false;
            }
            if (this.activityIcon == null ? that.activityIcon != null
                    : !this.activityIcon.equals(that.activityIcon)) {
                return false;
            }
            if (this.unopenRemindText == null ? that.unopenRemindText != null
                    : !this.unopenRemindText.equals(that.unopenRemindText)) {
                return false;
            }
            if (this.unopenRemindVid == null ? that.unopenRemindVid != null
                    : !this.unopenRemindVid.equals(that.unopenRemindVid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.activityTitle != null ? this.activityTitle.hashCode() : 0);
            n = 31 * n + (this.activityIcon != null ? this.activityIcon.hashCode() : 0);
            n = 31 * n + (this.unopenRemindText != null ? this.unopenRemindText.hashCode() : 0);
            n = 31 * n + (this.unopenRemindVid != null ? this.unopenRemindVid.hashCode() : 0);
            return n;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * This enum maps the numbers 0 to 2 to constants. Any other number has no constant here:
     * getValue and findByValue treat that case differently.
     */
    @RpcKeep
    public enum SourceType {
        /**
         * Gson writes these constants as the JSON strings "0", "1" and "2", matching their
         * numbers, and reads those strings back.
         */
        @SerializedName("0")
        source_type_undefined(0),
        @SerializedName("1")
        source_type_promoter(1),
        @SerializedName("2")
        source_type_npy_gift(2),
        UNRECOGNIZED(-1);

        private final int value;
        /**
         * These constants must equal the numbers passed to the constructors above and the cases in
         * findByValue. All three places are kept in step by hand.
         */
        public static final int source_type_undefined_VALUE = 0;
        public static final int source_type_promoter_VALUE = 1;
        public static final int source_type_npy_gift_VALUE = 2;

        public final int getValue() {
            // UNRECOGNIZED stands for a number this enum has no constant for, so it has no number
            // of its own. The -1 passed to its constructor is never returned.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static SourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return source_type_undefined;
                case 1:
                    return source_type_promoter;
                case 2:
                    return source_type_npy_gift;

                default:
                    // Any number other than 0, 1 or 2 yields null, not UNRECOGNIZED, and -1 does
                    // not map back to UNRECOGNIZED either. Callers must handle null.
                    return null;
            }
        }

        private SourceType(int value) {
            this.value = value;
        }
    }
}
