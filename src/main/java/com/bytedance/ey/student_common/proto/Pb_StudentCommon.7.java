package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// This file shows only part of the Pb_StudentCommon class: its quiz outcome, quiz page,
// student operating group, invite detail, prize info, referral activity and tab info
// message classes, with their equality, hash and cloning code.
// Used here but declared in other parts of the class:
//   public static final class AudioQuestionOutcome implements Serializable, Cloneable
public final class Pb_StudentCommon {
    /**
     * Page-level quiz result. Gson reads and writes the JSON key "page_id" for pageId and the
     * field name for score, and each field carries a fixed RPC tag.
     */
    @RpcKeep
    public static final class QuizPage implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID means Java serialization never rejects a stream because the
         * class changed. Field changes therefore have to stay compatible on their own.
         */
        private static final long serialVersionUID = 0L;

        @SerializedName("page_id")
        @RpcFieldTag(tag = 1)
        public String pageId;
        @RpcFieldTag(tag = 2)
        public float score;

        /**
         * Two pages are equal when pageId matches (null equals only null) and Float.compare finds
         * the scores equal. Both are public and mutable, so a page used as a HashMap key or
         * HashSet element must not be changed while stored there.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof QuizPage)) {
                // The class is final and the identity case has already returned, so Object.equals
                // here always yields false.
                return super.equals(o);
            }
            QuizPage quizPage = (QuizPage) o;
            String pageId = this.pageId;
            if (pageId != null ? !pageId.equals(quizPage.pageId) : quizPage.pageId != null) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. hashCode below stays consistent with this.
            if (Float.compare(this.score, quizPage.score) == 0) {
                return true;
            }
            return false;
        }

        /**
         * Hashes the same fields, in the same order, that equals compares. Example: pageId null
         * and score 1.0f give 0 * 31 + floatToIntBits(1.0f) = 1065353216.
         */
        @Override
        public int hashCode() {
            String pageId = this.pageId;
            int scoreHash = 0;
            int hashCode = (((pageId != null ? pageId.hashCode() : 0) + 0) * 31) + 0;
            float score = this.score;
            // Both 0.0f and -0.0f hash to 0 here. Those two pages are unequal under Float.compare,
            // and sharing a hash is allowed.
            if (score != 0.0f) {
                scoreHash = Float.floatToIntBits(score);
            }
            return hashCode + scoreHash;
        }

        /**
         * Object.clone copies fields one level deep. Every field here is a String or a float, so
         * the copy shares no mutable state.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One answered question. Declaration order does not follow tag order, so the tag numbers, not
     * field positions, tie each field to its RPC slot.
     */
    @RpcKeep
    public static final class QuizOutcome implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @SerializedName("unique_id")
        @RpcFieldTag(tag = 3)
        public String uniqueId;
        @SerializedName("question_id")
        @RpcFieldTag(tag = 2)
        public String questionId;
        @SerializedName("aggregate_speaking_count")
        @RpcFieldTag(tag = 13)
        public int aggregateSpeakingCount;
        @SerializedName("evaluation_score")
        @RpcFieldTag(tag = 11)
        public float evaluationScore;
        @RpcFieldTag(tag = 10)
        public AudioQuestionOutcome audio;
        @RpcFieldTag(tag = 7)
        public int type;
        @SerializedName("sub_ids")
        @RpcFieldTag(tag = 8, containerTag = RpcFieldTag.Tag.REPEATED)
        public List<String> subIds;
        @RpcFieldTag(tag = 9)
        public String option;
        @RpcFieldTag(tag = 12)
        public int order;
        @RpcFieldTag(tag = 4)
        public float score;
        @RpcFieldTag(tag = 6)
        public int value;
        @RpcFieldTag(tag = 5)
        public int duration;
        @SerializedName("page_id")
        @RpcFieldTag(tag = 1)
        public String pageId;

