/*
 * Pairs a phone string with an authCode string (JSON key auth_code) and gives them value
 * semantics. Both fields are nullable Strings, compared and hashed through isSetPhone and
 * isSetAuthCode, so null means absent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1SilentLoginInfo implements Serializable {

    public String phone;

    @SerializedName("auth_code")
    public String authCode;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1SilentLoginInfo() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1SilentLoginInfo)
            return equals((EnlightenmentUserV1SilentLoginInfo) _that);
        return false;
    }

    public boolean equals(EnlightenmentUserV1SilentLoginInfo _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Null on both sides matches. Null on one side fails before phone.equals is reached.
        // Otherwise String.equals compares exactly, case included, so an empty string never equals
        // null.
        boolean this_present_phone = isSetPhone();
        boolean that_present_phone = _that.isSetPhone();
        if ((this_present_phone || that_present_phone)) {
            if (!(this_present_phone && that_present_phone))
                return false;
            if (!this.phone.equals(_that.phone))
                return false;
        }

        boolean this_present_authCode = isSetAuthCode();
        boolean that_present_authCode = _that.isSetAuthCode();
        if ((this_present_authCode || that_present_authCode)) {
            if (!(this_present_authCode && that_present_authCode))
                return false;
            if (!this.authCode.equals(_that.authCode))
                return false;
        }

        return true;
    }

    /**
     * With phone set and authCode null: 1*8191+131071 = 139262, then 139262*8191 +
     * phone.hashCode(), then that times 8191 plus 524287, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetPhone()) ? 131071 : 524287);
        if (isSetPhone())
            hashCode = hashCode * 8191 + phone.hashCode();

        hashCode = hashCode * 8191 + ((isSetAuthCode()) ? 131071 : 524287);
        if (isSetAuthCode())
            hashCode = hashCode * 8191 + authCode.hashCode();

        return hashCode;
    }


    /**
     * Presence test shared by equals and hashCode; an empty string counts as set.
     */
    public boolean isSetPhone() {
        return this.phone != null;
    }


    public boolean isSetAuthCode() {
        return this.authCode != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
