/*
 * Holds one song decoded from JSON: an id, a name, nested ResourceContent, a raw int song type and
 * a key. The songType int uses the same codes as the SongType enum, so
 * SongType.findByValue(songType) turns 1 into Poetry and 2 into Character, and returns null for
 * other values. equals and hashCode both treat null String or ResourceContent fields as absent and
 * walk the five fields in declaration order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 歌曲详情
 *
 */
@RpcKeep
public class SongDetail implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;

  @SerializedName("song_id")
  public String songId;
  public String name;
  /**
   * ResourceContent decides its own equality; this class only adds the null check around it.
   */
  @SerializedName("song_content")
  public ResourceContent songContent;
  // 歌曲类型 1:诗 2:字
  @SerializedName("song_type")
  public int songType;
  /**
   * Compared as a string; null on one side and a value on the other makes two details unequal.
   */
  @SerializedName("song_key")
  public String songKey;

  public SongDetail() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SongDetail) {
      return this.equals((SongDetail) that);
    }
    return false;
  }

  /**
   * Checks songId, name, songContent, songType and songKey in turn, stopping at the first
   * difference. For example, two details with the same songId but songType 1 and 2 are unequal.
   */
  public boolean equals(SongDetail that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_songId = true && this.isSetSongId();
    boolean that_present_songId = true && that.isSetSongId();
    if (this_present_songId || that_present_songId) {
      if (!(this_present_songId && that_present_songId)) {
        return false;
      }
      if (!this.songId.equals(that.songId)) {
        return false;
      }
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name)) {
        return false;
      }
      if (!this.name.equals(that.name)) {
        return false;
      }
    }

    boolean this_present_songContent = true && this.isSetSongContent();
    boolean that_present_songContent = true && that.isSetSongContent();
    if (this_present_songContent || that_present_songContent) {
      if (!(this_present_songContent && that_present_songContent)) {
        return false;
      }
      if (!this.songContent.equals(that.songContent)) {
        return false;
      }
    }

    boolean this_present_songType = true;
    boolean that_present_songType = true;
    if (this_present_songType || that_present_songType) {
      if (!(this_present_songType && that_present_songType)) {
        return false;
      }
      if (this.songType != that.songType) {
        return false;
      }
    }

    boolean this_present_songKey = true && this.isSetSongKey();
    boolean that_present_songKey = true && that.isSetSongKey();
    if (this_present_songKey || that_present_songKey) {
      if (!(this_present_songKey && that_present_songKey)) {
        return false;
      }
      if (!this.songKey.equals(that.songKey)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Uses the same 8191 multiplier and 131071/524287 null markers as equals' field order, and adds
   * songType as its raw int. Details that are equal here therefore get equal hashes, as long as
   * ResourceContent keeps its own equals and hashCode consistent.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetSongId()) ? 131071 : 524287);
    if (isSetSongId()) {
      hashCode = hashCode * 8191 + songId.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * 8191 + name.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetSongContent()) ? 131071 : 524287);
    if (isSetSongContent()) {
      hashCode = hashCode * 8191 + songContent.hashCode();
    }

    hashCode = hashCode * 8191 + songType;

    hashCode = hashCode * 8191 + ((isSetSongKey()) ? 131071 : 524287);
    if (isSetSongKey()) {
      hashCode = hashCode * 8191 + songKey.hashCode();
    }

    return hashCode;
  }

  public boolean isSetSongId() {
    return this.songId != null;
  }

  public boolean isSetName() {
    return this.name != null;
  }

  public boolean isSetSongContent() {
    return this.songContent != null;
  }

  public boolean isSetSongKey() {
    return this.songKey != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
