/*
 * Describes a new-song list call: the request sends a level, and the response returns an error
 * code, error text, a timestamp and a data block holding a list of user song entries. Callers fill
 * the public fields directly, and @RpcFieldTag numbers and Gson @SerializedName keys map them to
 * the wire and JSON forms. In each class, equals and hashCode cover every field, with null
 * matching only null, and clone gives shallow copies that share nested objects.
 */
package com.bytedance.ef.ef_api_song_v1_get_new_song_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetNewSongList {

    @RpcKeep
    public static final class SongV1NewSongListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * The JSON key comes from the annotation, so renaming the Java field leaves JSON parsing
         * unchanged, while editing the string changes which key is read.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("fresh_song_list")
        public List<Pb_EfApiCommon.UserSongInfo> freshSongList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // For null or other types this falls to identity comparison, already failed above, so
            // the result is false.
            if (!(obj instanceof SongV1NewSongListData)) {
                return super.equals(obj);
            }
            SongV1NewSongListData castTarget = (SongV1NewSongListData) obj;
            if (this.freshSongList != null ? !this.freshSongList.equals(castTarget.freshSongList) : castTarget.freshSongList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.freshSongList != null ? this.freshSongList.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetNewSongListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public int level;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetNewSongListRequest)) {
                return super.equals(obj);
            }
            SongV1GetNewSongListRequest castTarget = (SongV1GetNewSongListRequest) obj;
            if (this.level != castTarget.level) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With one field, the hash is 31*0 + level, which is level itself: level 4 hashes to
            // 4.
            result = 31 * result + this.level;

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetNewSongListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        @RpcFieldTag(Wb = 4)
        public SongV1NewSongListData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetNewSongListResponse)) {
                return super.equals(obj);
            }
            SongV1GetNewSongListResponse castTarget = (SongV1GetNewSongListResponse) obj;
            if (this.errNo != castTarget.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(castTarget.errTips) : castTarget.errTips != null) {
                return false;
            }
            if (this.ts != castTarget.ts) {
                return false;
            }
            // A null data block matches only another null one; otherwise the two lists of song
            // entries are compared in order.
            if (this.data != null ? !this.data.equals(castTarget.data) : castTarget.data != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.errNo;
            result = 31 * result + (this.errTips != null ? this.errTips.hashCode() : 0);
            // Folds the 64-bit ts to 32 bits by XOR of its high and low halves, as Long.hashCode
            // does.
            result = 31 * result + (int) (this.ts ^ (this.ts >>> 32));
            result = 31 * result + (this.data != null ? this.data.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow: it shares the data object, so changing clone.data.freshSongList
            // also changes the original's list.
            return super.clone();
        }
    }
}
