/*
 * Carries three optional strings, a picture, a link and an id, as a serializable, cloneable value.
 * The typed equals and hashCode treat a null string as its own state, so two cards are equal only
 * when each field is null in both or equal in both. clone shares the same string references.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class OperationCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String pic;
    public String url;
    public String id;

    public OperationCard() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof OperationCard)
            return this.equals((OperationCard)o);
        return false;
    }

    /**
     * Fields are checked in the order pic, url, id. It returns false as soon as one field is set
     * on only one side or the two strings differ.
     */
    public boolean equals(OperationCard otherValue) {
        if (otherValue == null)
            return false;
        if (this == otherValue)
            return true;
        boolean this_present_pic = true && this.isSetPic();
        boolean other_present_pic = true && otherValue.isSetPic();
        if (this_present_pic || other_present_pic){
            if (!(this_present_pic && other_present_pic))
                return false;
            if (!this.pic.equals(otherValue.pic))
                return false;
        }
        boolean this_present_url = true && this.isSetUrl();
        boolean other_present_url = true && otherValue.isSetUrl();
        if (this_present_url || other_present_url){
            if (!(this_present_url && other_present_url))
                return false;
            if (!this.url.equals(otherValue.url))
                return false;
        }
        boolean this_present_id = true && this.isSetId();
        boolean other_present_id = true && otherValue.isSetId();
        if (this_present_id || other_present_id){
            if (!(this_present_id && other_present_id))
                return false;
            if (!this.id.equals(otherValue.id))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Each field adds 131071 when set or 524287 when null before its own hash, so null and set
        // fields hash differently; with pic null the first step is 1*8191+524287 = 532478.
        hashCode = hashCode * 8191 + ((isSetPic()) ? 131071 : 524287);
        if(isSetPic())
            hashCode = hashCode * 8191 + pic.hashCode();
        hashCode = hashCode * 8191 + ((isSetUrl()) ? 131071 : 524287);
        if(isSetUrl())
            hashCode = hashCode * 8191 + url.hashCode();
        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if(isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        return hashCode;
    }

    /**
     * These presence tests are used by equals and hashCode. A field counts as set whenever it is
     * non-null.
     */
    public boolean isSetPic() {
        return this.pic != null;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        OperationCard obj = (OperationCard)super.clone();
        return obj;
    }
}
