/*
 * Bundles an installation id with four optional fields: an Integer cheatCode and three strings for
 * language, region and pre-installed channel, with Gson keys given where they differ from the Java
 * names. Each optional field is absent when null. equals walks the fields in declaration order and
 * returns false at the first mismatch. hashCode walks the same order, adding a presence marker and
 * then, for set fields only, the value's own hash, so objects that are equal under equals always
 * hash alike.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationRequest implements java.io.Serializable {

    public long iid;
    @com.google.gson.annotations.SerializedName("cheat_code")
    public java.lang.Integer cheatCode;
    public java.lang.String language;
    public java.lang.String region;
    @com.google.gson.annotations.SerializedName("pre_installed_channel")
    public java.lang.String preInstalledChannel;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationRequest) {
            return this.equals((UpdateInstallationRequest) obj);
        }

        return false;
    }

    /**
     * The checks run cheapest first: identity, then the primitive iid, then the four nullable
     * fields, each of which must be null on both sides or present and equal on both.
     */
    public boolean equals(UpdateInstallationRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        boolean thisPresentCheatCode = this.isSetCheatCode();
        boolean thatPresentCheatCode = that.isSetCheatCode();

        if (thisPresentCheatCode || thatPresentCheatCode) {
            if (!(thisPresentCheatCode && thatPresentCheatCode)) {
                return false;
            }

            // Integer.equals compares numeric values, so two separately boxed 500s are equal even
            // where == on the two objects would not be.
            if (!this.cheatCode.equals(that.cheatCode)) {
                return false;
            }
        }

        boolean thisPresentLanguage = this.isSetLanguage();
        boolean thatPresentLanguage = that.isSetLanguage();

        if (thisPresentLanguage || thatPresentLanguage) {
            if (!(thisPresentLanguage && thatPresentLanguage)) {
                return false;
            }

            if (!this.language.equals(that.language)) {
                return false;
            }
        }

        boolean thisPresentRegion = this.isSetRegion();
        boolean thatPresentRegion = that.isSetRegion();

        if (thisPresentRegion || thatPresentRegion) {
            if (!(thisPresentRegion && thatPresentRegion)) {
                return false;
            }

            if (!this.region.equals(that.region)) {
                return false;
            }
        }

        boolean thisPresentPreInstalledChannel = this.isSetPreInstalledChannel();
        boolean thatPresentPreInstalledChannel = that.isSetPreInstalledChannel();

        if (thisPresentPreInstalledChannel || thatPresentPreInstalledChannel) {
            if (!(thisPresentPreInstalledChannel && thatPresentPreInstalledChannel)) {
                return false;
            }

            if (!this.preInstalledChannel.equals(that.preInstalledChannel)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        // With cheatCode null, this step adds 524287 and the next block is skipped. With cheatCode
        // 5, it adds 131071, then multiplies by 8191 again and adds 5, which is Integer's hash of
        // its value.
        hashCode = hashCode * 8191 + ((isSetCheatCode()) ? 131071 : 524287);

        if (isSetCheatCode()) {
            hashCode = hashCode * 8191 + cheatCode.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetLanguage()) ? 131071 : 524287);

        if (isSetLanguage()) {
            hashCode = hashCode * 8191 + language.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetRegion()) ? 131071 : 524287);

        if (isSetRegion()) {
            hashCode = hashCode * 8191 + region.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetPreInstalledChannel()) ? 131071 : 524287);

        if (isSetPreInstalledChannel()) {
            hashCode = hashCode * 8191 + preInstalledChannel.hashCode();
        }

        return hashCode;
    }

    /**
     * The four isSet methods only test for null, so an empty string still counts as set and takes
     * part in equals and hashCode.
     */
    public boolean isSetCheatCode() {
        return this.cheatCode != null;
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public boolean isSetRegion() {
        return this.region != null;
    }

    public boolean isSetPreInstalledChannel() {
        return this.preInstalledChannel != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
