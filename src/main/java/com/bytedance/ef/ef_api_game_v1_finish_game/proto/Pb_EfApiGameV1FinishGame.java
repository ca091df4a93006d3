/*
 * Defines three mutable data holders: a request of four primitives (gameId, roundId, score,
 * groupId), a result of num, canGetAward, isNewBest and historicalBest, and a response wrapping
 * errNo, errTips, a long ts and that result as data. The request and the result contain only
 * primitives, so their equality never delegates and their clones share nothing. The response
 * compares its nested result through GameV1FinishGame.equals and shares that instance when cloned.
 * Gson SerializedName keys and RpcFieldTag Wb values annotate the fields.
 */
package com.bytedance.ef.ef_api_game_v1_finish_game.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiGameV1FinishGame {
  /**
   * Holds only primitive fields, so a new instance reads num 0, canGetAward false, isNewBest 0 and
   * historicalBest 0.
   */
  @RpcKeep
  public static final class GameV1FinishGame implements Serializable, Cloneable {

    /**
     * Without SerializedName, Gson's default naming uses "num" as the JSON key.
     */
    @RpcFieldTag(Wb = 1)
    public int num;

    /**
     * <pre>
     *是否获奖
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("can_get_award")
    public boolean canGetAward;

    /**
     * <pre>
     *是否新纪录
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("is_new_best")
    public int isNewBest;

    /**
     * <pre>
     *历史最佳成绩
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("historical_best")
    public int historicalBest;

    private static final long serialVersionUID = 0L;

    public GameV1FinishGame() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      // A null or foreign object is passed to Object.equals, which returns false because the two
      // are not the same instance.
      if (!(other instanceof GameV1FinishGame)) {
        return super.equals(other);
      }
      GameV1FinishGame that = (GameV1FinishGame) other;
      {
        if (num != that.num) {
          return false;
        }
      }

      {
        if (canGetAward != that.canGetAward) {
          return false;
        }
      }

      {
        if (isNewBest != that.isNewBest) {
          return false;
        }
      }

      {
        if (historicalBest != that.historicalBest) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        result = result * 31 + num;
      }
      {
        // A boolean adds 1 for true and 0 for false. Example: num 2, canGetAward true and
        // everything else 0 gives ((2*31+1)*31+0)*31+0 = 60543.
        result = result * 31 + (canGetAward ? 1 : 0);
      }
      {
        result = result * 31 + isNewBest;
      }
      {
        result = result * 31 + historicalBest;
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // With only primitive fields, this shallow copy is already fully independent of the
      // original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class GameV1FinishGameRequest implements Serializable, Cloneable {

    /**
     * <pre>
     *游戏id
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("game_id")
    public long gameId;

    /**
     * <pre>
     *场次id
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("round_id")
    public long roundId;

    /**
     * <pre>
     *分数
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    public int score;

    /**
     * groupId is a long and is read from JSON under group_id. It takes part in equals and in the
     * hash like the other ids.
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("group_id")
    public long groupId;

    private static final long serialVersionUID = 0L;

    public GameV1FinishGameRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof GameV1FinishGameRequest)) {
        return super.equals(other);
      }
      // All four fields are primitives compared with !=, so no null handling is needed.
      GameV1FinishGameRequest that = (GameV1FinishGameRequest) other;
      {
        if (gameId != that.gameId) {
          return false;
        }
      }

      {
        if (roundId != that.roundId) {
          return false;
        }
      }

      {
        if (score != that.score) {
          return false;
        }
      }

      {
        if (groupId != that.groupId) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Each long is folded by XOR-ing its upper and lower halves. Example: gameId 1, roundId 2,
      // score 3 and groupId 0 gives 1, then 33, then 1026, then 31806.
      int result = 0;
      {
        result = result * 31 + (int) (gameId ^ (gameId >>> 32));
      }
      {
        result = result * 31 + (int) (roundId ^ (roundId >>> 32));
      }
      {
        result = result * 31 + score;
      }
      {
        result = result * 31 + (int) (groupId ^ (groupId >>> 32));
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * ts and data have no SerializedName, so Gson's default naming keys them by the field names.
   */
  @RpcKeep
  public static final class GameV1FinishGameResponse implements Serializable, Cloneable {

    /**
     * <pre>
     *错误码
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    /**
     * <pre>
     *错误描述
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * <pre>
     *时间戳
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * <pre>
     *返回信息
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    public GameV1FinishGame data;

    private static final long serialVersionUID = 0L;

    public GameV1FinishGameResponse() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof GameV1FinishGameResponse)) {
        return super.equals(other);
      }
      GameV1FinishGameResponse that = (GameV1FinishGameResponse) other;
      {
        if (errNo != that.errNo) {
          return false;
        }
      }

      {
        if (errTips == null) {
          if (that.errTips != null) {
            return false;
          }
        } else if (!errTips.equals(that.errTips)) {
          return false;
        }
      }

      {
        if (ts != that.ts) {
          return false;
        }
      }

      {
        // Two null data fields match. Otherwise the comparison delegates to
        // GameV1FinishGame.equals, which compares its four primitives.
        if (data == null) {
          if (that.data != null) {
            return false;
          }
        } else if (!data.equals(that.data)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        result = result * 31 + errNo;
      }
      {
        result = result * 31 + ((errTips != null) ? errTips.hashCode() : 0);
      }
      {
        result = result * 31 + (int) (ts ^ (ts >>> 32));
      }
      {
        result = result * 31 + ((data != null) ? data.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy shares the same GameV1FinishGame instance as data, so changing it through either
      // response affects both.
      return super.clone();
    }
  }
}
