/*
 * Holds one mission record for Gson and Java serialization. Gson maps fields to snake_case JSON
 * keys through @SerializedName, and equals and hashCode cover every field, so instances can be
 * compared or used as hash keys. Every reference field is optional and null means absent. The
 * isSet methods give that presence test, and both equals and hashCode use it the same way, so
 * records with the same null fields are equal and hash alike. clone returns a shallow copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class TeacherMission implements Serializable, Cloneable {
  /**
   * Fixed stream version for Java serialization. Changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("course_type")
  public int courseType;
  @SerializedName("cover_uri")
  public String coverUri;
  public int level;
  public String name;
  @SerializedName("order_id")
  public String orderId;
  public String title;
  @SerializedName("caption_copywriting")
  public String captionCopywriting;
  @SerializedName("course_detail_action")
  public String courseDetailAction;

  public TeacherMission() {
  }

  /**
   * Accepts only a TeacherMission or a subclass and then defers to the typed overload. Any other
   * type, or null, is unequal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof TeacherMission) {
      return equals((TeacherMission) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order equals checks them, multiplying the running value by 8191
    // before each addition. int overflow simply wraps. Primitive fields add their raw value.
    int serialID = 8191;
    int hashCode = 1;

    hashCode = hashCode * serialID + this.courseType;
    // Each optional field first adds a presence marker, 131071 if set or 524287 if null, and then
    // adds its own hash only when set. Example with courseType 0 and coverUri null: 1*8191+0 =
    // 8191, then 8191*8191+524287 = 67,616,768.
    hashCode = hashCode * serialID + ((isSetCoverUri()) ? 131071 : 524287);
    if (isSetCoverUri()) {
      hashCode = hashCode * serialID + this.coverUri.hashCode();
    }

    hashCode = hashCode * serialID + this.level;
    hashCode = hashCode * serialID + ((isSetName()) ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * serialID + this.name.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetOrderId()) ? 131071 : 524287);
    if (isSetOrderId()) {
      hashCode = hashCode * serialID + this.orderId.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle()) {
      hashCode = hashCode * serialID + this.title.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetCaptionCopywriting()) ? 131071 : 524287);
    if (isSetCaptionCopywriting()) {
      hashCode = hashCode * serialID + this.captionCopywriting.hashCode();
    }

    // The test is written inverted here, but the marker chosen is the same as for the earlier
    // fields.
    hashCode = hashCode * serialID + ((!isSetCourseDetailAction()) ? 524287 : 131071);
    if (isSetCourseDetailAction()) {
      hashCode = hashCode * serialID + this.courseDetailAction.hashCode();
    }

    return hashCode;
  }

  /**
   * Compares primitives with != and each optional field by presence first. Both null counts as
   * equal, exactly one null returns false, and String.equals runs only when both are set, so it is
   * never called on null. Returns at the first mismatch.
   */
  public boolean equals(TeacherMission that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    if (this.courseType != that.courseType) {
      return false;
    }

    boolean this_present_coverUri = true && this.isSetCoverUri();
    boolean that_present_coverUri = true && that.isSetCoverUri();
    if (this_present_coverUri || that_present_coverUri) {
      if (!(this_present_coverUri && that_present_coverUri)) {
        return false;
      }

      if (!this.coverUri.equals(that.coverUri)) {
        return false;
      }

    }

    if (this.level != that.level) {
      return false;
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

    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId)) {
        return false;
      }

      if (!this.orderId.equals(that.orderId)) {
        return false;
      }

    }

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title)) {
        return false;
      }

      if (!this.title.equals(that.title)) {
        return false;
      }

    }

    boolean this_present_captionCopywriting = true && this.isSetCaptionCopywriting();
    boolean that_present_captionCopywriting = true && that.isSetCaptionCopywriting();
    if (this_present_captionCopywriting || that_present_captionCopywriting) {
      if (!(this_present_captionCopywriting && that_present_captionCopywriting)) {
        return false;
      }

      if (!this.captionCopywriting.equals(that.captionCopywriting)) {
        return false;
      }

    }

    boolean this_present_courseDetailAction = true && this.isSetCourseDetailAction();
    boolean that_present_courseDetailAction = true && that.isSetCourseDetailAction();
    if (this_present_courseDetailAction || that_present_courseDetailAction) {
      if (!(this_present_courseDetailAction && that_present_courseDetailAction)) {
        return false;
      }

      if (!this.courseDetailAction.equals(that.courseDetailAction)) {
        return false;
      }

    }

    return true;
  }

  /**
   * Presence means non-null only. An empty string counts as set and takes part in equals and
   * hashCode.
   */
  public boolean isSetCoverUri() {
    return this.coverUri != null;
  }

  public boolean isSetName() {
    return this.name != null;
  }

  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  public boolean isSetTitle() {
    return this.title != null;
  }

  public boolean isSetCaptionCopywriting() {
    return this.captionCopywriting != null;
  }

  public boolean isSetCourseDetailAction() {
    return this.courseDetailAction != null;
  }

  /**
   * Object.clone copies each field. The copy shares the same String references, and since Strings
   * are immutable, reassigning a field on one object leaves the other unchanged.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
