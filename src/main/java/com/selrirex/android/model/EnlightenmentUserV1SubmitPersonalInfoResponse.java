/*
 * Carries a timestamp, an integer error number and optional error text, which Gson fills from the
 * keys ts, err_no and err_tips. equals and hashCode treat the two primitive fields as always
 * present and errTips as present only when non-null. Both work from the same three fields, so
 * objects that compare equal also produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1SubmitPersonalInfoResponse implements Serializable {

    public long ts;

    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Java serialization checks this fixed value when reading a stream back, so changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof EnlightenmentUserV1SubmitPersonalInfoResponse) {
            return this.equals((EnlightenmentUserV1SubmitPersonalInfoResponse)object);
        }
        return false;
    }

    /**
     * Compares errNo, then errTips, then ts, and returns false at the first difference. A null
     * errTips matches only another null errTips, which also keeps errTips.equals from ever being
     * called on null.
     */
    public boolean equals(EnlightenmentUserV1SubmitPersonalInfoResponse object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // int and long fields have no unset state, so both presence flags are fixed at true and
        // the block reduces to a plain value comparison.
        boolean errNoPresent = true;
        boolean otherErrNoPresent = true;
        if (errNoPresent || otherErrNoPresent) {
            if (!(errNoPresent && otherErrNoPresent)) {
                return false;
            }
            if (errNo != object.errNo) {
                return false;
            }
        }
        boolean errTipsPresent = isSetErrTips();
        boolean otherErrTipsPresent = object.isSetErrTips();
        if (errTipsPresent || otherErrTipsPresent) {
            if (!(errTipsPresent && otherErrTipsPresent)) {
                return false;
            }
            if (!errTips.equals(object.errTips)) {
                return false;
            }
        }
        boolean tsPresent = true;
        boolean otherTsPresent = true;
        if (tsPresent || otherTsPresent) {
            if (!(tsPresent && otherTsPresent)) {
                return false;
            }
            if (ts != object.ts) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 8191 and adds, wrapping on int overflow. With errNo 0 the first
        // step gives 1*8191+0 = 8191. A null errTips then adds the marker 524287 and skips the
        // string hash, while a set errTips adds 131071 plus its hash.
        int hash = 1;
        hash = hash * 8191 + errNo;
        hash = hash * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips()) {
            hash = hash * 8191 + errTips.hashCode();
        }
        hash = hash * 8191 + TBaseHelper.hashCode(ts);
        return hash;
    }

    /**
     * Null is the only unset state here. An empty string counts as set and is compared by value in
     * equals.
     */
    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
