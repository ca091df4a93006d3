/*
 * Defines the request and response payloads for fetching the groups available under one activity.
 * The request carries a single activity id. The response is an envelope of error number, error
 * tips, a timestamp and a data body, and that body holds the group list. Each type is a
 * public-field holder annotated for the RPC layer and Gson, with equals and hashCode over every
 * field and a shallow clone. The response's equality and hash call into its body's own equals and
 * hashCode.
 */
package com.bytedance.ey.student_operating_v1_get_available_group_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final  class Pb_StudentOperatingV1GetAvailableGroupList {
    /**
     * Request holder; callers fill activityId directly, since there are no constructors or
     * setters.
     */
    @RpcKeep
    public  static final class StudentOperatingV1GetAvailableGroupListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_id")
        public String activityId;
    
        
        /**
         * Returns true for the same instance. Any other object not of this type, null included,
         * falls to Object.equals, which is identity and so false here. Otherwise the ids are
         * compared, and two null ids count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetAvailableGroupListRequest)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetAvailableGroupListRequest other = (StudentOperatingV1GetAvailableGroupListRequest) obj;
            
            if (this.activityId != null ? !this.activityId.equals(other.activityId) : other.activityId != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            // Starts from 0 and folds in the id once, so a null id hashes to 0 and a set id hashes
            // to exactly its String hash.
            hashCode = (hashCode * 31) + (this.activityId != null ? this.activityId.hashCode() : 0);
            return hashCode;
        }
    
        /**
         * Object.clone copies each field value into a new instance; because the class implements
         * Cloneable, this path does not throw the declared exception.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    @RpcKeep
    public  static final class StudentOperatingV1GetAvailableGroupListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
    
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
    
        /**
         * Has no SerializedName, so under Gson's default naming its JSON key is the field name
         * itself.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
    
        /**
         * Body of the reply; equals and hashCode below delegate to the nested type's methods.
         */
        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetAvailableGroupList data;
    
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetAvailableGroupListResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetAvailableGroupListResponse other = (StudentOperatingV1GetAvailableGroupListResponse) obj;
            
            if (this.errNo != other.errNo) return false;
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) return false;
            if (this.ts != other.ts) return false;
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            // Each step multiplies the running value by 31 and adds the next field's hash,
            // wrapping on int overflow. For errNo 1, null tips, ts 0 and null data: 1, then 31,
            // then 961, then 29791.
            hashCode = (hashCode * 31) + (Integer.valueOf(this.errNo)).hashCode();
        hashCode = (hashCode * 31) + (this.errTips != null ? this.errTips.hashCode() : 0);
        hashCode = (hashCode * 31) + (Long.valueOf(this.ts)).hashCode();
        hashCode = (hashCode * 31) + (this.data != null ? this.data.hashCode() : 0);
            return hashCode;
        }
    
        /**
         * Shallow copy: the clone and the original share the same data object and errTips string.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    @RpcKeep
    public  static final class StudentOperatingV1GetAvailableGroupList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        /**
         * List equality is ordered and element-wise, so the same groups in another order make two
         * bodies unequal, and a null list never equals an empty one.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("group_list")
        public List<Pb_StudentCommon.StudentOperatingV1Group> groupList;
    
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetAvailableGroupList)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetAvailableGroupList other = (StudentOperatingV1GetAvailableGroupList) obj;
            
            if (this.groupList != null ? !this.groupList.equals(other.groupList) : other.groupList != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            // A null list contributes 0, while an empty list contributes List.hashCode of 1, so
            // the two hash differently as well as comparing unequal.
            hashCode = (hashCode * 31) + (this.groupList != null ? this.groupList.hashCode() : 0);
            return hashCode;
        }
    
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
            
}
