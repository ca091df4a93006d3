/*
 * Message classes of the ef_api route `ef_api_class_v1_get_evaluation_question` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the evaluation-question route's types: the request sends a class id, and the response
 * wraps an EvaluationQuestionData of question id and content.
 */
public final class Pb_EfApiClassV1GetEvaluationQuestion {
  @RpcKeep
  public static final class ClassV1GetEvaluationQuestionRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Null unless the caller sets it; with Gson's default settings a null classId is left out of
     * the JSON.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    public ClassV1GetEvaluationQuestionRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class EvaluationQuestionData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("question_id")
    public String questionId;

    /**
     * Keyed as content by its field name; a missing key leaves it null.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public String content;

    public EvaluationQuestionData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV1GetEvaluationQuestionResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    /**
     * Null when no data key arrives; check for null before reading the question.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public EvaluationQuestionData data;

    public ClassV1GetEvaluationQuestionResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // EvaluationQuestionData holds only Strings, but this shallow clone still shares the data
      // object itself with the original response.
      return super.clone();
    }
  }
}
