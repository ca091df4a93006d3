/*
 * Holds two maps from integer keys to string values, read from the JSON keys "class_id" and
 * "lession_id". Equality and hashing follow the same pattern as the other models: a null map is
 * absent, and it matches only another null map. A set map is compared and hashed through the Map
 * contract, so insertion order plays no part.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BuyFreeV1OrderData implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * JSON object keys are text, so Gson must read each key as an Integer to fill this map.
     */
    @SerializedName("class_id")
    public Map<Integer, String> classId;

    @SerializedName("lession_id")
    public Map<Integer, String> lessionId;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1OrderData() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1OrderData) {
            return this.equals((BuyFreeV1OrderData) other);
        }
        return false;
    }

    public boolean equals(BuyFreeV1OrderData that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_classId = true && this.isSetClassId();
        boolean that_present_classId = true && that.isSetClassId();
        if (this_present_classId || that_present_classId) {
            if (!(this_present_classId && that_present_classId))
                return false;
            // Map.equals compares the entries, so maps of different implementation or insertion
            // order match if they hold the same keys with equal values.
            if (!this.classId.equals(that.classId))
                return false;
        }

        boolean this_present_lessionId = true && this.isSetLessionId();
        boolean that_present_lessionId = true && that.isSetLessionId();
        if (this_present_lessionId || that_present_lessionId) {
            if (!(this_present_lessionId && that_present_lessionId))
                return false;
            if (!this.lessionId.equals(that.lessionId))
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // Map.hashCode is the sum of entry hashes, which does not depend on order and agrees with
        // Map.equals. A null map adds only the absent marker, for 1*8191+524287 = 532478 at this
        // step.
        hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
        if (isSetClassId())
            hashCode = hashCode * 8191 + classId.hashCode();

        hashCode = hashCode * 8191 + ((isSetLessionId()) ? 131071 : 524287);
        if (isSetLessionId())
            hashCode = hashCode * 8191 + lessionId.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * An empty map is non-null and therefore set, so it never equals a null map.
     */
    public boolean isSetClassId() {
        return this.classId != null;
    }

    public boolean isSetLessionId() {
        return this.lessionId != null;
    }

}
