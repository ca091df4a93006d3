package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for the student-facing message types. The outer class has no state, and each nested class
 * is a standalone, mutable data record.
 */
public final class Pb_StudentCommon {

    /**
     * Evaluation data with an overall text, a list of detail texts and three integer pronunciation
     * figures. Fields are public and mutable. Changing any of them while the object sits in a
     * HashSet or serves as a HashMap key leaves it under the wrong hash bucket.
     */
    @RpcKeep
    public static final class ReportEvaluation implements Serializable, Cloneable {
        /**
         * Tag ids run 1 to 6 here with no repeats. A new field needs an id not already used in
         * this class, or two fields would share one tag.
         */
        @RpcFieldTag(id = 1)
        public int type;

        /**
         * Gson reads and writes this field under the snake_case key. The type field above has no
         * SerializedName, so Gson uses its Java name.
         */
        @SerializedName("overall_evaluation")
        @RpcFieldTag(id = 2)
        public String overallEvaluation;

        @SerializedName("detail_evaluation")
        @RpcFieldTag(id = 3, labelField = RpcFieldTag.Tag.REPEATED)
        public List<String> detailEvaluation;

        @SerializedName("pronunciation_week_avg_score")
        @RpcFieldTag(id = 4)
        public int pronunciationWeekAvgScore;

        @SerializedName("pronunciation_first_avg_score")
        @RpcFieldTag(id = 5)
        public int pronunciationFirstAvgScore;

        @SerializedName("pronunciation_score_grow_ratio")
        @RpcFieldTag(id = 6)
        public int pronunciationScoreGrowRatio;

