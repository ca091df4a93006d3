/*
 * Carries the request and reply for creating a song share task. The request names the song by
 * songId. The response returns an error code, error text, ts and a SongV1CreateShareTaskData that
 * holds task base info and card info typed from the common definitions. In each class, equals and
 * hashCode read the same fields in the same order, so equal objects hash alike, and clone returns
 * a shallow copy that shares nested objects.
 */
package com.bytedance.ef.ef_api_song_v1_create_share_task.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiSongV1CreateShareTask {
    /**
     * Holds only songId, which stays 0 when the caller does not set it.
     */
    @RpcKeep
    public static final class SongV1CreateShareTaskRequest implements Serializable, Cloneable {
        /**
         * Pinned to 0 so Java serialization uses this fixed version.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 听歌ID
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("song_id")
        public long songId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SongV1CreateShareTaskRequest)) {
                // For null or another type this is Object.equals, which returns false since
                // identity was checked above.
                return super.equals(o);
            }
            SongV1CreateShareTaskRequest other = (SongV1CreateShareTaskRequest) o;
            if (this.songId != other.songId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folds the long into an int by xoring its halves: songId = -1 gives
            // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, which casts to 0, the
            // same hash as songId = 0 even though equals tells them apart.
            result = result * 31 + (int) (songId ^ (songId >>> 32));
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1CreateShareTaskResponse implements Serializable, Cloneable {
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
        public SongV1CreateShareTaskData data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SongV1CreateShareTaskResponse)) {
                return super.equals(o);
            }
            SongV1CreateShareTaskResponse other = (SongV1CreateShareTaskResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // Delegates to SongV1CreateShareTaskData.equals, which compares base info and then
            // card info.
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
            // Same half-fold as songId, applied to ts.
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
    public static final class SongV1CreateShareTaskData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 任务基础信息
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("task_base_info")
        public Pb_EfApiCommon.SongShareTaskBaseInfo taskBaseInfo;

        /**
         * 卡片内容信息
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("card_info")
        public Pb_EfApiCommon.SongShareTaskCardInfo cardInfo;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SongV1CreateShareTaskData)) {
                return super.equals(o);
            }
            SongV1CreateShareTaskData other = (SongV1CreateShareTaskData) o;
            // Null-safe: both null counts as equal, one null as unequal, otherwise
            // SongShareTaskBaseInfo.equals decides.
            if (this.taskBaseInfo != null ? !this.taskBaseInfo.equals(other.taskBaseInfo) : other.taskBaseInfo != null) {
                return false;
            }
            if (this.cardInfo != null ? !this.cardInfo.equals(other.cardInfo) : other.cardInfo != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Field order matters: hashes 2 and 3 give (0 * 31 + 2) * 31 + 3 = 65, while swapped
            // they give 3 * 31 + 2 = 95.
            result = result * 31 + (taskBaseInfo != null ? taskBaseInfo.hashCode() : 0);
            result = result * 31 + (cardInfo != null ? cardInfo.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
