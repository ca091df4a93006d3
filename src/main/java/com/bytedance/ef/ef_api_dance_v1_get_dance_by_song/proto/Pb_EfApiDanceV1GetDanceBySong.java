/*
 * Defines a lookup by song id as three value types: a request carrying songId, a data wrapper
 * around one shared UserDanceInfo, and a response that pairs that wrapper with errNo, errTips and
 * ts. Equality and hashing run down the nesting: the response delegates to the data object, which
 * delegates to UserDanceInfo. Hashes therefore stay consistent only while UserDanceInfo's own
 * equals and hashCode agree.
 */
package com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1GetDanceBySong {

    @RpcKeep
    public static final class DanceV1GetDanceBySongData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("dance_info")
        public Pb_EfApiCommon.UserDanceInfo danceInfo;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceBySongData)) {
                // Null or any other type falls through to Object.equals, which is identity-based,
                // so the result is false here.
                return super.equals(o);
            }
            DanceV1GetDanceBySongData data = (DanceV1GetDanceBySongData) o;
            // Two wrappers are equal when both danceInfo values are null or UserDanceInfo.equals
            // accepts them.
            if (this.danceInfo != null ? !this.danceInfo.equals(data.danceInfo) : data.danceInfo != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int danceInfoHash = this.danceInfo != null ? this.danceInfo.hashCode() : 0;
            // The hash is just danceInfo's hash, or 0 when it is null, so an empty wrapper hashes
            // to 0.
            return 0 + danceInfoHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceBySongRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("song_id")
        public String songId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceBySongRequest)) {
                return super.equals(o);
            }
            DanceV1GetDanceBySongRequest request = (DanceV1GetDanceBySongRequest) o;
            if (this.songId != null ? !this.songId.equals(request.songId) : request.songId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int songIdHash = this.songId != null ? this.songId.hashCode() : 0;
            // Equal songId strings give equal hashes; a request with no songId hashes to 0.
            return 0 + songIdHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceBySongResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * No SerializedName here, so Gson keys this field by the name "data" under whatever naming
         * policy it is configured with.
         */
        @RpcFieldTag(Wb = 4)
        public DanceV1GetDanceBySongData data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceBySongResponse)) {
                return super.equals(o);
            }
            DanceV1GetDanceBySongResponse response = (DanceV1GetDanceBySongResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(response.errTips) : response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            // Cheap primitive and string checks run first; the nested data comparison comes last
            // and recurses into UserDanceInfo.equals.
            if (this.data != null ? !this.data.equals(response.data) : response.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = (this.errNo + 0) * 31;
            int errTipsHash = this.errTips != null ? this.errTips.hashCode() : 0;
            // Same fold as equals' field order: errNo 0, null errTips, ts 0 and null data give
            // ((0*31+0)*31+0)*31+0 = 0.
            result = (((result + errTipsHash) * 31) + ((int) (this.ts ^ (this.ts >>> 32)))) * 31;
            int dataHash = this.data != null ? this.data.hashCode() : 0;
            return result + dataHash;
        }

        public Object clone() throws CloneNotSupportedException {
            // Object.clone is shallow: the clone shares the same data object, so mutating
            // danceInfo through either response is visible in both.
            return super.clone();
        }
    }

}