        /**
         * Java serialization rejects a stream whose class carries a different serialVersionUID.
         * Changing this 0 makes previously serialized instances unreadable.
         */
        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReportEvaluation)) {
                // The class extends Object, whose equals is identity. Identity was already ruled
                // out above, so null or any other type yields false here.
                return super.equals(obj);
            }
            ReportEvaluation that = (ReportEvaluation) obj;
            if (this.type != that.type) {
                return false;
            }
            if (this.overallEvaluation != null ? !this.overallEvaluation.equals(that.overallEvaluation) : that.overallEvaluation != null) {
                return false;
            }
            if (this.detailEvaluation != null ? !this.detailEvaluation.equals(that.detailEvaluation) : that.detailEvaluation != null) {
                return false;
            }
            if (this.pronunciationWeekAvgScore != that.pronunciationWeekAvgScore) {
                return false;
            }
            if (this.pronunciationFirstAvgScore != that.pronunciationFirstAvgScore) {
                return false;
            }
            if (this.pronunciationScoreGrowRatio != that.pronunciationScoreGrowRatio) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every field hashed here must also be compared in equals, or equal objects could get
            // different hashes. Overflow in the multiply-and-add wraps silently and is harmless.
            int result = 0;
            result = result * 31 + this.type;
            result = result * 31 + (this.overallEvaluation != null ? this.overallEvaluation.hashCode() : 0);
            // A null list hashes to 0 and an empty list to 1. This matches equals, which treats
            // null and empty as different values.
            result = result * 31 + (this.detailEvaluation != null ? this.detailEvaluation.hashCode() : 0);
            result = result * 31 + this.pronunciationWeekAvgScore;
            result = result * 31 + this.pronunciationFirstAvgScore;
            result = result * 31 + this.pronunciationScoreGrowRatio;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field by field, so detailEvaluation is the same List instance in
            // both objects. A change to the list through the clone shows up in the original.
            return super.clone();
        }
    }

    /**
     * Picture-book entry. It compares and hashes on all four fields, with null strings and lists
     * treated as a distinct value.
     */
    @RpcKeep
    public static final class PictureBook implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String cover;

        @RpcFieldTag(id = 2)
        public String title;

        @RpcFieldTag(id = 3)
        public int star;

        @SerializedName("student_vids")
        @RpcFieldTag(id = 4, labelField = RpcFieldTag.Tag.REPEATED)
        public List<String> studentVids;

        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PictureBook)) {
                return super.equals(obj);
            }
            PictureBook that = (PictureBook) obj;
            if (this.cover != null ? !this.cover.equals(that.cover) : that.cover != null) {
                return false;
            }
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
                return false;
            }
            if (this.star != that.star) {
                return false;
            }
            if (this.studentVids != null ? !this.studentVids.equals(that.studentVids) : that.studentVids != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + this.star;
            result = result * 31 + (this.studentVids != null ? this.studentVids.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: studentVids is shared with the original.
            return super.clone();
        }
    }

    /**
     * One pronunciation attempt, holding a star count and three strings. Two attempts are equal
     * only when all four match, with null matching only null.
     */
    @RpcKeep
    public static final class Pronunciation implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public int star;

        @SerializedName("original_text")
        @RpcFieldTag(id = 2)
        public String originalText;

        @SerializedName("original_vid")
        @RpcFieldTag(id = 3)
        public String originalVid;

        @SerializedName("student_vid")
        @RpcFieldTag(id = 4)
        public String studentVid;

        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pronunciation)) {
                return super.equals(obj);
            }
            Pronunciation that = (Pronunciation) obj;
            if (this.star != that.star) {
                return false;
            }
            if (this.originalText != null ? !this.originalText.equals(that.originalText) : that.originalText != null) {
                return false;
            }
            if (this.originalVid != null ? !this.originalVid.equals(that.originalVid) : that.originalVid != null) {
                return false;
            }
            if (this.studentVid != null ? !this.studentVid.equals(that.studentVid) : that.studentVid != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.star;
            result = result * 31 + (this.originalText != null ? this.originalText.hashCode() : 0);
            result = result * 31 + (this.originalVid != null ? this.originalVid.hashCode() : 0);
            result = result * 31 + (this.studentVid != null ? this.studentVid.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // All fields are a primitive or a String, so the shallow copy shares nothing mutable.
            return super.clone();
        }
    }

    /**
     * Pairs a day number with a uri. Equality needs both to match.
     */
    @RpcKeep
    public static final class DayCover implements Serializable, Cloneable {
        @SerializedName("day_sequence")
        @RpcFieldTag(id = 1)
        public int daySequence;

        @RpcFieldTag(id = 2)
        public String uri;

        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DayCover)) {
                return super.equals(obj);
            }
            DayCover that = (DayCover) obj;
            if (this.daySequence != that.daySequence) {
                return false;
            }
            if (this.uri != null ? !this.uri.equals(that.uri) : that.uri != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With daySequence 2 and a null uri, this gives (0*31 + 2)*31 + 0 = 62.
            int result = 0;
            result = result * 31 + this.daySequence;
            result = result * 31 + (this.uri != null ? this.uri.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Only a primitive and a String, so the shallow copy is independent of the original.
            return super.clone();
        }
    }

    /**
     * Schedule entry for one lesson, with 26 tagged fields. All of them take part in equals and
     * hashCode, so any field added later has to be added to both.
     */
    @RpcKeep
    public static final class StudentClassScheduleV2Info implements Serializable, Cloneable {
        @SerializedName("class_id")
        @RpcFieldTag(id = 1)
        public String classId;

        @SerializedName("lesson_title")
        @RpcFieldTag(id = 2)
        public String lessonTitle;

        @SerializedName("unit_no")
        @RpcFieldTag(id = 3)
        public int unitNo;

        @SerializedName("week_no")
        @RpcFieldTag(id = 4)
        public int weekNo;

        @SerializedName("lesson_type")
        @RpcFieldTag(id = 5)
        public int lessonType;

        @SerializedName("lesson_type_name")
        @RpcFieldTag(id = 6)
        public String lessonTypeName;

        @SerializedName("begin_time")
        @RpcFieldTag(id = 7)
        public long beginTime;

        @RpcFieldTag(id = 8)
        public String cover;

        @RpcFieldTag(id = 9)
        public boolean unlocked;

        @RpcFieldTag(id = 10)
        public boolean finished;

        @RpcFieldTag(id = 11)
        public int star;

        @SerializedName("on_rank_list")
        @RpcFieldTag(id = 12)
        public boolean onRankList;

        @RpcFieldTag(id = 13)
        public int rank;

        @SerializedName("live_game_status")
        @RpcFieldTag(id = 14)
        public int liveGameStatus;

        @SerializedName("round_list")
        @RpcFieldTag(id = 15, labelField = RpcFieldTag.Tag.REPEATED)
        public List<StudentClassScheduleV1Round> roundList;

        @SerializedName("total_module_count")
        @RpcFieldTag(id = 16)
        public int totalModuleCount;

        @SerializedName("finished_module_count")
        @RpcFieldTag(id = 17)
        public int finishedModuleCount;

        @SerializedName("weekend_winner_status")
        @RpcFieldTag(id = 18)
        public int weekendWinnerStatus;

        @SerializedName("end_time")
        @RpcFieldTag(id = 19)
        public long endTime;

        @RpcFieldTag(id = 20)
        public StudentClassScheduleV1Config config;

        @SerializedName("classing_user_avatars")
        @RpcFieldTag(id = 21, labelField = RpcFieldTag.Tag.REPEATED)
        public List<String> classingUserAvatars;

        @SerializedName("day_no")
        @RpcFieldTag(id = 22)
        public int dayNo;

        @SerializedName("resource_version")
        @RpcFieldTag(id = 23)
        public long resourceVersion;

        @SerializedName("lesson_id")
        @RpcFieldTag(id = 24)
        public long lessonId;

        @RpcFieldTag(id = 25)
        public Questionnaire questionnaire;

        @SerializedName("group_id")
        @RpcFieldTag(id = 26)
        public long groupId;

        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassScheduleV2Info)) {
                return super.equals(obj);
            }
            StudentClassScheduleV2Info that = (StudentClassScheduleV2Info) obj;
            if (this.classId != null ? !this.classId.equals(that.classId) : that.classId != null) {
                return false;
            }
            if (this.lessonTitle != null ? !this.lessonTitle.equals(that.lessonTitle) : that.lessonTitle != null) {
                return false;
            }
            if (this.unitNo != that.unitNo) {
                return false;
            }
            if (this.weekNo != that.weekNo) {
                return false;
            }
            if (this.lessonType != that.lessonType) {
                return false;
            }
            if (this.lessonTypeName != null ? !this.lessonTypeName.equals(that.lessonTypeName) : that.lessonTypeName != null) {
                return false;
            }
            if (this.beginTime != that.beginTime) {
                return false;
            }
            if (this.cover != null ? !this.cover.equals(that.cover) : that.cover != null) {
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
            if (this.roundList != null ? !this.roundList.equals(that.roundList) : that.roundList != null) {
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
            if (this.config != null ? !this.config.equals(that.config) : that.config != null) {
                return false;
            }
            if (this.classingUserAvatars != null ? !this.classingUserAvatars.equals(that.classingUserAvatars) : that.classingUserAvatars != null) {
                return false;
            }
            if (this.dayNo != that.dayNo) {
                return false;
            }
            if (this.resourceVersion != that.resourceVersion) {
                return false;
            }
            if (this.lessonId != that.lessonId) {
                return false;
            }
            // A null questionnaire equals only another null.
            if (this.questionnaire != null ? !this.questionnaire.equals(that.questionnaire) : that.questionnaire != null) {
                return false;
            }
            if (this.groupId != that.groupId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Order matters: swapping two lines changes every hash, though equals is unaffected.
            // Hash values should not be stored or compared across builds.
            int result = 0;
            result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
            result = result * 31 + (this.lessonTitle != null ? this.lessonTitle.hashCode() : 0);
            result = result * 31 + this.unitNo;
            result = result * 31 + this.weekNo;
            result = result * 31 + this.lessonType;
            result = result * 31 + (this.lessonTypeName != null ? this.lessonTypeName.hashCode() : 0);
            // A long is folded into the int hash by XOR-ing its high and low 32 bits, as
            // Long.hashCode does. For example, 4294967297 has 1 in both halves and contributes 0,
            // so different times can collide; equals still compares the full 64-bit values.
            result = result * 31 + ((int) (this.beginTime ^ (this.beginTime >>> 32)));
            result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
            // Booleans contribute 1 or 0, so flipping unlocked alone changes the hash.
            result = result * 31 + (this.unlocked ? 1 : 0);
            result = result * 31 + (this.finished ? 1 : 0);
            result = result * 31 + this.star;
            result = result * 31 + (this.onRankList ? 1 : 0);
            result = result * 31 + this.rank;
            result = result * 31 + this.liveGameStatus;
            result = result * 31 + (this.roundList != null ? this.roundList.hashCode() : 0);
            result = result * 31 + this.totalModuleCount;
            result = result * 31 + this.finishedModuleCount;
            result = result * 31 + this.weekendWinnerStatus;
            result = result * 31 + ((int) (this.endTime ^ (this.endTime >>> 32)));
            result = result * 31 + (this.config != null ? this.config.hashCode() : 0);
            result = result * 31 + (this.classingUserAvatars != null ? this.classingUserAvatars.hashCode() : 0);
            result = result * 31 + this.dayNo;
            result = result * 31 + ((int) (this.resourceVersion ^ (this.resourceVersion >>> 32)));
            result = result * 31 + ((int) (this.lessonId ^ (this.lessonId >>> 32)));
            result = result * 31 + (this.questionnaire != null ? this.questionnaire.hashCode() : 0);
            result = result * 31 + ((int) (this.groupId ^ (this.groupId >>> 32)));
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow: roundList, classingUserAvatars, config and questionnaire are
            // shared with the original, not duplicated.
            return super.clone();
        }
    }

    /**
     * Display data for one notification: an int type plus eleven strings. All twelve take part in
     * equality, so two notifications with the same notificationId but different text are unequal.
     */
    @RpcKeep
    public static final class Notification implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public int type;

        @SerializedName("notification_id")
        @RpcFieldTag(id = 2)
        public String notificationId;

        @SerializedName("bg_pic")
        @RpcFieldTag(id = 3)
        public String bgPic;

        @RpcFieldTag(id = 4)
        public String title;

        @SerializedName("sub_title")
        @RpcFieldTag(id = 5)
        public String subTitle;

        @SerializedName("jump_url")
        @RpcFieldTag(id = 6)
        public String jumpUrl;

        @SerializedName("button_name")
        @RpcFieldTag(id = 7)
        public String buttonName;

        @SerializedName("button_pic")
        @RpcFieldTag(id = 8)
        public String buttonPic;

        @SerializedName("medal_text")
        @RpcFieldTag(id = 9)
        public String medalText;

        @SerializedName("medal_color")
        @RpcFieldTag(id = 10)
        public String medalColor;

        @SerializedName("icon_pic")
        @RpcFieldTag(id = 11)
        public String iconPic;

        @SerializedName("teacher_pic")
        @RpcFieldTag(id = 12)
        public String teacherPic;

        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Notification)) {
                return super.equals(obj);
            }
            Notification that = (Notification) obj;
            if (this.type != that.type) {
                return false;
            }
            if (this.notificationId != null ? !this.notificationId.equals(that.notificationId) : that.notificationId != null) {
                return false;
            }
            // Each string comparison treats null as equal only to null. An empty string and null
            // are different values here.
            if (this.bgPic != null ? !this.bgPic.equals(that.bgPic) : that.bgPic != null) {
                return false;
            }
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
                return false;
            }
            if (this.subTitle != null ? !this.subTitle.equals(that.subTitle) : that.subTitle != null) {
                return false;
            }
            if (this.jumpUrl != null ? !this.jumpUrl.equals(that.jumpUrl) : that.jumpUrl != null) {
                return false;
            }
            if (this.buttonName != null ? !this.buttonName.equals(that.buttonName) : that.buttonName != null) {
                return false;
            }
            if (this.buttonPic != null ? !this.buttonPic.equals(that.buttonPic) : that.buttonPic != null) {
                return false;
            }
            if (this.medalText != null ? !this.medalText.equals(that.medalText) : that.medalText != null) {
                return false;
            }
            if (this.medalColor != null ? !this.medalColor.equals(that.medalColor) : that.medalColor != null) {
                return false;
            }
            if (this.iconPic != null ? !this.iconPic.equals(that.iconPic) : that.iconPic != null) {
                return false;
            }
            if (this.teacherPic != null ? !this.teacherPic.equals(that.teacherPic) : that.teacherPic != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as equals: the type first, then each string in declaration order, with
            // null contributing 0.
            int result = 0;
            result = result * 31 + this.type;
            result = result * 31 + (this.notificationId != null ? this.notificationId.hashCode() : 0);
            result = result * 31 + (this.bgPic != null ? this.bgPic.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = result * 31 + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            result = result * 31 + (this.buttonName != null ? this.buttonName.hashCode() : 0);
            result = result * 31 + (this.buttonPic != null ? this.buttonPic.hashCode() : 0);
            result = result * 31 + (this.medalText != null ? this.medalText.hashCode() : 0);
            result = result * 31 + (this.medalColor != null ? this.medalColor.hashCode() : 0);
            result = result * 31 + (this.iconPic != null ? this.iconPic.hashCode() : 0);
            result = result * 31 + (this.teacherPic != null ? this.teacherPic.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is a primitive or a String, so the shallow copy shares nothing mutable.
            return super.clone();
        }
    }

}
