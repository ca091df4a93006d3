/*
 * Holds a flat record of nullable string fields plus two int and two boolean fields, with JSON
 * keys taken from SerializedName where one is given and from the Java field name otherwise. A
 * string field counts as unset when null, and the isSet methods expose that test so that equals
 * and hashCode never dereference a null. equals and hashCode visit the fields in the same order
 * and treat unset fields alike, so equal instances always hash equal. clone returns a shallow
 * copy, which the Cloneable marker allows.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class H5CheckSpamInfo implements Serializable, Cloneable {
    /**
     * Fixed serialization version id: Java deserialization rejects a stream whose stored id
     * differs, so changing it breaks reading instances written with the old value.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Fields without an annotation use their Java name as the JSON key, so renaming them changes
     * the wire format.
     */
    public String did;
    /**
     * Annotated fields travel under the annotation's key, so the Java name can change freely, but
     * the key string must stay as it is for the JSON to match.
     */
    @SerializedName("session_aid")
    public String sessionAid;
    public String referer;
    @SerializedName("priority_region")
    public String priorityRegion;
    public String uid;
    public String ip;
    @SerializedName("browser_language")
    public String browserLanguage;
    @SerializedName("cookie_enabled")
    public boolean cookieEnabled;
    public String forwarded;
    public String aid;
    @SerializedName("screen_height")
    public int screenHeight;
    @SerializedName("browser_name")
    public String browserName;
    @SerializedName("user_agent")
    public String userAgent;
    @SerializedName("browser_platform")
    public String browserPlatform;
    @SerializedName("captcha_check_result")
    public String captchaCheckResult;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("device_platform")
    public String devicePlatform;
    @SerializedName("browser_version")
    public String browserVersion;
    @SerializedName("screen_width")
    public int screenWidth;
    @SerializedName("browser_online")
    public boolean browserOnline;
    @SerializedName("timezone_name")
    public String timezoneName;

    /**
     * Leaves every string null, so every isSet method returns false until a field is assigned;
     * ints start at 0 and booleans at false.
     */
    public H5CheckSpamInfo() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof H5CheckSpamInfo)
            return this.equals((H5CheckSpamInfo)that);
        return false;
    }

    /**
     * Compares field by field in a fixed order and returns false at the first difference, so later
     * fields are not read once one differs. For a string field, two nulls match, a null against a
     * non-null fails, and two non-nulls must be String-equal: aid null on both sides passes on to
     * appName, while aid "x" against null returns false at once.
     */
    public boolean equals(H5CheckSpamInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_aid = true && this.isSetAid();
        boolean that_present_aid = true && that.isSetAid();
        // The presence pair is settled first, so the String.equals call below only runs when both
        // values are non-null and cannot throw.
        if (this_present_aid || that_present_aid) {
            // Exactly one side set means one object has the field and the other does not, which
            // makes them unequal.
            if (!(this_present_aid && that_present_aid))
                return false;
            if (!this.aid.equals(that.aid))
                return false;
        }

        boolean this_present_appName = true && this.isSetAppName();
        boolean that_present_appName = true && that.isSetAppName();
        if (this_present_appName || that_present_appName) {
            if (!(this_present_appName && that_present_appName))
                return false;
            if (!this.appName.equals(that.appName))
                return false;
        }

        boolean this_present_did = true && this.isSetDid();
        boolean that_present_did = true && that.isSetDid();
        if (this_present_did || that_present_did) {
            if (!(this_present_did && that_present_did))
                return false;
            if (!this.did.equals(that.did))
                return false;
        }

        boolean this_present_userAgent = true && this.isSetUserAgent();
        boolean that_present_userAgent = true && that.isSetUserAgent();
        if (this_present_userAgent || that_present_userAgent) {
            if (!(this_present_userAgent && that_present_userAgent))
                return false;
            if (!this.userAgent.equals(that.userAgent))
                return false;
        }

        boolean this_present_ip = true && this.isSetIp();
        boolean that_present_ip = true && that.isSetIp();
        if (this_present_ip || that_present_ip) {
            if (!(this_present_ip && that_present_ip))
                return false;
            if (!this.ip.equals(that.ip))
                return false;
        }

        boolean this_present_forwarded = true && this.isSetForwarded();
        boolean that_present_forwarded = true && that.isSetForwarded();
        if (this_present_forwarded || that_present_forwarded) {
            if (!(this_present_forwarded && that_present_forwarded))
                return false;
            if (!this.forwarded.equals(that.forwarded))
                return false;
        }

        boolean this_present_referer = true && this.isSetReferer();
        boolean that_present_referer = true && that.isSetReferer();
        if (this_present_referer || that_present_referer) {
            if (!(this_present_referer && that_present_referer))
                return false;
            if (!this.referer.equals(that.referer))
                return false;
        }

        boolean this_present_devicePlatform = true && this.isSetDevicePlatform();
        boolean that_present_devicePlatform = true && that.isSetDevicePlatform();
        if (this_present_devicePlatform || that_present_devicePlatform) {
            if (!(this_present_devicePlatform && that_present_devicePlatform))
                return false;
            if (!this.devicePlatform.equals(that.devicePlatform))
                return false;
        }

        boolean this_present_sessionAid = true && this.isSetSessionAid();
        boolean that_present_sessionAid = true && that.isSetSessionAid();
        if (this_present_sessionAid || that_present_sessionAid) {
            if (!(this_present_sessionAid && that_present_sessionAid))
                return false;
            if (!this.sessionAid.equals(that.sessionAid))
                return false;
        }

        // Primitives are compared by value with no presence step, since they can never be null.
        if (this.cookieEnabled != that.cookieEnabled)
            return false;

        if (this.screenWidth != that.screenWidth)
            return false;

        if (this.screenHeight != that.screenHeight)
            return false;

        boolean this_present_browserLanguage = true && this.isSetBrowserLanguage();
        boolean that_present_browserLanguage = true && that.isSetBrowserLanguage();
        if (this_present_browserLanguage || that_present_browserLanguage) {
            if (!(this_present_browserLanguage && that_present_browserLanguage))
                return false;
            if (!this.browserLanguage.equals(that.browserLanguage))
                return false;
        }

        boolean this_present_browserPlatform = true && this.isSetBrowserPlatform();
        boolean that_present_browserPlatform = true && that.isSetBrowserPlatform();
        if (this_present_browserPlatform || that_present_browserPlatform) {
            if (!(this_present_browserPlatform && that_present_browserPlatform))
                return false;
            if (!this.browserPlatform.equals(that.browserPlatform))
                return false;
        }

        boolean this_present_browserName = true && this.isSetBrowserName();
        boolean that_present_browserName = true && that.isSetBrowserName();
        if (this_present_browserName || that_present_browserName) {
            if (!(this_present_browserName && that_present_browserName))
                return false;
            if (!this.browserName.equals(that.browserName))
                return false;
        }

        boolean this_present_browserVersion = true && this.isSetBrowserVersion();
        boolean that_present_browserVersion = true && that.isSetBrowserVersion();
        if (this_present_browserVersion || that_present_browserVersion) {
            if (!(this_present_browserVersion && that_present_browserVersion))
                return false;
            if (!this.browserVersion.equals(that.browserVersion))
                return false;
        }

        if (this.browserOnline != that.browserOnline)
            return false;

        boolean this_present_captchaCheckResult = true && this.isSetCaptchaCheckResult();
        boolean that_present_captchaCheckResult = true && that.isSetCaptchaCheckResult();
        if (this_present_captchaCheckResult || that_present_captchaCheckResult) {
            if (!(this_present_captchaCheckResult && that_present_captchaCheckResult))
                return false;
            if (!this.captchaCheckResult.equals(that.captchaCheckResult))
                return false;
        }

        boolean this_present_timezoneName = true && this.isSetTimezoneName();
        boolean that_present_timezoneName = true && that.isSetTimezoneName();
        if (this_present_timezoneName || that_present_timezoneName) {
            if (!(this_present_timezoneName && that_present_timezoneName))
                return false;
            if (!this.timezoneName.equals(that.timezoneName))
                return false;
        }

        boolean this_present_priorityRegion = true && this.isSetPriorityRegion();
        boolean that_present_priorityRegion = true && that.isSetPriorityRegion();
        if (this_present_priorityRegion || that_present_priorityRegion) {
            if (!(this_present_priorityRegion && that_present_priorityRegion))
                return false;
            if (!this.priorityRegion.equals(that.priorityRegion))
                return false;
        }

        boolean this_present_uid = true && this.isSetUid();
        boolean that_present_uid = true && that.isSetUid();
        if (this_present_uid || that_present_uid) {
            if (!(this_present_uid && that_present_uid))
                return false;
            if (!this.uid.equals(that.uid))
                return false;
        }

        // Reached only when every field matched, counting both-null string fields as matches.
        return true;
    }

    /**
     * Folds the fields into an int by repeatedly multiplying the running value by 8191 and adding
     * a contribution; int overflow wraps silently, which does no harm to a hash. A string field
     * adds 131071 when set or 524287 when null, then its own hash if set; booleans reuse those two
     * constants for true and false; ints add their raw value. The field order is the one equals
     * uses, and a null field adds only its marker, keeping equal objects on equal hashes.
     */
    @Override
    public int hashCode() {
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        // With aid set to "a", this step gives 1*8191+131071 = 139262 and the next gives
        // 139262*8191+97 = 1140695139; with aid null it gives 1*8191+524287 = 532478 and the value
        // line is skipped.
        hashCode = hashCode * 8191 + (isSetAid() ? 131071 : 524287);
        if (isSetAid())
            hashCode = hashCode * 8191 + aid.hashCode();

        hashCode = hashCode * 8191 + (isSetAppName() ? 131071 : 524287);
        if (isSetAppName())
            hashCode = hashCode * 8191 + appName.hashCode();

        hashCode = hashCode * 8191 + (isSetDid() ? 131071 : 524287);
        if (isSetDid())
            hashCode = hashCode * 8191 + did.hashCode();

        hashCode = hashCode * 8191 + (isSetUserAgent() ? 131071 : 524287);
        if (isSetUserAgent())
            hashCode = hashCode * 8191 + userAgent.hashCode();

        hashCode = hashCode * 8191 + (isSetIp() ? 131071 : 524287);
        if (isSetIp())
            hashCode = hashCode * 8191 + ip.hashCode();

        hashCode = hashCode * 8191 + (isSetForwarded() ? 131071 : 524287);
        if (isSetForwarded())
            hashCode = hashCode * 8191 + forwarded.hashCode();

        hashCode = hashCode * 8191 + (isSetReferer() ? 131071 : 524287);
        if (isSetReferer())
            hashCode = hashCode * 8191 + referer.hashCode();

        hashCode = hashCode * 8191 + (isSetDevicePlatform() ? 131071 : 524287);
        if (isSetDevicePlatform())
            hashCode = hashCode * 8191 + devicePlatform.hashCode();

        hashCode = hashCode * 8191 + (isSetSessionAid() ? 131071 : 524287);
        if (isSetSessionAid())
            hashCode = hashCode * 8191 + sessionAid.hashCode();

        // true adds 131071 and false adds 524287, the same constants used as presence markers for
        // the string fields.
        hashCode = hashCode * 8191 + (cookieEnabled ? 131071 : 524287);

        // Added raw, so a width of 0 and an unassigned width contribute the same.
        hashCode = hashCode * 8191 + screenWidth;

        hashCode = hashCode * 8191 + screenHeight;

        hashCode = hashCode * 8191 + (isSetBrowserLanguage() ? 131071 : 524287);
        if (isSetBrowserLanguage())
            hashCode = hashCode * 8191 + browserLanguage.hashCode();

        hashCode = hashCode * 8191 + (isSetBrowserPlatform() ? 131071 : 524287);
        if (isSetBrowserPlatform())
            hashCode = hashCode * 8191 + browserPlatform.hashCode();

        hashCode = hashCode * 8191 + (isSetBrowserName() ? 131071 : 524287);
        if (isSetBrowserName())
            hashCode = hashCode * 8191 + browserName.hashCode();

        hashCode = hashCode * 8191 + (isSetBrowserVersion() ? 131071 : 524287);
        if (isSetBrowserVersion())
            hashCode = hashCode * 8191 + browserVersion.hashCode();

        hashCode = hashCode * 8191 + (browserOnline ? 131071 : 524287);

        hashCode = hashCode * 8191 + (isSetCaptchaCheckResult() ? 131071 : 524287);
        if (isSetCaptchaCheckResult())
            hashCode = hashCode * 8191 + captchaCheckResult.hashCode();

        hashCode = hashCode * 8191 + (isSetTimezoneName() ? 131071 : 524287);
        if (isSetTimezoneName())
            hashCode = hashCode * 8191 + timezoneName.hashCode();

        hashCode = hashCode * 8191 + (isSetPriorityRegion() ? 131071 : 524287);
        if (isSetPriorityRegion())
            hashCode = hashCode * 8191 + priorityRegion.hashCode();

        hashCode = hashCode * 8191 + (isSetUid() ? 131071 : 524287);
        if (isSetUid())
            hashCode = hashCode * 8191 + uid.hashCode();

        return hashCode;
    }

    /**
     * Null is the only unset state; an empty string counts as set and takes part in both equals
     * and hashCode.
     */
    public boolean isSetAid() {
        return this.aid != null;
    }

    public boolean isSetAppName() {
        return this.appName != null;
    }

    public boolean isSetDid() {
        return this.did != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetForwarded() {
        return this.forwarded != null;
    }

    public boolean isSetReferer() {
        return this.referer != null;
    }

    public boolean isSetDevicePlatform() {
        return this.devicePlatform != null;
    }

    public boolean isSetSessionAid() {
        return this.sessionAid != null;
    }

    public boolean isSetBrowserLanguage() {
        return this.browserLanguage != null;
    }

    public boolean isSetBrowserPlatform() {
        return this.browserPlatform != null;
    }

    public boolean isSetBrowserName() {
        return this.browserName != null;
    }

    public boolean isSetBrowserVersion() {
        return this.browserVersion != null;
    }

    public boolean isSetCaptchaCheckResult() {
        return this.captchaCheckResult != null;
    }

    public boolean isSetTimezoneName() {
        return this.timezoneName != null;
    }

    public boolean isSetPriorityRegion() {
        return this.priorityRegion != null;
    }

    public boolean isSetUid() {
        return this.uid != null;
    }

    /**
     * Object.clone copies every field into a new instance; the String references are shared, but
     * reassigning a field on the copy leaves the original untouched.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
