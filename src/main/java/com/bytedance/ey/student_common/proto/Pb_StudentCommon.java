/*
 * Data classes for the student-side protocol messages, plus one small int-backed enum. Each nested
 * class is a mutable holder of public fields: @SerializedName gives each field its Gson JSON key,
 * and @RpcFieldTag gives it a number for the RPC layer. Equality, hashing and cloning are written
 * out by hand in each class over the same field list. A class that embeds another therefore
 * compares and hashes through the child's own methods. For example, a V2 lesson info holds module
 * summaries, which hold a module resource, which holds picture-book info. The classes share no
 * state and need no particular call order.
 */
package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;


// Groups nested protocol message types.
public final class Pb_StudentCommon {
    /**
     * Bubble record of two strings and two long ids. Like every class in this file, its fields are
     * public and are filled directly, either by Gson through reflection or by callers. Nothing
     * keeps the fields consistent with each other. Null strings and zero ids are simply the Java
     * defaults for unset values.
     */
    @RpcKeep
    public static final class DailyReportActivityBubble implements Serializable, Cloneable {
        /**
         * Java serialization checks this value against the one stored in a stream. Changing it
         * makes instances written under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 气泡文字
         */
        @RpcFieldTag(Wb = 1)
        public String hint;
        /**
         * 跳转地址
         */
        @SerializedName("jump_url")
        @RpcFieldTag(Wb = 2)
        public String jumpUrl;
        /**
         * Gson reads and writes this field under the key activity_id rather than the Java name.
         * Renaming the Java field leaves the JSON key untouched as long as the annotation stays.
         */
        @SerializedName("activity_id")
        @RpcFieldTag(Wb = 3)
        public long activityId;
        @SerializedName("stage_id")
        @RpcFieldTag(Wb = 4)
        public long stageId;

