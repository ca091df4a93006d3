/*
 * Models an installation registration request for the RPC layer: an Installation plus the caller's
 * ip and user agent. equals and hashCode share one null rule: a null field counts as unset, two
 * unset fields match, and one set and one unset field do not. Both methods visit the fields in the
 * same order, so equal requests produce equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
    public Installation installation;
    public String ip;
    /**
     * Serialized under the snake_case key user_agent, while the other two fields keep their Java
     * names.
     */
    @SerializedName("user_agent")
    public String userAgent;

    public AddInstallationRequest() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Null or any other type returns false; an AddInstallationRequest is passed on to the typed
     * overload below.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof AddInstallationRequest) {
            return this.equals((AddInstallationRequest) o);
        }
        return false;
    }

    /**
     * Checks installation first, then ip, then userAgent, returning false on the first difference;
     * nested equality relies on Installation.equals.
     */
    public boolean equals(AddInstallationRequest o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        boolean this_present_installation = this.isSetInstallation();
        boolean that_present_installation = o.isSetInstallation();
        if (this_present_installation || that_present_installation) {
            if (this_present_installation && that_present_installation) {
                if (!this.installation.equals(o.installation)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_ip = this.isSetIp();
        boolean that_present_ip = o.isSetIp();
        if (this_present_ip || that_present_ip) {
            if (this_present_ip && that_present_ip) {
                if (!this.ip.equals(o.ip)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_user_agent = this.isSetUserAgent();
        boolean that_present_user_agent = o.isSetUserAgent();
        if (this_present_user_agent || that_present_user_agent) {
            if (this_present_user_agent && that_present_user_agent) {
                if (!this.userAgent.equals(o.userAgent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode = 1;
        // Starting from 1, each step multiplies by 8191 and adds either a set marker (131071) plus
        // the field's hash, or the null marker (524287); e.g. with installation set the first step
        // gives 1*8191+131071 = 139262 before the installation hash is folded in.
        hashCode = hashCode * 8191 + (this.isSetInstallation() ? 131071 : 524287);
        if (this.isSetInstallation()) {
            hashCode = hashCode * 8191 + this.installation.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetIp() ? 131071 : 524287);
        if (this.isSetIp()) {
            hashCode = hashCode * 8191 + this.ip.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetUserAgent() ? 131071 : 524287);
        if (this.isSetUserAgent()) {
            hashCode = hashCode * 8191 + this.userAgent.hashCode();
        }
        return hashCode;
    }

    /**
     * Null means unset here; equals and hashCode both use these checks instead of testing the
     * fields directly.
     */
    public boolean isSetInstallation() {
        return this.installation != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }
}
