/*
 * Holds a raw body buffer, a header map from name to a list of values, and a URI string, with
 * equality and hashing that treat a null field as unset. equals and hashCode visit headers,
 * rawBody and uRI in the same order and hash a presence marker before each set value, so equal
 * instances hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

@RpcKeep
public class HTTPInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RawBody")
    public ByteBuffer rawBody;
    @SerializedName("Headers")
    public Map<String,List<String>> headers;
    @SerializedName("URI")
    public String uRI;

    public HTTPInfo() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof HTTPInfo)
            return this.equals((HTTPInfo)that);
        return false;
    }

    /**
     * Compares headers, then rawBody, then uRI; a field null on one side only makes the objects
     * unequal, while null on both sides matches.
     */
    public boolean equals(HTTPInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_headers = true && this.isSetHeaders();
        boolean that_present_headers = true && that.isSetHeaders();
        if (this_present_headers || that_present_headers) {
            if (!(this_present_headers && that_present_headers))
                return false;
            if (!this.headers.equals(that.headers))
                return false;
        }

        boolean this_present_rawBody = true && this.isSetRawBody();
        boolean that_present_rawBody = true && that.isSetRawBody();
        if (this_present_rawBody || that_present_rawBody) {
            if (!(this_present_rawBody && that_present_rawBody))
                return false;
            if (!this.rawBody.equals(that.rawBody))
                return false;
        }

        boolean this_present_uRI = true && this.isSetURI();
        boolean that_present_uRI = true && that.isSetURI();
        if (this_present_uRI || that_present_uRI) {
            if (!(this_present_uRI && that_present_uRI))
                return false;
            if (!this.uRI.equals(that.uRI))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        // With headers null, this step gives 1*8191+524287 = 532478 and the map's own hash is
        // never computed.
        hashCode = hashCode * 8191 + (isSetHeaders() ? 131071 : 524287);
        if (isSetHeaders())
            hashCode = hashCode * 8191 + headers.hashCode();

        hashCode = hashCode * 8191 + (isSetRawBody() ? 131071 : 524287);
        if (isSetRawBody())
            hashCode = hashCode * 8191 + rawBody.hashCode();

        hashCode = hashCode * 8191 + (isSetURI() ? 131071 : 524287);
        if (isSetURI())
            hashCode = hashCode * 8191 + uRI.hashCode();

        return hashCode;
    }

    /**
     * Null is the only unset state; an empty map still counts as set.
     */
    public boolean isSetHeaders() {
        return this.headers != null;
    }

    public boolean isSetRawBody() {
        return this.rawBody != null;
    }

    public boolean isSetURI() {
        return this.uRI != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
