/*
 * Defines the request and reply objects for fetching a schedule list, as plain data holders whose
 * public fields are read and written directly by Gson and by the RPC layer through their
 * annotations. A caller fills a ScheduleV1GetScheduleListRequest with week, unit, course and group
 * values. The reply arrives as a ScheduleV1GetScheduleListResponse whose data holds a
 * ScheduleV1GetScheduleListData with the card list. Each class compares and hashes every one of
 * its own fields, so instances with equal values work alike as map keys, and clone gives a shallow
 * copy that shares strings, lists and nested objects with its source.
 */
package com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiScheduleV1GetScheduleList {
    /**
     * Fields the caller leaves unset keep Java defaults, 0 for the numbers and null for the
     * strings, and are compared and hashed as such.
     */
    @RpcKeep
    public static final class ScheduleV1GetScheduleListRequest implements Serializable, Cloneable {
        /**
         * Pinned to 0 so Java serialization uses this value instead of one computed from the class
         * shape.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 当前周节点
         */
        @RpcFieldTag(Wb = 1)
        public long week;

        /**
         * 当前单元节点
         */
        @RpcFieldTag(Wb = 2)
        public int unit;

        /**
         * 课程ID
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("course_id")
        public String courseId;

        /**
         * 课程类型
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("course_type")
        public int courseType;

        /**
         * 课级
         */
        @RpcFieldTag(Wb = 5)
        public int level;

        /**
         * GroupID
         */
        @RpcFieldTag(Wb = 6)
        @SerializedName("group_id")
        public String groupId;

        /**
         * Checks fields in declaration order and stops at the first mismatch; String fields
         * compare null-safely, so two nulls match but null against an empty string does not.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV1GetScheduleListRequest)) {
                // For null or another type this is Object.equals, an identity check already ruled
                // out above, so it returns false.
                return super.equals(o);
            }
            ScheduleV1GetScheduleListRequest other = (ScheduleV1GetScheduleListRequest) o;
            if (this.week != other.week) {
                return false;
            }
            if (this.unit != other.unit) {
                return false;
            }
            if (this.courseId != null ? !this.courseId.equals(other.courseId) : other.courseId != null) {
                return false;
            }
            if (this.courseType != other.courseType) {
                return false;
            }
            if (this.level != other.level) {
                return false;
            }
            if (this.groupId != null ? !this.groupId.equals(other.groupId) : other.groupId != null) {
                return false;
            }
            return true;
        }

        /**
         * Mixes the same six fields that equals checks, multiplying by 31 at each step, so equal
         * requests always hash alike; a null string adds 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Folds the 64-bit week into an int by xoring its high and low halves: week =
            // 4294967296 (1L << 32) gives 4294967296 ^ 1 = 4294967297, which casts to 1, so high
            // bits still change the hash.
            result = result * 31 + (int) (week ^ (week >>> 32));
            result = result * 31 + unit;
            result = result * 31 + (courseId != null ? courseId.hashCode() : 0);
            result = result * 31 + courseType;
            result = result * 31 + level;
            result = result * 31 + (groupId != null ? groupId.hashCode() : 0);
            return result;
        }

        /**
         * Object.clone copies each field as is, sharing courseId and groupId; because the class
         * implements Cloneable the declared exception is not thrown.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV1GetScheduleListResponse implements Serializable, Cloneable {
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

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * 返回数据
         */
        @RpcFieldTag(Wb = 4)
        public ScheduleV1GetScheduleListData data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV1GetScheduleListResponse)) {
                return super.equals(o);
            }
            ScheduleV1GetScheduleListResponse other = (ScheduleV1GetScheduleListResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // Delegates to ScheduleV1GetScheduleListData.equals, which in turn compares the card
            // lists.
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
            // Same high-and-low fold as week in the request.
            result = result * 31 + (int) (ts ^ (ts >>> 32));
            result = result * 31 + (data != null ? data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV1GetScheduleListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 返回的卡片列表
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_EfApiCommon.ScheduleV1Card> card;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV1GetScheduleListData)) {
                return super.equals(o);
            }
            ScheduleV1GetScheduleListData other = (ScheduleV1GetScheduleListData) o;
            // List.equals compares size and then elements pairwise in order, so the same cards in
            // another order are unequal; each pair goes through ScheduleV1Card.equals.
            if (this.card != null ? !this.card.equals(other.card) : other.card != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (card != null ? card.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
