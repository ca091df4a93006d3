/*
 * Holds the parameters of a showtime info request: a business line, a class id and two common
 * parameter objects, all optional and null when unset. Gson uses the snake_case keys business_line
 * and class_id and the capitalized keys BizCommonParam and AgwCommonParam. equals and hashCode
 * walk the four fields in the same order under one rule. Both null is equal, exactly one null is
 * unequal, and both set defers to the field's own equals, which keeps equal objects hashing alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentAfterClassV1GetShowtimeInfoRequest implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * int32 business_line
     */
    @SerializedName("business_line")
    public Integer businessLine;


    /**
     * optional string class_id
     */
    @SerializedName("class_id")
    public String classId;


    /**
     * optional  BizCommonParam BizCommonParam
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;


    /**
     * optional  AgwCommonParam AgwCommonParam
     */
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;


    //~ constructors

    public EnlightenmentAfterClassV1GetShowtimeInfoRequest() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof EnlightenmentAfterClassV1GetShowtimeInfoRequest) {
            return equals((EnlightenmentAfterClassV1GetShowtimeInfoRequest) o);
        } else {
            return false;
        }
    }

    /**
     * With no primitive fields, two freshly constructed requests compare equal, since every field
     * is null on both sides.
     */
    public boolean equals(EnlightenmentAfterClassV1GetShowtimeInfoRequest o) {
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
            // Integer.equals compares by value, so two separately boxed business lines of 500 are
            // equal even when they are different objects.
            if (!this.businessLine.equals(o.businessLine)) {
                return false;
            }
        }

        boolean this_present_classId = isSetClassId();
        boolean o_present_classId = o.isSetClassId();
        if ((this_present_classId || o_present_classId)) {
            if (!(this_present_classId && o_present_classId)) {
                return false;
            }
            // classId compares case-sensitively, so "A1" and "a1" make two requests unequal.
            if (!this.classId.equals(o.classId)) {
                return false;
            }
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
        // Example with every field null: 1*8191 + 524287 = 532478, then 532478*8191 + 524287,
        // which exceeds the int range and wraps to 67084289, and so on for the remaining two
        // fields.
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetBusinessLine()) ? 131071 : 524287);
        if (isSetBusinessLine()) {
            hashCode = hashCode * 8191 + this.businessLine.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
        if (isSetClassId()) {
            hashCode = hashCode * 8191 + this.classId.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();
        }

        return hashCode;
    }

    /**
     * Each isSet method here is only a null check. Setting a field back to null makes it count as
     * absent again in equals and hashCode.
     */
    public boolean isSetBusinessLine() {
        return this.businessLine != null;
    }

    public boolean isSetClassId() {
        return this.classId != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EnlightenmentAfterClassV1GetShowtimeInfoRequest obj = (EnlightenmentAfterClassV1GetShowtimeInfoRequest) super.clone();

        return obj;
    }

}
