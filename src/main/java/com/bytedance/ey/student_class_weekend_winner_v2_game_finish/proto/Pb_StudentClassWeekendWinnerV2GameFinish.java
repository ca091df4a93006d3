/*
 * Holds the data for a call that reports a finished game module, and for the result it returns.
 * The request carries a class id, module sequence number and type, player mode, a repeated list of
 * integer scores, a motivation query and a class study uuid. The response envelope wraps one
 * result holding avatar, nickname, best score, a motivation result, an invite code and a share
 * poster point value. Each class maps fields to Gson keys and RpcFieldTag numbers, compares and
 * hashes by value, and clones shallowly. The nested MotivationQueryV2 and MotivationResultV2
 * values take part through their own equals and hashCode.
 */
package com.bytedance.ey.student_class_weekend_winner_v2_game_finish.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassWeekendWinnerV2GameFinish {
  @RpcKeep
  public static final class StudentClassWeekendWinnerV2GameFinishRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    @SerializedName("module_seq_no")
    @RpcFieldTag(Wb = 2)
    public int moduleSeqNo;

    @SerializedName("module_type")
    @RpcFieldTag(Wb = 3)
    public int moduleType;

    @SerializedName("player_mode")
    @RpcFieldTag(Wb = 4)
    public int playerMode;

    /**
     * Wc = REPEATED marks this as a repeated field held as List<Integer>. A null list and an empty
     * list stay distinct: null hashes to 0, while an empty list hashes to 1 per List.hashCode.
     */
    @SerializedName("score_list")
    @RpcFieldTag(
        Wb = 5,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> scoreList;

    /**
     * No SerializedName, so the JSON key is mquery, and its equality and hash come from
     * MotivationQueryV2's own methods.
     */
    @RpcFieldTag(Wb = 6)
    public Pb_StudentCommon.MotivationQueryV2 mquery;

    @SerializedName("class_study_uuid")
    @RpcFieldTag(Wb = 7)
    public String classStudyUuid;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      // A non-instance or null falls through to Object.equals, which returns false here because
      // identity was already ruled out.
      if (!($that instanceof StudentClassWeekendWinnerV2GameFinishRequest)) return super.equals($that);
      StudentClassWeekendWinnerV2GameFinishRequest $thatAs = (StudentClassWeekendWinnerV2GameFinishRequest) $that;

      if (this.classId != null ? !this.classId.equals($thatAs.classId) : $thatAs.classId != null) return false;
      if (this.moduleSeqNo != $thatAs.moduleSeqNo) return false;
      if (this.moduleType != $thatAs.moduleType) return false;
      if (this.playerMode != $thatAs.playerMode) return false;
      // List.equals compares elements in order, so scores [3,5] and [5,3] make two requests
      // unequal.
      if (this.scoreList != null ? !this.scoreList.equals($thatAs.scoreList) : $thatAs.scoreList != null) return false;
      if (this.mquery != null ? !this.mquery.equals($thatAs.mquery) : $thatAs.mquery != null) return false;
      if (this.classStudyUuid != null ? !this.classStudyUuid.equals($thatAs.classStudyUuid) : $thatAs.classStudyUuid != null) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Folds fields as $z*31 + hash. With classId null, moduleSeqNo 1 and the rest zero or null,
      // the steps run 0, 1, 31, 961, 29791, 923521, 28629151.
      int $z = 0;
      {
        $z *= 31;
        $z += this.classId != null ? this.classId.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.moduleSeqNo;
      }
      {
        $z *= 31;
        $z += this.moduleType;
      }
      {
        $z *= 31;
        $z += this.playerMode;
      }
      {
        $z *= 31;
        $z += this.scoreList != null ? this.scoreList.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.mquery != null ? this.mquery.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.classStudyUuid != null ? this.classStudyUuid.hashCode() : 0;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same scoreList and mquery objects, so adding a score
      // through the clone also changes the original's list.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassWeekendWinnerV2GameFinishResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Holds the result type declared later in this class, and equals and hashCode recurse into it
     * null-safely.
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassWeekendWinnerV2GameFinish data;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      if (!($that instanceof StudentClassWeekendWinnerV2GameFinishResponse)) return super.equals($that);
      StudentClassWeekendWinnerV2GameFinishResponse $thatAs = (StudentClassWeekendWinnerV2GameFinishResponse) $that;

      if (this.errNo != $thatAs.errNo) return false;
      if (this.errTips != null ? !this.errTips.equals($thatAs.errTips) : $thatAs.errTips != null) return false;
      if (this.ts != $thatAs.ts) return false;
      if (this.data != null ? !this.data.equals($thatAs.data) : $thatAs.data != null) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int $z = 0;
      {
        $z *= 31;
        $z += this.errNo;
      }
      {
        $z *= 31;
        $z += this.errTips != null ? this.errTips.hashCode() : 0;
      }
      {
        $z *= 31;
        // Same XOR fold as Long.hashCode. For ts = -1, the halves cancel: 0xFFFFFFFF00000000 cast
        // to int gives 0.
        $z += (int) (this.ts ^ (this.ts >>> 32));
      }
      {
        $z *= 31;
        $z += this.data != null ? this.data.hashCode() : 0;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassWeekendWinnerV2GameFinish implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String avatar;

    @SerializedName("nick_name")
    @RpcFieldTag(Wb = 2)
    public String nickName;

    @SerializedName("player_mode")
    @RpcFieldTag(Wb = 3)
    public int playerMode;

    @SerializedName("best_score")
    @RpcFieldTag(Wb = 4)
    public int bestScore;

    /**
     * Keyed mresult in JSON, since it has no SerializedName, and compared through
     * MotivationResultV2's own equals.
     */
    @RpcFieldTag(Wb = 5)
    public Pb_StudentCommon.MotivationResultV2 mresult;

    @SerializedName("invite_code")
    @RpcFieldTag(Wb = 6)
    public String inviteCode;

    /**
     * An int that defaults to 0, so a missing share_poster_point key reads as 0.
     */
    @SerializedName("share_poster_point")
    @RpcFieldTag(Wb = 7)
    public int sharePosterPoint;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      if (!($that instanceof StudentClassWeekendWinnerV2GameFinish)) return super.equals($that);
      StudentClassWeekendWinnerV2GameFinish $thatAs = (StudentClassWeekendWinnerV2GameFinish) $that;

      if (this.avatar != null ? !this.avatar.equals($thatAs.avatar) : $thatAs.avatar != null) return false;
      if (this.nickName != null ? !this.nickName.equals($thatAs.nickName) : $thatAs.nickName != null) return false;
      if (this.playerMode != $thatAs.playerMode) return false;
      if (this.bestScore != $thatAs.bestScore) return false;
      // Null-safe nested comparison: two null mresult values match, but one null and one set do
      // not.
      if (this.mresult != null ? !this.mresult.equals($thatAs.mresult) : $thatAs.mresult != null) return false;
      if (this.inviteCode != null ? !this.inviteCode.equals($thatAs.inviteCode) : $thatAs.inviteCode != null) return false;
      if (this.sharePosterPoint != $thatAs.sharePosterPoint) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int $z = 0;
      {
        $z *= 31;
        $z += this.avatar != null ? this.avatar.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.nickName != null ? this.nickName.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.playerMode;
      }
      {
        $z *= 31;
        // Primitive fields add their raw value, so a bestScore of 7 adds exactly 7 after the
        // running total is multiplied by 31.
        $z += this.bestScore;
      }
      {
        $z *= 31;
        $z += this.mresult != null ? this.mresult.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.inviteCode != null ? this.inviteCode.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.sharePosterPoint;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow: the clone shares the original's mresult object, so changes made through either
      // one show in both.
      return super.clone();
    }
  }
}
