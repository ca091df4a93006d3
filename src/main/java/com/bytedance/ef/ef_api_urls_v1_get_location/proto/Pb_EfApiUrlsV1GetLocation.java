/*
 * Plain data classes for one request/response pair: a request with no fields, and a response that
 * wraps an error number, tip text, timestamp and a record holding a location string and a phone
 * prefix. The classes follow one pattern: public mutable fields tagged for the RPC layer, Gson
 * keys set through @SerializedName where given, field-wise equals and hashCode, and a shallow
 * clone.
 */
package com.bytedance.ef.ef_api_urls_v1_get_location.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiUrlsV1GetLocation {
  /**
   * Has no fields, so every instance equals every other instance of this class, and hashCode
   * always returns 0, which keeps the two methods consistent.
   */
  @RpcKeep
  public static final class UrlsV1GetLocationRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationRequest)) {
        return super.equals(o);
      } else {
        Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationRequest other = (Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationRequest)o;
        return true;
      }
    }

    public int hashCode() {
      int result = 0;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Both fields may be null; equals matches null only against null, and hashCode counts null as 0.
   */
  @RpcKeep
  public static final class LocationData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String location;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("phone_prefix")
    public String phonePrefix;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiUrlsV1GetLocation.LocationData)) {
        return super.equals(o);
      } else {
        Pb_EfApiUrlsV1GetLocation.LocationData other = (Pb_EfApiUrlsV1GetLocation.LocationData)o;
        if (this.location != null) {
          if (!this.location.equals(other.location)) {
            return false;
          }
        } else if (other.location != null) {
          return false;
        }

        if (this.phonePrefix != null) {
          if (!this.phonePrefix.equals(other.phonePrefix)) {
            return false;
          }
        } else if (other.phonePrefix != null) {
          return false;
        }

        return true;
      }
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.location != null ? this.location.hashCode() : 0);
      result = result * 31 + (this.phonePrefix != null ? this.phonePrefix.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Same envelope shape as the order response: an error number, tip text, timestamp and a nested
   * LocationData compared by its own equals.
   */
  @RpcKeep
  public static final class UrlsV1GetLocationResponse implements Serializable, Cloneable {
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
    public Pb_EfApiUrlsV1GetLocation.LocationData data;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationResponse)) {
        return super.equals(o);
      } else {
        Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationResponse other = (Pb_EfApiUrlsV1GetLocation.UrlsV1GetLocationResponse)o;
        if (this.errNo != other.errNo) {
          return false;
        } else {
          if (this.errTips != null) {
            if (!this.errTips.equals(other.errTips)) {
              return false;
            }
          } else if (other.errTips != null) {
            return false;
          }

          if (this.ts != other.ts) {
            return false;
          } else {
            if (this.data != null) {
              if (!this.data.equals(other.data)) {
                return false;
              }
            } else if (other.data != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // XORs the high 32 bits into the low 32 before casting, so timestamps that differ only in
      // their high bits still change the hash.
      result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy: the clone and the original share the same LocationData instance.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
