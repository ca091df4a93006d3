/*
 * Holds one medal record read from JSON, with @SerializedName binding each snake_case key to a
 * public field, and gives it value semantics. equals(Object) narrows to equals(Medal), which
 * checks the nine fields in declaration order and stops at the first difference. hashCode mixes
 * the same nine fields, so equal records always hash alike. The six isSet methods define presence
 * as non-null, and both equals and hashCode branch on them, so they are where null handling is
 * decided.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
@SuppressWarnings({"unused"})
public class Medal implements Serializable {
    // Pinned serial version: Java serialization uses this instead of deriving one from the class
    // shape, so changing the fields does not by itself make older streams fail this check.
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("medal_id")
    public String medalId;

    @SerializedName("medal_name")
    public String medalName;

    @SerializedName("medal_icon0")
    public String medalIcon0;

    @SerializedName("medal_icon1")
    public String medalIcon1;

    @SerializedName("medal_description")
    public String medalDescription;

    // Stored as a raw int. A JSON payload without medal_status leaves it at 0, and equals cannot
    // tell that apart from an explicit 0.
    @SerializedName("medal_status")
    public int medalStatus;

    @SerializedName("medal_user_status")
    public int medalUserStatus;

    @SerializedName("medal_get_date")
    public long medalGetDate;

    @SerializedName("medal_jump_to_tab")
    public String medalJumpToTab;

    // Anything that is not a Medal, null included, gives false. A Medal goes to the typed
    // overload, so both entry points share one comparison.
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Medal)
            return this.equals((Medal) that);
        return false;
    }

    // For each String field, two nulls count as equal and exactly one null counts as different, so
    // a Medal with medalId null never equals one with any medalId set. Set strings are compared
    // with the case-sensitive String.equals. The three primitives are compared directly with !=.
    public boolean equals(Medal that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_medalId = true && this.isSetMedalId();
        boolean that_present_medalId = true && that.isSetMedalId();
        if (this_present_medalId || that_present_medalId) {
            if (!(this_present_medalId && that_present_medalId))
                return false;
            // This line is only reached when both sides are non-null, so dereferencing
            // this.medalId cannot throw here. The same holds for the other String checks.
            if (!this.medalId.equals(that.medalId))
                return false;
        }

        boolean this_present_medalName = true && this.isSetMedalName();
        boolean that_present_medalName = true && that.isSetMedalName();
        if (this_present_medalName || that_present_medalName) {
            if (!(this_present_medalName && that_present_medalName))
                return false;
            if (!this.medalName.equals(that.medalName))
                return false;
        }

        boolean this_present_medalIcon0 = true && this.isSetMedalIcon0();
        boolean that_present_medalIcon0 = true && that.isSetMedalIcon0();
        if (this_present_medalIcon0 || that_present_medalIcon0) {
            if (!(this_present_medalIcon0 && that_present_medalIcon0))
                return false;
            if (!this.medalIcon0.equals(that.medalIcon0))
                return false;
        }

        boolean this_present_medalIcon1 = true && this.isSetMedalIcon1();
        boolean that_present_medalIcon1 = true && that.isSetMedalIcon1();
        if (this_present_medalIcon1 || that_present_medalIcon1) {
            if (!(this_present_medalIcon1 && that_present_medalIcon1))
                return false;
            if (!this.medalIcon1.equals(that.medalIcon1))
                return false;
        }

        boolean this_present_medalDescription = true && this.isSetMedalDescription();
        boolean that_present_medalDescription = true && that.isSetMedalDescription();
        if (this_present_medalDescription || that_present_medalDescription) {
            if (!(this_present_medalDescription && that_present_medalDescription))
                return false;
            if (!this.medalDescription.equals(that.medalDescription))
                return false;
        }

        // A primitive is always present, so both flags are true and this block reduces to a single
        // != test.
        boolean this_present_medalStatus = true;
        boolean that_present_medalStatus = true;
        if (this_present_medalStatus || that_present_medalStatus) {
            if (!(this_present_medalStatus && that_present_medalStatus))
                return false;
            if (this.medalStatus != that.medalStatus)
                return false;
        }

        boolean this_present_medalUserStatus = true;
        boolean that_present_medalUserStatus = true;
        if (this_present_medalUserStatus || that_present_medalUserStatus) {
            if (!(this_present_medalUserStatus && that_present_medalUserStatus))
                return false;
            if (this.medalUserStatus != that.medalUserStatus)
                return false;
        }

        boolean this_present_medalGetDate = true;
        boolean that_present_medalGetDate = true;
        if (this_present_medalGetDate || that_present_medalGetDate) {
            if (!(this_present_medalGetDate && that_present_medalGetDate))
                return false;
            if (this.medalGetDate != that.medalGetDate)
                return false;
        }

        boolean this_present_medalJumpToTab = true && this.isSetMedalJumpToTab();
        boolean that_present_medalJumpToTab = true && that.isSetMedalJumpToTab();
        if (this_present_medalJumpToTab || that_present_medalJumpToTab) {
            if (!(this_present_medalJumpToTab && that_present_medalJumpToTab))
                return false;
            if (!this.medalJumpToTab.equals(that.medalJumpToTab))
                return false;
        }

        return true;
    }

    // Starts at 1 and, for each field, multiplies by 8191 and adds. A String first adds 131071 if
    // set or 524287 if null, then its own hash when set. Primitives are added as they are. With
    // medalId null, the first round gives 1*8191+524287 = 532478. Later rounds overflow and wrap,
    // which a hash tolerates.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetMedalId()) ? 131071 : 524287);
        if (isSetMedalId())
            hashCode = hashCode * 8191 + medalId.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedalName()) ? 131071 : 524287);
        if (isSetMedalName())
            hashCode = hashCode * 8191 + medalName.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedalIcon0()) ? 131071 : 524287);
        if (isSetMedalIcon0())
            hashCode = hashCode * 8191 + medalIcon0.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedalIcon1()) ? 131071 : 524287);
        if (isSetMedalIcon1())
            hashCode = hashCode * 8191 + medalIcon1.hashCode();

        hashCode = hashCode * 8191 + ((isSetMedalDescription()) ? 131071 : 524287);
        if (isSetMedalDescription())
            hashCode = hashCode * 8191 + medalDescription.hashCode();

        hashCode = hashCode * 8191 + medalStatus;

        hashCode = hashCode * 8191 + medalUserStatus;

        // TBaseHelper.hashCode reduces the 64-bit date to an int, so it can be added like the int
        // fields.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(medalGetDate);

        hashCode = hashCode * 8191 + ((isSetMedalJumpToTab()) ? 131071 : 524287);
        if (isSetMedalJumpToTab())
            hashCode = hashCode * 8191 + medalJumpToTab.hashCode();

        return hashCode;
    }

    // Presence means non-null only. equals and hashCode both consult these methods, so a new
    // String field needs its own isSet method and matching entries in both, to keep the two
    // consistent.
    public boolean isSetMedalId() {
        return this.medalId != null;
    }


    public boolean isSetMedalName() {
        return this.medalName != null;
    }


    public boolean isSetMedalIcon0() {
        return this.medalIcon0 != null;
    }


    public boolean isSetMedalIcon1() {
        return this.medalIcon1 != null;
    }


    public boolean isSetMedalDescription() {
        return this.medalDescription != null;
    }


    public boolean isSetMedalJumpToTab() {
        return this.medalJumpToTab != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
