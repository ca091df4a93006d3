/*
 * Message classes of the ef_api route `ef_api_enum_type` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_enum_type.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiEnumType {
  /**
   * Each constant's code goes to the constructor and is kept in value. The _VALUE constants repeat
   * the same numbers for places that need a compile-time int.
   */
  @RpcKeep
  public enum SongType {
    /**
     * Gson reads the JSON value "0" as this constant and writes it back as "0". A code with no
     * matching name, such as "7", reads as null rather than UNRECOGNIZED, because UNRECOGNIZED has
     * no numeric name.
     */
    @SerializedName("0") song_type_unknown(0),
    @SerializedName("1") song_type_poetry(1),
    @SerializedName("2") song_type_character(2),
    UNRECOGNIZED(-1);

    public static final int song_type_unknown_VALUE = 0;
    public static final int song_type_poetry_VALUE = 1;
    public static final int song_type_character_VALUE = 2;
    private final int value;

    public final int getValue() {
      // UNRECOGNIZED makes getValue throw IllegalArgumentException, so its -1 is never returned
      // and callers must rule this constant out first.
      if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Converts in the direction opposite to getValue. 1 gives song_type_poetry, but any number
     * outside 0 to 2, including -1, gives null, never UNRECOGNIZED, so check the result for null.
     */
    public static SongType findByValue(int i) {
      if (i == 0) {
        return song_type_unknown;
      }
      if (i == 1) {
        return song_type_poetry;
      }
      if (i == 2) {
        return song_type_character;
      }
      return null;
    }

    private SongType(int i) {
      this.value = i;
    }
  }

  /**
   * Same shape and rules as SongType: the codes 0 to 2 plus an UNRECOGNIZED constant that getValue
   * refuses.
   */
  @RpcKeep
  public enum LessonType {
    @SerializedName("0") lesson_type_unknown(0),
    @SerializedName("1") lesson_type_record(1),
    @SerializedName("2") lesson_type_live(2),
    UNRECOGNIZED(-1);

    public static final int lesson_type_unknown_VALUE = 0;
    public static final int lesson_type_record_VALUE = 1;
    public static final int lesson_type_live_VALUE = 2;
    private final int value;

    public final int getValue() {
      if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 2 gives lesson_type_live; any other number outside 0 to 2 gives null.
     */
    public static LessonType findByValue(int i) {
      if (i == 0) {
        return lesson_type_unknown;
      }
      if (i == 1) {
        return lesson_type_record;
      }
      if (i == 2) {
        return lesson_type_live;
      }
      return null;
    }

    private LessonType(int i) {
      this.value = i;
    }
  }
}
