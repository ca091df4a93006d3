/*
 * Models a call with an empty request and a response carrying an error number, error text, a long
 * ts and a nested data object. The data object holds a list of module entries. Each entry has an
 * int module type, an int open, an ABVersionResult from Pb_StudentCommon and an int audio
 * evaluation mode. equals and hashCode descend from the response through data, the list and each
 * entry, so two responses compare equal only when every nested value matches. clone copies only
 * the top level.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_get_ab_version.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassAudioEvaluationV1GetAbVersion {
  /**
   * Has no fields, so every instance equals every other and hashes to 0.
   */
  @RpcKeep
  public final static class StudentClassAudioEvaluationV1GetAbVersionRequest implements Serializable, Cloneable {
    
    public StudentClassAudioEvaluationV1GetAbVersionRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAbVersionRequest)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1GetAbVersionRequest that = (StudentClassAudioEvaluationV1GetAbVersionRequest) obj;
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      return result;
    }

    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1GetAbVersionResponse implements Serializable, Cloneable {
    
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

    
    /**
     * May be null; equals treats a null data as equal only to another null, and hashCode counts it
     * as 0.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public StudentClassAudioEvaluationV1GetAbVersionData data;

    public StudentClassAudioEvaluationV1GetAbVersionResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAbVersionResponse)) {
        return super.equals(obj);
      }
      // Checks the fields in declaration order and stops at the first mismatch. The last check
      // recurses into data and from there into every module entry.
      StudentClassAudioEvaluationV1GetAbVersionResponse that = (StudentClassAudioEvaluationV1GetAbVersionResponse) obj;
      if (this.errNo != that.errNo) {
        return false;
      }
      if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
        return false;
      }
      if (this.ts != that.ts) {
        return false;
      }
      if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same 31-based fold as the other messages, with data adding its own recursive hash.
     * The result depends on field order, so reordering these lines changes every hash.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy: the clone and the original share the same data object, so changing
     * data.moduleInfo through one is visible through the other.
     */
    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1GetAbVersionData implements Serializable, Cloneable {
    
    /**
     * Gson maps this to module_info. The list compares and hashes by element order through
     * List.equals and List.hashCode, so the same entries in another order make two data objects
     * unequal.
     */
    @SerializedName("module_info")
    
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassAudioEvaluationV1ModuleInfo> moduleInfo;

    public StudentClassAudioEvaluationV1GetAbVersionData() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAbVersionData)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1GetAbVersionData that = (StudentClassAudioEvaluationV1GetAbVersionData) obj;
      if (this.moduleInfo == null ? that.moduleInfo != null : !this.moduleInfo.equals(that.moduleInfo)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.moduleInfo != null ? this.moduleInfo.hashCode() : 0);
      return result;
    }

    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1ModuleInfo implements Serializable, Cloneable {
    
    @SerializedName("module_type")
    
    @RpcFieldTag(
        Wb = 1
    )
    public int moduleType;

    
    @RpcFieldTag(
        Wb = 2
    )
    public int open;

    /**
     * Nested message from Pb_StudentCommon; equality delegates to its equals, so its own fields
     * decide whether two entries match.
     */
    @SerializedName("ab_version_result")
    
    @RpcFieldTag(
        Wb = 3
    )
    public Pb_StudentCommon.ABVersionResult abVersionResult;

    @SerializedName("audio_evaluation_mode")
    
    @RpcFieldTag(
        Wb = 4
    )
    public int audioEvaluationMode;

    public StudentClassAudioEvaluationV1ModuleInfo() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1ModuleInfo)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1ModuleInfo that = (StudentClassAudioEvaluationV1ModuleInfo) obj;
      if (this.moduleType != that.moduleType) {
        return false;
      }
      if (this.open != that.open) {
        return false;
      }
      if (this.abVersionResult == null ? that.abVersionResult != null : !this.abVersionResult.equals(that.abVersionResult)) {
        return false;
      }
      return this.audioEvaluationMode == that.audioEvaluationMode;
    }

    /**
     * For example, moduleType 1, open 1, a null abVersionResult and mode 2 give
     * ((1*31+1)*31+0)*31+2 = 30754.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.moduleType;
      result = result * 31 + this.open;
      result = result * 31 + (this.abVersionResult != null ? this.abVersionResult.hashCode() : 0);
      result = result * 31 + this.audioEvaluationMode;
      return result;
    }

    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }
}
