/*
 * Pairs a business line's integer id and display name with a list of GroupInfo entries. equals
 * compares businessLine directly, then the name and the list with null meaning unset. hashCode
 * mixes the same fields in the same order, so equal instances hash alike. List comparison goes
 * element by element in order and relies on GroupInfo's own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BusinessLineGroupInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("business_line")
    public int businessLine;
    @SerializedName("business_line_name")
    public String businessLineName;
    @SerializedName("group_info_list")
    public List<GroupInfo> groupInfoList;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BusinessLineGroupInfo)
            return this.equals((BusinessLineGroupInfo) that);
        return false;
    }

    // Returns true at once for the same instance. businessLine is always compared, and
    // businessLineName and groupInfoList each fail when exactly one side is null, otherwise
    // deferring to String and List equality.
    public boolean equals(BusinessLineGroupInfo that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_businessLine = true;
        boolean that_present_businessLine = true;
        if (this_present_businessLine || that_present_businessLine) {
            if (!(this_present_businessLine && that_present_businessLine))
                return false;
            if (this.businessLine != that.businessLine)
                return false;
        }

        boolean this_present_businessLineName = true && this.isSetBusinessLineName();
        boolean that_present_businessLineName = true && that.isSetBusinessLineName();
        if (this_present_businessLineName || that_present_businessLineName) {
            if (!(this_present_businessLineName && that_present_businessLineName))
                return false;
            if (!this.businessLineName.equals(that.businessLineName))
                return false;
        }

        boolean this_present_groupInfoList = true && this.isSetGroupInfoList();
        boolean that_present_groupInfoList = true && that.isSetGroupInfoList();
        if (this_present_groupInfoList || that_present_groupInfoList) {
            if (!(this_present_groupInfoList && that_present_groupInfoList))
                return false;
            if (!this.groupInfoList.equals(that.groupInfoList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: businessLine 1 with a null name gives 8192, then 8192*8191 + 524287 = 67624959.
        // The list step then multiplies past the int range and wraps silently, which is harmless
        // because equal objects still hash alike.
        int hashCode = 1;

        hashCode = hashCode * 8191 + businessLine;

        hashCode = hashCode * 8191 + ((isSetBusinessLineName()) ? 131071 : 524287);
        if (isSetBusinessLineName())
            hashCode = hashCode * 8191 + businessLineName.hashCode();

        hashCode = hashCode * 8191 + ((isSetGroupInfoList()) ? 131071 : 524287);
        if (isSetGroupInfoList())
            hashCode = hashCode * 8191 + groupInfoList.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field businessLineName is set (has been asigned a value) and false otherwise
     */
    public boolean isSetBusinessLineName() {
        return this.businessLineName != null;
    }

    /**
     * Returns true if field groupInfoList is set (has been asigned a value) and false otherwise
     */
    public boolean isSetGroupInfoList() {
        // Only null counts as unset; an empty list returns true.
        return this.groupInfoList != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
