/*
 * Models a call that looks up CDN domains. The request carries a uri string and an int cdnType.
 * The response envelope wraps a CDNDomainList whose entries each give a cdnType, a main domain and
 * a list of sub-domain strings. CDNType maps the int codes 0, 1 and 2 to enum constants, with
 * @SerializedName strings for Gson, and findByValue and getValue convert between code and
 * constant; the cdnType fields themselves stay plain ints. equals and hashCode are value based and
 * recurse from the response through the domain list into each CDNDomain, comparing lists in order.
 */
package com.bytedance.ey.student_misc_v1_get_cdn_domain.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMiscV1GetCDNDomain {
  /**
   * <pre>
   * 
   * StudentMiscV1GetCDNDomain返回体
   * </pre>
   *
   */
  @RpcKeep
  public static final class StudentMiscV1GetCDNDomainResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 异常码
     * </pre>
     *
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * <pre>
     * 异常信息说明
     * </pre>
     *
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public CDNDomainList data;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMiscV1GetCDNDomainResponse))
        return super.equals(o); 
      StudentMiscV1GetCDNDomainResponse other = (StudentMiscV1GetCDNDomainResponse)o;
      if (this.errNo != other.errNo)
        return false; 
      String thisTips = this.errTips;
      String otherTips = other.errTips;
      if ((thisTips != null) ? !thisTips.equals(otherTips) : (otherTips != null))
        return false; 
      if (this.ts != other.ts)
        return false; 
      CDNDomainList thisData = this.data;
      CDNDomainList otherData = other.data;
      // data is compared through CDNDomainList.equals, which in turn compares each CDNDomain
      // pairwise in list order.
      return !((thisData != null) ? !thisData.equals(otherData) : (otherData != null));
    }

    public int hashCode() {
      int tipsHash;
      int result = this.errNo;
      String str = this.errTips;
      int sum = result + 0;
      result = sum * 31;
      if (str != null) {
        tipsHash = str.hashCode();
      } else {
        tipsHash = 0;
      } 
      sum = (result + tipsHash) * 31;
      long l = this.ts;
      // ts is folded to an int by XORing its high and low halves. Example: ts = -1 has all 64 bits
      // set, so its low 32 bits after the XOR are all zero and it adds 0.
      result = sum + (int)(l ^ l >>> 32L);
      result *= 31;
      CDNDomainList domainList = this.data;
      int hash = result;
      if (domainList != null)
        hash = result + domainList.hashCode(); 
      return hash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1GetCDNDomainRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 请求路径
     * </pre>
     *
     */
    @RpcFieldTag(Wb = 1)
    public String uri;

    /**
     * <pre>
     * cdn类型
     * </pre>
     *
     */
    @SerializedName("cdn_type")
    @RpcFieldTag(Wb = 2)
    public int cdnType;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMiscV1GetCDNDomainRequest))
        return super.equals(o); 
      StudentMiscV1GetCDNDomainRequest request = (StudentMiscV1GetCDNDomainRequest)o;
      String thisUri = this.uri;
      String otherUri = request.uri;
      // uri is compared null-safely first, and only when it matches is cdnType compared, so the
      // result is true exactly when both fields match.
      return !((thisUri != null) ? !thisUri.equals(otherUri) : (otherUri != null)) ? (this.cdnType == request.cdnType) : false;
    }

    public int hashCode() {
      int uriHash;
      String str = this.uri;
      if (str != null) {
        uriHash = str.hashCode();
      } else {
        uriHash = 0;
      } 
      // The hash is uriHash*31 + cdnType, with a null uri as 0. Example: a null uri with cdnType 2
      // gives 2, and uri "a" (hash 97) with cdnType 1 gives 97*31 + 1 = 3008.
      return (uriHash + 0) * 31 + this.cdnType;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class CDNDomainList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<CDNDomain> domains;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof CDNDomainList))
        return super.equals(o); 
      CDNDomainList domainList = (CDNDomainList)o;
      List<CDNDomain> list = this.domains;
      List<CDNDomain> otherList = domainList.domains;
      return !((list != null) ? !list.equals(otherList) : (otherList != null));
    }

    public int hashCode() {
      int listHash = 0;
      List<CDNDomain> list = this.domains;
      if (list != null)
        listHash = list.hashCode(); 
      // The hash is the list hash alone: 0 for null and 1 for an empty list.
      return 0 + listHash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One CDN entry. cdnType is kept as a raw int rather than a CDNType, so equals and hashCode
   * compare the number itself. The RpcFieldTag Wb values here are 1, 2 and 4, with no field using
   * 3.
   */
  @RpcKeep
  public static final class CDNDomain implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * cdn类型
     * </pre>
     *
     */
    @SerializedName("cdn_type")
    @RpcFieldTag(Wb = 1)
    public int cdnType;

    /**
     * <pre>
     * 主域名
     * </pre>
     *
     */
    @SerializedName("main_domain")
    @RpcFieldTag(Wb = 2)
    public String mainDomain;

    /**
     * <pre>
     * 子域名列表
     * </pre>
     *
     */
    @SerializedName("sub_domains")
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> subDomains;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof CDNDomain))
        return super.equals(o); 
      CDNDomain domain = (CDNDomain)o;
      if (this.cdnType != domain.cdnType)
        return false; 
      String str = this.mainDomain;
      String otherMain = domain.mainDomain;
      if ((str != null) ? !str.equals(otherMain) : (otherMain != null))
        return false; 
      List<String> list = this.subDomains;
      List<String> otherList = domain.subDomains;
      return !((list != null) ? !list.equals(otherList) : (otherList != null));
    }

    public int hashCode() {
      int mainHash;
      int result = this.cdnType;
      int sum = result + 0;
      result = sum * 31;
      String str = this.mainDomain;
      if (str != null) {
        mainHash = str.hashCode();
      } else {
        mainHash = 0;
      } 
      // Example: cdnType 1 with mainDomain and subDomains both null gives (1*31 + 0)*31 = 961, and
      // the null list then adds nothing.
      result = (result + mainHash) * 31;
      List<String> list = this.subDomains;
      sum = result;
      if (list != null)
        sum = result + list.hashCode(); 
      return sum;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public enum CDNType {
    /**
     * <code>cdn_type_unknown = 0;</code>
     */
    @SerializedName("0")
    cdn_type_unknown(0),

    /**
     * <code>cdn_type_image = 1;</code>
     */
    @SerializedName("1")
    cdn_type_image(1),

    /**
     * <code>cdn_type_file = 2;</code>
     */
    @SerializedName("2")
    cdn_type_file(2),

    UNRECOGNIZED(-1);

    /**
     * Plain int copies of the codes, usable where a compile-time constant is needed, such as
     * switch labels.
     */
    public static final int cdn_type_file_VALUE = 2;

    public static final int cdn_type_image_VALUE = 1;

    public static final int cdn_type_unknown_VALUE = 0;

    private final int value;

    /**
     * @return The number of this enum constant.
     * @throws java.lang.IllegalArgumentException if this enum constant is
     * {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      // UNRECOGNIZED stores -1, but asking it for its number throws instead of returning that
      // value.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CDNType findByValue(int value) {
      // Only 0, 1 and 2 map to constants; any other input, -1 included, returns null rather than
      // UNRECOGNIZED, so callers must check for null. Example: findByValue(2) fails the tests for
      // 0 and 1 and returns cdn_type_file.
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return cdn_type_file;
        } 
        return cdn_type_image;
      } 
      return cdn_type_unknown;
    }

    CDNType(int value) {
      this.value = value;
    }
  }
}
