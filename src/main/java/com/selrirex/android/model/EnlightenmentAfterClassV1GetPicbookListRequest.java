/*
 * Holds the parameters of a picture book list request: a business line, a student level, a
 * pagination object and two common parameter objects. business_line is a boxed Integer, so null
 * can mean unset. student_level is a primitive int that always has a value and defaults to 0.
 * equals and hashCode visit the fields in declaration order under the same null-as-absent rule, so
 * equal requests hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson maps business_line and student_level from snake_case keys. The two common parameter objects
 * keep the capitalized JSON keys BizCommonParam and AgwCommonParam. Renaming a Java field leaves
 * these keys unchanged.
 */
@RpcKeep
public class EnlightenmentAfterClassV1GetPicbookListRequest implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * int32 business_line
     */
    @SerializedName("business_line")
    public Integer businessLine;


    /**
     * int32 student_level
     */
    @SerializedName("student_level")
    public int studentLevel = 0;


    /**
     * optional  BizCommonParam BizCommonParam
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;


    /**
     * optional  Pagination pagination
     */
    public Pagination pagination;


    /**
     * optional  AgwCommonParam AgwCommonParam
     */
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;


    //~ constructors

    public EnlightenmentAfterClassV1GetPicbookListRequest() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof EnlightenmentAfterClassV1GetPicbookListRequest) {
            return equals((EnlightenmentAfterClassV1GetPicbookListRequest) o);
        } else {
            return false;
        }
    }

    /**
     * businessLine is compared with Integer.equals rather than ==, because == on boxed values
     * compares references, and that only matches by value inside the small cached range.
     */
    public boolean equals(EnlightenmentAfterClassV1GetPicbookListRequest o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        boolean this_present_businessLine = isSetBusinessLine();
        boolean o_present_businessLine = o.isSetBusinessLine();
        if ((this_present_businessLine || o_present_businessLine)) {
            if (!(this_present_businessLine && o_present_businessLine)) {
                return false;
            }
            if (!this.businessLine.equals(o.businessLine)) {
                return false;
            }
        }

        // A request with studentLevel 0 equals one that never set it, because the primitive cannot
        // record absence.
        if (this.studentLevel != o.studentLevel) {
            return false;
        }
        boolean this_present_bizCommonParam = isSetBizCommonParam();
        boolean o_present_bizCommonParam = o.isSetBizCommonParam();
        if ((this_present_bizCommonParam || o_present_bizCommonParam)) {
            if (!(this_present_bizCommonParam && o_present_bizCommonParam)) {
                return false;
            }
            if (!this.bizCommonParam.equals(o.bizCommonParam)) {
                return false;
            }
        }

        // pagination and the common parameter objects go through their own equals, and only after
        // both sides are known to be non-null.
        boolean this_present_pagination = isSetPagination();
        boolean o_present_pagination = o.isSetPagination();
        if ((this_present_pagination || o_present_pagination)) {
            if (!(this_present_pagination && o_present_pagination)) {
                return false;
            }
            if (!this.pagination.equals(o.pagination)) {
                return false;
            }
        }

        boolean this_present_agwCommonParam = isSetAgwCommonParam();
        boolean o_present_agwCommonParam = o.isSetAgwCommonParam();
        if ((this_present_agwCommonParam || o_present_agwCommonParam)) {
            if (!(this_present_agwCommonParam && o_present_agwCommonParam)) {
                return false;
            }
            if (!this.agwCommonParam.equals(o.agwCommonParam)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetBusinessLine()) ? 131071 : 524287);
        if (isSetBusinessLine()) {
            hashCode = hashCode * 8191 + this.businessLine.hashCode();
        }

        // studentLevel is added directly with no presence marker, matching how equals treats it.
        hashCode = hashCode * 8191 + this.studentLevel;
        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetPagination()) ? 131071 : 524287);
        if (isSetPagination()) {
            hashCode = hashCode * 8191 + this.pagination.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();
        }

        return hashCode;
    }

    /**
     * This null check is the only way to tell an omitted business line from a business line of 0.
     */
    public boolean isSetBusinessLine() {
        return this.businessLine != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetPagination() {
        return this.pagination != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EnlightenmentAfterClassV1GetPicbookListRequest obj = (EnlightenmentAfterClassV1GetPicbookListRequest) super.clone();

        return obj;
    }

}
