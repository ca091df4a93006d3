/*
 * Defines the messages for fetching one medal. The request carries a medal id string. The response
 * wraps an error code, error text, a timestamp and a data object with the user's medal status, the
 * medal, its progress and a cover string. The medal and progress types come from Pb_StudentCommon
 * and are compared and hashed through their own methods. In every class, equals and hashCode cover
 * the same fields in the same order. clone is a shallow Object.clone, so nested objects stay
 * shared between copies.
 */
package com.bytedance.ey.student_motivation_v2_get_medal_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMotivationV2GetMedalInfo {
  /**
   * medalUserStatus is a plain int, so an unset status reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  @RpcKeep
  public static final class StudentMotivationV2MedalInfoData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    /**
     * 用户勋章状态
     */
    @SerializedName("medal_user_status")
    @RpcFieldTag(Wb = 1)
    public int medalUserStatus;


    @RpcFieldTag(Wb = 2)
    public Pb_StudentCommon.StudentMotivationV2MedalInfo medal;


    @SerializedName("medal_process")
    @RpcFieldTag(Wb = 3)
    public Pb_StudentCommon.StudentMotivationV2MedalProcess medalProcess;


    /**
     * Under Gson's default naming this is read from the key cover; it may be null.
     */
    @RpcFieldTag(Wb = 4)
    public java.lang.String cover;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMotivationV2MedalInfoData)) {
        return super.equals(obj);
      }
      StudentMotivationV2MedalInfoData other = (StudentMotivationV2MedalInfoData) obj;
      // The int status is checked first. Then medal, medalProcess and cover each treat two nulls
      // as equal and one null as unequal.
      if (this.medalUserStatus != other.medalUserStatus) {
        return false;
      }
      if (this.medal == null) {
        if (other.medal != null) {
          return false;
        }
      } else if (!this.medal.equals(other.medal)) {
        return false;
      }
      if (this.medalProcess == null) {
        if (other.medalProcess != null) {
          return false;
        }
      } else if (!this.medalProcess.equals(other.medalProcess)) {
        return false;
      }
      if (this.cover == null) {
        if (other.cover != null) {
          return false;
        }
      } else if (!this.cover.equals(other.cover)) {
        return false;
      }
      return true;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      // Example: status 1 with every reference field null gives 1*31^3 = 29791.
      result = result * 31 + this.medalUserStatus;
      result = result * 31 + (this.medal != null ? this.medal.hashCode() : 0);
      result = result * 31 + (this.medalProcess != null ? this.medalProcess.hashCode() : 0);
      result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
      return result;
    }
  }

  /**
   * Two requests are equal exactly when their medalId strings are equal or both null. Gson reads
   * the id from the JSON key medal_id.
   */
  @RpcKeep
  public static final class StudentMotivationV2GetMedalInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    @SerializedName("medal_id")
    @RpcFieldTag(Wb = 1)
    public java.lang.String medalId;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMotivationV2GetMedalInfoRequest)) {
        return super.equals(obj);
      }
      StudentMotivationV2GetMedalInfoRequest other = (StudentMotivationV2GetMedalInfoRequest) obj;
      if (this.medalId == null) {
        if (other.medalId != null) {
          return false;
        }
      } else if (!this.medalId.equals(other.medalId)) {
        return false;
      }
      return true;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      // A null id hashes to 0, the same as any string whose hash is 0; equals still tells them
      // apart.
      result = result * 31 + (this.medalId != null ? this.medalId.hashCode() : 0);
      return result;
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2GetMedalInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    /**
     * 错误码
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误信息
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * 时间戳
     */
    @RpcFieldTag(Wb = 3)
    public long ts;


    /**
     * May be null. It is compared by StudentMotivationV2MedalInfoData.equals, which recurses into
     * medal and medalProcess.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMotivationV2MedalInfoData data;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMotivationV2GetMedalInfoResponse)) {
        return super.equals(obj);
      }
      StudentMotivationV2GetMedalInfoResponse other = (StudentMotivationV2GetMedalInfoResponse) obj;
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null) {
        if (other.errTips != null) {
          return false;
        }
      } else if (!this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      if (this.data == null) {
        if (other.data != null) {
          return false;
        }
      } else if (!this.data.equals(other.data)) {
        return false;
      }
      return true;
    }


    /**
     * Because the copy is shallow, editing data.medal on a clone also changes the original's data.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // ts = 4294967296, where only the high half is set to 1, folds to 1.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }
}
