/*
 * Holds the plain data types for one remote call: a request naming a sale configuration, and a
 * response carrying an error number, error tips, a ts value and a nested detail tree. The tree
 * runs from GoodsV1UGSaleDetail to a list of per-course entries, each joining goods, coupon and
 * preview data. It also runs to a page config holding picture lists and share-link texts. Every
 * type keeps public mutable fields and shares no state with the others. Each compares all its
 * fields in equals, folds them in the same order into a 31-based hashCode, and copies itself
 * shallowly in clone.
 */
package com.bytedance.ef.ef_api_goods_v1_get_ug_sale_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder only, with no fields or methods, so each type is reached as a static nested class
 * such as Pb_EfApiGoodsV1GetUgSaleList.GoodsV1GetUGSaleListRequest.
 */
public final class Pb_EfApiGoodsV1GetUgSaleList {
  /**
   * Request with a single key, which Gson reads and writes under the JSON name sale_config_id; a
   * null id is a valid state that equals and hashCode both handle.
   */
  @RpcKeep
  public static final class GoodsV1GetUGSaleListRequest implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * the stream version does not change when fields are edited; each nested type declares the
     * same constant.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("sale_config_id")
    public String saleConfigId;

    /**
     * Two requests are equal when their saleConfigId strings are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      // For another type, super.equals is Object's identity test, and since o is not this it
      // yields false.
      if (!(o instanceof GoodsV1GetUGSaleListRequest))
        return super.equals(o);
      GoodsV1GetUGSaleListRequest other = (GoodsV1GetUGSaleListRequest) o;
      String localString = this.saleConfigId;
      // A null id matches only another null id, and a non-null id is compared with String.equals,
      // so case and whitespace matter.
      if (localString != null ? !localString.equals(other.saleConfigId) : other.saleConfigId != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // j is 0 * 31, so the result is just the id's String hash, or 0 for a null id; for example,
      // an id of "a" hashes to 97.
      int i = 0;
      int j = i * 31;
      String str = this.saleConfigId;
      if (str != null)
        i = str.hashCode();
      return j + i;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies the field reference, so the clone shares the same String. No exception
      // arises because the class implements Cloneable.
      return super.clone();
    }
  }

  /**
   * Response envelope whose four fields are compared and hashed in the order errNo, errTips, ts,
   * data.
   */
  @RpcKeep
  public static final class GoodsV1GetUGSaleListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 4
    )
    public GoodsV1UGSaleDetail data;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1GetUGSaleListResponse))
        return super.equals(o);
      GoodsV1GetUGSaleListResponse other = (GoodsV1GetUGSaleListResponse) o;
      // The int is compared first, then errTips null-safely, then ts. The nested detail comes last
      // through its own equals, which walks the whole detail tree.
      if (this.errNo != other.errNo)
        return false;
      String str = this.errTips;
      if (str != null ? !str.equals(other.errTips) : other.errTips != null)
        return false;
      if (this.ts != other.ts)
        return false;
      GoodsV1UGSaleDetail goodsV1UGSaleDetail = this.data;
      if (goodsV1UGSaleDetail != null ? !goodsV1UGSaleDetail.equals(other.data) : other.data != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Starts from errNo and, after the (j + 0) * 31 step, adds the errTips hash; i stays 0 and
      // only seeds right when data is null.
      int j = this.errNo;
      String str = this.errTips;
      int i = 0;
      int left;
      if (str != null) {
        left = str.hashCode();
      } else {
        left = 0;
      }
      left = (j + 0) * 31 + left;
      long l = this.ts;
      // The long ts is folded to an int by XORing its high and low halves, as Long.hashCode does.
      // For example, ts = 4294967301 (2^32 + 5) XOR 1 gives 2^32 + 4, which casts to 4.
      left = left * 31 + (int) (l ^ l >>> 32L);
      GoodsV1UGSaleDetail goodsV1UGSaleDetail = this.data;
      int right = i;
      if (goodsV1UGSaleDetail != null)
        right = goodsV1UGSaleDetail.hashCode();
      // Worked case: with errNo 1, errTips null, ts 0 and data null, left becomes 31 and then 961,
      // and the result is 961 * 31 + 0 = 29791. Large values simply wrap on int overflow.
      return left * 31 + right;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Payload of the response: an ordered list of course entries plus one page config.
   */
  @RpcKeep
  public static final class GoodsV1UGSaleDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("goods_course_detail_list")
    public List<GoodsV1UGCourseDetail> goodsCourseDetailList;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("goods_sale_page_config")
    public GoodsV1UGSalePageConfig goodsSalePageConfig;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1UGSaleDetail))
        return super.equals(o);
      GoodsV1UGSaleDetail other = (GoodsV1UGSaleDetail) o;
      List<GoodsV1UGCourseDetail> list = this.goodsCourseDetailList;
      // List.equals compares size and then each element pair in order through
      // GoodsV1UGCourseDetail.equals, so the same entries in another order are not equal.
      if (list != null ? !list.equals(other.goodsCourseDetailList) : other.goodsCourseDetailList != null)
        return false;
      GoodsV1UGSalePageConfig goodsV1UGSalePageConfig = this.goodsSalePageConfig;
      if (goodsV1UGSalePageConfig != null ? !goodsV1UGSalePageConfig.equals(other.goodsSalePageConfig) : other.goodsSalePageConfig != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      List<GoodsV1UGCourseDetail> list = this.goodsCourseDetailList;
      int left;
      // Under the List.hashCode contract a null list hashes to 0 while an empty list hashes to 1,
      // so null and empty lists differ in both equals and hashCode.
      if (list != null) {
        left = list.hashCode();
      } else {
        left = 0;
      }
      left = (0 + left) * 31;
      GoodsV1UGSalePageConfig goodsV1UGSalePageConfig = this.goodsSalePageConfig;
      int right = i;
      if (goodsV1UGSalePageConfig != null)
        right = goodsV1UGSalePageConfig.hashCode();
      // The result is listHash * 31 + configHash, which is 0 when both are null.
      return left + right;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone points at the same list and config objects, so mutating the list
      // through the clone also changes the original.
      return super.clone();
    }
  }

  /**
   * Page settings made of two picture lists, a theme color string and three share-link strings.
   */
  @RpcKeep
  public static final class GoodsV1UGSalePageConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("detail_pic_list")
    public List<SalePagePic> detailPicList;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("head_pic_list")
    public List<SalePagePic> headPicList;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("share_link_pic")
    public String shareLinkPic;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("share_link_sub_title")
    public String shareLinkSubTitle;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("share_link_title")
    public String shareLinkTitle;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("theme_color")
    public String themeColor;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1UGSalePageConfig))
        return super.equals(o);
      GoodsV1UGSalePageConfig other = (GoodsV1UGSalePageConfig) o;
      // Fields are checked in the order head pictures, detail pictures, theme color, then the
      // three share-link strings, stopping at the first mismatch; hashCode folds them in the same
      // order.
      List<SalePagePic> list = this.headPicList;
      if (list != null ? !list.equals(other.headPicList) : other.headPicList != null)
        return false;
      list = this.detailPicList;
      if (list != null ? !list.equals(other.detailPicList) : other.detailPicList != null)
        return false;
      String str = this.themeColor;
      if (str != null ? !str.equals(other.themeColor) : other.themeColor != null)
        return false;
      str = this.shareLinkPic;
      if (str != null ? !str.equals(other.shareLinkPic) : other.shareLinkPic != null)
        return false;
      str = this.shareLinkTitle;
      if (str != null ? !str.equals(other.shareLinkTitle) : other.shareLinkTitle != null)
        return false;
      str = this.shareLinkSubTitle;
      if (str != null ? !str.equals(other.shareLinkSubTitle) : other.shareLinkSubTitle != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      List<SalePagePic> list = this.headPicList;
      int left;
      int j;
      if (list != null) {
        left = list.hashCode();
      } else {
        left = 0;
      }
      // Each step multiplies the running total by 31 before adding the next field's hash. left and
      // j take turns as the accumulator, and i stays 0 until the last field.
      left = (0 + left) * 31;
      list = this.detailPicList;
      if (list != null) {
        j = list.hashCode();
      } else {
        j = 0;
      }
      j = (left + j) * 31;
      String str = this.themeColor;
      if (str != null) {
        left = str.hashCode();
      } else {
        left = 0;
      }
      left = (j + left) * 31;
      str = this.shareLinkPic;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      j = (left + j) * 31;
      str = this.shareLinkTitle;
      if (str != null) {
        left = str.hashCode();
      } else {
        left = 0;
      }
      // The shareLinkTitle hash held in left is added to j here, and only the final
      // shareLinkSubTitle hash is added without a further multiply; with every field null the
      // result is 0.
      j = (j + left) * 31;
      str = this.shareLinkSubTitle;
      if (str != null)
        i = str.hashCode();
      return j + i;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One picture reference with two int dimensions; by default Gson uses the field names pic, width
   * and height as JSON keys.
   */
  @RpcKeep
  public static final class SalePagePic implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 3
    )
    public int height;

    @RpcFieldTag(
        Wb = 1
    )
    public String pic;

    @RpcFieldTag(
        Wb = 2
    )
    public int width;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof SalePagePic))
        return super.equals(o);
      SalePagePic other = (SalePagePic) o;
      String str = this.pic;
      // pic is compared null-safely first, then width and height as plain ints.
      if (str != null ? !str.equals(other.pic) : other.pic != null)
        return false;
      if (this.width != other.width)
        return false;
      if (this.height != other.height)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      String str = this.pic;
      if (str != null)
        i = str.hashCode();
      // Worked case: pic null, width 2 and height 3 give ((0 + 0) * 31 + 2) * 31 + 3 = 65, while
      // swapping them to width 3 and height 2 gives 95.
      return ((0 + i) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One sale entry tying together goods data, a coupon group and a preview, any of which may be
   * null.
   */
  @RpcKeep
  public static final class GoodsV1UGCourseDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 2
    )
    public GoodsV1UGSaleCoupon coupon;

    @RpcFieldTag(
        Wb = 1
    )
    public GoodsV1SaleGoods goods;

    @RpcFieldTag(
        Wb = 3
    )
    public GoodsV1UGSalePreview preview;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1UGCourseDetail))
        return super.equals(o);
      GoodsV1UGCourseDetail other = (GoodsV1UGCourseDetail) o;
      // Each nested object is compared null-safely through its own equals, in the order goods,
      // coupon, preview.
      GoodsV1SaleGoods goodsV1SaleGoods = this.goods;
      if (goodsV1SaleGoods != null ? !goodsV1SaleGoods.equals(other.goods) : other.goods != null)
        return false;
      GoodsV1UGSaleCoupon goodsV1UGSaleCoupon = this.coupon;
      if (goodsV1UGSaleCoupon != null ? !goodsV1UGSaleCoupon.equals(other.coupon) : other.coupon != null)
        return false;
      GoodsV1UGSalePreview goodsV1UGSalePreview = this.preview;
      if (goodsV1UGSalePreview != null ? !goodsV1UGSalePreview.equals(other.preview) : other.preview != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      GoodsV1SaleGoods goodsV1SaleGoods = this.goods;
      int left;
      int j;
      if (goodsV1SaleGoods != null) {
        left = goodsV1SaleGoods.hashCode();
      } else {
        left = 0;
      }
      left = (0 + left) * 31;
      GoodsV1UGSaleCoupon goodsV1UGSaleCoupon = this.coupon;
      if (goodsV1UGSaleCoupon != null) {
        j = goodsV1UGSaleCoupon.hashCode();
      } else {
        j = 0;
      }
      j = (left + j) * 31;
      GoodsV1UGSalePreview goodsV1UGSalePreview = this.preview;
      if (goodsV1UGSalePreview != null)
        i = goodsV1UGSalePreview.hashCode();
      // Combines as (goodsHash * 31 + couponHash) * 31 + previewHash, using 0 for any null part.
      return j + i;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Flat record of course and price fields, stored as given with no unit conversion or range check
   * in this class.
   */
  @RpcKeep
  public static final class GoodsV1SaleGoods implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("class_begin_time")
    public long classBeginTime;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("course_material_count")
    public int courseMaterialCount;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("course_package_type_name")
    public String coursePackageTypeName;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type_name")
    public String courseTypeName;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("current_price")
    public int currentPrice;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("discount_price")
    public int discountPrice;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("normal_class_count")
    public int normalClassCount;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("original_price")
    public int originalPrice;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("sale_term")
    public int saleTerm;

    @RpcFieldTag(
        Wb = 13
    )
    @SerializedName("weekend_winner_class_count")
    public int weekendWinnerClassCount;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1SaleGoods))
        return super.equals(o);
      // Strings are compared null-safely, and the ints and the long directly, in an order that
      // differs from declaration order; hashCode follows this same order.
      GoodsV1SaleGoods other = (GoodsV1SaleGoods) o;
      String str = this.courseTypeName;
      if (str != null ? !str.equals(other.courseTypeName) : other.courseTypeName != null)
        return false;
      if (this.courseType != other.courseType)
        return false;
      str = this.coursePackageTypeName;
      if (str != null ? !str.equals(other.coursePackageTypeName) : other.coursePackageTypeName != null)
        return false;
      str = this.courseName;
      if (str != null ? !str.equals(other.courseName) : other.courseName != null)
        return false;
      str = this.goodsId;
      if (str != null ? !str.equals(other.goodsId) : other.goodsId != null)
        return false;
      if (this.currentPrice != other.currentPrice)
        return false;
      if (this.originalPrice != other.originalPrice)
        return false;
      if (this.discountPrice != other.discountPrice)
        return false;
      if (this.classBeginTime != other.classBeginTime)
        return false;
      if (this.saleTerm != other.saleTerm)
        return false;
      if (this.courseMaterialCount != other.courseMaterialCount)
        return false;
      if (this.normalClassCount != other.normalClassCount)
        return false;
      if (this.weekendWinnerClassCount != other.weekendWinnerClassCount)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      String str = this.courseTypeName;
      int left;
      int j;
      if (str != null) {
        left = str.hashCode();
      } else {
        left = 0;
      }
      // The first multiply folds courseTypeName together with the int courseType before the
      // strings that follow.
      left = ((0 + left) * 31 + this.courseType) * 31;
      str = this.coursePackageTypeName;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      left = (left + j) * 31;
      str = this.courseName;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      j = (left + j) * 31;
      str = this.goodsId;
      if (str != null)
        i = str.hashCode();
      long l = this.classBeginTime;
      // The remaining values are added one per 31 multiply, with classBeginTime folded by XORing
      // its upper and lower 32 bits. For example, with every field 0 or null except
      // weekendWinnerClassCount = 1, the result is 1.
      return ((((((((j + i) * 31 + this.currentPrice) * 31 + this.originalPrice) * 31 + this.discountPrice) * 31 + (int) (l ^ l >>> 32L)) * 31 + this.saleTerm) * 31 + this.courseMaterialCount) * 31 + this.normalClassCount) * 31 + this.weekendWinnerClassCount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Every field is a String or a primitive, so reassigning a field on the clone never affects
      // the original.
      return super.clone();
    }
  }

  /**
   * Wraps the repeated coupon_batch list of Pb_EfApiCommon.OperatingV1CouponBatch elements.
   */
  @RpcKeep
  public static final class GoodsV1UGSaleCoupon implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("coupon_batch")
    public List<Pb_EfApiCommon.OperatingV1CouponBatch> couponBatch;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1UGSaleCoupon))
        return super.equals(o);
      GoodsV1UGSaleCoupon other = (GoodsV1UGSaleCoupon) o;
      List<Pb_EfApiCommon.OperatingV1CouponBatch> list = this.couponBatch;
      // Equality rests on List.equals, and so on OperatingV1CouponBatch.equals for each element
      // pair in list order.
      if (list != null ? !list.equals(other.couponBatch) : other.couponBatch != null)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      List<Pb_EfApiCommon.OperatingV1CouponBatch> list = this.couponBatch;
      if (list != null)
        i = list.hashCode();
      // The hash is just the list's hash: 0 for null and 1 for an empty list.
      return 0 + i;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class GoodsV1UGSalePreview implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Gson maps this field to the JSON key sale_code.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("sale_code")
    public int saleCode;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (!(o instanceof GoodsV1UGSalePreview))
        return super.equals(o);
      GoodsV1UGSalePreview other = (GoodsV1UGSalePreview) o;
      if (this.saleCode != other.saleCode)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is saleCode itself, so previews that are equal always share a hash.
      return 0 + this.saleCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // With a single int field, this shallow copy is already fully independent of the original.
      return super.clone();
    }
  }
}
