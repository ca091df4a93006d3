/*
 * Models a token record for a device: two long ids, an app id, a type code, the token string, two
 * flags and two int times, with snake-case JSON keys. Only tokenValue can be absent. equals
 * therefore compares the eight other fields by value and applies the null-presence rule only to
 * tokenValue. hashCode mixes all nine fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class DeviceToken implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long id;
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("token_type")
    public int tokenType;
    @SerializedName("token_value")
    public String tokenValue;
    @SerializedName("token_enabled")
    public boolean tokenEnabled;
    @SerializedName("token_debug_enabled")
    public boolean tokenDebugEnabled;
    /**
     * createTime and modifyTime are stored as int, so values above 2147483647 cannot be held.
     */
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("modify_time")
    public int modifyTime;

    /**
     * Primitive fields start at 0 or false and tokenValue at null, so two fresh instances are
     * equal and hash alike.
     */
    public DeviceToken() {
    }


    public boolean isSetTokenValue() {
        return this.tokenValue != null;
    }


    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeviceToken)
            return this.equals((DeviceToken)_that);
        return false;
    }

    /**
     * Returns at the first differing field, checking in this order: id, deviceId, appId,
     * tokenType, tokenValue, the two flags, and then the two times.
     */
    public boolean equals(DeviceToken _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        // A primitive field is always present, so these flags are constant true and each such
        // block reduces to a direct != comparison. For example, two tokens that differ only in id
        // return false here.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (this.id != _that.id)
                return false;
        }

        boolean this_present_deviceId = true;
        boolean that_present_deviceId = true;
        if (this_present_deviceId || that_present_deviceId) {
            if (!(this_present_deviceId && that_present_deviceId))
                return false;
            if (this.deviceId != _that.deviceId)
                return false;
        }

        boolean this_present_appId = true;
        boolean that_present_appId = true;
        if (this_present_appId || that_present_appId) {
            if (!(this_present_appId && that_present_appId))
                return false;
            if (this.appId != _that.appId)
                return false;
        }

        boolean this_present_tokenType = true;
        boolean that_present_tokenType = true;
        if (this_present_tokenType || that_present_tokenType) {
            if (!(this_present_tokenType && that_present_tokenType))
                return false;
            if (this.tokenType != _that.tokenType)
                return false;
        }

        // tokenValue is the only field whose presence varies. Null on both sides passes, null on
        // one side fails, and otherwise String.equals decides.
        boolean this_present_tokenValue = true && this.isSetTokenValue();
        boolean that_present_tokenValue = true && _that.isSetTokenValue();
        if (this_present_tokenValue || that_present_tokenValue) {
            if (!(this_present_tokenValue && that_present_tokenValue))
                return false;
            if (!this.tokenValue.equals(_that.tokenValue))
                return false;
        }

        boolean this_present_tokenEnabled = true;
        boolean that_present_tokenEnabled = true;
        if (this_present_tokenEnabled || that_present_tokenEnabled) {
            if (!(this_present_tokenEnabled && that_present_tokenEnabled))
                return false;
            if (this.tokenEnabled != _that.tokenEnabled)
                return false;
        }

        boolean this_present_tokenDebugEnabled = true;
        boolean that_present_tokenDebugEnabled = true;
        if (this_present_tokenDebugEnabled || that_present_tokenDebugEnabled) {
            if (!(this_present_tokenDebugEnabled && that_present_tokenDebugEnabled))
                return false;
            if (this.tokenDebugEnabled != _that.tokenDebugEnabled)
                return false;
        }

        boolean this_present_createTime = true;
        boolean that_present_createTime = true;
        if (this_present_createTime || that_present_createTime) {
            if (!(this_present_createTime && that_present_createTime))
                return false;
            if (this.createTime != _that.createTime)
                return false;
        }

        boolean this_present_modifyTime = true;
        boolean that_present_modifyTime = true;
        if (this_present_modifyTime || that_present_modifyTime) {
            if (!(this_present_modifyTime && that_present_modifyTime))
                return false;
            if (this.modifyTime != _that.modifyTime)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Long fields go through TBaseHelper.hashCode to become an int before mixing, while int
        // fields are added directly below.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(id);

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(deviceId);

        // If two tokens differ only in appId by 1, the running value differs by 1 at this step,
        // and each later multiplication by 8191 carries that difference forward.
        hashCode = hashCode * 8191 + appId;

        hashCode = hashCode * 8191 + tokenType;

        hashCode = hashCode * 8191 + ((isSetTokenValue()) ? 131071 : 524287);
        if (isSetTokenValue())
            hashCode = hashCode * 8191 + tokenValue.hashCode();

        // Booleans reuse the presence constants: true adds 131071 and false adds 524287, so
        // flipping tokenEnabled shifts this term by 393216 before the later multiplications.
        hashCode = hashCode * 8191 + ((tokenEnabled) ? 131071 : 524287);

        hashCode = hashCode * 8191 + ((tokenDebugEnabled) ? 131071 : 524287);

        hashCode = hashCode * 8191 + createTime;

        hashCode = hashCode * 8191 + modifyTime;

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
