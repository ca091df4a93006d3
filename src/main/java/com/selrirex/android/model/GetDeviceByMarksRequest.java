/*
 * Holds seven optional public String fields as one serializable request value, the same seven that
 * open the identifier-based request in this package. They are compared and hashed by the same
 * rules: null means absent, equal instances need matching presence and String.equals values for
 * every field, and hashCode mixes a presence marker plus the value hash for each field. Gson maps
 * osVersion to os_version and keeps the other Java names as keys.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByMarksRequest implements Serializable{
    /**
     * Fixed stream version checked by Java serialization; changing it stops previously written
     * instances from deserializing.
     */
    private static final long serialVersionUID = 0L;


    /**
     * Leaves all seven fields null, so every isSet method returns false until a field is assigned.
     */
    public GetDeviceByMarksRequest() {
    }

    /**
     * Rejects null and other types, then casts so the typed overload does the field comparison;
     * subclass instances pass the instanceof test.
     */
    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceByMarksRequest)
        {
            return this.equals((GetDeviceByMarksRequest)_that);
        }
        return false;
    }

    /**
     * Returns true at once for the same reference. Otherwise it checks the seven fields in order
     * and stops at the first mismatch. A field null in both is skipped, and a field null in only
     * one returns false before String.equals could be called on null.
     */
    public boolean equals(GetDeviceByMarksRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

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

        // Reached only when every one of the seven fields matched or was null on both sides.
        return true;
    }

    /**
     * Same scheme as the longer identifier request, applied to seven fields in declaration order.
     * Example: when all fields are null, the first step gives 1*8191+524287 = 532478, and each
     * later step multiplies by 8191 with int wrap-around and adds 524287. Every all-null instance
     * therefore gets the same hash, matching equals.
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

        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    public String udid;

    public String clientudid;

    public String openudid;

    public String mc;

    public String idfa;

    public String os;

    @SerializedName("os_version")
    public String osVersion;

    /**
     * Presence is a plain non-null check; equals and hashCode both rely on it.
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

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
