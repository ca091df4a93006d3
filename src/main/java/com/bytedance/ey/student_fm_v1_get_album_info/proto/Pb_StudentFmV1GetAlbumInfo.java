/*
 * Value types for looking up a single album by a long id. The request carries only that id. The
 * response wraps an error number, error tips, a timestamp and a data object, and that data holds a
 * StudentFmV1Album plus preId and nextId longs. Every type has public unchecked fields, null-aware
 * equals over all of its fields, a hashCode built in the same order, and a shallow clone.
 */
package com.bytedance.ey.student_fm_v1_get_album_info.proto;

import com.bytedance.ey.student_fm_v1_fm_common.proto.Pb_StudentFmV1FmCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentFmV1GetAlbumInfo {
    @RpcKeep
    public static final class StudentFmV1GetAlbumInfoRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Its JSON key is id, as there is no SerializedName on it.
         */
        @RpcFieldTag(Wb = 1)
        public long id;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A null argument also lands here, and Object.equals then returns false because the
            // identity check has already failed.
            if (!(obj instanceof StudentFmV1GetAlbumInfoRequest)) {
                return super.equals(obj);
            }
            // The cast is safe only because the instanceof check above has already passed.
            return this.id == ((StudentFmV1GetAlbumInfoRequest) obj).id;
        }

        public int hashCode() {
            long id = this.id;
            // Same as Long.hashCode: for id -1, the value shifted right by 32 is 0xFFFFFFFF, and
            // the XOR leaves 0xFFFFFFFF00000000, which casts to 0; for id 5 the hash is 5.
            return 0 + ((int) (id ^ (id >>> 32)));
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentFmV1GetAlbumInfoResponse implements Serializable, Cloneable {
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
         * May be null; equals treats two null data fields as equal, and hashCode adds 0 for it.
         */
        @RpcFieldTag(Wb = 4)
        public StudentFmV1GetAlbumInfoResponseData data;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1GetAlbumInfoResponse)) {
                return super.equals(obj);
            }
            StudentFmV1GetAlbumInfoResponse other = (StudentFmV1GetAlbumInfoResponse) obj;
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
            StudentFmV1GetAlbumInfoResponseData data = this.data;
            if (data == null ? other.data != null : !data.equals(other.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int errNo = this.errNo;
            String errTips = this.errTips;
            int result = ((errNo + 0) * 31) + (errTips != null ? errTips.hashCode() : 0);
            long ts = this.ts;
            int result2 = (result * 31) + ((int) (ts ^ (ts >>> 32)));
            StudentFmV1GetAlbumInfoResponseData data = this.data;
            return (result2 * 31) + (data != null ? data.hashCode() : 0);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentFmV1GetAlbumInfoResponseData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public Pb_StudentFmV1FmCommon.StudentFmV1Album album;

        /**
         * The lines below fold preId and then nextId into the hash one after the other, so
         * swapping the two values usually changes the hash.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("pre_id")
        public long preId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("next_id")
        public long nextId;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1GetAlbumInfoResponseData)) {
                return super.equals(obj);
            }
            StudentFmV1GetAlbumInfoResponseData other = (StudentFmV1GetAlbumInfoResponseData) obj;
            Pb_StudentFmV1FmCommon.StudentFmV1Album album = this.album;
            if (album == null ? other.album != null : !album.equals(other.album)) {
                return false;
            }
            if (this.preId != other.preId) {
                return false;
            }
            return this.nextId == other.nextId;
        }

        public int hashCode() {
            Pb_StudentFmV1FmCommon.StudentFmV1Album album = this.album;
            // Multiplying by 31 before adding preId spreads the album hash; with album null, preId
            // 1 and nextId 2 the result is (0 + 1) * 31 + 2 = 33.
            int result = (0 + (album != null ? album.hashCode() : 0)) * 31;
            long preId = this.preId;
            int result2 = result + ((int) (preId ^ (preId >>> 32)));
            long nextId = this.nextId;
            return (result2 * 31) + ((int) (nextId ^ (nextId >>> 32)));
        }

        /**
         * Object.clone copies the fields only, so the clone and the original share one
         * StudentFmV1Album.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
