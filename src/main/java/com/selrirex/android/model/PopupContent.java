/*
 * Holds three optional strings for a popup: button text, a course detail action and body text, the
 * first two read from button_text and course_detail_action. equals and hashCode go through the
 * three strings in the same order, treating null as unset, so popups equal under equals hash
 * alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PopupContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("course_detail_action")
    public String courseDetailAction;
    public String text;

    private static Class fieldTypeClassRef = FieldType.class;

    public PopupContent() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PopupContent) {
            return this.equals((PopupContent) that);
        }
        return false;
    }

    /**
     * Compares buttonText, then courseDetailAction, then text; for each, both null is a match, one
     * null is a mismatch, and two non-null values must be equal by String.equals.
     */
    public boolean equals(PopupContent that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_buttonText = this.isSetButtonText();
        boolean that_present_buttonText = that.isSetButtonText();
        if (this_present_buttonText || that_present_buttonText) {
            if (!this_present_buttonText || !that_present_buttonText) {
                return false;
            }
            if (!this.buttonText.equals(that.buttonText)) {
                return false;
            }
        }

        boolean this_present_courseDetailAction = this.isSetCourseDetailAction();
        boolean that_present_courseDetailAction = that.isSetCourseDetailAction();
        if (this_present_courseDetailAction || that_present_courseDetailAction) {
            if (!this_present_courseDetailAction || !that_present_courseDetailAction) {
                return false;
            }
            if (!this.courseDetailAction.equals(that.courseDetailAction)) {
                return false;
            }
        }

        boolean this_present_text = this.isSetText();
        boolean that_present_text = that.isSetText();
        if (this_present_text || that_present_text) {
            if (!this_present_text || !that_present_text) {
                return false;
            }
            if (!this.text.equals(that.text)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each of the three steps multiplies by 8191, adds 131071 when set or 524287 when null,
        // then adds the string hash if set. With all three null the value is
        // ((1*8191+524287)*8191+524287)*8191+524287 under wrapping int arithmetic.
        int result = 1;

        // The marker is added even for an unset field, so a popup with only text set hashes
        // differently from one with only buttonText set to the same string.
        result = result * 8191 + ((isSetButtonText()) ? 131071 : 524287);
        if (isSetButtonText()) {
            result = result * 8191 + buttonText.hashCode();
        }

        result = result * 8191 + ((isSetCourseDetailAction()) ? 131071 : 524287);
        if (isSetCourseDetailAction()) {
            result = result * 8191 + courseDetailAction.hashCode();
        }

        result = result * 8191 + ((isSetText()) ? 131071 : 524287);
        if (isSetText()) {
            result = result * 8191 + text.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field buttonText is set (has been assigned a value) and false otherwise
     */
    public boolean isSetButtonText() {
        // An empty string counts as set, so an empty button text is not equal to a missing one.
        return this.buttonText != null;
    }

    /**
     * Returns true if field courseDetailAction is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCourseDetailAction() {
        return this.courseDetailAction != null;
    }

    /**
     * Returns true if field text is set (has been assigned a value) and false otherwise
     */
    public boolean isSetText() {
        return this.text != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
