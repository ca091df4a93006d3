/*
 * Defines the payloads for fetching one share task's info by its task id: a request holding the
 * id, and a response wrapping an error number, error tips, a long ts and a data block. The data
 * block holds base task info, a partner list, an int host/guest value and an order id. The
 * HostOrGuest enum converts between its constants and the ints 0 to 3. Each message class exposes
 * public mutable fields, builds equals and hashCode over the same fields in the same order so that
 * equal objects hash alike, and clones shallowly.
 */
package com.bytedance.ef.ef_api_song_v1_get_share_task_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetShareTaskInfo {
    /**
     * Gson reads and writes each known constant as the quoted digit in its SerializedName, so JSON
     * "2" maps to guest_partaken; UNRECOGNIZED has no such annotation, so Gson falls back to its
     * constant name.
     */
    @RpcKeep
    public enum HostOrGuest {
        @SerializedName("0")
        host_guest_unknown(0),
        @SerializedName("1")
        host(1),
        @SerializedName("2")
        guest_partaken(2),
        @SerializedName("3")
        guest_not_partaken(3),
        /**
         * UNRECOGNIZED stores -1 but never exposes it: getValue throws for it and findByValue
         * never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * These hold the same numbers as the constructor arguments, as compile-time ints usable
         * where an enum constant cannot be, such as a switch over a raw int.
         */
        public static final int guest_not_partaken_VALUE = 3;
        public static final int guest_partaken_VALUE = 2;
        public static final int host_VALUE = 1;
        public static final int host_guest_unknown_VALUE = 0;
        private final int value;

        HostOrGuest(int value) {
            this.value = value;
        }

        /**
         * Returns the number given to the constructor, e.g. 1 for host, and throws
         * IllegalArgumentException only for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverse lookup through a chain of comparisons: 0 to 3 give their constant, and any other
         * int, including -1, gives null rather than UNRECOGNIZED, so callers must check for null.
         */
        public static HostOrGuest findByValue(int value) {
            if (value == 0) {
                return host_guest_unknown;
            }
            if (value == 1) {
                return host;
            }
            if (value == 2) {
                return guest_partaken;
            }
            if (value != 3) {
                return null;
            }
            return guest_not_partaken;
        }
    }

    /**
     * Body of a successful lookup; hostOrGuest is a plain int, so any number round-trips even when
     * HostOrGuest has no constant for it.
     */
    @RpcKeep
    public static final class SongV1ShareTaskInfoData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 3)
        @SerializedName("host_or_guest")
        public int hostOrGuest;
        @RpcFieldTag(Wb = 4)
        @SerializedName("order_id")
        public String orderId;
        /**
         * equals treats a null list and an empty list as different, because a null partnerList
         * matches only another null.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("partner_list")
        public List<Pb_EfApiCommon.SongShareUserPartnerInfo> partnerList;
        @RpcFieldTag(Wb = 1)
        @SerializedName("task_base_info")
        public Pb_EfApiCommon.SongShareTaskBaseInfo taskBaseInfo;

        /**
         * Compares taskBaseInfo, partnerList, hostOrGuest and orderId in that order, returning
         * false at the first mismatch, with null matching only null. For objects of another type
         * it defers to Object.equals, which is false here because identity was already tested.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1ShareTaskInfoData)) {
                return super.equals(other);
            }
            SongV1ShareTaskInfoData otherInstance = (SongV1ShareTaskInfoData) other;
            Pb_EfApiCommon.SongShareTaskBaseInfo songShareTaskBaseInfo = this.taskBaseInfo;
            if (songShareTaskBaseInfo != null ? !songShareTaskBaseInfo.equals(otherInstance.taskBaseInfo) : otherInstance.taskBaseInfo != null) {
                return false;
            }
            List<Pb_EfApiCommon.SongShareUserPartnerInfo> list = this.partnerList;
            if (list != null ? !list.equals(otherInstance.partnerList) : otherInstance.partnerList != null) {
                return false;
            }
            if (this.hostOrGuest != otherInstance.hostOrGuest) {
                return false;
            }
            String str = this.orderId;
            if (str == null) {
                if (otherInstance.orderId != null) {
                    return false;
                }
            } else if (!str.equals(otherInstance.orderId)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the same four fields as equals, multiplying the running total by 31 before each is
         * added and counting null as 0; e.g. all references null and hostOrGuest 2 gives
         * ((0*31+0)*31+2)*31+0 = 62.
         */
        public int hashCode() {
            int hashCode;
            int hashCode2 = 0 * 31;
            Pb_EfApiCommon.SongShareTaskBaseInfo songShareTaskBaseInfo = this.taskBaseInfo;
            int i = 0;
            int hashCode3 = (hashCode2 + (songShareTaskBaseInfo == null ? 0 : songShareTaskBaseInfo.hashCode())) * 31;
            List<Pb_EfApiCommon.SongShareUserPartnerInfo> list = this.partnerList;
            if (list == null) {
                hashCode = 0;
            } else {
                hashCode = list.hashCode();
            }
            int hashCode4 = (((hashCode3 + hashCode) * 31) + this.hostOrGuest) * 31;
            String str = this.orderId;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode4 + i;
        }

        /**
         * Object.clone copies field by field, so the clone shares the same partnerList and
         * taskBaseInfo objects; because the class is Cloneable, the declared exception does not
         * arise here.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetShareTaskInfoRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("task_id")
        public String taskId;

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1GetShareTaskInfoRequest)) {
                return super.equals(other);
            }
            SongV1GetShareTaskInfoRequest otherInstance = (SongV1GetShareTaskInfoRequest) other;
            String str = this.taskId;
            if (str == null) {
                if (otherInstance.taskId != null) {
                    return false;
                }
            } else if (!str.equals(otherInstance.taskId)) {
                return false;
            }
            return true;
        }

        /**
         * The seed 0*31 is 0, so the result is just taskId.hashCode(), or 0 when taskId is null.
         */
        public int hashCode() {
            int hashCode;
            int hashCode2 = 0 * 31;
            String str = this.taskId;
            if (str == null) {
                hashCode = 0;
            } else {
                hashCode = str.hashCode();
            }
            return hashCode2 + hashCode;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response envelope; data and ts carry no SerializedName, so Gson uses the field names
     * themselves as JSON keys.
     */
    @RpcKeep
    public static final class SongV1GetShareTaskInfoResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        public SongV1ShareTaskInfoData data;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Checks the int errNo first, then errTips, ts and data; data is compared through
         * SongV1ShareTaskInfoData.equals, so the whole nested payload must match.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1GetShareTaskInfoResponse)) {
                return super.equals(other);
            }
            SongV1GetShareTaskInfoResponse otherInstance = (SongV1GetShareTaskInfoResponse) other;
            if (this.errNo != otherInstance.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str != null ? !str.equals(otherInstance.errTips) : otherInstance.errTips != null) {
                return false;
            }
            if (this.ts != otherInstance.ts) {
                return false;
            }
            SongV1ShareTaskInfoData songV1ShareTaskInfoData = this.data;
            if (songV1ShareTaskInfoData == null) {
                if (otherInstance.data != null) {
                    return false;
                }
            } else if (!songV1ShareTaskInfoData.equals(otherInstance.data)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes errNo, errTips, ts and data in that order, folding ts to an int by XORing its
         * high and low 32 bits as Long.hashCode does. Example: errNo 1 with every other field null
         * or 0 gives ((1*31+0)*31+0)*31+0 = 29791.
         */
        public int hashCode() {
            int i;
            int hashCode = (0 + this.errNo) * 31;
            String str = this.errTips;
            int i2 = 0;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            int hashCode2 = ((hashCode + i) * 31) + ((int) (this.ts ^ (this.ts >>> 32)));
            SongV1ShareTaskInfoData songV1ShareTaskInfoData = this.data;
            int i3 = hashCode2 * 31;
            if (songV1ShareTaskInfoData != null) {
                i2 = songV1ShareTaskInfoData.hashCode();
            }
            return i3 + i2;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
