/*
 * Message classes of the ef_api route `ef_api_class_live_match_v2_live_quiz_submit` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the quiz-submit route's types: the request nests ClassLiveMatchV2LiveQuizSubmitData under
 * its data field beside room, class and tutor key, and the response wraps a LiveQuizSubmitResult.
 */
public final class Pb_EfApiClassLiveMatchV2LiveQuizSubmit {
  @RpcKeep
  public static final class ClassLiveMatchV2LiveQuizSubmitData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Keyed as id under Gson's default naming, next to interaction_id which fills interactionId.
     */
    @RpcFieldTag(
        Wb = 1
    )
    public String id;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("interaction_id")
    public String interactionId;

    /**
     * Qtype, correct, score, motivation and duration carry no SerializedName, so their keys are
     * the field names; all are ints and go out as 0 when unset.
     */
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

    @RpcFieldTag(
        Wb = 9
    )
    public int duration;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("setting_duration")
    public int settingDuration;

    /**
     * An int rather than a boolean; the class places no range on it, nor on liveQuizDetail.
     */
    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("last_quiz")
    public int lastQuiz;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("live_quiz_detail")
    public int liveQuizDetail;

    public ClassLiveMatchV2LiveQuizSubmitData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV2LiveQuizSubmitRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_id")
    public long roomId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("tutor_key")
    public String tutorKey;

    /**
     * Left null unless the caller sets it; Gson's default settings then drop the data key from the
     * request instead of writing null.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public ClassLiveMatchV2LiveQuizSubmitData data;

    public ClassLiveMatchV2LiveQuizSubmitRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies only the reference, so a cloned request shares its data object, and
      // changing a field of data through either request changes both.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveQuizSubmitResult implements Serializable, Cloneable {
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

    /**
     * A plain int field, not an accessor, filled from get_guaguaguo_num.
     */
    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("get_guaguaguo_num")
    public int getGuaguaguoNum;

    /**
     * False both when is_max is false and when it is absent.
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

    public LiveQuizSubmitResult() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV2LiveQuizSubmitResponse implements Serializable, Cloneable {
    /**
     * Fixed at 0, as on each class in this file, so Java serialization does not derive an
     * identifier from the fields.
     */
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
     * Null when no data key arrives; check for null before reading the result.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LiveQuizSubmitResult data;

    public ClassLiveMatchV2LiveQuizSubmitResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
