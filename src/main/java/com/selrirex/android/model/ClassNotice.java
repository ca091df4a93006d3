/*
 * Holds one notice record read from JSON: an int kind in noticeType, four nested payload objects
 * and two text fields, with JSON keys given by the SerializedName annotations. equals and hashCode
 * both walk the fields in declared order and treat a null reference as unset, so they stay
 * consistent with each other. clone returns a shallow copy that shares the nested objects.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassNotice implements Serializable, Cloneable {
    /**
     * Pinned so that Java serialization matches on this constant instead of a computed one;
     * changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("notice_type")
    public int noticeType;
    public ClassLive live;
    @SerializedName("class_schedule")
    public ClassSchedule classSchedule;
    @SerializedName("weekend_winner")
    public WeekendWinner weekendWinner;
    @SerializedName("popup_content")
    public PopupContent popupContent;
    public String caption;
    @SerializedName("status_copywriting")
    public String statusCopywriting;

    public ClassNotice() {
    }

    /**
     * Rejects null and anything that is not a ClassNotice, then hands off to the typed overload,
     * which does all the field work.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof ClassNotice ? this.equals((ClassNotice) that) : false;
        }
    }

    /**
     * Identity returns true at once; otherwise noticeType is checked first, then each reference
     * field, returning false at the first mismatch. Each reference field gets the same three-way
     * test: both null passes, exactly one null fails, and both set defers to that field's own
     * equals. For example, caption null here and "" there fails, because an empty string still
     * counts as set.
     */
    public boolean equals(ClassNotice that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else if (this.noticeType != that.noticeType) {
            return false;
        }

        boolean this_present_live = this.isSetLive();
        boolean that_present_live = that.isSetLive();
        if (this_present_live || that_present_live) {
            if (!this_present_live || !that_present_live) {
                return false;
            }

            if (!this.live.equals(that.live)) {
                return false;
            }
        }

        boolean this_present_classSchedule = this.isSetClassSchedule();
        boolean that_present_classSchedule = that.isSetClassSchedule();
        if (this_present_classSchedule || that_present_classSchedule) {
            if (!this_present_classSchedule || !that_present_classSchedule) {
                return false;
            }

            if (!this.classSchedule.equals(that.classSchedule)) {
                return false;
            }
        }

        boolean this_present_weekendWinner = this.isSetWeekendWinner();
        boolean that_present_weekendWinner = that.isSetWeekendWinner();
        if (this_present_weekendWinner || that_present_weekendWinner) {
            if (!this_present_weekendWinner || !that_present_weekendWinner) {
                return false;
            }

            if (!this.weekendWinner.equals(that.weekendWinner)) {
                return false;
            }
        }

        boolean this_present_popupContent = this.isSetPopupContent();
        boolean that_present_popupContent = that.isSetPopupContent();
        if (this_present_popupContent || that_present_popupContent) {
            if (!this_present_popupContent || !that_present_popupContent) {
                return false;
            }

            if (!this.popupContent.equals(that.popupContent)) {
                return false;
            }
        }

        boolean this_present_caption = this.isSetCaption();
        boolean that_present_caption = that.isSetCaption();
        if (this_present_caption || that_present_caption) {
            if (!this_present_caption || !that_present_caption) {
                return false;
            }

            if (!this.caption.equals(that.caption)) {
                return false;
            }
        }

        boolean this_present_statusCopywriting = this.isSetStatusCopywriting();
        boolean that_present_statusCopywriting = that.isSetStatusCopywriting();
        if (this_present_statusCopywriting || that_present_statusCopywriting) {
            if (!this_present_statusCopywriting || !that_present_statusCopywriting) {
                return false;
            }

            if (!this.statusCopywriting.equals(that.statusCopywriting)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each step multiplies the running value by 8191 and adds the next term, in the same field
     * order equals uses, and int overflow simply wraps. Example: noticeType 3 gives 1*8191+3 =
     * 8194, and an unset live then gives 8194*8191+524287 = 67641341.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + this.noticeType;
        // A presence marker goes in for every reference field whether or not it is set, so an
        // unset field still changes the hash. The content hash is added only when the field is
        // set, which also keeps hashCode from ever being called on null.
        hashCode = hashCode * 8191 + (this.isSetLive() ? 131071 : 524287);
        if (this.isSetLive()) {
            hashCode = hashCode * 8191 + this.live.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetClassSchedule() ? 131071 : 524287);
        if (this.isSetClassSchedule()) {
            hashCode = hashCode * 8191 + this.classSchedule.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetWeekendWinner() ? 131071 : 524287);
        if (this.isSetWeekendWinner()) {
            hashCode = hashCode * 8191 + this.weekendWinner.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetPopupContent() ? 131071 : 524287);
        if (this.isSetPopupContent()) {
            hashCode = hashCode * 8191 + this.popupContent.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetCaption() ? 131071 : 524287);
        if (this.isSetCaption()) {
            hashCode = hashCode * 8191 + this.caption.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetStatusCopywriting() ? 131071 : 524287);
        if (this.isSetStatusCopywriting()) {
            hashCode = hashCode * 8191 + this.statusCopywriting.hashCode();
        }

        return hashCode;
    }


    /**
     * Each isSet method reports only whether the reference is non-null; equals and hashCode rely
     * on these checks to mean absent.
     */
    public boolean isSetLive() {
        return this.live != null;
    }

    public boolean isSetClassSchedule() {
        return this.classSchedule != null;
    }

    public boolean isSetWeekendWinner() {
        return this.weekendWinner != null;
    }

    public boolean isSetPopupContent() {
        return this.popupContent != null;
    }

    public boolean isSetCaption() {
        return this.caption != null;
    }

    public boolean isSetStatusCopywriting() {
        return this.statusCopywriting != null;
    }

    /**
     * Object.clone succeeds here because the class implements Cloneable. The copy shares live,
     * classSchedule, weekendWinner and popupContent with the original, so changes made to them
     * through the copy also show in the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
