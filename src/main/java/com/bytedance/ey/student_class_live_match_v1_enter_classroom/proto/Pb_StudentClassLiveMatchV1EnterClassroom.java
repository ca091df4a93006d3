/*
 * Defines the data shapes for entering a live-match classroom. The request carries a class id. The
 * response carries an error number, error tips, a ts value and a StudentClassRoomDetailStruct,
 * which in turn nests a ClassroomUserInfoStruct. Each class is a mutable holder with public
 * fields: SerializedName gives the snake_case JSON key Gson uses, and RpcFieldTag gives each field
 * its Wb number. Every class defines equals and a matching hashCode over all of its fields, so
 * nested structs compare and hash recursively, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_class_live_match_v1_enter_classroom.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds no members of its own; it only groups the nested message classes.
 */
public final class Pb_StudentClassLiveMatchV1EnterClassroom {
  @RpcKeep
  public static final class ClassroomUserInfoStruct implements Serializable, Cloneable {
    /**
     * Fixed at 0L, so Java serialization accepts any edited shape of the class as compatible;
     * changing it stops data written under the old value from deserializing.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Without SerializedName, Gson under its default naming policy uses the Java name ts as the
     * JSON key.
     */
    @RpcFieldTag(Wb = 1)
    public long ts;

    @SerializedName("user_id")
    @RpcFieldTag(Wb = 2)
    public String userId;

    @SerializedName("user_role")
    @RpcFieldTag(Wb = 3)
    public String userRole;

    @SerializedName("user_name")
    @RpcFieldTag(Wb = 4)
    public String userName;

    @SerializedName("user_avatar")
    @RpcFieldTag(Wb = 5)
    public String userAvatar;

    @SerializedName("auth_code")
    @RpcFieldTag(Wb = 6)
    public String authCode;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // A null or foreign object fails instanceof and falls through to Object.equals, which
      // compares identity, so it returns false here because the same-object case has already
      // returned.
      if (!(obj instanceof ClassroomUserInfoStruct)) {
        return super.equals(obj);
      }
      ClassroomUserInfoStruct other = (ClassroomUserInfoStruct) obj;
      if (ts != other.ts) {
        return false;
      }

      // Null-safe check: two nulls match, null against non-null does not, and otherwise
      // String.equals decides.
      if (userId != null ? !userId.equals(other.userId) : other.userId != null) {
        return false;
      }

      if (userRole != null ? !userRole.equals(other.userRole) : other.userRole != null) {
        return false;
      }

      if (userName != null ? !userName.equals(other.userName) : other.userName != null) {
        return false;
      }

      if (userAvatar != null ? !userAvatar.equals(other.userAvatar) : other.userAvatar != null) {
        return false;
      }

      if (authCode != null ? !authCode.equals(other.authCode) : other.authCode != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Mixes in the fields in the same order as equals, multiplying by 31 each time and counting
      // null as 0, so equal objects always hash alike; a field added to one method must be added
      // to the other.
      int result = 0;
      // Folds the 64-bit ts into 32 bits by XORing its high and low halves, e.g. ts = 0x100000001
      // becomes 0x100000000, which casts to int 0.
      result = result * 31 + ((int) (ts ^ (ts >>> 32)));
      result = result * 31 + (userId != null ? userId.hashCode() : 0);
      result = result * 31 + (userRole != null ? userRole.hashCode() : 0);
      result = result * 31 + (userName != null ? userName.hashCode() : 0);
      result = result * 31 + (userAvatar != null ? userAvatar.hashCode() : 0);
      result = result * 31 + (authCode != null ? authCode.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies each field as is; since every field here is a long or an immutable
      // String, the copy can be changed without touching the original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassRoomDetailStruct implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    @SerializedName("class_key")
    @RpcFieldTag(Wb = 2)
    public String classKey;

    @RpcFieldTag(Wb = 3)
    public String vendor;

    @SerializedName("user_info")
    @RpcFieldTag(Wb = 4)
    public ClassroomUserInfoStruct userInfo;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassRoomDetailStruct)) {
        return super.equals(obj);
      }
      StudentClassRoomDetailStruct other = (StudentClassRoomDetailStruct) obj;
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }

      if (classKey != null ? !classKey.equals(other.classKey) : other.classKey != null) {
        return false;
      }

      if (vendor != null ? !vendor.equals(other.vendor) : other.vendor != null) {
        return false;
      }

      // Delegates to ClassroomUserInfoStruct.equals, so two details with distinct but field-equal
      // user info objects still compare equal.
      if (userInfo != null ? !userInfo.equals(other.userInfo) : other.userInfo != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      result = result * 31 + (classKey != null ? classKey.hashCode() : 0);
      result = result * 31 + (vendor != null ? vendor.hashCode() : 0);
      // Uses the nested struct's own hashCode, which keeps this hash consistent with the recursive
      // equals above.
      result = result * 31 + (userInfo != null ? userInfo.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same userInfo object, so setting a field on
      // clone.userInfo also changes the original's.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLiveMatchV1EnterClassroomRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassLiveMatchV1EnterClassroomRequest)) {
        return super.equals(obj);
      }
      StudentClassLiveMatchV1EnterClassroomRequest other = (StudentClassLiveMatchV1EnterClassroomRequest) obj;
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLiveMatchV1EnterClassroomResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentClassRoomDetailStruct data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassLiveMatchV1EnterClassroomResponse)) {
        return super.equals(obj);
      }
      StudentClassLiveMatchV1EnterClassroomResponse other = (StudentClassLiveMatchV1EnterClassroomResponse) obj;
      // Primitive fields are compared with != before the reference fields, whose checks are
      // null-safe.
      if (errNo != other.errNo) {
        return false;
      }

      if (errTips != null ? !errTips.equals(other.errTips) : other.errTips != null) {
        return false;
      }

      if (ts != other.ts) {
        return false;
      }

      if (data != null ? !data.equals(other.data) : other.data != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // The int errNo is added directly as its own hash; ts below uses the same high/low fold as
      // in ClassroomUserInfoStruct.
      result = result * 31 + errNo;
      result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
      result = result * 31 + ((int) (ts ^ (ts >>> 32)));
      result = result * 31 + (data != null ? data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares the data object with the original, and through it the nested userInfo.
      return super.clone();
    }
  }
}
