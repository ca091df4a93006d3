/*
 * Holds the request, response and payload types for fetching an activity poster, as mutable
 * objects whose public fields are tied to wire tags by RpcFieldTag and to JSON keys by Gson's
 * SerializedName. A request carries only an activity type. A response wraps an error number, error
 * tips, a timestamp and a data object, and that data object nests one ThreshInfo and a list of
 * PosterInfo entries. Each type's equals compares all of its fields, and its hashCode is built
 * from the same fields with the 31-multiplier scheme, so the two stay consistent; clone copies
 * only the top-level object.
 */
package com.bytedance.ey.student_operating_v1_get_activity_poster.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the message classes and has no fields or methods of its own, so it is never needed as an
 * instance.
 */
public final class Pb_StudentOperatingV1GetActivityPoster {

    @RpcKeep
    public static final class ThreshInfo implements Serializable, Cloneable {
        /**
         * A fixed serialization id means Java serialization uses 0 instead of computing one from
         * the class shape, so adding or removing fields does not by itself change the id.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public boolean show;

        @RpcFieldTag(Wb = 2)
        public int type;

        /**
         * Under Gson's default naming this maps to the JSON key course_package_type, while
         * unannotated fields such as show and type keep their Java names as keys.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("course_package_type")
        public int coursePackageType;

        @RpcFieldTag(Wb = 4)
        @SerializedName("config_id")
        public String configId;

        @RpcFieldTag(Wb = 5)
        @SerializedName("activity_type")
        public int activityType;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ThreshInfo)) {
                // Null or any other type falls back to Object.equals, which is identity; identity
                // was already ruled out above, so this yields false.
                return super.equals(obj);
            }
            ThreshInfo threshInfo = (ThreshInfo) obj;
            if (this.show != threshInfo.show) {
                return false;
            }
            if (this.type != threshInfo.type) {
                return false;
            }
            if (this.coursePackageType != threshInfo.coursePackageType) {
                return false;
            }
            // Compares configId in a null-safe way: two nulls count as equal, and null against a
            // non-null value counts as unequal.
            String configId = this.configId;
            if (configId != null) {
                if (!configId.equals(threshInfo.configId)) {
                    return false;
                }
            } else if (threshInfo.configId != null) {
                return false;
            }
            return this.activityType == threshInfo.activityType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The fields are folded in the same order that equals checks them; for example
            // show=true, type=2, coursePackageType=0 gives ((1*31+2)*31+0)*31 = 31713, and with
            // configId null and activityType 1 the return is 31713*31+1 = 983104.
            int result = ((((this.show ? 1 : 0) + 0) * 31 + this.type) * 31 + this.coursePackageType) * 31;
            String configId = this.configId;
            return (result + (configId != null ? configId.hashCode() : 0)) * 31 + this.activityType;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow, but every field here is a primitive or an immutable String, so
            // the clone behaves independently of the original.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class PosterInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("poster_url")
        public String posterUrl;

        @RpcFieldTag(Wb = 2)
        @SerializedName("course_url")
        public String courseUrl;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PosterInfo)) {
                return super.equals(obj);
            }
            PosterInfo posterInfo = (PosterInfo) obj;
            String posterUrl = this.posterUrl;
            if (posterUrl != null) {
                if (!posterUrl.equals(posterInfo.posterUrl)) {
                    return false;
                }
            } else if (posterInfo.posterUrl != null) {
                return false;
            }
            String courseUrl = this.courseUrl;
            if (courseUrl != null) {
                if (!courseUrl.equals(posterInfo.courseUrl)) {
                    return false;
                }
            } else if (posterInfo.courseUrl != null) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String posterUrl = this.posterUrl;
            // With both URLs null the hash is 0, which matches equals treating two all-null
            // instances as equal.
            int result = ((posterUrl != null ? posterUrl.hashCode() : 0) + 0) * 31;
            String courseUrl = this.courseUrl;
            return result + (courseUrl != null ? courseUrl.hashCode() : 0);
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GetActivityPosterData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Wc = REPEATED marks this as a list field. The list may be null, and equals treats a null
         * list and an empty list as different values.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("url_list")
        public List<String> urlList;

        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("share_text_list")
        public List<String> shareTextList;

        @RpcFieldTag(Wb = 3)
        @SerializedName("course_type")
        public int courseType;

        @RpcFieldTag(Wb = 4)
        @SerializedName("config_id")
        public String configId;

        @RpcFieldTag(Wb = 5)
        @SerializedName("activity_id")
        public long activityId;

        /**
         * This nested message is compared with ThreshInfo.equals and hashed with
         * ThreshInfo.hashCode, so equality here goes down into its fields.
         */
        @RpcFieldTag(Wb = 6)
        @SerializedName("thresh_info")
        public ThreshInfo threshInfo;

        @RpcFieldTag(Wb = 7)
        @SerializedName("poster_share_hint")
        public String posterShareHint;

