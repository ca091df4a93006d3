/*
 * Plain data holders for a quiz submission call and its reply. The request carries a class id, a
 * room id and a QuizSubmitData; QuizSubmitData holds a quiz type, a list of Answer records and a
 * motivation flag, and each Answer holds a list of QuizInfo entries. The reply carries an error
 * number, tip text, a timestamp and a QuizAnswerData made of a bonus string and a MotivationResult
 * from the shared common types. Every class builds equals and hashCode from the same fields, so a
 * new field needs a matching step in both. Every clone is a shallow copy.
 */
package com.bytedance.ey.student_class_live_match_v1_quiz_submit.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no state of its own; it only groups the nested message classes under one outer name.
 */
public final class Pb_StudentClassLiveMatchV1QuizSubmit {
  // pb 提交答案的答题记录
  @RpcKeep
  public static final class Answer implements Serializable, Cloneable {
    /**
     * Set to 0 in every class here; Java serialization rejects a stream whose stored id differs,
     * so changing it stops previously serialized objects from being read.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    // id: 试题 id
    public String id;
    @RpcFieldTag(Wb = 2)
    // star: 几星
    public int star;
    @RpcFieldTag(Wb = 3)
    // score: 分值
    public int score;
    /**
     * May be null, which equals only another null list and hashes to 0; an empty list is a
     * different value from null in both equals and hashCode.
     */
    @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
    // result 详细结果
    public List<QuizInfo> result;
    @RpcFieldTag(Wb = 5)
    //correct:是否回答正确
    public boolean correct;

    /**
     * Compares id, star, score, result and correct and returns false at the first mismatch, with
     * two nulls counting as equal; result uses List.equals, so QuizInfo elements must match one
     * for one in the same order.
     */
    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      // A null or non-Answer argument falls to Object.equals, which only tests identity, already
      // ruled out above, so the result is false.
      if (!(that instanceof Answer)) {
        return super.equals(that);
      }
      Answer o = (Answer) that;
      if (this.id == null ? o.id != null : !this.id.equals(o.id)) {
        return false;
      }
      if (this.star != o.star) {
        return false;
      }
      if (this.score != o.score) {
        return false;
      }
      if (this.result == null ? o.result != null : !this.result.equals(o.result)) {
        return false;
      }
      return this.correct == o.correct;
    }

