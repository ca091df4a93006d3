/*
 * Models a call with an empty request and a response carrying an error number, error text, a long
 * ts and a nested data object with two rule lists. Each list has a separately stored int count
 * beside it. Each rule is three ints: star, leftInterval and rightInterval. Comparison and hashing
 * recurse from the response through data into each list and each rule. clone copies only the top
 * level and leaves nested objects shared.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_get_audio_rules.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassAudioEvaluationV1GetAudioRules {
  /**
   * Has no fields, so all instances are equal and hash to 0.
   */
  @RpcKeep
  public final static class StudentClassAudioEvaluationV1GetAudioRulesRequest implements Serializable, Cloneable {
    
    public StudentClassAudioEvaluationV1GetAudioRulesRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAudioRulesRequest)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1GetAudioRulesRequest that = (StudentClassAudioEvaluationV1GetAudioRulesRequest) obj;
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
  public final static class StudentClassAudioEvaluationV1GetAudioRulesResponse implements Serializable, Cloneable {
    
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
     * May be null; a null data equals only another null and adds 0 to the hash.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public StudentClassAudioEvaluationV1GetAudioRulesData data;

    public StudentClassAudioEvaluationV1GetAudioRulesResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAudioRulesResponse)) {
        return super.equals(obj);
      }
      // Stops at the first mismatching field, and the final data check recurses into both rule
      // lists and every rule in them.
      StudentClassAudioEvaluationV1GetAudioRulesResponse that = (StudentClassAudioEvaluationV1GetAudioRulesResponse) obj;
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
     * Shallow copy: the clone shares data and both rule lists with the original.
     */
    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1GetAudioRulesData implements Serializable, Cloneable {
    
    /**
     * totalRules is stored apart from ruleList and nothing here ties it to the list's size, so a
     * count of 3 with a two-element list is a valid, distinct value.
     */
    @SerializedName("total_rules")
    
    @RpcFieldTag(
        Wb = 1
    )
    public int totalRules;

    /**
     * Pairs with ruleListAilab the way totalRules pairs with ruleList, and is likewise not checked
     * against that list.
     */
    @SerializedName("total_rules_ailab")
    
    @RpcFieldTag(
        Wb = 2
    )
    public int totalRulesAilab;

    /**
     * Null and an empty list are different values here. Null equals only null and adds 0 to the
     * hash, while an empty List equals any other empty List and adds its hashCode of 1.
     */
    @SerializedName("rule_list")
    
    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassAudioEvaluationV1Rule> ruleList;

    /**
     * Holds the same rule type as ruleList, but the two lists are compared separately, so moving a
     * rule from one list to the other breaks equality.
     */
    @SerializedName("rule_list_ailab")
    
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassAudioEvaluationV1Rule> ruleListAilab;

    public StudentClassAudioEvaluationV1GetAudioRulesData() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1GetAudioRulesData)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1GetAudioRulesData that = (StudentClassAudioEvaluationV1GetAudioRulesData) obj;
      if (this.totalRules != that.totalRules) {
        return false;
      }
      if (this.totalRulesAilab != that.totalRulesAilab) {
        return false;
      }
      if (this.ruleList == null ? that.ruleList != null : !this.ruleList.equals(that.ruleList)) {
        return false;
      }
      if (this.ruleListAilab == null ? that.ruleListAilab != null : !this.ruleListAilab.equals(that.ruleListAilab)) {
        return false;
      }
      return true;
    }

    /**
     * For example, totalRules 2, totalRulesAilab 0 and both lists null give ((2*31+0)*31+0)*31+0 =
     * 59582.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.totalRules;
      result = result * 31 + this.totalRulesAilab;
      result = result * 31 + (this.ruleList != null ? this.ruleList.hashCode() : 0);
      result = result * 31 + (this.ruleListAilab != null ? this.ruleListAilab.hashCode() : 0);
      return result;
    }

    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public final static class StudentClassAudioEvaluationV1Rule implements Serializable, Cloneable {
    
    
    @RpcFieldTag(
        Wb = 1
    )
    public int star;

    /**
     * The class sets no order between leftInterval and rightInterval; both are stored exactly as
     * received.
     */
    @SerializedName("left_interval")
    
    @RpcFieldTag(
        Wb = 2
    )
    public int leftInterval;

    @SerializedName("right_interval")
    
    @RpcFieldTag(
        Wb = 3
    )
    public int rightInterval;

    public StudentClassAudioEvaluationV1Rule() {
    }

    /**
     * Rules are equal only when all three ints match, so list equality in the data object compares
     * these triples element by element.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassAudioEvaluationV1Rule)) {
        return super.equals(obj);
      }
      StudentClassAudioEvaluationV1Rule that = (StudentClassAudioEvaluationV1Rule) obj;
      if (this.star != that.star) {
        return false;
      }
      if (this.leftInterval != that.leftInterval) {
        return false;
      }
      return this.rightInterval == that.rightInterval;
    }

    /**
     * For example, star 3, leftInterval 60 and rightInterval 80 give (3*31+60)*31+80 = 4823.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.star;
      result = result * 31 + this.leftInterval;
      result = result * 31 + this.rightInterval;
      return result;
    }

    /**
     * Every field is an int, so this shallow copy shares no state with the original.
     */
    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
      return super.clone();
    }

    private static final long serialVersionUID = 0L;
  }
}
