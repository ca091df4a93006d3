/*
 * Pairs an installation id with a last time, both primitive longs, so equals compares them
 * directly and needs no null handling.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationLastTimeRequest implements java.io.Serializable {

    public long iid;
    /**
     * Gson serializes this field under the JSON key last_time.
     */
    @com.google.gson.annotations.SerializedName("last_time")
    public long lastTime;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationLastTimeRequest) {
            return this.equals((UpdateInstallationLastTimeRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationLastTimeRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        if (this.lastTime != that.lastTime) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Each step multiplies the running value by 8191 before adding the next field, so order
        // matters: swapping the iid and lastTime values gives a different hash. Int overflow
        // simply wraps.
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(lastTime);
        return hashCode;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
