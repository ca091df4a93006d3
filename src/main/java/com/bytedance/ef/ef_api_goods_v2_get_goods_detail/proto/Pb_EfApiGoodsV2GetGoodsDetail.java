/*
 * Defines the request, response and payload types for fetching a goods detail page, plus int-coded
 * enums for several of the payload's flag fields. A GoodsV2GetGoodsDetailRequest carries a page
 * id, course type and entity sku id, and a GoodsV2GetGoodsDetailResponse wraps an error number,
 * tips, a timestamp and one GoodsV2GetGoodsDetail payload. That payload holds a list of
 * GoodsV2SkuLevelInfo entries, each pairing a sold sku with a next-term sku. Each class compares
 * and hashes by value over all its fields, and clone is Object's shallow copy. Flags travel as
 * plain ints, and each enum's findByValue and getValue convert between those ints and its
 * constants.
 */
package com.bytedance.ef.ef_api_goods_v2_get_goods_detail.proto;

import com.bytedance.ef.ef_api_goods_v1_goods_common.proto.Pb_EfApiGoodsV1GoodsCommon;

/**
 * Only a namespace for the nested types: it declares no fields or methods of its own, so every
 * type is reached as Pb_EfApiGoodsV2GetGoodsDetail.X.
 */
public final class Pb_EfApiGoodsV2GetGoodsDetail {

  /**
   * 售卖价格信息
   *
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class GoodsV2SkuLevelInfo implements java.io.Serializable, java.lang.Cloneable {
    /**
     * 售卖的sku信息
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
    @com.google.gson.annotations.SerializedName("goods_detail")
    public Pb_EfApiGoodsV1GoodsCommon.GoodsV2SkuInfo goodsDetail;
    /**
     * 续期的sku信息
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
    @com.google.gson.annotations.SerializedName("next_term")
    public Pb_EfApiGoodsV1GoodsCommon.GoodsV2SkuInfo nextTerm;
    /**
     * Pinned to 0 so that Java serialization does not compute a class-derived id; adding or
     * removing fields leaves this id unchanged, so old and new forms are not told apart by it.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Two instances are equal when both sku fields match by their own equals, with null matching
     * only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;

      // For anything that is not a GoodsV2SkuLevelInfo, including null, this defers to
      // Object.equals, which is identity; since identity was already ruled out above, the result
      // is false.
      if (!(o instanceof GoodsV2SkuLevelInfo))
        return super.equals(o);

      GoodsV2SkuLevelInfo other = (GoodsV2SkuLevelInfo) o;

      if (goodsDetail != null ? !goodsDetail.equals(other.goodsDetail) : other.goodsDetail != null)
        return false;

      if (nextTerm != null ? !nextTerm.equals(other.nextTerm) : other.nextTerm != null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // Starts from 0 and folds each field as result*31 + hash, with null counting as 0; with both
      // fields null the result is 0, and with goodsDetail hashing to h and nextTerm null it is
      // 31*h. Int overflow wraps silently, which is harmless for hashing.
      result = result * 31 + (goodsDetail != null ? goodsDetail.hashCode() : 0);

      result = result * 31 + (nextTerm != null ? nextTerm.hashCode() : 0);

      return result;
    }

    /**
     * Object.clone copies the two references, so the clone shares its GoodsV2SkuInfo objects with
     * the original. Because the class implements Cloneable, the declared exception is not thrown
     * here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Gson reads and writes the first three constants as the strings "0", "1" and "2" through their
   * SerializedName annotations. RpcKeep appears on every type here.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static enum HasTeacher {
    @com.google.gson.annotations.SerializedName("0") HAS_TEACHER_UNKNOWN(0),
    @com.google.gson.annotations.SerializedName("1") HAS_TEACHER_NO(1),
    @com.google.gson.annotations.SerializedName("2") HAS_TEACHER_YES(2),
    /**
     * Sentinel with no wire number: it has no SerializedName, so Gson would use its constant name,
     * and getValue refuses it.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the numbers, usable as switch case labels against a raw int field
     * without first converting it to the enum.
     */
    public static final int HAS_TEACHER_UNKNOWN_VALUE = 0;
    public static final int HAS_TEACHER_NO_VALUE = 1;
    public static final int HAS_TEACHER_YES_VALUE = 2;

    /**
     * Returns the number passed to the constructor. Calling it on UNRECOGNIZED throws
     * IllegalArgumentException rather than returning -1.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0, 1 and 2 to their constants; any other int, including -1, yields null, never
     * UNRECOGNIZED, so callers must handle null.
     */
    public static HasTeacher findByValue(int value) {
      switch (value) {
        case 0:
          return HAS_TEACHER_UNKNOWN;
        case 1:
          return HAS_TEACHER_NO;
        case 2:
          return HAS_TEACHER_YES;
        default:
          return null;
      }
    }

