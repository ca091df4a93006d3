/*
 * Carries one boolean verdict, did_illegal in JSON, from a device id check. There are no optional
 * fields: equals compares only the flag, and hashCode maps it to one of two constants.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DidCheckResult implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * bool did_illegal
     */
    @SerializedName("did_illegal")
    public boolean didIllegal;


    //~ constructors

    public DidCheckResult() {
        // Gson creates the object through this no-arg constructor, so a response without
        // did_illegal reads as false.
        this.didIllegal = false;
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof DidCheckResult) {
            return equals((DidCheckResult) o);
        } else {
            return false;
        }
    }

    public boolean equals(DidCheckResult o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        if (this.didIllegal != o.didIllegal) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Worked values: true gives 1*8191 + 131071 = 139262, and false gives 1*8191 + 524287 =
        // 532478, so exactly two hash values are possible.
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((this.didIllegal) ? 131071 : 524287);

        return hashCode;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        DidCheckResult obj = (DidCheckResult) super.clone();

        return obj;
    }

}
