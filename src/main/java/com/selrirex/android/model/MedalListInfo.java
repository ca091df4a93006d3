/*
 * Summarises a medal collection as two counters plus a list of MedalTab groups, each of which
 * holds its own Medal list. Equality and hashing cascade down that tree: List.equals and
 * List.hashCode call MedalTab's methods for each element, and those in turn call Medal's. Nothing
 * here checks that achievedMedal or totalMedal agree with the list contents.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings({"unused"})
public class MedalListInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    // Both counters are plain ints, so a missing JSON key reads as 0 and compares as a real value.
    @SerializedName("achieved_medal")
    public int achievedMedal;

    @SerializedName("total_medal")
    public int totalMedal;

    @SerializedName("medal_tab_list")
    public List<MedalTab> medalTabList;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MedalListInfo)
            return this.equals((MedalListInfo) that);
        return false;
    }

    // The list comparison follows the List contract, element by element and in order. The same
    // tabs in another order are unequal, and a null list differs from an empty one.
    public boolean equals(MedalListInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_achievedMedal = true;
        boolean that_present_achievedMedal = true;
        if (this_present_achievedMedal || that_present_achievedMedal) {
            if (!(this_present_achievedMedal && that_present_achievedMedal))
                return false;
            if (this.achievedMedal != that.achievedMedal)
                return false;
        }

        boolean this_present_totalMedal = true;
        boolean that_present_totalMedal = true;
        if (this_present_totalMedal || that_present_totalMedal) {
            if (!(this_present_totalMedal && that_present_totalMedal))
                return false;
            if (this.totalMedal != that.totalMedal)
                return false;
        }

        boolean this_present_medalTabList = true && this.isSetMedalTabList();
        boolean that_present_medalTabList = true && that.isSetMedalTabList();
        if (this_present_medalTabList || that_present_medalTabList) {
            if (!(this_present_medalTabList && that_present_medalTabList))
                return false;
            if (!this.medalTabList.equals(that.medalTabList))
                return false;
        }

        return true;
    }

    // With achievedMedal 2 and totalMedal 5, the first round gives 1*8191+2 = 8193 and the second
    // gives 8193*8191+5 = 67108868. The next multiplication exceeds the int range and wraps, which
    // a hash tolerates.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + achievedMedal;

        hashCode = hashCode * 8191 + totalMedal;

        hashCode = hashCode * 8191 + ((isSetMedalTabList()) ? 131071 : 524287);
        if (isSetMedalTabList())
            hashCode = hashCode * 8191 + medalTabList.hashCode();

        return hashCode;
    }

    public boolean isSetMedalTabList() {
        return this.medalTabList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
