/*
 * Holds two optional string identifiers, read by Gson from spu_id and category_id, each treated as
 * absent when null. equals checks spuId and then categoryId: null matches only null, and otherwise
 * the two strings are compared by value. hashCode mixes the same two fields with a presence
 * marker, so equal objects hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventTracing implements Serializable {

    @SerializedName("spu_id")
    public String spuId;

    @SerializedName("category_id")
    public String categoryId;

    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof EventTracing) {
            return this.equals((EventTracing)object);
        }
        return false;
    }

    /**
     * Identity returns true at once. A null argument gives false rather than throwing, and the
     * first differing field ends the comparison.
     */
    public boolean equals(EventTracing object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        boolean spuIdPresent = isSetSpuId();
        boolean otherSpuIdPresent = object.isSetSpuId();
        if (spuIdPresent || otherSpuIdPresent) {
            if (!(spuIdPresent && otherSpuIdPresent)) {
                return false;
            }
            if (!spuId.equals(object.spuId)) {
                return false;
            }
        }
        boolean categoryIdPresent = isSetCategoryId();
        boolean otherCategoryIdPresent = object.isSetCategoryId();
        if (categoryIdPresent || otherCategoryIdPresent) {
            if (!(categoryIdPresent && otherCategoryIdPresent)) {
                return false;
            }
            if (!categoryId.equals(object.categoryId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null: 1*8191+524287 = 532478, then 532478*8191+524287 = 4,362,051,585,
        // which wraps in int arithmetic to 67,084,289.
        int hash = 1;
        // categoryId is mixed before spuId, the reverse of the order in equals. Order affects only
        // the resulting number, but swapping it changes the hash computed for almost every object.
        hash = hash * 8191 + ((isSetCategoryId()) ? 131071 : 524287);
        if (isSetCategoryId()) {
            hash = hash * 8191 + categoryId.hashCode();
        }
        hash = hash * 8191 + ((isSetSpuId()) ? 131071 : 524287);
        if (isSetSpuId()) {
            hash = hash * 8191 + spuId.hashCode();
        }
        return hash;
    }

    public boolean isSetCategoryId() {
        return this.categoryId != null;
    }

    public boolean isSetSpuId() {
        return this.spuId != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
