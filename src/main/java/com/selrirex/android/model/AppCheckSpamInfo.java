/*
 * Holds one set of app, device and network details as a plain mutable record whose public fields
 * are filled directly, with Gson key names given on most of them. A null String counts as unset,
 * and the isSet methods expose that test. The typed equals and hashCode both walk the fields in
 * the same declaration order and use those isSet checks, so two records that compare equal always
 * produce the same hash. eagleyeEnv is the one primitive field and takes part in both without any
 * presence check.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Cloneable as well as Serializable; Cloneable is what lets the clone method below call
 * Object.clone without it throwing CloneNotSupportedException.
 */
@RpcKeep
public class AppCheckSpamInfo implements Serializable, Cloneable {
    /**
     * Fixed at 0 so Java serialization uses this id instead of one computed from the class shape;
     * changing it makes instances serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    //系统版本
    @SerializedName("os_version")
    public String osVersion;
    //ip 地址
    public String ip;
    //版本号
    @SerializedName("version_code")
    public String versionCode;
    //版本名称
    @SerializedName("version_name")
    public String versionName;
    //user device id
    public String did;
    //user install id
    public String iid;
    //渠道号
    public String channel;
    //app id
    public String aid;
    //app 名称
    @SerializedName("app_name")
    public String appName;
    /**
     * Has no SerializedName, so Gson reads and writes it under the field's own name, forwarded;
     * like every String here, null means unset.
     */
    public String forwarded;
    //设备平台
    @SerializedName("device_platform")
    public String devicePlatform;
    //设备类型
    @SerializedName("device_type")
    public String deviceType;
    /**
     * Gson key user_agent; as with the other Strings, null counts as unset in equals and hashCode.
     */
    @SerializedName("user_agent")
    public String userAgent;
    /**
     * Compared and hashed independently of aid, so two records with the same aid but different
     * sessionAid are not equal.
     */
    @SerializedName("session_aid")
    public String sessionAid;
    /**
     * Checked on its own, apart from did, in both equals and hashCode.
     */
    @SerializedName("session_device_id")
    public String sessionDeviceId;
    /**
     * checkSignRes and checkSignErr are separate nullable fields that may both be set or both
     * null; equals checks each one on its own.
     */
    @SerializedName("check_sign_res")
    public String checkSignRes;
    /**
     * Primitive, so it defaults to 0 and has no isSet method: an unset value and an explicit 0
     * cannot be told apart, and it is always compared and hashed.
     */
    @SerializedName("eagleye_env")
    public int eagleyeEnv;
    @SerializedName("check_sign_err")
    public String checkSignErr;

    /**
     * Leaves every String null and eagleyeEnv at 0, so a fresh record equals any other fresh
     * record until fields are assigned.
     */
    public AppCheckSpamInfo() {
    }

