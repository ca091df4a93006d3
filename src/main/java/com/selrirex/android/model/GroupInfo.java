/*
 * Plain data holder describing one group: name, type, id and level as strings plus an int red-dot
 * flag, each bound to a snake_case JSON key through Gson. equals walks the four strings in
 * declaration order. A null string matches only another null, and present strings must be equal by
 * String.equals. It then compares hasReddot by value. hashCode mixes the same fields in the same
 * order, so objects that compare equal hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GroupInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_type")
    public String groupType;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_level")
    public String groupLevel;
    /**
     * Stored as an int, not a boolean; equals and hashCode use the raw number, so values 1 and 2
     * are treated as different.
     */
    @SerializedName("has_reddot")
    public int hasReddot;

    public GroupInfo() {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GroupInfo ? this.equals((GroupInfo) that) : false;
        }
    }

    /**
     * The typed overload does the field-by-field work; the Object overload only filters by type.
     */
    public boolean equals(GroupInfo that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            // Breaking out of the label means both names are null and comparison continues with
            // the next field; a lone null or unequal strings return false at once. An empty name
            // is present, so it never equals a null name.
            groupNameCheck:
            {
                boolean this_present_group_name = this.isSetGroupName();
                boolean that_present_group_name = that.isSetGroupName();
                if (!this_present_group_name && !that_present_group_name) {
                    break groupNameCheck;
                } else if (this_present_group_name && that_present_group_name) {
                    if (!this.groupName.equals(that.groupName)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            groupTypeCheck:
            {
                boolean this_present_group_type = this.isSetGroupType();
                boolean that_present_group_type = that.isSetGroupType();
                if (!this_present_group_type && !that_present_group_type) {
                    break groupTypeCheck;
                } else if (this_present_group_type && that_present_group_type) {
                    if (!this.groupType.equals(that.groupType)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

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

            groupLevelCheck:
            {
                boolean this_present_group_level = this.isSetGroupLevel();
                boolean that_present_group_level = that.isSetGroupLevel();
                if (!this_present_group_level && !that_present_group_level) {
                    break groupLevelCheck;
                } else if (this_present_group_level && that_present_group_level) {
                    if (!this.groupLevel.equals(that.groupLevel)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Reached only when all four string checks have passed.
            if (this.hasReddot != that.hasReddot) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        boolean present_group_name = this.isSetGroupName();
        // Starts at 8191 plus 131071 for a present name or 524287 for a null one. With all four
        // strings null, the seed 532478 is multiplied by 8191 and offset by 524287 three more
        // times, wrapping on int overflow, before hasReddot is added.
        int hashCode = 8191 + (present_group_name ? 131071 : 524287);
        if (present_group_name) {
            hashCode = hashCode * 8191 + this.groupName.hashCode();
        }

        boolean present_group_type = this.isSetGroupType();
        hashCode = hashCode * 8191 + (present_group_type ? 131071 : 524287);
        if (present_group_type) {
            hashCode = hashCode * 8191 + this.groupType.hashCode();
        }

        boolean present_group_id = this.isSetGroupId();
        hashCode = hashCode * 8191 + (present_group_id ? 131071 : 524287);
        if (present_group_id) {
            hashCode = hashCode * 8191 + this.groupId.hashCode();
        }

        boolean present_group_level = this.isSetGroupLevel();
        hashCode = hashCode * 8191 + (present_group_level ? 131071 : 524287);
        if (present_group_level) {
            hashCode = hashCode * 8191 + this.groupLevel.hashCode();
        }

        // hasReddot joins last, unmarked, as the same raw int that equals compares.
        hashCode = hashCode * 8191 + this.hasReddot;
        return hashCode;
    }

    public boolean isSetGroupName() {
        return this.groupName != null;
    }

    public boolean isSetGroupType() {
        return this.groupType != null;
    }

    public boolean isSetGroupId() {
        return this.groupId != null;
    }

    public boolean isSetGroupLevel() {
        return this.groupLevel != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
