/*
 * Describes one tab of medals: an int tab code, a count, an int under red_dot and the list of
 * Medal records. equals and hashCode cover all four fields and hand the list to List.equals and
 * List.hashCode, which use Medal's methods for each element. medalNum is stored separately, and
 * nothing here ties it to the size of medalList.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings({"unused"})
public class MedalTab implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    // An int code, not an enum. If it is read as a MedalTabCategory code, findByValue returns a
    // constant for 0–5 and null for anything else.
    @SerializedName("medal_tab")
    public int medalTab;

    @SerializedName("medal_list")
    public List<Medal> medalList;

    @SerializedName("medal_num")
    public int medalNum;

    @SerializedName("red_dot")
    public int redDot;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MedalTab)
            return this.equals((MedalTab) that);
        return false;
    }

    // Compares medalTab, medalList, medalNum and redDot in that order. A null list is unequal to
    // an empty one, and two lists match only when they hold equal Medals in the same order.
    public boolean equals(MedalTab that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_medalTab = true;
        boolean that_present_medalTab = true;
        if (this_present_medalTab || that_present_medalTab) {
            if (!(this_present_medalTab && that_present_medalTab))
                return false;
            if (this.medalTab != that.medalTab)
                return false;
        }

        boolean this_present_medalList = true && this.isSetMedalList();
        boolean that_present_medalList = true && that.isSetMedalList();
        if (this_present_medalList || that_present_medalList) {
            if (!(this_present_medalList && that_present_medalList))
                return false;
            if (!this.medalList.equals(that.medalList))
                return false;
        }

        boolean this_present_medalNum = true;
        boolean that_present_medalNum = true;
        if (this_present_medalNum || that_present_medalNum) {
            if (!(this_present_medalNum && that_present_medalNum))
                return false;
            if (this.medalNum != that.medalNum)
                return false;
        }

        boolean this_present_redDot = true;
        boolean that_present_redDot = true;
        if (this_present_redDot || that_present_redDot) {
            if (!(this_present_redDot && that_present_redDot))
                return false;
            if (this.redDot != that.redDot)
                return false;
        }

        return true;
    }

    // Mixes the three ints first and the list last, unlike the order in equals; consistency needs
    // only the same set of fields. With medalTab 1, medalNum 0 and redDot 0, the rounds give 8192,
    // then 8192*8191 = 67100672, after which the next round wraps.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + medalTab;

        hashCode = hashCode * 8191 + medalNum;

        hashCode = hashCode * 8191 + redDot;

        hashCode = hashCode * 8191 + ((isSetMedalList()) ? 131071 : 524287);
        if (isSetMedalList())
            hashCode = hashCode * 8191 + medalList.hashCode();

        return hashCode;
    }

    public boolean isSetMedalList() {
        return this.medalList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
