/*
 * Carries an installation id and an activation time as a serializable request value that Gson maps
 * to JSON, compared and hashed by both longs together. The public fields can be changed at any
 * time, so an instance used as a hash key must not change after insertion, because hashCode reads
 * the same two fields that equals compares.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationActivateTimeRequest implements java.io.Serializable {

    public long iid;
    /**
     * Gson reads and writes this field under the JSON key activate_time, while iid keeps its Java
     * name as its key.
     */
    @com.google.gson.annotations.SerializedName("activate_time")
    public long activateTime;

    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationActivateTimeRequest) {
            return this.equals((UpdateInstallationActivateTimeRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationActivateTimeRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        if (this.activateTime != that.activateTime) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(activateTime);
        return hashCode;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
