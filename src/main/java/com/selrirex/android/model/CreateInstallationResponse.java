/*
 * Response to an installation create call, holding the resulting Installation and a boxed created
 * flag, both optional. The typed equals requires each field to be null on both sides, or set and
 * equal on both, and checks installation first. hashCode mixes the same two fields in that order
 * with a presence marker ahead of each value, which keeps it consistent with equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationResponse
implements Serializable {

    public Installation installation;
    /**
     * Boxed rather than primitive, so a missing flag stays null, and equals and hashCode tell it
     * apart from false.
     */
    public Boolean created;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateInstallationResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateInstallationResponse ? this.equals((CreateInstallationResponse)other) : false;
        }
    }

    public boolean equals(CreateInstallationResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        }
        boolean thisPresent = this.isSetInstallation();
        boolean thatPresent = that.isSetInstallation();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.installation.equals(that.installation)) {
                return false;
            }
        }
        thisPresent = this.isSetCreated();
        thatPresent = that.isSetCreated();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.created.equals(that.created)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = 8191 + (this.isSetInstallation() ? 131071 : 524287);
        if (this.isSetInstallation()) {
            result = result * '\u1fff' + this.installation.hashCode();
        }

        // Example: a null created adds 524287 after the multiply by 8191, while Boolean.TRUE adds
        // 131071 and then 1231, its own hashCode. Without the marker an absent value would simply
        // be skipped.
        result = result * '\u1fff' + (this.isSetCreated() ? 131071 : 524287);
        if (this.isSetCreated()) {
            result = result * '\u1fff' + this.created.hashCode();
        }

        return result;
    }

    public boolean isSetInstallation() {
        return this.installation != null;
    }

    public boolean isSetCreated() {
        return this.created != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
