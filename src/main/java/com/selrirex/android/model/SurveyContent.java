/*
 * Describes a survey entry: a cover image URI, a name, a survey action, a title and an int stars
 * value. The two renamed fields come from the JSON keys cover_uri and survey_action. The typed
 * equals compares the four strings one after another, treating null on both sides as a match, and
 * compares stars last. hashCode visits the fields in exactly that order, adding a set or unset
 * marker before each string's hash and adding stars as a raw int, so equal objects always hash the
 * same.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SurveyContent implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("cover_uri")
  public String coverUri;
  public String name;
  @SerializedName("survey_action")
  public String surveyAction;
  public String title;
  public int stars;

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SurveyContent) {
      return this.equals((SurveyContent)that);
    }
    return false;
  }

  /**
   * Returns false at the first field that differs. Strings are compared with String.equals, so a
   * difference in case or whitespace makes two entries unequal.
   */
  public boolean equals(SurveyContent that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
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
    boolean this_present_surveyAction = true && this.isSetSurveyAction();
    boolean that_present_surveyAction = true && that.isSetSurveyAction();
    if (this_present_surveyAction || that_present_surveyAction) {
      if (!(this_present_surveyAction && that_present_surveyAction)) {
        return false;
      }
      if (!this.surveyAction.equals(that.surveyAction)) {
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
    if (this.stars != that.stars) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Example with only title set and stars 0: coverUri, name and surveyAction each add the unset
    // marker 524287. title adds 131071 followed by its hash, and stars adds 0 after the final
    // multiply by 8191.
    hashCode = hashCode * 8191 + ((isSetCoverUri()) ? 131071 : 524287);
    if (isSetCoverUri()) {
      hashCode = hashCode * 8191 + coverUri.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * 8191 + name.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetSurveyAction()) ? 131071 : 524287);
    if (isSetSurveyAction()) {
      hashCode = hashCode * 8191 + surveyAction.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle()) {
      hashCode = hashCode * 8191 + title.hashCode();
    }
    // stars goes in without a marker because an int always has a value. A stars of 0 and a JSON
    // object with no stars field hash the same, since Gson leaves the default 0.
    hashCode = hashCode * 8191 + stars;
    return hashCode;
  }

  public boolean isSetCoverUri() {
    return this.coverUri != null;
  }

  public boolean isSetName() {
    return this.name != null;
  }

  public boolean isSetSurveyAction() {
    return this.surveyAction != null;
  }

  public boolean isSetTitle() {
    return this.title != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
