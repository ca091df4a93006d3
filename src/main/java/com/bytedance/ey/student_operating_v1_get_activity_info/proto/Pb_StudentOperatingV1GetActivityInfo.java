/*
 * Holds the request and response payloads for a call keyed by an activity type. The request
 * carries one int, and the response carries an error number, error text, a timestamp and one
 * nested data object. That data object groups rank, scroll and invitee lists, popup and bonus
 * sections, a strategy link and share texts. Every class is a value holder with public mutable
 * fields, a no-arg constructor, field-by-field equals and hashCode, and a clone that returns
 * Object.clone's shallow copy. Annotated fields map to snake_case JSON keys through Gson's
 * SerializedName, and no state is shared between instances.
 */
package com.bytedance.ey.student_operating_v1_get_activity_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields or methods of its own, so callers use the nested static classes directly, for
 * example new Pb_StudentOperatingV1GetActivityInfo.StudentOperatingV1GetActivityInfoRequest().
 */
public final class Pb_StudentOperatingV1GetActivityInfo {

    /**
     * A fresh instance has activityType 0 until a caller or deserializer sets it, and nothing here
     * checks the value's range.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetActivityInfoRequest implements Serializable, Cloneable {
        /**
         * Each class pins serialVersionUID to 0L. If it changes, bytes written by Java
         * serialization with the old value fail to read back with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;
           /**
           * 活动类型
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_type")
        public int activityType;
    
        public StudentOperatingV1GetActivityInfoRequest() {
        }

        /**
         * Returns true for the same reference and otherwise falls back to Object.equals for
         * anything not of this type, which compares references. So null or a foreign object gives
         * false, and two requests are equal exactly when their activityType values match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1GetActivityInfoRequest)) {
                return super.equals(o);
            }
            StudentOperatingV1GetActivityInfoRequest other = (StudentOperatingV1GetActivityInfoRequest) o;
            return activityType == other.activityType;
        }

        /**
         * Uses the same 31-multiply fold as every class here, starting at 0. With activityType 5
         * the result is 31*0+5 = 5, so equal requests always share a hash.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + activityType;
            return result;
        }

        /**
         * Object.clone does not throw here because the class implements Cloneable. The copy is
         * field-by-field, and for this class it is fully independent because its only field is an
         * int.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps the outcome in errNo and errTips beside a timestamp and the data payload. Nothing here
     * ties errNo to whether data is set, so callers should check data for null.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetActivityInfoResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 错误码
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
    
           /**
           * 错误信息
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
    
           /**
           * 时间戳
           */
        @RpcFieldTag(Wb = 3)
        public long ts;
    
        /**
         * Has no SerializedName, so Gson reads and writes it under the key "data" unless its Gson
         * instance sets a naming policy. The same holds for ts.
         */
        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetActivityInfoData data;
    
        public StudentOperatingV1GetActivityInfoResponse() {
        }

        /**
         * errTips and data are compared with equals when non-null, and a null field only matches
         * another null. data's equality in turn walks every field of the data class below.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1GetActivityInfoResponse)) {
                return super.equals(o);
            }
            StudentOperatingV1GetActivityInfoResponse other = (StudentOperatingV1GetActivityInfoResponse) o;
            return errNo == other.errNo && ((errTips != null) ? errTips.equals(other.errTips) : other.errTips == null) && ts == other.ts && ((data != null) ? data.equals(other.data) : other.data == null);
        }

        /**
         * With errNo 1 and every other field zero or null, the fold gives 1, then 31, then 961,
         * then 29791. A null reference adds 0, just like a zero number.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + errNo;
            result = 31 * result + (errTips != null ? errTips.hashCode() : 0);
            // Folds the 64-bit ts into an int by XOR-ing its high and low halves. For ts =
            // 4294967297 (2^32 + 1), ts >>> 32 is 1, and the XOR's low 32 bits are 1, so this term
            // adds 1.
            result = 31 * result + (int) (ts ^ (ts >>> 32));
            result = 31 * result + (data != null ? data.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Every reference field may be null when the matching section is absent, and a fresh instance
     * has isLogin false. The three lists are kept by reference, so callers that keep a list can
     * change what this object reports.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetActivityInfoData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 排行榜
           */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("rank_list")
        public List<ActivityRankInfo> rankList;
    
           /**
           * 滚动信息
           */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("scroll_list")
        public List<ScrollInfo> scrollList;
    
           /**
           * 活动邀请详细
           */
        @RpcFieldTag(Wb = 3)
        public Pb_StudentCommon.StudentOperatingV1InviteDetail detail;
    
