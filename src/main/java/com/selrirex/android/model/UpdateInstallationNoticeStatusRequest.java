/*
 * Pairs an installation id with an int notice status; equals requires both to match, and hashCode
 * mixes them in the same order.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationNoticeStatusRequest implements java.io.Serializable {

    public long iid;
    /**
     * Gson maps this field to the JSON key notice_status.
     */
    @com.google.gson.annotations.SerializedName("notice_status")
    public int noticeStatus;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationNoticeStatusRequest) {
            return this.equals((UpdateInstallationNoticeStatusRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationNoticeStatusRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        if (this.noticeStatus != that.noticeStatus) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        // The int status is added as it is, so for a fixed iid term, statuses 1 and 2 give hashes
        // that differ by exactly 1. The iid long, by contrast, is folded into an int by Thrift's
        // helper first.
        hashCode = hashCode * 8191 + noticeStatus;
        return hashCode;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
