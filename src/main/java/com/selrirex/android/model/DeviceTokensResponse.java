/*
 * Wraps a list of DeviceToken records. A null list is unset, and a set list is compared and hashed
 * through List.equals and List.hashCode, which walk the tokens in order using DeviceToken's own
 * methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeviceTokensResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public List<DeviceToken> tokens;

    public DeviceTokensResponse() {
    }


    /**
     * An empty list counts as set, so it neither equals nor hashes like a null list. Null hashes
     * to 532478, while an empty list hashes to 139262*8191 + 1 = 1140695043, because an empty List
     * hashes to 1.
     */
    public boolean isSetTokens() {
        return this.tokens != null;
    }


    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeviceTokensResponse)
            return this.equals((DeviceTokensResponse)_that);
        return false;
    }

    public boolean equals(DeviceTokensResponse _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        boolean this_present_tokens = true && this.isSetTokens();
        boolean that_present_tokens = true && _that.isSetTokens();
        if (this_present_tokens || that_present_tokens) {
            if (!(this_present_tokens && that_present_tokens))
                return false;
            // Order matters here: the same tokens in a different order make the responses unequal.
            if (!this.tokens.equals(_that.tokens))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetTokens()) ? 131071 : 524287);
        if (isSetTokens())
            hashCode = hashCode * 8191 + tokens.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