        /**
         * Two bubbles are equal when both strings match and both ids are numerically equal. The
         * checks run in declaration order and return at the first difference.
         */
        @Override
        public boolean equals(Object obj) {
            // Identity shortcut: an object always equals itself, so the field checks are skipped.
            if (obj == this) {
                return true;
            }
            // Any object of another type, including null, falls through to Object.equals. That
            // method tests reference identity, and identity was already ruled out above, so this
            // branch always yields false.
            if (obj instanceof DailyReportActivityBubble) {
                {
                    DailyReportActivityBubble target = (DailyReportActivityBubble) obj;
                    // Null-safe string test. When this.hint is null, the pair matches only if the
                    // other hint is null too; otherwise String.equals decides. An empty string and
                    // null are therefore different values.
                    if (this.hint != null ? !this.hint.equals(target.hint) : target.hint != null) {
                        return false;
                    }
                    if (this.jumpUrl != null ? !this.jumpUrl.equals(target.jumpUrl) : target.jumpUrl != null) {
                        return false;
                    }
                    // Long ids compare with !=, so this is exact numeric equality.
                    if (this.activityId != target.activityId) {
                        return false;
                    }
                    if (this.stageId != target.stageId) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Mixes the same four fields that equals checks, in the same order, as result = 31 *
         * result + part, so equal bubbles always get equal hashes. A null string contributes 0.
         * Example: both strings null, activityId 2, stageId 3 gives 2*31+3 = 65.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (hint != null ? hint.hashCode() : 0);
            result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            // Folds a long into an int by XOR-ing its high and low 32 bits. For 0x1_00000005 the
            // high word is 1, so the XOR gives 0x1_00000004, which truncates to 4. A small
            // non-negative value such as 5 has a zero high word and stays 5.
            result = 31 * result + (int) (activityId ^ (activityId >>> 32));
            result = 31 * result + (int) (stageId ^ (stageId >>> 32));
            return result;
        }

        /**
         * Object.clone copies each field as-is. The class implements Cloneable, so the declared
         * CloneNotSupportedException is not thrown here. All fields are Strings or primitives, so
         * the copy shares only immutable data.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Event record of two long user ids and an int source code. All three are primitives, so
     * defaults are 0 and no comparison here ever meets a null.
     */
    @RpcKeep
    public static final class NPYUserSyncEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 用户ID
         */
        @RpcFieldTag(Wb = 1)
        public long uid;
        /**
         * 邀请用户ID
         */
        @SerializedName("inviter_uid")
        @RpcFieldTag(Wb = 2)
        public long inviterUid;
        /**
         * 来源
         */
        @RpcFieldTag(Wb = 3)
        public int source;

        /**
         * Equal exactly when uid, inviterUid and source all hold the same numbers. The method has
         * no null branches because there are no reference fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Non-instances, null included, fall to Object.equals; identity was already tested, so
            // that returns false.
            if (obj instanceof NPYUserSyncEvent) {
                {
                    NPYUserSyncEvent target = (NPYUserSyncEvent) obj;
                    if (this.uid != target.uid) {
                        return false;
                    }
                    if (this.inviterUid != target.inviterUid) {
                        return false;
                    }
                    if (this.source != target.source) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Term order matters. uid 1, inviterUid 0, source 2 gives (1*31+0)*31+2 = 963, while
         * swapping the two ids gives (0*31+1)*31+2 = 33. A new field must be appended in the same
         * position in both equals and hashCode.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (int) (uid ^ (uid >>> 32));
            result = 31 * result + (int) (inviterUid ^ (inviterUid >>> 32));
            result = 31 * result + source;
            return result;
        }

        /**
         * Only primitives here, so the shallow copy is fully independent of the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Video card of four strings and an int status. equals uses String.equals and treats only two
     * nulls as a match, so an empty title and a null title are different values.
     */
    @RpcKeep
    public static final class ActivityVideoInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 视频链接
         */
        @SerializedName("video_url")
        @RpcFieldTag(Wb = 1)
        public String videoUrl;
        /**
         * 视频封面链接
         */
        @RpcFieldTag(Wb = 2)
        public String cover;
        /**
         * 视频名称
         */
        @RpcFieldTag(Wb = 3)
        public String title;
        /**
         * 名称
         */
        @RpcFieldTag(Wb = 4)
        public String name;
        /**
         * 视频状态
         */
        @RpcFieldTag(Wb = 5)
        public int status;

        /**
         * Checks videoUrl, cover, title, name and then status, returning false at the first
         * mismatch. status is compared as a plain int.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The instanceof test keeps a same-shaped object of another class from ever matching.
            if (obj instanceof ActivityVideoInfo) {
                {
                    ActivityVideoInfo target = (ActivityVideoInfo) obj;
                    if (this.videoUrl != null ? !this.videoUrl.equals(target.videoUrl) : target.videoUrl != null) {
                        return false;
                    }
                    if (this.cover != null ? !this.cover.equals(target.cover) : target.cover != null) {
                        return false;
                    }
                    if (this.title != null ? !this.title.equals(target.title) : target.title != null) {
                        return false;
                    }
                    if (this.name != null ? !this.name.equals(target.name) : target.name != null) {
                        return false;
                    }
                    if (this.status != target.status) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Uses the same five fields in the same order as equals. With every string null and status
         * 7, the string terms leave the result at 0 and the last step yields 0*31+7 = 7.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
            result = 31 * result + (cover != null ? cover.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + status;
            return result;
        }

        /**
         * The copy shares its String fields with the original. Strings are immutable, so edits to
         * one object's fields never show through in the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Pop-up content with a list of button texts. The list is the one mutable member, and its
     * contents feed equals and hashCode. Changing the list after storing the object in a
     * hash-based set or map changes its hash while it sits there.
     */
    @RpcKeep
    public static final class ActivityExpandPopInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 标题
         */
        @RpcFieldTag(Wb = 1)
        public String title;
        /**
         * 副标题
         */
        @RpcFieldTag(Wb = 2)
        public String subTitle;
        /**
         * 按钮文案
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> button;
        /**
         * 图片链接
         */
        @RpcFieldTag(Wb = 4)
        public String pic;
        /**
         * 跳转链接
         */
        @SerializedName("jump_url")
        @RpcFieldTag(Wb = 5)
        public String jumpUrl;

        /**
         * Compares the button lists with List.equals, which needs the same size and pairwise-equal
         * elements in the same order. ["OK","Cancel"] differs from ["Cancel","OK"], and an empty
         * list differs from null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof ActivityExpandPopInfo) {
                {
                    ActivityExpandPopInfo target = (ActivityExpandPopInfo) obj;
                    if (this.title != null ? !this.title.equals(target.title) : target.title != null) {
                        return false;
                    }
                    if (this.subTitle != null ? !this.subTitle.equals(target.subTitle) : target.subTitle != null) {
                        return false;
                    }
                    // A null list matches only a null list. Any non-null list is compared element
                    // by element.
                    if (this.button != null ? !this.button.equals(target.button) : target.button != null) {
                        return false;
                    }
                    if (this.pic != null ? !this.pic.equals(target.pic) : target.pic != null) {
                        return false;
                    }
                    if (this.jumpUrl != null ? !this.jumpUrl.equals(target.jumpUrl) : target.jumpUrl != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * List.hashCode starts at 1 and folds each element's hash in order. An empty list
         * therefore contributes 1 and a null list contributes 0, keeping apart the two cases that
         * equals also separates.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
            result = 31 * result + (button != null ? button.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy: the clone and the original share one button list object. Adding a text
         * through either one shows up in both, so copy the list when the two need independent
         * edits.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Has the same five fields and numbers as ActivityExpandPopInfo, but it is a separate type.
     * equals tests instanceof against this class only, so an object of this class never equals an
     * ActivityExpandPopInfo with identical values.
     */
    @RpcKeep
    public static final class NationalDayPopInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 标题
         */
        @RpcFieldTag(Wb = 1)
        public String title;
        /**
         * 副标题
         */
        @RpcFieldTag(Wb = 2)
        public String subTitle;
        /**
         * 按钮文案
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> button;
        /**
         * 图片链接
         */
        @RpcFieldTag(Wb = 4)
        public String pic;
        /**
         * 跳转链接
         */
        @SerializedName("jump_url")
        @RpcFieldTag(Wb = 5)
        public String jumpUrl;

        /**
         * Field-by-field comparison in declaration order. Two nulls match; a null against a value
         * does not.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof NationalDayPopInfo) {
                {
                    NationalDayPopInfo target = (NationalDayPopInfo) obj;
                    if (this.title != null ? !this.title.equals(target.title) : target.title != null) {
                        return false;
                    }
                    if (this.subTitle != null ? !this.subTitle.equals(target.subTitle) : target.subTitle != null) {
                        return false;
                    }
                    if (this.button != null ? !this.button.equals(target.button) : target.button != null) {
                        return false;
                    }
                    if (this.pic != null ? !this.pic.equals(target.pic) : target.pic != null) {
                        return false;
                    }
                    if (this.jumpUrl != null ? !this.jumpUrl.equals(target.jumpUrl) : target.jumpUrl != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Example: title "a" with every other field null. "a".hashCode() is 97, and four more
         * multiplications by 31 give 97*31^4 = 89,581,537.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
            result = 31 * result + (button != null ? button.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy; the button list is shared between the copy and the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three strings: text, translation and audioUrl, with audioUrl mapped to the JSON key
     * audio_url. All three stay null until something sets them.
     */
    @RpcKeep
    public static final class Sentence implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String text;
        @RpcFieldTag(Wb = 2)
        public String translation;
        @SerializedName("audio_url")
        @RpcFieldTag(Wb = 3)
        public String audioUrl;

        /**
         * All three strings must match under the null-safe rule, in declaration order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Sentence) {
                {
                    Sentence target = (Sentence) obj;
                    if (this.text != null ? !this.text.equals(target.text) : target.text != null) {
                        return false;
                    }
                    if (this.translation != null ? !this.translation.equals(target.translation) : target.translation != null) {
                        return false;
                    }
                    if (this.audioUrl != null ? !this.audioUrl.equals(target.audioUrl) : target.audioUrl != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Example: text "a" (hash 97) with translation and audioUrl null gives 97*31*31 = 93,217.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (translation != null ? translation.hashCode() : 0);
            result = 31 * result + (audioUrl != null ? audioUrl.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of three immutable Strings, so nothing mutable is shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same shape as Sentence, with a picture string in the second slot. The two are distinct
     * types, so they never compare equal to each other.
     */
    @RpcKeep
    public static final class Word implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String text;
        @RpcFieldTag(Wb = 2)
        public String pic;
        @SerializedName("audio_url")
        @RpcFieldTag(Wb = 3)
        public String audioUrl;

        /**
         * Returns false at the first string that differs, checking text, pic and then audioUrl.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Word) {
                {
                    Word target = (Word) obj;
                    if (this.text != null ? !this.text.equals(target.text) : target.text != null) {
                        return false;
                    }
                    if (this.pic != null ? !this.pic.equals(target.pic) : target.pic != null) {
                        return false;
                    }
                    if (this.audioUrl != null ? !this.audioUrl.equals(target.audioUrl) : target.audioUrl != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Position in the polynomial matters. text "a" with pic null gives 93,217, but text null
         * with pic "a" gives 97*31 = 3,007. Moving a field therefore changes the hash of every
         * object.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (audioUrl != null ? audioUrl.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of immutable Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Video card mixing strings with a boolean unlock flag and an int user count. pic is the last
     * field.
     */
    @RpcKeep
    public static final class NationalDayVideoInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 视频链接
         */
        @SerializedName("video_url")
        @RpcFieldTag(Wb = 1)
        public String videoUrl;
        /**
         * 视频封面链接
         */
        @RpcFieldTag(Wb = 2)
        public String cover;
        /**
         * 视频名称
         */
        @RpcFieldTag(Wb = 3)
        public String title;
        /**
         * 是否解锁
         */
        @RpcFieldTag(Wb = 4)
        public boolean unlock;
        /**
         * 名称
         */
        @RpcFieldTag(Wb = 5)
        public String name;
        /**
         * 解锁人数
         */
        @SerializedName("user_number")
        @RpcFieldTag(Wb = 6)
        public int userNumber;
        @RpcFieldTag(Wb = 7)
        public String pic;

        /**
         * Strings use the null-safe test; the boolean and the int compare with != directly.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof NationalDayVideoInfo) {
                {
                    NationalDayVideoInfo target = (NationalDayVideoInfo) obj;
                    if (this.videoUrl != null ? !this.videoUrl.equals(target.videoUrl) : target.videoUrl != null) {
                        return false;
                    }
                    if (this.cover != null ? !this.cover.equals(target.cover) : target.cover != null) {
                        return false;
                    }
                    if (this.title != null ? !this.title.equals(target.title) : target.title != null) {
                        return false;
                    }
                    if (this.unlock != target.unlock) {
                        return false;
                    }
                    if (this.name != null ? !this.name.equals(target.name) : target.name != null) {
                        return false;
                    }
                    if (this.userNumber != target.userNumber) {
                        return false;
                    }
                    if (this.pic != null ? !this.pic.equals(target.pic) : target.pic != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
            result = 31 * result + (cover != null ? cover.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            // A boolean contributes 1 when true and 0 when false.
            result = 31 * result + (unlock ? 1 : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            // userNumber enters as its raw int. Example: userNumber 3 with everything else unset
            // gives 3 here, and pic's null then turns that into 3*31 = 93.
            result = 31 * result + userNumber;
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy; all fields are immutable values.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * MotivationRule 奖励规则
     */
    @RpcKeep
    public static final class MotivationRule implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 左侧描述文案
         */
        @RpcFieldTag(Wb = 1)
        public String key;
        /**
         * 右侧描述文案
         */
        @RpcFieldTag(Wb = 2)
        public String value;

        /**
         * Equal when both key and value match. A rule with key "a" and a null value equals another
         * rule only if that rule's value is also null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MotivationRule) {
                {
                    MotivationRule target = (MotivationRule) obj;
                    if (this.key != null ? !this.key.equals(target.key) : target.key != null) {
                        return false;
                    }
                    if (this.value != null ? !this.value.equals(target.value) : target.value != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Example: key "a" (97) and value "b" (98) give 97*31+98 = 3,105.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of two Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * MotivationQA 动力值问答题
     */
    @RpcKeep
    public static final class MotivationQA implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 提问
         */
        @RpcFieldTag(Wb = 1)
        public String title;
        /**
         * 规则列表
         */
        @SerializedName("motivation_rules")
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<MotivationRule> motivationRules;

        /**
         * Compares the rule lists with List.equals, which calls MotivationRule.equals on each pair
         * of positions. Two questions match only when their rules match one for one, in the same
         * order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MotivationQA) {
                {
                    MotivationQA target = (MotivationQA) obj;
                    if (this.title != null ? !this.title.equals(target.title) : target.title != null) {
                        return false;
                    }
                    // A null rule list equals only a null rule list; an empty list is a different
                    // value.
                    if (this.motivationRules != null ? !this.motivationRules.equals(target.motivationRules) : target.motivationRules != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Delegates to List.hashCode, which uses MotivationRule.hashCode for each element.
         * Changing any rule's key or value changes this hash too.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (motivationRules != null ? motivationRules.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy: the clone holds the same list, and the same MotivationRule objects inside
         * it, as the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Lesson card with string ids and texts, an int sequence number and two boolean flags.
     */
    @RpcKeep
    public static final class NationalDayLessonDesc implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 课程ID
         */
        @SerializedName("class_id")
        @RpcFieldTag(Wb = 1)
        public String classId;
        /**
         * 课程名称
         */
        @SerializedName("lesson_name")
        @RpcFieldTag(Wb = 2)
        public String lessonName;
        /**
         * 课程序号
         */
        @SerializedName("lesson_seq")
        @RpcFieldTag(Wb = 3)
        public int lessonSeq;
        /**
         * 课程标题
         */
        @SerializedName("lesson_title")
        @RpcFieldTag(Wb = 4)
        public String lessonTitle;
        /**
         * 课程图片
         */
        @RpcFieldTag(Wb = 6)
        public String pic;
        /**
         * 是否解锁
         */
        @RpcFieldTag(Wb = 7)
        public boolean unlock;
        /**
         * 课程描述
         */
        @SerializedName("lesson_desc")
        @RpcFieldTag(Wb = 8)
        public String lessonDesc;
        /**
         * 是否学习完成
         */
        @RpcFieldTag(Wb = 9)
        public boolean finish;

        /**
         * Compares all eight fields in declaration order. The two booleans and lessonSeq use !=;
         * the strings use the null-safe test.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof NationalDayLessonDesc) {
                {
                    NationalDayLessonDesc target = (NationalDayLessonDesc) obj;
                    if (this.classId != null ? !this.classId.equals(target.classId) : target.classId != null) {
                        return false;
                    }
                    if (this.lessonName != null ? !this.lessonName.equals(target.lessonName) : target.lessonName != null) {
                        return false;
                    }
                    if (this.lessonSeq != target.lessonSeq) {
                        return false;
                    }
                    if (this.lessonTitle != null ? !this.lessonTitle.equals(target.lessonTitle) : target.lessonTitle != null) {
                        return false;
                    }
                    if (this.pic != null ? !this.pic.equals(target.pic) : target.pic != null) {
                        return false;
                    }
                    if (this.unlock != target.unlock) {
                        return false;
                    }
                    if (this.lessonDesc != null ? !this.lessonDesc.equals(target.lessonDesc) : target.lessonDesc != null) {
                        return false;
                    }
                    if (this.finish != target.finish) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Example: only lessonSeq 2 and finish true set. After lessonSeq the running value is 2,
         * and five more steps multiply it by 31^5 = 28,629,151, giving 57,258,302. The final
         * finish term adds 1, for 57,258,303.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (classId != null ? classId.hashCode() : 0);
            result = 31 * result + (lessonName != null ? lessonName.hashCode() : 0);
            result = 31 * result + lessonSeq;
            result = 31 * result + (lessonTitle != null ? lessonTitle.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (unlock ? 1 : 0);
            result = 31 * result + (lessonDesc != null ? lessonDesc.hashCode() : 0);
            result = 31 * result + (finish ? 1 : 0);
            return result;
        }

        /**
         * Shallow copy; every field is a String or a primitive.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One goods line: a name, an icon string and three ints (quantity, price and category code).
     * The class applies no unit or range to the numbers.
     */
    @RpcKeep
    public static final class StudentUserV1DeliveryListItemGoodsItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 商品名称
         */
        @RpcFieldTag(Wb = 1)
        public String name;
        /**
         * 商品数量
         */
        @RpcFieldTag(Wb = 2)
        public int quantity;
        /**
         * 商品图标
         */
        @SerializedName("goods_icon")
        @RpcFieldTag(Wb = 3)
        public String goodsIcon;
        /**
         * 商品价格
         */
        @RpcFieldTag(Wb = 4)
        public int price;
        /**
         * 商品类目
         */
        @SerializedName("goods_cat")
        @RpcFieldTag(Wb = 5)
        public int goodsCat;

        /**
         * Checks name, quantity, goodsIcon, price and goodsCat in declaration order and stops at
         * the first mismatch.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof StudentUserV1DeliveryListItemGoodsItem) {
                {
                    StudentUserV1DeliveryListItemGoodsItem target = (StudentUserV1DeliveryListItemGoodsItem) obj;
                    if (this.name != null ? !this.name.equals(target.name) : target.name != null) {
                        return false;
                    }
                    if (this.quantity != target.quantity) {
                        return false;
                    }
                    if (this.goodsIcon != null ? !this.goodsIcon.equals(target.goodsIcon) : target.goodsIcon != null) {
                        return false;
                    }
                    if (this.price != target.price) {
                        return false;
                    }
                    if (this.goodsCat != target.goodsCat) {
                        return false;
                    }
                    return true;
                }
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Example: quantity 2, price 100, goodsCat 3, both strings null: ((2*31+0)*31+100)*31+3 =
         * 62,685.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + quantity;
            result = 31 * result + (goodsIcon != null ? goodsIcon.hashCode() : 0);
            result = 31 * result + price;
            result = 31 * result + goodsCat;
            return result;
        }

        /**
         * Shallow copy; nothing mutable is shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class LevelStudyProgress implements Serializable, Cloneable {
        /**
         * Zero, written as an int literal that widens to long. Java serialization compares it
         * against the value stored in a stream.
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
            // Non-instances, null included, go to Object.equals, which at this point can only
            // return false.
            if (!(object instanceof LevelStudyProgress)) {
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
            // The last counter's comparison is the return value itself.
            return this.levelDailyTopicCount == levelStudyProgress.levelDailyTopicCount;
        }

        /**
         * The nested expression is the usual 31-polynomial written out: start at 0, add a counter,
         * multiply by 31, repeat, and add the last counter without a final multiply. With only
         * levelClassFinishCount set to 1 the result is 31^15, which passes the int range. The int
         * wraps around as Java defines, so the hash stays deterministic.
         */
        public int hashCode() {
            return ((((((((((((((((((((((((((((((0 + this.levelClassFinishCount) * 31) + this.levelClassCount) * 31) + this.levelWordFinishCount) * 31) + this.levelWordCount) * 31) + this.levelSentenceFinishCount) * 31) + this.levelSentenceCount) * 31) + this.levelPicReadFinishCount) * 31) + this.levelPicReadCount) * 31) + this.levelLetterFinishCount) * 31) + this.levelLetterCount) * 31) + this.levelNaturalSpellingFinish) * 31) + this.levelNaturalSpellingCount) * 31) + this.levelNaturalSpellingWordFinish) * 31) + this.levelNaturalSpellingWordCount) * 31) + this.levelDailyTopicFinish) * 31) + this.levelDailyTopicCount;
        }

        /**
         * Sixteen primitives, so the shallow copy is a complete copy.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three stock counters. Nothing here makes totalStock equal sellableStock plus soldStock, so
     * the sum cannot be relied on from this class.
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
            if (this.totalStock != stockInfo.totalStock) {
                return false;
            }
            if (this.sellableStock != stockInfo.sellableStock) {
                return false;
            }
            return this.soldStock == stockInfo.soldStock;
        }

        /**
         * Example: total 10, sellable 4, sold 6 give ((0+10)*31+4)*31+6 = 9,740.
         */
        public int hashCode() {
            return ((((0 + this.totalStock) * 31) + this.sellableStock) * 31) + this.soldStock;
        }

        /**
         * Shallow copy of three ints, which is a full copy.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds a single int field. Because it is an int rather than a boolean, any integer value
     * passes through unchanged and equality is by exact value.
     */
    @RpcKeep
    public static final class GoodsRights implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("has_assist_teacher")
        @RpcFieldTag(Wb = 1)
        public int hasAssistTeacher;

        /**
         * Equal exactly when hasAssistTeacher holds the same int.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof GoodsRights)) {
                return super.equals(object);
            }
            GoodsRights goodsRights = (GoodsRights) object;
            return this.hasAssistTeacher == goodsRights.hasAssistTeacher;
        }

        /**
         * With one field the hash is the int itself, so 1 hashes to 1 and 0 hashes to 0.
         */
        public int hashCode() {
            return 0 + this.hasAssistTeacher;
        }

        /**
         * Shallow copy of one int.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Share payload naming a student class id and an int share source.
     */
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
            // Copies the field into a local before testing it; this behaves the same as reading
            // the field twice.
            String classId = this.studentClassId;
            if (classId != null ? !classId.equals(shareLessonReport.studentClassId) : shareLessonReport.studentClassId != null) {
                return false;
            }
            return this.shareSource == shareLessonReport.shareSource;
        }

        /**
         * Example: studentClassId "a" (97) and shareSource 2 give 97*31+2 = 3,009.
         */
        public int hashCode() {
            String classId = this.studentClassId;
            return ((0 + (classId != null ? classId.hashCode() : 0)) * 31) + this.shareSource;
        }

        /**
         * Shallow copy of a String and an int.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds one picture-book id string.
     */
    @RpcKeep
    public static final class SharePicbook implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("picbook_id")
        @RpcFieldTag(Wb = 1)
        public String picbookId;

        /**
         * Equal when both ids are null or String.equals holds. Two empty ids are equal; an empty
         * id and a null id are not.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof SharePicbook)) {
                return super.equals(object);
            }
            SharePicbook sharePicbook = (SharePicbook) object;
            String bookId = this.picbookId;
            if (bookId != null ? !bookId.equals(sharePicbook.picbookId) : sharePicbook.picbookId != null) {
                return false;
            }
            return true;
        }

        /**
         * The hash is the id's String hash, or 0 when the id is null.
         */
        public int hashCode() {
            String bookId = this.picbookId;
            return 0 + (bookId != null ? bookId.hashCode() : 0);
        }

        /**
         * Shallow copy of one immutable String.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds only a student class id. ShareShowtime below has the same single field, but the
     * instanceof test keeps objects of the two types unequal.
     */
    @RpcKeep
    public static final class ShareWeekendWinner implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("student_class_id")
        @RpcFieldTag(Wb = 1)
        public String studentClassId;

        /**
         * The whole comparison is the null-safe test on the one id.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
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

        /**
         * The id's String hash, or 0 for null.
         */
        public int hashCode() {
            String classId = this.studentClassId;
            return 0 + (classId != null ? classId.hashCode() : 0);
        }

        /**
         * Shallow copy of one String.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Another single-id share payload, distinct by type from ShareWeekendWinner and
     * ShareLessonReport.
     */
    @RpcKeep
    public static final class ShareShowtime implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("student_class_id")
        @RpcFieldTag(Wb = 1)
        public String studentClassId;

        /**
         * Equal exactly when the two studentClassId values match under the null-safe rule.
         */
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

        /**
         * Same hash rule as the other single-id types, so objects of different share types can
         * collide; equals still separates them by type.
         */
        public int hashCode() {
            String classId = this.studentClassId;
            return 0 + (classId != null ? classId.hashCode() : 0);
        }

        /**
         * Shallow copy of one String.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * A boolean request flag plus three long codes naming a module type, a resource id and a
     * resource type.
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

        /**
         * The boolean contributes 1 or 0, and each long is folded to 32 bits with XOR before
         * mixing.
         */
        public int hashCode() {
            // Seeds the hash with the flag times 31: 31 when true, 0 when false.
            int i = (0 + (this.inspectionRequest ? 1 : 0)) * 31;
            long moduleValue = this.moduleType;
            long resourceIdValue = this.resourceId;
            long resourceTypeValue = this.resourceType;
            // Example: flag false and all three longs 1 give ((0+1)*31+1)*31+1 = 993.
            return ((((i + ((int) (moduleValue ^ (moduleValue >>> 32)))) * 31) + ((int) (resourceIdValue ^ (resourceIdValue >>> 32)))) * 31) + ((int) (resourceTypeValue ^ (resourceTypeValue >>> 32)));
        }

        /**
         * Shallow copy of primitives only.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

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

        /**
         * Null-safe comparison of each string in turn, returning false at the first mismatch.
         */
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

        /**
         * Built as running partial sums. i stays 0 unless buttonText is non-null, which applies
         * the same null-to-0 rule as the other two strings.
         */
        public int hashCode() {
            String url = this.buttonUrl;
            int i = 0;
            // Hash of the button URL, already multiplied by 31 for the next term.
            int urlHash = (0 + (url != null ? url.hashCode() : 0)) * 31;
            String picUrl = this.buttonPicTosUrl;
            int picUrlHash = (urlHash + (picUrl != null ? picUrl.hashCode() : 0)) * 31;
            String text = this.buttonText;
            if (text != null) {
                i = text.hashCode();
            }
            // Example: only buttonUrl "a" set gives 97*31*31 = 93,217.
            return picUrlHash + i;
        }

        /**
         * Shallow copy of three Strings.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Seven optional attribution strings, with null as the absent value.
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
            // The remaining checks each copy one field into a local and compare it with the same
            // field on coldStartInfo.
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

        /**
         * Each step adds the previous field's hash and multiplies by 31. clickId is added last,
         * with no multiply after it, so seven nulls hash to 0.
         */
        public int hashCode() {
            String pageId = this.landingPageId;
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
            // i keeps its initial 0 when clickId is null.
            if (click != null) {
                i = click.hashCode();
            }
            return accountHash + i;
        }

        /**
         * Shallow copy of seven Strings.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Card of six strings: a picture, a title, a subtitle, a button icon, a button name and a jump
     * URL.
     */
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

        /**
         * jumpUrl is added last with no multiply. With only jumpUrl "a" set the hash is exactly
         * 97.
         */
        public int hashCode() {
            String picture = this.pic;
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

        /**
         * Shallow copy of six Strings.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three ints. None is a boolean, so values other than 0 and 1 pass through and compare
     * exactly.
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

        /**
         * Example: open 1, hitExperiment 1 and abVersionType 2 give ((0+1)*31+1)*31+2 = 994.
         */
        public int hashCode() {
            return ((((0 + this.open) * 31) + this.hitExperiment) * 31) + this.abVersionType;
        }

        /**
         * Shallow copy of three ints.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Evaluation summary: an int type, an overall text, a list of detail texts and three int
     * pronunciation figures. The class does not limit the figures to any range.
     */
    @RpcKeep
    public static final class ReportEvaluation implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public int type;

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
         * Declared after the fields. Only the value matters to Java serialization, not where it is
         * declared.
         */
        private static final long serialVersionUID = 0;

        /**
         * Compares the six fields in declaration order. detailEvaluation uses List.equals, which
         * is order-sensitive.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReportEvaluation)) {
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

        /**
         * Example: type 1, overall null, detailEvaluation an empty list (hash 1), three scores 0.
         * That gives (1*31+0)*31+1 = 962, and three more multiplications by 31 give 962*29,791 =
         * 28,658,942.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.type;
            result = result * 31 + (this.overallEvaluation != null ? this.overallEvaluation.hashCode() : 0);
            result = result * 31 + (this.detailEvaluation != null ? this.detailEvaluation.hashCode() : 0);
            result = result * 31 + this.pronunciationWeekAvgScore;
            result = result * 31 + this.pronunciationFirstAvgScore;
            result = result * 31 + this.pronunciationScoreGrowRatio;
            return result;
        }

        /**
         * Shallow copy; the detailEvaluation list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Picture-book entry: a cover, a title, an int star count and a list of student video id
     * strings.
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

        /**
         * Equal when cover, title and star match and the studentVids lists hold equal strings in
         * the same order.
         */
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

        /**
         * Example: every field unset except studentVids as an empty list gives 1. The null strings
         * and zero star leave the total at 0, and the empty list adds its List.hashCode of 1.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + this.star;
            result = result * 31 + (this.studentVids != null ? this.studentVids.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy; the clone shares the studentVids list.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * A star rating plus three strings: the original text, the original video id and the student's
     * video id.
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

        /**
         * Checks star first, then the three strings in declaration order.
         */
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

        /**
         * Example: star 3 with all strings null gives 3*31^3 = 89,373.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.star;
            result = result * 31 + (this.originalText != null ? this.originalText.hashCode() : 0);
            result = result * 31 + (this.originalVid != null ? this.originalVid.hashCode() : 0);
            result = result * 31 + (this.studentVid != null ? this.studentVid.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of an int and three Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Pairs a day sequence number with a uri string.
     */
    @RpcKeep
    public static final class DayCover implements Serializable, Cloneable {
        @SerializedName("day_sequence")
        @RpcFieldTag(id = 1)
        public int daySequence;

        @RpcFieldTag(id = 2)
        public String uri;

        private static final long serialVersionUID = 0;

        /**
         * Equal when daySequence matches and both uri values match under the null-safe rule.
         */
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

        /**
         * Example: daySequence 1 and uri "a" give 1*31+97 = 128.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.daySequence;
            result = result * 31 + (this.uri != null ? this.uri.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of an int and a String.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The largest record in the file: 26 fields mixing strings, ints, longs and booleans, two
     * lists, and three nested message types (StudentClassScheduleV1Round,
     * StudentClassScheduleV1Config and Questionnaire). Equality and hashing reach into those types
     * through their own methods. A change in one round's status, for example, makes two schedule
     * infos unequal.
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

        /**
         * List of StudentClassScheduleV1Round, compared position by position with that class's
         * equals.
         */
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

        /**
         * Nested config; a null config equals only a null config.
         */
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

        /**
         * Reuses the Questionnaire type; that class's six strings decide this field's part in
         * equality and hashing.
         */
        @RpcFieldTag(id = 25)
        public Questionnaire questionnaire;

        @SerializedName("group_id")
        @RpcFieldTag(id = 26)
        public long groupId;

        private static final long serialVersionUID = 0;

        /**
         * Checks all 26 fields in declaration order and returns false at the first difference. The
         * list and nested-object checks cost as much as their own equals calls.
         */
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
            // List.equals requires the same rounds in the same order.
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
            // Delegates to StudentClassScheduleV1Config.equals, which compares its four strings.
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
            if (this.questionnaire != null ? !this.questionnaire.equals(that.questionnaire) : that.questionnaire != null) {
                return false;
            }
            if (this.groupId != that.groupId) {
                return false;
            }
            return true;
        }

        /**
         * Twenty-six terms, one per field. Longs are folded, booleans count as 1 or 0, and lists
         * and nested objects delegate to their own hashCode. The int wraps freely; what matters is
         * that the terms and their order match equals.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
            result = result * 31 + (this.lessonTitle != null ? this.lessonTitle.hashCode() : 0);
            result = result * 31 + this.unitNo;
            result = result * 31 + this.weekNo;
            result = result * 31 + this.lessonType;
            result = result * 31 + (this.lessonTypeName != null ? this.lessonTypeName.hashCode() : 0);
            // For a beginTime below 2^31 the fold leaves the value unchanged. Above that, the high
            // 32 bits are XOR-ed into the low 32 before the cast drops them.
            result = result * 31 + ((int) (this.beginTime ^ (this.beginTime >>> 32)));
            result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
            result = result * 31 + (this.unlocked ? 1 : 0);
            result = result * 31 + (this.finished ? 1 : 0);
            result = result * 31 + this.star;
            result = result * 31 + (this.onRankList ? 1 : 0);
            result = result * 31 + this.rank;
            result = result * 31 + this.liveGameStatus;
            // List.hashCode calls each round's hashCode, so the value follows the rounds'
            // contents.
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

        /**
         * Shallow copy: the round list, the avatar list, the config and the questionnaire are all
         * shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Notification with an int type code and eleven optional display strings.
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

        /**
         * Checks type first, then each string under the null-safe rule in declaration order.
         */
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

        /**
         * Example: only type 1 set gives 31^11. That overflows the int range and wraps around, and
         * the result stays the same on every run.
         */
        @Override
        public int hashCode() {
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

        /**
         * Shallow copy of an int and eleven Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Popup content: six strings, an int course package type and a source string.
     */
    @RpcKeep
    public static final class PopupInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 弹窗标题
        @RpcFieldTag(id = 1)
        public String title;

        // 弹窗副标题
        @RpcFieldTag(id = 2)
        @SerializedName("sub_title")
        public String subTitle;

        // 按钮文案
        @RpcFieldTag(id = 3)
        @SerializedName("button_desc")
        public String buttonDesc;

        // 展示位置 url
        @RpcFieldTag(id = 4)
        @SerializedName("show_place_url")
        public String showPlaceUrl;

        // 跳转链接
        @RpcFieldTag(id = 5)
        @SerializedName("jump_url")
        public String jumpUrl;

        // 背景图 url
        @RpcFieldTag(id = 6)
        @SerializedName("bg_pic")
        public String bgPic;

        // 课包类型
        @RpcFieldTag(id = 7)
        @SerializedName("course_package_type")
        public int coursePackageType;
        @RpcFieldTag(id = 8)
        public String source;

        /**
         * One line per field in declaration order. The int package type is the only field compared
         * with !=.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PopupInfo)) {
                return super.equals(o);
            }
            PopupInfo that = (PopupInfo) o;
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
            if (this.subTitle != null ? !this.subTitle.equals(that.subTitle) : that.subTitle != null) return false;
            if (this.buttonDesc != null ? !this.buttonDesc.equals(that.buttonDesc) : that.buttonDesc != null) return false;
            if (this.showPlaceUrl != null ? !this.showPlaceUrl.equals(that.showPlaceUrl) : that.showPlaceUrl != null) return false;
            if (this.jumpUrl != null ? !this.jumpUrl.equals(that.jumpUrl) : that.jumpUrl != null) return false;
            if (this.bgPic != null ? !this.bgPic.equals(that.bgPic) : that.bgPic != null) return false;
            if (this.coursePackageType != that.coursePackageType) return false;
            if (this.source != null ? !this.source.equals(that.source) : that.source != null) return false;
            return true;
        }

        /**
         * Example: only coursePackageType 2 set gives 2*31 = 62, because source follows it and
         * adds its null 0 after one more multiply.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
            result = 31 * result + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = 31 * result + (this.buttonDesc != null ? this.buttonDesc.hashCode() : 0);
            result = 31 * result + (this.showPlaceUrl != null ? this.showPlaceUrl.hashCode() : 0);
            result = 31 * result + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            result = 31 * result + (this.bgPic != null ? this.bgPic.hashCode() : 0);
            result = 31 * result + this.coursePackageType;
            result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of Strings and one int.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     绘本元信息
     */
    @RpcKeep
    public static final class PicbookBaseInfo implements Serializable,  Cloneable  {
        /**
         * Four strings of picture-book metadata. StudentClassV2ModuleResource embeds this class,
         * so its equals and hashCode call into the methods below.
         */
        private static final long serialVersionUID = 0L;

        // 封面
        @RpcFieldTag(id = 1)
        public String cover;

        // 标题小图
        @RpcFieldTag(id = 2)
        @SerializedName("small_title_page")
        public String smallTitlePage;

        // 标题大图
        @RpcFieldTag(id = 3)
        @SerializedName("large_title_page")
        public String largeTitlePage;

        // 音频vid
        @RpcFieldTag(id = 4)
        @SerializedName("audio_vid")
        public String audioVid;
        /**
         * Equal when all four strings match under the null-safe rule.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PicbookBaseInfo)) {
                return super.equals(o);
            }
            PicbookBaseInfo that = (PicbookBaseInfo) o;
            if (this.cover != null ? !this.cover.equals(that.cover) : that.cover != null) return false;
            if (this.smallTitlePage != null ? !this.smallTitlePage.equals(that.smallTitlePage) : that.smallTitlePage != null) return false;
            if (this.largeTitlePage != null ? !this.largeTitlePage.equals(that.largeTitlePage) : that.largeTitlePage != null) return false;
            if (this.audioVid != null ? !this.audioVid.equals(that.audioVid) : that.audioVid != null) return false;
            return true;
        }

        /**
         * Example: only cover "a" set gives 97*31^3 = 2,889,727.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.cover != null ? this.cover.hashCode() : 0);
            result = 31 * result + (this.smallTitlePage != null ? this.smallTitlePage.hashCode() : 0);
            result = 31 * result + (this.largeTitlePage != null ? this.largeTitlePage.hashCode() : 0);
            result = 31 * result + (this.audioVid != null ? this.audioVid.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of four Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Per-lesson summary: a class id, stars, a finished flag, a live game status, rank
     * information, module counts and a weekend status code. Nothing here keeps finishedModuleCount
     * at or below totalModuleCount.
     */
    @RpcKeep
    public static final class StudentClassV1LessonSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 班级 ID
        @RpcFieldTag(id = 1)
        @SerializedName("class_id")
        public String classId;

        // 获得的星星数
        @RpcFieldTag(id = 2)
        public int star;

        // 是否完成
        @RpcFieldTag(id = 3)
        public boolean finished;

        // 直播游戏状态
        @RpcFieldTag(id = 4)
        @SerializedName("live_game_status")
        public int liveGameStatus;

        // 是否上榜
        @RpcFieldTag(id = 5)
        @SerializedName("on_rank_list")
        public boolean onRankList;

        // 排名
        @RpcFieldTag(id = 6)
        public int rank;

        // 总共多少关
        @RpcFieldTag(id = 7)
        @SerializedName("total_module_count")
        public int totalModuleCount;

        // 当前完成了多少关
        @RpcFieldTag(id = 8)
        @SerializedName("finished_module_count")
        public int finishedModuleCount;

        /**
         * Stored as a raw int like the other status codes; any value compares and hashes as-is.
         */
        @RpcFieldTag(id = 9)
        @SerializedName("weekend_winner_status")
        public int weekendWinnerStatus;

        /**
         * Checks the nine fields in declaration order; classId is the only reference field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV1LessonSummary)) {
                return super.equals(o);
            }
            StudentClassV1LessonSummary that = (StudentClassV1LessonSummary) o;
            if (this.classId != null ? !this.classId.equals(that.classId) : that.classId != null) return false;
            if (this.star != that.star) return false;
            if (this.finished != that.finished) return false;
            if (this.liveGameStatus != that.liveGameStatus) return false;
            if (this.onRankList != that.onRankList) return false;
            if (this.rank != that.rank) return false;
            if (this.totalModuleCount != that.totalModuleCount) return false;
            if (this.finishedModuleCount != that.finishedModuleCount) return false;
            if (this.weekendWinnerStatus != that.weekendWinnerStatus) return false;
            return true;
        }

        /**
         * Nine terms. With star and finished both set, the value passes the int range by the
         * eighth term and wraps around. Java defines this wrap-around, so the hash stays
         * consistent.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.classId != null ? this.classId.hashCode() : 0);
            result = 31 * result + this.star;
            result = 31 * result + (this.finished ? 1 : 0);
            result = 31 * result + this.liveGameStatus;
            result = 31 * result + (this.onRankList ? 1 : 0);
            result = 31 * result + this.rank;
            result = 31 * result + this.totalModuleCount;
            result = 31 * result + this.finishedModuleCount;
            result = 31 * result + this.weekendWinnerStatus;
            return result;
        }

        /**
         * Shallow copy; all fields are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Resource for one module: a type code, a long resource id, a string key, inline JSON text, a
     * package URL, nested picture-book info and two work ids. resourceJsonData is stored and
     * compared as raw text; nothing here parses it.
     */
    @RpcKeep
    public static final class StudentClassV2ModuleResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 课程资源类型
        @RpcFieldTag(id = 1)
        @SerializedName("course_resource_type")
        public int courseResourceType;

        // 资源ID
        @RpcFieldTag(id = 2)
        @SerializedName("resource_id")
        public long resourceId;

        // 资源key
        @RpcFieldTag(id = 3)
        @SerializedName("resource_key")
        public String resourceKey;

        // 关卡资源json data
        @RpcFieldTag(id = 4)
        @SerializedName("resource_json_data")
        public String resourceJsonData;

        //包地址
        @RpcFieldTag(id = 5)
        @SerializedName("resource_package_url")
        public String resourcePackageUrl;

        //绘本元信息
        @RpcFieldTag(id = 6)
        @SerializedName("picbook_base_info")
        public PicbookBaseInfo picbookBaseInfo;

        //作业vid
        @RpcFieldTag(id = 7)
        @SerializedName("work_video_vid")
        public String workVideoVid;

        //作业ID
        @RpcFieldTag(id = 8)
        @SerializedName("work_object_id")
        public String workObjectId;

        /**
         * picbookBaseInfo is compared through PicbookBaseInfo.equals. Two resources holding
         * distinct but identical info objects are therefore equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV2ModuleResource)) {
                return super.equals(o);
            }
            StudentClassV2ModuleResource that = (StudentClassV2ModuleResource) o;
            if (this.courseResourceType != that.courseResourceType) return false;
            if (this.resourceId != that.resourceId) return false;
            if (this.resourceKey != null ? !this.resourceKey.equals(that.resourceKey) : that.resourceKey != null) return false;
            if (this.resourceJsonData != null ? !this.resourceJsonData.equals(that.resourceJsonData) : that.resourceJsonData != null) return false;
            if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(that.resourcePackageUrl) : that.resourcePackageUrl != null) return false;
            if (this.picbookBaseInfo != null ? !this.picbookBaseInfo.equals(that.picbookBaseInfo) : that.picbookBaseInfo != null) return false;
            if (this.workVideoVid != null ? !this.workVideoVid.equals(that.workVideoVid) : that.workVideoVid != null) return false;
            if (this.workObjectId != null ? !this.workObjectId.equals(that.workObjectId) : that.workObjectId != null) return false;
            return true;
        }

        /**
         * Uses the same eight fields in the same order as equals; the nested info adds its own
         * hash, or 0 when null.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.courseResourceType;
            // The cast applies to the whole parenthesised XOR, so the long is folded before it is
            // truncated to an int.
            result = 31 * result + (int)(this.resourceId ^ (this.resourceId >>> 32));
            result = 31 * result + (this.resourceKey != null ? this.resourceKey.hashCode() : 0);
            result = 31 * result + (this.resourceJsonData != null ? this.resourceJsonData.hashCode() : 0);
            result = 31 * result + (this.resourcePackageUrl != null ? this.resourcePackageUrl.hashCode() : 0);
            result = 31 * result + (this.picbookBaseInfo != null ? this.picbookBaseInfo.hashCode() : 0);
            result = 31 * result + (this.workVideoVid != null ? this.workVideoVid.hashCode() : 0);
            result = 31 * result + (this.workObjectId != null ? this.workObjectId.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy: the clone shares the same PicbookBaseInfo object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Module entry within a lesson: sequence number, type, name, two flags, an embedded
     * StudentClassV2ModuleResource, URL and game id strings, a status, a share marker, a cover and
     * an int progress.
     */
    @RpcKeep
    public static final class StudentClassV2ModuleSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 模块序号
        @RpcFieldTag(id = 1)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        // 模块类型
        @RpcFieldTag(id = 2)
        @SerializedName("module_type")
        public int moduleType;

        // 关卡名称
        @RpcFieldTag(id = 3)
        @SerializedName("module_name")
        public String moduleName;

        // 是否解锁
        @RpcFieldTag(id = 4)
        public boolean unlocked;

        // 是否完成
        @RpcFieldTag(id = 5)
        public boolean finished;

        /**
         * Embedded resource. Equality and hashing descend into it and, through it, into
         * PicbookBaseInfo.
         */
        @RpcFieldTag(id = 6)
        @SerializedName("module_resource")
        public StudentClassV2ModuleResource moduleResource;

        // h5 资源地址
        @RpcFieldTag(id = 7)
        @SerializedName("h5_url")
        public String h5Url;

        // 游戏ID
        @RpcFieldTag(id = 8)
        @SerializedName("game_id")
        public String gameId;

        // 状态
        @RpcFieldTag(id = 9)
        public int status;

        //游戏平台id
        @RpcFieldTag(id = 10)
        @SerializedName("game_id_platform")
        public String gameIdPlatform;

        //分享卡片标记
        @RpcFieldTag(id = 11)
        @SerializedName("show_share_tag")
        public int showShareTag;

        //封面图
        @RpcFieldTag(id = 12)
        @SerializedName("cover_uri")
        public String coverUri;

        @RpcFieldTag(id = 13)
        public int progress;

        /**
         * Checks all thirteen fields in declaration order. The nested resource uses its own
         * equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV2ModuleSummary)) {
                return super.equals(o);
            }
            StudentClassV2ModuleSummary that = (StudentClassV2ModuleSummary) o;
            if (this.moduleSeqNo != that.moduleSeqNo) return false;
            if (this.moduleType != that.moduleType) return false;
            if (this.moduleName != null ? !this.moduleName.equals(that.moduleName) : that.moduleName != null) return false;
            if (this.unlocked != that.unlocked) return false;
            if (this.finished != that.finished) return false;
            if (this.moduleResource != null ? !this.moduleResource.equals(that.moduleResource) : that.moduleResource != null) return false;
            if (this.h5Url != null ? !this.h5Url.equals(that.h5Url) : that.h5Url != null) return false;
            if (this.gameId != null ? !this.gameId.equals(that.gameId) : that.gameId != null) return false;
            if (this.status != that.status) return false;
            if (this.gameIdPlatform != null ? !this.gameIdPlatform.equals(that.gameIdPlatform) : that.gameIdPlatform != null) return false;
            if (this.showShareTag != that.showShareTag) return false;
            if (this.coverUri != null ? !this.coverUri.equals(that.coverUri) : that.coverUri != null) return false;
            if (this.progress != that.progress) return false;
            return true;
        }

        /**
         * Thirteen terms in the same order as equals. The nested resource's hash comes from its
         * own eight fields.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.moduleSeqNo;
            result = 31 * result + this.moduleType;
            result = 31 * result + (this.moduleName != null ? this.moduleName.hashCode() : 0);
            result = 31 * result + (this.unlocked ? 1 : 0);
            result = 31 * result + (this.finished ? 1 : 0);
            result = 31 * result + (this.moduleResource != null ? this.moduleResource.hashCode() : 0);
            result = 31 * result + (this.h5Url != null ? this.h5Url.hashCode() : 0);
            result = 31 * result + (this.gameId != null ? this.gameId.hashCode() : 0);
            result = 31 * result + this.status;
            result = 31 * result + (this.gameIdPlatform != null ? this.gameIdPlatform.hashCode() : 0);
            result = 31 * result + this.showShareTag;
            result = 31 * result + (this.coverUri != null ? this.coverUri.hashCode() : 0);
            result = 31 * result + this.progress;
            return result;
        }

        /**
         * Shallow copy; the clone shares the embedded moduleResource.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Pairs a question id with its detail text.
     */
    @RpcKeep
    public static final class LessonSurveyQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @SerializedName("question_id")
        public String questionId;

        @RpcFieldTag(id = 2)
        @SerializedName("question_detail")
        public String questionDetail;

        /**
         * Equal when both strings match under the null-safe rule.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof LessonSurveyQuestion)) {
                return super.equals(o);
            }
            LessonSurveyQuestion that = (LessonSurveyQuestion) o;
            if (this.questionId != null ? !this.questionId.equals(that.questionId) : that.questionId != null) return false;
            if (this.questionDetail != null ? !this.questionDetail.equals(that.questionDetail) : that.questionDetail != null) return false;
            return true;
        }

        /**
         * Example: questionId null and questionDetail "b" give 0*31+98 = 98.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionId != null ? this.questionId.hashCode() : 0);
            result = 31 * result + (this.questionDetail != null ? this.questionDetail.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy of two Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

  /**
   * Lesson payload sitting at the top of a nesting chain: lesson, then module summaries, then
   * module resource, then picture-book info. It also holds a popup, class info and a survey
   * question. Equality or hashing of one lesson walks that whole chain.
   */
  @RpcKeep
  public static final class StudentClassV2LessonInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @SerializedName("lesson_type")
    @RpcFieldTag(Wb = 1)
    public int lessonType;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 2)
    public String classId;

    @SerializedName("lesson_title")
    @RpcFieldTag(Wb = 3)
    public String lessonTitle;

    @RpcFieldTag(Wb = 4)
    public String cover;

    @RpcFieldTag(Wb = 5)
    public int star;

    @RpcFieldTag(Wb = 6)
    public boolean finished;

    /**
     * List of StudentClassV2ModuleSummary. List.equals compares by position, so reordering modules
     * makes two lessons unequal.
     */
    @SerializedName("module_summary_list")
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV2ModuleSummary> moduleSummaryList;

    @SerializedName("can_pub_works")
    @RpcFieldTag(Wb = 8)
    public boolean canPubWorks;

    @SerializedName("resource_version")
    @RpcFieldTag(Wb = 9)
    public long resourceVersion;

    @SerializedName("on_rank_list")
    @RpcFieldTag(Wb = 10)
    public boolean onRankList;

    @RpcFieldTag(Wb = 11)
    public int rank;

    @SerializedName("live_game_status")
    @RpcFieldTag(Wb = 12)
    public int liveGameStatus;

    @SerializedName("course_package_type")
    @RpcFieldTag(Wb = 13)
    public int coursePackageType;

    @SerializedName("class_study_uuid")
    @RpcFieldTag(Wb = 14)
    public String classStudyUuid;

    /**
     * PopupInfo's equals covers all eight of its fields.
     */
    @SerializedName("popup_info")
    @RpcFieldTag(Wb = 15)
    public PopupInfo popupInfo;

    @SerializedName("level_name")
    @RpcFieldTag(Wb = 16)
    public String levelName;

    /**
     * StudentClassInfo, defined later in this file, with its own equals and hashCode over six
     * fields.
     */
    @SerializedName("class_info")
    @RpcFieldTag(Wb = 17)
    public StudentClassInfo classInfo;

    @RpcFieldTag(Wb = 18)
    public LessonSurveyQuestion question;

    /**
     * Checks the eighteen fields in declaration order and returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassV2LessonInfo)) {
        return super.equals(o);
      }

      // These locals are declared up front and each is filled just before its comparison. They
      // only copy field references.
      StudentClassInfo classInfo;
      LessonSurveyQuestion question;
      String levelName;
      PopupInfo popupInfo;
      String classStudyUuid;
      StudentClassV2LessonInfo other = (StudentClassV2LessonInfo) o;
      if (this.lessonType != other.lessonType) {
        return false;
      }
      String classId = this.classId;
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }

      String lessonTitle = this.lessonTitle;
      if (lessonTitle != null ? !lessonTitle.equals(other.lessonTitle) : other.lessonTitle != null) {
        return false;
      }

      String cover = this.cover;
      if (cover != null ? !cover.equals(other.cover) : other.cover != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      if (this.finished != other.finished) {
        return false;
      }

      // Copies the list reference, then compares it null-safely with List.equals.
      List<StudentClassV2ModuleSummary> moduleSummaryList = this.moduleSummaryList;
      if (moduleSummaryList != null ? !moduleSummaryList.equals(other.moduleSummaryList) : other.moduleSummaryList != null) {
        return false;
      }

      if (this.canPubWorks != other.canPubWorks) {
        return false;
      }

      if (this.resourceVersion != other.resourceVersion) {
        return false;
      }

      if (this.onRankList != other.onRankList) {
        return false;
      }

      if (this.rank != other.rank) {
        return false;
      }

      if (this.liveGameStatus != other.liveGameStatus) {
        return false;
      }

      if (this.coursePackageType != other.coursePackageType) {
        return false;
      }

      classStudyUuid = this.classStudyUuid;
      if (classStudyUuid != null ? !classStudyUuid.equals(other.classStudyUuid) : other.classStudyUuid != null) {
        return false;
      }

      popupInfo = this.popupInfo;
      if (popupInfo != null ? !popupInfo.equals(other.popupInfo) : other.popupInfo != null) {
        return false;
      }

      levelName = this.levelName;
      if (levelName != null ? !levelName.equals(other.levelName) : other.levelName != null) {
        return false;
      }

      classInfo = this.classInfo;
      if (classInfo != null ? !classInfo.equals(other.classInfo) : other.classInfo != null) {
        return false;
      }

      question = this.question;
      if (question != null ? !question.equals(other.question) : other.question != null) {
        return false;
      }

      return true;
    }

    /**
     * Same polynomial as the rest of the file, with several steps merged per statement. Seeding
     * with lessonType equals 0*31 + lessonType, and the question's hash is added last without a
     * multiply.
     */
    @Override
    public int hashCode() {
      int hashCode = this.lessonType;
      String classId = this.classId;
      // (hashCode + 0) * 31 is lessonType * 31. Example: lessonType 2 and classId "a" give 2*31+97
      // = 159.
      hashCode = (hashCode + 0) * 31 + (classId != null ? classId.hashCode() : 0);
      String lessonTitle = this.lessonTitle;
      hashCode = hashCode * 31 + (lessonTitle != null ? lessonTitle.hashCode() : 0);
      String cover = this.cover;
      // Folds in cover, star and finished in one expression, and ends with *31 so the module list
      // can be added next.
      hashCode = (((hashCode * 31 + (cover != null ? cover.hashCode() : 0)) * 31 + this.star) * 31
          + (this.finished ? 1 : 0)) * 31;
      List<StudentClassV2ModuleSummary> moduleSummaryList = this.moduleSummaryList;
      // Adds the module list hash, multiplies by 31, then adds canPubWorks as 1 or 0.
      hashCode = (hashCode + (moduleSummaryList != null ? moduleSummaryList.hashCode() : 0)) * 31 + (this.canPubWorks ? 1 : 0);
      hashCode = hashCode * 31 + (int) (this.resourceVersion ^ (this.resourceVersion >>> 32));
      // Chains onRankList, rank, liveGameStatus and coursePackageType, ending with *31 to make
      // room for classStudyUuid.
      hashCode = ((((hashCode * 31 + (this.onRankList ? 1 : 0)) * 31 + this.rank) * 31 + this.liveGameStatus) * 31 + this.coursePackageType) * 31;
      String classStudyUuid = this.classStudyUuid;
      hashCode = (hashCode + (classStudyUuid != null ? classStudyUuid.hashCode() : 0)) * 31;
      PopupInfo popupInfo = this.popupInfo;
      hashCode = (hashCode + (popupInfo != null ? popupInfo.hashCode() : 0)) * 31;
      String levelName = this.levelName;
      hashCode = (hashCode + (levelName != null ? levelName.hashCode() : 0)) * 31;
      StudentClassInfo classInfo = this.classInfo;
      hashCode = (hashCode + (classInfo != null ? classInfo.hashCode() : 0)) * 31;
      LessonSurveyQuestion question = this.question;
      // Last term: the question's hash, or 0 when null, with no multiply after it.
      return hashCode + (question != null ? question.hashCode() : 0);
    }

    /**
     * Shallow copy: the module list, popupInfo, classInfo and question are all shared with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * A unit label, a study topic and a list of objective strings.
   */
  @RpcKeep
  public static final class UnitDescription implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String unit;

    @SerializedName("study_topic")
    @RpcFieldTag(Wb = 2)
    public String studyTopic;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> objectives;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof UnitDescription)) {
        return super.equals(o);
      }

      // Declared early and assigned just before the list comparison.
      List<String> objectives;
      UnitDescription other = (UnitDescription) o;
      String unit = this.unit;
      if (unit != null ? !unit.equals(other.unit) : other.unit != null) {
        return false;
      }

      String studyTopic = this.studyTopic;
      if (studyTopic != null ? !studyTopic.equals(other.studyTopic) : other.studyTopic != null) {
        return false;
      }

      objectives = this.objectives;
      if (objectives != null ? !objectives.equals(other.objectives) : other.objectives != null) {
        return false;
      }

      return true;
    }

