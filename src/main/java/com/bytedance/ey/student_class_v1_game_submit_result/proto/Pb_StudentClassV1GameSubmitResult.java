/*
 * Message types for saving an in-class game result. The request carries a class id, module
 * sequence number, module type, round id and interaction id. The response wraps an error number,
 * an error tip, a timestamp and a payload holding a single interaction id. Every type holds public
 * mutable fields annotated for Gson and the RPC layer, with field-by-field equality, a hash built
 * from the same fields, and a shallow clone.
 */
package com.bytedance.ey.student_class_v1_game_submit_result.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 保存课中互动结果
 */
public final class Pb_StudentClassV1GameSubmitResult {
  @RpcKeep
  public static final class StudentClassV1GameSubmitResultRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 课程id
     */
    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    /**
     * 互动内容段落数，第x段
     */
    @SerializedName("module_seq_no")
    @RpcFieldTag(Wb = 2)
    public int moduleSeqNo;

    /**
     * 互动页面的题目类型
     */
    @SerializedName("module_type")
    @RpcFieldTag(Wb = 3)
    public int moduleType;

    /**
     * 游戏的活动id
     */
    @SerializedName("round_id")
    @RpcFieldTag(Wb = 4)
    public String roundId;

    /**
     * 后台互动题id
     */
    @SerializedName("interaction_id")
    @RpcFieldTag(Wb = 5)
    public String interactionId;

    /**
     * Checks the five fields in declaration order, returning false at the first difference; string
     * fields are null-safe, so a null id matches only another null id. Other types reach
     * super.equals, which is identity and so false here.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameSubmitResultRequest)) {
        return super.equals(obj);
      }

      StudentClassV1GameSubmitResultRequest other = (StudentClassV1GameSubmitResultRequest) obj;
      boolean classIdEqual = this.classId != null ? this.classId.equals(other.classId) : other.classId == null;
      if (!classIdEqual) {
        return false;
      }

      boolean moduleSeqNoEqual = this.moduleSeqNo == other.moduleSeqNo ;
      if (!moduleSeqNoEqual) {
        return false;
      }

      boolean moduleTypeEqual = this.moduleType == other.moduleType ;
      if (!moduleTypeEqual) {
        return false;
      }

      boolean roundIdEqual = this.roundId != null ? this.roundId.equals(other.roundId) : other.roundId == null;
      if (!roundIdEqual) {
        return false;
      }

      boolean interactionIdEqual = this.interactionId != null ? this.interactionId.equals(other.interactionId) : other.interactionId == null;
      if (!interactionIdEqual) {
        return false;
      }

      return true;
    }

    /**
     * Every field that equals compares also feeds the hash, keeping equal requests on equal
     * hashes; with all strings null, moduleSeqNo 1 and moduleType 4, the steps give 0, 1, 35,
     * 1085, 33635.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
      result = result * 31 + this.moduleSeqNo;
      result = result * 31 + this.moduleType;
      result = result * 31 + (this.roundId != null ? this.roundId.hashCode() : 0);
      result = result * 31 + (this.interactionId != null ? this.interactionId.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy; the clone shares the original's String references.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GameSubmitResultResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误提示
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * 微服务时间戳, server_timestamp
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * 返回值
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassV1GameSubmitResult data;

    /**
     * data is compared through its own equals, so two responses holding distinct but equal
     * payloads are equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameSubmitResultResponse)) {
        return super.equals(obj);
      }

      StudentClassV1GameSubmitResultResponse other = (StudentClassV1GameSubmitResultResponse) obj;
      boolean errNoEqual = this.errNo == other.errNo ;
      if (!errNoEqual) {
        return false;
      }

      boolean errTipsEqual = this.errTips != null ? this.errTips.equals(other.errTips) : other.errTips == null;
      if (!errTipsEqual) {
        return false;
      }

      boolean tsEqual = this.ts == other.ts ;
      if (!tsEqual) {
        return false;
      }

      boolean dataEqual = this.data != null ? this.data.equals(other.data) : other.data == null;
      if (!dataEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Mixes the timestamp's high 32 bits into its low 32 bits before the cast; for ts =
      // 4294967296 the high half is 1, the XOR gives 4294967297, and the cast keeps 1.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * The clone shares the same data object, so setting interactionId through the clone's payload
     * also changes the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1GameSubmitResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * This is the payload's only field, so a null interactionId leaves the hash at its zero seed.
     */
    @SerializedName("interaction_id")
    @RpcFieldTag(Wb = 1)
    public String interactionId;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentClassV1GameSubmitResult)) {
        return super.equals(obj);
      }

      StudentClassV1GameSubmitResult other = (StudentClassV1GameSubmitResult) obj;
      boolean interactionIdEqual = this.interactionId != null ? this.interactionId.equals(other.interactionId) : other.interactionId == null;
      if (!interactionIdEqual) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.interactionId != null ? this.interactionId.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
