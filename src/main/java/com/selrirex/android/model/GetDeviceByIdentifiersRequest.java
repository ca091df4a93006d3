/*
 * Holds twenty optional public String fields that together form one serializable request value,
 * where null means absent and any non-null value means present. Callers assign the fields
 * directly, and Gson maps the annotated fields to snake_case JSON keys and the others by their
 * Java names. Equality and hashing both test presence through the isSet methods. Two instances are
 * therefore equal when each field is null in both or equal in both, and equal instances get equal
 * hashes. Cloning yields a shallow copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable, Cloneable{
    /**
     * Fixed stream version that Java serialization checks when reading an instance back; changing
     * it makes previously written instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;


    /**
     * Leaves every field null, so a fresh instance reports false from every isSet method and
     * equals any other fresh instance.
     */
    public GetDeviceByIdentifiersRequest() {
    }

    /**
     * Rejects null and other types, then casts so the typed overload below does the field work.
     * Because instanceof is used, an instance of a subclass also passes the type check.
     */
    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceByIdentifiersRequest)
        {
            return this.equals((GetDeviceByIdentifiersRequest)_that);
        }
        return false;
    }

    /**
     * Returns true at once for the same reference. Otherwise it walks the fields in declaration
     * order and returns false at the first mismatch, skipping the remaining checks. A null
     * argument is rejected here as well, because callers holding the static type reach this
     * overload directly without going through the Object version.
     */
    public boolean equals(GetDeviceByIdentifiersRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

        // Same pattern for every field below: if either side has the value, both must have it and
        // the strings must match by String.equals, which is case-sensitive; if both are null the
        // field is skipped. The presence test must come first, or a null this.udid would throw
        // NullPointerException. Example: udid null on one side and "abc" on the other returns
        // false before equals runs.
        boolean this_present_udid = this.isSetUdid();
        boolean that_present_udid = _that.isSetUdid();
        if (this_present_udid || that_present_udid)
        {
            if (!(this_present_udid && that_present_udid))
            {
                return false;
            }

            if (!this.udid.equals(_that.udid))
            {
                return false;
            }
        }

        boolean this_present_clientudid = this.isSetClientudid();
        boolean that_present_clientudid = _that.isSetClientudid();
        if (this_present_clientudid || that_present_clientudid)
        {
            if (!(this_present_clientudid && that_present_clientudid))
            {
                return false;
            }

            if (!this.clientudid.equals(_that.clientudid))
            {
                return false;
            }
        }

        boolean this_present_openudid = this.isSetOpenudid();
        boolean that_present_openudid = _that.isSetOpenudid();
        if (this_present_openudid || that_present_openudid)
        {
            if (!(this_present_openudid && that_present_openudid))
            {
                return false;
            }

            if (!this.openudid.equals(_that.openudid))
            {
                return false;
            }
        }

        boolean this_present_mc = this.isSetMc();
        boolean that_present_mc = _that.isSetMc();
        if (this_present_mc || that_present_mc)
        {
            if (!(this_present_mc && that_present_mc))
            {
                return false;
            }

            if (!this.mc.equals(_that.mc))
            {
                return false;
            }
        }

        boolean this_present_idfa = this.isSetIdfa();
        boolean that_present_idfa = _that.isSetIdfa();
        if (this_present_idfa || that_present_idfa)
        {
            if (!(this_present_idfa && that_present_idfa))
            {
                return false;
            }

            if (!this.idfa.equals(_that.idfa))
            {
                return false;
            }
        }

        boolean this_present_os = this.isSetOs();
        boolean that_present_os = _that.isSetOs();
        if (this_present_os || that_present_os)
        {
            if (!(this_present_os && that_present_os))
            {
                return false;
            }

            if (!this.os.equals(_that.os))
            {
                return false;
            }
        }

        boolean this_present_os_version = this.isSetOsVersion();
        boolean that_present_os_version = _that.isSetOsVersion();
        if (this_present_os_version || that_present_os_version)
        {
            if (!(this_present_os_version && that_present_os_version))
            {
                return false;
            }

            if (!this.osVersion.equals(_that.osVersion))
            {
                return false;
            }
        }

        boolean this_present_build_serial = this.isSetBuildSerial();
        boolean that_present_build_serial = _that.isSetBuildSerial();
        if (this_present_build_serial || that_present_build_serial)
        {
            if (!(this_present_build_serial && that_present_build_serial))
            {
                return false;
            }

            if (!this.buildSerial.equals(_that.buildSerial))
            {
                return false;
            }
        }

        boolean this_present_google_aid = this.isSetGoogleAid();
        boolean that_present_google_aid = _that.isSetGoogleAid();
        if (this_present_google_aid || that_present_google_aid)
        {
            if (!(this_present_google_aid && that_present_google_aid))
            {
                return false;
            }

            if (!this.googleAid.equals(_that.googleAid))
            {
                return false;
            }
        }

        boolean this_present_pc_uuid = this.isSetPcUuid();
        boolean that_present_pc_uuid = _that.isSetPcUuid();
        if (this_present_pc_uuid || that_present_pc_uuid)
        {
            if (!(this_present_pc_uuid && that_present_pc_uuid))
            {
                return false;
            }

            if (!this.pcUuid.equals(_that.pcUuid))
            {
                return false;
            }
        }

        boolean this_present_pc_serial = this.isSetPcSerial();
        boolean that_present_pc_serial = _that.isSetPcSerial();
        if (this_present_pc_serial || that_present_pc_serial)
        {
            if (!(this_present_pc_serial && that_present_pc_serial))
            {
                return false;
            }

            if (!this.pcSerial.equals(_that.pcSerial))
            {
                return false;
            }
        }

        boolean this_present_macos_uuid = this.isSetMacosUuid();
        boolean that_present_macos_uuid = _that.isSetMacosUuid();
        if (this_present_macos_uuid || that_present_macos_uuid)
        {
            if (!(this_present_macos_uuid && that_present_macos_uuid))
            {
                return false;
            }

            if (!this.macosUuid.equals(_that.macosUuid))
            {
                return false;
            }
        }

        boolean this_present_macos_serial = this.isSetMacosSerial();
        boolean that_present_macos_serial = _that.isSetMacosSerial();
        if (this_present_macos_serial || that_present_macos_serial)
        {
            if (!(this_present_macos_serial && that_present_macos_serial))
            {
                return false;
            }

            if (!this.macosSerial.equals(_that.macosSerial))
            {
                return false;
            }
        }

        boolean this_present_model = this.isSetModel();
        boolean that_present_model = _that.isSetModel();
        if (this_present_model || that_present_model)
        {
            if (!(this_present_model && that_present_model))
            {
                return false;
            }

            if (!this.model.equals(_that.model))
            {
                return false;
            }
        }

        boolean this_present_oaid = this.isSetOaid();
        boolean that_present_oaid = _that.isSetOaid();
        if (this_present_oaid || that_present_oaid)
        {
            if (!(this_present_oaid && that_present_oaid))
            {
                return false;
            }

            if (!this.oaid.equals(_that.oaid))
            {
                return false;
            }
        }

        boolean this_present_device_brand = this.isSetDeviceBrand();
        boolean that_present_device_brand = _that.isSetDeviceBrand();
        if (this_present_device_brand || that_present_device_brand)
        {
            if (!(this_present_device_brand && that_present_device_brand))
            {
                return false;
            }

            if (!this.deviceBrand.equals(_that.deviceBrand))
            {
                return false;
            }
        }

        boolean this_present_sub_os = this.isSetSubOs();
        boolean that_present_sub_os = _that.isSetSubOs();
        if (this_present_sub_os || that_present_sub_os)
        {
            if (!(this_present_sub_os && that_present_sub_os))
            {
                return false;
            }

            if (!this.subOs.equals(_that.subOs))
            {
                return false;
            }
        }

        boolean this_present_tizen_duid = this.isSetTizenDuid();
        boolean that_present_tizen_duid = _that.isSetTizenDuid();
        if (this_present_tizen_duid || that_present_tizen_duid)
        {
            if (!(this_present_tizen_duid && that_present_tizen_duid))
            {
                return false;
            }

            if (!this.tizenDuid.equals(_that.tizenDuid))
            {
                return false;
            }
        }

        boolean this_present_tizen_uuid = this.isSetTizenUuid();
        boolean that_present_tizen_uuid = _that.isSetTizenUuid();
        if (this_present_tizen_uuid || that_present_tizen_uuid)
        {
            if (!(this_present_tizen_uuid && that_present_tizen_uuid))
            {
                return false;
            }

            if (!this.tizenUuid.equals(_that.tizenUuid))
            {
                return false;
            }
        }

        boolean this_present_tizen_tifa = this.isSetTizenTifa();
        boolean that_present_tizen_tifa = _that.isSetTizenTifa();
        if (this_present_tizen_tifa || that_present_tizen_tifa)
        {
            if (!(this_present_tizen_tifa && that_present_tizen_tifa))
            {
                return false;
            }

            if (!this.tizenTifa.equals(_that.tizenTifa))
            {
                return false;
            }
        }

        // Reached only when all twenty fields matched or were null on both sides.
        return true;
    }

    /**
     * Mixes the fields in declaration order with multiplier 8191. For each field it adds a
     * presence marker (131071 if set, 524287 if null), then the string's hash only when the field
     * is set; int overflow wraps silently. Example: with udid set, the first step gives
     * 1*8191+131071 = 139262, then 139262*8191 = 1140695042 plus udid.hashCode(). With udid null
     * it gives 1*8191+524287 = 532478 and adds no value hash. Any field added to equals must be
     * added here too, or equal instances could hash differently.
     */
    @Override
    public int hashCode()
    {
        int hash = 1;
        hash = hash * 8191 + ((isSetUdid()) ? 131071 : 524287);
        if (isSetUdid())
        {
            hash = hash * 8191 + udid.hashCode();
        }

        hash = hash * 8191 + ((isSetClientudid()) ? 131071 : 524287);
        if (isSetClientudid())
        {
            hash = hash * 8191 + clientudid.hashCode();
        }

        hash = hash * 8191 + ((isSetOpenudid()) ? 131071 : 524287);
        if (isSetOpenudid())
        {
            hash = hash * 8191 + openudid.hashCode();
        }

        hash = hash * 8191 + ((isSetMc()) ? 131071 : 524287);
        if (isSetMc())
        {
            hash = hash * 8191 + mc.hashCode();
        }

        hash = hash * 8191 + ((isSetIdfa()) ? 131071 : 524287);
        if (isSetIdfa())
        {
            hash = hash * 8191 + idfa.hashCode();
        }

        hash = hash * 8191 + ((isSetOs()) ? 131071 : 524287);
        if (isSetOs())
        {
            hash = hash * 8191 + os.hashCode();
        }

        hash = hash * 8191 + ((isSetOsVersion()) ? 131071 : 524287);
        if (isSetOsVersion())
        {
            hash = hash * 8191 + osVersion.hashCode();
        }

        hash = hash * 8191 + ((isSetBuildSerial()) ? 131071 : 524287);
        if (isSetBuildSerial())
        {
            hash = hash * 8191 + buildSerial.hashCode();
        }

        hash = hash * 8191 + ((isSetGoogleAid()) ? 131071 : 524287);
        if (isSetGoogleAid())
        {
            hash = hash * 8191 + googleAid.hashCode();
        }

        hash = hash * 8191 + ((isSetPcUuid()) ? 131071 : 524287);
        if (isSetPcUuid())
        {
            hash = hash * 8191 + pcUuid.hashCode();
        }

        hash = hash * 8191 + ((isSetPcSerial()) ? 131071 : 524287);
        if (isSetPcSerial())
        {
            hash = hash * 8191 + pcSerial.hashCode();
        }

        hash = hash * 8191 + ((isSetMacosUuid()) ? 131071 : 524287);
        if (isSetMacosUuid())
        {
            hash = hash * 8191 + macosUuid.hashCode();
        }

        hash = hash * 8191 + ((isSetMacosSerial()) ? 131071 : 524287);
        if (isSetMacosSerial())
        {
            hash = hash * 8191 + macosSerial.hashCode();
        }

        hash = hash * 8191 + ((isSetModel()) ? 131071 : 524287);
        if (isSetModel())
        {
            hash = hash * 8191 + model.hashCode();
        }

        hash = hash * 8191 + ((isSetOaid()) ? 131071 : 524287);
        if (isSetOaid())
        {
            hash = hash * 8191 + oaid.hashCode();
        }

        hash = hash * 8191 + ((isSetDeviceBrand()) ? 131071 : 524287);
        if (isSetDeviceBrand())
        {
            hash = hash * 8191 + deviceBrand.hashCode();
        }

        hash = hash * 8191 + ((isSetSubOs()) ? 131071 : 524287);
        if (isSetSubOs())
        {
            hash = hash * 8191 + subOs.hashCode();
        }

        hash = hash * 8191 + ((isSetTizenDuid()) ? 131071 : 524287);
        if (isSetTizenDuid())
        {
            hash = hash * 8191 + tizenDuid.hashCode();
        }

        hash = hash * 8191 + ((isSetTizenUuid()) ? 131071 : 524287);
        if (isSetTizenUuid())
        {
            hash = hash * 8191 + tizenUuid.hashCode();
        }

        hash = hash * 8191 + ((isSetTizenTifa()) ? 131071 : 524287);
        if (isSetTizenTifa())
        {
            hash = hash * 8191 + tizenTifa.hashCode();
        }

        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Public fields with no accessors; null is the only absent state the isSet methods recognize,
     * so assigning null is how a field is unset.
     */
    public String udid;

    public String clientudid;

    public String openudid;

    public String mc;

    public String idfa;

    public String os;

    /**
     * Gson reads and writes this field under the key os_version instead of the Java name, and
     * every annotated field below maps to its own snake_case key the same way.
     */
    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("build_serial")
    public String buildSerial;

    @SerializedName("google_aid")
    public String googleAid;

    @SerializedName("pc_uuid")
    public String pcUuid;

    @SerializedName("pc_serial")
    public String pcSerial;

    @SerializedName("macos_uuid")
    public String macosUuid;

    @SerializedName("macos_serial")
    public String macosSerial;

    /**
     * No annotation, so Gson uses the Java field name itself as the key, as it does for udid
     * through os above.
     */
    public String model;

    public String oaid;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("sub_os")
    public String subOs;

    @SerializedName("tizen_duid")
    public String tizenDuid;

    @SerializedName("tizen_uuid")
    public String tizenUuid;

    @SerializedName("tizen_tifa")
    public String tizenTifa;

    /**
     * Presence is a plain non-null test with no separate flag, so any assigned string counts as
     * set whatever its content.
     */
    public boolean isSetUdid()
    {
        return this.udid != null;
    }

    public boolean isSetClientudid()
    {
        return this.clientudid != null;
    }

    public boolean isSetOpenudid()
    {
        return this.openudid != null;
    }

    public boolean isSetMc()
    {
        return this.mc != null;
    }

    public boolean isSetIdfa()
    {
        return this.idfa != null;
    }

    public boolean isSetOs()
    {
        return this.os != null;
    }

    public boolean isSetOsVersion()
    {
        return this.osVersion != null;
    }

    public boolean isSetBuildSerial()
    {
        return this.buildSerial != null;
    }

    public boolean isSetGoogleAid()
    {
        return this.googleAid != null;
    }

    public boolean isSetPcUuid()
    {
        return this.pcUuid != null;
    }

    public boolean isSetPcSerial()
    {
        return this.pcSerial != null;
    }

    public boolean isSetMacosUuid()
    {
        return this.macosUuid != null;
    }

    public boolean isSetMacosSerial()
    {
        return this.macosSerial != null;
    }

    public boolean isSetModel()
    {
        return this.model != null;
    }

    public boolean isSetOaid()
    {
        return this.oaid != null;
    }

    public boolean isSetDeviceBrand()
    {
        return this.deviceBrand != null;
    }

    public boolean isSetSubOs()
    {
        return this.subOs != null;
    }

    public boolean isSetTizenDuid()
    {
        return this.tizenDuid != null;
    }

    public boolean isSetTizenUuid()
    {
        return this.tizenUuid != null;
    }

    public boolean isSetTizenTifa()
    {
        return this.tizenTifa != null;
    }

    /**
     * Object.clone copies each field reference into a new instance. Because all fields are
     * immutable Strings, the copy equals the original, has the same hash, and later assignments to
     * either object do not affect the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
