/*
 * Defines the plain data types for a home-page sale list reply and its empty request. The reply
 * nests four levels deep: the response holds an error number, error tips, a timestamp and a data
 * object; the data object holds a list of cards and an int flag; each card holds prices, text
 * fields and a recent-buyers object; that object holds a list of buyers. Every class compares all
 * its fields by value, treats null fields as values of their own, hashes with a 31 multiplier, and
 * clones shallowly. Gson keys come from SerializedName where it is present and from the field name
 * otherwise.
 */
package com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiGoodsV2GetHpSaleList {

    /**
     * Innermost type of the reply: a buyer entry whose identity is its name and city, either of
     * which may be null.
     */
    @RpcKeep
    public static final class RecentBuyer implements Serializable, Cloneable {
        /**
         * An explicit UID of zero keeps the serialized stream version fixed when fields change;
         * every class here does the same.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public String name;


        @RpcFieldTag(Wb = 2)
        public String city;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof RecentBuyer)){
                // For null or any other type this falls through to Object.equals, which is
                // identity, so it returns false because the identity case was already handled
                // above.
                return super.equals(o);
            }
            RecentBuyer other = (RecentBuyer)o;
            // Null-safe comparison: two nulls match, but a null never matches a value.
            if (name==null){
                if (other.name!=null)return false;
            }else{
                if (!name.equals(other.name))return false;
            }
            if (city==null){
                if (other.city!=null)return false;
            }else{
                if (!city.equals(other.city))return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Worked example: name "a" (hash 97) with a null city gives (0*31+97)*31+0 = 3007, and
            // both null gives 0. Reordering these lines changes every hash.
            result = result*31 + ((name==null) ? 0 : name.hashCode());
            result = result*31 + ((city==null) ? 0 : city.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies the fields one by one, so the copy shares the same String
            // instances.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV2RecentBuyers implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Gson maps this to the key buyer_list, and its tag carries REPEATED to match the List
         * type.
         */
        @SerializedName("buyer_list")
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<RecentBuyer> buyerList;


        /**
         * No SerializedName, so the Gson key is the field name avatar.
         */
        @RpcFieldTag(Wb = 2)
        public String avatar;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2RecentBuyers)){
                return super.equals(o);
            }
            GoodsV2RecentBuyers other = (GoodsV2RecentBuyers)o;
            if (buyerList==null){
                if (other.buyerList!=null)return false;
            }else{
                // List.equals compares size, then elements in order through RecentBuyer.equals, so
                // the same buyers in a different order do not match.
                if (!buyerList.equals(other.buyerList))return false;
            }
            if (avatar==null){
                if (other.avatar!=null)return false;
            }else{
                if (!avatar.equals(other.avatar))return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // List.hashCode folds element hashes in order, which keeps it consistent with the
            // ordered comparison in equals.
            result = result*31 + ((buyerList==null) ? 0 : buyerList.hashCode());
            result = result*31 + ((avatar==null) ? 0 : avatar.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same buyerList instance, so adding to one copy's
            // list also changes the other's.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV2SpuCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public String name;


        @SerializedName("pic_url")
        @RpcFieldTag(Wb = 2)
        public String picUrl;


        /**
         * As a primitive int this has no null state; when no value is set it reads as 0.
         */
        @SerializedName("original_price")
        @RpcFieldTag(Wb = 3)
        public int originalPrice;


        @RpcFieldTag(Wb = 4)
        public int price;


        @RpcFieldTag(Wb = 5)
        public String description;


        @SerializedName("direct_to")
        @RpcFieldTag(Wb = 6)
        public String directTo;


        @SerializedName("course_type")
        @RpcFieldTag(Wb = 7)
        public int courseType;


        /**
         * Nested object: equals and hashCode defer to GoodsV2RecentBuyers, so two cards match only
         * if their buyer lists match element by element.
         */
        @SerializedName("recent_buyer")
        @RpcFieldTag(Wb = 8)
        public GoodsV2RecentBuyers recentBuyer;


        @SerializedName("course_type_name")
        @RpcFieldTag(Wb = 9)
        public String courseTypeName;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2SpuCard)){
                return super.equals(o);
            }
            GoodsV2SpuCard other = (GoodsV2SpuCard)o;
            if (name==null){
                if (other.name!=null)return false;
            }else{
                if (!name.equals(other.name))return false;
            }
            if (picUrl==null){
                if (other.picUrl!=null)return false;
            }else{
                if (!picUrl.equals(other.picUrl))return false;
            }
            // Primitives are compared directly, in declaration order alongside the null-safe
            // object checks; the first mismatch returns false.
            if (originalPrice!=other.originalPrice)return false;
            if (price!=other.price)return false;
            if (description==null){
                if (other.description!=null)return false;
            }else{
                if (!description.equals(other.description))return false;
            }
            if (directTo==null){
                if (other.directTo!=null)return false;
            }else{
                if (!directTo.equals(other.directTo))return false;
            }
            if (courseType!=other.courseType)return false;
            if (recentBuyer==null){
                if (other.recentBuyer!=null)return false;
            }else{
                if (!recentBuyer.equals(other.recentBuyer))return false;
            }
            if (courseTypeName==null){
                if (other.courseTypeName!=null)return false;
            }else{
                if (!courseTypeName.equals(other.courseTypeName))return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result*31 + ((name==null) ? 0 : name.hashCode());
            result = result*31 + ((picUrl==null) ? 0 : picUrl.hashCode());
            // Ints are added straight into the running hash, and overflow wraps as Java int
            // arithmetic does, without error.
            result = result*31 + originalPrice;
            result = result*31 + price;
            result = result*31 + ((description==null) ? 0 : description.hashCode());
            result = result*31 + ((directTo==null) ? 0 : directTo.hashCode());
            result = result*31 + courseType;
            result = result*31 + ((recentBuyer==null) ? 0 : recentBuyer.hashCode());
            result = result*31 + ((courseTypeName==null) ? 0 : courseTypeName.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the nested recentBuyer object is shared with the original, not
            // duplicated.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV2GetHpSaleData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Cards are kept in list order, and with no SerializedName the Gson key is cards.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<GoodsV2SpuCard> cards;


        /**
         * Gson key iap_approving; a plain int, compared and hashed by value.
         */
        @SerializedName("iap_approving")
        @RpcFieldTag(Wb = 2)
        public int iapApproving;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2GetHpSaleData)){
                return super.equals(o);
            }
            GoodsV2GetHpSaleData other = (GoodsV2GetHpSaleData)o;
            if (cards==null){
                if (other.cards!=null)return false;
            }else{
                if (!cards.equals(other.cards))return false;
            }
            if (iapApproving!=other.iapApproving)return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result*31 + ((cards==null) ? 0 : cards.hashCode());
            result = result*31 + iapApproving;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the cards list and every card in it are shared with the original.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV2GetHpSaleListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Gson key err_no; equals checks it first, then the tips, the timestamp and the payload.
         */
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;


        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;


        @RpcFieldTag(Wb = 3)
        public long ts;


        /**
         * May be null, in which case it adds 0 to the hash and matches only another null data.
         */
        @RpcFieldTag(Wb = 4)
        public GoodsV2GetHpSaleData data;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2GetHpSaleListResponse)){
                return super.equals(o);
            }
            GoodsV2GetHpSaleListResponse other = (GoodsV2GetHpSaleListResponse)o;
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
            // Folds the 64-bit timestamp into 32 bits by XOR of its halves, the same result
            // Long.hashCode gives; for example, ts = 2^32 + 5 yields 1 ^ 5 = 4.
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
     * Has no fields, so any two instances are equal; that is why hashCode must return one
     * constant.
     */
    @RpcKeep
    public static final class GoodsV2GetHpSaleListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;


        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }
            if(!(o instanceof GoodsV2GetHpSaleListRequest)){
                return super.equals(o);
            }
            GoodsV2GetHpSaleListRequest other = (GoodsV2GetHpSaleListRequest)o;
            return true;
        }

        @Override
        public int hashCode() {
            // Constant 0 keeps the contract with the field-less equals: since all instances
            // compare equal, all must share one hash.
            return 0;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

}
