/*
 * Defines the request and response for reporting that a guidance module has been finished. The
 * request carries a single integer module number. The response carries only status: an error
 * number, error text and a server timestamp, with no payload. In both classes, equals and hashCode
 * compare the same fields, so objects that are equal hash alike.
 */
package com.bytedance.ey.student_class_new_user_guidance_v1_finish_module.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 新人引导 - 完成模块
 **/
public final class Pb_StudentClassNewUserGuidanceV1FinishModule {
  /**
   * An unset moduleSeqNo stays at the int default of 0, so a default request cannot be told apart
   * from one that sends module 0.
   */
  @RpcKeep
  public static final class StudentNewUserGuidanceV1FinishModuleRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 模块序号
     **/
    @SerializedName("module_seq_no")
    @RpcFieldTag(Wb = 1)
    public int moduleSeqNo;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // A shallow field copy; with only primitive fields, the clone is fully independent.
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentNewUserGuidanceV1FinishModuleRequest)) {
        return super.equals(o);
      }
      StudentNewUserGuidanceV1FinishModuleRequest other = (StudentNewUserGuidanceV1FinishModuleRequest) o;
      // Equality depends on moduleSeqNo alone, and a null or foreign argument falls through to
      // identity and returns false.
      if (moduleSeqNo != other.moduleSeqNo) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // Starting from 0, the hash is just the number itself; module 3 hashes to 3.
      code = 31 * code + this.moduleSeqNo;

      return code;
    }
  }

  /**
   * Only status fields are present, so callers read the outcome from errNo and errTips.
   */
  @RpcKeep
  public static final class StudentNewUserGuidanceV1FinishModuleResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     **/
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误信息
     **/
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * server ts
     **/
    @RpcFieldTag(Wb = 3)
    public long ts;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentNewUserGuidanceV1FinishModuleResponse)) {
        return super.equals(o);
      }
      StudentNewUserGuidanceV1FinishModuleResponse other = (StudentNewUserGuidanceV1FinishModuleResponse) o;
      if (errNo != other.errNo) {
        return false;
      }

      if (errTips == null) {
        if (other.errTips != null) {
          return false;
        }
      } else if (!errTips.equals(other.errTips)) {
        return false;
      }

      if (ts != other.ts) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      code = 31 * code + this.errNo;

      code = 31 * code + ((this.errTips == null) ? 0 : (this.errTips).hashCode());
      // The same long fold as the other responses applies; ts 4294967301 adds 4 after multiplying
      // the running code by 31.
      code = 31 * code + (int) (this.ts ^ (this.ts >>> 32));
      return code;
    }
  }
}
