/*
 * Defines the payloads for looking up a song's share task by a numeric song id: a request holding
 * a long songId, and a response wrapping an error number, error tips, a long ts and a data block.
 * The data block carries the task id, default task info, base task info and a partner list, typed
 * from the shared common proto. Each class exposes public mutable fields, keeps equals and
 * hashCode over the same fields in the same order so equal objects hash alike, and clones
 * shallowly.
 */
package com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetShareTaskInfoBySong {
    /**
     * Unlike the block returned by task id, this one has no host/guest or order id field but adds
     * the task id and default info; any of its references may be null.
     */
    @RpcKeep
    public static final class SongV1ShareTaskInfoBySongData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("partner_list")
        public List<Pb_EfApiCommon.SongShareUserPartnerInfo> partnerList;
        @RpcFieldTag(Wb = 3)
        @SerializedName("task_base_info")
        public Pb_EfApiCommon.SongShareTaskBaseInfo taskBaseInfo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("task_default_info")
        public Pb_EfApiCommon.SongShareTaskDefaultInfo taskDefaultInfo;
        @RpcFieldTag(Wb = 1)
        @SerializedName("task_id")
        public String taskId;

        /**
         * Compares taskId, taskDefaultInfo, taskBaseInfo and partnerList, stopping at the first
         * mismatch; each pair matches when both are null or the left side's equals accepts the
         * right.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1ShareTaskInfoBySongData)) {
                return super.equals(other);
            }
            SongV1ShareTaskInfoBySongData otherInstance = (SongV1ShareTaskInfoBySongData) other;
            String str = this.taskId;
            if (str != null ? !str.equals(otherInstance.taskId) : otherInstance.taskId != null) {
                return false;
            }
            Pb_EfApiCommon.SongShareTaskDefaultInfo songShareTaskDefaultInfo = this.taskDefaultInfo;
            if (songShareTaskDefaultInfo != null ? !songShareTaskDefaultInfo.equals(otherInstance.taskDefaultInfo) : otherInstance.taskDefaultInfo != null) {
                return false;
            }
            Pb_EfApiCommon.SongShareTaskBaseInfo songShareTaskBaseInfo = this.taskBaseInfo;
            if (songShareTaskBaseInfo != null ? !songShareTaskBaseInfo.equals(otherInstance.taskBaseInfo) : otherInstance.taskBaseInfo != null) {
                return false;
            }
            List<Pb_EfApiCommon.SongShareUserPartnerInfo> list = this.partnerList;
            if (list == null) {
                if (otherInstance.partnerList != null) {
                    return false;
                }
            } else if (!list.equals(otherInstance.partnerList)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the four fields in equals order with multiplier 31 and 0 for null: all null
         * gives 0, and only taskId set gives taskId.hashCode()*31*31*31, wrapping on int overflow.
         */
        public int hashCode() {
            int i;
            int hashCode = 0 * 31;
            String str = this.taskId;
            int i2 = 0;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            int hashCode2 = (hashCode + i) * 31;
            Pb_EfApiCommon.SongShareTaskDefaultInfo songShareTaskDefaultInfo = this.taskDefaultInfo;
            int i3 = 0;
            if (songShareTaskDefaultInfo != null) {
                i3 = songShareTaskDefaultInfo.hashCode();
            }
            int hashCode3 = (hashCode2 + i3) * 31;
            Pb_EfApiCommon.SongShareTaskBaseInfo songShareTaskBaseInfo = this.taskBaseInfo;
            int hashCode4 = hashCode3 + (songShareTaskBaseInfo == null ? 0 : songShareTaskBaseInfo.hashCode());
            List<Pb_EfApiCommon.SongShareUserPartnerInfo> list = this.partnerList;
            int i4 = hashCode4 * 31;
            if (list != null) {
                i2 = list.hashCode();
            }
            return i4 + i2;
        }

        /**
         * Shallow copy: the clone refers to the same partnerList and info objects, so changes made
         * through one are seen by the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetShareTaskInfoBySongRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("song_id")
        public long songId;

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1GetShareTaskInfoBySongRequest)) {
                return super.equals(other);
            }
            // A single long comparison decides equality, so any two requests with the same songId
            // are equal.
            return this.songId == ((SongV1GetShareTaskInfoBySongRequest) other).songId;
        }

        /**
         * Folds the long into an int by XORing its high and low halves, as Long.hashCode does:
         * songId 5 hashes to 5, and songId 1L<<32 hashes to 1.
         */
        public int hashCode() {
            return (0 * 31) + ((int) (this.songId ^ (this.songId >>> 32)));
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same envelope shape as the response looked up by task id, but data holds the by-song block;
     * data and ts have no SerializedName, so Gson keys them by field name.
     */
    @RpcKeep
    public static final class SongV1GetShareTaskInfoBySongResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        public SongV1ShareTaskInfoBySongData data;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Checks run errNo, errTips, ts, then data; a null data matches only a null data, and
         * otherwise the nested block's equals decides.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SongV1GetShareTaskInfoBySongResponse)) {
                return super.equals(other);
            }
            SongV1GetShareTaskInfoBySongResponse otherInstance = (SongV1GetShareTaskInfoBySongResponse) other;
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
            SongV1ShareTaskInfoBySongData songV1ShareTaskInfoBySongData = this.data;
            if (songV1ShareTaskInfoBySongData == null) {
                if (otherInstance.data != null) {
                    return false;
                }
            } else if (!songV1ShareTaskInfoBySongData.equals(otherInstance.data)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes errNo, errTips, ts and data in order; e.g. errNo 0, errTips null, ts 1 and data
         * null gives ((0*31+0)*31+1)*31+0 = 31.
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
            SongV1ShareTaskInfoBySongData songV1ShareTaskInfoBySongData = this.data;
            int i3 = hashCode2 * 31;
            if (songV1ShareTaskInfoBySongData != null) {
                i2 = songV1ShareTaskInfoBySongData.hashCode();
            }
            return i3 + i2;
        }

        /**
         * Copies the fields as they are, so data is shared with the source object rather than
         * duplicated.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
