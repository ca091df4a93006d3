/*
 * Holds an installation id plus an optional language and region, where null means absent. equals
 * and hashCode both go through the isSet checks, so two requests match only when iid agrees and
 * each string is either null on both sides or equal on both.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateInstallationLanguageRegionRequest implements java.io.Serializable {

    public long iid;
    public java.lang.String language;
    public java.lang.String region;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateInstallationLanguageRegionRequest) {
            return this.equals((UpdateInstallationLanguageRegionRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateInstallationLanguageRegionRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.iid != that.iid) {
            return false;
        }

        // A field counts as equal when it is absent on both sides. If only one side has it, the
        // requests differ. The strings are compared only when both sides have them, which keeps
        // equals from dereferencing a null.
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

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(iid);
        // Adding a set-or-null marker before the value keeps a null language from hashing the same
        // as a set one: a null language adds 524287 to hashCode*8191, and no string hash follows
        // it.
        hashCode = hashCode * 8191 + ((isSetLanguage()) ? 131071 : 524287);

        if (isSetLanguage()) {
            hashCode = hashCode * 8191 + language.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetRegion()) ? 131071 : 524287);

        if (isSetRegion()) {
            hashCode = hashCode * 8191 + region.hashCode();
        }

        return hashCode;
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public boolean isSetRegion() {
        return this.region != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
