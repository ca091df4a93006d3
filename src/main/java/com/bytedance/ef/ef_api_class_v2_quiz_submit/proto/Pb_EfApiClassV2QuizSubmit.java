/*
 * Message classes of the ef_api route `ef_api_class_v2_quiz_submit` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v2_quiz_submit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the quiz-submit request and response. ClassV2QuizSubmitRequest wraps a class id and one
 * ClassV2QuizSubmitData, which nests a QuizDetailV2 and RecognitionRateV2 values, while
 * ClassV2QuizSubmitResponse wraps a ClassV2QuizSubmitResult.
 */
public final class Pb_EfApiClassV2QuizSubmit {
  /**
   * Reused in two places, as QuizDetailV2.recognitionRate and as ClassV2QuizSubmitData.rec, so the
   * same rate/hit shape appears under both keys. Its fields have no SerializedName, so the Java
   * names are the JSON keys.
   */
  @RpcKeep
  public static final class RecognitionRateV2 implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public int rate;

    @RpcFieldTag(
        Wb = 2
    )
    public int hit;

    public RecognitionRateV2() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class QuizDetailV2 implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("quiz_detail_type")
    public int quizDetailType;

    @RpcFieldTag(
        Wb = 2
    )
    public int number;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("recognition_rate")
    public RecognitionRateV2 recognitionRate;

    public QuizDetailV2() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Every int here defaults to 0 when its key is missing from the JSON, so an absent score and a
   * real score of zero look the same to a reader. Likewise detail and rec stay null when absent.
   */
  @RpcKeep
  public static final class ClassV2QuizSubmitData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String id;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("interaction_id")
    public String interactionId;

    @RpcFieldTag(
        Wb = 3
    )
    public int qtype;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("module_type")
    public int moduleType;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    /**
     * An int, not a boolean, so Gson needs a JSON number or numeric string here. A JSON true or
     * false fails the parse.
     */
    @RpcFieldTag(
        Wb = 6
    )
    public int correct;

    @RpcFieldTag(
        Wb = 7
    )
    public int score;

    @RpcFieldTag(
        Wb = 8
    )
    public int motivation;

    /**
     * A fractional JSON value such as 12.5 fails Gson's int read, while 12.0 is accepted as 12.
     */
    @RpcFieldTag(
        Wb = 9
    )
    public int duration;

    @RpcFieldTag(
        Wb = 10
    )
    public QuizDetailV2 detail;

    @RpcFieldTag(
        Wb = 11
    )
    public String text;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("text_bit_read")
    public String textBitRead;

    @RpcFieldTag(
        Wb = 13
    )
    public RecognitionRateV2 rec;

    @RpcFieldTag(
        Wb = 14
    )
    public String vid;

    @RpcFieldTag(
        Wb = 15
    )
    @SerializedName("vid_key")
    public String vidKey;

    @RpcFieldTag(
        Wb = 16
    )
    @SerializedName("replay_quiz")
    public int replayQuiz;

    @RpcFieldTag(
        Wb = 17
    )
    @SerializedName("last_quiz")
    public int lastQuiz;

    /**
     * Gson matches keys exactly, so this key must stay spelled as written to match the JSON. Any
     * other spelling would leave the field at 0 without an error.
     */
    @RpcFieldTag(
        Wb = 18
    )
    @SerializedName("lession_total_star")
    public int lessionTotalStar;

    @RpcFieldTag(
        Wb = 19
    )
    @SerializedName("scoreing_type")
    public int scoreingType;

    public ClassV2QuizSubmitData() {
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares the same detail and rec objects.
     * Changing copy.detail.number also changes the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Pairs the class id with one submitted answer. data is a single object, not a list, so each
   * request carries exactly one quiz result.
   */
  @RpcKeep
  public static final class ClassV2QuizSubmitRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    public ClassV2QuizSubmitData data;

    public ClassV2QuizSubmitRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV2QuizSubmitResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("interaction_id")
    public String interactionId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("guaguaguo_num")
    public int guaguaguoNum;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("get_guaguaguo_num")
    public int getGuaguaguoNum;

    /**
     * Read from is_max. Gson also accepts the quoted strings "true" and "false" here, and any
     * other quoted text becomes false.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("is_max")
    public boolean isMax;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("mot_user_status")
    public int motUserStatus;

    public ClassV2QuizSubmitResult() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV2QuizSubmitResponse implements Serializable, Cloneable {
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
     * Null when the reply omits data. With Gson's default settings, serializing a response whose
     * data is null leaves the data key out entirely.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public ClassV2QuizSubmitResult data;

    public ClassV2QuizSubmitResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
