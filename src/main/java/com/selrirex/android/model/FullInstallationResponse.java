/*
 * Pairs a device with an installation record and gives the pair value semantics: equals treats a
 * field as matching when it is null on both sides or equal on both sides, and hashCode mixes in
 * the same set-or-null state so that equal objects hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class FullInstallationResponse implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  public Device device;
  public Installation installation;

  /**
   * Callers holding an Object reference land here, and only instances of this class or a subclass
   * go on to the field-by-field check.
   */
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof FullInstallationResponse) return this.equals((FullInstallationResponse)that);
    return false;
  }

  public boolean equals(FullInstallationResponse that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    boolean this_present_device = true && this.isSetDevice();
    boolean that_present_device = true && that.isSetDevice();
    // A field that is null on one side but set on the other fails here, before the nested equals
    // runs, so that call never receives a null.
    if (this_present_device || that_present_device) {
      if (!(this_present_device && that_present_device)) {
        return false;
      }
      if (!this.device.equals(that.device)) {
        return false;
      }
    }

    boolean this_present_installation = true && this.isSetInstallation();
    boolean that_present_installation = true && that.isSetInstallation();
    if (this_present_installation || that_present_installation) {
      if (!(this_present_installation && that_present_installation)) {
        return false;
      }
      if (!this.installation.equals(that.installation)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {

    int hashCode = 1;

    // Each field adds 131071 when set or 524287 when null, then its own hash if set; with int
    // wraparound, both fields null gives 67084289.
    hashCode = hashCode * 8191 + ((isSetDevice()) ? 131071 : 524287);
    if (isSetDevice()) hashCode = hashCode * 8191 + device.hashCode();

    hashCode = hashCode * 8191 + ((isSetInstallation()) ? 131071 : 524287);
    if (isSetInstallation()) hashCode = hashCode * 8191 + installation.hashCode();

    return hashCode;
  }


  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Returns true if field device is set (has been assigned a value) and false otherwise
  public boolean isSetDevice() {
    return this.device != null;
  }

  // Returns true if field installation is set (has been assigned a value) and false otherwise
  public boolean isSetInstallation() {
    return this.installation != null;
  }

}
