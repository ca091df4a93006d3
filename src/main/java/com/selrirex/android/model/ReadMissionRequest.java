/*
 * Builds a request carrying a feed id plus two parameter objects for serialization under the keys
 * shown. equals and hashCode go through the three fields in declaration order, treating a null
 * field as unset. The nested parameter objects are compared and hashed through their own classes'
 * equals and hashCode. Changes to those classes therefore change this request's equality.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ReadMissionRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("feed_id")
    public String feedId;
    /**
     * The JSON keys for both parameter objects are capitalized exactly as written, and Gson
     * matches keys case-sensitively.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public ReadMissionRequest() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ReadMissionRequest) {
            return this.equals((ReadMissionRequest)o);
        } else {
            return false;
        }
    }

    /**
     * feedId is compared with String.equals, and the two parameter objects with their own equals.
     * Any null-versus-set mismatch returns false first.
     */
    public boolean equals(ReadMissionRequest other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean this_present_feedId = this.isSetFeedId();
            boolean other_present_feedId = other.isSetFeedId();
            // Both null passes, exactly one null fails, and both set falls through to the value
            // comparison. The same pattern repeats for the two parameter fields with the reused
            // locals.
            if (this_present_feedId || other_present_feedId) {
                if (!this_present_feedId || !other_present_feedId) {
                    return false;
                }

                if (!this.feedId.equals(other.feedId)) {
                    return false;
                }
            }

            this_present_feedId = this.isSetBizCommonParam();
            other_present_feedId = other.isSetBizCommonParam();
            if (this_present_feedId || other_present_feedId) {
                if (!this_present_feedId || !other_present_feedId) {
                    return false;
                }

                if (!this.bizCommonParam.equals(other.bizCommonParam)) {
                    return false;
                }
            }

            this_present_feedId = this.isSetAgwCommonParam();
            other_present_feedId = other.isSetAgwCommonParam();
            if (this_present_feedId || other_present_feedId) {
                if (!this_present_feedId || !other_present_feedId) {
                    return false;
                }

                if (!this.agwCommonParam.equals(other.agwCommonParam)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field adds 131071 when set or 524287 when null, then its own hash when set. With
        // feedId null, the first step gives 1*8191+524287 = 532478.
        int hash = 1;
        hash = hash * 8191 + (this.isSetFeedId() ? 131071 : 524287);
        if (this.isSetFeedId()) {
            hash = hash * 8191 + this.feedId.hashCode();
        }

        hash = hash * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
        if (this.isSetBizCommonParam()) {
            hash = hash * 8191 + this.bizCommonParam.hashCode();
        }

        hash = hash * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
        if (this.isSetAgwCommonParam()) {
            hash = hash * 8191 + this.agwCommonParam.hashCode();
        }

        return hash;
    }

    public boolean isSetFeedId() {
        return this.feedId != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
