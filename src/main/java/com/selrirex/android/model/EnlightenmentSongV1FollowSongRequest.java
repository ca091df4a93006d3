/*
 * Holds one follow request as public mutable fields, and Gson's SerializedName gives the wire key
 * wherever it differs from the Java name. equals and hashCode walk the same five fields in the
 * same order, so requests that compare equal also hash equal. The two int fields always take part.
 * Each reference field takes part only when non-null, and the isSet methods are the single null
 * test that both methods use.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentSongV1FollowSongRequest implements Serializable {
  public int subject;
  @SerializedName("song_id")
  public String songId;
  @SerializedName("is_followed")
  public int isFollowed;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  public EnlightenmentSongV1FollowSongRequest() {
  }

  /**
   * Entry point for collections and Object-typed callers. It rejects null and other types, then
   * passes the work to the typed overload below. An instance of a subclass passes the instanceof
   * test.
   */
  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentSongV1FollowSongRequest) {
      return this.equals((EnlightenmentSongV1FollowSongRequest)peer);
    }
    return false;
  }

  /**
   * Typed overload that does the field work. A call whose argument is declared as this class binds
   * here directly instead of going through equals(Object).
   */
  public boolean equals(EnlightenmentSongV1FollowSongRequest peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    // Both flags are always true for a primitive, so subject is always compared, even when both
    // sides hold the default 0.
    boolean this_present_subject = true;
    boolean that_present_subject = true;
    if (this_present_subject || that_present_subject) {
      if (!(this_present_subject && that_present_subject))
        return false;
      if (this.subject != peer.subject)
        return false;
    }

    // A null songId on exactly one side makes the requests unequal. A null songId on both sides
    // counts as a match and skips the String comparison.
    boolean this_present_songId = true && this.isSetSongId();
    boolean that_present_songId = true && peer.isSetSongId();
    if (this_present_songId || that_present_songId) {
      if (!(this_present_songId && that_present_songId))
        return false;
      if (!this.songId.equals(peer.songId))
        return false;
    }

    boolean this_present_isFollowed = true;
    boolean that_present_isFollowed = true;
    if (this_present_isFollowed || that_present_isFollowed) {
      if (!(this_present_isFollowed && that_present_isFollowed))
        return false;
      if (this.isFollowed != peer.isFollowed)
        return false;
    }

    boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
    boolean that_present_bizCommonParam = true && peer.isSetBizCommonParam();
    if (this_present_bizCommonParam || that_present_bizCommonParam) {
      if (!(this_present_bizCommonParam && that_present_bizCommonParam))
        return false;
      if (!this.bizCommonParam.equals(peer.bizCommonParam))
        return false;
    }

    boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
    boolean that_present_agwCommonParam = true && peer.isSetAgwCommonParam();
    if (this_present_agwCommonParam || that_present_agwCommonParam) {
      if (!(this_present_agwCommonParam && that_present_agwCommonParam))
        return false;
      if (!this.agwCommonParam.equals(peer.agwCommonParam))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.subject;

    // Mixes in 131071 when the field is set and 524287 when it is null, so a null field differs
    // from a set field whose own hash is 0. Example: with subject 2 the hash is 8193, and a null
    // songId then gives 8193 * 8191 + 524287 = 67633150. Later steps wrap around on int overflow.
    hashCode = hashCode * 8191 + ((isSetSongId()) ? 131071 : 524287);
    if (isSetSongId())
      hashCode = hashCode * 8191 + this.songId.hashCode();

    hashCode = hashCode * 8191 + this.isFollowed;

    hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
    if (isSetBizCommonParam())
      hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();

    hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
    if (isSetAgwCommonParam())
      hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();

    return hashCode;
  }

  public boolean isSetSongId() {
    return this.songId != null;
  }

  public boolean isSetBizCommonParam() {
    return this.bizCommonParam != null;
  }

  public boolean isSetAgwCommonParam() {
    return this.agwCommonParam != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Explicit serial version, so Java serialization checks this value instead of one computed from
   * the class layout.
   */
  private static final long serialVersionUID = 0L;
}
