/*
 * Holds the payloads of a course-level exchange as mutable objects with public fields. The request
 * has no fields. The response wraps an error number, error text, a timestamp and a data object
 * that pairs an integer status with a list of integer levels. equals and hashCode in each class
 * cover the same fields in the same order. clone gives a shallow copy.
 */
package com.bytedance.ey.student_user_v1_get_course_level.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentUserV1GetCourseLevel {
  @RpcKeep
  public static final class StudentUserV1GetCourseLevel implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * An ordered list: equals goes through List.equals, so [1, 2] differs from [2, 1], and a null
     * list differs from an empty one.
     */
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("level_list")
    public List<Integer> levelList;

    @RpcFieldTag(Wb = 1)
    public int status;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevel)) {
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevel other = (Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevel) o;
        if (this.status != other.status) {
          return false;
        } else {
          if (this.levelList == null) {
            if (other.levelList != null) {
              return false;
            }
          } else if (!this.levelList.equals(other.levelList)) {
            return false;
          }

          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      // With seed 0 the first term is just the status: status = 3 with levelList null gives 3 * 31
      // + 0 = 93.
      int result = seed * 31 + this.status;
      result = result * 31 + (this.levelList != null ? this.levelList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * With no fields, every instance equals every other instance of this class, and all of them hash
   * to 0.
   */
  @RpcKeep
  public static final class StudentUserV1GetCourseLevelRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else {
        // For any other type, including null, this falls through to Object's identity equals, and
        // since o is not this it returns false.
        return !(o instanceof Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevelRequest) ? super.equals(o) : true;
      }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      // This is always 0, which stays consistent with equals treating all instances as equal.
      int result = seed * 31;
      return result;
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetCourseLevelResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Null is allowed here; two responses with null data still compare equal when their other
     * fields match.
     */
    @RpcFieldTag(Wb = 4)
    public Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevel data;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevelResponse)) {
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevelResponse other = (
            Pb_StudentUserV1GetCourseLevel.StudentUserV1GetCourseLevelResponse) o;
        // Checks errNo, then errTips, then ts, then data; hashCode uses the same order, so a
        // change to one method needs the same change to the other.
        if (this.errNo != other.errNo) {
          return false;
        } else {
          if (this.errTips == null) {
            if (other.errTips != null) {
              return false;
            }
          } else if (!this.errTips.equals(other.errTips)) {
            return false;
          }

          if (this.ts != other.ts) {
            return false;
          } else {
            if (this.data == null) {
              if (other.data != null) {
                return false;
              }
            } else if (!this.data.equals(other.data)) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit timestamp into 32 bits: for ts = 1, errNo = 2 and errTips null, the steps
      // give 62, then 1923, and data null gives a final 59613.
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // A shallow copy, so the clone shares the same data object and level list.
      return super.clone();
    }
  }
}
