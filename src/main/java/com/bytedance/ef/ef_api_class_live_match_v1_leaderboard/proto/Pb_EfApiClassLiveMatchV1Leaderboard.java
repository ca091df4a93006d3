/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_leaderboard` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the leaderboard route's types: the request sends room, tutor key, question id and a top-K
 * count, and the response's LeaderboardData reports counts, two single LeaderboardInfo entries and
 * two lists of them.
 */
public final class Pb_EfApiClassLiveMatchV1Leaderboard {
  @RpcKeep
  public static final class ClassLiveMatchV1RoomLeaderboardRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_id")
    public long roomId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("tutor_key")
    public String tutorKey;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("question_id")
    public String questionId;

    /**
     * The annotation fixes the key as leaderborad_topk; Gson writes exactly that string, and an
     * unset count goes out as 0.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("leaderborad_topk")
    public int leaderboradTopk;

    public ClassLiveMatchV1RoomLeaderboardRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LeaderboardInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_student_id")
    public String roomStudentId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("student_name")
    public String studentName;

    /**
     * Avatar, ranking and score carry no SerializedName, so their keys are the field names under
     * Gson's default naming.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public String avatar;

    @RpcFieldTag(
        Wb = 4
    )
    public int ranking;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("rank_change")
    public int rankChange;

    @RpcFieldTag(
        Wb = 6
    )
    public int score;

    public LeaderboardInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LeaderboardData implements Serializable, Cloneable {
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
     * A plain int field, not an accessor, read from get_guaguaguo_num next to guaguaguoNum from
     * guaguaguo_num.
     */
    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("get_guaguaguo_num")
    public int getGuaguaguoNum;

    /**
     * False both when the server sends false and when it omits is_max, so the two cases cannot be
     * told apart here.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("is_max")
    public boolean isMax;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("self_ranking")
    public LeaderboardInfo selfRanking;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("my_info")
    public LeaderboardInfo myInfo;

    /**
     * Keyed as data by its field name; when the key is missing the list is null rather than empty,
     * and the same holds for rankList.
     */
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<LeaderboardInfo> data;

    @RpcFieldTag(
        Wb = 8,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("rank_list")
    public List<LeaderboardInfo> rankList;

    public LeaderboardData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies references only, so a clone shares selfRanking, myInfo and both lists
      // with the original; adding to one list changes both.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1RoomLeaderboardResponse implements Serializable, Cloneable {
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
     * Null when the response has no data key; check it before reading the lists.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LeaderboardData data;

    public ClassLiveMatchV1RoomLeaderboardResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
