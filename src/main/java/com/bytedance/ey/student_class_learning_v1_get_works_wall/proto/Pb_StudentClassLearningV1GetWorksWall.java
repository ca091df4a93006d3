/*
 * Three Serializable, Cloneable holders with public fields. The request holds a class id string
 * and a Pb_Common.PaginationStruct. The response holds an error number, error tips, a long ts and
 * a nested result. That result holds a has-more flag, two int counts, the student's own works, a
 * list of other works, two flags, a cover and a lesson title. Each type's equals and hashCode read
 * every field it declares, in declaration order, and clone copies field references only.
 */
package com.bytedance.ey.student_class_learning_v1_get_works_wall.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLearningV1GetWorksWall {
  @RpcKeep
  
  public static final class StudentClassLearningV1GetWorksWallResponse implements Serializable, Cloneable
  {
    /**
     * An explicit value keeps Java serialization from deriving one from the class shape, so adding
     * a field does not by itself make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentClassLearningV1GetWorksWallResult data;

    /**
     * A null argument or any other type fails the instanceof check and falls to Object.equals.
     * That method tests identity, and since the same-object case was already handled, it returns
     * false.
     */
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1GetWorksWallResponse)) {
        return super.equals(obj);
      }
      StudentClassLearningV1GetWorksWallResponse other = (StudentClassLearningV1GetWorksWallResponse)obj;
      if (this.errNo != other.errNo)
        return false;
      // Null-safe comparison: a null errTips equals only another null, so an empty string and null
      // are different values.
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
        return false;
      if (this.ts != other.ts)
        return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      return true;
    }

    /**
     * Starts from errNo and folds each later field in with a multiply by 31, with null references
     * adding 0. Example: errNo 1, errTips null, ts 0 and data null gives 1, 31, 961, then 29791.
     */
    public int hashCode()
    {
      int i = this.errNo;
      i = i * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // Folds the 64-bit value into 32 bits by XOR of its high and low halves. For ts 0x100000001
      // both halves are 1, so the result is 0.
      i = i * 31 + (int)(this.ts ^ this.ts >>> 32);
      i = i * 31 + (this.data == null ? 0 : this.data.hashCode());
      return i;
    }

    /**
     * Object.clone gives a shallow copy: the clone shares the same errTips and data objects, so
     * changing the nested result through either copy shows in both.
     */
    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1GetWorksWallResult implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("has_more")
    public boolean hasMore;

    @RpcFieldTag(Wb = 2)
    @SerializedName("total_count")
    public int totalCount;

    @RpcFieldTag(Wb = 3)
    @SerializedName("self_works_status")
    public int selfWorksStatus;

    @RpcFieldTag(Wb = 4)
    @SerializedName("self_works")
    public Pb_StudentCommon.StudentClassV1Works selfWorks;

    /**
     * The list is compared with List.equals, element by element in order. A null list differs from
     * an empty one: null hashes to 0 while an empty list hashes to 1.
     */
    @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("other_works")
    public List<Pb_StudentCommon.StudentClassV1Works> otherWorks;

    @RpcFieldTag(Wb = 6)
    @SerializedName("class_finished")
    public boolean classFinished;

    @RpcFieldTag(Wb = 7)
    @SerializedName("teacher_review")
    public boolean teacherReview;

    @RpcFieldTag(Wb = 8)
    public String cover;

    @RpcFieldTag(Wb = 9)
    @SerializedName("lesson_title")
    public String lessonTitle;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1GetWorksWallResult)) {
        return super.equals(obj);
      }
      StudentClassLearningV1GetWorksWallResult other = (StudentClassLearningV1GetWorksWallResult)obj;
      if (this.hasMore != other.hasMore)
        return false;
      if (this.totalCount != other.totalCount)
        return false;
      if (this.selfWorksStatus != other.selfWorksStatus)
        return false;
      if (this.selfWorks == null ? other.selfWorks != null : !this.selfWorks.equals(other.selfWorks))
        return false;
      if (this.otherWorks == null ? other.otherWorks != null : !this.otherWorks.equals(other.otherWorks))
        return false;
      if (this.classFinished != other.classFinished)
        return false;
      if (this.teacherReview != other.teacherReview)
        return false;
      if (this.cover == null ? other.cover != null : !this.cover.equals(other.cover))
        return false;
      if (this.lessonTitle == null ? other.lessonTitle != null : !this.lessonTitle.equals(other.lessonTitle)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      int i = this.hasMore ? 1 : 0;
      i = i * 31 + this.totalCount;
      i = i * 31 + this.selfWorksStatus;
      i = i * 31 + (this.selfWorks == null ? 0 : this.selfWorks.hashCode());
      i = i * 31 + (this.otherWorks == null ? 0 : this.otherWorks.hashCode());
      i = i * 31 + (this.classFinished ? 1 : 0);
      i = i * 31 + (this.teacherReview ? 1 : 0);
      i = i * 31 + (this.cover == null ? 0 : this.cover.hashCode());
      i = i * 31 + (this.lessonTitle == null ? 0 : this.lessonTitle.hashCode());
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1GetWorksWallRequest implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(Wb = 2)
    public Pb_Common.PaginationStruct pagination;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1GetWorksWallRequest)) {
        return super.equals(obj);
      }
      StudentClassLearningV1GetWorksWallRequest other = (StudentClassLearningV1GetWorksWallRequest)obj;
      if (this.classId == null ? other.classId != null : !this.classId.equals(other.classId))
        return false;
      if (this.pagination == null ? other.pagination != null : !this.pagination.equals(other.pagination)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // The chain covers classId and then pagination, so a request with both null hashes to 0.
      int i = this.classId == null ? 0 : this.classId.hashCode();
      i = i * 31 + (this.pagination == null ? 0 : this.pagination.hashCode());
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }
}
