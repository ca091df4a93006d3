/*
 * Pairs an installation id with an optional token string, where null means absent. equals and
 * hashCode treat the token the same way: two nulls match, one null does not, and only two present
 * tokens are compared or hashed by content.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationTokenRequest implements java.io.Serializable {

    public long iid;
    public java.lang.String token;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationTokenRequest) {
            return this.equals((UpdateInstallationTokenRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationTokenRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        boolean thisPresentToken = this.isSetToken();
        boolean thatPresentToken = that.isSetToken();

        // The either-present test lets the both-null case skip straight to true. If the inner
        // check finds one side null, it returns false before this.token.equals could dereference a
        // null.
        if (thisPresentToken || thatPresentToken) {
            if (!(thisPresentToken && thatPresentToken)) {
                return false;
            }

            if (!this.token.equals(that.token)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);

        if (isSetToken()) {
            hashCode = hashCode * 8191 + token.hashCode();
        }

        return hashCode;
    }

    /**
     * An empty token is not null, so it counts as set here.
     */
    public boolean isSetToken() {
        return this.token != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
