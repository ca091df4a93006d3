/*
 * Bundles six optional context values for a call: a session, two argument groups, device data, a
 * header map from name to a list of values, and a raw URI string. All six fields are references,
 * so equals and hashCode count each one only when non-null and then defer to that field's own
 * equals or hashCode. Two instances with all six fields null are equal and share one hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class EnlightenmentTradeBuyV1AgwCommonParam implements Serializable {
  @SerializedName("Session")
  public Session session;
  @SerializedName("UnifyArgs")
  public UnifyArgs unifyArgs;
  @SerializedName("CommonArgs")
  public CommonArgs commonArgs;
  @SerializedName("Device")
  public DeviceInfo device;
  /**
   * One key can carry several values. Map.equals ignores entry order, but the List.equals inside
   * each entry does not, so the same values in a different order compare unequal.
   */
  @SerializedName("Headers")
  public Map<String, List<String>> headers;
  @SerializedName("RawUri")
  public String rawUri;

  public EnlightenmentTradeBuyV1AgwCommonParam() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentTradeBuyV1AgwCommonParam) {
      return this.equals((EnlightenmentTradeBuyV1AgwCommonParam)peer);
    }
    return false;
  }

  /**
   * Checks fields in declaration order and returns false at the first mismatch. How long a
   * comparison takes depends on how early the instances differ and on the nested equals methods.
   */
  public boolean equals(EnlightenmentTradeBuyV1AgwCommonParam peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_session = true && this.isSetSession();
    boolean that_present_session = true && peer.isSetSession();
    if (this_present_session || that_present_session) {
      if (!(this_present_session && that_present_session))
        return false;
      if (!this.session.equals(peer.session))
        return false;
    }

    boolean this_present_unifyArgs = true && this.isSetUnifyArgs();
    boolean that_present_unifyArgs = true && peer.isSetUnifyArgs();
    if (this_present_unifyArgs || that_present_unifyArgs) {
      if (!(this_present_unifyArgs && that_present_unifyArgs))
        return false;
      if (!this.unifyArgs.equals(peer.unifyArgs))
        return false;
    }

    boolean this_present_commonArgs = true && this.isSetCommonArgs();
    boolean that_present_commonArgs = true && peer.isSetCommonArgs();
    if (this_present_commonArgs || that_present_commonArgs) {
      if (!(this_present_commonArgs && that_present_commonArgs))
        return false;
      if (!this.commonArgs.equals(peer.commonArgs))
        return false;
    }

    boolean this_present_device = true && this.isSetDevice();
    boolean that_present_device = true && peer.isSetDevice();
    if (this_present_device || that_present_device) {
      if (!(this_present_device && that_present_device))
        return false;
      if (!this.device.equals(peer.device))
        return false;
    }

    boolean this_present_headers = true && this.isSetHeaders();
    boolean that_present_headers = true && peer.isSetHeaders();
    if (this_present_headers || that_present_headers) {
      if (!(this_present_headers && that_present_headers))
        return false;
      if (!this.headers.equals(peer.headers))
        return false;
    }

    boolean this_present_rawUri = true && this.isSetRawUri();
    boolean that_present_rawUri = true && peer.isSetRawUri();
    if (this_present_rawUri || that_present_rawUri) {
      if (!(this_present_rawUri && that_present_rawUri))
        return false;
      if (!this.rawUri.equals(peer.rawUri))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With all six fields null, each step is h * 8191 + 524287. The first step gives 532478 and
    // later steps wrap on int overflow, but every such instance gets the same result.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetSession()) ? 131071 : 524287);
    if (isSetSession())
      hashCode = hashCode * 8191 + this.session.hashCode();

    hashCode = hashCode * 8191 + ((isSetUnifyArgs()) ? 131071 : 524287);
    if (isSetUnifyArgs())
      hashCode = hashCode * 8191 + this.unifyArgs.hashCode();

    hashCode = hashCode * 8191 + ((isSetCommonArgs()) ? 131071 : 524287);
    if (isSetCommonArgs())
      hashCode = hashCode * 8191 + this.commonArgs.hashCode();

    hashCode = hashCode * 8191 + ((isSetDevice()) ? 131071 : 524287);
    if (isSetDevice())
      hashCode = hashCode * 8191 + this.device.hashCode();

    hashCode = hashCode * 8191 + ((isSetHeaders()) ? 131071 : 524287);
    if (isSetHeaders())
      hashCode = hashCode * 8191 + this.headers.hashCode();

    hashCode = hashCode * 8191 + ((isSetRawUri()) ? 131071 : 524287);
    if (isSetRawUri())
      hashCode = hashCode * 8191 + this.rawUri.hashCode();

    return hashCode;
  }

  public boolean isSetSession() {
    return this.session != null;
  }

  public boolean isSetUnifyArgs() {
    return this.unifyArgs != null;
  }

  public boolean isSetCommonArgs() {
    return this.commonArgs != null;
  }

  public boolean isSetDevice() {
    return this.device != null;
  }

  /**
   * An empty map still counts as set, so it differs from null in both equals and hashCode.
   */
  public boolean isSetHeaders() {
    return this.headers != null;
  }

  public boolean isSetRawUri() {
    return this.rawUri != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
