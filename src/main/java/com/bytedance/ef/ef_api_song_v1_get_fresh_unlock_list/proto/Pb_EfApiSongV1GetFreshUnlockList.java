/*
 * Defines the plain data holders for a fresh-unlock list call. The request carries a level. The
 * response carries an error code, error text, a timestamp and a nested data block, which holds a
 * list of user song entries and a total count. Fields are public and set directly, and
 * @RpcFieldTag numbers and Gson @SerializedName keys tie each field to its wire or JSON form. Each
 * of the three classes gives value-based equals and hashCode over all its fields and a shallow
 * clone, so instances can be compared, used as map keys or copied.
 */
package com.bytedance.ef.ef_api_song_v1_get_fresh_unlock_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetFreshUnlockList {

    @RpcKeep
    public static final class SongV1FreshUnlockListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Marked REPEATED, so the list holds zero or more entries; it is null until set, and
         * equals and hashCode treat a null list apart from an empty one.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("fresh_unlock_list")
        public List<Pb_EfApiCommon.UserSongInfo> freshUnlockList;
        @RpcFieldTag(Wb = 2)
        @SerializedName("total_fresh_unlock")
        public int totalFreshUnlock;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Anything not of this type, including null, goes to Object.equals, which is identity;
            // identity already failed above, so the result is false.
            if (!(obj instanceof SongV1FreshUnlockListData)) {
                return super.equals(obj);
            }
            SongV1FreshUnlockListData castTarget = (SongV1FreshUnlockListData) obj;
            // List.equals compares size and then elements in order, so the same songs in another
            // order are not equal; a null list matches only a null list.
            if (this.freshUnlockList != null ? !this.freshUnlockList.equals(castTarget.freshUnlockList) : castTarget.freshUnlockList != null) {
                return false;
            }
            if (this.totalFreshUnlock != castTarget.totalFreshUnlock) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each field is folded in with the 31-multiplier pattern: a list hash L and a total of
            // 5 give 31*L + 5, so equal objects give equal hashes.
            result = 31 * result + (this.freshUnlockList != null ? this.freshUnlockList.hashCode() : 0);
            result = 31 * result + this.totalFreshUnlock;

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy, so the clone shares the same list object and a
            // change to its contents shows in both; the class is Cloneable, so the exception is
            // not thrown here.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetFreshUnlockListResponse implements Serializable, Cloneable {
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
        public SongV1FreshUnlockListData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetFreshUnlockListResponse)) {
                return super.equals(obj);
            }
            SongV1GetFreshUnlockListResponse castTarget = (SongV1GetFreshUnlockListResponse) obj;
            if (this.errNo != castTarget.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(castTarget.errTips) : castTarget.errTips != null) {
                return false;
            }
            if (this.ts != castTarget.ts) {
                return false;
            }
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
            // Folds the 64-bit ts into 32 bits by XOR of its high and low halves, the same as
            // Long.hashCode; ts = 2^32 + 1 gives 2^32 after the XOR, which casts to 0.
            result = 31 * result + (int) (this.ts ^ (this.ts >>> 32));
            result = 31 * result + (this.data != null ? this.data.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class SongV1GetFreshUnlockListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public int level;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SongV1GetFreshUnlockListRequest)) {
                return super.equals(obj);
            }
            SongV1GetFreshUnlockListRequest castTarget = (SongV1GetFreshUnlockListRequest) obj;
            if (this.level != castTarget.level) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Only level takes part, so two requests with the same level are interchangeable as
            // keys.
            result = 31 * result + this.level;

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
