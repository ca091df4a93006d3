/*
 * Holds the request and response bodies for a call that takes an int level and returns a list of
 * UserSongInfo entries. The response wraps an error number, error text and ts around a data object
 * whose only field is that list. A reader therefore goes through response.data.demoListenList and
 * must allow either step to be null. All three classes are plain mutable holders: equals and
 * hashCode cover every field, and clone is Object's shallow copy.
 */
package com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetDemoListenList {
  @RpcKeep
  public static final class SongV1GetDemoListenListRequest implements Serializable, Cloneable {
    /**
     * A fixed serialization id stops Java serialization from deriving one from the class shape, so
     * adding a field alone does not make older streams unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public int level;

    public SongV1GetDemoListenListRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetDemoListenListRequest)) {
        return super.equals(other);
      } else {
        SongV1GetDemoListenListRequest request = (SongV1GetDemoListenListRequest)other;
        if (this.level != request.level) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.level;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1DemoListenListData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * List equality delegates to List.equals, so element order counts and each element is judged
     * by UserSongInfo.equals. A null list and an empty list are not equal; they hash to 0 and to
     * the empty list's hash respectively.
     */
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("demo_listen_list")
    public List<Pb_EfApiCommon.UserSongInfo> demoListenList;

    public SongV1DemoListenListData() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1DemoListenListData)) {
        return super.equals(other);
      } else {
        SongV1DemoListenListData data = (SongV1DemoListenListData)other;
        if (this.demoListenList != null) {
          if (!this.demoListenList.equals(data.demoListenList)) {
            return false;
          }
        } else if (data.demoListenList != null) {
          return false;
        }

        return true;
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.demoListenList != null?this.demoListenList.hashCode():0);
      return hash;
    }

    /**
     * Copies field by field, so the clone shares the same list object and adding to one copy's
     * list shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetDemoListenListResponse implements Serializable, Cloneable {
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

    @RpcFieldTag(
        Wb = 4
    )
    public SongV1DemoListenListData data;

    public SongV1GetDemoListenListResponse() {
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch. Each reference field
     * counts as equal only when both sides are null or the left one's equals accepts the right.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetDemoListenListResponse)) {
        return super.equals(other);
      } else {
        SongV1GetDemoListenListResponse response = (SongV1GetDemoListenListResponse)other;
        if (this.errNo != response.errNo) {
          return false;
        } else {
          if (this.errTips != null) {
            if (!this.errTips.equals(response.errTips)) {
              return false;
            }
          } else if (response.errTips != null) {
            return false;
          }

          if (this.ts != response.ts) {
            return false;
          } else {
            if (this.data != null) {
              if (!this.data.equals(response.data)) {
                return false;
              }
            } else if (response.data != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      // Uses the same 31-multiplier scheme as the other classes, with ts folded against its high
      // half. For example, ts = 4294967299 (high word 1, low word 3) gives 1 XOR 3 = 2 for that
      // term.
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null?this.errTips.hashCode():0);
      hash = hash * 31 + (int)(this.ts ^ this.ts >>> 32);
      hash = hash * 31 + (this.data != null?this.data.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
