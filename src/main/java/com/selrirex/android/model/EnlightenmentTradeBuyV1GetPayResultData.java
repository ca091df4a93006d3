/*
 * Holds the result of a payment query: an int status, teacher and account info objects, an int
 * needAddress, a list of welfare strings, an EventTracing object and an addtion string. equals
 * walks these seven fields in declaration order, comparing ints by value and the references after
 * a presence check in which null means absent. hashCode follows the same order, adding ints
 * directly and adding a presence marker before each reference's hash. All five isSet methods are
 * plain null tests shared by both methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentTradeBuyV1GetPayResultData implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public int status;
    /**
     * teacherInfo and officalAccountInfo are compared and hashed through their own types' equals
     * and hashCode.
     */
    @SerializedName(value = "teacher_info")
    public WxTeacherInfo teacherInfo;
    @SerializedName(value = "offical_account_info")
    public WxOfficalAccountInfo officalAccountInfo;
    /**
     * needAddress is an int rather than a boolean, so equals and hashCode distinguish every value,
     * not just zero and non-zero.
     */
    @SerializedName(value = "need_address")
    public int needAddress;
    /**
     * welfares, eventTracing and addtion are all optional references, so a reply may leave any of
     * them null without disturbing equals or hashCode.
     */
    public List<String> welfares;
    @SerializedName(value = "event_tracing")
    public EventTracing eventTracing;
    public String addtion;

    public EnlightenmentTradeBuyV1GetPayResultData() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetPayResultData) {
            return this.equals((EnlightenmentTradeBuyV1GetPayResultData) _that);
        }
        return false;
    }

    /**
     * Returns true only after all seven fields agree, and the identity check at the start skips
     * the walk when both references are the same object.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetPayResultData _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // status and needAddress are primitives and always present, so their blocks only compare
        // values.
        boolean this_present_status = true;

        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != _that.status) {
                return false;
            }
        }
        // Each reference field passes only if it is null on both sides, or set on both sides and
        // equal by its type's equals.
        boolean this_present_teacherInfo = true && this.isSetTeacherInfo();
        boolean that_present_teacherInfo = true && _that.isSetTeacherInfo();
        if (this_present_teacherInfo || that_present_teacherInfo) {
            if (!(this_present_teacherInfo && that_present_teacherInfo)) {
                return false;
            }
            if (!this.teacherInfo.equals(_that.teacherInfo)) {
                return false;
            }
        }
        boolean this_present_officalAccountInfo = true && this.isSetOfficalAccountInfo();
        boolean that_present_officalAccountInfo = true && _that.isSetOfficalAccountInfo();
        if (this_present_officalAccountInfo || that_present_officalAccountInfo) {
            if (!(this_present_officalAccountInfo && that_present_officalAccountInfo)) {
                return false;
            }
            if (!this.officalAccountInfo.equals(_that.officalAccountInfo)) {
                return false;
            }
        }
        // needAddress is checked after the two info objects, matching the order in which hashCode
        // mixes them.
        boolean this_present_needAddress = true;

        boolean that_present_needAddress = true;
        if (this_present_needAddress || that_present_needAddress) {
            if (!(this_present_needAddress && that_present_needAddress)) {
                return false;
            }
            if (this.needAddress != _that.needAddress) {
                return false;
            }
        }
        // A null welfares list and an empty list are not equal, since only null counts as absent.
        boolean this_present_welfares = true && this.isSetWelfares();
        boolean that_present_welfares = true && _that.isSetWelfares();
        if (this_present_welfares || that_present_welfares) {
            if (!(this_present_welfares && that_present_welfares)) {
                return false;
            }
            // List.equals compares elements in order, so the same welfares in a different order
            // make the objects unequal.
            if (!this.welfares.equals(_that.welfares)) {
                return false;
            }
        }
        boolean this_present_eventTracing = true && this.isSetEventTracing();
        boolean that_present_eventTracing = true && _that.isSetEventTracing();
        if (this_present_eventTracing || that_present_eventTracing) {
            if (!(this_present_eventTracing && that_present_eventTracing)) {
                return false;
            }
            if (!this.eventTracing.equals(_that.eventTracing)) {
                return false;
            }
        }
        // addtion is compared with String.equals, which is exact and case-sensitive.
        boolean this_present_addtion = true && this.isSetAddtion();
        boolean that_present_addtion = true && _that.isSetAddtion();
        if (this_present_addtion || that_present_addtion) {
            if (!(this_present_addtion && that_present_addtion)) {
                return false;
            }
            if (!this.addtion.equals(_that.addtion)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The int fields have no presence marker, so status 0 and status 1 differ by exactly 1 at that
     * step before later multiplications spread the difference.
     */
    public int hashCode() {
        int hashCode = 1;

        // After the seed of 1, status 2 gives 1*8191+2 = 8193 as the value carried into the
        // teacherInfo step.
        hashCode = hashCode * 8191 + status;

        hashCode = hashCode * 8191 + ((isSetTeacherInfo()) ? 131071 : 524287);
        if (isSetTeacherInfo())
            hashCode = hashCode * 8191 + teacherInfo.hashCode();

        hashCode = hashCode * 8191 + ((isSetOfficalAccountInfo()) ? 131071 : 524287);
        if (isSetOfficalAccountInfo())
            hashCode = hashCode * 8191 + officalAccountInfo.hashCode();

        // needAddress is added directly, just as status is, with no marker because it is never
        // absent.
        hashCode = hashCode * 8191 + needAddress;

        // An empty welfares list is set, so it adds 131071 and then the list's own hash.
        hashCode = hashCode * 8191 + ((isSetWelfares()) ? 131071 : 524287);
        if (isSetWelfares())
            hashCode = hashCode * 8191 + welfares.hashCode();

        hashCode = hashCode * 8191 + ((isSetEventTracing()) ? 131071 : 524287);
        if (isSetEventTracing())
            hashCode = hashCode * 8191 + eventTracing.hashCode();

        // Like every reference field here, addtion adds 131071 when set or 524287 when null.
        hashCode = hashCode * 8191 + ((isSetAddtion()) ? 131071 : 524287);
        if (isSetAddtion())
            hashCode = hashCode * 8191 + addtion.hashCode();

        return hashCode;
    }

    public boolean isSetTeacherInfo() {
        return this.teacherInfo != null;
    }

    public boolean isSetOfficalAccountInfo() {
        return this.officalAccountInfo != null;
    }

    /**
     * Only null counts as unset, so an empty list is reported as set.
     */
    public boolean isSetWelfares() {
        return this.welfares != null;
    }

    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }

    public boolean isSetAddtion() {
        return this.addtion != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