           /**
           * 微信信息
           */
        @RpcFieldTag(Wb = 4)
        @SerializedName("wx_info")
        public Pb_StudentCommon.WxUserInfo wxInfo;
    
           /**
           * 活动
           */
        @RpcFieldTag(Wb = 5)
        public Pb_StudentCommon.StudentOperatingV1ReferralActivity activity;
    
           /**
           * 被邀请人信息
           */
        @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("invitee_info")
        public List<InviteeInfo> inviteeInfo;
    
           /**
           * 红包弹窗
           */
        @RpcFieldTag(Wb = 7)
        @SerializedName("red_envelope")
        public RedEnvelope redEnvelope;
    
           /**
           * 奖品弹窗
           */
        @RpcFieldTag(Wb = 8)
        @SerializedName("prize_popup")
        public PrizePopup prizePopup;
    
           /**
           * 奖励信息
           */
        @RpcFieldTag(Wb = 9)
        @SerializedName("bonus_info")
        public BonusInfo bonusInfo;
    
           /**
           * 是否登录
           */
        @RpcFieldTag(Wb = 10)
        public boolean isLogin;
    
        /**
         * Maps to JSON "strategy_info" and holds a StrategyInfo, whose only content is one url
         * string.
         */
        @RpcFieldTag(Wb = 11)
        @SerializedName("strategy_info")
        public StrategyInfo strategyInfo;
    
           /**
           * 分享信息
           */
        @RpcFieldTag(Wb = 12)
        @SerializedName("share_info")
        public ShareInfo shareInfo;
    
        public StudentOperatingV1GetActivityInfoData() {
        }

        /**
         * Compares all twelve fields in declaration order and stops at the first mismatch. The
         * lists use List.equals, so they must hold equal elements in the same order: the same rank
         * entries in a different order make two objects unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentOperatingV1GetActivityInfoData)) {
                return super.equals(o);
            }
            StudentOperatingV1GetActivityInfoData other = (StudentOperatingV1GetActivityInfoData) o;
            return ((rankList != null) ? rankList.equals(other.rankList) : other.rankList == null) && ((scrollList != null) ? scrollList.equals(other.scrollList) : other.scrollList == null) && ((detail != null) ? detail.equals(other.detail) : other.detail == null) && ((wxInfo != null) ? wxInfo.equals(other.wxInfo) : other.wxInfo == null) && ((activity != null) ? activity.equals(other.activity) : other.activity == null) && ((inviteeInfo != null) ? inviteeInfo.equals(other.inviteeInfo) : other.inviteeInfo == null) && ((redEnvelope != null) ? redEnvelope.equals(other.redEnvelope) : other.redEnvelope == null) && ((prizePopup != null) ? prizePopup.equals(other.prizePopup) : other.prizePopup == null) && ((bonusInfo != null) ? bonusInfo.equals(other.bonusInfo) : other.bonusInfo == null) && isLogin == other.isLogin && ((strategyInfo != null) ? strategyInfo.equals(other.strategyInfo) : other.strategyInfo == null) && ((shareInfo != null) ? shareInfo.equals(other.shareInfo) : other.shareInfo == null);
        }

        /**
         * Folds the same twelve fields that equals checks. This keeps the equals/hashCode
         * contract, but changing any field after putting the object in a HashSet or HashMap key
         * will make it unfindable there.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (rankList != null ? rankList.hashCode() : 0);
            result = 31 * result + (scrollList != null ? scrollList.hashCode() : 0);
            result = 31 * result + (detail != null ? detail.hashCode() : 0);
            result = 31 * result + (wxInfo != null ? wxInfo.hashCode() : 0);
            result = 31 * result + (activity != null ? activity.hashCode() : 0);
            result = 31 * result + (inviteeInfo != null ? inviteeInfo.hashCode() : 0);
            result = 31 * result + (redEnvelope != null ? redEnvelope.hashCode() : 0);
            result = 31 * result + (prizePopup != null ? prizePopup.hashCode() : 0);
            result = 31 * result + (bonusInfo != null ? bonusInfo.hashCode() : 0);
            // A boolean adds 1 for true and 0 for false, so isLogin alone shifts the hash by one
            // unit before the final two multiplications.
            result = 31 * result + (isLogin ? 1 : 0);
            result = 31 * result + (strategyInfo != null ? strategyInfo.hashCode() : 0);
            result = 31 * result + (shareInfo != null ? shareInfo.hashCode() : 0);
            return result;
        }

        /**
         * The copy shares the same list, detail, wxInfo and other nested objects with the
         * original, so adding a rank entry through either object shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Serves as one entry of rankList, holding a user id, profile info, an invite count and an
     * income amount, both of the last two as int. Nothing here enforces rank order; it comes from
     * the list order.
     */
    @RpcKeep
    public static final class ActivityRankInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 用户id
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("user_id")
        public long userId;
    
