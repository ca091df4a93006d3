/*
 * Holds two booleans and nine long values, each mapped by Gson to a snake_case JSON key. Every
 * field is primitive, so none can be absent. equals compares all eleven by value, and hashCode
 * folds all eleven in the same order with no presence markers. A fresh instance is all false and
 * zero, so when Gson finds no key for a field, the result looks the same as an explicit false or
 * 0.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class CaptchaCheckResult implements Serializable {
    /**
     * Fixed constant for Java serialization; serialized streams are checked against this value
     * rather than a computed one.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("captcha_is_valid")
    public boolean captchaIsValid;
    @SerializedName("captcha_params_check")
    public boolean captchaParamsCheck;
    @SerializedName("captcha_env_check")
    public long captchaEnvCheck;
    @SerializedName("captcha_feature_results")
    public long captchaFeatureResults;
    @SerializedName("captcha_feature_results_mark")
    public long captchaFeatureResultsMark;
    @SerializedName("captcha_fe_version")
    public long captchaFeVersion;
    @SerializedName("captcha_feature_version")
    public long captchaFeatureVersion;
    @SerializedName("captcha_backend_version")
    public long captchaBackendVersion;
    @SerializedName("captcha_timestamp")
    public long captchaTimestamp;
    @SerializedName("captcha_fingerprint")
    public long captchaFingerprint;
    @SerializedName("captcha_hash_version")
    public long captchaHashVersion;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CaptchaCheckResult)
            return this.equals((CaptchaCheckResult) obj);
        return false;
    }

    /**
     * Each block sets both presence flags to true because primitive fields are always present, so
     * every block reduces to a direct != on the two values. The first mismatch returns false. For
     * example, two results that differ only in captchaTimestamp pass the first eight fields and
     * stop at the ninth.
     */
    public boolean equals(CaptchaCheckResult captchaCheckResult) {
        if (captchaCheckResult == null) {
            return false;
        }
        // The identity shortcut skips comparing all eleven fields.
        if (this == captchaCheckResult) {
            return true;
        }

        boolean this_present_captchaIsValid = true;
        boolean that_present_captchaIsValid = true;
        if (this_present_captchaIsValid || that_present_captchaIsValid) {
            if (!(this_present_captchaIsValid && that_present_captchaIsValid)) {
                return false;
            }
            if (this.captchaIsValid != captchaCheckResult.captchaIsValid) {
                return false;
            }
        }

        boolean this_present_captchaParamsCheck = true;
        boolean that_present_captchaParamsCheck = true;
        if (this_present_captchaParamsCheck || that_present_captchaParamsCheck) {
            if (!(this_present_captchaParamsCheck && that_present_captchaParamsCheck)) {
                return false;
            }
            if (this.captchaParamsCheck != captchaCheckResult.captchaParamsCheck) {
                return false;
            }
        }

        boolean this_present_captchaEnvCheck = true;
        boolean that_present_captchaEnvCheck = true;
        if (this_present_captchaEnvCheck || that_present_captchaEnvCheck) {
            if (!(this_present_captchaEnvCheck && that_present_captchaEnvCheck)) {
                return false;
            }
            if (this.captchaEnvCheck != captchaCheckResult.captchaEnvCheck) {
                return false;
            }
        }

        boolean this_present_captchaFeatureResults = true;
        boolean that_present_captchaFeatureResults = true;
        if (this_present_captchaFeatureResults || that_present_captchaFeatureResults) {
            if (!(this_present_captchaFeatureResults && that_present_captchaFeatureResults)) {
                return false;
            }
            if (this.captchaFeatureResults != captchaCheckResult.captchaFeatureResults) {
                return false;
            }
        }

        boolean this_present_captchaFeatureResultsMark = true;
        boolean that_present_captchaFeatureResultsMark = true;
        if (this_present_captchaFeatureResultsMark || that_present_captchaFeatureResultsMark) {
            if (!(this_present_captchaFeatureResultsMark && that_present_captchaFeatureResultsMark)) {
                return false;
            }
            if (this.captchaFeatureResultsMark != captchaCheckResult.captchaFeatureResultsMark) {
                return false;
            }
        }

        boolean this_present_captchaFeVersion = true;
        boolean that_present_captchaFeVersion = true;
        if (this_present_captchaFeVersion || that_present_captchaFeVersion) {
            if (!(this_present_captchaFeVersion && that_present_captchaFeVersion)) {
                return false;
            }
            if (this.captchaFeVersion != captchaCheckResult.captchaFeVersion) {
                return false;
            }
        }

        boolean this_present_captchaFeatureVersion = true;
        boolean that_present_captchaFeatureVersion = true;
        if (this_present_captchaFeatureVersion || that_present_captchaFeatureVersion) {
            if (!(this_present_captchaFeatureVersion && that_present_captchaFeatureVersion)) {
                return false;
            }
            if (this.captchaFeatureVersion != captchaCheckResult.captchaFeatureVersion) {
                return false;
            }
        }

        boolean this_present_captchaBackendVersion = true;
        boolean that_present_captchaBackendVersion = true;
        if (this_present_captchaBackendVersion || that_present_captchaBackendVersion) {
            if (!(this_present_captchaBackendVersion && that_present_captchaBackendVersion)) {
                return false;
            }
            if (this.captchaBackendVersion != captchaCheckResult.captchaBackendVersion) {
                return false;
            }
        }

        boolean this_present_captchaTimestamp = true;
        boolean that_present_captchaTimestamp = true;
        if (this_present_captchaTimestamp || that_present_captchaTimestamp) {
            if (!(this_present_captchaTimestamp && that_present_captchaTimestamp)) {
                return false;
            }
            if (this.captchaTimestamp != captchaCheckResult.captchaTimestamp) {
                return false;
            }
        }

        boolean this_present_captchaFingerprint = true;
        boolean that_present_captchaFingerprint = true;
        if (this_present_captchaFingerprint || that_present_captchaFingerprint) {
            if (!(this_present_captchaFingerprint && that_present_captchaFingerprint)) {
                return false;
            }
            if (this.captchaFingerprint != captchaCheckResult.captchaFingerprint) {
                return false;
            }
        }

        boolean this_present_captchaHashVersion = true;
        boolean that_present_captchaHashVersion = true;
        if (this_present_captchaHashVersion || that_present_captchaHashVersion) {
            if (!(this_present_captchaHashVersion && that_present_captchaHashVersion)) {
                return false;
            }
            if (this.captchaHashVersion != captchaCheckResult.captchaHashVersion) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((captchaIsValid) ? 131071 : 524287);

        hashCode = hashCode * 8191 + ((captchaParamsCheck) ? 131071 : 524287);

        // Thrift's TBaseHelper.hashCode reduces each long to an int before it is mixed in. A long
        // has more values than an int, so some distinct values can hash alike here while equals
        // still tells them apart.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaEnvCheck);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaFeatureResults);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaFeatureResultsMark);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaFeVersion);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaFeatureVersion);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaBackendVersion);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaTimestamp);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaFingerprint);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(captchaHashVersion);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
