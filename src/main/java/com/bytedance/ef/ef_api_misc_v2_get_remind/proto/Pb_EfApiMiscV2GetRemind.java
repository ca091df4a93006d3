/*
 * Holds the request and response shapes for fetching reminders. A request carries a list of
 * reminder area ids. The response wraps an error code, error tips, a timestamp and a
 * MiscV2GetRemind payload, whose list holds RemindInfo entries that each pair an area id with a
 * reminder type. Fields are public and read or written directly, and each carries Gson and
 * RpcFieldTag annotations. Every class compares by value field by field, so two responses are
 * equal only when their nested payloads and every RemindInfo in them are equal too.
 */
package com.bytedance.ef.ef_api_misc_v2_get_remind.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiMiscV2GetRemind {
    @RpcKeep
    public static final class MiscV2GetRemindRequest implements Serializable, Cloneable {

        /**
         * Fixed at zero, so Java serialization checks compatibility against this constant rather
         * than a value computed from the class shape.
         */
        private static final long serialVersionUID = 0L;

        // 业务提醒区域id列表
        @SerializedName("remind_area_list")
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
        public List<Integer> remindAreaList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of another type goes to Object.equals, which compares identity; identity
            // was already checked above, so this branch yields false.
            if (!(obj instanceof MiscV2GetRemindRequest)) {
                return super.equals(obj);
            }
            MiscV2GetRemindRequest other = (MiscV2GetRemindRequest) obj;
            // A null list equals only another null list, and an empty list is not equal to null;
            // otherwise List.equals compares the ids in order.
            if (this.remindAreaList != null ? !this.remindAreaList.equals(other.remindAreaList) : other.remindAreaList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null list adds 0 while an empty list adds 1 (List.hashCode of no elements), which
            // keeps hashing in line with equals treating them as different.
            result = result * 31 + (remindAreaList != null ? remindAreaList.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field references, so the clone shares the same list, and edits
            // through one object show in the other.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class MiscV2GetRemind implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        // 提醒列表
        @SerializedName("remind_list")
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
        public List<RemindInfo> remindList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV2GetRemind)) {
                return super.equals(obj);
            }
            MiscV2GetRemind other = (MiscV2GetRemind) obj;
            // List.equals calls RemindInfo.equals on each pair, so payloads match only when every
            // area and type match position by position.
            if (this.remindList != null ? !this.remindList.equals(other.remindList) : other.remindList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (remindList != null ? remindList.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class MiscV2GetRemindResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        // 错误码
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;

        // 本次请求失败提示
        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;

        // 时间戳
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * This field and ts have no SerializedName, so Gson uses the field names data and ts as
         * the JSON keys.
         */
        @RpcFieldTag(Wb = 4)
        public MiscV2GetRemind data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV2GetRemindResponse)) {
                return super.equals(obj);
            }
            MiscV2GetRemindResponse other = (MiscV2GetRemindResponse) obj;
            // Primitive fields are compared with != and start at 0 in a fresh object, so a
            // response with no code set equals one with code 0.
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + errNo;
            result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
            // The long is folded into an int by xor-ing its high and low halves; for ts =
            // 4294967297 (2^32 + 1) the halves are 1 and 1, so this step adds 0.
            result = result * 31 + (int) (ts ^ (ts >>> 32));
            result = result * 31 + (data != null ? data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One reminder entry, made of an area id and a type id, both plain ints.
     */
    @RpcKeep
    public static final class RemindInfo implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        // 业务提醒区域id
        @SerializedName("remind_area")
        @RpcFieldTag(Wb = 1)
        public int remindArea;

        // 具体提醒类型
        @SerializedName("remind_type")
        @RpcFieldTag(Wb = 2)
        public int remindType;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RemindInfo)) {
                return super.equals(obj);
            }
            RemindInfo other = (RemindInfo) obj;
            if (this.remindArea != other.remindArea) {
                return false;
            }
            if (this.remindType != other.remindType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With remindArea 2 and remindType 5, the result is (0*31+2)*31+5 = 67; swapping the
            // values gives 5*31+2 = 157, so field order matters.
            result = result * 31 + remindArea;
            result = result * 31 + remindType;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
