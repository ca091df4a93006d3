/*
 * Defines a list query as three value types: a request with pageSize, isPrev, firstLabel,
 * lastLabel and danceId; a data object with hasMore, the two labels, pageSize and a list of
 * UserDanceInfo; and a response wrapping that data with errNo, errTips and ts. Gson maps fields by
 * their SerializedName keys, or by field name where none is given. Response equality and hashing
 * descend into the data object and then into each list element, so they depend on UserDanceInfo's
 * equals and hashCode.
 */
package com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiDanceV1GetDanceList {

    @RpcKeep
    public static final class DanceV1GetDanceListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("has_more")
        public boolean hasMore;

        @RpcFieldTag(Wb = 2)
        @SerializedName("first_label")
        public String firstLabel;

        @RpcFieldTag(Wb = 3)
        @SerializedName("last_label")
        public String lastLabel;

        @RpcFieldTag(Wb = 4)
        @SerializedName("page_size")
        public int pageSize;

        /**
         * No SerializedName, so Gson keys the list by its field name; the list is held by
         * reference, not copied.
         */
        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_EfApiCommon.UserDanceInfo> list;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceListData)) {
                // Null or a foreign type ends at identity-based Object.equals and returns false.
                return super.equals(o);
            }
            DanceV1GetDanceListData data = (DanceV1GetDanceListData) o;
            if (this.hasMore != data.hasMore) {
                return false;
            }
            if (this.firstLabel != null ? !this.firstLabel.equals(data.firstLabel) : data.firstLabel != null) {
                return false;
            }
            if (this.lastLabel != null ? !this.lastLabel.equals(data.lastLabel) : data.lastLabel != null) {
                return false;
            }
            if (this.pageSize != data.pageSize) {
                return false;
            }
            // List.equals compares element by element in order, so the same dances in another
            // order are unequal, and a null list differs from an empty one.
            if (this.list != null ? !this.list.equals(data.list) : data.list != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The boolean enters the fold as 1 or 0.
            int hasMoreHash = this.hasMore ? 1 : 0;
            int result = (hasMoreHash + 0) * 31;
            int firstLabelHash = this.firstLabel != null ? this.firstLabel.hashCode() : 0;
            result = (result + firstLabelHash) * 31;
            int lastLabelHash = this.lastLabel != null ? this.lastLabel.hashCode() : 0;
            // For hasMore true, null labels, pageSize 10 and null list: (1*31)*31 = 961, then
            // (961*31+10)*31 = 923831, and adding 0 keeps 923831.
            result = (((result + lastLabelHash) * 31) + this.pageSize) * 31;
            int listHash = this.list != null ? this.list.hashCode() : 0;
            // List.hashCode is order-sensitive, matching the ordered comparison in equals.
            return result + listHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("page_size")
        public int pageSize;

        @RpcFieldTag(Wb = 2)
        @SerializedName("is_prev")
        public boolean isPrev;

        @RpcFieldTag(Wb = 3)
        @SerializedName("first_label")
        public String firstLabel;

        @RpcFieldTag(Wb = 4)
        @SerializedName("last_label")
        public String lastLabel;

        @RpcFieldTag(Wb = 5)
        @SerializedName("dance_id")
        public String danceId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceListRequest)) {
                return super.equals(o);
            }
            DanceV1GetDanceListRequest request = (DanceV1GetDanceListRequest) o;
            if (this.pageSize != request.pageSize) {
                return false;
            }
            // Primitive fields are compared before the three strings, so cheap mismatches return
            // early.
            if (this.isPrev != request.isPrev) {
                return false;
            }
            if (this.firstLabel != null ? !this.firstLabel.equals(request.firstLabel) : request.firstLabel != null) {
                return false;
            }
            if (this.lastLabel != null ? !this.lastLabel.equals(request.lastLabel) : request.lastLabel != null) {
                return false;
            }
            if (this.danceId != null ? !this.danceId.equals(request.danceId) : request.danceId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int isPrevHash = this.isPrev ? 1 : 0;
            // The steps fold pageSize, isPrev, firstLabel, lastLabel and danceId in that order
            // with multiplier 31: pageSize 20 and isPrev true give 1+20*31 = 621.
            int result = isPrevHash + ((this.pageSize + 0) * 31);
            int firstLabelHash = this.firstLabel != null ? this.firstLabel.hashCode() : 0;
            // Continuing the example with all strings null: (621*31+0)*31 = 596781.
            result = (result * 31 + firstLabelHash) * 31;
            int lastLabelHash = this.lastLabel != null ? this.lastLabel.hashCode() : 0;
            result = (result + lastLabelHash) * 31;
            int danceIdHash = this.danceId != null ? this.danceId.hashCode() : 0;
            // Then (596781+0)*31 = 18500211, and a null danceId adds 0, so the hash is 18500211.
            return result + danceIdHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Keyed by its field name in Gson, as it has no SerializedName.
         */
        @RpcFieldTag(Wb = 4)
        public DanceV1GetDanceListData data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceListResponse)) {
                return super.equals(o);
            }
            DanceV1GetDanceListResponse response = (DanceV1GetDanceListResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(response.errTips) : response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            // Recurses into DanceV1GetDanceListData.equals, which in turn compares the whole dance
            // list.
            if (this.data != null ? !this.data.equals(response.data) : response.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = (this.errNo + 0) * 31;
            int errTipsHash = this.errTips != null ? this.errTips.hashCode() : 0;
            result = (((result + errTipsHash) * 31) + ((int) (this.ts ^ (this.ts >>> 32)))) * 31;
            int dataHash = this.data != null ? this.data.hashCode() : 0;
            // errNo, errTips, ts and data are folded in the same order that equals checks them.
            return result + dataHash;
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow clone: the copy shares the data object and through it the same list, so
            // adding to the list via the clone changes the original too.
            return super.clone();
        }
    }

}
