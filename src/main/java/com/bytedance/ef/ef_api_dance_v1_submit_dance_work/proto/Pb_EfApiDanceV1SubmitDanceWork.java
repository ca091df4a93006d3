/*
 * Declares three mutable data holders: a request with workVid, danceId, classId, an int
 * setBackground and a coverUri, a response with errNo, errTips, a long ts and a nested data
 * object, and a data object wrapping a single UserWorkInfo. The response reaches the UserWorkInfo
 * only through its data field, so both references may be null at either level. Each class
 * implements value equality over every field, a hash built from the same fields in the same order,
 * and a shallow clone. Gson SerializedName keys and RpcFieldTag Wb values annotate the fields.
 */
package com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1SubmitDanceWork {
  /**
   * This wrapper has exactly one field, so its equality and hash reduce to those of its
   * UserWorkInfo.
   */
  @RpcKeep
  public static final class DanceV1SubmitDanceWorkData implements Serializable, Cloneable {

    /**
     * <pre>
     *作品信息
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("work_info")
    public Pb_EfApiCommon.UserWorkInfo workInfo;

    /**
     * Fixed so Java serialization does not derive a UID from the class layout.
     */
    private static final long serialVersionUID = 0L;

    public DanceV1SubmitDanceWorkData() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      // Null or a different type goes to Object.equals. Because the identity check above already
      // failed, that call yields false.
      if (!(other instanceof DanceV1SubmitDanceWorkData)) {
        return super.equals(other);
      }
      DanceV1SubmitDanceWorkData that = (DanceV1SubmitDanceWorkData) other;
      {
        if (workInfo == null) {
          if (that.workInfo != null) {
            return false;
          }
        } else if (!workInfo.equals(that.workInfo)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        // A null workInfo gives 0. Otherwise this returns UserWorkInfo.hashCode() unchanged, since
        // 0*31 adds nothing.
        result = result * 31 + ((workInfo != null) ? workInfo.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy and the original point at the same UserWorkInfo object. Deep copying would need a
      // separate clone of that field.
      return super.clone();
    }
  }

  /**
   * All fields default to null or 0 until set. Callers fill them before the object is sent.
   */
  @RpcKeep
  public static final class DanceV1SubmitDanceWorkRequest implements Serializable, Cloneable {

    /**
     * <pre>
     * 作品id
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("work_vid")
    public String workVid;

    /**
     * <pre>
     * 舞蹈id
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("dance_id")
    public String danceId;

    /**
     * <pre>
     * 班级id
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("class_id")
    public String classId;

    /**
     * <pre>
     * 是否设置为背景
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("set_background")
    public int setBackground;

    /**
     * <pre>
     * 封面 uri
     * </pre>
     */
    @RpcFieldTag(Wb = 5)
    @SerializedName("cover_uri")
    public String coverUri;

    private static final long serialVersionUID = 0L;

    public DanceV1SubmitDanceWorkRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof DanceV1SubmitDanceWorkRequest)) {
        return super.equals(other);
      }
      // The fields are compared in declaration order, and the method returns at the first
      // mismatch.
      DanceV1SubmitDanceWorkRequest that = (DanceV1SubmitDanceWorkRequest) other;
      {
        if (workVid == null) {
          if (that.workVid != null) {
            return false;
          }
        } else if (!workVid.equals(that.workVid)) {
          return false;
        }
      }

      {
        if (danceId == null) {
          if (that.danceId != null) {
            return false;
          }
        } else if (!danceId.equals(that.danceId)) {
          return false;
        }
      }

      {
        if (classId == null) {
          if (that.classId != null) {
            return false;
          }
        } else if (!classId.equals(that.classId)) {
          return false;
        }
      }

      {
        // setBackground is an int and is compared numerically, so any two different values count
        // as different. No range is enforced here.
        if (setBackground != that.setBackground) {
          return false;
        }
      }

      {
        if (coverUri == null) {
          if (that.coverUri != null) {
            return false;
          }
        } else if (!coverUri.equals(that.coverUri)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Example: workVid "a" (hash 97), danceId and classId null, setBackground 1 and coverUri
      // null. The fold runs 97, 3007, 93217, 2889728, then 89581568.
      int result = 0;
      {
        result = result * 31 + ((workVid != null) ? workVid.hashCode() : 0);
      }
      {
        result = result * 31 + ((danceId != null) ? danceId.hashCode() : 0);
      }
      {
        result = result * 31 + ((classId != null) ? classId.hashCode() : 0);
      }
      {
        result = result * 31 + setBackground;
      }
      {
        result = result * 31 + ((coverUri != null) ? coverUri.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy. Since every field is a String or an int, the clone shares only immutable
      // values.
      return super.clone();
    }
  }

  /**
   * ts and data lack SerializedName, so with Gson's default naming the field names serve as their
   * JSON keys.
   */
  @RpcKeep
  public static final class DanceV1SubmitDanceWorkResponse implements Serializable, Cloneable {

    /**
     * <pre>
     * 错误码
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    /**
     * <pre>
     * 错误信息
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * <pre>
     *返回信息
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    public DanceV1SubmitDanceWorkData data;

    private static final long serialVersionUID = 0L;

    public DanceV1SubmitDanceWorkResponse() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof DanceV1SubmitDanceWorkResponse)) {
        return super.equals(other);
      }
      DanceV1SubmitDanceWorkResponse that = (DanceV1SubmitDanceWorkResponse) other;
      {
        if (errNo != that.errNo) {
          return false;
        }
      }

      {
        if (errTips == null) {
          if (that.errTips != null) {
            return false;
          }
        } else if (!errTips.equals(that.errTips)) {
          return false;
        }
      }

      {
        if (ts != that.ts) {
          return false;
        }
      }

      {
        // The null-safe check delegates to DanceV1SubmitDanceWorkData.equals, which in turn
        // compares the nested UserWorkInfo.
        if (data == null) {
          if (that.data != null) {
            return false;
          }
        } else if (!data.equals(that.data)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        result = result * 31 + errNo;
      }
      {
        result = result * 31 + ((errTips != null) ? errTips.hashCode() : 0);
      }
      {
        // The long ts is folded into an int by XOR-ing its upper and lower 32 bits before it is
        // mixed in.
        result = result * 31 + (int) (ts ^ (ts >>> 32));
      }
      {
        result = result * 31 + ((data != null) ? data.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares its data instance with the original.
      return super.clone();
    }
  }
}
