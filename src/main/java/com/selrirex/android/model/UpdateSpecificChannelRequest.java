/*
 * Carries an installation id and an optional specific channel string, sent under the key
 * specific_channel. equals compares iid first, then requires the channel to be null on both sides
 * or equal on both, and hashCode mixes the same fields in the same order.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateSpecificChannelRequest implements java.io.Serializable {

    public long iid;
    @com.google.gson.annotations.SerializedName("specific_channel")
    public java.lang.String specificChannel;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateSpecificChannelRequest) {
            return this.equals((UpdateSpecificChannelRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateSpecificChannelRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        // Comparing the primitive iid first returns false without touching the string when the ids
        // differ.
        if (this.iid != that.iid) {
            return false;
        }

        boolean thisPresentSpecificChannel = this.isSetSpecificChannel();
        boolean thatPresentSpecificChannel = that.isSetSpecificChannel();

        if (thisPresentSpecificChannel || thatPresentSpecificChannel) {
            if (!(thisPresentSpecificChannel && thatPresentSpecificChannel)) {
                return false;
            }

            if (!this.specificChannel.equals(that.specificChannel)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        // With a null channel, this adds 524287 and stops. With any channel, even an empty one, it
        // adds 131071 and then takes one more multiply-by-8191 step with the string's hash.
        hashCode = hashCode * 8191 + ((isSetSpecificChannel()) ? 131071 : 524287);

        if (isSetSpecificChannel()) {
            hashCode = hashCode * 8191 + specificChannel.hashCode();
        }

        return hashCode;
    }

    public boolean isSetSpecificChannel() {
        return this.specificChannel != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
