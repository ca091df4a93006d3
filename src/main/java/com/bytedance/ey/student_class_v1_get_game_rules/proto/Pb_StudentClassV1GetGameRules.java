/*
 * Message types for a paged fetch of game rules. The request gives an offset and a limit, and the
 * response wraps an error number, an error tip, a timestamp and a payload with a list of rule
 * strings and a total count. All three types are field holders annotated for Gson and the RPC
 * layer, with value equality, a consistent hash and a shallow clone.
 */
package com.bytedance.ey.student_class_v1_get_game_rules.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取游戏规则
 */
public final class Pb_StudentClassV1GetGameRules {
  @RpcKeep
  public static final class StudentClassV1GetGameRulesRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 拉取起始位置
     */
    @RpcFieldTag(Wb = 1)
    public int offset;

    /**
     * 拉取数量
     */
    @RpcFieldTag(Wb = 2)
    public int limit;

    /**
     * Equal only when both ints match; null or any other type goes to super.equals, which is
     * identity and gives false.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GetGameRulesRequest)) {
        return super.equals(obj);
      }

      StudentClassV1GetGameRulesRequest other = (StudentClassV1GetGameRulesRequest) obj;
      boolean offsetEqual = this.offset == other.offset ;
      if (!offsetEqual) {
        return false;
      }

      boolean limitEqual = this.limit == other.limit ;
      if (!limitEqual) {
        return false;
      }

      return true;
    }

    /**
     * For offset 10 and limit 20 the hash is 0*31+10 = 10, then 10*31+20 = 330.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.offset;
      result = result * 31 + this.limit;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GetGameRulesResponse implements Serializable, Cloneable {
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
    public StudentClassV1GameRules data;

    /**
     * data is compared through its own equals, which checks the rule lists element by element in
     * order and then the total.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GetGameRulesResponse)) {
        return super.equals(obj);
      }

      StudentClassV1GetGameRulesResponse other = (StudentClassV1GetGameRulesResponse) obj;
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
      // Folds the 64-bit timestamp into an int the way Long.hashCode does, so both halves affect
      // the hash.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * 游戏规则
   */
  @RpcKeep
  public static final class StudentClassV1GameRules implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 游戏规则
     */
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<String> rules;

    /**
     * Equality and hashing treat total apart from the list, so payloads with the same rules but
     * different totals are unequal.
     */
    @RpcFieldTag(Wb = 2)
    public int total;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameRules)) {
        return super.equals(obj);
      }

      StudentClassV1GameRules other = (StudentClassV1GameRules) obj;
      // A null rules list never equals an empty one, and the same rules in another order make
      // payloads unequal.
      boolean rulesEqual = this.rules != null ? this.rules.equals(other.rules) : other.rules == null;
      if (!rulesEqual) {
        return false;
      }

      boolean totalEqual = this.total == other.total ;
      if (!totalEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.rules != null ? this.rules.hashCode() : 0);
      result = result * 31 + this.total;
      return result;
    }

    /**
     * Shallow copy: the clone shares the rules list, so adding to it through the clone also
     * changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
