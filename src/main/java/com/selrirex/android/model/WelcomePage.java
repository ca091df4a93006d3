/*
 * Describes a welcome page with a title, subtitle, picture, jump target, display duration and id,
 * read from JSON by Gson. Five fields are optional strings tested by null-check isSet methods.
 * duration is an int that holds 0 when absent. equals and hashCode cover all six fields in
 * declared order, so equal pages always share a hash.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class WelcomePage implements java.io.Serializable{
  private static final long serialVersionUID = 0L;
  
  
  public String title;
  @SerializedName("sub_title")
  public String subTitle;
  public String picture;
  @SerializedName("jump_url")
  public String jumpUrl;
  public int duration;
  public String id;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WelcomePage) {
      return equals((WelcomePage)other);
    }
    return false;
  }
  
  /**
   * For each string, both null counts as equal, exactly one null returns false, and otherwise
   * String.equals decides. duration sits between jumpUrl and id and is compared with !=.
   */
  public boolean equals(WelcomePage that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    boolean this_present_title = isSetTitle();
    boolean that_present_title = that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }
    
    boolean this_present_subTitle = isSetSubTitle();
    boolean that_present_subTitle = that.isSetSubTitle();
    if (this_present_subTitle || that_present_subTitle) {
      if (!(this_present_subTitle && that_present_subTitle))
        return false;
      if (!this.subTitle.equals(that.subTitle))
        return false;
    }
    
    boolean this_present_picture = isSetPicture();
    boolean that_present_picture = that.isSetPicture();
    if (this_present_picture || that_present_picture) {
      if (!(this_present_picture && that_present_picture))
        return false;
      if (!this.picture.equals(that.picture))
        return false;
    }
    
    boolean this_present_jumpUrl = isSetJumpUrl();
    boolean that_present_jumpUrl = that.isSetJumpUrl();
    if (this_present_jumpUrl || that_present_jumpUrl) {
      if (!(this_present_jumpUrl && that_present_jumpUrl))
        return false;
      if (!this.jumpUrl.equals(that.jumpUrl))
        return false;
    }
    
    if (this.duration != that.duration)
      return false;
    boolean this_present_id = isSetId();
    boolean that_present_id = that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }
    
    return true;
  }
  
  /**
   * Example for a page with only duration 3 set: the first null string gives 1*8191+524287 =
   * 532478. The next three null strings each multiply by 8191 and add 524287, then duration adds
   * 3, then the null id adds 524287. Intermediate values wrap on overflow, so only the same
   * sequence of steps reproduces the result.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle())
      hashCode = hashCode * 8191 + title.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetSubTitle()) ? 131071 : 524287);
    if (isSetSubTitle())
      hashCode = hashCode * 8191 + subTitle.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetPicture()) ? 131071 : 524287);
    if (isSetPicture())
      hashCode = hashCode * 8191 + picture.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetJumpUrl()) ? 131071 : 524287);
    if (isSetJumpUrl())
      hashCode = hashCode * 8191 + jumpUrl.hashCode();
    
    hashCode = hashCode * 8191 + duration;
    
    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();
    
    return hashCode;
  }
  
  public boolean isSetTitle() {
    return title != null;
  }
  
  public boolean isSetSubTitle() {
    return subTitle != null;
  }
  
  public boolean isSetPicture() {
    return picture != null;
  }
  
  public boolean isSetJumpUrl() {
    return jumpUrl != null;
  }
  
  /**
   * id is checked last in both equals and hashCode. A page with a null id differs from one with
   * any set id.
   */
  public boolean isSetId() {
    return id != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WelcomePage o = (WelcomePage)super.clone();
    return o;
  }
  
}