        /**
         * The copy is shallow: the clone and the original share the same subIds list and the same
         * audio object. Changing either one shows through both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares all thirteen fields, and hashCode folds them in the same order. Any field added
         * to one method must be added to the other.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof QuizOutcome)) {
                return super.equals(o);
            }
            QuizOutcome quizOutcome = (QuizOutcome) o;
            String pageId = this.pageId;
            if (pageId != null ? !pageId.equals(quizOutcome.pageId) : quizOutcome.pageId != null) {
                return false;
            }
            String questionId = this.questionId;
            if (questionId != null ? !questionId.equals(quizOutcome.questionId) : quizOutcome.questionId != null) {
                return false;
            }
            String uniqueId = this.uniqueId;
            if (uniqueId != null ? !uniqueId.equals(quizOutcome.uniqueId) : quizOutcome.uniqueId != null) {
                return false;
            }
            if (Float.compare(this.score, quizOutcome.score) != 0) {
                return false;
            }
            // A mismatch in duration, value or type skips the whole block and ends at the final
            // false.
            if (this.duration == quizOutcome.duration) {
                if (this.value == quizOutcome.value) {
                    if (this.type == quizOutcome.type) {
                        List<String> subIds = this.subIds;
                        // A null list and an empty list count as different. List.equals compares
                        // element by element and in order, so the same ids in another order are
                        // unequal.
                        if (subIds != null ? !subIds.equals(quizOutcome.subIds) : quizOutcome.subIds != null) {
                            return false;
                        }
                        String option = this.option;
                        if (option != null ? !option.equals(quizOutcome.option) : quizOutcome.option != null) {
                            return false;
                        }
                        AudioQuestionOutcome audio = this.audio;
                        // Relies on AudioQuestionOutcome having equals and hashCode that agree
                        // with each other. Otherwise equal outcomes could hash differently.
                        if (audio != null ? !audio.equals(quizOutcome.audio) : quizOutcome.audio != null) {
                            return false;
                        }
                        if (Float.compare(this.evaluationScore, quizOutcome.evaluationScore) != 0) {
                            return false;
                        }
                        if (this.order != quizOutcome.order) {
                            return false;
                        }
                        return this.aggregateSpeakingCount == quizOutcome.aggregateSpeakingCount;
                    }
                }
            }
            return false;
        }

        /**
         * Each step is (previous + fieldHash) * 31 with a start of 0, and a null reference
         * contributes 0. The order must match equals.
         */
        @Override
        public int hashCode() {
            String pageId = this.pageId;
            int evaluationScoreHash = 0;
            int hashCode = ((0 + (pageId != null ? pageId.hashCode() : 0)) * 31) + 0;
            String questionId = this.questionId;
            int hashCode2 = (hashCode + (questionId != null ? questionId.hashCode() : 0)) * 31;
            String uniqueId = this.uniqueId;
            int hashCode3 = (hashCode2 + (uniqueId != null ? uniqueId.hashCode() : 0)) * 31;
            float score = this.score;
            int scoreHash = 0;
            if (score != 0.0f) {
                scoreHash = Float.floatToIntBits(score);
            }
            // The int arithmetic wraps silently on overflow, which is fine for a hash. The result
            // can be negative.
            int hashCode4 = (((((((hashCode3 + scoreHash) * 31) + this.duration) * 31) + this.value) * 31) + this.type) * 31;
            List<String> subIds = this.subIds;
            int hashCode5 = (hashCode4 + (subIds != null ? subIds.hashCode() : 0)) * 31;
            String option = this.option;
            int hashCode6 = (hashCode5 + (option != null ? option.hashCode() : 0)) * 31;
            AudioQuestionOutcome audio = this.audio;
            int hashCode7 = (hashCode6 + (audio != null ? audio.hashCode() : 0)) * 31;
            float evaluationScore = this.evaluationScore;
            if (evaluationScore != 0.0f) {
                evaluationScoreHash = Float.floatToIntBits(evaluationScore);
            }
            return ((((hashCode7 + evaluationScoreHash) * 31) + this.order) * 31) + this.aggregateSpeakingCount;
        }
    }

    /**
     * Invite earnings summary. The amounts, incomeDate and withdrawThresh are longs, so each is
     * folded to an int before being mixed into the hash.
     */
    @RpcKeep
    public static final class StudentOperatingV1InviteDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("can_withdraw")
        @RpcFieldTag(tag = 7)
        public boolean canWithdraw;
        @SerializedName("imminent_amount")
        @RpcFieldTag(tag = 4)
        public long imminentAmount;
        @RpcFieldTag(tag = 5)
        public String hints;
        @SerializedName("income_amount")
        @RpcFieldTag(tag = 3)
        public long incomeAmount;
        @SerializedName("income_date")
        @RpcFieldTag(tag = 6)
        public long incomeDate;
        @SerializedName("invite_count")
        @RpcFieldTag(tag = 2)
        public int inviteCount;
        @SerializedName("total_amount")
        @RpcFieldTag(tag = 1)
        public long totalAmount;
        @SerializedName("withdraw_rule")
        @RpcFieldTag(tag = 8)
        public String withdrawRule;
        @SerializedName("withdraw_thresh")
        @RpcFieldTag(tag = 9)
        public long withdrawThresh;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1InviteDetail)) {
                return super.equals(o);
            }
            StudentOperatingV1InviteDetail inviteDetail = (StudentOperatingV1InviteDetail) o;
            if (this.totalAmount == inviteDetail.totalAmount) {
                if (this.inviteCount == inviteDetail.inviteCount) {
                    if (this.incomeAmount == inviteDetail.incomeAmount) {
                        if (this.imminentAmount == inviteDetail.imminentAmount) {
                            String hints = this.hints;
                            if (hints != null ? !hints.equals(inviteDetail.hints) : inviteDetail.hints != null) {
                                return false;
                            }
                            if (this.incomeDate == inviteDetail.incomeDate) {
                                if (this.canWithdraw == inviteDetail.canWithdraw) {
                                    String withdrawRule = this.withdrawRule;
                                    if (withdrawRule != null ? !withdrawRule.equals(inviteDetail.withdrawRule) : inviteDetail.withdrawRule != null) {
                                        return false;
                                    }
                                    return this.withdrawThresh == inviteDetail.withdrawThresh;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            long totalAmount = this.totalAmount;
            // (int) (v ^ (v >>> 32)) folds a long into an int by XOR-ing its high and low halves.
            // Example: 0x0000000100000005 gives 1 ^ 5 = 4.
            int hashCode = ((((int) (totalAmount ^ (totalAmount >>> 32)) + 0) * 31) + this.inviteCount) * 31;
            long incomeAmount = this.incomeAmount;
            long imminentAmount = this.imminentAmount;
            String hints = this.hints;
            int hashCode2 = ((((hashCode + (int) (incomeAmount ^ (incomeAmount >>> 32))) * 31)
                    + (int) (imminentAmount ^ (imminentAmount >>> 32))) * 31 + (hints != null ? hints.hashCode() : 0)) * 31;
            long incomeDate = this.incomeDate;
            // A boolean adds 1 or 0 here, not Boolean.hashCode's 1231 or 1237. This only has to
            // agree with equals.
            int hashCode3 = ((hashCode2 + (int) (incomeDate ^ (incomeDate >>> 32))) * 31 + (this.canWithdraw ? 1 : 0)) * 31;
            String withdrawRule = this.withdrawRule;
            int hashCode4 = (hashCode3 + (withdrawRule != null ? withdrawRule.hashCode() : 0)) * 31;
            long withdrawThresh = this.withdrawThresh;
            return hashCode4 + (int) (withdrawThresh ^ (withdrawThresh >>> 32));
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1Group implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("activity_id")
        @RpcFieldTag(tag = 1)
        public String activityId;
        @SerializedName("group_end_time")
        @RpcFieldTag(tag = 5)
        public long groupEndTime;
        @SerializedName("is_group_leader")
        @RpcFieldTag(tag = 8)
        public boolean isGroupLeader;
        @SerializedName("is_group_member")
        @RpcFieldTag(tag = 7)
        public int isGroupMember;
        @SerializedName("member_list")
        @RpcFieldTag(tag = 3, containerTag = RpcFieldTag.Tag.REPEATED)
        public List<StudentOperatingV1GroupMember> memberList;
        @SerializedName("remaining_number")
        @RpcFieldTag(tag = 6)
        public int remainingNumber;
        @RpcFieldTag(tag = 4)
        public int status;
        @SerializedName("group_id")
        @RpcFieldTag(tag = 2)
        public String groupId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality checks activityId, groupId, memberList, status, groupEndTime, remainingNumber,
         * isGroupMember and isGroupLeader. memberList equality depends on
         * StudentOperatingV1GroupMember.equals and on the order of the members.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1Group)) {
                return super.equals(o);
            }
            StudentOperatingV1Group group = (StudentOperatingV1Group) o;
            String activityId = this.activityId;
            if (activityId != null ? !activityId.equals(group.activityId) : group.activityId != null) {
                return false;
            }
            String groupId = this.groupId;
            if (groupId != null ? !groupId.equals(group.groupId) : group.groupId != null) {
                return false;
            }
            List<StudentOperatingV1GroupMember> memberList = this.memberList;
            if (memberList != null ? !memberList.equals(group.memberList) : group.memberList != null) {
                return false;
            }
            if (this.status != group.status) {
                return false;
            }
            if (this.groupEndTime != group.groupEndTime) {
                return false;
            }
            if (this.remainingNumber == group.remainingNumber) {
                if (this.isGroupMember == group.isGroupMember) {
                    if (this.isGroupLeader == group.isGroupLeader) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Mirrors the field order of equals. A null memberList adds 0, while an empty list adds
         * List.hashCode's 1.
         */
        @Override
        public int hashCode() {
            String activityId = this.activityId;
            int memberListHash = 0;
            int hashCode = ((0 + (activityId != null ? activityId.hashCode() : 0)) * 31) + 0;
            String groupId = this.groupId;
            int hashCode2 = (hashCode + (groupId != null ? groupId.hashCode() : 0)) * 31;
            List<StudentOperatingV1GroupMember> memberList = this.memberList;
            if (memberList != null) {
                memberListHash = memberList.hashCode();
            }
            int hashCode3 = (((hashCode2 + memberListHash) * 31) + this.status) * 31;
            long groupEndTime = this.groupEndTime;
            return ((((((hashCode3 + ((int) (groupEndTime ^ (groupEndTime >>> 32)))) * 31) + this.remainingNumber) * 31) + this.isGroupMember) * 31) + (this.isGroupLeader ? 1 : 0);
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GroupMember implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(tag = 2)
        public String avatar;
        @RpcFieldTag(tag = 1)
        public String name;
        @RpcFieldTag(tag = 3)
        public int role;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1GroupMember)) {
                return super.equals(o);
            }
            StudentOperatingV1GroupMember member = (StudentOperatingV1GroupMember) o;
            String name = this.name;
            if (name != null ? !name.equals(member.name) : member.name != null) {
                return false;
            }
            String avatar = this.avatar;
            if (avatar != null ? !avatar.equals(member.avatar) : member.avatar != null) {
                return false;
            }
            return this.role == member.role;
        }

        @Override
        public int hashCode() {
            String name = this.name;
            int avatarHash = 0;
            int hashCode = (((name != null ? name.hashCode() : 0) + 0) * 31) + 0;
            String avatar = this.avatar;
            if (avatar != null) {
                avatarHash = avatar.hashCode();
            }
            // Example: name and avatar both null with role 2 give (0 + 0) * 31 + 2 = 2.
            return ((hashCode + avatarHash) * 31) + this.role;
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1PrizeInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("delivery_time")
        @RpcFieldTag(tag = 5)
        public long deliveryTime;
        @SerializedName("invite_count")
        @RpcFieldTag(tag = 3)
        public int inviteCount;
        @RpcFieldTag(tag = 4)
        public long price;
        @SerializedName("prize_name")
        @RpcFieldTag(tag = 1)
        public String prizeName;
        @SerializedName("prize_pic")
        @RpcFieldTag(tag = 2)
        public String prizePic;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1PrizeInfo)) {
                return super.equals(o);
            }
            StudentOperatingV1PrizeInfo prizeInfo = (StudentOperatingV1PrizeInfo) o;
            String prizeName = this.prizeName;
            if (prizeName != null ? !prizeName.equals(prizeInfo.prizeName) : prizeInfo.prizeName != null) {
                return false;
            }
            String prizePic = this.prizePic;
            if (prizePic != null ? !prizePic.equals(prizeInfo.prizePic) : prizeInfo.prizePic != null) {
                return false;
            }
            if (this.inviteCount != prizeInfo.inviteCount) {
                return false;
            }
            if (this.price != prizeInfo.price) {
                return false;
            }
            return this.deliveryTime == prizeInfo.deliveryTime;
        }

        @Override
        public int hashCode() {
            String prizeName = this.prizeName;
            int prizePicHash = 0;
            int hashCode = ((0 + (prizeName != null ? prizeName.hashCode() : 0)) * 31) + 0;
            String prizePic = this.prizePic;
            if (prizePic != null) {
                prizePicHash = prizePic.hashCode();
            }
            int hashCode2 = ((((hashCode + prizePicHash) * 31) + this.inviteCount) * 31) + ((int) (this.price ^ (this.price >>> 32)));
            long deliveryTime = this.deliveryTime;
            // The operands are written as (v >>> 32) ^ v rather than v ^ (v >>> 32). XOR is
            // commutative, so this is the same fold used for price.
            return (hashCode2 * 31) + ((int) ((deliveryTime >>> 32) ^ deliveryTime));
        }
    }

    /**
     * Activity header. activityId is a long here, while StudentOperatingV1Group holds its
     * activityId as a String.
     */
    @RpcKeep
    public static final class StudentOperatingV1ReferralActivity implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("activity_id")
        @RpcFieldTag(tag = 1)
        public long activityId;
        @SerializedName("activity_title")
        @RpcFieldTag(tag = 8)
        public String activityTitle;
        @SerializedName("background_pic")
        @RpcFieldTag(tag = 5)
        public String backgroundPic;
        @SerializedName("background_uri")
        @RpcFieldTag(tag = 10)
        public String backgroundUri;
        @SerializedName("begin_time")
        @RpcFieldTag(tag = 2)
        public long beginTime;
        @RpcFieldTag(tag = 7)
        public String color;
        @SerializedName("end_time")
        @RpcFieldTag(tag = 3)
        public long endTime;
        @SerializedName("is_valid")
        @RpcFieldTag(tag = 4)
        public boolean isValid;
        @SerializedName("ranking_prize_pic_uri")
        @RpcFieldTag(tag = 9)
        public String rankingPrizePicUri;
        @SerializedName("rule_text")
        @RpcFieldTag(tag = 6)
        public String ruleText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Primitive fields are compared before the strings, so a cheap mismatch returns before any
         * String.equals call.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1ReferralActivity)) {
                return super.equals(o);
            }
            StudentOperatingV1ReferralActivity activity = (StudentOperatingV1ReferralActivity) o;
            if (this.activityId != activity.activityId) {
                return false;
            }
            if (this.beginTime != activity.beginTime) {
                return false;
            }
            if (this.endTime != activity.endTime) {
                return false;
            }
            if (this.isValid != activity.isValid) {
                return false;
            }
            String backgroundPic = this.backgroundPic;
            if (backgroundPic != null ? !backgroundPic.equals(activity.backgroundPic) : activity.backgroundPic != null) {
                return false;
            }
            String ruleText = this.ruleText;
            if (ruleText != null ? !ruleText.equals(activity.ruleText) : activity.ruleText != null) {
                return false;
            }
            String color = this.color;
            if (color != null ? !color.equals(activity.color) : activity.color != null) {
                return false;
            }
            String activityTitle = this.activityTitle;
            if (activityTitle != null ? !activityTitle.equals(activity.activityTitle) : activity.activityTitle != null) {
                return false;
            }
            String rankingPrizePicUri = this.rankingPrizePicUri;
            if (rankingPrizePicUri != null ? !rankingPrizePicUri.equals(activity.rankingPrizePicUri) : activity.rankingPrizePicUri != null) {
                return false;
            }
            String backgroundUri = this.backgroundUri;
            if (backgroundUri != null ? !backgroundUri.equals(activity.backgroundUri) : activity.backgroundUri != null) {
                return false;
            }
            return true;
        }

        /**
         * The hash follows the same order as equals: the four primitives first, then the six
         * strings, and each null string adds 0.
         */
        @Override
        public int hashCode() {
            long activityId = this.activityId;
            long beginTime = this.beginTime;
            long endTime = this.endTime;
            int backgroundUriHash = 0;
            int hashCode = (((((((((int) (activityId ^ (activityId >>> 32))) + 0) * 31) + ((int) (beginTime ^ (beginTime >>> 32)))) * 31) + ((int) (endTime ^ (endTime >>> 32)))) * 31) + (this.isValid ? 1 : 0)) * 31;
            String backgroundPic = this.backgroundPic;
            int hashCode2 = (hashCode + (backgroundPic != null ? backgroundPic.hashCode() : 0)) * 31;
            String ruleText = this.ruleText;
            int hashCode3 = (hashCode2 + (ruleText != null ? ruleText.hashCode() : 0)) * 31;
            String color = this.color;
            int hashCode4 = (hashCode3 + (color != null ? color.hashCode() : 0)) * 31;
            String activityTitle = this.activityTitle;
            int hashCode5 = (hashCode4 + (activityTitle != null ? activityTitle.hashCode() : 0)) * 31;
            String rankingPrizePicUri = this.rankingPrizePicUri;
            int hashCode6 = (hashCode5 + (rankingPrizePicUri != null ? rankingPrizePicUri.hashCode() : 0)) * 31;
            String backgroundUri = this.backgroundUri;
            if (backgroundUri != null) {
                backgroundUriHash = backgroundUri.hashCode();
            }
            return hashCode6 + backgroundUriHash;
        }
    }

    /**
     * Tab label with an ordered list of picture strings. A null list and an empty list are
     * unequal.
     */
    @RpcKeep
    public static final class TabInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("detail_pic")
        @RpcFieldTag(tag = 2, containerTag = RpcFieldTag.Tag.REPEATED)
        public List<String> detailPic;
        @RpcFieldTag(tag = 1)
        public String name;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TabInfo)) {
                return super.equals(o);
            }
            TabInfo tabInfo = (TabInfo) o;
            String name = this.name;
            if (name != null ? !name.equals(tabInfo.name) : tabInfo.name != null) {
                return false;
            }
            List<String> detailPic = this.detailPic;
            if (detailPic != null ? !detailPic.equals(tabInfo.detailPic) : tabInfo.detailPic != null) {
                return false;
            }
            return true;
        }

        /**
         * Example: name null and an empty detailPic give 0 * 31 + 1 = 1, while a null detailPic
         * gives 0.
         */
        @Override
        public int hashCode() {
            String name = this.name;
            int detailPicHash = 0;
            int hashCode = (((name != null ? name.hashCode() : 0) + 0) * 31) + 0;
            List<String> detailPic = this.detailPic;
            if (detailPic != null) {
                detailPicHash = detailPic.hashCode();
            }
            return hashCode + detailPicHash;
        }
    }
}