    /**
     * Folds the fields with the multiply-by-31 scheme and lets int overflow wrap; e.g. id null,
     * star 3, score 10, result null, correct true gives 0, 3, 103, 3193, then 98984.
     */
    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + (this.id == null ? 0 : this.id.hashCode());
      r = r * 31 + this.star;
      r = r * 31 + this.score;
      r = r * 31 + (this.result == null ? 0 : this.result.hashCode());
      r = r * 31 + (correct ? 1 : 0);
      return r;
    }

    /**
     * Object.clone copies field by field, so the copy shares the same result list and QuizInfo
     * objects and a change to either list shows in both; the exception cannot occur because the
     * class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class QuizAnswerData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    // bonus 奖励
    public String bonus;
    @RpcFieldTag(Wb = 2)
    // mresult 激励内容
    public Pb_StudentCommon.MotivationResult mresult;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof QuizAnswerData)) {
        return super.equals(that);
      }
      QuizAnswerData o = (QuizAnswerData) that;
      if (this.bonus == null ? o.bonus != null : !this.bonus.equals(o.bonus)) {
        return false;
      }
      // The mresult check defers to MotivationResult.equals in the common types, so two replies
      // match only as far as that class says they do.
      return this.mresult == null ? o.mresult == null : this.mresult.equals(o.mresult);
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + (this.bonus == null ? 0 : this.bonus.hashCode());
      return r * 31 + (this.mresult == null ? 0 : this.mresult.hashCode());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLiveMatchV1QuizSubmitRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * SerializedName keeps the JSON key as class_id even if the Java field is renamed.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    // class_id 课程ID
    public String classId;
    @RpcFieldTag(Wb = 2)
    @SerializedName("room_id")
    // room_id 房间号
    public long roomId;
    @RpcFieldTag(Wb = 3)
    // data 提交数据
    public QuizSubmitData data;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof StudentClassLiveMatchV1QuizSubmitRequest)) {
        return super.equals(that);
      }
      StudentClassLiveMatchV1QuizSubmitRequest o = (StudentClassLiveMatchV1QuizSubmitRequest) that;
      if (this.classId == null ? o.classId != null : !this.classId.equals(o.classId)) {
        return false;
      }
      if (this.roomId != o.roomId) {
        return false;
      }
      // The nested QuizSubmitData is compared deeply through its own equals, down to each Answer
      // and QuizInfo.
      return this.data == null ? o.data == null : this.data.equals(o.data);
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + (this.classId == null ? 0 : this.classId.hashCode());
      // Folds the 64-bit room id into an int by XORing its high and low halves; e.g. roomId
      // 0x100000001 XOR 1 gives 0x100000000, whose low 32 bits are 0, so it hashes like roomId 0.
      r = r * 31 + (int) (this.roomId ^ (this.roomId >>> 32));
      return r * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  // pb 课堂匹配榜-试题提交response
  @RpcKeep
  public static final class StudentClassLiveMatchV1QuizSubmitResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    // err_no 错误码
    public int errNo;
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    // err_tips 错误提示
    public String errTips;
    @RpcFieldTag(Wb = 3)
    // ts 时间戳
    public long ts;
    @RpcFieldTag(Wb = 4)
    // data 答案数据返回
    public QuizAnswerData data;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof StudentClassLiveMatchV1QuizSubmitResponse)) {
        return super.equals(that);
      }
      StudentClassLiveMatchV1QuizSubmitResponse o = (StudentClassLiveMatchV1QuizSubmitResponse) that;
      if (this.errNo != o.errNo) {
        return false;
      }
      if (this.errTips == null ? o.errTips != null : !this.errTips.equals(o.errTips)) {
        return false;
      }
      if (this.ts != o.ts) {
        return false;
      }
      return this.data == null ? o.data == null : this.data.equals(o.data);
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + this.errNo;
      r = r * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // The timestamp is folded into an int the same way as the room id, by XORing its upper half
      // into its lower half.
      r = r * 31 + (int) (this.ts ^ (this.ts >>> 32));
      return r * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class QuizInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    // detail 答题详情
    public String detail;
    @RpcFieldTag(Wb = 2)
    // duration 答题用时
    public int duration;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof QuizInfo)) {
        return super.equals(that);
      }
      QuizInfo o = (QuizInfo) that;
      if (this.detail == null ? o.detail != null : !this.detail.equals(o.detail)) {
        return false;
      }
      // Two entries match only if both detail text and duration agree.
      return this.duration == o.duration;
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + (this.detail == null ? 0 : this.detail.hashCode());
      return r * 31 + this.duration;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class QuizSubmitData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("quiz_type")
    // quiz_type 试题类型
    public int quizType;
    /**
     * List.equals and List.hashCode depend on element order, so the same answers in a different
     * order give a different value and a different hash.
     */
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    // answers 提交答案
    public List<Answer> answers;
    @RpcFieldTag(Wb = 3)
    //motivation 是否需要激励语
    public boolean motivation;

    @Override
    public boolean equals(Object that) {
      if (that == this) {
        return true;
      }
      if (!(that instanceof QuizSubmitData)) {
        return super.equals(that);
      }
      QuizSubmitData o = (QuizSubmitData) that;
      if (this.quizType != o.quizType) {
        return false;
      }
      if (this.answers == null ? o.answers != null : !this.answers.equals(o.answers)) {
        return false;
      }
      return this.motivation == o.motivation;
    }

    @Override
    public int hashCode() {
      int r = 0;
      r = r * 31 + this.quizType;
      r = r * 31 + (this.answers == null ? 0 : this.answers.hashCode());
      // motivation adds 1 or 0 after the final multiply, so two instances that differ only in this
      // flag have hashes exactly 1 apart.
      r = r * 31 + (motivation ? 1 : 0);
      return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
