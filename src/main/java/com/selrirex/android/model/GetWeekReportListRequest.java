/*
 * Plain data holder for a request that asks for a page of week reports in one group and business
 * line, with Gson key names set per field and the class kept by the RpcKeep annotation. equals and
 * hashCode share one scheme. Each reference field is first tested for presence through its isSet
 * method. A null field only matches another null, and a present field is compared or hashed by its
 * own equals and hashCode. The int businessLine has no presence test, so its default 0 counts as a
 * real value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetWeekReportListRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    /**
     * JSON key "group_id" maps to this field; fields without SerializedName, such as pagination,
     * use their Java name as the key.
     */
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("business_line")
    public int businessLine;
    public Pagination pagination;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public GetWeekReportListRequest() {
    }

    /**
     * Accepts any object, including subclasses through instanceof, and hands matching ones to the
     * typed overload; a call whose argument is statically typed as this class picks the typed
     * overload directly at compile time.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetWeekReportListRequest ? this.equals((GetWeekReportListRequest) that) : false;
        }
    }

    public boolean equals(GetWeekReportListRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            // Each labeled block compares one field: breaking out of it means both sides are null
            // and the check moves on, while an early false means only one side is null or the
            // values differ.
            groupIdCheck:
            {
                boolean this_present_group_id = this.isSetGroupId();
                boolean that_present_group_id = that.isSetGroupId();
                if (!this_present_group_id && !that_present_group_id) {
                    break groupIdCheck;
                } else if (this_present_group_id && that_present_group_id) {
                    if (!this.groupId.equals(that.groupId)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Compared directly, so a request with businessLine 0 equals one where the field was
            // never assigned.
            if (this.businessLine != that.businessLine) {
                return false;
            } else {
                paginationCheck:
                {
                    boolean this_present_pagination = this.isSetPagination();
                    boolean that_present_pagination = that.isSetPagination();
                    if (!this_present_pagination && !that_present_pagination) {
                        break paginationCheck;
                    } else if (this_present_pagination && that_present_pagination) {
                        if (!this.pagination.equals(that.pagination)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                bizCommonParamCheck:
                {
                    boolean this_present_BizCommonParam = this.isSetBizCommonParam();
                    boolean that_present_BizCommonParam = that.isSetBizCommonParam();
                    if (!this_present_BizCommonParam && !that_present_BizCommonParam) {
                        break bizCommonParamCheck;
                    } else if (this_present_BizCommonParam && that_present_BizCommonParam) {
                        if (!this.bizCommonParam.equals(that.bizCommonParam)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                // The last field decides the result itself instead of falling through to a final
                // return true.
                boolean this_present_AgwCommonParam = this.isSetAgwCommonParam();
                boolean that_present_AgwCommonParam = that.isSetAgwCommonParam();
                if (!this_present_AgwCommonParam && !that_present_AgwCommonParam) {
                    return true;
                } else if (this_present_AgwCommonParam && that_present_AgwCommonParam) {
                    return this.agwCommonParam.equals(that.agwCommonParam);
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        boolean present_group_id = this.isSetGroupId();
        // Seeds with 8191 plus a presence marker, 131071 when set and 524287 when null, so a null
        // groupId still alters the hash; for a null groupId the start is 532478. Every later step
        // multiplies by 8191 and lets int overflow wrap.
        int hashCode = 8191 + (present_group_id ? 131071 : 524287);
        if (present_group_id) {
            hashCode = hashCode * 8191 + this.groupId.hashCode();
        }

        // businessLine is added raw, with no presence marker, matching how equals treats it.
        hashCode = hashCode * 8191 + this.businessLine;
        boolean present_pagination = this.isSetPagination();
        hashCode = hashCode * 8191 + (present_pagination ? 131071 : 524287);
        if (present_pagination) {
            hashCode = hashCode * 8191 + this.pagination.hashCode();
        }

        boolean present_BizCommonParam = this.isSetBizCommonParam();
        hashCode = hashCode * 8191 + (present_BizCommonParam ? 131071 : 524287);
        if (present_BizCommonParam) {
            hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();
        }

        boolean present_AgwCommonParam = this.isSetAgwCommonParam();
        hashCode = hashCode * 8191 + (present_AgwCommonParam ? 131071 : 524287);
        if (present_AgwCommonParam) {
            hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();
        }

        return hashCode;
    }

    public boolean isSetGroupId() {
        return this.groupId != null;
    }


    public boolean isSetPagination() {
        return this.pagination != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
