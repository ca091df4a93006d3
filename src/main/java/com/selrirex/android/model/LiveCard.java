/*
 * Holds one round's card data: an ID, a begin time, a status and two more integer fields, with
 * Gson names for the snake_case keys. Equality and hashing treat only roundId as optional, because
 * the other fields are primitives that always have a value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class LiveCard implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 场次 ID
   */
  @SerializedName("round_id")
  public String roundId;

  /**
   * 开始时间
   */
  @SerializedName("begin_time")
  public long beginTime;

  /**
   * 场次状态
   */
  public int status;

  public int join;

  @SerializedName("complete_game_type")
  public int completeGameType;

  public LiveCard() {
  }

  // Accepts any object, but only another LiveCard can match; everything else, null included, is
  // unequal. The typed overload below does the field comparison.
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LiveCard)
      return this.equals((LiveCard)that);
    return false;
  }

  public boolean equals(LiveCard that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // A null roundId counts as unset. Two cards that both leave it null still match on this field,
    // but null against any string, even an empty one, fails.
    boolean this_present_roundId = true && this.isSetRoundId();
    boolean that_present_roundId = true && that.isSetRoundId();
    if (this_present_roundId || that_present_roundId) {
      if (!(this_present_roundId && that_present_roundId))
        return false;
      if (!this.roundId.equals(that.roundId))
        return false;
    }

    // The presence flags for primitive fields are always true, so each of these blocks reduces to
    // a plain value comparison.
    boolean this_present_beginTime = true;
    boolean that_present_beginTime = true;
    if (this_present_beginTime || that_present_beginTime) {
      if (!(this_present_beginTime && that_present_beginTime))
        return false;
      if (this.beginTime != that.beginTime)
        return false;
    }

    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_join = true;
    boolean that_present_join = true;
    if (this_present_join || that_present_join) {
      if (!(this_present_join && that_present_join))
        return false;
      if (this.join != that.join)
        return false;
    }

    boolean this_present_completeGameType = true;
    boolean that_present_completeGameType = true;
    if (this_present_completeGameType || that_present_completeGameType) {
      if (!(this_present_completeGameType && that_present_completeGameType))
        return false;
      if (this.completeGameType != that.completeGameType)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field into a running total with multiplier 8191 and lets int overflow wrap. For
    // roundId it first adds 131071 if set or 524287 if null, then the string's hash, so a card
    // with a null roundId and one with a set roundId hash differently.
    int hash = 1;
    hash = hash * 8191 + ((isSetRoundId()) ? 131071 : 524287);
    if (isSetRoundId())
      hash = hash * 8191 + roundId.hashCode();
    hash = hash * 8191 + TBaseHelper.hashCode(beginTime);
    hash = hash * 8191 + status;
    hash = hash * 8191 + join;
    hash = hash * 8191 + completeGameType;
    return hash;
  }

  /**
   * 场次 ID
   */
  public boolean isSetRoundId() {
    return this.roundId != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