        /**
         * By the List.equals contract, comparison is element by element and depends on order,
         * using PosterInfo.equals for each entry.
         */
        @RpcFieldTag(Wb = 8, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("poster_info_list")
        public List<PosterInfo> posterInfoList;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetActivityPosterData)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetActivityPosterData data = (StudentOperatingV1GetActivityPosterData) obj;
            List<String> urlList = this.urlList;
            if (urlList != null) {
                if (!urlList.equals(data.urlList)) {
                    return false;
                }
            } else if (data.urlList != null) {
                return false;
            }
            List<String> shareTextList = this.shareTextList;
            if (shareTextList != null) {
                if (!shareTextList.equals(data.shareTextList)) {
                    return false;
                }
            } else if (data.shareTextList != null) {
                return false;
            }
            if (this.courseType != data.courseType) {
                return false;
            }
            String configId = this.configId;
            if (configId != null) {
                if (!configId.equals(data.configId)) {
                    return false;
                }
            } else if (data.configId != null) {
                return false;
            }
            if (this.activityId != data.activityId) {
                return false;
            }
            ThreshInfo threshInfo = this.threshInfo;
            if (threshInfo != null) {
                if (!threshInfo.equals(data.threshInfo)) {
                    return false;
                }
            } else if (data.threshInfo != null) {
                return false;
            }
            String posterShareHint = this.posterShareHint;
            if (posterShareHint != null) {
                if (!posterShareHint.equals(data.posterShareHint)) {
                    return false;
                }
            } else if (data.posterShareHint != null) {
                return false;
            }
            List<PosterInfo> posterInfoList = this.posterInfoList;
            if (posterInfoList != null) {
                if (!posterInfoList.equals(data.posterInfoList)) {
                    return false;
                }
            } else if (data.posterInfoList != null) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            List<String> urlList = this.urlList;
            int hash = 0;
            // The list's own hashCode depends on its elements and their order, which keeps the
            // hash consistent with the list comparison in equals.
            int hashCode = ((urlList != null ? urlList.hashCode() : 0) + 0) * 31;
            List<String> shareTextList = this.shareTextList;
            int hashCode2 = ((((hashCode + (shareTextList != null ? shareTextList.hashCode() : 0)) * 31) + this.courseType) * 31) + 0;
            String configId = this.configId;
            long activityId = this.activityId;
            // The long activityId is folded to an int by XOR-ing its upper and lower 32 bits, the
            // same result as Long.hashCode; for example 1L<<32 gives 1.
            int partial = ((hashCode2 + (configId != null ? configId.hashCode() : 0)) * 31) + ((int) (activityId ^ (activityId >>> 32)));
            ThreshInfo threshInfo = this.threshInfo;
            int hashCode3 = ((partial * 31) + (threshInfo != null ? threshInfo.hashCode() : 0)) * 31;
            String posterShareHint = this.posterShareHint;
            int hashCode4 = (hashCode3 + (posterShareHint != null ? posterShareHint.hashCode() : 0)) * 31;
            List<PosterInfo> posterInfoList = this.posterInfoList;
            // When the list is null, hash keeps its preset 0, so a null list adds nothing to the
            // final sum.
            if (posterInfoList != null) {
                hash = posterInfoList.hashCode();
            }
            return hashCode4 + hash;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // The clone is shallow: it shares the lists and the ThreshInfo instance with the
            // original, so changing a list through one object is visible through the other.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GetActivityPosterRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_type")
        public int activityType;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetActivityPosterRequest)) {
                return super.equals(obj);
            }
            // Equality depends only on activityType, because that is the request's sole field.
            return this.activityType == ((StudentOperatingV1GetActivityPosterRequest) obj).activityType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The hash is simply activityType; for example 7 hashes to 7, which matches equals.
            return 0 + this.activityType;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GetActivityPosterResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * This field has no SerializedName, so Gson's default naming uses ts as the JSON key.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Compared with the data class's equals, so two responses are equal only if their whole
         * nested payloads are equal.
         */
        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetActivityPosterData data;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetActivityPosterResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetActivityPosterResponse response = (StudentOperatingV1GetActivityPosterResponse) obj;
            if (this.errNo != response.errNo) {
                return false;
            }
            String errTips = this.errTips;
            if (errTips != null) {
                if (!errTips.equals(response.errTips)) {
                    return false;
                }
            } else if (response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            StudentOperatingV1GetActivityPosterData data = this.data;
            if (data != null) {
                if (!data.equals(response.data)) {
                    return false;
                }
            } else if (response.data != null) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String errTips = this.errTips;
            // With errNo=0 and errTips null the running value is 0, and from there only ts and
            // data affect the result.
            int result = ((this.errNo + 0) * 31 + (errTips != null ? errTips.hashCode() : 0)) * 31;
            long ts = this.ts;
            StudentOperatingV1GetActivityPosterData data = this.data;
            // ts is folded the same way as a long hash; for example ts = (1L<<32)+5 gives 1^5 = 4
            // before the final multiply and add.
            return (result + (int) (ts ^ (ts >>> 32))) * 31 + (data != null ? data.hashCode() : 0);
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same data object with the original, so changes inside the
            // payload show up in both.
            return super.clone();
        }
    }
}
