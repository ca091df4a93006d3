/*
 * Defines the messages for fetching a live-match intro. The request is empty. The response holds
 * an error number, error tips, ts and a StudentClassLiveMatchV1Intro, which carries two lists of
 * picture strings, one for pad and one for phone. Fields are public, named for Gson with
 * SerializedName and numbered with RpcFieldTag. Each class defines equals and a matching hashCode
 * over all of its fields, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_class_live_match_v1_get_intro.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLiveMatchV1GetIntro {
  @RpcKeep
  public static final class StudentClassLiveMatchV1Intro implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("pad_pic_list")
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<String> padPicList;

    @SerializedName("phone_pic_list")
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    public List<String> phonePicList;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassLiveMatchV1Intro)) {
        return super.equals(obj);
      }
      StudentClassLiveMatchV1Intro other = (StudentClassLiveMatchV1Intro) obj;
      // List.equals compares element by element in order, so the same pictures in another order
      // are unequal, and a null list differs from an empty one.
      if (padPicList != null ? !padPicList.equals(other.padPicList) : other.padPicList != null) {
        return false;
      }

      if (phonePicList != null ? !phonePicList.equals(other.phonePicList) : other.phonePicList != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // List.hashCode also depends on element order, which keeps it consistent with the list
      // comparison in equals.
      result = result * 31 + (padPicList != null ? padPicList.hashCode() : 0);
      result = result * 31 + (phonePicList != null ? phonePicList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares both list objects, so adding to clone.padPicList also
      // changes the original's list.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLiveMatchV1GetIntroRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassLiveMatchV1GetIntroRequest)) {
        return super.equals(obj);
      }
      StudentClassLiveMatchV1GetIntroRequest other = (StudentClassLiveMatchV1GetIntroRequest) obj;
      // With no fields to compare, any two request instances are equal.
      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      // Every instance hashes to 0, which matches equals treating all instances as equal.
      int result = 0;
      return result;
    }
  }

  @RpcKeep
  public static final class StudentClassLiveMatchV1GetIntroResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentClassLiveMatchV1Intro data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentClassLiveMatchV1GetIntroResponse)) {
        return super.equals(obj);
      }
      StudentClassLiveMatchV1GetIntroResponse other = (StudentClassLiveMatchV1GetIntroResponse) obj;
      if (errNo != other.errNo) {
        return false;
      }

      if (errTips != null ? !errTips.equals(other.errTips) : other.errTips != null) {
        return false;
      }

      if (ts != other.ts) {
        return false;
      }

      // Delegates to StudentClassLiveMatchV1Intro.equals, so the contents and order of both
      // picture lists count.
      if (data != null ? !data.equals(other.data) : other.data != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + errNo;
      result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
      // Folds ts into 32 bits by XORing its high and low halves before mixing it in.
      result = result * 31 + ((int) (ts ^ (ts >>> 32)));
      result = result * 31 + (data != null ? data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares the data object, and through it both picture lists, with the original.
      return super.clone();
    }
  }
}
