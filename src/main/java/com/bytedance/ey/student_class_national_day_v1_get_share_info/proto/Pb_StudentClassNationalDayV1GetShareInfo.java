/*
 * Defines the request, payload and response holders for fetching share information. The request
 * carries no fields. The payload carries four strings: title, icon, description and URL. The
 * response wraps that payload with an error number, error text and a server timestamp. Gson uses
 * the SerializedName value where one is given and the Java field name otherwise, so title, icon,
 * desc, url, ts and data keep their field names in JSON. In each type, equals and hashCode read
 * the same fields in the same order, so equal objects always hash alike.
 */
package com.bytedance.ey.student_class_national_day_v1_get_share_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 国庆训练营 - 获取分享信息接口
 **/
public final class Pb_StudentClassNationalDayV1GetShareInfo {
  /**
   * With no fields, any two instances compare equal and every instance hashes to 0.
   */
  @RpcKeep
  public static final class StudentClassV1NationalDayGetShareInfoRequest implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID of 0 means Java serialization will not reject a stream written
     * before fields changed; mismatched fields are simply skipped or left at their defaults.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone makes a field-by-field copy, and implementing Cloneable keeps it from
      // throwing.
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null or a different type fails instanceof, and Object.equals then falls back to
      // identity, which was already ruled out, so the result is false.
      if (!(o instanceof StudentClassV1NationalDayGetShareInfoRequest)) {
        return super.equals(o);
      }
      StudentClassV1NationalDayGetShareInfoRequest other = (StudentClassV1NationalDayGetShareInfoRequest) o;

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      return code;
    }
  }

  @RpcKeep
  public static final class NationalDayCourseShareInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 分享Title
     **/
    @RpcFieldTag(Wb = 1)
    public String title;

    /**
     * 分享Icon
     **/
    @RpcFieldTag(Wb = 2)
    public String icon;

    /**
     * 分享描述
     **/
    @RpcFieldTag(Wb = 3)
    public String desc;

    /**
     * 裂变URL
     **/
    @RpcFieldTag(Wb = 4)
    public String url;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof NationalDayCourseShareInfo)) {
        return super.equals(o);
      }
      NationalDayCourseShareInfo other = (NationalDayCourseShareInfo) o;
      // A null field equals only a null counterpart; otherwise String.equals decides, so case and
      // whitespace count.
      if (title == null) {
        if (other.title != null) {
          return false;
        }
      } else if (!title.equals(other.title)) {
        return false;
      }

      if (icon == null) {
        if (other.icon != null) {
          return false;
        }
      } else if (!icon.equals(other.icon)) {
        return false;
      }

      if (desc == null) {
        if (other.desc != null) {
          return false;
        }
      } else if (!desc.equals(other.desc)) {
        return false;
      }

      if (url == null) {
        if (other.url != null) {
          return false;
        }
      } else if (!url.equals(other.url)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // Nulls add 0 to the hash, so a payload with all four fields null hashes to 0.
      code = 31 * code + ((this.title == null) ? 0 : (this.title).hashCode());
      code = 31 * code + ((this.icon == null) ? 0 : (this.icon).hashCode());
      code = 31 * code + ((this.desc == null) ? 0 : (this.desc).hashCode());
      code = 31 * code + ((this.url == null) ? 0 : (this.url).hashCode());
      return code;
    }
  }

  @RpcKeep
  public static final class StudentClassV1NationalDayGetShareInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     **/
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误信息
     **/
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * server ts
     **/
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * May be null, and equals and hashCode both allow for that; when set, comparison descends into
     * the payload's own equals.
     */
    @RpcFieldTag(Wb = 4)
    public NationalDayCourseShareInfo data;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone shares the same data object, so setting clone.data.title
      // also changes the original's payload.
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentClassV1NationalDayGetShareInfoResponse)) {
        return super.equals(o);
      }
      StudentClassV1NationalDayGetShareInfoResponse other = (StudentClassV1NationalDayGetShareInfoResponse) o;
      if (errNo != other.errNo) {
        return false;
      }

      if (errTips == null) {
        if (other.errTips != null) {
          return false;
        }
      } else if (!errTips.equals(other.errTips)) {
        return false;
      }

      if (ts != other.ts) {
        return false;
      }
      if (data == null) {
        if (other.data != null) {
          return false;
        }
      } else if (!data.equals(other.data)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // Example with errNo 1 and every other field zero or null: 1, then 31, then 961, then 29791.
      code = 31 * code + this.errNo;

      code = 31 * code + ((this.errTips == null) ? 0 : (this.errTips).hashCode());
      // The long is folded by XOR of its high and low words; for ts = 4294967301 (high word 1, low
      // word 5) this gives 4.
      code = 31 * code + (int) (this.ts ^ (this.ts >>> 32));
      code = 31 * code + ((this.data == null) ? 0 : (this.data).hashCode());
      return code;
    }
  }
}
