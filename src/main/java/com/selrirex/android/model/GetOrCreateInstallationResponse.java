/*
 * Holds the reply to a get-or-create installation call: the installation returned and a primitive
 * created flag. equals and hashCode treat installation as optional, so null matches only null,
 * while created is a primitive boolean and is always compared and always hashed.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // Installation信息
    public Installation installation;

    // 是否是新创建的 Installation 还是返回已存在的
    public boolean created;

    public GetOrCreateInstallationResponse() {
    }

    public boolean isSetInstallation() {
        return this.installation != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetOrCreateInstallationResponse ? this.equals((GetOrCreateInstallationResponse)that) : false;
        }
    }

    public boolean equals(GetOrCreateInstallationResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_installation = this.isSetInstallation();
            boolean that_present_installation = that.isSetInstallation();
            if (this_present_installation || that_present_installation) {
                if (!this_present_installation || !that_present_installation) {
                    return false;
                }

                if (!this.installation.equals(that.installation)) {
                    return false;
                }
            }

            // The presence flags are fixed at true because a primitive boolean is never unset, so
            // only the value comparison below decides; a default response with created false
            // equals another default one.
            boolean this_present_created = true;
            boolean that_present_created = true;
            if (this_present_created || that_present_created) {
                if (!this_present_created || !that_present_created) {
                    return false;
                }

                if (this.created != that.created) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetInstallation() ? 131071 : 524287);
        if (this.isSetInstallation()) {
            hashCode = hashCode * 8191 + this.installation.hashCode();
        }

        // created adds 131071 when true and 524287 when false, so two responses that differ only
        // in this flag hash apart.
        hashCode = hashCode * 8191 + (this.created ? 131071 : 524287);
        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
