/*
 * Message classes for a survey report. StudentMiscV1ReportSurveyRequest carries a questionnaire id
 * and name and a list of QuestionaireResult entries, each made of four nullable strings.
 * StudentMiscV1ReportSurveyResponse holds only errNo, errTips and ts, with no data payload. Each
 * class defines value-based equals and hashCode over every field, and a shallow clone.
 */
package com.bytedance.ey.student_misc_v1_report_survey.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMiscV1ReportSurvey {
  @RpcKeep
  public static final class QuestionaireResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("QuestionId")
    public String questionId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("QuestionText")
    public String questionText;

    @RpcFieldTag(Wb = 3)
    public String optionId;

    @RpcFieldTag(Wb = 4)
    public String optionText;

    public QuestionaireResult() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof QuestionaireResult)) {
        // For null or a foreign type, Object.equals is identity, which is false here because the
        // identical case has already returned.
        return super.equals(obj);
      }
      QuestionaireResult other = (QuestionaireResult) obj;
      // All four strings must match, with null equal only to null.
      if (this.questionId == null ? other.questionId != null : !this.questionId.equals(other.questionId))
          return false;
      if (this.questionText == null ? other.questionText != null : !this.questionText.equals(other.questionText))
          return false;
      if (this.optionId == null ? other.optionId != null : !this.optionId.equals(other.optionId))
          return false;
      if (this.optionText == null ? other.optionText != null : !this.optionText.equals(other.optionText))
          return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      // Fields are folded in declaration order with multiplier 31. An entry with every string null
      // hashes to 0.
      fieldHash = (fieldHash * 31) + (questionId == null ? 0 : questionId.hashCode());
      fieldHash = (fieldHash * 31) + (questionText == null ? 0 : questionText.hashCode());
      fieldHash = (fieldHash * 31) + (optionId == null ? 0 : optionId.hashCode());
      fieldHash = (fieldHash * 31) + (optionText == null ? 0 : optionText.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportSurveyRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("questionnaire_id")
    public int questionnaireId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("questionnaire_name")
    public String questionnaireName;

    /**
     * resultList may be null, and the response never echoes it back.
     */
    @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("result_list")
    public List<QuestionaireResult> resultList;

    public StudentMiscV1ReportSurveyRequest() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportSurveyRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportSurveyRequest other = (StudentMiscV1ReportSurveyRequest) obj;
      if (this.questionnaireId != other.questionnaireId) return false;
      if (this.questionnaireName == null ? other.questionnaireName != null : !this.questionnaireName.equals(other.questionnaireName))
          return false;
      // List.equals compares element by element in order, using QuestionaireResult.equals. The
      // same answers in a different order make the requests unequal.
      if (this.resultList == null ? other.resultList != null : !this.resultList.equals(other.resultList))
          return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      fieldHash = (fieldHash * 31) + questionnaireId;
      fieldHash = (fieldHash * 31) + (questionnaireName == null ? 0 : questionnaireName.hashCode());
      // A null list contributes 0 but an empty list contributes 1 (List.hashCode of no elements),
      // so null and empty lists differ in both hash and equals.
      fieldHash = (fieldHash * 31) + (resultList == null ? 0 : resultList.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    /**
     * The clone shares the same resultList object as the original, so adding to one list changes
     * the other.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportSurveyResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    public StudentMiscV1ReportSurveyResponse() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportSurveyResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportSurveyResponse other = (StudentMiscV1ReportSurveyResponse) obj;
      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
          return false;
      if (this.ts != other.ts) return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      fieldHash = (fieldHash * 31) + errNo;
      fieldHash = (fieldHash * 31) + (errTips == null ? 0 : errTips.hashCode());
      // ts is reduced to an int by XOR-ing its upper and lower 32 bits. ts = 0 contributes 0.
      fieldHash = (fieldHash * 31) + (int) (ts ^ (ts >>> 32));
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
