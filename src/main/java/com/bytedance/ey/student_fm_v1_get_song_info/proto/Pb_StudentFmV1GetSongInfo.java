/*
 * Holds the payloads for looking up one song. The request carries a single long id. The response
 * carries an error number, error tips, ts and a data wrapper, and the wrapper holds one song of
 * the shared song type. Results are read by walking from the response to data and then to song,
 * and either link may be null. In each class, equals and hashCode cover the same fields in the
 * same order, and null references count as equal to null and hash to 0.
 */
package com.bytedance.ey.student_fm_v1_get_song_info.proto;

import com.bytedance.ey.student_fm_v1_fm_common.proto.Pb_StudentFmV1FmCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentFmV1GetSongInfo {
    @RpcKeep
    public static final class StudentFmV1GetSongInfoRequest
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Without SerializedName, Gson uses the key id for this field by default.
         */
        @RpcFieldTag(Wb = 1)
        public long id;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV1GetSongInfoRequest)) {
                return super.equals(o);
            }
            StudentFmV1GetSongInfoRequest other = (StudentFmV1GetSongInfoRequest) o;
            // Two requests are equal exactly when their ids match, so the id alone decides
            // equality and hashing.
            if (this.id != other.id) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Because the class implements Cloneable, Object.clone returns a field-by-field copy
            // here instead of throwing the declared exception.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            // The XOR folds the long to an int: id 7 hashes to 7, and id -1 gives
            // 0xFFFFFFFF00000000 after the XOR, which casts to 0.
            hashCode = hashCode * PRIME + (int) (this.id ^ (this.id >>> 32));
            return hashCode;
        }

    }

    @RpcKeep
    public static final class StudentFmV1GetSongInfoResponse
            implements Serializable, Cloneable {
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
         * data may be null, for example when nothing was filled in; equals treats two null data
         * fields as equal, and hashCode counts a null as 0.
         */
        @RpcFieldTag(Wb = 4)
        public StudentFmV1GetSongInfoResponseData data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV1GetSongInfoResponse)) {
                return super.equals(o);
            }
            StudentFmV1GetSongInfoResponse other = (StudentFmV1GetSongInfoResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips == null) {
                if (other.errTips != null) {
                    return false;
                }
            } else if (!this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // A non-null data is compared through the wrapper's equals, which compares the song
            // inside it.
            if (this.data == null) {
                if (other.data != null) {
                    return false;
                }
            } else if (!this.data.equals(other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            // Fields are folded in the same order that equals checks them, starting from 0 and
            // multiplying by 31 before each addition.
            hashCode = hashCode * PRIME + this.errNo;
            hashCode = hashCode * PRIME + (this.errTips == null ? 0 : this.errTips.hashCode());
            hashCode = hashCode * PRIME + (int) (this.ts ^ (this.ts >>> 32));
            hashCode = hashCode * PRIME + (this.data == null ? 0 : this.data.hashCode());
            return hashCode;
        }

    }

    @RpcKeep
    public static final class StudentFmV1GetSongInfoResponseData
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * The song is compared and hashed through StudentFmV1Song's own equals and hashCode, so
         * both must agree for this wrapper to behave in sets and maps.
         */
        @RpcFieldTag(Wb = 1)
        public Pb_StudentFmV1FmCommon.StudentFmV1Song song;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV1GetSongInfoResponseData)) {
                return super.equals(o);
            }
            StudentFmV1GetSongInfoResponseData other = (StudentFmV1GetSongInfoResponseData) o;
            if (this.song == null) {
                if (other.song != null) {
                    return false;
                }
            } else if (!this.song.equals(other.song)) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            // With one field, the result is the song's hash itself, because 0 times 31 adds
            // nothing; a null song gives 0.
            hashCode = hashCode * PRIME + (this.song == null ? 0 : this.song.hashCode());
            return hashCode;
        }

    }

}
