package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// Groups nested protocol message types.
public final class Pb_StudentCommon {
    /**
     * A message with two text fields and two long ids. equals compares all four fields, and
     * hashCode mixes the same four in the same order, so equal objects always hash equal. A field
     * added to one of the two must be added to the other.
     */
    @RpcKeep
    public static final class DailyReportActivityBubble implements Serializable, Cloneable {
        /**
         * Fixed at 0 in every class here, so Java serialization does not compute a value from the
         * class shape. Adding or removing a field does not by itself make an older stream fail the
         * version check.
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
        @SerializedName("activity_id")
        @RpcFieldTag(Wb = 3)
        public long activityId;
        @SerializedName("stage_id")
        @RpcFieldTag(Wb = 4)
        public long stageId;

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut. The else branch below relies on this check having already run.
            if (obj == this) {
                return true;
            }
            // The class is final, so instanceof matches only this exact class and equals stays
            // symmetric. A null argument fails instanceof and goes to the else branch.
            if (obj instanceof DailyReportActivityBubble) {
                {
                    DailyReportActivityBubble target = (DailyReportActivityBubble) obj;
                    // Null-safe comparison. Two null hints count as equal, and null never equals a
                    // non-null string, including an empty one.
                    if (this.hint != null ? !this.hint.equals(target.hint) : target.hint != null) {
                        return false;
                    }
                    if (this.jumpUrl != null ? !this.jumpUrl.equals(target.jumpUrl) : target.jumpUrl != null) {
                        return false;
                    }
                    if (this.activityId != target.activityId) {
                        return false;
                    }
                    if (this.stageId != target.stageId) {
                        return false;
                    }
                    return true;
                }
            } else {
                // super is Object.equals, which compares identity. Identity was already ruled out
                // above, so this branch returns false for null and for any other type.
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            // Starts at 0 and multiplies by 31 before adding each field. int overflow wraps
            // silently and never throws.
            int result = 0;
            result = 31 * result + (hint != null ? hint.hashCode() : 0);
            result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            // A long is folded by xoring its high and low 32 bits, the same formula as
            // Long.hashCode. For example, 4294967297 gives 0x100000001 ^ 0x1 = 0x100000000, which
            // casts to 0. -1 also folds to 0, so both collide with an id of 0.
            result = 31 * result + (int) (activityId ^ (activityId >>> 32));
            result = 31 * result + (int) (stageId ^ (stageId >>> 32));
            return result;
        }

        /**
         * Shallow copy via Object.clone: every field is copied by value or reference. The class
         * implements Cloneable, so the declared CloneNotSupportedException is not raised here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Two long user ids and an int source, all primitives. A default instance has every field 0
     * and hashes to 0.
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

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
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

        @Override
        public int hashCode() {
            int result = 0;
            // Worked value: uid 1, inviterUid 0 and source 2 give 1, then 31 * 1 + 0 = 31, then 31
            // * 31 + 2 = 963.
            result = 31 * result + (int) (uid ^ (uid >>> 32));
            result = 31 * result + (int) (inviterUid ^ (inviterUid >>> 32));
            // An int needs no folding and is added as is.
            result = 31 * result + source;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is primitive, so the clone shares no state with the original.
            return super.clone();
        }
    }

    /**
     * Four strings and an int status. With all strings null and status 0, the hash is 0, the same
     * as a fresh instance.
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

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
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

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same fields and field tags as NationalDayPopInfo. Because equals uses instanceof, an
     * instance of one class never equals an instance of the other, even with identical content.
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
                    // List.equals compares element by element, in order. An empty list does not
                    // equal a null list.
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

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
            // The list's hash is derived from its elements. Changing the list after the object is
            // stored in a hash-based collection changes this hash, and the object can then no
            // longer be found there.
            result = 31 * result + (button != null ? button.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone and the original share the same button list, so a change made through
            // either one is visible in both.
            return super.clone();
        }
    }

    /**
     * Mirrors ActivityExpandPopInfo field for field. The two are kept as separate types and never
     * compare equal.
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

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: button is shared between the clone and the original.
            return super.clone();
        }
    }

    /**
     * Three nullable strings. Equality and hash treat null as a distinct value, so an instance
     * with all fields null hashes to 0.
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

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (translation != null ? translation.hashCode() : 0);
            result = 31 * result + (audioUrl != null ? audioUrl.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same shape as Sentence, with pic in the second slot. A Word never equals a Sentence.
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

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            result = 31 * result + (audioUrl != null ? audioUrl.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Mixes strings, a boolean and an int. Both equals and hashCode walk the fields in declaration
     * order.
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
            // A boolean is hashed as 1 or 0, not as Boolean.hashCode's 1231 or 1237. Only
            // consistency with equals matters here.
            result = 31 * result + (unlock ? 1 : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            // userNumber is added directly, and negative values are accepted without any check.
            result = 31 * result + userNumber;
            result = 31 * result + (pic != null ? pic.hashCode() : 0);
            return result;
        }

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
        /**
         * Two display strings. Null is allowed in both and takes part in equality.
         */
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

        @Override
        public int hashCode() {
            int result = 0;
            // Worked value: key "a" (hash 97) and value null give 31 * 97 + 0 = 3007.
            result = 31 * result + (key != null ? key.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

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
        /**
         * Holds a title and a list of MotivationRule. Its equality is deep only as far as
         * MotivationRule.equals goes.
         */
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
                    // The lists are compared element-wise with MotivationRule.equals. Order
                    // matters, and duplicate rules count separately.
                    if (this.motivationRules != null ? !this.motivationRules.equals(target.motivationRules) : target.motivationRules != null) {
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
            result = 31 * result + (title != null ? title.hashCode() : 0);
            // The list hash combines each MotivationRule.hashCode, so it depends on that class's
            // hash as well.
            result = 31 * result + (motivationRules != null ? motivationRules.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the motivationRules list and its MotivationRule elements are shared
            // with the original.
            return super.clone();
        }
    }

    /**
     * Field tag values run 1 to 4 and 6 to 9. No field in this class uses 5.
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
                    // lessonSeq is compared as a plain int, and 0 is also the value an unset field
                    // holds.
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
            // unlock and finish each add 1 or 0. Swapping their values between two instances
            // therefore gives different hashes because of the positional 31 multiplier.
            result = 31 * result + (finish ? 1 : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * A goods entry with a name, an icon and three int fields. Nothing here checks the sign or
     * range of quantity, price or goodsCat.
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
                    // quantity, price and goodsCat are compared exactly. Two entries that differ
                    // only in price are unequal.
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

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + quantity;
            result = 31 * result + (goodsIcon != null ? goodsIcon.hashCode() : 0);
            // price is added as a raw int. Large values can wrap the running result, which is
            // harmless for hashing.
            result = 31 * result + price;
            result = 31 * result + goodsCat;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is a String or an int, so the clone shares only immutable strings with
            // the original.
            return super.clone();
        }
    }
}
