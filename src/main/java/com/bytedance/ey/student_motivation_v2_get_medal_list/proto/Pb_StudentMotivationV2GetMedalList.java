/*
 * Holds plain data types for a medal-list call: an empty request, and a response whose data field
 * nests a tab list, whose tabs each hold a list of medal info entries from the common types. Gson
 * maps the JSON keys named in SerializedName onto the public fields, and fields without that
 * annotation use their Java names as keys. Each type gives value equality over all its fields, a
 * hash built from the same fields in the same order, and a shallow clone, so two responses are
 * equal only when their whole nested content matches.
 */
package com.bytedance.ey.student_motivation_v2_get_medal_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMotivationV2GetMedalList {

  /**
   * Equality and hashing both cover the two medal counts and the tab list, so changing any of the
   * three changes equals and usually the hash.
   */
  @RpcKeep
  public static final class StudentMotivationV2MedalTabList implements Cloneable, Serializable {
    @SerializedName("achieved_medal")
    @RpcFieldTag(Wb = 1)
    public long achievedMedal;
    @SerializedName("total_medal")
    @RpcFieldTag(Wb = 2)
    public long totalMedal;
    /**
     * The list may be null; equals treats null as equal only to null, and List.equals compares
     * elements in order, so the same tabs in another order are unequal.
     */
    @SerializedName("medal_tab_list")
    @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
    public List<StudentMotivationV2MedalTab> medalTabList;

    /**
     * A fixed UID stops Java serialization from deriving one from the class shape, so adding a
     * field does not by itself change the stream version check.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      // A null or other-typed argument reaches Object.equals, which compares identity; identity
      // already failed above, so this returns false.
      if (!(obj instanceof StudentMotivationV2MedalTabList)) {
        return super.equals(obj);
      }

      StudentMotivationV2MedalTabList other = (StudentMotivationV2MedalTabList) obj;

      if (this.achievedMedal != other.achievedMedal) {
        return false;
      }

      if (this.totalMedal != other.totalMedal) {
        return false;
      }

      if (this.medalTabList != null
              ? this.medalTabList.equals(other.medalTabList)
              : other.medalTabList == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // Folds the 64-bit count into an int the same way Long.hashCode does. With achievedMedal 3,
      // totalMedal 10 and a null list, the result goes 3, then 3*31+10=103, then 103*31+0=3193.
      result = result * 31 + (int) (this.achievedMedal ^ (this.achievedMedal >>> 32));

      result = result * 31 + (int) (this.totalMedal ^ (this.totalMedal >>> 32));

      result =
              result * 31
                      + (this.medalTabList != null ? this.medalTabList.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies fields one by one, so the clone shares the same medalTabList instance
      // and a change to that list shows through both objects.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2MedalTab implements Cloneable, Serializable {
    @SerializedName("medal_tab")
    @RpcFieldTag(Wb = 1)
    public int medalTab;
    @SerializedName("medal_num")
    @RpcFieldTag(Wb = 2)
    public long medalNum;
    @SerializedName("red_dot")
    @RpcFieldTag(Wb = 3)
    public int redDot;

    @SerializedName("medal_list")
    @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Pb_StudentCommon.StudentMotivationV2MedalInfo> medalList;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMotivationV2MedalTab)) {
        return super.equals(obj);
      }

      StudentMotivationV2MedalTab other = (StudentMotivationV2MedalTab) obj;

      if (this.medalTab != other.medalTab) {
        return false;
      }

      if (this.medalNum != other.medalNum) {
        return false;
      }

      if (this.redDot != other.redDot) {
        return false;
      }

      // Tabs are equal only if their medal lists hold equal entries in the same order, so this
      // result also depends on how the common medal info type defines equals.
      if (this.medalList != null
              ? this.medalList.equals(other.medalList)
              : other.medalList == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      // Int fields are added as they are, while the long is folded. With medalTab 2, medalNum 5,
      // redDot 1 and a null list: 2, then 67, then 2078, then 64418.
      result = result * 31 + this.medalTab;

      result = result * 31 + (int) (this.medalNum ^ (this.medalNum >>> 32));

      result = result * 31 + this.redDot;

      result =
              result * 31
                      + (this.medalList != null ? this.medalList.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2GetMedalListRequest implements Cloneable, Serializable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMotivationV2GetMedalListRequest)) {
        return super.equals(obj);
      }

      StudentMotivationV2GetMedalListRequest other = (StudentMotivationV2GetMedalListRequest) obj;
      // With no fields, any two instances are equal, which agrees with hashCode returning 0 for
      // all of them.
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2GetMedalListResponse implements Cloneable, Serializable {
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;


    /**
     * There is no SerializedName here, so Gson uses the field name ts as the JSON key.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;


    /**
     * equals and hashCode recurse into this nested tab list, so comparing two responses compares
     * every tab and every medal entry inside it.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMotivationV2MedalTabList data;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMotivationV2GetMedalListResponse)) {
        return super.equals(obj);
      }

      StudentMotivationV2GetMedalListResponse other = (StudentMotivationV2GetMedalListResponse) obj;

      if (this.errNo != other.errNo) {
        return false;
      }

      if (this.errTips != null
              ? this.errTips.equals(other.errTips)
              : other.errTips == null) {
        // Equals.
      } else {
        return false;
      }

      if (this.ts != other.ts) {
        return false;
      }

      if (this.data != null
              ? this.data.equals(other.data)
              : other.data == null) {
        // Equals.
      } else {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + this.errNo;

      result =
              result * 31
                      + (this.errTips != null ? this.errTips.hashCode() : 0);

      result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));

      result =
              result * 31
                      + (this.data != null ? this.data.hashCode() : 0);

      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
