/*
 * Data classes for a publish-works call: a request naming a class, a work type, a list of video id
 * strings and a cover string, and a response envelope whose data field nests a result made of an
 * object id string and an int status. Every class compares and hashes all fields by value, treats
 * null references as a distinct value, and clones shallowly; the response's equals and hashCode
 * recurse into the result's.
 */
package com.bytedance.ey.student_class_learning_v2_publish_works.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLearningV2PublishWorks {

  /**
   * Same envelope shape as the week-report response (error number, error text, long ts, data);
   * only the type of data differs.
   */
  @RpcKeep
  public static final class StudentClassLearningV2PublishWorksResponse implements Serializable,
      Cloneable {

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
    public StudentClassLearningV2PublishWorksResult data;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2PublishWorksResponse)) {
        // Reaches Object.equals, which is identity; since identity already failed above, this
        // returns false for any other type or null.
        return super.equals(other);
      } else {
        StudentClassLearningV2PublishWorksResponse response = (StudentClassLearningV2PublishWorksResponse)other;
        return this.errNo == response.errNo
            && (this.errTips != null ? this.errTips.equals(response.errTips) : response.errTips == null)
            && this.ts == response.ts
            && (this.data != null ? this.data.equals(response.data) : response.data == null);
      }
    }

    @Override
    public int hashCode() {
      int hash = this.errNo;
      hash = hash * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // ts is folded to an int by XORing it with its upper 32 bits, so a ts of 0 contributes 0.
      hash = hash * 31 + (int) (this.ts ^ this.ts >>> 32);
      hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * status is a plain int, compared with == and added directly into the hash.
   */
  @RpcKeep
  public static final class StudentClassLearningV2PublishWorksResult implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("work_object_id")
    public String workObjectId;

    @RpcFieldTag(Wb = 2)
    public int status;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2PublishWorksResult)) {
        return super.equals(other);
      } else {
        StudentClassLearningV2PublishWorksResult result = (StudentClassLearningV2PublishWorksResult)other;
        return (this.workObjectId != null ? this.workObjectId.equals(result.workObjectId) : result.workObjectId == null)
            && this.status == result.status;
      }
    }

    @Override
    public int hashCode() {
      // For example, a null workObjectId with status 2 hashes to 0*31+2 = 2.
      int hash = this.workObjectId != null ? this.workObjectId.hashCode() : 0;
      hash = hash * 31 + this.status;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * workVid is the only list field and is marked REPEATED; workType is an int added straight into
   * the hash.
   */
  @RpcKeep
  public static final class StudentClassLearningV2PublishWorksRequest implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("work_type")
    public int workType;

    @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("work_vid")
    public List<String> workVid;

    @RpcFieldTag(Wb = 4)
    @SerializedName("work_cover")
    public String workCover;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2PublishWorksRequest)) {
        return super.equals(other);
      } else {
        StudentClassLearningV2PublishWorksRequest request = (StudentClassLearningV2PublishWorksRequest)other;
        // workVid compares with List.equals, so the same ids in another order make two requests
        // unequal.
        return (this.classId != null ? this.classId.equals(request.classId) : request.classId == null)
            && this.workType == request.workType
            && (this.workVid != null ? this.workVid.equals(request.workVid) : request.workVid == null)
            && (this.workCover != null ? this.workCover.equals(request.workCover) : request.workCover == null);
      }
    }

    @Override
    public int hashCode() {
      int hash = this.classId != null ? this.classId.hashCode() : 0;
      hash = hash * 31 + this.workType;
      // A null workVid contributes 0 while an empty list contributes 1, so the two hash
      // differently as well as comparing unequal.
      hash = hash * 31 + (this.workVid != null ? this.workVid.hashCode() : 0);
      hash = hash * 31 + (this.workCover != null ? this.workCover.hashCode() : 0);
      return hash;
    }

    /**
     * Shallow copy: workVid is shared, so adding an id to the clone's list also adds it to the
     * original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
