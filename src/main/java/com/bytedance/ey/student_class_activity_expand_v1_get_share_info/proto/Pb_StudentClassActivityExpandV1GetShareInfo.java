/*
 * Defines the request and response messages for fetching an activity's share details. The request
 * carries an activity id, and the response wraps an error code, error text, a timestamp and an
 * ActivityExpandCourseShareInfo holding a title, icon, description and URL. Every field has an
 * RpcFieldTag value for the RPC layer, and most also have a Gson SerializedName that sets their
 * JSON key. All three classes share one pattern: field-by-field equals in which two nulls count as
 * equal, a hashCode built from the same fields so that equal objects hash alike, and a shallow
 * clone.
 */
package com.bytedance.ey.student_class_activity_expand_v1_get_share_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassActivityExpandV1GetShareInfo {
  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetShareInfoResponse implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 3)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 4)
    public long ts;

    @RpcFieldTag(Wb = 1)
    public ActivityExpandCourseShareInfo data;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof StudentClassV1ActivityExpandGetShareInfoResponse)) {
        // This line is only reached when obj is not this, so Object.equals returns false here for
        // null or for any other type.
        return super.equals(obj);
      }
      StudentClassV1ActivityExpandGetShareInfoResponse other = (StudentClassV1ActivityExpandGetShareInfoResponse) obj;
      // A null field matches only another null. Non-null data is compared through
      // ActivityExpandCourseShareInfo.equals, so its four strings decide the result.
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fields are mixed in the same order that equals compares them, each step multiplying by 31.
      // Null references add 0, so an instance whose fields are all null or zero hashes to 0.
      int result = 0;
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      result = result * 31 + errNo;
      result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // Folds the 64-bit ts into 32 bits. For ts = 4294967298 (2^32 + 2), the high half is 1 and
      // the low half is 2, the XOR leaves low bits 3, and the int cast yields 3.
      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies fields shallowly, so the clone shares the same data object, and
      // editing the clone's data also changes the original's. Because the class implements
      // Cloneable, the declared exception is not thrown here.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1ActivityExpandGetShareInfoRequest implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 1)
    @SerializedName("activity_id")
    public String activityId;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof StudentClassV1ActivityExpandGetShareInfoRequest)) {
        return super.equals(obj);
      }
      StudentClassV1ActivityExpandGetShareInfoRequest other = (StudentClassV1ActivityExpandGetShareInfoRequest) obj;
      if (this.activityId == null ? other.activityId != null : !this.activityId.equals(other.activityId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.activityId == null ? 0 : this.activityId.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ActivityExpandCourseShareInfo implements Serializable, Cloneable {
    @RpcFieldTag(Wb = 1)
    @SerializedName("share_title")
    public String shareTitle;

    @RpcFieldTag(Wb = 2)
    @SerializedName("share_icon")
    public String shareIcon;

    @RpcFieldTag(Wb = 3)
    @SerializedName("share_description")
    public String shareDescription;

    @RpcFieldTag(Wb = 4)
    @SerializedName("share_url")
    public String shareUrl;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof ActivityExpandCourseShareInfo)) {
        return super.equals(obj);
      }
      ActivityExpandCourseShareInfo other = (ActivityExpandCourseShareInfo) obj;
      if (this.shareTitle == null ? other.shareTitle != null : !this.shareTitle.equals(other.shareTitle)) {
        return false;
      }
      if (this.shareIcon == null ? other.shareIcon != null : !this.shareIcon.equals(other.shareIcon)) {
        return false;
      }
      if (this.shareDescription == null ? other.shareDescription != null : !this.shareDescription.equals(other.shareDescription)) {
        return false;
      }
      if (this.shareUrl == null ? other.shareUrl != null : !this.shareUrl.equals(other.shareUrl)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.shareTitle == null ? 0 : this.shareTitle.hashCode());
      result = result * 31 + (this.shareIcon == null ? 0 : this.shareIcon.hashCode());
      result = result * 31 + (this.shareDescription == null ? 0 : this.shareDescription.hashCode());
      result = result * 31 + (this.shareUrl == null ? 0 : this.shareUrl.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
