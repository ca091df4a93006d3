/*
 * Holds the data types for a level info call: an empty request, and a response with an error code,
 * error text, a timestamp and a data block. The data block holds a list of level details, each
 * with a number, a name and a default flag. The response owns one data block, which owns the
 * detail list, and equals and hashCode recurse along that same path, so two responses match only
 * when all nested details match in order. Fields are public and unchecked, and @RpcFieldTag and
 * Gson @SerializedName bind them to their wire and JSON names. Each class also offers a shallow
 * clone.
 */
package com.bytedance.ef.ef_api_song_v1_get_level_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetLevelInfo {

    @RpcKeep
    public static final class SongLevelDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public int level;
        @RpcFieldTag(Wb = 2)
        @SerializedName("level_name")
        public String levelName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("is_default")
        public boolean isDefault;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongLevelDetail)) {
                // For other types and for null this ends in identity comparison, which has already
                // failed, so the result is false.
                return super.equals(obj);
            }
            SongLevelDetail castTarget = (SongLevelDetail) obj;
            if (this.level != castTarget.level) {
                return false;
            }
            if (this.levelName != null ? !this.levelName.equals(castTarget.levelName) : castTarget.levelName != null) {
                return false;
            }
            if (this.isDefault != castTarget.isDefault) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.level;
            result = 31 * result + (this.levelName != null ? this.levelName.hashCode() : 0);
            // A boolean adds 1 for true and 0 for false: level 3, a null name and true give (31*3
            // + 0)*31 + 1 = 2884.
            result = 31 * result + (this.isDefault ? 1 : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1LevelInfoData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * REPEATED list whose order matters in equals; a null list and an empty list are not
         * equal.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("level_list")
        public List<SongLevelDetail> levelList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1LevelInfoData)) {
                return super.equals(obj);
            }
            SongV1LevelInfoData castTarget = (SongV1LevelInfoData) obj;
            if (this.levelList != null ? !this.levelList.equals(castTarget.levelList) : castTarget.levelList != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With a single field, the hash is just the list's hash, or 0 when the list is null.
            result = 31 * result + (this.levelList != null ? this.levelList.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The shallow copy shares levelList with the original, so edits to the list through
            // either copy show in both.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetLevelInfoResponse implements Serializable, Cloneable {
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
        public SongV1LevelInfoData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetLevelInfoResponse)) {
                return super.equals(obj);
            }
            SongV1GetLevelInfoResponse castTarget = (SongV1GetLevelInfoResponse) obj;
            if (this.errNo != castTarget.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(castTarget.errTips) : castTarget.errTips != null) {
                return false;
            }
            if (this.ts != castTarget.ts) {
                return false;
            }
            // Calls SongV1LevelInfoData.equals, which in turn compares each SongLevelDetail
            // through the list.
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
            // Same high/low XOR fold of ts as Long.hashCode.
            result = 31 * result + (int) (this.ts ^ (this.ts >>> 32));
            result = 31 * result + (this.data != null ? this.data.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * With no fields, any two instances of this type are equal and all hash to 0, yet the class
     * still takes part in serialization and cloning like the others.
     */
    @RpcKeep
    public static final class SongV1GetLevelInfoRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetLevelInfoRequest)) {
                return super.equals(obj);
            }
            SongV1GetLevelInfoRequest castTarget = (SongV1GetLevelInfoRequest) obj;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A constant 0 keeps hashCode consistent with equals, which treats all instances
            // alike.
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
