/*
 * Value types for fetching a list of albums. The request has no fields at all. The response wraps
 * an error number, error tips, a timestamp and a data object, and that data holds a List of
 * StudentFmV1Album. equals and hashCode are null-aware over every field, and clone copies the
 * fields only, leaving lists and nested objects shared.
 */
package com.bytedance.ey.student_fm_v1_get_album_list.proto;

import com.bytedance.ey.student_fm_v1_fm_common.proto.Pb_StudentFmV1FmCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentFmV1GetAlbumList {
    @RpcKeep
    public static final class StudentFmV1GetAlbumListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * A repeated field; with no SerializedName its JSON key is albums.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_StudentFmV1FmCommon.StudentFmV1Album> albums;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1GetAlbumListData)) {
                return super.equals(obj);
            }
            StudentFmV1GetAlbumListData other = (StudentFmV1GetAlbumListData) obj;
            List<Pb_StudentFmV1FmCommon.StudentFmV1Album> albums = this.albums;
            // List.equals compares the albums pairwise in order, so the same albums in a different
            // order are unequal, and a null list never equals an empty one.
            if (albums == null ? other.albums != null : !albums.equals(other.albums)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Pb_StudentFmV1FmCommon.StudentFmV1Album> albums = this.albums;
            // A null list hashes to 0 while an empty List hashes to 1, matching the
            // null-versus-empty split in equals.
            return 0 + (albums != null ? albums.hashCode() : 0);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Has no fields, so every instance carries the same content.
     */
    @RpcKeep
    public static final class StudentFmV1GetAlbumListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1GetAlbumListRequest)) {
                return super.equals(obj);
            }
            // With no fields to compare, any two instances of this type are equal.
            return true;
        }

        public int hashCode() {
            // A constant 0 keeps hashCode consistent with equals, which treats all instances as
            // equal.
            return 0;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentFmV1GetAlbumListResponse implements Serializable, Cloneable {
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
         * A null data field is allowed; it compares equal only to another null and hashes as 0.
         */
        @RpcFieldTag(Wb = 4)
        public StudentFmV1GetAlbumListData data;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1GetAlbumListResponse)) {
                return super.equals(obj);
            }
            StudentFmV1GetAlbumListResponse other = (StudentFmV1GetAlbumListResponse) obj;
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
            StudentFmV1GetAlbumListData data = this.data;
            if (data == null ? other.data != null : !data.equals(other.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int errNo = this.errNo;
            String errTips = this.errTips;
            // errNo is multiplied by 31 before the tips hash is added; errNo 2 with null tips, ts
            // 0 and null data gives 62, then 1922, then 59582.
            int result = ((errNo + 0) * 31) + (errTips != null ? errTips.hashCode() : 0);
            long ts = this.ts;
            int result2 = (result * 31) + ((int) (ts ^ (ts >>> 32)));
            StudentFmV1GetAlbumListData data = this.data;
            return (result2 * 31) + (data != null ? data.hashCode() : 0);
        }

        /**
         * The clone shares data, and through it the same albums list, with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
