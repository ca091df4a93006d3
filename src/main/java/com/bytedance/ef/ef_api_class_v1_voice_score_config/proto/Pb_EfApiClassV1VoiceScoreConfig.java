/*
 * Defines an empty request and a response whose data holds three lists, l1Config, l2Config and
 * l3Config, of VoiceScoreConfig entries with four ints each. Data nests from response to
 * VoiceScoreConfigData to lists to entries, and equality and hashing cascade along that path: the
 * response delegates to VoiceScoreConfigData, which uses List.equals and List.hashCode, which call
 * each entry's own methods. Gson maps fields by their SerializedName keys, and ts and data, having
 * none, by field name. clone at every level is a shallow Object.clone.
 */
package com.bytedance.ef.ef_api_class_v1_voice_score_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Final holder with no members of its own besides the nested types.
 */
public final class Pb_EfApiClassV1VoiceScoreConfig {
    @RpcKeep
    public static final class VoiceScoreConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("question_type")
        public int questionType;
        @RpcFieldTag(Wb = 2)
        @SerializedName("low_rate")
        public int lowRate;
        @RpcFieldTag(Wb = 3)
        @SerializedName("high_rate")
        public int highRate;
        @RpcFieldTag(Wb = 4)
        @SerializedName("correct_score")
        public int correctScore;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VoiceScoreConfig)) {
                return super.equals(obj);
            }
            VoiceScoreConfig other = (VoiceScoreConfig) obj;
            if (this.questionType != other.questionType) {
                return false;
            }
            if (this.lowRate != other.lowRate) {
                return false;
            }
            if (this.highRate != other.highRate) {
                return false;
            }
            if (this.correctScore != other.correctScore) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four ints in field order with multiplier 31: questionType=1, lowRate=2,
            // highRate=3, correctScore=4 gives 1*31+2=33, 33*31+3=1026, 1026*31+4=31810; int
            // overflow wraps silently.
            return ((((((0 + this.questionType) * 31) + this.lowRate) * 31) + this.highRate) * 31) + this.correctScore;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class VoiceScoreConfigData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
        @SerializedName("l1_config")
        public List<VoiceScoreConfig> l1Config;
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 2)
        @SerializedName("l2_config")
        public List<VoiceScoreConfig> l2Config;
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 3)
        @SerializedName("l3_config")
        public List<VoiceScoreConfig> l3Config;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VoiceScoreConfigData)) {
                return super.equals(obj);
            }
            VoiceScoreConfigData other = (VoiceScoreConfigData) obj;
            List<VoiceScoreConfig> l1Config = this.l1Config;
            // List.equals is element-wise and order-sensitive, so the same entries in a different
            // order make the objects unequal; a null list matches only another null, never an
            // empty list.
            if (l1Config == null ? other.l1Config != null : !l1Config.equals(other.l1Config)) {
                return false;
            }
            List<VoiceScoreConfig> l2Config = this.l2Config;
            if (l2Config == null ? other.l2Config != null : !l2Config.equals(other.l2Config)) {
                return false;
            }
            List<VoiceScoreConfig> l3Config = this.l3Config;
            if (l3Config == null ? other.l3Config != null : !l3Config.equals(other.l3Config)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<VoiceScoreConfig> l1Config = this.l1Config;
            // A null list adds 0 while an empty list adds 1, since List.hashCode starts from 1,
            // which keeps null and empty apart as equals does.
            int result = 0 + (l1Config != null ? l1Config.hashCode() : 0);
            List<VoiceScoreConfig> l2Config = this.l2Config;
            int result2 = (result * 31) + (l2Config != null ? l2Config.hashCode() : 0);
            List<VoiceScoreConfig> l3Config = this.l3Config;
            int result3 = (result2 * 31) + (l3Config != null ? l3Config.hashCode() : 0);
            return result3;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares the three list objects, so adding to a list through one is
            // seen through the other.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ClassV1VoiceScoreConfigResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        /**
         * May be null; equals and hashCode treat a null data as its own value, hashing it as 0.
         */
        @RpcFieldTag(Wb = 4)
        public VoiceScoreConfigData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1VoiceScoreConfigResponse)) {
                return super.equals(obj);
            }
            ClassV1VoiceScoreConfigResponse other = (ClassV1VoiceScoreConfigResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            String errTips = this.errTips;
            if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            VoiceScoreConfigData data = this.data;
            // Delegates to VoiceScoreConfigData.equals, so with the other fields equal two
            // responses match only when both data are null or their lists hold equal entries in
            // the same order.
            if (data == null ? other.data != null : !data.equals(other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (0 + this.errNo) * 31;
            String errTips = this.errTips;
            int result2 = (result + (errTips != null ? errTips.hashCode() : 0)) * 31;
            long ts = this.ts;
            // The folded ts is added without a trailing *31 here; the multiply happens on the next
            // line before data's hash is added, giving the same 31-step chain as the other fields.
            int result3 = result2 + ((int) (ts ^ (ts >>> 32)));
            VoiceScoreConfigData data = this.data;
            return (result3 * 31) + (data != null ? data.hashCode() : 0);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone refers to the same VoiceScoreConfigData, so changes to its lists show in
            // both objects.
            return super.clone();
        }
    }

    /**
     * Has no fields, so every instance holds the same empty state.
     */
    @RpcKeep
    public static final class ClassV1VoiceScoreConfigRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1VoiceScoreConfigRequest)) {
                return super.equals(obj);
            }
            // With nothing to compare, any two ClassV1VoiceScoreConfigRequest objects are equal,
            // and hashCode returning 0 keeps that consistent.
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
