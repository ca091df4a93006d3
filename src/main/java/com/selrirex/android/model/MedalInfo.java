/*
 * Pairs a nested Medal with a status int, a MedalProcess and a coverColor string, and gives the
 * bundle value semantics. equals(MedalInfo) compares the four fields in turn and delegates to
 * Medal.equals and MedalProcess.equals for the nested objects. Two MedalInfo instances therefore
 * match only when their nested records match field by field. hashCode mixes the same four fields
 * and calls the nested hashCode methods, which keeps it consistent with equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings({"unused"})
public class MedalInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    // This field has no @SerializedName, so under Gson's default naming the JSON key is the field
    // name itself.
    public Medal medal;

    @SerializedName("medal_user_status")
    public int medalUserStatus;

    @SerializedName("medal_process")
    public MedalProcess medalProcess;

    @SerializedName("cover_color")
    public String coverColor;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MedalInfo)
            return this.equals((MedalInfo) that);
        return false;
    }

    // A nested object that is null on one side only makes the instances unequal. When both sides
    // are set, the comparison recurses into the nested class's own equals, so its cost grows with
    // that class's fields.
    public boolean equals(MedalInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_medal = true && this.isSetMedal();
        boolean that_present_medal = true && that.isSetMedal();
        if (this_present_medal || that_present_medal) {
            if (!(this_present_medal && that_present_medal))
                return false;
            if (!this.medal.equals(that.medal))
                return false;
        }

        boolean this_present_medalUserStatus = true;
        boolean that_present_medalUserStatus = true;
        if (this_present_medalUserStatus || that_present_medalUserStatus) {
            if (!(this_present_medalUserStatus && that_present_medalUserStatus))
                return false;
            if (this.medalUserStatus != that.medalUserStatus)
                return false;
        }

        boolean this_present_medalProcess = true && this.isSetMedalProcess();
        boolean that_present_medalProcess = true && that.isSetMedalProcess();
        if (this_present_medalProcess || that_present_medalProcess) {
            if (!(this_present_medalProcess && that_present_medalProcess))
                return false;
            if (!this.medalProcess.equals(that.medalProcess))
                return false;
        }

        boolean this_present_coverColor = true && this.isSetCoverColor();
        boolean that_present_coverColor = true && that.isSetCoverColor();
        if (this_present_coverColor || that_present_coverColor) {
            if (!(this_present_coverColor && that_present_coverColor))
                return false;
            if (!this.coverColor.equals(that.coverColor))
                return false;
        }

        return true;
    }

    // Fields are mixed in a different order from equals: status, cover colour, medal, then
    // progress. The order changes the resulting number but not the agreement with equals, which
    // needs only the same set of fields. Each nested object contributes a set/null marker and then
    // its own hashCode.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + medalUserStatus;

        hashCode = hashCode * 8191 + ((isSetCoverColor()) ? 131071 : 524287);
        if (isSetCoverColor())
            hashCode = hashCode * 8191 + coverColor.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedal()) ? 131071 : 524287);
        if (isSetMedal())
            hashCode = hashCode * 8191 + medal.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedalProcess()) ? 131071 : 524287);
        if (isSetMedalProcess())
            hashCode = hashCode * 8191 + medalProcess.hashCode();

        return hashCode;
    }

    // Presence is just non-null. A payload without medal_process leaves medalProcess null, and
    // equals then treats that instance as different from any instance that has one.
    public boolean isSetMedal() {
        return this.medal != null;
    }


    public boolean isSetMedalProcess() {
        return this.medalProcess != null;
    }


    public boolean isSetCoverColor() {
        return this.coverColor != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
