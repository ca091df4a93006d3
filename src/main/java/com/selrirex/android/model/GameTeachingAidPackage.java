/*
 * Holds one teaching-aid package as three strings read from the JSON keys ID, ImageURL and Name,
 * compared and hashed by value, with null meaning the field is unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GameTeachingAidPackage implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  /**
   * The JSON key is upper case while the field starts lower case; Gson matches on the annotation,
   * so renaming the field is harmless but changing the annotation breaks reading.
   */
  @SerializedName("ID")
  public String iD;
  @SerializedName("ImageURL")
  public String imageURL;
  @SerializedName("Name")
  public String name;

  /**
   * Any argument that is not this type, null included, is unequal; otherwise the typed overload
   * below decides.
   */
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GameTeachingAidPackage) return this.equals((GameTeachingAidPackage)that);
    return false;
  }

  public boolean equals(GameTeachingAidPackage that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // Strings compare with String.equals, so the check is case-sensitive, and an empty string
    // counts as set and differs from null.
    boolean this_present_iD = true && this.isSetID();
    boolean that_present_iD = true && that.isSetID();
    if (this_present_iD || that_present_iD) {
      if (!(this_present_iD && that_present_iD)) {
        return false;
      }
      if (!this.iD.equals(that.iD)) {
        return false;
      }
    }

    boolean this_present_imageURL = true && this.isSetImageURL();
    boolean that_present_imageURL = true && that.isSetImageURL();
    if (this_present_imageURL || that_present_imageURL) {
      if (!(this_present_imageURL && that_present_imageURL)) {
        return false;
      }
      if (!this.imageURL.equals(that.imageURL)) {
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

    return true;
  }

  public int hashCode() {

    int hashCode = 1;

    // There are three rounds of multiply-by-8191 then add; set fields add 131071 plus the string
    // hash, null fields add 524287, so a package with all three null hashes to -267878402 after
    // int overflow.
    hashCode = hashCode * 8191 + ((isSetID()) ? 131071 : 524287);
    if (isSetID()) hashCode = hashCode * 8191 + iD.hashCode();

    hashCode = hashCode * 8191 + ((isSetImageURL()) ? 131071 : 524287);
    if (isSetImageURL()) hashCode = hashCode * 8191 + imageURL.hashCode();

    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName()) hashCode = hashCode * 8191 + name.hashCode();

    return hashCode;
  }


  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Returns true if field iD is set (has been assigned a value) and false otherwise
  public boolean isSetID() {
    return this.iD != null;
  }

  // Returns true if field imageURL is set (has been assigned a value) and false otherwise
  public boolean isSetImageURL() {
    return this.imageURL != null;
  }

  // Returns true if field name is set (has been assigned a value) and false otherwise
  public boolean isSetName() {
    return this.name != null;
  }

}
