/*
 * Holds the data exchanged when a quiz answer in a class module is submitted. The request carries
 * class, module, question, star count, option value and a motivation query. The result carries an
 * interaction id and a motivation result, and the response envelope wraps that result with an
 * error number, error tips and a timestamp. Each class compares and hashes over all its fields in
 * declaration order. Clone returns a shallow field copy, so nested objects are shared between
 * copies.
 */
package com.bytedance.ey.student_class_v1_quiz_submit_result.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pure namespace: it holds no state of its own, only the three nested public static classes.
 */
public final class Pb_StudentClassV1QuizSubmitResult {
  @RpcKeep
  public static final class StudentClassV1QuizSubmitResultRequest implements Serializable, Cloneable {
    /**
     * Fixed at 0, so Java serialization checks this constant rather than a computed one; changing
     * it makes bytes written earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    /**
     * module_seq_no int32
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    /**
     * module_type int32
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("module_type")
    public int moduleType;

    @RpcFieldTag(Wb = 4)
    @SerializedName("question_id")
    public String questionId;

    /**
     * 星星数量
     */
    @RpcFieldTag(Wb = 5)
    public int star;

    @RpcFieldTag(Wb = 6)
    @SerializedName("interaction_id")
    public String interactionId;

    /**
     * page_id string
     */
    @RpcFieldTag(Wb = 7)
    @SerializedName("page_id")
    public String pageId;

    /**
     * 答题激励查询
     */
    @RpcFieldTag(Wb = 8)
    public Pb_StudentCommon.MotivationQuery mquery;

    /**
     * 选项值
     */
    @RpcFieldTag(Wb = 9)
    @SerializedName("question_value")
    public int questionValue;

    /**
     * Strings and the nested query compare by value with null equal only to null; ints compare
     * with ==.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Any other type falls through to Object.equals, which is identity; o is already known not
      // to be this, so the result here is false.
      if (!(o instanceof StudentClassV1QuizSubmitResultRequest)) return super.equals(o);
      StudentClassV1QuizSubmitResultRequest other = (StudentClassV1QuizSubmitResultRequest) o;
      // Each later line ANDs in one field, so once a field differs the remaining comparisons are
      // skipped by short-circuiting.
      boolean equals = true;
      equals = equals && (classId == null ? other.classId == null : classId.equals(other.classId));
      equals = equals && moduleSeqNo == other.moduleSeqNo;
      equals = equals && moduleType == other.moduleType;
      equals = equals && (questionId == null ? other.questionId == null : questionId.equals(other.questionId));
      equals = equals && star == other.star;
      equals = equals && (interactionId == null ? other.interactionId == null : interactionId.equals(other.interactionId));
      equals = equals && (pageId == null ? other.pageId == null : pageId.equals(other.pageId));
      // Delegates to MotivationQuery.equals, so request equality depends on how that class
      // compares.
      equals = equals && (mquery == null ? other.mquery == null : mquery.equals(other.mquery));
      equals = equals && questionValue == other.questionValue;
      return equals;
    }

    /**
     * Uses exactly the fields equals uses, so equal requests hash equal; a new field must be added
     * to both methods.
     */
    @Override
    public int hashCode() {
      // Worked example: with only star = 2 set, the four earlier fields leave 0, star makes it 2,
      // and the four later fields multiply by 31 each, giving 2 × 31^4 = 1847042.
      int result = 0;
      result = 31 * result + (classId == null ? 0 : classId.hashCode());
      result = 31 * result + moduleSeqNo;
      result = 31 * result + moduleType;
      result = 31 * result + (questionId == null ? 0 : questionId.hashCode());
      result = 31 * result + star;
      result = 31 * result + (interactionId == null ? 0 : interactionId.hashCode());
      result = 31 * result + (pageId == null ? 0 : pageId.hashCode());
      result = 31 * result + (mquery == null ? 0 : mquery.hashCode());
      result = 31 * result + questionValue;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies each field, so the copy shares the same mquery object; mutating it
      // through the copy changes the original. The class is Cloneable, so the declared exception
      // is not thrown here.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1QuizSubmitResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("interaction_id")
    public String interactionId;

    /**
     * 激励结果
     */
    @RpcFieldTag(Wb = 2)
    public Pb_StudentCommon.MotivationResult mresult;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Non-matching types end in Object.equals, which returns false here.
      if (!(o instanceof StudentClassV1QuizSubmitResult)) return super.equals(o);
      StudentClassV1QuizSubmitResult other = (StudentClassV1QuizSubmitResult) o;
      boolean equals = true;
      equals = equals && (interactionId == null ? other.interactionId == null : interactionId.equals(other.interactionId));
      equals = equals && (mresult == null ? other.mresult == null : mresult.equals(other.mresult));
      return equals;
    }

    @Override
    public int hashCode() {
      // With both fields null the hash stays 0.
      int result = 0;
      result = 31 * result + (interactionId == null ? 0 : interactionId.hashCode());
      result = 31 * result + (mresult == null ? 0 : mresult.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1QuizSubmitResultResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * int32
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    /**
     * err_tips string
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * int64
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * May be null; equals treats two null payloads as equal and hashCode counts null as 0.
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassV1QuizSubmitResult data;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentClassV1QuizSubmitResultResponse)) return super.equals(o);
      StudentClassV1QuizSubmitResultResponse other = (StudentClassV1QuizSubmitResultResponse) o;
      boolean equals = true;
      equals = equals && errNo == other.errNo;
      equals = equals && (errTips == null ? other.errTips == null : errTips.equals(other.errTips));
      equals = equals && ts == other.ts;
      equals = equals && (data == null ? other.data == null : data.equals(other.data));
      return equals;
    }

    @Override
    public int hashCode() {
      // Worked example: errNo = 1 with everything else null or 0 gives 1, then 31, then 961, then
      // 29791.
      int result = 0;
      result = 31 * result + errNo;
      result = 31 * result + (errTips == null ? 0 : errTips.hashCode());
      // Folds the 64-bit timestamp into an int by XORing its high and low halves. For example, ts
      // = 1L << 32 gives (1L << 32) ^ 1, which casts to 1.
      result = 31 * result + (int) (ts ^ (ts >>> 32));
      result = 31 * result + (data == null ? 0 : data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone and the original share the same data object.
      return super.clone();
    }
  }
}
