/*
 * Wraps one feed id string, read from the JSON key feed_id. Equality is exact, case-sensitive
 * String.equals, with two nulls counting as equal. hashCode follows the same presence-marker
 * scheme, so equal answers hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CustomAnswer implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("feed_id")
    public String feedId;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CustomAnswer)
            return this.equals((CustomAnswer)that);
        return false;
    }

    public boolean equals(CustomAnswer other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // A null on only one side returns false before String.equals runs. A null on both sides
        // skips the block and counts as equal.
        boolean this_present_feedId = true && this.isSetFeedId();
        boolean other_present_feedId = true && other.isSetFeedId();
        if (this_present_feedId || other_present_feedId) {
            if (!(this_present_feedId && other_present_feedId))
                return false;
            if (!this.feedId.equals(other.feedId))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // An unset feedId yields 532478 (1*8191+524287). A set one starts from 139262
        // (1*8191+131071) before the string's hash is mixed in.
        hashCode = hashCode * 8191 + ((isSetFeedId()) ? 131071 : 524287);
        if (isSetFeedId())
            hashCode = hashCode * 8191 + feedId.hashCode();

        return hashCode;
    }

    public boolean isSetFeedId() {
        return this.feedId != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
