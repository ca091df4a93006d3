/*
 * Carries the parameters of a course-table detail query: a group id, a business-line number, a
 * page number and two common-parameter objects. equals compares them field by field, and hashCode
 * gives a matching hash. Gson maps each annotated field to the JSON key in its annotation. page
 * has no annotation, so under Gson's default naming it uses its own field name. equals and
 * hashCode visit the fields in the same order (groupId, businessLine, page, bizCommonParam,
 * agwCommonParam). Both tell a null reference apart from any value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetCourseTableDetailRequest implements Serializable {
   @SerializedName("group_id")
   public String groupId;
   @SerializedName("business_line")
   public int businessLine;
   /**
    * An int field is 0 when never assigned, so an unset page and page 0 look the same to equals
    * and hashCode.
    */
   public int page;
   @SerializedName("BizCommonParam")
   public BizCommonParam bizCommonParam;
   @SerializedName("AgwCommonParam")
   public AgwCommonParam agwCommonParam;
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetCourseTableDetailRequest() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetCourseTableDetailRequest ? this.equals((GetCourseTableDetailRequest)other) : false;
      }
   }

   /**
    * Returns false at the first field that differs. The two param objects are compared through
    * their own equals, so their rules decide the result for those fields.
    */
   public boolean equals(GetCourseTableDetailRequest request) {
      if (request == null) {
         return false;
      } else if (this == request) {
         return true;
      } else {
         boolean thisSet = this.isSetGroupId();
         boolean thatSet = request.isSetGroupId();
         if (!thisSet && !thatSet || thisSet && thatSet && this.groupId.equals(request.groupId)) {
            if (this.businessLine != request.businessLine) {
               return false;
            } else if (this.page != request.page) {
               return false;
            } else {
               thisSet = this.isSetBizCommonParam();
               thatSet = request.isSetBizCommonParam();
               if (!thisSet && !thatSet || thisSet && thatSet && this.bizCommonParam.equals(request.bizCommonParam)) {
                  thisSet = this.isSetAgwCommonParam();
                  thatSet = request.isSetAgwCommonParam();
                  return !thisSet && !thatSet || thisSet && thatSet && this.agwCommonParam.equals(request.agwCommonParam);
               } else {
                  return false;
               }
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      byte seed = 1;
      int hash = seed * 8191 + (this.isSetGroupId() ? 131071 : 524287);
      if (this.isSetGroupId()) {
         hash = hash * 8191 + this.groupId.hashCode();
      }

      // Primitive ints are mixed in directly, with no presence marker. For example, a running hash
      // of 140000 with businessLine 2 becomes 140000*8191+2 = 1146740002 before page is added.
      hash = hash * 8191 + this.businessLine;
      hash = hash * 8191 + this.page;
      hash = hash * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
      if (this.isSetBizCommonParam()) {
         hash = hash * 8191 + this.bizCommonParam.hashCode();
      }

      // Each reference field adds a presence marker first. So a null agwCommonParam (524287)
      // differs from a present one whose own hash is zero (131071, then *8191+0).
      hash = hash * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
      if (this.isSetAgwCommonParam()) {
         hash = hash * 8191 + this.agwCommonParam.hashCode();
      }

      return hash;
   }

   public boolean isSetGroupId() {
      return this.groupId != null;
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

   static {
      fieldTypeClassRef = FieldType.class;
   }
}
