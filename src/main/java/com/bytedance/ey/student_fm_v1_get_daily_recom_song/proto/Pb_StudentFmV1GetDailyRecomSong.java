/*
 * Holds the request and response payloads for fetching a daily song recommendation. The request
 * has no fields. The response carries an error number, error tips, a ts value and a data block,
 * and that block holds recomTime and a list of songs of the shared song type. Callers read and
 * write the public fields directly. In each class, equals and hashCode use the same fields in the
 * same order, so equal instances always hash alike. clone uses Object.clone, which copies field
 * references, so a cloned response shares its data object and song list with the original.
 */
package com.bytedance.ey.student_fm_v1_get_daily_recom_song.proto;

import com.bytedance.ey.student_fm_v1_fm_common.proto.Pb_StudentFmV1FmCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentFmV1GetDailyRecomSong {
    /**
     * With no fields, any two requests compare equal and hash to 0, so every instance stands for
     * the same parameterless call.
     */
    @RpcKeep
    public static final class StudentFmV1GetDailyRecomSongRequest
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Objects of other types fall through to Object.equals, which is identity; because o
            // is not this, the result is false.
            if (!(o instanceof StudentFmV1GetDailyRecomSongRequest)) {
                return super.equals(o);
            }
            StudentFmV1GetDailyRecomSongRequest other = (StudentFmV1GetDailyRecomSongRequest) o;
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            return hashCode;
        }

    }

    @RpcKeep
    public static final class StudentFmV1GetDailyRecomSongData
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Gson maps this field to the JSON key recom_time, while songs has no SerializedName and
         * keeps its Java name unless Gson is given a naming policy.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("recom_time")
        public long recomTime;
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_StudentFmV1FmCommon.StudentFmV1Song> songs;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV1GetDailyRecomSongData)) {
                return super.equals(o);
            }
            StudentFmV1GetDailyRecomSongData other = (StudentFmV1GetDailyRecomSongData) o;
            if (this.recomTime != other.recomTime) {
                return false;
            }
            // A null list equals only another null list; otherwise List.equals compares the songs
            // pairwise in order, so the same songs in a different order are unequal.
            if (this.songs == null) {
                if (other.songs != null) {
                    return false;
                }
            } else if (!this.songs.equals(other.songs)) {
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
            // Folds the long into an int by XOR of its high and low 32 bits: recomTime 4294967298
            // (0x100000002) XOR 1 gives 0x100000003, which casts to 3.
            hashCode = hashCode * PRIME + (int) (this.recomTime ^ (this.recomTime >>> 32));
            hashCode = hashCode * PRIME + (this.songs == null ? 0 : this.songs.hashCode());
            return hashCode;
        }

    }

    @RpcKeep
    public static final class StudentFmV1GetDailyRecomSongResponse
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * The error fields are written under the JSON keys err_no and err_tips, while ts and data
         * keep their Java names.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        @RpcFieldTag(Wb = 4)
        public StudentFmV1GetDailyRecomSongData data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV1GetDailyRecomSongResponse)) {
                return super.equals(o);
            }
            StudentFmV1GetDailyRecomSongResponse other = (StudentFmV1GetDailyRecomSongResponse) o;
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
            // A non-null data is compared through its own equals, which checks recomTime and then
            // songs.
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
            // Each field's hash is added after the running total is multiplied by 31: errNo 2 with
            // every other field zero or null gives 2, 62, 1922 and then 59582.
            hashCode = hashCode * PRIME + this.errNo;
            hashCode = hashCode * PRIME + (this.errTips == null ? 0 : this.errTips.hashCode());
            hashCode = hashCode * PRIME + (int) (this.ts ^ (this.ts >>> 32));
            hashCode = hashCode * PRIME + (this.data == null ? 0 : this.data.hashCode());
            return hashCode;
        }

    }

}
