/*
 * Wraps a single list of MissionItem under the JSON key mission_items. equals and hashCode treat a
 * null list as a state distinct from any list, including an empty one.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentCourseItemsData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("mission_items")
    public List<MissionItem> missionItems;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentCourseItemsData) {
            return equals((EnlightenmentCourseItemsData) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentCourseItemsData enlightenmentCourseItemsData) {
        if (enlightenmentCourseItemsData == null) {
            return false;
        }
        if (this == enlightenmentCourseItemsData) {
            return true;
        }
        boolean isSetMissionItems = isSetMissionItems();
        boolean isSetMissionItems2 = enlightenmentCourseItemsData.isSetMissionItems();
        // Equal when both lists are null, or when both are set and List.equals matches them
        // element by element in order.
        return (!isSetMissionItems && !isSetMissionItems2) || (isSetMissionItems && isSetMissionItems2 && this.missionItems.equals(enlightenmentCourseItemsData.missionItems));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null list gives 8191 + 524287 = 532478. A set empty list gives (8191 + 131071) * 8191
        // + 1 = 1140695043, since an empty List hashes to 1.
        int hashCode = 8191 + (isSetMissionItems() ? 131071 : 524287);
        return isSetMissionItems() ? (hashCode * 8191) + this.missionItems.hashCode() : hashCode;
    }

    public boolean isSetMissionItems() {
        return this.missionItems != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
