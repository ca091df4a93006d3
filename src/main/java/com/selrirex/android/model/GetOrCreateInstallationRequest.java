/*
 * Carries the parameters for a get-or-create installation call: the installation to register, the
 * client IP, the user agent and a re-registration flag. All four are nullable public fields that
 * Gson maps to JSON keys, using the @SerializedName names where they are given. Each isSet method
 * reports whether its field is non-null. equals and hashCode both walk the four fields in the same
 * order through those checks, so an unset field only matches another unset field and two equal
 * requests hash alike. Because the fields are public and mutable, changing one after the object is
 * used as a hash key changes its hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取或创建 Installation 请求参数
 */
@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 注册的 Installation 参数
    public Installation installation;

    // 客户端 IP
    public String ip;

    // UA 信息
    @SerializedName("user_agent")
    public String userAgent;

    // 是否是重新注册
    @SerializedName("is_replaced_register")
    public Boolean isReplacedRegister;


    public GetOrCreateInstallationRequest() {
    }

    public boolean isSetInstallation() {
        return this.installation != null;
    }

    /**
     * 返回一个boolean值，表明ip字段是否被赋值.
     */
    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetIsReplacedRegister() {
        return this.isReplacedRegister != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            // Any object of another type gives false; a request goes to the typed overload, so
            // collections that call equals(Object) still get the field-by-field comparison.
            return that instanceof GetOrCreateInstallationRequest ? this.equals((GetOrCreateInstallationRequest)that) : false;
        }
    }

    public boolean equals(GetOrCreateInstallationRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_installation = this.isSetInstallation();
            boolean that_present_installation = that.isSetInstallation();
            // A field matches when both sides are null, or both are non-null and equal; one null
            // and one set fails, so a request without an installation never equals one with an
            // installation.
            if (this_present_installation || that_present_installation) {
                if (!this_present_installation || !that_present_installation) {
                    return false;
                }

                if (!this.installation.equals(that.installation)) {
                    return false;
                }
            }

            boolean this_present_ip = this.isSetIp();
            boolean that_present_ip = that.isSetIp();
            if (this_present_ip || that_present_ip) {
                if (!this_present_ip || !that_present_ip) {
                    return false;
                }

                if (!this.ip.equals(that.ip)) {
                    return false;
                }
            }

            boolean this_present_userAgent = this.isSetUserAgent();
            boolean that_present_userAgent = that.isSetUserAgent();
            if (this_present_userAgent || that_present_userAgent) {
                if (!this_present_userAgent || !that_present_userAgent) {
                    return false;
                }

                if (!this.userAgent.equals(that.userAgent)) {
                    return false;
                }
            }

            boolean this_present_isReplacedRegister = this.isSetIsReplacedRegister();
            boolean that_present_isReplacedRegister = that.isSetIsReplacedRegister();
            if (this_present_isReplacedRegister || that_present_isReplacedRegister) {
                if (!this_present_isReplacedRegister || !that_present_isReplacedRegister) {
                    return false;
                }

                // The Boolean is compared as an object, so null against Boolean.FALSE already
                // fails at the presence check above and an unset flag is not treated as false.
                if (!this.isReplacedRegister.equals(that.isReplacedRegister)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        // Each field first mixes in a presence marker, 131071 when set and 524287 when null, then
        // its own hash if set. A null installation gives 1*8191+524287 = 532478 after this step,
        // while a set one gives 1*8191+131071 = 139262 before its hash is added. Later products
        // overflow and wrap as int arithmetic.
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

        hashCode = hashCode * 8191 + (this.isSetIsReplacedRegister() ? 131071 : 524287);
        if (this.isSetIsReplacedRegister()) {
            hashCode = hashCode * 8191 + this.isReplacedRegister.hashCode();
        }

        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
