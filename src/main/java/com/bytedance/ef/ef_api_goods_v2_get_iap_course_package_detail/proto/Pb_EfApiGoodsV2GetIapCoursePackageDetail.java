/*
 * Defines the data types for fetching an in-app course package detail: a request carrying one int
 * course type, and a response holding an error number, error tips, a timestamp and a detail
 * object. The detail combines a SKU info object, a bought flag, a gift list, a video object and
 * two image strings. The SKU, gift and video types come from other packages, and equality and
 * hashing delegate to their own methods. Both classes use the same null-safe value equality,
 * 31-based hash and shallow clone as their neighbours.
 */
package com.bytedance.ef.ef_api_goods_v2_get_iap_course_package_detail.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.ef.ef_api_goods_v1_goods_common.proto.Pb_EfApiGoodsV1GoodsCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiGoodsV2GetIapCoursePackageDetail {

    @RpcKeep
    public static final class IapCoursePackageDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Gson key sku_info; equality here reaches only as far as the SKU type's own equals.
         */
        @SerializedName("sku_info")
        @RpcFieldTag(Wb = 1)
        public Pb_EfApiGoodsV1GoodsCommon.GoodsV2SkuInfo skuInfo;


        /**
         * Gson key is_bought; a primitive boolean that is false when not set.
         */
        @SerializedName("is_bought")
        @RpcFieldTag(Wb = 2)
        public boolean isBought;


        /**
         * Gift entries are compared in list order through List.equals and each element's equals.
         */
        @SerializedName("gift_list")
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_EfApiCommon.GoodsV1GiftItem> giftList;


        /**
         * Compared and hashed through the video type's own methods, with null treated as a
         * distinct value.
         */
        @SerializedName("selling_video")
        @RpcFieldTag(Wb = 4)
        public Pb_EfApiCommon.VideoInfo sellingVideo;


        @SerializedName("selling_img")
        @RpcFieldTag(Wb = 5)
        public String sellingImg;


        @SerializedName("card_cover")
        @RpcFieldTag(Wb = 6)
        public String cardCover;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof IapCoursePackageDetail)){
                return super.equals(o);
            }
            IapCoursePackageDetail other = (IapCoursePackageDetail)o;
            if (skuInfo==null){
                if (other.skuInfo!=null)return false;
            }else{
                if (!skuInfo.equals(other.skuInfo))return false;
            }
            // Booleans are compared directly; there is no null case.
            if (isBought!=other.isBought)return false;
            if (giftList==null){
                if (other.giftList!=null)return false;
            }else{
                if (!giftList.equals(other.giftList))return false;
            }
            if (sellingVideo==null){
                if (other.sellingVideo!=null)return false;
            }else{
                if (!sellingVideo.equals(other.sellingVideo))return false;
            }
            if (sellingImg==null){
                if (other.sellingImg!=null)return false;
            }else{
                if (!sellingImg.equals(other.sellingImg))return false;
            }
            if (cardCover==null){
                if (other.cardCover!=null)return false;
            }else{
                if (!cardCover.equals(other.cardCover))return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result*31 + ((skuInfo==null) ? 0 : skuInfo.hashCode());
            // True adds 1 and false adds 0; for example, a null skuInfo with isBought true gives
            // (0*31+0)*31+1 = 1 before the later fields are folded in.
            result = result*31 + (isBought ? 1 : 0);
            result = result*31 + ((giftList==null) ? 0 : giftList.hashCode());
            result = result*31 + ((sellingVideo==null) ? 0 : sellingVideo.hashCode());
            result = result*31 + ((sellingImg==null) ? 0 : sellingImg.hashCode());
            result = result*31 + ((cardCover==null) ? 0 : cardCover.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: skuInfo, giftList and sellingVideo are the same instances in the
            // original and the clone.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV2GetIapCoursePackageDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;


        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;


        @RpcFieldTag(Wb = 3)
        public long ts;


        /**
         * No SerializedName, so the Gson key is data; it may be null.
         */
        @RpcFieldTag(Wb = 4)
        public IapCoursePackageDetail data;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2GetIapCoursePackageDetailResponse)){
                return super.equals(o);
            }
            GoodsV2GetIapCoursePackageDetailResponse other = (GoodsV2GetIapCoursePackageDetailResponse)o;
            if (errNo!=other.errNo)return false;
            if (errTips==null){
                if (other.errTips!=null)return false;
            }else{
                if (!errTips.equals(other.errTips))return false;
            }
            if (ts!=other.ts)return false;
            if (data==null){
                if (other.data!=null)return false;
            }else{
                if (!data.equals(other.data))return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result*31 + errNo;
            result = result*31 + ((errTips==null) ? 0 : errTips.hashCode());
            // Folds the 64-bit timestamp into 32 bits by XOR of its halves; for example, ts = -1
            // gives 0xFFFFFFFF00000000, which casts to 0.
            result = result*31 + (int)(ts ^ (ts >>> 32));
            result = result*31 + ((data==null) ? 0 : data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Single-field request; courseType has no SerializedName, so its Gson key is courseType, not
     * course_type as on the sale list card.
     */
    @RpcKeep
    public static final class GoodsV2GetIapCoursePackageDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public int courseType;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2GetIapCoursePackageDetailRequest)){
                return super.equals(o);
            }
            GoodsV2GetIapCoursePackageDetailRequest other = (GoodsV2GetIapCoursePackageDetailRequest)o;
            if (courseType!=other.courseType)return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Same result as the 31-based pattern for one field, since 0*31 + courseType is
            // courseType; for example, courseType 3 hashes to 3.
            return 0
                    + courseType;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

}
