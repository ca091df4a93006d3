/*
 * Three Serializable, Cloneable holders with public fields. The request holds only a class id
 * string. The response holds an error number, error tips, a long ts and a nested result, and that
 * result holds a works id string and an int status. Equality and hashing cover every field of each
 * type in declaration order, and clone is shallow.
 */
package com.bytedance.ey.student_class_learning_v1_publish_works.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassLearningV1PublishWorks {
  @RpcKeep
  
  public static final class StudentClassLearningV1PublishWorksResponse implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * The nested result takes part in equals and hashCode through its own methods. Two responses
     * match here only when both results are null or the results are equal.
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassLearningV1PublishWorksResult data;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1PublishWorksResponse)) {
        return super.equals(obj);
      }
      StudentClassLearningV1PublishWorksResponse other = (StudentClassLearningV1PublishWorksResponse)obj;
      if (this.errNo != other.errNo)
        return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
        return false;
      if (this.ts != other.ts)
        return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      int i = this.errNo;
      i = i * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // This is the same 64-bit fold as Long.hashCode: the high half XOR the low half, cast to
      // int.
      i = i * 31 + (int)(this.ts ^ this.ts >>> 32);
      i = i * 31 + (this.data == null ? 0 : this.data.hashCode());
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1PublishWorksResult implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("works_id")
    public String worksId;

    @RpcFieldTag(Wb = 2)
    public int status;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1PublishWorksResult)) {
        return super.equals(obj);
      }
      StudentClassLearningV1PublishWorksResult other = (StudentClassLearningV1PublishWorksResult)obj;
      if (this.worksId == null ? other.worksId != null : !this.worksId.equals(other.worksId))
        return false;
      if (this.status != other.status) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // Example: worksId null and status 3 gives 0 * 31 + 3 = 3, while a worksId of "a" gives 97 *
      // 31 + 3 = 3010.
      int i = this.worksId == null ? 0 : this.worksId.hashCode();
      i = i * 31 + this.status;
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1PublishWorksRequest implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      // Null or another type reaches Object.equals, which returns false here because identity was
      // checked first.
      if (!(obj instanceof StudentClassLearningV1PublishWorksRequest)) {
        return super.equals(obj);
      }
      StudentClassLearningV1PublishWorksRequest other = (StudentClassLearningV1PublishWorksRequest)obj;
      if (this.classId == null ? other.classId != null : !this.classId.equals(other.classId)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // With one field the hash is just classId's String hash, or 0 when classId is null.
      int i = this.classId == null ? 0 : this.classId.hashCode();
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      // Shallow copy through Object.clone: the copy refers to the same classId String.
      return super.clone();
    }
  }
}
