/*
 * Bundles five strings (avatar, name, shareDescription, qrcodeH5Url, cover) with a nested Medal
 * and gives the bundle value semantics. Only shareDescription and qrcodeH5Url carry
 * @SerializedName; under Gson's default naming, the others use their field names as JSON keys.
 * equals(MedalShareInfo) compares the six fields in declaration order, treats null as absent, and
 * delegates to Medal.equals for the nested record. hashCode mixes the same six fields in the same
 * order, so the two stay consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings({"unused"})
public class MedalShareInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String avatar;

    public String name;

    @SerializedName("share_description")
    public String shareDescription;

    @SerializedName("qrcode_h5_url")
    public String qrcodeH5Url;

    public String cover;

    public Medal medal;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MedalShareInfo)
            return this.equals((MedalShareInfo) that);
        return false;
    }

    // Each String check returns false when exactly one side is null and otherwise uses
    // String.equals. That comparison is case-sensitive, so values differing only in letter case
    // make the instances unequal.
    public boolean equals(MedalShareInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_avatar = true && this.isSetAvatar();
        boolean that_present_avatar = true && that.isSetAvatar();
        if (this_present_avatar || that_present_avatar) {
            if (!(this_present_avatar && that_present_avatar))
                return false;
            if (!this.avatar.equals(that.avatar))
                return false;
        }

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        boolean this_present_shareDescription = true && this.isSetShareDescription();
        boolean that_present_shareDescription = true && that.isSetShareDescription();
        if (this_present_shareDescription || that_present_shareDescription) {
            if (!(this_present_shareDescription && that_present_shareDescription))
                return false;
            if (!this.shareDescription.equals(that.shareDescription))
                return false;
        }

        boolean this_present_qrcodeH5Url = true && this.isSetQrcodeH5Url();
        boolean that_present_qrcodeH5Url = true && that.isSetQrcodeH5Url();
        if (this_present_qrcodeH5Url || that_present_qrcodeH5Url) {
            if (!(this_present_qrcodeH5Url && that_present_qrcodeH5Url))
                return false;
            if (!this.qrcodeH5Url.equals(that.qrcodeH5Url))
                return false;
        }

        boolean this_present_cover = true && this.isSetCover();
        boolean that_present_cover = true && that.isSetCover();
        if (this_present_cover || that_present_cover) {
            if (!(this_present_cover && that_present_cover))
                return false;
            if (!this.cover.equals(that.cover))
                return false;
        }

        // This check comes last and costs the most: when both sides are set, Medal.equals walks up
        // to nine more fields.
        boolean this_present_medal = true && this.isSetMedal();
        boolean that_present_medal = true && that.isSetMedal();
        if (this_present_medal || that_present_medal) {
            if (!(this_present_medal && that_present_medal))
                return false;
            if (!this.medal.equals(that.medal))
                return false;
        }

        return true;
    }

    // Every field here is a reference, so each adds a set/null marker: 131071 followed by the
    // field's hash when set, or 524287 alone when null. With all six fields null, the result is
    // six rounds of h*8191+524287 starting from 1, wrapping on int overflow.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetAvatar()) ? 131071 : 524287);
        if (isSetAvatar())
            hashCode = hashCode * 8191 + avatar.hashCode();

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        hashCode = hashCode * 8191 + ((isSetShareDescription()) ? 131071 : 524287);
        if (isSetShareDescription())
            hashCode = hashCode * 8191 + shareDescription.hashCode();

        hashCode = hashCode * 8191 + ((isSetQrcodeH5Url()) ? 131071 : 524287);
        if (isSetQrcodeH5Url())
            hashCode = hashCode * 8191 + qrcodeH5Url.hashCode();

        hashCode = hashCode * 8191 + ((isSetCover()) ? 131071 : 524287);
        if (isSetCover())
            hashCode = hashCode * 8191 + cover.hashCode();

        // The nested Medal's hashCode is folded in whole, so a change to any of its fields also
        // changes this hash.
        hashCode = hashCode * 8191 + ((isSetMedal()) ? 131071 : 524287);
        if (isSetMedal())
            hashCode = hashCode * 8191 + medal.hashCode();

        return hashCode;
    }

    // Presence is just non-null. These methods drive both equals and hashCode, so all six must
    // stay in step with the fields.
    public boolean isSetAvatar() {
        return this.avatar != null;
    }


    public boolean isSetName() {
        return this.name != null;
    }


    public boolean isSetShareDescription() {
        return this.shareDescription != null;
    }


    public boolean isSetQrcodeH5Url() {
        return this.qrcodeH5Url != null;
    }


    public boolean isSetCover() {
        return this.cover != null;
    }


    public boolean isSetMedal() {
        return this.medal != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
