/*
 * Carries an installation id and two optional lists of integers, sent as push_sdk and push_os. A
 * null list means absent: equals treats two nulls as equal and a null against a list as unequal,
 * while hashCode adds a presence marker before mixing in the list's own hash.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationPushInfoRequest implements java.io.Serializable {

    public long iid;
    /**
     * The field holds whatever List is assigned to it, so changing that list's contents later also
     * changes this object's equals and hashCode results.
     */
    @com.google.gson.annotations.SerializedName("push_sdk")
    public java.util.List<java.lang.Integer> pushSdk;
    @com.google.gson.annotations.SerializedName("push_os")
    public java.util.List<java.lang.Integer> pushOs;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationPushInfoRequest) {
            return this.equals((UpdateInstallationPushInfoRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationPushInfoRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        boolean thisPresentPushSdk = this.isSetPushSdk();
        boolean thatPresentPushSdk = that.isSetPushSdk();

        if (thisPresentPushSdk || thatPresentPushSdk) {
            if (!(thisPresentPushSdk && thatPresentPushSdk)) {
                return false;
            }

            // List equality follows the java.util.List contract and compares elements in order, so
            // [1, 2] and [2, 1] are not equal, and an empty list differs from a null one.
            if (!this.pushSdk.equals(that.pushSdk)) {
                return false;
            }
        }

        boolean thisPresentPushOs = this.isSetPushOs();
        boolean thatPresentPushOs = that.isSetPushOs();

        if (thisPresentPushOs || thatPresentPushOs) {
            if (!(thisPresentPushOs && thatPresentPushOs)) {
                return false;
            }

            if (!this.pushOs.equals(that.pushOs)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        // A present list, even an empty one, adds 131071, while a null list adds 524287, so the
        // two cases hash apart.
        hashCode = hashCode * 8191 + ((isSetPushSdk()) ? 131071 : 524287);

        if (isSetPushSdk()) {
            hashCode = hashCode * 8191 + pushSdk.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetPushOs()) ? 131071 : 524287);

        if (isSetPushOs()) {
            hashCode = hashCode * 8191 + pushOs.hashCode();
        }

        return hashCode;
    }

    public boolean isSetPushSdk() {
        return this.pushSdk != null;
    }

    public boolean isSetPushOs() {
        return this.pushOs != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
