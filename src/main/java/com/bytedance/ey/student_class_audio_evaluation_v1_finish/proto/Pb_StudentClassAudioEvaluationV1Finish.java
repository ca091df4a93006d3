/*
 * Plain data holders for one RPC exchange: a request holding a single session id string, and a
 * response holding an error number, error text and a long ts. Both are mutable objects whose
 * public fields are read and written directly and mapped to JSON keys by Gson annotations. Each
 * has value-based equals and hashCode and a shallow clone.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_finish.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassAudioEvaluationV1Finish {
  @RpcKeep
  public final static class StudentClassAudioEvaluationV1FinishResponse implements Serializable, Cloneable {
    
    /**
     * Gson reads and writes this field as err_no; without the annotation it would use the Java
     * name errNo.
     */
    @SerializedName("err_no")
    
    @RpcFieldTag(
        Wb = 1
    )
    public int errNo;

    @SerializedName("err_tips")
    
    @RpcFieldTag(
        Wb = 2
    )
    public String errTips;

    
    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    public StudentClassAudioEvaluationV1FinishResponse() {
    }

    /**
     * Two responses are equal when errNo, errTips and ts all match, and a null errTips matches
     * only another null. Any other argument type falls through to Object.equals, which compares
     * identity and so returns false here.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1FinishResponse)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1FinishResponse that = (StudentClassAudioEvaluationV1FinishResponse) obj;
      if (this.errNo != that.errNo) {
        return false;
      }
      if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
        return false;
      }
      return this.ts == that.ts;
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, with the long ts
     * XORed with its upper 32 bits. For example, errNo 1, a null errTips and ts 0 give
     * (1*31+0)*31+0 = 961.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
      return result;
    }

    /**
     * Object.clone copies the fields shallowly, and it does not throw because the class implements
     * Cloneable.
     */
    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Fixed at 0 so that Java serialization does not derive a version from the class shape.
     */
    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1FinishRequest implements Serializable, Cloneable {
    
    @SerializedName("session_id")
    
    @RpcFieldTag(
        Wb = 1
    )
    public String sessionId;

    public StudentClassAudioEvaluationV1FinishRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1FinishRequest)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1FinishRequest that = (StudentClassAudioEvaluationV1FinishRequest) obj;
      // A null sessionId equals only another null sessionId, and it hashes as 0 below.
      if (this.sessionId == null ? that.sessionId != null : !this.sessionId.equals(that.sessionId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.sessionId != null ? this.sessionId.hashCode() : 0);
      return result;
    }

    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }
}
