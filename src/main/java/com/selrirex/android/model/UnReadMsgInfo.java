/*
 * Carries an unread-message count and an optional icon picture string, mapped by Gson to
 * unread_count and icon_pic. equals compares the count directly and the picture by presence and
 * then value. hashCode mixes the same two fields in the same way, so the two methods agree.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class UnReadMsgInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("unread_count")
  public int unreadCount;
  @SerializedName("icon_pic")
  public String iconPic;

  public UnReadMsgInfo() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof UnReadMsgInfo) {
      return equals((UnReadMsgInfo) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int serialID = 8191;
    int hashCode = 1;

    // The count adds its raw int. Example: unreadCount 3 with iconPic null gives
    // (8191+3)*8191+524287 = 67,641,341.
    hashCode = hashCode * serialID + this.unreadCount;
    hashCode = hashCode * serialID + ((isSetIconPic()) ? 131071 : 524287);
    if (isSetIconPic()) {
      hashCode = hashCode * serialID + this.iconPic.hashCode();
    }

    return hashCode;
  }

  public boolean equals(UnReadMsgInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    // A count mismatch returns false before iconPic is looked at.
    if (this.unreadCount != that.unreadCount) {
      return false;
    }

    boolean this_present_iconPic = true && this.isSetIconPic();
    boolean that_present_iconPic = true && that.isSetIconPic();
    if (this_present_iconPic || that_present_iconPic) {
      if (!(this_present_iconPic && that_present_iconPic)) {
        return false;
      }

      if (!this.iconPic.equals(that.iconPic)) {
        return false;
      }

    }

    return true;
  }

  /**
   * Presence means non-null only, so an empty string counts as set.
   */
  public boolean isSetIconPic() {
    return this.iconPic != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