    /**
     * Routes to the typed overload only for instances of this class, subclasses included; null and
     * any other type give false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof AppCheckSpamInfo ? this.equals((AppCheckSpamInfo)that) : false;
        }
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference. For
     * each String, both null is a match, exactly one null is a mismatch, and only two set values
     * reach String.equals, so equals is never called on a null field.
     */
    public boolean equals(AppCheckSpamInfo that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            // The flag pair named for osVersion is reused for every following field, not just this
            // one.
            boolean this_present_osVersion = this.isSetOsVersion();
            boolean that_present_osVersion = that.isSetOsVersion();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.osVersion.equals(that.osVersion)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetIp();
            that_present_osVersion = that.isSetIp();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.ip.equals(that.ip)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetVersionCode();
            that_present_osVersion = that.isSetVersionCode();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.versionCode.equals(that.versionCode)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetVersionName();
            that_present_osVersion = that.isSetVersionName();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.versionName.equals(that.versionName)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetDid();
            that_present_osVersion = that.isSetDid();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.did.equals(that.did)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetIid();
            that_present_osVersion = that.isSetIid();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.iid.equals(that.iid)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetChannel();
            that_present_osVersion = that.isSetChannel();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.channel.equals(that.channel)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetAid();
            that_present_osVersion = that.isSetAid();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.aid.equals(that.aid)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetAppName();
            that_present_osVersion = that.isSetAppName();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.appName.equals(that.appName)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetForwarded();
            that_present_osVersion = that.isSetForwarded();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.forwarded.equals(that.forwarded)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetDevicePlatform();
            that_present_osVersion = that.isSetDevicePlatform();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.devicePlatform.equals(that.devicePlatform)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetDeviceType();
            that_present_osVersion = that.isSetDeviceType();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.deviceType.equals(that.deviceType)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetUserAgent();
            that_present_osVersion = that.isSetUserAgent();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.userAgent.equals(that.userAgent)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetSessionAid();
            that_present_osVersion = that.isSetSessionAid();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.sessionAid.equals(that.sessionAid)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetSessionDeviceId();
            that_present_osVersion = that.isSetSessionDeviceId();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.sessionDeviceId.equals(that.sessionDeviceId)) {
                    return false;
                }
            }

            this_present_osVersion = this.isSetCheckSignRes();
            that_present_osVersion = that.isSetCheckSignRes();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.checkSignRes.equals(that.checkSignRes)) {
                    return false;
                }
            }

            // eagleyeEnv sits between checkSignRes and checkSignErr here and in hashCode; being an
            // int it needs no presence step, so a plain comparison decides it.
            if(this.eagleyeEnv != that.eagleyeEnv) {
                return false;
            }

            this_present_osVersion = this.isSetCheckSignErr();
            that_present_osVersion = that.isSetCheckSignErr();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.checkSignErr.equals(that.checkSignErr)) {
                    return false;
                }
            }

            // Reached only when all seventeen String fields and eagleyeEnv match.
            return true;
        }
    }

    /**
     * Folds the fields in the same order as equals. For each String it multiplies by 8191 and adds
     * 131071 when set or 524287 when null; if the field is set, it multiplies by 8191 again and
     * adds the String's hash. Int arithmetic wraps on overflow, so the result may be negative.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        boolean present_osVersion = this.isSetOsVersion();
        // Example: with osVersion null this step gives 1 * 8191 + 524287 = 532478. With it set it
        // gives 8191 + 131071 = 139262, and the next line yields 139262 * 8191 = 1140695042 plus
        // osVersion.hashCode().
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.osVersion.hashCode();
        }

        present_osVersion = this.isSetIp();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.ip.hashCode();
        }

        present_osVersion = this.isSetVersionCode();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.versionCode.hashCode();
        }

        present_osVersion = this.isSetVersionName();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.versionName.hashCode();
        }

        present_osVersion = this.isSetDid();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.did.hashCode();
        }

        present_osVersion = this.isSetIid();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.iid.hashCode();
        }

        present_osVersion = this.isSetChannel();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.channel.hashCode();
        }

        present_osVersion = this.isSetAid();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.aid.hashCode();
        }

        present_osVersion = this.isSetAppName();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.appName.hashCode();
        }

        present_osVersion = this.isSetForwarded();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.forwarded.hashCode();
        }

        present_osVersion = this.isSetDevicePlatform();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.devicePlatform.hashCode();
        }

        present_osVersion = this.isSetDeviceType();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.deviceType.hashCode();
        }

        present_osVersion = this.isSetUserAgent();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.userAgent.hashCode();
        }

        present_osVersion = this.isSetSessionAid();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.sessionAid.hashCode();
        }

        present_osVersion = this.isSetSessionDeviceId();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.sessionDeviceId.hashCode();
        }

        present_osVersion = this.isSetCheckSignRes();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.checkSignRes.hashCode();
        }

        // eagleyeEnv is added as is, with no marker before it, so a value of 0 contributes nothing
        // beyond the multiplication.
        hashCode = hashCode * 8191 + this.eagleyeEnv;
        present_osVersion = this.isSetCheckSignErr();
        hashCode = hashCode * 8191 + (present_osVersion?131071:524287);
        if(present_osVersion) {
            hashCode = hashCode * 8191 + this.checkSignErr.hashCode();
        }

        return hashCode;
    }

    /**
     * A field counts as set whenever it is non-null; equals and hashCode call these checks rather
     * than testing null themselves.
     */
    public boolean isSetOsVersion() {
        return this.osVersion != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetVersionCode() {
        return this.versionCode != null;
    }

    public boolean isSetVersionName() {
        return this.versionName != null;
    }

    public boolean isSetDid() {
        return this.did != null;
    }

    public boolean isSetIid() {
        return this.iid != null;
    }

    public boolean isSetChannel() {
        return this.channel != null;
    }

    public boolean isSetAid() {
        return this.aid != null;
    }

    public boolean isSetAppName() {
        return this.appName != null;
    }

    public boolean isSetForwarded() {
        return this.forwarded != null;
    }

    public boolean isSetDevicePlatform() {
        return this.devicePlatform != null;
    }

    public boolean isSetDeviceType() {
        return this.deviceType != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetSessionAid() {
        return this.sessionAid != null;
    }

    public boolean isSetSessionDeviceId() {
        return this.sessionDeviceId != null;
    }

    public boolean isSetCheckSignRes() {
        return this.checkSignRes != null;
    }

    public boolean isSetCheckSignErr() {
        return this.checkSignErr != null;
    }

    /**
     * Object.clone makes a shallow field-by-field copy. The copy shares the same String objects,
     * which cannot change, and gets its own eagleyeEnv, so reassigning a field on one copy leaves
     * the other untouched.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
