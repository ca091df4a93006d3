/*
 * Holds data types for a sharing-page call: a request carrying a medal_id string, and a response
 * whose data field nests one sharing page with avatar, name, medal info, share_description,
 * qrcode_h5_url and cover. Gson maps the SerializedName keys onto the public fields and falls back
 * to the field names elsewhere. Each type compares all its fields for equality, hashes the same
 * fields in the same order with a factor of 31, and clones shallowly, so nested objects are shared
 * between an original and its copy.
 */
package com.bytedance.ey.student_motivation_v2_get_sharing_page.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMotivationV2GetSharingPage {

  /**
   * The request carries only medalId; a null id equals only another null id and adds 0 to the
   * hash.
   */
  @RpcKeep
  public static final class StudentMotivationV2GetSharingPageRequest implements Cloneable, Serializable {
    @SerializedName("medal_id")
    @RpcFieldTag(Wb = 1)
    public String medalId;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      // Null or another type reaches Object.equals, which compares identity and so gives false at
      // this point.
      if (!(obj instanceof StudentMotivationV2GetSharingPageRequest)) {
        return super.equals(obj);
      }

      StudentMotivationV2GetSharingPageRequest other = (StudentMotivationV2GetSharingPageRequest) obj;

      if (this.medalId != null
              ? this.medalId.equals(other.medalId)
              : other.medalId == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // A null medalId hashes to 0, while medalId "a" gives 0*31+97=97, because String.hashCode of
      // "a" is 97.
      result =
              result * 31
                      + (this.medalId != null ? this.medalId.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2GetSharingPageResponse implements Cloneable, Serializable {
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;


    @RpcFieldTag(Wb = 3)
    public long ts;


    /**
     * data may be null, and two responses that both have null data still compare by their other
     * three fields.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMotivationV2GetSharingPage data;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMotivationV2GetSharingPageResponse)) {
        return super.equals(obj);
      }

      StudentMotivationV2GetSharingPageResponse other = (StudentMotivationV2GetSharingPageResponse) obj;

      if (this.errNo != other.errNo) {
        return false;
      }

      if (this.errTips != null
              ? this.errTips.equals(other.errTips)
              : other.errTips == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.ts != other.ts) {
        return false;
      }

      if (this.data != null
              ? this.data.equals(other.data)
              : other.data == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + this.errNo;

      result =
              result * 31
                      + (this.errTips != null ? this.errTips.hashCode() : 0);

      // Folds ts from 64 to 32 bits like Long.hashCode. Both ts 1 and ts 1L<<32 produce 1 here, so
      // two responses unequal in ts can share this term.
      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));

      result =
              result * 31
                      + (this.data != null ? this.data.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * avatar, name and cover have no SerializedName, so Gson uses those exact field names as keys;
   * renaming any of them changes the JSON it reads and writes.
   */
  @RpcKeep
  public static final class StudentMotivationV2GetSharingPage implements Cloneable, Serializable {

    @RpcFieldTag(Wb = 1)
    public String avatar;

    @RpcFieldTag(Wb = 2)
    public String name;

    /**
     * medal is compared with its own equals and hashed with its own hashCode, so those methods of
     * the common medal info type decide part of this page's equality.
     */
    @RpcFieldTag(Wb = 3)
    public Pb_StudentCommon.StudentMotivationV2MedalInfo medal;


    @SerializedName("share_description")
    @RpcFieldTag(Wb = 4)
    public String shareDescription;

    @SerializedName("qrcode_h5_url")
    @RpcFieldTag(Wb = 5)
    public String qrcodeH5Url;

    @RpcFieldTag(Wb = 6)
    public String cover;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMotivationV2GetSharingPage)) {
        return super.equals(obj);
      }

      StudentMotivationV2GetSharingPage other = (StudentMotivationV2GetSharingPage) obj;

      // Strings are compared with String.equals, so any case or whitespace difference makes pages
      // unequal; the checks stop at the first mismatch.
      if (this.avatar != null
              ? this.avatar.equals(other.avatar)
              : other.avatar == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.name != null
              ? this.name.equals(other.name)
              : other.name == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.medal != null
              ? this.medal.equals(other.medal)
              : other.medal == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.shareDescription != null
              ? this.shareDescription.equals(other.shareDescription)
              : other.shareDescription == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.qrcodeH5Url != null
              ? this.qrcodeH5Url.equals(other.qrcodeH5Url)
              : other.qrcodeH5Url == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.cover != null
              ? this.cover.equals(other.cover)
              : other.cover == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // With only name set to "a": avatar gives 0, name gives 97, then null medal, description and
      // URL give 3007, 93217 and 2889727, and null cover ends at 89581537.
      result =
              result * 31
                      + (this.avatar != null ? this.avatar.hashCode() : 0);

      result =
              result * 31
                      + (this.name != null ? this.name.hashCode() : 0);

      result =
              result * 31
                      + (this.medal != null ? this.medal.hashCode() : 0);

      result =
              result * 31
                      + (this.shareDescription != null ? this.shareDescription.hashCode() : 0);

      result =
              result * 31
                      + (this.qrcodeH5Url != null ? this.qrcodeH5Url.hashCode() : 0);

      result =
              result * 31
                      + (this.cover != null ? this.cover.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies references, so the clone shares the same medal object with the
      // original.
      return super.clone();
    }
  }
}
