/*
 * Holds the request and response shapes for fetching one page of picture-book summaries. A request
 * carries an age tag, a theme tag and a pagination struct. A response wraps an error code, tips, a
 * timestamp and a StudentPicbookV1GetPicbookList payload, which holds a count and a summary list.
 * Every class compares and hashes all of its fields in declaration order, so equality of a
 * response runs down through data into each summary element. All fields are public and mutable,
 * and nothing here validates them.
 */
package com.bytedance.ey.student_picbook_v1_get_picbook_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentPicbookV1GetPicbookList {

  /**
   * Payload of the list response; totalCount is an int kept apart from summaryList, and nothing in
   * this class ties it to the list's size.
   */
  @RpcKeep
  public static final class StudentPicbookV1GetPicbookList implements Serializable, Cloneable {

    /**
     * A fixed id means Java serialization uses this value instead of computing one from the class
     * shape, so adding or removing fields keeps the id unchanged.
     */
    private static final long serialVersionUID = 0L;
    // 图书数量
    @SerializedName("total_count")
    @RpcFieldTag(Wb = 1)
    public int totalCount;

    // 图书列表
    @SerializedName("summary_list")
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Pb_StudentCommon.StudentPicbookV1Summary> summaryList;

    /**
     * Compares totalCount first, then summaryList with List.equals, which is order-sensitive; two
     * null lists are equal, but a null list and an empty list are not.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookList)) {
        // For an object of another type this reaches Object.equals, which returns false because
        // the identity case was already handled above.
        return super.equals(other);
      }
      StudentPicbookV1GetPicbookList that = (StudentPicbookV1GetPicbookList) other;
      if (this.totalCount != that.totalCount) {
        return false;
      }
      if (this.summaryList == null) {
        if (that.summaryList != null) {
          return false;
        }
      } else if (!this.summaryList.equals(that.summaryList)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 0 and folds in each field with multiplier 31; for example totalCount 2 with a
      // null list gives 31*(31*0+2)+0 = 62.
      int __result = 0;
      __result = 31 * __result + totalCount;
      __result = 31 * __result + (summaryList == null ? 0 : summaryList.hashCode());
      return __result;
    }


    /**
     * Object.clone makes a shallow copy, so the clone shares the same summaryList and its elements
     * with the original.
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  @RpcKeep
  public static final class StudentPicbookV1GetPicbookListRequest implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    // 年龄段 tag
    @SerializedName("age_tag")
    @RpcFieldTag(Wb = 1)
    public int ageTag;

    // 主题 tag
    @SerializedName("theme_tag")
    @RpcFieldTag(Wb = 2)
    public int themeTag;

    // 分页参数
    @RpcFieldTag(Wb = 3)
    public Pb_Common.PaginationStruct pagination;

    /**
     * Checks ageTag, then themeTag, then pagination; a null pagination matches only another null,
     * otherwise PaginationStruct.equals decides.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookListRequest)) {
        return super.equals(other);
      }
      StudentPicbookV1GetPicbookListRequest that = (StudentPicbookV1GetPicbookListRequest) other;
      if (this.ageTag != that.ageTag) {
        return false;
      }
      if (this.themeTag != that.themeTag) {
        return false;
      }
      if (this.pagination == null) {
        if (that.pagination != null) {
          return false;
        }
      } else if (!this.pagination.equals(that.pagination)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With ageTag 1, themeTag 2 and a null pagination: 1, then 31*1+2 = 33, then 31*33+0 = 1023.
      int __result = 0;
      __result = 31 * __result + ageTag;
      __result = 31 * __result + themeTag;
      __result = 31 * __result + (pagination == null ? 0 : pagination.hashCode());
      return __result;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  @RpcKeep
  public static final class StudentPicbookV1GetPicbookListResponse implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;
    // 错误码
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    // 错误提示
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    // 时间戳
    @RpcFieldTag(Wb = 3)
    public long ts;

    // 返回数据
    @RpcFieldTag(Wb = 4)
    public StudentPicbookV1GetPicbookList data;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookListResponse)) {
        return super.equals(other);
      }
      // The data check recurses into StudentPicbookV1GetPicbookList.equals, so two responses match
      // only when their counts and summary lists match as well.
      StudentPicbookV1GetPicbookListResponse that = (StudentPicbookV1GetPicbookListResponse) other;
      if (this.errNo != that.errNo) {
        return false;
      }
      if (this.errTips == null) {
        if (that.errTips != null) {
          return false;
        }
      } else if (!this.errTips.equals(that.errTips)) {
        return false;
      }
      if (this.ts != that.ts) {
        return false;
      }
      if (this.data == null) {
        if (that.data != null) {
          return false;
        }
      } else if (!this.data.equals(that.data)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 0;
      __result = 31 * __result + errNo;
      __result = 31 * __result + (errTips == null ? 0 : errTips.hashCode());
      // Folds the 64-bit ts into 32 bits by XOR-ing its high and low halves, the same value
      // Long.hashCode gives; ts 5 contributes 5, while ts 2^32 contributes 1.
      __result = 31 * __result + (int)(ts ^ (ts >>> 32));
      __result = 31 * __result + (data == null ? 0 : data.hashCode());
      return __result;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

}