    /**
     * Example: unit "a", studyTopic null and objectives an empty list give (97*31+0)*31+1 =
     * 93,218.
     */
    @Override
    public int hashCode() {
      String unit = this.unit;
      int hashCode = (unit != null ? unit.hashCode() : 0) + 0;
      String studyTopic = this.studyTopic;
      hashCode = hashCode * 31 + (studyTopic != null ? studyTopic.hashCode() : 0);
      List<String> objectives = this.objectives;
      return hashCode * 31 + (objectives != null ? objectives.hashCode() : 0);
    }

    /**
     * Shallow copy; the objectives list is shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Wraps only a list of UnitDescription. Two course descriptions are equal when their lists are
   * equal element by element.
   */
  @RpcKeep
  public static final class CourseDescription implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @SerializedName("unit_description_list")
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<UnitDescription> unitDescriptionList;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof CourseDescription)) {
        return super.equals(o);
      }

      List<UnitDescription> unitDescriptionList;
      CourseDescription other = (CourseDescription) o;
      unitDescriptionList = this.unitDescriptionList;
      // Returns the null-safe list comparison directly, so a null list equals only a null list.
      return unitDescriptionList != null ? unitDescriptionList.equals(other.unitDescriptionList) : other.unitDescriptionList == null ;
    }

    /**
     * The hash is the list's hash: 0 for null, 1 for an empty list, and otherwise built from each
     * UnitDescription.hashCode in order.
     */
    @Override
    public int hashCode() {
      List<UnitDescription> unitDescriptionList = this.unitDescriptionList;
      int hashCode = 0 + (unitDescriptionList != null ? unitDescriptionList.hashCode() : 0);
      return hashCode;
    }

    /**
     * Shallow copy; the clone shares the list and the UnitDescription objects in it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Five share strings: poster, title, desc, cover and inviter.
   */
  @RpcKeep
  public static final class StudentOperatingV1GroupShareInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String poster;

    @RpcFieldTag(Wb = 2)
    public String title;

    @RpcFieldTag(Wb = 3)
    public String desc;

    @RpcFieldTag(Wb = 4)
    public String cover;

    @RpcFieldTag(Wb = 5)
    public String inviter;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentOperatingV1GroupShareInfo)) {
        return super.equals(o);
      }

      // Each check copies one field into a local and compares it with the same field on other.
      StudentOperatingV1GroupShareInfo other = (StudentOperatingV1GroupShareInfo) o;
      String poster = this.poster;
      if (poster != null ? !poster.equals(other.poster) : other.poster != null) {
        return false;
      }

      String title = this.title;
      if (title != null ? !title.equals(other.title) : other.title != null) {
        return false;
      }

      String desc = this.desc;
      if (desc != null ? !desc.equals(other.desc) : other.desc != null) {
        return false;
      }

      // The desc local is reused for cover here and for inviter below. Each comparison still pairs
      // a field with the same-named field on the other object.
      desc = this.cover;
      if (desc != null ? !desc.equals(other.cover) : other.cover != null) {
        return false;
      }

      desc = this.inviter;
      if (desc != null ? !desc.equals(other.inviter) : other.inviter != null) {
        return false;
      }

      return true;
    }

    /**
     * A String local named hashCode holds each field in turn, while hashCode2 accumulates the int
     * result.
     */
    @Override
    public int hashCode() {
      String hashCode = this.poster;
      int hashCode2 = (hashCode != null ? hashCode.hashCode() : 0) + 0;
      hashCode = this.title;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.desc;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.cover;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.inviter;
      // inviter is added last with no multiply, so five null strings hash to 0.
      return hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
    }

    /**
     * Shallow copy of five Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Best-matching line of a picture book: the text, a page picture, an audio string and a star
   * count.
   */
  @RpcKeep
  public static final class PictureBookBestPronunciationMatch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String text;

    @SerializedName("picbook_page_picture")
    @RpcFieldTag(Wb = 2)
    public String picbookPagePicture;

    @RpcFieldTag(Wb = 3)
    public String audio;

    @RpcFieldTag(Wb = 4)
    public int star;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof PictureBookBestPronunciationMatch)) {
        return super.equals(o);
      }

      // One String local, text, holds each string field in turn. Read each check by the field
      // named on its right-hand side.
      PictureBookBestPronunciationMatch other = (PictureBookBestPronunciationMatch) o;
      String text = this.text;
      if (text != null ? !text.equals(other.text) : other.text != null) {
        return false;
      }

      text = this.picbookPagePicture;
      if (text != null ? !text.equals(other.picbookPagePicture) : other.picbookPagePicture != null) {
        return false;
      }

      text = this.audio;
      if (text != null ? !text.equals(other.audio) : other.audio != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      return true;
    }

    /**
     * Example: all three strings null and star 4 give 4, because the strings leave the sum at 0.
     */
    @Override
    public int hashCode() {
      String text = this.text;
      int hashCode = (text != null ? text.hashCode() : 0) + 0;
      text = this.picbookPagePicture;
      hashCode = hashCode * 31 + (text != null ? text.hashCode() : 0);
      text = this.audio;
      // Adds the audio hash, multiplies by 31 and adds star in one expression.
      return (hashCode * 31 + (text != null ? text.hashCode() : 0)) * 31 + this.star;
    }

    /**
     * Shallow copy of Strings and one int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Study detail for one book: cover, title, stars, a list of audio strings and an embedded
   * PictureBookBestPronunciationMatch.
   */
  @RpcKeep
  public static final class StudentClassLearningV1PictureBookStudyDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String cover;

    @RpcFieldTag(Wb = 2)
    public String title;

    @RpcFieldTag(Wb = 3)
    public int star;

    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> audio;

    @SerializedName("best_match")
    @RpcFieldTag(Wb = 5)
    public PictureBookBestPronunciationMatch bestMatch;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassLearningV1PictureBookStudyDetail)) {
        return super.equals(o);
      }

      // Declared early and assigned just before the best-match comparison.
      PictureBookBestPronunciationMatch pictureBookBestPronunciationMatch;
      StudentClassLearningV1PictureBookStudyDetail other = (StudentClassLearningV1PictureBookStudyDetail) o;
      String cover = this.cover;
      if (cover != null ? !cover.equals(other.cover) : other.cover != null) {
        return false;
      }

      // The cover local now holds title and is compared against other.title.
      cover = this.title;
      if (cover != null ? !cover.equals(other.title) : other.title != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      List<String> list = this.audio;
      if (list != null ? !list.equals(other.audio) : other.audio != null) {
        return false;
      }

      // Delegates to PictureBookBestPronunciationMatch.equals; two null matches are equal.
      pictureBookBestPronunciationMatch = this.bestMatch;
      if (pictureBookBestPronunciationMatch != null ? !pictureBookBestPronunciationMatch.equals(other.bestMatch) : other.bestMatch != null) {
        return false;
      }

      return true;
    }

    /**
     * The local named title first holds cover and then title. The terms run cover, title, star,
     * audio list and best match, matching equals.
     */
    @Override
    public int hashCode() {
      String title = this.cover;
      int hashCode = (title != null ? title.hashCode() : 0) + 0;
      title = this.title;
      hashCode = (hashCode * 31 + (title != null ? title.hashCode() : 0)) * 31 + this.star;
      List<String> audio = this.audio;
      hashCode = hashCode * 31 + (audio != null ? audio.hashCode() : 0);
      PictureBookBestPronunciationMatch pictureBookBestPronunciationMatch = this.bestMatch;
      return hashCode * 31 + (pictureBookBestPronunciationMatch != null ? pictureBookBestPronunciationMatch.hashCode() : 0);
    }

    /**
     * Shallow copy: the audio list and the bestMatch object are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Like the best-match type, but with an originalAudio string and a cover in place of the page
   * picture.
   */
  @RpcKeep
  public static final class StudentClassLearningV1PronunciationMatch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String text;

    @SerializedName("original_audio")
    @RpcFieldTag(Wb = 2)
    public String originalAudio;

    @RpcFieldTag(Wb = 3)
    public String audio;

    @RpcFieldTag(Wb = 4)
    public int star;

    @RpcFieldTag(Wb = 5)
    public String cover;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassLearningV1PronunciationMatch)) {
        return super.equals(o);
      }

      // The text local is reused for originalAudio, audio and cover in the checks that follow.
      StudentClassLearningV1PronunciationMatch other = (StudentClassLearningV1PronunciationMatch) o;
      String text = this.text;
      if (text != null ? !text.equals(other.text) : other.text != null) {
        return false;
      }

      text = this.originalAudio;
      if (text != null ? !text.equals(other.originalAudio) : other.originalAudio != null) {
        return false;
      }

      text = this.audio;
      if (text != null ? !text.equals(other.audio) : other.audio != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      text = this.cover;
      if (text != null ? !text.equals(other.cover) : other.cover != null) {
        return false;
      }

      return true;
    }

    /**
     * Example: only star 5 set gives 5 at that step, and the cover term then makes it 5*31 = 155.
     */
    @Override
    public int hashCode() {
      String text = this.text;
      int hashCode = (text != null ? text.hashCode() : 0) + 0;
      text = this.originalAudio;
      hashCode = hashCode * 31 + (text != null ? text.hashCode() : 0);
      text = this.audio;
      hashCode = (hashCode * 31 + (text != null ? text.hashCode() : 0)) * 31 + this.star;
      text = this.cover;
      return hashCode * 31 + (text != null ? text.hashCode() : 0);
    }

    /**
     * Shallow copy of Strings and one int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Achieved and total counts stored as longs. The class does not require achieved to be at most
   * total.
   */
  @RpcKeep
  public static final class StudentMotivationV2MedalProcess implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public long achieved;

    @RpcFieldTag(Wb = 2)
    public long total;

    /**
     * Equal exactly when both longs match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentMotivationV2MedalProcess)) {
        return super.equals(o);
      }

      StudentMotivationV2MedalProcess other = (StudentMotivationV2MedalProcess) o;
      if (this.achieved != other.achieved) {
        return false;
      }

      if (this.total != other.total) {
        return false;
      }

      return true;
    }

    /**
     * Example: achieved 3 and total 10 give 3*31+10 = 103. Both fold to themselves because their
     * high words are zero.
     */
    @Override
    public int hashCode() {
      long achieved = this.achieved;
      int hashCode = 0 + (int) (achieved ^ (achieved >>> 32));
      long total = this.total;
      return hashCode * 31 + (int) (total ^ (total >>> 32));
    }

    /**
     * Shallow copy of two longs, which is a full copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Medal record: id, name, two icon strings, a description, three int codes, a long get-date
   * value and a jump-to-tab string.
   */
  @RpcKeep
  public static final class StudentMotivationV2MedalInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @SerializedName("medal_id")
    @RpcFieldTag(Wb = 1)
    public String medalId;

    @SerializedName("medal_name")
    @RpcFieldTag(Wb = 2)
    public String medalName;

    @SerializedName("medal_icon0")
    @RpcFieldTag(Wb = 3)
    public String medalIcon0;

    @SerializedName("medal_icon1")
    @RpcFieldTag(Wb = 4)
    public String medalIcon1;

    @SerializedName("medal_description")
    @RpcFieldTag(Wb = 5)
    public String medalDescription;

    @SerializedName("medal_tab")
    @RpcFieldTag(Wb = 6)
    public int medalTab;

    @SerializedName("medal_status")
    @RpcFieldTag(Wb = 7)
    public int medalStatus;

    @SerializedName("medal_user_status")
    @RpcFieldTag(Wb = 8)
    public int medalUserStatus;

    @SerializedName("medal_get_date")
    @RpcFieldTag(Wb = 9)
    public long medalGetDate;

    @SerializedName("medal_jump_to_tab")
    @RpcFieldTag(Wb = 10)
    public String medalJumpToTab;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentMotivationV2MedalInfo)) {
        return super.equals(o);
      }

      // The medalId local is reused for every string field below. Read each check by the field on
      // the right-hand side.
      StudentMotivationV2MedalInfo other = (StudentMotivationV2MedalInfo) o;
      String medalId = this.medalId;
      if (medalId != null ? !medalId.equals(other.medalId) : other.medalId != null) {
        return false;
      }

      medalId = this.medalName;
      if (medalId != null ? !medalId.equals(other.medalName) : other.medalName != null) {
        return false;
      }

      medalId = this.medalIcon0;
      if (medalId != null ? !medalId.equals(other.medalIcon0) : other.medalIcon0 != null) {
        return false;
      }

      medalId = this.medalIcon1;
      if (medalId != null ? !medalId.equals(other.medalIcon1) : other.medalIcon1 != null) {
        return false;
      }

      medalId = this.medalDescription;
      if (medalId != null ? !medalId.equals(other.medalDescription) : other.medalDescription != null) {
        return false;
      }

      if (this.medalTab != other.medalTab) {
        return false;
      }

      if (this.medalStatus != other.medalStatus) {
        return false;
      }

      if (this.medalUserStatus != other.medalUserStatus) {
        return false;
      }

      if (this.medalGetDate != other.medalGetDate) {
        return false;
      }

      medalId = this.medalJumpToTab;
      if (medalId != null ? !medalId.equals(other.medalJumpToTab) : other.medalJumpToTab != null) {
        return false;
      }

      return true;
    }

    /**
     * Same term order as equals. The long medalGetDate is folded and added after the three int
     * codes.
     */
    @Override
    public int hashCode() {
      String medalId = this.medalId;
      int hashCode = (medalId != null ? medalId.hashCode() : 0) + 0;
      medalId = this.medalName;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalIcon0;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalIcon1;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalDescription;
      // Folds description and the three int codes into one expression, ending with *31 so the
      // folded long can be added next.
      hashCode = (((((hashCode * 31 + (medalId != null ? medalId.hashCode() : 0)) * 31 + this.medalTab) * 31 + this.medalStatus) * 31 + this.medalUserStatus) * 31);
      long medalGetDate = this.medalGetDate;
      // Adds the folded medalGetDate; the trailing multiply for the next term happens in the
      // return statement.
      hashCode += (int) (medalGetDate ^ (medalGetDate >>> 32));
      medalId = this.medalJumpToTab;
      return hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
    }

    /**
     * Shallow copy; all fields are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Banner of five strings: id, pic, fringePic, url and colorValue.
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
     * Declared after the fields; only its value affects Java serialization.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Puts the null test first (this field null, then other must be null), which gives the same
     * result as the null-safe checks elsewhere.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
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

    /**
     * ___hash_unit holds the multiplier 31. Example: only id "a" set gives 97*31^4 = 89,581,537.
     */
    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (id != null ? id.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (pic != null ? pic.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (fringePic != null ? fringePic.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (url != null ? url.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (colorValue != null ? colorValue.hashCode() : 0);
      return ___hash_total;
    }

    /**
     * Shallow copy of five Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Weekly report entry: a week key, a title, a generation time held as a string, an int course
   * type and a url.
   */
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

    /**
     * generateTime is compared as text, so two spellings of the same moment are different values.
     */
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

    /**
     * Example: only courseType 1 set gives 1, and url's null 0 then makes it 1*31 = 31.
     */
    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (weekKey != null ? weekKey.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (title != null ? title.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (generateTime != null ? generateTime.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (courseType);
      ___hash_total = ___hash_total * ___hash_unit + (url != null ? url.hashCode() : 0);
      return ___hash_total;
    }

    /**
     * Shallow copy of Strings and one int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Course offer: type code, name, goods id, current and original price as ints, and three counts.
   * The class fixes no unit for the prices and no relation between them.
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

    /**
     * Checks the eight fields in declaration order; only courseName and goodsId need the null-safe
     * test.
     */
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

    /**
     * Example: currentPrice 100 and originalPrice 200, with every other field zero or null. The
     * value is 100 at the current-price term, 100*31+200 = 3,300 after the original price, and
     * then three more multiplications give 98,310,300.
     */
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

    /**
     * Shallow copy; all fields are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Picture-book summary: strings, int status, star, category and unlock codes, a long
   * finishEvalTime and a list of StudentPicbookV1EvalResult. Here unlock is an int, unlike the
   * boolean unlock fields of other classes, so it compares by exact value.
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
     * The element type is defined just below; List.equals calls its equals for each position.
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

    /**
     * Checks all twelve fields in declaration order; the list comparison is order-sensitive.
     */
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

    /**
     * Twelve terms in the same order as equals. The list delegates to each eval result's hashCode.
     */
    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (id != null ? id.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (cover != null ? cover.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (title != null ? title.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (status);
      ___hash_total = ___hash_total * ___hash_unit + (star);
      // Folds the long finishEvalTime to 32 bits before mixing it in.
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
     * Shallow copy; the clone shares evalResultList and the result objects in it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Result for one text on one page: a page id, a text id, a video id, a star count and an int
   * score.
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

    /**
     * The three strings use the null-safe test; star and score are compared as ints.
     */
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

    /**
     * Example: star 2 and score 80, with the three strings null, give 2*31+80 = 142.
     */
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

    /**
     * Shallow copy of Strings and ints.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One answered question: ids, a float score, stars, order, duration, answer text, resource id,
   * value and type codes, and an embedded AudioQuestionOutcome.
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

    /**
     * A float, so equals compares it with Float.compare rather than ==.
     */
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
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which is the
      // reverse of == in both cases. This keeps equals reflexive when a score is NaN.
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

    /**
     * Thirteen terms in the same order as equals. The embedded audio outcome contributes its own
     * hash.
     */
    @Override
    public int hashCode() {
      int ___hash_unit = 31;
      int ___hash_total = 0;
      ___hash_total = ___hash_total * ___hash_unit + (pageId != null ? pageId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (questionId != null ? questionId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (uniqueId != null ? uniqueId.hashCode() : 0);
      // Both 0.0f and -0.0f hash to 0 here, because the != test is false for -0.0f. Unequal
      // objects may share a hash, so this still agrees with equals. Other values use their bit
      // pattern, for example 1.0f gives 0x3F800000.
      ___hash_total = ___hash_total * ___hash_unit + (score != 0.0F ? Float.floatToIntBits(score) : 0);
      ___hash_total = ___hash_total * ___hash_unit + (star);
      ___hash_total = ___hash_total * ___hash_unit + (order);
      ___hash_total = ___hash_total * ___hash_unit + (duration);
      ___hash_total = ___hash_total * ___hash_unit + (userAnswer != null ? userAnswer.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (resourceId != null ? resourceId.hashCode() : 0);
      ___hash_total = ___hash_total * ___hash_unit + (questionValue);
      ___hash_total = ___hash_total * ___hash_unit + (questionType);
      ___hash_total = ___hash_total * ___hash_unit + (resourceType);
      // Delegates to AudioQuestionOutcome.hashCode, or uses 0 when audio is null.
      ___hash_total = ___hash_total * ___hash_unit + (audio != null ? audio.hashCode() : 0);
      return ___hash_total;
    }

    /**
     * Shallow copy; the clone shares the embedded audio object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Details of one speaking attempt: text, original and user audio ids, speaking type, page
   * picture, session and request ids, a URL and an evaluation mode code.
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

    /**
     * Checks the nine fields in declaration order; speakingType and audioEvaluationMode are the
     * int comparisons.
     */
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

    /**
     * Nine terms in the same order as equals. With every string null and speakingType 1, the
     * result is 1*31^6, which passes 887 million before the last steps wrap it.
     */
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

    /**
     * Shallow copy of Strings and ints.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

    /**
     * A page id paired with a float score.
     */
    @RpcKeep
    public static final class QuizPage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("page_id")
        @RpcFieldTag(tag = 1)
        public String pageId;
        @RpcFieldTag(tag = 2)
        public float score;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof QuizPage)) {
                return super.equals(o);
            }
            // The id is checked first; the float comparison then decides the result.
            QuizPage quizPage = (QuizPage) o;
            String pageId = this.pageId;
            if (pageId != null ? !pageId.equals(quizPage.pageId) : quizPage.pageId != null) {
                return false;
            }
            // Float.compare returns 0 only for the same value: NaN matches NaN, and 0.0f and -0.0f
            // differ.
            if (Float.compare(this.score, quizPage.score) == 0) {
                return true;
            }
            return false;
        }

        /**
         * (x + 0) * 31 + 0 is x * 31; the score then adds its bits, or 0 for either signed zero.
         * Example: pageId null and score 1.0f give 0x3F800000 = 1,065,353,216.
         */
        @Override
        public int hashCode() {
            String pageId = this.pageId;
            int scoreHash = 0;
            int hashCode = (((pageId != null ? pageId.hashCode() : 0) + 0) * 31) + 0;
            float score = this.score;
            // Leaves scoreHash at 0 for 0.0f and -0.0f; any other value, NaN included, uses
            // Float.floatToIntBits.
            if (score != 0.0f) {
                scoreHash = Float.floatToIntBits(score);
            }
            return hashCode + scoreHash;
        }

        /**
         * Shallow copy of a String and a float.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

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
        /**
         * Embedded AudioQuestionOutcome, compared and hashed through that class.
         */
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
         * Shallow copy; the clone shares the subIds list and the audio object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Checks the ids and score first, then runs nested ifs. When duration, value and type all
         * match it compares the rest; otherwise control drops to the final return false.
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
            // Float.compare keeps NaN equal to NaN and separates 0.0f from -0.0f.
            if (Float.compare(this.score, quizOutcome.score) != 0) {
                return false;
            }
            // The three int comparisons guard the remaining checks; a mismatch in any of them
            // skips to the end.
            if (this.duration == quizOutcome.duration) {
                if (this.value == quizOutcome.value) {
                    if (this.type == quizOutcome.type) {
                        List<String> subIds = this.subIds;
                        if (subIds != null ? !subIds.equals(quizOutcome.subIds) : quizOutcome.subIds != null) {
                            return false;
                        }
                        String option = this.option;
                        if (option != null ? !option.equals(quizOutcome.option) : quizOutcome.option != null) {
                            return false;
                        }
                        AudioQuestionOutcome audio = this.audio;
                        if (audio != null ? !audio.equals(quizOutcome.audio) : quizOutcome.audio != null) {
                            return false;
                        }
                        // Same Float.compare rule for the second float.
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
            // Reached only when duration, value or type differs.
            return false;
        }

        @Override
        public int hashCode() {
            String pageId = this.pageId;
            int evaluationScoreHash = 0;
            // The trailing + 0 has no effect; this is pageId's hash times 31.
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
            // Adds the score bits, then chains duration, value and type, ending with *31 so subIds
            // can be added next.
            int hashCode4 = (((((((hashCode3 + scoreHash) * 31) + this.duration) * 31) + this.value) * 31) + this.type) * 31;
            List<String> subIds = this.subIds;
            int hashCode5 = (hashCode4 + (subIds != null ? subIds.hashCode() : 0)) * 31;
            String option = this.option;
            int hashCode6 = (hashCode5 + (option != null ? option.hashCode() : 0)) * 31;
            AudioQuestionOutcome audio = this.audio;
            int hashCode7 = (hashCode6 + (audio != null ? audio.hashCode() : 0)) * 31;
            float evaluationScore = this.evaluationScore;
            // evaluationScoreHash stays 0 for 0.0f and -0.0f.
            if (evaluationScore != 0.0f) {
                evaluationScoreHash = Float.floatToIntBits(evaluationScore);
            }
            // Finishes with order and aggregateSpeakingCount; the count is added without a
            // multiply.
            return ((((hashCode7 + evaluationScoreHash) * 31) + this.order) * 31) + this.aggregateSpeakingCount;
        }
    }

    /**
     * Invite earnings: amounts and a withdraw threshold as longs, an invite count, hints and rule
     * text, an income date value and a can-withdraw flag. Nothing here relates the amounts to one
     * another or to the threshold.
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

        /**
         * Shallow copy; every field is immutable.
         */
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
            // The four leading numeric checks must all pass before hints is examined.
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
            // Reached when any of the nested primitive comparisons fails.
            return false;
        }

        /**
         * Nine terms in the same order as equals; the longs are folded with XOR before mixing.
         */
        @Override
        public int hashCode() {
            long totalAmount = this.totalAmount;
            // Example: totalAmount 100 and inviteCount 2 give (100*31+2)*31 = 96,162 before
            // incomeAmount is added.
            int hashCode = ((((int) (totalAmount ^ (totalAmount >>> 32)) + 0) * 31) + this.inviteCount) * 31;
            long incomeAmount = this.incomeAmount;
            long imminentAmount = this.imminentAmount;
            String hints = this.hints;
            int hashCode2 = ((((hashCode + (int) (incomeAmount ^ (incomeAmount >>> 32))) * 31)
                    + (int) (imminentAmount ^ (imminentAmount >>> 32))) * 31 + (hints != null ? hints.hashCode() : 0)) * 31;
            long incomeDate = this.incomeDate;
            // Adds the folded incomeDate, then canWithdraw as 1 or 0, ending with *31 for
            // withdrawRule.
            int hashCode3 = ((hashCode2 + (int) (incomeDate ^ (incomeDate >>> 32))) * 31 + (this.canWithdraw ? 1 : 0)) * 31;
            String withdrawRule = this.withdrawRule;
            int hashCode4 = (hashCode3 + (withdrawRule != null ? withdrawRule.hashCode() : 0)) * 31;
            long withdrawThresh = this.withdrawThresh;
            // Adds the folded threshold last, with no multiply.
            return hashCode4 + (int) (withdrawThresh ^ (withdrawThresh >>> 32));
        }
    }

    /**
     * Group state: activity and group ids, a member list, status, end time, remaining slots, an
     * int member marker and a boolean leader flag.
     */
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
        /**
         * List of StudentOperatingV1GroupMember, defined next; compared and hashed element by
         * element.
         */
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

        /**
         * Shallow copy; the clone shares the memberList and its member objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Checks the strings, the list, status and end time first, then the last three primitives
         * in nested ifs.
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
            // Returns true only when remainingNumber, isGroupMember and isGroupLeader all match;
            // anything else reaches return false.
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
         * Same field order as equals. memberListHash stays 0 for a null list and becomes 1 for an
         * empty one.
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
            // Adds the folded end time, the two ints, and finally the leader flag as 1 or 0.
            return ((((((hashCode3 + ((int) (groupEndTime ^ (groupEndTime >>> 32)))) * 31) + this.remainingNumber) * 31) + this.isGroupMember) * 31) + (this.isGroupLeader ? 1 : 0);
        }
    }

    /**
     * A member's name, avatar and int role.
     */
    @RpcKeep
    public static final class StudentOperatingV1GroupMember implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(tag = 2)
        public String avatar;
        @RpcFieldTag(tag = 1)
        public String name;
        @RpcFieldTag(tag = 3)
        public int role;

        /**
         * Shallow copy of two Strings and an int.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Checks name, then avatar, then returns the role comparison.
         */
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

        /**
         * Example: name "a", avatar null and role 1 give (97*31+0)*31+1 = 93,218.
         */
        @Override
        public int hashCode() {
            String name = this.name;
            int avatarHash = 0;
            int hashCode = (((name != null ? name.hashCode() : 0) + 0) * 31) + 0;
            String avatar = this.avatar;
            if (avatar != null) {
                avatarHash = avatar.hashCode();
            }
            return ((hashCode + avatarHash) * 31) + this.role;
        }
    }

    /**
     * Prize record: name, picture, invite count, a long price and a long delivery time.
     */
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

        /**
         * Shallow copy; all fields are immutable.
         */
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

        /**
         * Same field order as equals. prizePicHash stays 0 when prizePic is null.
         */
        @Override
        public int hashCode() {
            String prizeName = this.prizeName;
            int prizePicHash = 0;
            int hashCode = ((0 + (prizeName != null ? prizeName.hashCode() : 0)) * 31) + 0;
            String prizePic = this.prizePic;
            if (prizePic != null) {
                prizePicHash = prizePic.hashCode();
            }
            // Example: strings null, inviteCount 3 and price 50 give (0*31+3)*31+50 = 143.
            int hashCode2 = ((((hashCode + prizePicHash) * 31) + this.inviteCount) * 31) + ((int) (this.price ^ (this.price >>> 32)));
            long deliveryTime = this.deliveryTime;
            // (x >>> 32) ^ x equals x ^ (x >>> 32) because XOR is commutative, so this is the same
            // fold used elsewhere. With deliveryTime 0 the example above ends at 143*31 = 4,433.
            return (hashCode2 * 31) + ((int) ((deliveryTime >>> 32) ^ deliveryTime));
        }
    }

    /**
     * Referral activity: a long id, begin and end times, a validity flag, picture and URI strings,
     * rule text, a color string and a title.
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

        /**
         * Shallow copy; all fields are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
         * Same order as equals: three folded longs, the flag, then six strings.
         */
        @Override
        public int hashCode() {
            long activityId = this.activityId;
            long beginTime = this.beginTime;
            long endTime = this.endTime;
            int backgroundUriHash = 0;
            // Example: activityId 1, both times 0 and isValid true give ((1*31+0)*31+0)*31+1 =
            // 29,792, then *31 = 923,552 before backgroundPic.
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
            // backgroundUriHash stays 0 when the URI is null; it is added last with no multiply.
            if (backgroundUri != null) {
                backgroundUriHash = backgroundUri.hashCode();
            }
            return hashCode6 + backgroundUriHash;
        }
    }

    /**
     * A tab name with a list of detail picture strings.
     */
    @RpcKeep
    public static final class TabInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @SerializedName("detail_pic")
        @RpcFieldTag(tag = 2, containerTag = RpcFieldTag.Tag.REPEATED)
        public List<String> detailPic;
        @RpcFieldTag(tag = 1)
        public String name;

        /**
         * Shallow copy; the clone shares the detailPic list.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equal when the names match and the picture lists hold equal strings in the same order.
         */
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
         * Example: name "a" and an empty detailPic list give 97*31+1 = 3,008.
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

    
    /**
     * Point results: a balance, two lists of Integer values, a limit marker held as an int, and a
     * medal list.
     */
    @RpcKeep
    public static final class MotivationResultV2 implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /** 积分总量 */
      @SerializedName("point_balance")
      @RpcFieldTag(Wb = 1)
      public int pointBalance;

      /**
       * List of boxed Integers. List.equals compares them with Integer.equals, so values match by
       * number, not by object identity.
       */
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
          return super.equals(o);
        }

        MotivationResultV2 other = (MotivationResultV2)o;
        if (this.pointBalance != other.pointBalance)
          return false;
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
       * Seeds the result with pointBalance. Example: balance 10, both Integer lists null, limit 0
       * and medals null give 10*31^4 = 9,235,210.
       */
      public int hashCode() {
        int result = 0;
        result += pointBalance;
        result = result * 31 + (this.extraQuizPoint != null ? this.extraQuizPoint.hashCode() : 0);
        result = result * 31 + (this.pointEarnedList != null ? this.pointEarnedList.hashCode() : 0);
        result = result * 31 + reachPointLimit;
        result = result * 31 + (this.medalList != null ? this.medalList.hashCode() : 0);
        return result;
      }

      /**
       * Shallow copy; the clone shares all three lists.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * Simpler point result: balance, points earned and a boolean limit flag.
     */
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

      /**
       * Equal exactly when all three primitives match.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof MotivationResult)) {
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
       * Example: balance 100, earned 5 and the limit flag true give (100*31+5)*31+1 = 96,256.
       */
      public int hashCode() {
        int result = 0;
        result += pointBalance;
        result = result * 31 + pointEarned;
        result = result * 31 + (reachPointLimit ? 1 : 0);
        return result;
      }

      /**
       * Shallow copy of primitives only.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class MotivationQueryV2 implements Serializable, Cloneable {

      @SerializedName("event_type")
      @RpcFieldTag(Wb = 2)
      public int eventType;

      /**
       * Sits between the fields; its position has no effect on serialization.
       */
      private static final long serialVersionUID = 0L;

      @SerializedName("total_count")
      @RpcFieldTag(Wb = 6)
      public int totalCount;

      @RpcFieldTag(Wb = 1)
      public int motivation;

      @SerializedName("answer_count")
      @RpcFieldTag(Wb = 3)
      public int answerCount;

      @RpcFieldTag(Wb = 4)
      public int correct;

      @RpcFieldTag(Wb = 5)
      public int continuity;

      /**
       * Checks motivation, eventType, answerCount, correct, continuity and totalCount in that
       * order.
       */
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

      /**
       * Example: motivation 1, answerCount 5, correct 4, totalCount 10 and the rest 0 give
       * 28,781,960 through the running values 1, 31, 966, 29,950 and 928,450.
       */
      public int hashCode() {
        int result = 0;
        result += motivation;
        result = result * 31 + eventType;
        result = result * 31 + answerCount;
        result = result * 31 + correct;
        result = result * 31 + continuity;
        result = result * 31 + totalCount;
        return result;
      }

      /**
       * Shallow copy of six ints.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * Boolean variant of the query: motivation and correct are flags here, while eventType and
     * answerCount stay ints.
     */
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

      /**
       * Equal exactly when all four primitives match.
       */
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

      /**
       * Example: motivation true, eventType 2, answerCount 3 and correct false give
       * ((1*31+2)*31+3)*31+0 = 31,806.
       */
      public int hashCode() {
        int result = 0;
        result += motivation ? 1 : 0;
        result = result * 31 + eventType;
        result = result * 31 + answerCount;
        result = result * 31 + (correct ? 1 : 0);
        return result;
      }

      /**
       * Shallow copy of primitives only.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 物流信息事件
    @RpcKeep
    public static final class StudentUserV1DeliveryInfoTrackEvent implements Serializable, Cloneable {
      /**
       * One tracking event: a long ts, content text, an int event code and an int status.
       */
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
       * Compares ts first, then content null-safely, then the two ints.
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

      /**
       * Seeds the result with the folded ts. Example: ts 0, content null, event 2 and status 1
       * give (0*31+2)*31+1 = 63.
       */
      public int hashCode() {
        int result = 0;
        result += (int) (ts ^ (ts >>> 32));
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + event;
        result = result * 31 + status;
        return result;
      }

      /**
       * Shallow copy; all fields are immutable.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * Coupon applied to an order line: an embedded StudentOperatingV1Coupon plus the discounted
     * amount as an int.
     */
    @RpcKeep
    public static final class StudentUserV1OrderListItemCoupon implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * Defined later in this file; its equals and hashCode cover all seven coupon fields.
       */
      @RpcFieldTag(Wb = 1)
      public StudentOperatingV1Coupon coupon;

      @SerializedName("discounted_amount")
      @RpcFieldTag(Wb = 2)
      public int discountedAmount;

      /**
       * Equal when the coupons are equal by value and the discounted amounts match.
       */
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

      /**
       * Example: coupon null and discountedAmount 300 give 300.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.coupon != null ? this.coupon.hashCode() : 0);
        result = result * 31 + discountedAmount;
        return result;
      }

      /**
       * Shallow copy; the clone shares the coupon object.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 课次信息（课程类型名称 单元 周 天)
    @RpcKeep
    public static final class StudentClassInfo implements Serializable, Cloneable {
      /**
       * Six-field class coordinate. StudentClassV2LessonInfo and StudentClassV1Works embed it, so
       * their equals and hashCode call into the methods below.
       */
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

      /**
       * Checks classId and lessonTypeName null-safely and the four ints directly, in declaration
       * order.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof StudentClassInfo)) {
          return super.equals(o);
        }

        StudentClassInfo other = (StudentClassInfo)o;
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

      /**
       * Example: unitNo 1, weekNo 2 and dayNo 3, with the rest unset, give (1*31+2)*31+3 = 1,026.
       */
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
       * Shallow copy of Strings and ints.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * A user audio clip: text, an int duration and a video id.
     */
    @RpcKeep
    public static final class UserAudioInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(Wb = 1)
      public String text;

      @RpcFieldTag(Wb = 2)
      public int duration;

      @RpcFieldTag(Wb = 3)
      public String vid;

      /**
       * Equal when text, duration and vid all match.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof UserAudioInfo)) {
          return super.equals(o);
        }

        UserAudioInfo other = (UserAudioInfo)o;
        if (this.text != null ? !this.text.equals(other.text) : other.text != null)
          return false;
        if (this.duration != other.duration)
          return false;
        if (this.vid != null ? !this.vid.equals(other.vid) : other.vid != null)
          return false;
        return true;
      }

      /**
       * Example: text and vid null with duration 5 give 5*31 = 155.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + duration;
        result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
        return result;
      }

      /**
       * Shallow copy of Strings and an int.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    /**
     * A student's published work: id and profile strings, a long birthday value, lesson title and
     * cover, stars, creation time, an embedded ReviewInfo, a list of video ids, an int deleted
     * marker, an embedded StudentClassInfo and a list of UserAudioInfo.
     */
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

      /**
       * Plain int with no JSON rename; the key is star under Gson's default naming.
       */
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
       * The two annotations appear in the opposite order here, which makes no difference.
       */
      @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
      @SerializedName("audio_list")
      public List<UserAudioInfo> audioList;

      /**
       * Checks all thirteen fields in declaration order. The nested review, class info and list
       * elements use their own equals.
       */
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

      /**
       * Thirteen terms matching equals. The nested objects and lists delegate, and the two longs
       * are folded.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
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

      /**
       * Shallow copy: reviewInfo, classInfo and both lists are shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 课程点评信息
    @RpcKeep
    public static final class ReviewInfo implements Serializable, Cloneable {
      /**
       * Teacher review: name, audio id, text, an int duration, a long creation time, an int
       * status, extra text and a list of ReviewAudio.
       */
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

      /**
       * Checks the eight fields in declaration order; the list compares ReviewAudio entries
       * pairwise.
       */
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

      /**
       * Example: only duration 10 set gives 10*31^4 = 9,235,210, because four more terms follow
       * it.
       */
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

      /**
       * Shallow copy; the clone shares reviewAudioList.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    @RpcKeep
    public static final class ReviewAudio implements Serializable, Cloneable {
      /**
       * Extra review audio: a vid and a duration. The duration's JSON key is "Duration" with a
       * capital D, and Gson matches keys case-sensitively, so a lowercase duration key in JSON
       * leaves the field at 0.
       */
      private static final long serialVersionUID = 0L;

      /** 补充点评语音vid */
      @RpcFieldTag(Wb = 1)
      public String vid;

      /** 补充音频时长 */
      @SerializedName("Duration")
      @RpcFieldTag(Wb = 2)
      public int duration;

      /**
       * Equal when the vid strings match and the durations are the same.
       */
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

      /**
       * Example: vid null and duration 30 give 30.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
        result = result * 31 + duration;
        return result;
      }

      /**
       * Shallow copy of a String and an int.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

    // 微信用户信息
    @RpcKeep
    public static final class WxUserInfo implements Serializable, Cloneable {
      /**
       * A user name and an avatar URI string.
       */
      private static final long serialVersionUID = 0L;

      /** 微信用户名 */
      @SerializedName("wx_user_name")
      @RpcFieldTag(Wb = 1)
      public String wxUserName;

      /** 微信头像地址 */
      @SerializedName("wx_avatar_uri")
      @RpcFieldTag(Wb = 2)
      public String wxAvatarUri;

      /**
       * Equal when both strings match under the null-safe rule.
       */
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
       * Example: name "a" and avatar null give 97*31 = 3,007.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.wxUserName != null ? this.wxUserName.hashCode() : 0);
        result = result * 31 + (this.wxAvatarUri != null ? this.wxAvatarUri.hashCode() : 0);
        return result;
      }

      /**
       * Shallow copy of two Strings.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }

  /**
   * Module resource of four strings. resourceId is a String here, while
   * StudentClassV2ModuleResource holds it as a long.
   */
  @RpcKeep
  public static final class StudentClassV1ModuleResource implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("resource_key")
    @RpcFieldTag(
        Wb = 1
    )
    public String resourceKey;

    @SerializedName("resource_json_data")
    @RpcFieldTag(
        Wb = 2
    )
    public String resourceJsonData;

    @SerializedName("resource_id")
    @RpcFieldTag(
        Wb = 3
    )
    public String resourceId;

    @SerializedName("resource_package_url")
    @RpcFieldTag(
        Wb = 4
    )
    public String resourcePackageUrl;

    /**
     * Checks the four strings in declaration order.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleResource)) {
        return super.equals(another);
      }
      StudentClassV1ModuleResource another2 = (StudentClassV1ModuleResource) another;
      if (this.resourceKey != null ? !this.resourceKey.equals(another2.resourceKey) : another2.resourceKey != null) {
        return false;
      }
      if (this.resourceJsonData != null ? !this.resourceJsonData.equals(another2.resourceJsonData) : another2.resourceJsonData != null) {
        return false;
      }
      if (this.resourceId != null ? !this.resourceId.equals(another2.resourceId) : another2.resourceId != null) {
        return false;
      }
      if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(another2.resourcePackageUrl) : another2.resourcePackageUrl != null) {
        return false;
      }
      return true;
    }

    /**
     * Example: only resourceKey "a" set gives 97*31^3 = 2,889,727.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (resourceKey != null ? resourceKey.hashCode() : 0);
      result = result * 31 + (resourceJsonData != null ? resourceJsonData.hashCode() : 0);
      result = result * 31 + (resourceId != null ? resourceId.hashCode() : 0);
      result = result * 31 + (resourcePackageUrl != null ? resourcePackageUrl.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy of four Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Module info: unlocked and finished flags, a resource type, a list of
   * StudentClassV1ModuleResource, picture-book style strings, a classFinished flag, a work video
   * id, a share marker and a work object id.
   */
  @RpcKeep
  public static final class StudentClassV1ModuleInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 2
    )
    public boolean finished;

    @SerializedName("course_resource_type")
    @RpcFieldTag(
        Wb = 3
    )
    public int courseResourceType;

    /**
     * Compared element by element through StudentClassV1ModuleResource.equals.
     */
    @SerializedName("resource_list")
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV1ModuleResource> resourceList;

    @RpcFieldTag(
        Wb = 5
    )
    public String cover;

    @SerializedName("small_title_page")
    @RpcFieldTag(
        Wb = 6
    )
    public String smallTitlePage;

    @SerializedName("large_title_page")
    @RpcFieldTag(
        Wb = 7
    )
    public String largeTitlePage;

    @SerializedName("audio_vid")
    @RpcFieldTag(
        Wb = 8
    )
    public String audioVid;

    @SerializedName("class_finished")
    @RpcFieldTag(
        Wb = 9
    )
    public boolean classFinished;

    @SerializedName("work_video_vid")
    @RpcFieldTag(
        Wb = 10
    )
    public String workVideoVid;

    @SerializedName("show_share_tag")
    @RpcFieldTag(
        Wb = 11
    )
    public int showShareTag;

    @SerializedName("work_object_id")
    @RpcFieldTag(
        Wb = 12
    )
    public String workObjectId;

    /**
     * Checks the twelve fields in declaration order; the three booleans use !=.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleInfo)) {
        return super.equals(another);
      }
      StudentClassV1ModuleInfo another2 = (StudentClassV1ModuleInfo) another;
      if (this.unlocked != another2.unlocked) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      if (this.courseResourceType != another2.courseResourceType) {
        return false;
      }
      if (this.resourceList != null ? !this.resourceList.equals(another2.resourceList) : another2.resourceList != null) {
        return false;
      }
      if (this.cover != null ? !this.cover.equals(another2.cover) : another2.cover != null) {
        return false;
      }
      if (this.smallTitlePage != null ? !this.smallTitlePage.equals(another2.smallTitlePage) : another2.smallTitlePage != null) {
        return false;
      }
      if (this.largeTitlePage != null ? !this.largeTitlePage.equals(another2.largeTitlePage) : another2.largeTitlePage != null) {
        return false;
      }
      if (this.audioVid != null ? !this.audioVid.equals(another2.audioVid) : another2.audioVid != null) {
        return false;
      }
      if (this.classFinished != another2.classFinished) {
        return false;
      }
      if (this.workVideoVid != null ? !this.workVideoVid.equals(another2.workVideoVid) : another2.workVideoVid != null) {
        return false;
      }
      if (this.showShareTag != another2.showShareTag) {
        return false;
      }
      if (this.workObjectId != null ? !this.workObjectId.equals(another2.workObjectId) : another2.workObjectId != null) {
        return false;
      }
      return true;
    }

    /**
     * Twelve terms matching equals. Example: only unlocked true gives 31^11, which wraps around
     * the int range.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (unlocked ? 1 : 0);
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + courseResourceType;
      result = result * 31 + (resourceList != null ? resourceList.hashCode() : 0);
      result = result * 31 + (cover != null ? cover.hashCode() : 0);
      result = result * 31 + (smallTitlePage != null ? smallTitlePage.hashCode() : 0);
      result = result * 31 + (largeTitlePage != null ? largeTitlePage.hashCode() : 0);
      result = result * 31 + (audioVid != null ? audioVid.hashCode() : 0);
      result = result * 31 + (classFinished ? 1 : 0);
      result = result * 31 + (workVideoVid != null ? workVideoVid.hashCode() : 0);
      result = result * 31 + showShareTag;
      result = result * 31 + (workObjectId != null ? workObjectId.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy; the clone shares resourceList.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Lesson info with a list of StudentClassV1ModuleSummary. It holds the first twelve fields of
   * StudentClassV2LessonInfo under the same keys, but the two classes never compare equal to each
   * other.
   */
  @RpcKeep
  public static final class StudentClassV1LessonInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("lesson_type")
    @RpcFieldTag(
        Wb = 1
    )
    public int lessonType;

    @SerializedName("class_id")
    @RpcFieldTag(
        Wb = 2
    )
    public String classId;

    @SerializedName("lesson_title")
    @RpcFieldTag(
        Wb = 3
    )
    public String lessonTitle;

    @RpcFieldTag(
        Wb = 4
    )
    public String cover;

    @RpcFieldTag(
        Wb = 5
    )
    public int star;

    @RpcFieldTag(
        Wb = 6
    )
    public boolean finished;

    /**
     * Position-sensitive list; reordering the summaries changes both equality and the hash.
     */
    @SerializedName("module_summary_list")
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV1ModuleSummary> moduleSummaryList;

    @SerializedName("can_pub_works")
    @RpcFieldTag(
        Wb = 8
    )
    public boolean canPubWorks;

    @SerializedName("resource_version")
    @RpcFieldTag(
        Wb = 9
    )
    public long resourceVersion;

    @SerializedName("on_rank_list")
    @RpcFieldTag(
        Wb = 10
    )
    public boolean onRankList;

    @RpcFieldTag(
        Wb = 11
    )
    public int rank;

    @SerializedName("live_game_status")
    @RpcFieldTag(
        Wb = 12
    )
    public int liveGameStatus;

    /**
     * Checks the twelve fields in declaration order and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1LessonInfo)) {
        return super.equals(another);
      }
      StudentClassV1LessonInfo another2 = (StudentClassV1LessonInfo) another;
      if (this.lessonType != another2.lessonType) {
        return false;
      }
      if (this.classId != null ? !this.classId.equals(another2.classId) : another2.classId != null) {
        return false;
      }
      if (this.lessonTitle != null ? !this.lessonTitle.equals(another2.lessonTitle) : another2.lessonTitle != null) {
        return false;
      }
      if (this.cover != null ? !this.cover.equals(another2.cover) : another2.cover != null) {
        return false;
      }
      if (this.star != another2.star) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      if (this.moduleSummaryList != null ? !this.moduleSummaryList.equals(another2.moduleSummaryList) : another2.moduleSummaryList != null) {
        return false;
      }
      if (this.canPubWorks != another2.canPubWorks) {
        return false;
      }
      if (this.resourceVersion != another2.resourceVersion) {
        return false;
      }
      if (this.onRankList != another2.onRankList) {
        return false;
      }
      if (this.rank != another2.rank) {
        return false;
      }
      if (this.liveGameStatus != another2.liveGameStatus) {
        return false;
      }
      return true;
    }

    /**
     * Twelve terms; resourceVersion is folded from long to int.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + lessonType;
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      result = result * 31 + (lessonTitle != null ? lessonTitle.hashCode() : 0);
      result = result * 31 + (cover != null ? cover.hashCode() : 0);
      result = result * 31 + star;
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + (moduleSummaryList != null ? moduleSummaryList.hashCode() : 0);
      result = result * 31 + (canPubWorks ? 1 : 0);
      result = result * 31 + (int) (resourceVersion ^ (resourceVersion >>> 32));
      result = result * 31 + (onRankList ? 1 : 0);
      result = result * 31 + rank;
      result = result * 31 + liveGameStatus;
      return result;
    }

    /**
     * Shallow copy; moduleSummaryList is shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Module summary: sequence number, type, name, flags, a resource type, package URL, key, h5 URL,
   * a content string, a game id and a status.
   */
  @RpcKeep
  public static final class StudentClassV1ModuleSummary implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("module_seq_no")
    @RpcFieldTag(
        Wb = 1
    )
    public int moduleSeqNo;

    @SerializedName("module_type")
    @RpcFieldTag(
        Wb = 2
    )
    public int moduleType;

    @SerializedName("module_name")
    @RpcFieldTag(
        Wb = 3
    )
    public String moduleName;

    @RpcFieldTag(
        Wb = 4
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 5
    )
    public boolean finished;

    @SerializedName("course_resource_type")
    @RpcFieldTag(
        Wb = 6
    )
    public int courseResourceType;

    @SerializedName("resource_package_url")
    @RpcFieldTag(
        Wb = 7
    )
    public String resourcePackageUrl;

    @SerializedName("resource_key")
    @RpcFieldTag(
        Wb = 8
    )
    public String resourceKey;

    @SerializedName("h5_url")
    @RpcFieldTag(
        Wb = 9
    )
    public String h5Url;

    /**
     * Compared as plain text; this class does not interpret content.
     */
    @RpcFieldTag(
        Wb = 10
    )
    public String content;

    @SerializedName("game_id")
    @RpcFieldTag(
        Wb = 11
    )
    public String gameId;

    @RpcFieldTag(
        Wb = 12
    )
    public int status;

    /**
     * Checks the twelve fields in declaration order.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleSummary)) {
        return super.equals(another);
      }
      StudentClassV1ModuleSummary another2 = (StudentClassV1ModuleSummary) another;
      if (this.moduleSeqNo != another2.moduleSeqNo) {
        return false;
      }
      if (this.moduleType != another2.moduleType) {
        return false;
      }
      if (this.moduleName != null ? !this.moduleName.equals(another2.moduleName) : another2.moduleName != null) {
        return false;
      }
      if (this.unlocked != another2.unlocked) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      if (this.courseResourceType != another2.courseResourceType) {
        return false;
      }
      if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(another2.resourcePackageUrl) : another2.resourcePackageUrl != null) {
        return false;
      }
      if (this.resourceKey != null ? !this.resourceKey.equals(another2.resourceKey) : another2.resourceKey != null) {
        return false;
      }
      if (this.h5Url != null ? !this.h5Url.equals(another2.h5Url) : another2.h5Url != null) {
        return false;
      }
      if (this.content != null ? !this.content.equals(another2.content) : another2.content != null) {
        return false;
      }
      if (this.gameId != null ? !this.gameId.equals(another2.gameId) : another2.gameId != null) {
        return false;
      }
      if (this.status != another2.status) {
        return false;
      }
      return true;
    }

    /**
     * Twelve terms matching equals; all string terms follow the null-to-0 rule.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + moduleSeqNo;
      result = result * 31 + moduleType;
      result = result * 31 + (moduleName != null ? moduleName.hashCode() : 0);
      result = result * 31 + (unlocked ? 1 : 0);
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + courseResourceType;
      result = result * 31 + (resourcePackageUrl != null ? resourcePackageUrl.hashCode() : 0);
      result = result * 31 + (resourceKey != null ? resourceKey.hashCode() : 0);
      result = result * 31 + (h5Url != null ? h5Url.hashCode() : 0);
      result = result * 31 + (content != null ? content.hashCode() : 0);
      result = result * 31 + (gameId != null ? gameId.hashCode() : 0);
      result = result * 31 + status;
      return result;
    }

    /**
     * Shallow copy of Strings and primitives.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Postal address: id, receiver phone and name, province, city and county ids and names, and a
   * detail line, all as strings.
   */
  @RpcKeep
  public static final class StudentUserV1Address implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("address_id")
    @RpcFieldTag(
        Wb = 1
    )
    public String addressId;

    /**
     * Held as plain strings; the class does no format checking, so "010-1" and "0101" are
     * different values.
     */
    @SerializedName("receiver_phone")
    @RpcFieldTag(
        Wb = 2
    )
    public String receiverPhone;

    @SerializedName("receiver_name")
    @RpcFieldTag(
        Wb = 3
    )
    public String receiverName;

    @SerializedName("province_id")
    @RpcFieldTag(
        Wb = 4
    )
    public String provinceId;

    @SerializedName("province_name")
    @RpcFieldTag(
        Wb = 5
    )
    public String provinceName;

    @SerializedName("city_id")
    @RpcFieldTag(
        Wb = 6
    )
    public String cityId;

    @SerializedName("city_name")
    @RpcFieldTag(
        Wb = 7
    )
    public String cityName;

    @SerializedName("county_id")
    @RpcFieldTag(
        Wb = 8
    )
    public String countyId;

    @SerializedName("county_name")
    @RpcFieldTag(
        Wb = 9
    )
    public String countyName;

    @SerializedName("address_detail")
    @RpcFieldTag(
        Wb = 10
    )
    public String addressDetail;

    /**
     * Checks the ten strings in declaration order under the null-safe rule.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentUserV1Address)) {
        return super.equals(another);
      }
      StudentUserV1Address another2 = (StudentUserV1Address) another;
      if (this.addressId != null ? !this.addressId.equals(another2.addressId) : another2.addressId != null) {
        return false;
      }
      if (this.receiverPhone != null ? !this.receiverPhone.equals(another2.receiverPhone) : another2.receiverPhone != null) {
        return false;
      }
      if (this.receiverName != null ? !this.receiverName.equals(another2.receiverName) : another2.receiverName != null) {
        return false;
      }
      if (this.provinceId != null ? !this.provinceId.equals(another2.provinceId) : another2.provinceId != null) {
        return false;
      }
      if (this.provinceName != null ? !this.provinceName.equals(another2.provinceName) : another2.provinceName != null) {
        return false;
      }
      if (this.cityId != null ? !this.cityId.equals(another2.cityId) : another2.cityId != null) {
        return false;
      }
      if (this.cityName != null ? !this.cityName.equals(another2.cityName) : another2.cityName != null) {
        return false;
      }
      if (this.countyId != null ? !this.countyId.equals(another2.countyId) : another2.countyId != null) {
        return false;
      }
      if (this.countyName != null ? !this.countyName.equals(another2.countyName) : another2.countyName != null) {
        return false;
      }
      if (this.addressDetail != null ? !this.addressDetail.equals(another2.addressDetail) : another2.addressDetail != null) {
        return false;
      }
      return true;
    }

    /**
     * Ten string terms. An address with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (addressId != null ? addressId.hashCode() : 0);
      result = result * 31 + (receiverPhone != null ? receiverPhone.hashCode() : 0);
      result = result * 31 + (receiverName != null ? receiverName.hashCode() : 0);
      result = result * 31 + (provinceId != null ? provinceId.hashCode() : 0);
      result = result * 31 + (provinceName != null ? provinceName.hashCode() : 0);
      result = result * 31 + (cityId != null ? cityId.hashCode() : 0);
      result = result * 31 + (cityName != null ? cityName.hashCode() : 0);
      result = result * 31 + (countyId != null ? countyId.hashCode() : 0);
      result = result * 31 + (countyName != null ? countyName.hashCode() : 0);
      result = result * 31 + (addressDetail != null ? addressDetail.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy of ten Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Evaluation entry: avatar, parent name, child age as a string, stars and evaluation text.
   */
  @RpcKeep
  public static final class StudentMiscV1EvalInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String avatar;

    @SerializedName("parent_name")
    @RpcFieldTag(
        Wb = 2
    )
    public String parentName;

    /**
     * A String, so ages compare as text: "5" and "05" are different values.
     */
    @SerializedName("child_age")
    @RpcFieldTag(
        Wb = 3
    )
    public String childAge;

    @RpcFieldTag(
        Wb = 4
    )
    public int star;

    @SerializedName("evaluation_content")
    @RpcFieldTag(
        Wb = 5
    )
    public String evaluationContent;

    /**
     * Checks the five fields in declaration order.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentMiscV1EvalInfo)) {
        return super.equals(another);
      }
      StudentMiscV1EvalInfo another2 = (StudentMiscV1EvalInfo) another;
      if (this.avatar != null ? !this.avatar.equals(another2.avatar) : another2.avatar != null) {
        return false;
      }
      if (this.parentName != null ? !this.parentName.equals(another2.parentName) : another2.parentName != null) {
        return false;
      }
      if (this.childAge != null ? !this.childAge.equals(another2.childAge) : another2.childAge != null) {
        return false;
      }
      if (this.star != another2.star) {
        return false;
      }
      if (this.evaluationContent != null ? !this.evaluationContent.equals(another2.evaluationContent) : another2.evaluationContent != null) {
        return false;
      }
      return true;
    }

    /**
     * Example: only star 5 set gives 5*31 = 155, because evaluationContent follows it.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 31 + (parentName != null ? parentName.hashCode() : 0);
      result = result * 31 + (childAge != null ? childAge.hashCode() : 0);
      result = result * 31 + star;
      result = result * 31 + (evaluationContent != null ? evaluationContent.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy of Strings and an int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

    /**
     * Coupon: id, int amount, name, status code, long valid-begin and valid-end times, and a fail
     * reason. Nothing here checks that the begin time comes before the end time.
     */
    @RpcKeep
    public static final class StudentOperatingV1Coupon implements Serializable, Cloneable {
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

        /**
         * Checks the seven fields in declaration order, with null-first string tests.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentOperatingV1Coupon)) {
                return super.equals(other);
            }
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

        /**
         * Seven terms matching equals. With only amount 500 set, five more multiplications take it
         * past the int range and it wraps around.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // 31 * 0 is 0, so this line just seeds n with couponId's hash.
            int n = 31 * result + (this.couponId != null ? this.couponId.hashCode() : 0);
            n = 31 * n + this.amount;
            n = 31 * n + (this.name != null ? this.name.hashCode() : 0);
            n = 31 * n + this.couponStatus;
            // >>> binds tighter than ^, so this is the same fold as with explicit parentheses.
            n = 31 * n + (int) (this.validBeginTime ^ this.validBeginTime >>> 32);
            n = 31 * n + (int) (this.validEndTime ^ this.validEndTime >>> 32);
            n = 31 * n + (this.failReason != null ? this.failReason.hashCode() : 0);
            return n;
        }

        /**
         * Shallow copy; all fields are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Coupon batch: batch id, int amount, name, validity window as longs and the available number.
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

        /**
         * Checks the six fields in declaration order.
         */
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

        /**
         * Example: only availableNumber 3 set gives 3, since it is the last term.
         */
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

        /**
         * Shallow copy; all fields are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Level and unit labels with their numbers and an int learning status.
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

        /**
         * Checks levelText, levelNo, unitText, unitNo and unitLearningStatus in that order.
         */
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

        /**
         * Example: levelNo 1 and unitNo 2, with the rest unset, give ((1*31+0)*31+2)*31+0 =
         * 29,853.
         */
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

        /**
         * Shallow copy of Strings and ints.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Unit learning summary: an embedded StudentClassLearningV1LevelUnit, lesson and content
     * counts, best lesson and best live game details, and a rank flag.
     */
    @RpcKeep
    public static final class StudentClassLearningV1UnitInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Nested level/unit record, compared and hashed through that class.
         */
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

        /**
         * Checks the eleven fields in declaration order; unitInfo uses its own equals.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1UnitInfo)) {
                return super.equals(other);
            }
            StudentClassLearningV1UnitInfo that = (StudentClassLearningV1UnitInfo) other;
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

        /**
         * Eleven terms matching equals; unitInfo contributes its own hash, or 0 when null.
         */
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
            n = 31 * n + (this.onRankList ? 1 : 0);
            n = 31 * n + this.bestLiveGameRank;
            return n;
        }

        /**
         * Shallow copy; the clone shares the unitInfo object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Earlier schedule shape. Its nineteen fields are a subset of StudentClassScheduleV2Info's,
     * but the two types never compare equal to each other.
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
         * List of StudentClassScheduleV1Round, the same element type the V2 schedule uses.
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
        /**
         * Nested config, compared and hashed through StudentClassScheduleV1Config.
         */
        @RpcFieldTag(Wb = 18)
        public StudentClassScheduleV1Config config;
        @SerializedName("classing_user_avatars")
        @RpcFieldTag(Wb = 19, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> classingUserAvatars;

        /**
         * Checks the nineteen fields in declaration order; the lists and config use their own
         * equals.
         */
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
            if (this.classingUserAvatars == null ? that.classingUserAvatars != null
                    : !this.classingUserAvatars.equals(that.classingUserAvatars)) {
                return false;
            }
            return true;
        }

        /**
         * Nineteen terms; the two longs are folded and the nested parts delegate.
         */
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

        /**
         * Shallow copy: both lists and the config are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One round: round id, begin time, an applied flag named applyed, and a status.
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

        /**
         * Equal when all four fields match.
         */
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

        /**
         * Example: roundId null, beginTime 0, applyed true and status 2 give (0*31+1)*31+2 = 33.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.roundId != null ? this.roundId.hashCode() : 0);
            n = 31 * n + (int) (this.beginTime ^ this.beginTime >>> 32);
            n = 31 * n + (this.applyed ? 1 : 0);
            n = 31 * n + this.status;
            return n;
        }

        /**
         * Shallow copy; all fields are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Four display strings for a schedule: activity title and icon, plus unopened-state reminder
     * text and video id.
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

        /**
         * Checks the four strings in declaration order under the null-safe rule.
         */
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

        /**
         * Four string terms. A config with every field null hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int n = 31 * result + (this.activityTitle != null ? this.activityTitle.hashCode() : 0);
            n = 31 * n + (this.activityIcon != null ? this.activityIcon.hashCode() : 0);
            n = 31 * n + (this.unopenRemindText != null ? this.unopenRemindText.hashCode() : 0);
            n = 31 * n + (this.unopenRemindVid != null ? this.unopenRemindVid.hashCode() : 0);
            return n;
        }

        /**
         * Shallow copy of four Strings.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Int-backed enum with three known codes, 0 to 2, and an UNRECOGNIZED placeholder carrying -1.
     */
    @RpcKeep
    public enum SourceType {
        @SerializedName("0")
        source_type_undefined(0),
        @SerializedName("1")
        source_type_promoter(1),
        @SerializedName("2")
        source_type_npy_gift(2),
        UNRECOGNIZED(-1);

        /**
         * Code passed in through the constructor; read it through getValue.
         */
        private final int value;
        /**
         * Repeats the codes as compile-time int constants, usable where a constant expression is
         * needed, such as switch labels. They must stay equal to the constructor arguments.
         */
        public static final int source_type_undefined_VALUE = 0;
        public static final int source_type_promoter_VALUE = 1;
        public static final int source_type_npy_gift_VALUE = 2;

        /**
         * Returns 0, 1 or 2 for the known constants and throws IllegalArgumentException for
         * UNRECOGNIZED instead of returning -1.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0, 1 and 2 to their constants. Any other int, -1 included, yields null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static SourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return source_type_undefined;
                case 1:
                    return source_type_promoter;
                case 2:
                    return source_type_npy_gift;

                // Unknown codes end here and return null.
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private; this one only stores the code.
         */
        private SourceType(int value) {
            this.value = value;
        }
    }
}
