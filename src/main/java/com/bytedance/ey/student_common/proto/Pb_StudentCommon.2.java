package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentCommon {

    @RpcKeep
    public static final class LevelStudyProgress implements Serializable, Cloneable {
        /**
         * serialVersionUID is fixed at 0 in every class here. Java serialization therefore keeps
         * reading streams after fields are added or removed, and fields absent from the stream
         * come back as 0, false or null.
         */
        private static final long serialVersionUID = 0;
        @SerializedName("level_class_count")
        @RpcFieldTag(Wb = 2)
        public int levelClassCount;
        @SerializedName("level_class_finish_count")
        @RpcFieldTag(Wb = 1)
        public int levelClassFinishCount;
        @SerializedName("level_daily_topic_count")
        @RpcFieldTag(Wb = 16)
        public int levelDailyTopicCount;
        @SerializedName("level_daily_topic_finish")
        @RpcFieldTag(Wb = 15)
        public int levelDailyTopicFinish;
        @SerializedName("level_letter_count")
        @RpcFieldTag(Wb = 10)
        public int levelLetterCount;
        @SerializedName("level_letter_finish_count")
        @RpcFieldTag(Wb = 9)
        public int levelLetterFinishCount;
        @SerializedName("level_natural_spelling_count")
        @RpcFieldTag(Wb = 12)
        public int levelNaturalSpellingCount;
        @SerializedName("level_natural_spelling_finish")
        @RpcFieldTag(Wb = 11)
        public int levelNaturalSpellingFinish;
        @SerializedName("level_natural_spelling_word_count")
        @RpcFieldTag(Wb = 14)
        public int levelNaturalSpellingWordCount;
        @SerializedName("level_natural_spelling_word_finish")
        @RpcFieldTag(Wb = 13)
        public int levelNaturalSpellingWordFinish;
        @SerializedName("level_pic_read_count")
        @RpcFieldTag(Wb = 8)
        public int levelPicReadCount;
        @SerializedName("level_pic_read_finish_count")
        @RpcFieldTag(Wb = 7)
        public int levelPicReadFinishCount;
        @SerializedName("level_sentence_count")
        @RpcFieldTag(Wb = 6)
        public int levelSentenceCount;
        @SerializedName("level_sentence_finish_count")
        @RpcFieldTag(Wb = 5)
        public int levelSentenceFinishCount;
        @SerializedName("level_word_count")
        @RpcFieldTag(Wb = 4)
        public int levelWordCount;
        @SerializedName("level_word_finish_count")
        @RpcFieldTag(Wb = 3)
        public int levelWordFinishCount;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof LevelStudyProgress)) {
                // This line is reached only for null or a non-LevelStudyProgress argument. The
                // identity case has already returned true, so Object.equals returns false here.
                // Every class in this file uses the same fallback.
                return super.equals(object);
            }
            LevelStudyProgress levelStudyProgress = (LevelStudyProgress) object;
            if (this.levelClassFinishCount != levelStudyProgress.levelClassFinishCount) {
                return false;
            }
            if (this.levelClassCount != levelStudyProgress.levelClassCount) {
                return false;
            }
            if (this.levelWordFinishCount != levelStudyProgress.levelWordFinishCount) {
                return false;
            }
            if (this.levelWordCount != levelStudyProgress.levelWordCount) {
                return false;
            }
            if (this.levelSentenceFinishCount != levelStudyProgress.levelSentenceFinishCount) {
                return false;
            }
            if (this.levelSentenceCount != levelStudyProgress.levelSentenceCount) {
                return false;
            }
            if (this.levelPicReadFinishCount != levelStudyProgress.levelPicReadFinishCount) {
                return false;
            }
            if (this.levelPicReadCount != levelStudyProgress.levelPicReadCount) {
                return false;
            }
            if (this.levelLetterFinishCount != levelStudyProgress.levelLetterFinishCount) {
                return false;
            }
            if (this.levelLetterCount != levelStudyProgress.levelLetterCount) {
                return false;
            }
            if (this.levelNaturalSpellingFinish != levelStudyProgress.levelNaturalSpellingFinish) {
                return false;
            }
            if (this.levelNaturalSpellingCount != levelStudyProgress.levelNaturalSpellingCount) {
                return false;
            }
            if (this.levelNaturalSpellingWordFinish != levelStudyProgress.levelNaturalSpellingWordFinish) {
                return false;
            }
            if (this.levelNaturalSpellingWordCount != levelStudyProgress.levelNaturalSpellingWordCount) {
                return false;
            }
            if (this.levelDailyTopicFinish != levelStudyProgress.levelDailyTopicFinish) {
                return false;
            }
            return this.levelDailyTopicCount == levelStudyProgress.levelDailyTopicCount;
        }

        public int hashCode() {
            // This is a fold with multiplier 31 over all sixteen ints, in the same order equals
            // checks them. Int overflow wraps silently, which a hash tolerates. Reordering terms
            // changes every hash value but not which objects are equal. A field compared in equals
            // may be left out of this hash, but a field hashed here must also be compared in
            // equals, or equal objects could hash differently.
            return ((((((((((((((((((((((((((((((0 + this.levelClassFinishCount) * 31) + this.levelClassCount) * 31) + this.levelWordFinishCount) * 31) + this.levelWordCount) * 31) + this.levelSentenceFinishCount) * 31) + this.levelSentenceCount) * 31) + this.levelPicReadFinishCount) * 31) + this.levelPicReadCount) * 31) + this.levelLetterFinishCount) * 31) + this.levelLetterCount) * 31) + this.levelNaturalSpellingFinish) * 31) + this.levelNaturalSpellingCount) * 31) + this.levelNaturalSpellingWordFinish) * 31) + this.levelNaturalSpellingWordCount) * 31) + this.levelDailyTopicFinish) * 31) + this.levelDailyTopicCount;
        }

        /**
         * Object.clone copies every field. With only ints here, the copy shares nothing with the
         * original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Stock counts kept as three plain ints. No relation among total, sellable and sold is
     * enforced, and equality is field by field.
     */
    @RpcKeep
    public static final class StockInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("sellable_stock")
        @RpcFieldTag(Wb = 2)
        public int sellableStock;
        @SerializedName("sold_stock")
        @RpcFieldTag(Wb = 3)
        public int soldStock;
        @SerializedName("total_stock")
        @RpcFieldTag(Wb = 1)
        public int totalStock;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof StockInfo)) {
                return super.equals(object);
            }
            StockInfo stockInfo = (StockInfo) object;
            // Total stock is compared first. The first mismatch returns false without reading the
            // remaining fields.
            if (this.totalStock != stockInfo.totalStock) {
                return false;
            }
            if (this.sellableStock != stockInfo.sellableStock) {
                return false;
            }
            return this.soldStock == stockInfo.soldStock;
        }

        public int hashCode() {
            // With totalStock 10, sellableStock 4 and soldStock 6 this gives ((10 * 31) + 4) * 31
            // + 6 = 9740.
            return ((((0 + this.totalStock) * 31) + this.sellableStock) * 31) + this.soldStock;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds one int flag. equals and hashCode use its raw value.
     */
    @RpcKeep
    public static final class GoodsRights implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("has_assist_teacher")
        @RpcFieldTag(Wb = 1)
        public int hasAssistTeacher;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof GoodsRights)) {
                return super.equals(object);
            }
            GoodsRights goodsRights = (GoodsRights) object;
            // Compared as an int, so any two different values make the objects unequal, not only 0
            // against 1.
            return this.hasAssistTeacher == goodsRights.hasAssistTeacher;
        }

        public int hashCode() {
            // The hash is the value itself, so distinct values never collide.
            return 0 + this.hasAssistTeacher;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ShareLessonReport implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("share_source")
        @RpcFieldTag(Wb = 2)
        public int shareSource;
        @SerializedName("student_class_id")
        @RpcFieldTag(Wb = 1)
        public String studentClassId;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ShareLessonReport)) {
                return super.equals(object);
            }
            ShareLessonReport shareLessonReport = (ShareLessonReport) object;
            String classId = this.studentClassId;
            // This comparison handles null: two null ids are equal, a null and a non-null id are
            // not, and String.equals is never called on a null receiver.
            if (classId != null ? !classId.equals(shareLessonReport.studentClassId) : shareLessonReport.studentClassId != null) {
                return false;
            }
            return this.shareSource == shareLessonReport.shareSource;
        }

        public int hashCode() {
            String classId = this.studentClassId;
            // A null id contributes 0, consistent with equals treating two nulls as equal.
            return ((0 + (classId != null ? classId.hashCode() : 0)) * 31) + this.shareSource;
        }

        /**
         * The clone holds the same String instance as the original. Strings are immutable, and
         * each copy can later be assigned a different id or shareSource without affecting the
         * other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Identified solely by picbookId, which may be null.
     */
    @RpcKeep
    public static final class SharePicbook implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("picbook_id")
        @RpcFieldTag(Wb = 1)
        public String picbookId;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof SharePicbook)) {
                return super.equals(object);
            }
            SharePicbook sharePicbook = (SharePicbook) object;
            // There is only one field, so null equality of picbookId alone decides the result.
            String bookId = this.picbookId;
            // Two null ids count as equal. A null and a non-null id do not.
            if (bookId != null ? !bookId.equals(sharePicbook.picbookId) : sharePicbook.picbookId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String bookId = this.picbookId;
            return 0 + (bookId != null ? bookId.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same shape as ShareShowtime and SharePicbook, but only ever equal to another
     * ShareWeekendWinner.
     */
    @RpcKeep
    public static final class ShareWeekendWinner implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("student_class_id")
        @RpcFieldTag(Wb = 1)
        public String studentClassId;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // The instanceof check keeps the single-field share classes apart. A
            // ShareWeekendWinner never equals a ShareShowtime holding the same studentClassId.
            if (!(object instanceof ShareWeekendWinner)) {
                return super.equals(object);
            }
            ShareWeekendWinner shareWeekendWinner = (ShareWeekendWinner) object;
            String classId = this.studentClassId;
            if (classId != null ? !classId.equals(shareWeekendWinner.studentClassId) : shareWeekendWinner.studentClassId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String classId = this.studentClassId;
            return 0 + (classId != null ? classId.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ShareShowtime implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("student_class_id")
        @RpcFieldTag(Wb = 1)
        public String studentClassId;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ShareShowtime)) {
                return super.equals(object);
            }
            ShareShowtime shareShowtime = (ShareShowtime) object;
            String classId = this.studentClassId;
            if (classId != null ? !classId.equals(shareShowtime.studentClassId) : shareShowtime.studentClassId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A null id hashes to 0, the same as a freshly created instance.
            String classId = this.studentClassId;
            return 0 + (classId != null ? classId.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Mixes a boolean with three longs. Defaults are false and 0 when the fields are absent from
     * the JSON.
     */
    @RpcKeep
    public static final class QualityInspection implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("inspection_request")
        @RpcFieldTag(Wb = 1)
        public boolean inspectionRequest;
        @SerializedName("module_type")
        @RpcFieldTag(Wb = 2)
        public long moduleType;
        @SerializedName("resource_id")
        @RpcFieldTag(Wb = 3)
        public long resourceId;
        @SerializedName("resource_type")
        @RpcFieldTag(Wb = 4)
        public long resourceType;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof QualityInspection)) {
                return super.equals(object);
            }
            QualityInspection qualityInspection = (QualityInspection) object;
            // The boolean is checked before the longs. The order only affects how soon a mismatch
            // returns, not the result.
            if (this.inspectionRequest != qualityInspection.inspectionRequest) {
                return false;
            }
            if (this.moduleType != qualityInspection.moduleType) {
                return false;
            }
            if (this.resourceId != qualityInspection.resourceId) {
                return false;
            }
            return this.resourceType == qualityInspection.resourceType;
        }

        public int hashCode() {
            // The boolean adds 1 or 0 here, not the 1231/1237 of Boolean.hashCode. Any mapping
            // works as long as equal objects give equal hashes.
            int i = (0 + (this.inspectionRequest ? 1 : 0)) * 31;
            long moduleValue = this.moduleType;
            long resourceIdValue = this.resourceId;
            long resourceTypeValue = this.resourceType;
            // Each long is folded to an int as (v ^ (v >>> 32)), the same mix Long.hashCode uses,
            // so the high 32 bits still count. For example resourceId = 1L << 32 folds to 1, the
            // same as resourceId = 1, so those two values differ only through equals.
            return ((((i + ((int) (moduleValue ^ (moduleValue >>> 32)))) * 31) + ((int) (resourceIdValue ^ (resourceIdValue >>> 32)))) * 31) + ((int) (resourceTypeValue ^ (resourceTypeValue >>> 32)));
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three nullable strings describing a button. Each is compared with null handling, in the
     * order url, picture, text.
     */
    @RpcKeep
    public static final class StudentOperatingV1GroupButtonConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("button_pic_tos_url")
        @RpcFieldTag(Wb = 2)
        public String buttonPicTosUrl;
        @SerializedName("button_text")
        @RpcFieldTag(Wb = 3)
        public String buttonText;
        @SerializedName("button_url")
        @RpcFieldTag(Wb = 1)
        public String buttonUrl;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof StudentOperatingV1GroupButtonConfig)) {
                return super.equals(object);
            }
            StudentOperatingV1GroupButtonConfig studentOperatingV1GroupButtonConfig = (StudentOperatingV1GroupButtonConfig) object;
            String url = this.buttonUrl;
            if (url != null ? !url.equals(studentOperatingV1GroupButtonConfig.buttonUrl) : studentOperatingV1GroupButtonConfig.buttonUrl != null) {
                return false;
            }
            String picUrl = this.buttonPicTosUrl;
            if (picUrl != null ? !picUrl.equals(studentOperatingV1GroupButtonConfig.buttonPicTosUrl) : studentOperatingV1GroupButtonConfig.buttonPicTosUrl != null) {
                return false;
            }
            String text = this.buttonText;
            if (text != null ? !text.equals(studentOperatingV1GroupButtonConfig.buttonText) : studentOperatingV1GroupButtonConfig.buttonText != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String url = this.buttonUrl;
            // i starts at 0 and stays 0 when buttonText is null, so a null last field adds
            // nothing, just as the ternaries do for the earlier fields.
            int i = 0;
            int urlHash = (0 + (url != null ? url.hashCode() : 0)) * 31;
            String picUrl = this.buttonPicTosUrl;
            int picUrlHash = (urlHash + (picUrl != null ? picUrl.hashCode() : 0)) * 31;
            String text = this.buttonText;
            if (text != null) {
                i = text.hashCode();
            }
            // With all three fields null the hash is 0, the same as for a fresh instance.
            return picUrlHash + i;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Seven nullable strings. Declaration order differs from the order equals and hashCode use,
     * and only the latter order affects the hash value.
     */
    @RpcKeep
    public static final class UGColdStartInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("account_id")
        @RpcFieldTag(Wb = 6)
        public String accountId;
        @SerializedName("ad_platform_id")
        @RpcFieldTag(Wb = 4)
        public String adPlatformId;
        @SerializedName("channel_id")
        @RpcFieldTag(Wb = 5)
        public String channelId;
        @SerializedName("click_id")
        @RpcFieldTag(Wb = 7)
        public String clickId;
        @SerializedName("landing_page_id")
        @RpcFieldTag(Wb = 1)
        public String landingPageId;
        @SerializedName("landing_page_title")
        @RpcFieldTag(Wb = 2)
        public String landingPageTitle;
        @SerializedName("landing_page_url")
        @RpcFieldTag(Wb = 3)
        public String landingPageUrl;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof UGColdStartInfo)) {
                return super.equals(object);
            }
            // Any single differing field, including null against non-null, makes the objects
            // unequal.
            UGColdStartInfo coldStartInfo = (UGColdStartInfo) object;
            String pageId = this.landingPageId;
            if (pageId != null ? !pageId.equals(coldStartInfo.landingPageId) : coldStartInfo.landingPageId != null) {
                return false;
            }
            String pageTitle = this.landingPageTitle;
            if (pageTitle != null ? !pageTitle.equals(coldStartInfo.landingPageTitle) : coldStartInfo.landingPageTitle != null) {
                return false;
            }
            String pageUrl = this.landingPageUrl;
            if (pageUrl != null ? !pageUrl.equals(coldStartInfo.landingPageUrl) : coldStartInfo.landingPageUrl != null) {
                return false;
            }
            String platform = this.adPlatformId;
            if (platform != null ? !platform.equals(coldStartInfo.adPlatformId) : coldStartInfo.adPlatformId != null) {
                return false;
            }
            String channel = this.channelId;
            if (channel != null ? !channel.equals(coldStartInfo.channelId) : coldStartInfo.channelId != null) {
                return false;
            }
            String account = this.accountId;
            if (account != null ? !account.equals(coldStartInfo.accountId) : coldStartInfo.accountId != null) {
                return false;
            }
            String click = this.clickId;
            if (click != null ? !click.equals(coldStartInfo.clickId) : coldStartInfo.clickId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String pageId = this.landingPageId;
            // i stays 0 when clickId is null, matching the ternaries used for the other six
            // fields.
            int i = 0;
            int pageIdHash = (0 + (pageId != null ? pageId.hashCode() : 0)) * 31;
            String pageTitle = this.landingPageTitle;
            int pageTitleHash = (pageIdHash + (pageTitle != null ? pageTitle.hashCode() : 0)) * 31;
            String pageUrl = this.landingPageUrl;
            int pageUrlHash = (pageTitleHash + (pageUrl != null ? pageUrl.hashCode() : 0)) * 31;
            String platform = this.adPlatformId;
            int platformHash = (pageUrlHash + (platform != null ? platform.hashCode() : 0)) * 31;
            String channel = this.channelId;
            int channelHash = (platformHash + (channel != null ? channel.hashCode() : 0)) * 31;
            String account = this.accountId;
            int accountHash = (channelHash + (account != null ? account.hashCode() : 0)) * 31;
            String click = this.clickId;
            if (click != null) {
                i = click.hashCode();
            }
            return accountHash + i;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class Questionnaire implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("button_icon")
        @RpcFieldTag(Wb = 4)
        public String buttonIcon;
        @SerializedName("button_name")
        @RpcFieldTag(Wb = 5)
        public String buttonName;
        @SerializedName("jump_url")
        @RpcFieldTag(Wb = 6)
        public String jumpUrl;
        @RpcFieldTag(Wb = 1)
        public String pic;
        @SerializedName("questionnaire_subtitle")
        @RpcFieldTag(Wb = 3)
        public String questionnaireSubtitle;
        @SerializedName("questionnaire_title")
        @RpcFieldTag(Wb = 2)
        public String questionnaireTitle;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Questionnaire)) {
                return super.equals(object);
            }
            // Fields are compared pic, title, subtitle, icon, name, url, the same order hashCode
            // folds them.
            Questionnaire questionnaire = (Questionnaire) object;
            String picture = this.pic;
            if (picture != null ? !picture.equals(questionnaire.pic) : questionnaire.pic != null) {
                return false;
            }
            String title = this.questionnaireTitle;
            if (title != null ? !title.equals(questionnaire.questionnaireTitle) : questionnaire.questionnaireTitle != null) {
                return false;
            }
            String subtitle = this.questionnaireSubtitle;
            if (subtitle != null ? !subtitle.equals(questionnaire.questionnaireSubtitle) : questionnaire.questionnaireSubtitle != null) {
                return false;
            }
            String icon = this.buttonIcon;
            if (icon != null ? !icon.equals(questionnaire.buttonIcon) : questionnaire.buttonIcon != null) {
                return false;
            }
            String name = this.buttonName;
            if (name != null ? !name.equals(questionnaire.buttonName) : questionnaire.buttonName != null) {
                return false;
            }
            String url = this.jumpUrl;
            if (url != null ? !url.equals(questionnaire.jumpUrl) : questionnaire.jumpUrl != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String picture = this.pic;
            // i stays 0 when jumpUrl is null, so a null last field adds nothing to the hash.
            int i = 0;
            int pictureHash = (0 + (picture != null ? picture.hashCode() : 0)) * 31;
            String title = this.questionnaireTitle;
            int titleHash = (pictureHash + (title != null ? title.hashCode() : 0)) * 31;
            String subtitle = this.questionnaireSubtitle;
            int subtitleHash = (titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
            String icon = this.buttonIcon;
            int iconHash = (subtitleHash + (icon != null ? icon.hashCode() : 0)) * 31;
            String name = this.buttonName;
            int nameHash = (iconHash + (name != null ? name.hashCode() : 0)) * 31;
            String url = this.jumpUrl;
            if (url != null) {
                i = url.hashCode();
            }
            return nameHash + i;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three ints compared and hashed in the order open, hitExperiment, abVersionType.
     */
    @RpcKeep
    public static final class ABVersionResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("ab_version_type")
        @RpcFieldTag(Wb = 3)
        public int abVersionType;
        @SerializedName("hit_experiment")
        @RpcFieldTag(Wb = 2)
        public int hitExperiment;
        /**
         * Like Questionnaire.pic, this field takes its JSON key "open" from the field name itself,
         * so renaming it changes the wire key.
         */
        @RpcFieldTag(Wb = 1)
        public int open;

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ABVersionResult)) {
                return super.equals(object);
            }
            ABVersionResult versionResult = (ABVersionResult) object;
            if (this.open != versionResult.open) {
                return false;
            }
            if (this.hitExperiment != versionResult.hitExperiment) {
                return false;
            }
            return this.abVersionType == versionResult.abVersionType;
        }

        public int hashCode() {
            // With open 1, hitExperiment 0 and abVersionType 2 this gives ((1 * 31) + 0) * 31 + 2
            // = 963.
            return ((((0 + this.open) * 31) + this.hitExperiment) * 31) + this.abVersionType;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
