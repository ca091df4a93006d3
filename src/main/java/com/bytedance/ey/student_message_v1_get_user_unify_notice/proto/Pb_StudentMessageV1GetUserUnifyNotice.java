/*
 * Defines the data shapes of one notice lookup: an empty request, a response envelope holding an
 * error code, error text, a ts value and a data payload, and that payload, which pairs an int show
 * flag with a list of notices, each naming an app icon and an app name. All classes are mutable
 * holders with public fields. Gson names come from @SerializedName where present, each field
 * carries an RpcFieldTag Wb value, and lists are marked REPEATED. equals and hashCode work field
 * by field and descend from the response into the payload and each notice, so two responses match
 * only if every nested notice matches.
 */
package com.bytedance.ey.student_message_v1_get_user_unify_notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMessageV1GetUserUnifyNotice {
  @RpcKeep
  public static final class StudentMessageV1GetUserUnifyNotice implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 是否显示通知
     * </pre>
     *
     */
    @SerializedName("show_user_unify_notice")
    @RpcFieldTag(Wb = 1)
    public int showUserUnifyNotice;

    /**
     * <pre>
     * 需要显示的通知列表
     * </pre>
     *
     */
    @SerializedName("notice_list")
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentMessageV1UserUnifyNotice> noticeList;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      // null and objects of other classes fall through to Object.equals, which is identity, and o
      // is already known not to be this, so the result is false.
      if (!(o instanceof StudentMessageV1GetUserUnifyNotice))
        return super.equals(o); 
      StudentMessageV1GetUserUnifyNotice other = (StudentMessageV1GetUserUnifyNotice)o;
      if (this.showUserUnifyNotice != other.showUserUnifyNotice)
        return false; 
      List<StudentMessageV1UserUnifyNotice> thisList = this.noticeList;
      List<StudentMessageV1UserUnifyNotice> otherList = other.noticeList;
      // Null-safe list check: two null lists match, null against non-null does not, and otherwise
      // List.equals compares the notices pairwise in order.
      return !((thisList != null) ? !thisList.equals(otherList) : (otherList != null));
    }

    public int hashCode() {
      int listHash;
      List<StudentMessageV1UserUnifyNotice> list = this.noticeList;
      int show = this.showUserUnifyNotice;
      // The hash is show*31 + listHash. Example: show 1 with a null list gives 31, and with an
      // empty list, whose List.hashCode is 1, it gives 32.
      int result = show + 0;
      result *= 31;
      if (list != null) {
        listHash = list.hashCode();
      } else {
        listHash = 0;
      } 
      return result + listHash;
    }

    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies field references, so the clone and the original share one noticeList,
      // and changes to its contents show through both.
      return super.clone();
    }
  }

  /**
   * <pre>
   * 通知消息
   * </pre>
   *
   */
  @RpcKeep
  public static final class StudentMessageV1UserUnifyNotice implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * app 图标
     * </pre>
     *
     */
    @SerializedName("app_icon")
    @RpcFieldTag(Wb = 1)
    public String appIcon;

    /**
     * <pre>
     * app名称
     * </pre>
     *
     */
    @SerializedName("app_name")
    @RpcFieldTag(Wb = 2)
    public String appName;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMessageV1UserUnifyNotice))
        return super.equals(o); 
      StudentMessageV1UserUnifyNotice other = (StudentMessageV1UserUnifyNotice)o;
      String thisValue = this.appIcon;
      String otherValue = other.appIcon;
      // appIcon is checked before appName, and a mismatch there returns without reading appName;
      // two null values count as equal.
      if ((thisValue != null) ? !thisValue.equals(otherValue) : (otherValue != null))
        return false; 
      thisValue = this.appName;
      otherValue = other.appName;
      return !((thisValue != null) ? !thisValue.equals(otherValue) : (otherValue != null));
    }

    public int hashCode() {
      int iconHash;
      int result = 0;
      String str = this.appIcon;
      if (str != null) {
        iconHash = str.hashCode();
      } else {
        iconHash = 0;
      } 
      // The hash is iconHash*31 + nameHash, with null counted as 0; e.g. icon "a" (hash 97) and a
      // null name give 3007.
      result = (iconHash + result) * 31;
      str = this.appName;
      int nameHash = 0;
      if (str != null)
        nameHash = str.hashCode(); 
      return result + nameHash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1GetUserUnifyNoticeResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentMessageV1GetUserUnifyNotice data;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMessageV1GetUserUnifyNoticeResponse))
        return super.equals(o); 
      StudentMessageV1GetUserUnifyNoticeResponse other = (StudentMessageV1GetUserUnifyNoticeResponse)o;
      if (this.errNo != other.errNo)
        return false; 
      String thisTips = this.errTips;
      String otherTips = other.errTips;
      if ((thisTips != null) ? !thisTips.equals(otherTips) : (otherTips != null))
        return false; 
      if (this.ts != other.ts)
        return false; 
      StudentMessageV1GetUserUnifyNotice thisData = this.data;
      StudentMessageV1GetUserUnifyNotice otherData = other.data;
      return !((thisData != null) ? !thisData.equals(otherData) : (otherData != null));
    }

    public int hashCode() {
      int tipsHash;
      int errNo = this.errNo;
      String str = this.errTips;
      int result = errNo + 0;
      int scaled = result * 31;
      if (str != null) {
        tipsHash = str.hashCode();
      } else {
        tipsHash = 0;
      } 
      result = (scaled + tipsHash) * 31;
      long l = this.ts;
      // ts is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode does.
      // Example: ts = 1L << 32 has high half 1 and low half 0, so it adds 1 before the next *31.
      int withTs = result + (int)(l ^ l >>> 32L);
      withTs *= 31;
      StudentMessageV1GetUserUnifyNotice notice = this.data;
      int hash = withTs;
      if (notice != null)
        hash = withTs + notice.hashCode(); 
      return hash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1GetUserUnifyNoticeRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The request has no fields, so any two instances are equal, and hashCode returns the constant
     * 0 to match.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMessageV1GetUserUnifyNoticeRequest))
        return super.equals(o); 
      StudentMessageV1GetUserUnifyNoticeRequest request = (StudentMessageV1GetUserUnifyNoticeRequest)o;
      return true;
    }

    public int hashCode() {
      return 0;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
