/*
 * Describes an operation entry with a title, subtitle, picture, jump link and id, all optional
 * strings; Gson maps the sub_title and jump_url JSON keys onto subTitle and jumpUrl. Equality,
 * hashing and the isSet checks all rest on the same null test, so two entries match only when
 * every field is null in both or equal in both. clone copies field references without duplicating
 * anything.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OperationInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    public String pic;
    @SerializedName("jump_url")
    public String jumpUrl;
    public String id;

    public OperationInfo() {
    }

    /**
     * Accepts any object, but only OperationInfo instances reach the field comparison. Everything
     * else, null included, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof OperationInfo)
            return this.equals((OperationInfo)o);
        return false;
    }

    public boolean equals(OperationInfo otherValue) {
        if (otherValue == null)
            return false;
        if (this == otherValue)
            return true;
        // Each block rejects a field present on one side only before calling String.equals, so
        // that call never runs on a null title. The five fields are checked in declaration order,
        // and the first mismatch stops the scan.
        boolean this_present_title = true && this.isSetTitle();
        boolean other_present_title = true && otherValue.isSetTitle();
        if (this_present_title || other_present_title){
            if (!(this_present_title && other_present_title))
                return false;
            if (!this.title.equals(otherValue.title))
                return false;
        }
        boolean this_present_subTitle = true && this.isSetSubTitle();
        boolean other_present_subTitle = true && otherValue.isSetSubTitle();
        if (this_present_subTitle || other_present_subTitle){
            if (!(this_present_subTitle && other_present_subTitle))
                return false;
            if (!this.subTitle.equals(otherValue.subTitle))
                return false;
        }
        boolean this_present_pic = true && this.isSetPic();
        boolean other_present_pic = true && otherValue.isSetPic();
        if (this_present_pic || other_present_pic){
            if (!(this_present_pic && other_present_pic))
                return false;
            if (!this.pic.equals(otherValue.pic))
                return false;
        }
        boolean this_present_jumpUrl = true && this.isSetJumpUrl();
        boolean other_present_jumpUrl = true && otherValue.isSetJumpUrl();
        if (this_present_jumpUrl || other_present_jumpUrl){
            if (!(this_present_jumpUrl && other_present_jumpUrl))
                return false;
            if (!this.jumpUrl.equals(otherValue.jumpUrl))
                return false;
        }
        boolean this_present_id = true && this.isSetId();
        boolean other_present_id = true && otherValue.isSetId();
        if (this_present_id || other_present_id){
            if (!(this_present_id && other_present_id))
                return false;
            if (!this.id.equals(otherValue.id))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Fields are hashed in the same order as equals, adding 131071 for a set field and 524287
        // for a null one ahead of its string hash, so equal entries always hash alike. All
        // arithmetic wraps on int overflow.
        hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
        if(isSetTitle())
            hashCode = hashCode * 8191 + title.hashCode();
        hashCode = hashCode * 8191 + ((isSetSubTitle()) ? 131071 : 524287);
        if(isSetSubTitle())
            hashCode = hashCode * 8191 + subTitle.hashCode();
        hashCode = hashCode * 8191 + ((isSetPic()) ? 131071 : 524287);
        if(isSetPic())
            hashCode = hashCode * 8191 + pic.hashCode();
        hashCode = hashCode * 8191 + ((isSetJumpUrl()) ? 131071 : 524287);
        if(isSetJumpUrl())
            hashCode = hashCode * 8191 + jumpUrl.hashCode();
        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if(isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        return hashCode;
    }

    /**
     * The five isSet methods are plain null checks, used by equals and hashCode to decide which
     * fields take part.
     */
    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetSubTitle() {
        return this.subTitle != null;
    }

    public boolean isSetPic() {
        return this.pic != null;
    }

    public boolean isSetJumpUrl() {
        return this.jumpUrl != null;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * super.clone yields a field-for-field copy. Since all fields are strings, the copy and the
     * original share them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        OperationInfo obj = (OperationInfo)super.clone();
        return obj;
    }
}
