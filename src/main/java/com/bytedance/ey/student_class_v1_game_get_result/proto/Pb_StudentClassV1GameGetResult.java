/*
 * Message types for fetching in-class game results. The request names a class, a module sequence
 * number and a module type. The response wraps an error number, an error tip, a timestamp and a
 * result payload whose item list pairs a round id with a finished flag. Each type holds public
 * mutable fields mapped by Gson and RPC annotations, and gives value equality, a matching hash and
 * a shallow clone.
 */
package com.bytedance.ey.student_class_v1_game_get_result.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取课中互动结果
 */
public final class Pb_StudentClassV1GameGetResult {
  @RpcKeep
  public static final class StudentClassV1GameGetResultRequest implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so adding or removing fields does not by itself change the stream identity.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 课程id
     */
    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    /**
     * 互动内容段落数，第x段
     */
    @SerializedName("module_seq_no")
    @RpcFieldTag(Wb = 2)
    public int moduleSeqNo;

    /**
     * 互动页面的题目类型
     */
    @SerializedName("module_type")
    @RpcFieldTag(Wb = 3)
    public int moduleType;

    /**
     * Compares fields in declaration order and returns false at the first mismatch; a null string
     * field equals only a null one.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      // For null or any other type, super.equals is identity, which the check above already ruled
      // out, so this branch yields false.
      if (!(obj instanceof StudentClassV1GameGetResultRequest)) {
        return super.equals(obj);
      }

      StudentClassV1GameGetResultRequest other = (StudentClassV1GameGetResultRequest) obj;
      boolean classIdEqual = this.classId != null ? this.classId.equals(other.classId) : other.classId == null;
      if (!classIdEqual) {
        return false;
      }

      boolean moduleSeqNoEqual = this.moduleSeqNo == other.moduleSeqNo ;
      if (!moduleSeqNoEqual) {
        return false;
      }

      boolean moduleTypeEqual = this.moduleType == other.moduleType ;
      if (!moduleTypeEqual) {
        return false;
      }

      return true;
    }

    /**
     * Folds the fields with a 31 multiplier from a zero seed, using 0 for a null classId; for
     * classId null, moduleSeqNo 2 and moduleType 3 the steps give 0, then 2, then 2*31+3 = 65.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
      result = result * 31 + this.moduleSeqNo;
      result = result * 31 + this.moduleType;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GameGetResultResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误提示
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * 微服务时间戳, server_timestamp
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * 返回值
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassV1GameResult data;

    /**
     * Response equality descends through data's own equals into the item list, so two responses
     * match only when every nested field matches.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameGetResultResponse)) {
        return super.equals(obj);
      }

      StudentClassV1GameGetResultResponse other = (StudentClassV1GameGetResultResponse) obj;
      boolean errNoEqual = this.errNo == other.errNo ;
      if (!errNoEqual) {
        return false;
      }

      boolean errTipsEqual = this.errTips != null ? this.errTips.equals(other.errTips) : other.errTips == null;
      if (!errTipsEqual) {
        return false;
      }

      boolean tsEqual = this.ts == other.ts ;
      if (!tsEqual) {
        return false;
      }

      boolean dataEqual = this.data != null ? this.data.equals(other.data) : other.data == null;
      if (!dataEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit timestamp into an int by XORing its high half onto its low half, the same
      // mix Long.hashCode uses, so timestamps differing only in the upper 32 bits still change the
      // hash.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same data object and edits to
     * its items show up in the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GameResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The list is compared and hashed under List's order-sensitive contract, so the same items in
     * another order make results unequal, and a null list differs from an empty one.
     */
    @SerializedName("item_list")
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    public List<StudentClassV1GameResultItem> itemList;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameResult)) {
        return super.equals(obj);
      }

      StudentClassV1GameResult other = (StudentClassV1GameResult) obj;
      boolean itemListEqual = this.itemList != null ? this.itemList.equals(other.itemList) : other.itemList == null;
      if (!itemListEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.itemList != null ? this.itemList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GameResultItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 游戏的活动id
     */
    @SerializedName("round_id")
    @RpcFieldTag(Wb = 1)
    public String roundId;

    @RpcFieldTag(Wb = 2)
    public boolean finished;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameResultItem)) {
        return super.equals(obj);
      }

      StudentClassV1GameResultItem other = (StudentClassV1GameResultItem) obj;
      boolean roundIdEqual = this.roundId != null ? this.roundId.equals(other.roundId) : other.roundId == null;
      if (!roundIdEqual) {
        return false;
      }

      boolean finishedEqual = this.finished == other.finished ;
      if (!finishedEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.roundId != null ? this.roundId.hashCode() : 0);
      // The flag adds 1 or 0, so with a null roundId a finished item hashes to 1 and an unfinished
      // one to 0.
      result = result * 31 + (this.finished ? 1 : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