    private final int value;
    HasTeacher(int value) {
      this.value = value;
    }
  }

  /**
   * Same pattern as HasTeacher: three numbered constants with string SerializedName forms, an
   * UNRECOGNIZED sentinel, matching _VALUE ints and a null-returning lookup.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static enum IsTrialSingle {
    /**
     * 未知类型
     *
     */
    @com.google.gson.annotations.SerializedName("0") TYPE_UNKNOWN(0),
    /**
     * 单周体验课
     *
     */
    @com.google.gson.annotations.SerializedName("1") SINGLE_WEEK(1),
    /**
     * 两周体验课
     *
     */
    @com.google.gson.annotations.SerializedName("2") DOUBLE_WEEK(2),
    UNRECOGNIZED(-1);

    public static final int TYPE_UNKNOWN_VALUE = 0;
    public static final int SINGLE_WEEK_VALUE = 1;
    public static final int DOUBLE_WEEK_VALUE = 2;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For example, findByValue(2) returns DOUBLE_WEEK, while findByValue(3) returns null.
     */
    public static IsTrialSingle findByValue(int value) {
      switch (value) {
        case 0:
          return TYPE_UNKNOWN;
        case 1:
          return SINGLE_WEEK;
        case 2:
          return DOUBLE_WEEK;
        default:
          return null;
      }
    }

    private final int value;
    IsTrialSingle(int value) {
      this.value = value;
    }
  }

  /**
   * Payload of the response. Flag-like fields such as iapApproving, payStatus,
   * boughtTrialOrderHasAddress, isTrialSingle and hasTeacher are declared int, not enum, so any
   * number arriving on the wire is stored as is; the matching enum's findByValue returns null for
   * numbers it does not list. The video field has no SerializedName, so Gson names it from the
   * Java field.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class GoodsV2GetGoodsDetail implements java.io.Serializable, java.lang.Cloneable {
    /**
     * 是否是审核模式
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
    @com.google.gson.annotations.SerializedName("iap_approving")
    public int iapApproving;
    /**
     * 课程名称
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
    @com.google.gson.annotations.SerializedName("page_title")
    public String pageTitle;
    /**
     * 分享出去的课程名
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
    @com.google.gson.annotations.SerializedName("share_main_title")
    public String shareMainTitle;
    /**
     * 副标题
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 4)
    @com.google.gson.annotations.SerializedName("share_sub_title")
    public String shareSubTitle;
    /**
     * 分享图图片
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 5)
    @com.google.gson.annotations.SerializedName("share_cover_pic")
    public String shareCoverPic;
    /**
     * 头图
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 6)
    @com.google.gson.annotations.SerializedName("head_pic")
    public String headPic;
    /**
     * 主图轮播
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 7, Wc = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    @com.google.gson.annotations.SerializedName("main_pic")
    public java.util.List<String> mainPic;
    /**
     * 介绍视频
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 8)
    public String video;
    /**
     * 售卖sku列表
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 9, Wc = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    @com.google.gson.annotations.SerializedName("level_info")
    public java.util.List<Pb_EfApiGoodsV2GetGoodsDetail.GoodsV2SkuLevelInfo> levelInfo;
    /**
     * 页面支付状态
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 10)
    @com.google.gson.annotations.SerializedName("pay_status")
    public int payStatus;
    /**
     * 用户已购买的体验课
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 11)
    @com.google.gson.annotations.SerializedName("bought_trial")
    public Pb_EfApiGoodsV1GoodsCommon.GoodsV2SkuInfo boughtTrial;
    /**
     * 未尽款订单id
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 12)
    @com.google.gson.annotations.SerializedName("bought_trial_order_id")
    public String boughtTrialOrderId;
    /**
     * 未尽款订单是否存在有效的地址信息
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 13)
    @com.google.gson.annotations.SerializedName("bought_trial_order_has_address")
    public int boughtTrialOrderHasAddress;
    /**
     * 用户已购买的系统课列表
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 14, Wc = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    @com.google.gson.annotations.SerializedName("bought_system")
    public java.util.List<Pb_EfApiGoodsV1GoodsCommon.GoodsV2SkuInfo> boughtSystem;
    /**
     * 未尽款订单id
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 15)
    @com.google.gson.annotations.SerializedName("unpaid_order_id")
    public String unpaidOrderId;
    /**
     * 试听课是单周还是两周体验课
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 16)
    @com.google.gson.annotations.SerializedName("is_trial_single")
    public int isTrialSingle;
    /**
     * 是否有主讲老师
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 17)
    @com.google.gson.annotations.SerializedName("has_teacher")
    public int hasTeacher;
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;

      // Any other type, or null, falls back to Object identity and so compares false, because o ==
      // this was already checked.
      if (!(o instanceof GoodsV2GetGoodsDetail))
        return super.equals(o);

      GoodsV2GetGoodsDetail other = (GoodsV2GetGoodsDetail) o;

      // Int fields are compared with == directly, while reference fields below use the null-safe
      // equals form.
      if (iapApproving != other.iapApproving)
        return false;

      if (pageTitle != null ? !pageTitle.equals(other.pageTitle) : other.pageTitle != null)
        return false;

      if (shareMainTitle != null ? !shareMainTitle.equals(other.shareMainTitle) : other.shareMainTitle != null)
        return false;

      if (shareSubTitle != null ? !shareSubTitle.equals(other.shareSubTitle) : other.shareSubTitle != null)
        return false;

      if (shareCoverPic != null ? !shareCoverPic.equals(other.shareCoverPic) : other.shareCoverPic != null)
        return false;

      if (headPic != null ? !headPic.equals(other.headPic) : other.headPic != null)
        return false;

      // Lists compare through List.equals, which is element by element and order-sensitive; a null
      // list and an empty list are not equal here, because the null branch only accepts another
      // null.
      if (mainPic != null ? !mainPic.equals(other.mainPic) : other.mainPic != null)
        return false;

      if (video != null ? !video.equals(other.video) : other.video != null)
        return false;

      if (levelInfo != null ? !levelInfo.equals(other.levelInfo) : other.levelInfo != null)
        return false;

      if (payStatus != other.payStatus)
        return false;

      if (boughtTrial != null ? !boughtTrial.equals(other.boughtTrial) : other.boughtTrial != null)
        return false;

      if (boughtTrialOrderId != null ? !boughtTrialOrderId.equals(other.boughtTrialOrderId) : other.boughtTrialOrderId != null)
        return false;

      if (boughtTrialOrderHasAddress != other.boughtTrialOrderHasAddress)
        return false;

      if (boughtSystem != null ? !boughtSystem.equals(other.boughtSystem) : other.boughtSystem != null)
        return false;

      if (unpaidOrderId != null ? !unpaidOrderId.equals(other.unpaidOrderId) : other.unpaidOrderId != null)
        return false;

      if (isTrialSingle != other.isTrialSingle)
        return false;

      if (hasTeacher != other.hasTeacher)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Folds all seventeen fields in declaration order as result*31 + part. Ints add their raw
      // value and null references add 0, so an instance with every field zero or null hashes to 0.
      // This keeps hashCode consistent with equals, since the same fields feed both.
      int result = 0;

      result = result * 31 + iapApproving;

      result = result * 31 + (pageTitle != null ? pageTitle.hashCode() : 0);

      result = result * 31 + (shareMainTitle != null ? shareMainTitle.hashCode() : 0);

      result = result * 31 + (shareSubTitle != null ? shareSubTitle.hashCode() : 0);

      result = result * 31 + (shareCoverPic != null ? shareCoverPic.hashCode() : 0);

      result = result * 31 + (headPic != null ? headPic.hashCode() : 0);

      result = result * 31 + (mainPic != null ? mainPic.hashCode() : 0);

      result = result * 31 + (video != null ? video.hashCode() : 0);

      result = result * 31 + (levelInfo != null ? levelInfo.hashCode() : 0);

      result = result * 31 + payStatus;

      result = result * 31 + (boughtTrial != null ? boughtTrial.hashCode() : 0);

      result = result * 31 + (boughtTrialOrderId != null ? boughtTrialOrderId.hashCode() : 0);

      result = result * 31 + boughtTrialOrderHasAddress;

      result = result * 31 + (boughtSystem != null ? boughtSystem.hashCode() : 0);

      result = result * 31 + (unpaidOrderId != null ? unpaidOrderId.hashCode() : 0);

      result = result * 31 + isTrialSingle;

      result = result * 31 + hasTeacher;

      return result;
    }

    /**
     * Shallow copy: mainPic, levelInfo, boughtSystem and boughtTrial are shared with the original,
     * so mutating a list through the clone also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * 是否含有地址信息
   *
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static enum HasAddress {
    /**
     * Wire forms are the strings "0", "1" and "2"; a value outside these cannot map to
     * UNRECOGNIZED through SerializedName, since that constant has none.
     */
    @com.google.gson.annotations.SerializedName("0") HAS_UNKNOWN(0),
    @com.google.gson.annotations.SerializedName("1") HAS_NO(1),
    @com.google.gson.annotations.SerializedName("2") HAS_YES(2),
    UNRECOGNIZED(-1);

    public static final int HAS_UNKNOWN_VALUE = 0;
    public static final int HAS_NO_VALUE = 1;
    public static final int HAS_YES_VALUE = 2;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for anything but 0, 1 or 2, so a raw int taken from a payload must be
     * null-checked after lookup.
     */
    public static HasAddress findByValue(int value) {
      switch (value) {
        case 0:
          return HAS_UNKNOWN;
        case 1:
          return HAS_NO;
        case 2:
          return HAS_YES;
        default:
          return null;
      }
    }

    private final int value;
    HasAddress(int value) {
      this.value = value;
    }
  }

  /**
   * Response envelope: errNo and errTips carry the outcome, and data holds the payload. The equals
   * and hashCode below treat all four fields, including the timestamp, as part of identity, so two
   * responses differing only in ts are unequal.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class GoodsV2GetGoodsDetailResponse implements java.io.Serializable, java.lang.Cloneable {
    /**
     * 错误码
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
    @com.google.gson.annotations.SerializedName("err_no")
    public int errNo;
    /**
     * 提示语
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
    @com.google.gson.annotations.SerializedName("err_tips")
    public String errTips;
    /**
     * 时间戳
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
    public long ts;
    /**
     * 返回体
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 4)
    public Pb_EfApiGoodsV2GetGoodsDetail.GoodsV2GetGoodsDetail data;
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;

      if (!(o instanceof GoodsV2GetGoodsDetailResponse))
        return super.equals(o);

      GoodsV2GetGoodsDetailResponse other = (GoodsV2GetGoodsDetailResponse) o;

      if (errNo != other.errNo)
        return false;

      if (errTips != null ? !errTips.equals(other.errTips) : other.errTips != null)
        return false;

      // A long is compared with == like the int fields.
      if (ts != other.ts)
        return false;

      if (data != null ? !data.equals(other.data) : other.data != null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + errNo;

      result = result * 31 + (errTips != null ? errTips.hashCode() : 0);

      // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves, the same mix
      // Long.hashCode uses; for example ts = 1 and ts = 4294967297 (2^32 + 1) both reduce to 0 ^ 1
      // = 1, so distinct timestamps can share a hash.
      result = result * 31 + (int)(ts ^ (ts >>> 32));

      // Delegates to the payload's full seventeen-field hash; a null payload adds 0.
      result = result * 31 + (data != null ? data.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Request body: the page id and entity sku id are strings that may be null, and courseType is a
   * plain int defaulting to 0 when absent.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class GoodsV2GetGoodsDetailRequest implements java.io.Serializable, java.lang.Cloneable {
    /**
     * 页面id
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
    @com.google.gson.annotations.SerializedName("page_id")
    public String pageId;
    /**
     * 购课类型
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
    @com.google.gson.annotations.SerializedName("course_type")
    public int courseType;
    /**
     * 实体商品id
     *
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
    @com.google.gson.annotations.SerializedName("entity_sku_id")
    public String entitySkuId;
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;

      if (!(o instanceof GoodsV2GetGoodsDetailRequest))
        return super.equals(o);

      GoodsV2GetGoodsDetailRequest other = (GoodsV2GetGoodsDetailRequest) o;

      // pageId and entitySkuId use the null-safe pattern, so two requests with both ids null and
      // the same courseType are equal.
      if (pageId != null ? !pageId.equals(other.pageId) : other.pageId != null)
        return false;

      if (courseType != other.courseType)
        return false;

      if (entitySkuId != null ? !entitySkuId.equals(other.entitySkuId) : other.entitySkuId != null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // For pageId null, courseType 2 and entitySkuId null, the fold gives 0*31 + 0 = 0, then 0*31
      // + 2 = 2, then 2*31 + 0 = 62.
      result = result * 31 + (pageId != null ? pageId.hashCode() : 0);

      result = result * 31 + courseType;

      result = result * 31 + (entitySkuId != null ? entitySkuId.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Numbered like the others: 0, 1 and 2, with UNRECOGNIZED as a sentinel that getValue rejects.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static enum IapApproving {
    /**
     * 未知
     *
     */
    @com.google.gson.annotations.SerializedName("0") UNKNOWN(0),
    /**
     * 非审核态
     *
     */
    @com.google.gson.annotations.SerializedName("1") NO(1),
    /**
     * 审核态
     *
     */
    @com.google.gson.annotations.SerializedName("2") YES(2),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_VALUE = 0;
    public static final int NO_VALUE = 1;
    public static final int YES_VALUE = 2;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Lookup from the raw iapApproving-style int; numbers other than 0, 1 and 2 give null rather
     * than UNRECOGNIZED.
     */
    public static IapApproving findByValue(int value) {
      switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return NO;
        case 2:
          return YES;
        default:
          return null;
      }
    }

    /**
     * Set once by the constructor. Each enum stores its number here, and getValue reads it only
     * after ruling out UNRECOGNIZED.
     */
    private final int value;
    IapApproving(int value) {
      this.value = value;
    }
  }
}
