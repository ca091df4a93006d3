/*
 * Wraps one list of per-business-line group entries under the JSON key
 * business_line_group_info_list. equals and hashCode check presence first, with null matching only
 * null. Otherwise they defer to the list's own equals and hashCode, which compare elements in
 * order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GroupList implements Serializable, Cloneable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName("business_line_group_info_list")
    public List<BusinessLineGroupInfo> businessLineGroupInfoList;

    public GroupList() {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GroupList ? this.equals((GroupList) that) : false;
        }
    }

    public boolean equals(GroupList that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            groupInfoListCheck:
            {
                // A null list and an empty list are not equal here, because only the null one is
                // treated as absent.
                boolean this_present_business_line_group_info_list = this.isSetBusinessLineGroupInfoList();
                boolean that_present_business_line_group_info_list = that.isSetBusinessLineGroupInfoList();
                if (!this_present_business_line_group_info_list && !that_present_business_line_group_info_list) {
                    break groupInfoListCheck;
                } else if (this_present_business_line_group_info_list && that_present_business_line_group_info_list) {
                    if (!this.businessLineGroupInfoList.equals(that.businessLineGroupInfoList)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        boolean present_business_line_group_info_list = this.isSetBusinessLineGroupInfoList();
        // A null list hashes to 8191 + 524287 = 532478. An empty list counts as present, giving
        // (8191 + 131071) * 8191 + 1 = 1140695043, since an empty List hashes to 1.
        int hashCode = 8191 + (present_business_line_group_info_list ? 131071 : 524287);
        if (present_business_line_group_info_list) {
            hashCode = hashCode * 8191 + this.businessLineGroupInfoList.hashCode();
        }

        return hashCode;
    }

    public boolean isSetBusinessLineGroupInfoList() {
        return this.businessLineGroupInfoList != null;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same list
     * instance, and changes to that list show in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
