/*
 * Defines the message shapes for asking which class relates to a song: a request carrying one song
 * id, and a response holding an error number, error text, a timestamp and a data object with a
 * class id and a live match type. Gson reads the @SerializedName keys and the RPC layer reads
 * @RpcFieldTag, so both must stay in step with the peer's schema. Each message compares all its
 * fields, hashes them with a 31-based fold and clones shallowly, so the response's equality and
 * hash reach into its nested data object.
 */
package com.bytedance.ef.ef_api_song_v1_get_relevant_class.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Song V1 GetRelevantClass
 */
public final class Pb_EfApiSongV1GetRelevantClass {

  @RpcKeep
  public static final class SongV1GetRelevantClassRequest implements Serializable, Cloneable {
    /**
     * Pinned at 0 so Java serialization does not derive an id from the class shape when fields
     * change.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("song_id")
    @RpcFieldTag(
	    Wb = 1
	)
    public long songId;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof SongV1GetRelevantClassRequest)) {
        // The class extends only Object, so this falls back to identity, which already failed
        // above; any other type compares unequal.
        return super.equals(o);
      }

      SongV1GetRelevantClassRequest songv1getrelevantclassrequest = (SongV1GetRelevantClassRequest) o;
      if (this.songId != songv1getrelevantclassrequest.songId) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int n = 0;
      // Folds the 64-bit id into an int by XORing its high and low halves; e.g. songId 2^32 + 5
      // has high half 1 and low half 5, giving 4.
      n = n * 31 + (int)(songId ^ (songId >>> 32));
      return n;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1RelevantClassData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("class_id")
    @RpcFieldTag(
	    Wb = 1
	)
    public String classId;

    @SerializedName("live_match_type")
    @RpcFieldTag(
	    Wb = 2
	)
    public int liveMatchType;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof SongV1RelevantClassData)) {
        return super.equals(o);
      }

      SongV1RelevantClassData songv1relevantclassdata = (SongV1RelevantClassData) o;
      // Null-safe comparison: two null class ids count as equal, while a null and a non-null do
      // not.
      if (this.classId != null ? !this.classId.equals(songv1relevantclassdata.classId) : songv1relevantclassdata.classId != null) {
        return false;
      }

      if (this.liveMatchType != songv1relevantclassdata.liveMatchType) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int n = 0;
      n = n * 31 + (classId != null ? classId.hashCode() : 0);
      // Only fields that equals compares may enter this fold; with class id hash h and match type
      // 2 the result is 31*h + 2.
      n = n * 31 + liveMatchType;
      return n;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetRelevantClassResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(
	    Wb = 1
	)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(
	    Wb = 2
	)
    public String errTips;

    @RpcFieldTag(
	    Wb = 3
	)
    public long ts;

    @RpcFieldTag(
	    Wb = 4
	)
    public SongV1RelevantClassData data;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof SongV1GetRelevantClassResponse)) {
        return super.equals(o);
      }

      SongV1GetRelevantClassResponse songv1getrelevantclassresponse = (SongV1GetRelevantClassResponse) o;
      if (this.errNo != songv1getrelevantclassresponse.errNo) {
        return false;
      }

      if (this.errTips != null ? !this.errTips.equals(songv1getrelevantclassresponse.errTips) : songv1getrelevantclassresponse.errTips != null) {
        return false;
      }

      if (this.ts != songv1getrelevantclassresponse.ts) {
        return false;
      }

      // Uses the nested data's field-by-field equals, so two responses match only when class id
      // and live match type also match.
      if (this.data != null ? !this.data.equals(songv1getrelevantclassresponse.data) : songv1getrelevantclassresponse.data != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int n = 0;
      n = n * 31 + errNo;
      n = n * 31 + (errTips != null ? errTips.hashCode() : 0);
      n = n * 31 + (int)(ts ^ (ts >>> 32));
      n = n * 31 + (data != null ? data.hashCode() : 0);
      return n;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same data instance and changes
     * to it show in both.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