           /**
           * 微信信息
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("wx_info")
        public Pb_StudentCommon.WxUserInfo wxInfo;
    
           /**
           * 邀请人数
           */
        @RpcFieldTag(Wb = 4)
        @SerializedName("invite_count")
        public int inviteCount;
    
           /**
           * 收入
           */
        @RpcFieldTag(Wb = 5)
        @SerializedName("income_amount")
        public int incomeAmount;
    
        public ActivityRankInfo() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ActivityRankInfo)) {
                return super.equals(o);
            }
            ActivityRankInfo other = (ActivityRankInfo) o;
            // userId, inviteCount and incomeAmount are compared as primitives, and wxInfo is
            // compared with its own equals or by both being null.
            return userId == other.userId && ((wxInfo != null) ? wxInfo.equals(other.wxInfo) : other.wxInfo == null) && inviteCount == other.inviteCount && incomeAmount == other.incomeAmount;
        }

        public int hashCode() {
            int result = 0;
            // For userId 7 the high half is 0, so the term is 7. For userId -1 the XOR of two
            // all-ones halves gives 0, so -1 and 0 add the same term.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (wxInfo != null ? wxInfo.hashCode() : 0);
            result = 31 * result + inviteCount;
            result = 31 * result + incomeAmount;
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Serves as one entry of scrollList, pairing an avatar URL string with a line of text. Both
     * strings may be null.
     */
    @RpcKeep
    public static final class ScrollInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 头像
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("avatar_url")
        public String avatarUrl;
    
           /**
           * 文本
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("scroll_text")
        public String scrollText;
    
        public ScrollInfo() {
        }

        /**
         * Equality holds only when both strings match by String.equals or are both null, so an
         * empty string and null count as different.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScrollInfo)) {
                return super.equals(o);
            }
            ScrollInfo other = (ScrollInfo) o;
            return ((avatarUrl != null) ? avatarUrl.equals(other.avatarUrl) : other.avatarUrl == null) && ((scrollText != null) ? scrollText.equals(other.scrollText) : other.scrollText == null);
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
            result = 31 * result + (scrollText != null ? scrollText.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Serves as one entry of inviteeInfo. Unlike RedEnvelope, price here is per invitee and is a
     * long, and showInvitee defaults to false when the field is absent.
     */
    @RpcKeep
    public static final class InviteeInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 用户id
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("user_id")
        public long userId;
    
           /**
           * 微信信息
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("wx_info")
        public Pb_StudentCommon.WxUserInfo wxInfo;
    
           /**
           * 金额
           */
        @RpcFieldTag(Wb = 3)
        public long price;
    
           /**
           * 是否显示
           */
        @RpcFieldTag(Wb = 4)
        @SerializedName("show_invitee")
        public boolean showInvitee;
    
        public InviteeInfo() {
        }

        /**
         * All four fields take part, so two entries for the same userId but different price or
         * showInvitee are unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof InviteeInfo)) {
                return super.equals(o);
            }
            InviteeInfo other = (InviteeInfo) o;
            return userId == other.userId && ((wxInfo != null) ? wxInfo.equals(other.wxInfo) : other.wxInfo == null) && price == other.price && showInvitee == other.showInvitee;
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (wxInfo != null ? wxInfo.hashCode() : 0);
            result = 31 * result + (int) (price ^ (price >>> 32));
            result = 31 * result + (showInvitee ? 1 : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * showPopup, price and reachLimit are independent fields. Nothing here stops reachLimit from
     * being true while showPopup is true, so callers decide how to combine them.
     */
    @RpcKeep
    public static final class RedEnvelope implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 是否显示红包弹窗
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_popup")
        public boolean showPopup;
    
           /**
           * 金额
           */
        @RpcFieldTag(Wb = 2)
        public long price;
    
           /**
           * 是否达到红包上限
           */
        @RpcFieldTag(Wb = 3)
        @SerializedName("reach_limit")
        public boolean reachLimit;
    
        public RedEnvelope() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof RedEnvelope)) {
                return super.equals(o);
            }
            RedEnvelope other = (RedEnvelope) o;
            return showPopup == other.showPopup && price == other.price && reachLimit == other.reachLimit;
        }

        /**
         * For showPopup true, price 0 and reachLimit false, the fold gives 1, then 31, then 961.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (showPopup ? 1 : 0);
            result = 31 * result + (int) (price ^ (price >>> 32));
            result = 31 * result + (reachLimit ? 1 : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Pairs a show flag with a single prize. prizeInfo may be null even when showPrize is true,
     * because nothing here links the two.
     */
    @RpcKeep
    public static final class PrizePopup implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 是否显示奖品
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_prize")
        public boolean showPrize;
    
           /**
           * 奖品信息
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("prize_info")
        public Pb_StudentCommon.StudentOperatingV1PrizeInfo prizeInfo;
    
        public PrizePopup() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PrizePopup)) {
                return super.equals(o);
            }
            PrizePopup other = (PrizePopup) o;
            return showPrize == other.showPrize && ((prizeInfo != null) ? prizeInfo.equals(other.prizeInfo) : other.prizeInfo == null);
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (showPrize ? 1 : 0);
            result = 31 * result + (prizeInfo != null ? prizeInfo.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Unlike PrizePopup, it holds a list of prizes in prizeInfo. Its inviteCount is a long, while
     * the same-named field in ActivityRankInfo is an int.
     */
    @RpcKeep
    public static final class BonusInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 是否展示奖励提示
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_bonus")
        public boolean showBonus;
    
           /**
           * 奖品信息
           */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("prize_info")
        public List<Pb_StudentCommon.StudentOperatingV1PrizeInfo> prizeInfo;
    
           /**
           * 主标题
           */
        @RpcFieldTag(Wb = 3)
        public String title;
    
           /**
           * 提示
           */
        @RpcFieldTag(Wb = 4)
        public String hint;
    
           /**
           * 邀请人数
           */
        @RpcFieldTag(Wb = 5)
        @SerializedName("invite_count")
        public long inviteCount;
    
        public BonusInfo() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof BonusInfo)) {
                return super.equals(o);
            }
            BonusInfo other = (BonusInfo) o;
            // prizeInfo is compared with List.equals, so order matters. title and hint must match
            // exactly or both be null.
            return showBonus == other.showBonus && ((prizeInfo != null) ? prizeInfo.equals(other.prizeInfo) : other.prizeInfo == null) && ((title != null) ? title.equals(other.title) : other.title == null) && ((hint != null) ? hint.equals(other.hint) : other.hint == null) && inviteCount == other.inviteCount;
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (showBonus ? 1 : 0);
            result = 31 * result + (prizeInfo != null ? prizeInfo.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (hint != null ? hint.hashCode() : 0);
            result = 31 * result + (int) (inviteCount ^ (inviteCount >>> 32));
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds a single url string. Its JSON key is "url" because there is no SerializedName.
     */
    @RpcKeep
    public static final class StrategyInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String url;
    
        public StrategyInfo() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StrategyInfo)) {
                return super.equals(o);
            }
            StrategyInfo other = (StrategyInfo) o;
            // Without the identity and type checks above, a null url would be compared against
            // other.url and could only match a null.
            return (url != null) ? url.equals(other.url) : other.url == null;
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + (url != null ? url.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds the share title, subtitle and icon as three separate strings, each mapped to a
     * snake_case JSON key.
     */
    @RpcKeep
    public static final class ShareInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
           /**
           * 分享标题
           */
        @RpcFieldTag(Wb = 1)
        @SerializedName("share_title")
        public String shareTitle;
    
           /**
           * 分享副标题
           */
        @RpcFieldTag(Wb = 2)
        @SerializedName("share_subtitle")
        public String shareSubtitle;
    
           /**
           * 分享icon
           */
        @RpcFieldTag(Wb = 3)
        @SerializedName("share_icon")
        public String shareIcon;
    
        public ShareInfo() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ShareInfo)) {
                return super.equals(o);
            }
            ShareInfo other = (ShareInfo) o;
            return ((shareTitle != null) ? shareTitle.equals(other.shareTitle) : other.shareTitle == null) && ((shareSubtitle != null) ? shareSubtitle.equals(other.shareSubtitle) : other.shareSubtitle == null) && ((shareIcon != null) ? shareIcon.equals(other.shareIcon) : other.shareIcon == null);
        }

        /**
         * For shareTitle "a" with the other two fields null, the fold gives 97, then 3007, then
         * 93217. "a".hashCode() is 97.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
            result = 31 * result + (shareSubtitle != null ? shareSubtitle.hashCode() : 0);
            result = 31 * result + (shareIcon != null ? shareIcon.hashCode() : 0);
            return result;
        }

        /**
         * All three fields are immutable Strings, so the shallow copy behaves as fully independent
         * of the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

}
