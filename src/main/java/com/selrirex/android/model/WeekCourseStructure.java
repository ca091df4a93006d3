/*
 * Groups a week label with its list of MissionItem entries, bound from the JSON keys week and
 * mission_items. equals and hashCode both look at missionItems before week and apply the same
 * null-aware rule to each, so list order and MissionItem's own equals decide whether two weeks
 * match.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class WeekCourseStructure implements Serializable {
    public String week;
    @SerializedName("mission_items")
    public List<MissionItem> missionItems;

    public WeekCourseStructure() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof WeekCourseStructure)
            return this.equals((WeekCourseStructure)that);
        return false;
    }

    /**
     * Compares missionItems before week, the reverse of declaration order but the same order as
     * hashCode; the result does not depend on that order. Both null counts as equal and one null
     * does not.
     */
    public boolean equals(WeekCourseStructure that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_missionItems = true && this.isSetMissionItems();
        boolean that_present_missionItems = true && that.isSetMissionItems();
        if (this_present_missionItems || that_present_missionItems) {
            if (!(this_present_missionItems && that_present_missionItems))
                return false;
            if (!this.missionItems.equals(that.missionItems))
                return false;
        }

        boolean this_present_week = true && this.isSetWeek();
        boolean that_present_week = true && that.isSetWeek();
        if (this_present_week || that_present_week) {
            if (!(this_present_week && that_present_week))
                return false;
            if (!this.week.equals(that.week))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example with both fields null: missionItems gives 1 * 8191 + 524287 = 532478, and the
        // week step then multiplies that by 8191 and adds 524287 again, which overflows int and
        // wraps to a fixed, repeatable value.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetMissionItems()) ? 131071 : 524287);
        if (isSetMissionItems())
            hashCode = hashCode * 8191 + missionItems.hashCode();

        hashCode = hashCode * 8191 + ((isSetWeek()) ? 131071 : 524287);
        if (isSetWeek())
            hashCode = hashCode * 8191 + week.hashCode();

        return hashCode;
    }

    public boolean isSetMissionItems() {
        return this.missionItems != null;
    }

    public boolean isSetWeek() {
        return this.week != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
