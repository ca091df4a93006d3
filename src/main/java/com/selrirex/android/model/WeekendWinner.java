/*
 * Holds one weekend lesson entry with ranking, status, lesson, timing and level data, mapped from
 * JSON by Gson mostly under snake_case keys. Primitive fields hold 0 when absent, while the seven
 * string fields are optional, each with a null-check isSet method. equals and hashCode visit
 * fields in the same order, which checks onRankList before rank rather than following the
 * declaration. When a field is added, both methods must be updated together.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class WeekendWinner implements java.io.Serializable{
  private static final long serialVersionUID = 0L;
  
  
  public int rank;
  @SerializedName("on_rank_list")
  public int onRankList;
  @SerializedName("live_game_status")
  public int liveGameStatus;
  /**
   * Stored as a raw int, so any number received is kept as is.
   */
  @SerializedName("weekend_winner_status")
  public int weekendWinnerStatus;
  @SerializedName("cover_uri")
  public String coverUri;
  @SerializedName("class_id")
  public String classId;
  @SerializedName("lesson_id")
  public String lessonId;
  public String name;
  public int finished;
  /**
   * The two times are longs, unlike the int beginTime of the schedule round type, so values beyond
   * the int range fit here.
   */
  @SerializedName("begin_time")
  public long beginTime;
  @SerializedName("end_time")
  public long endTime;
  public int unit;
  public int week;
  @SerializedName("max_component_version")
  public String maxComponentVersion;
  public int level;
  @SerializedName("lesson_type")
  public int lessonType;
  public String title;
  @SerializedName("level_str")
  public String levelStr;
  @SerializedName("surplus_participate_count")
  public int surplusParticipateCount;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WeekendWinner) {
      return equals((WeekendWinner)other);
    }
    return false;
  }
  
  /**
   * Called from equals(Object) after the type check. Primitive fields are compared with !=. Each
   * string follows the same rule: null on both sides matches, null on one side fails, and
   * otherwise String.equals decides. The first difference returns false.
   */
  public boolean equals(WeekendWinner that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    if (this.onRankList != that.onRankList)
      return false;
    if (this.rank != that.rank)
      return false;
    if (this.liveGameStatus != that.liveGameStatus)
      return false;
    if (this.weekendWinnerStatus != that.weekendWinnerStatus)
      return false;
    boolean this_present_coverUri = isSetCoverUri();
    boolean that_present_coverUri = that.isSetCoverUri();
    if (this_present_coverUri || that_present_coverUri) {
      if (!(this_present_coverUri && that_present_coverUri))
        return false;
      if (!this.coverUri.equals(that.coverUri))
        return false;
    }
    
    boolean this_present_classId = isSetClassId();
    boolean that_present_classId = that.isSetClassId();
    if (this_present_classId || that_present_classId) {
      if (!(this_present_classId && that_present_classId))
        return false;
      if (!this.classId.equals(that.classId))
        return false;
    }
    
    boolean this_present_lessonId = isSetLessonId();
    boolean that_present_lessonId = that.isSetLessonId();
    if (this_present_lessonId || that_present_lessonId) {
      if (!(this_present_lessonId && that_present_lessonId))
        return false;
      if (!this.lessonId.equals(that.lessonId))
        return false;
    }
    
    boolean this_present_name = isSetName();
    boolean that_present_name = that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }
    
    // Checks return to primitives after name. beginTime and endTime are compared as full longs.
    if (this.finished != that.finished)
      return false;
    if (this.beginTime != that.beginTime)
      return false;
    if (this.endTime != that.endTime)
      return false;
    if (this.unit != that.unit)
      return false;
    if (this.week != that.week)
      return false;
    boolean this_present_maxComponentVersion = isSetMaxComponentVersion();
    boolean that_present_maxComponentVersion = that.isSetMaxComponentVersion();
    if (this_present_maxComponentVersion || that_present_maxComponentVersion) {
      if (!(this_present_maxComponentVersion && that_present_maxComponentVersion))
        return false;
      if (!this.maxComponentVersion.equals(that.maxComponentVersion))
        return false;
    }
    
    if (this.level != that.level)
      return false;
    if (this.lessonType != that.lessonType)
      return false;
    boolean this_present_title = isSetTitle();
    boolean that_present_title = that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }
    
    boolean this_present_levelStr = isSetLevelStr();
    boolean that_present_levelStr = that.isSetLevelStr();
    if (this_present_levelStr || that_present_levelStr) {
      if (!(this_present_levelStr && that_present_levelStr))
        return false;
      if (!this.levelStr.equals(that.levelStr))
        return false;
    }
    
    if (this.surplusParticipateCount != that.surplusParticipateCount)
      return false;
    
    return true;
  }
  
  /**
   * Each step multiplies the running value by 8191, then adds one of three things: an int field, a
   * presence marker (131071 when set, 524287 when null), or a set string's hash. Example for name
   * "a" (hash 97): the marker 131071 is added, then after one more multiply 97 is added. Overflow
   * wraps silently, so the result can be negative.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + onRankList;
    
    hashCode = hashCode * 8191 + rank;
    
    hashCode = hashCode * 8191 + liveGameStatus;
    
    hashCode = hashCode * 8191 + weekendWinnerStatus;
    
    hashCode = hashCode * 8191 + ((isSetCoverUri()) ? 131071 : 524287);
    if (isSetCoverUri())
      hashCode = hashCode * 8191 + coverUri.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
    if (isSetClassId())
      hashCode = hashCode * 8191 + classId.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetLessonId()) ? 131071 : 524287);
    if (isSetLessonId())
      hashCode = hashCode * 8191 + lessonId.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName())
      hashCode = hashCode * 8191 + name.hashCode();
    
    hashCode = hashCode * 8191 + finished;
    
    // A long cannot be added to the int accumulator directly, so the Thrift helper first converts
    // each time to an int hash.
    hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(beginTime);
    
    hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(endTime);
    
    hashCode = hashCode * 8191 + unit;
    
    hashCode = hashCode * 8191 + week;
    
    hashCode = hashCode * 8191 + ((isSetMaxComponentVersion()) ? 131071 : 524287);
    if (isSetMaxComponentVersion())
      hashCode = hashCode * 8191 + maxComponentVersion.hashCode();
    
    hashCode = hashCode * 8191 + level;
    
    hashCode = hashCode * 8191 + lessonType;
    
    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle())
      hashCode = hashCode * 8191 + title.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetLevelStr()) ? 131071 : 524287);
    if (isSetLevelStr())
      hashCode = hashCode * 8191 + levelStr.hashCode();
    
    hashCode = hashCode * 8191 + surplusParticipateCount;
    
    return hashCode;
  }
  
  /**
   * Each isSet method is only a null check. equals and hashCode rely on these methods for presence
   * rather than reading the fields themselves.
   */
  public boolean isSetCoverUri() {
    return coverUri != null;
  }
  
  public boolean isSetClassId() {
    return classId != null;
  }
  
  public boolean isSetLessonId() {
    return lessonId != null;
  }
  
  public boolean isSetName() {
    return name != null;
  }
  
  public boolean isSetMaxComponentVersion() {
    return maxComponentVersion != null;
  }
  
  public boolean isSetTitle() {
    return title != null;
  }
  
  public boolean isSetLevelStr() {
    return levelStr != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WeekendWinner o = (WeekendWinner)super.clone();
    return o;
  }
  
}
