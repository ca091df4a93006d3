/*
 * Carries three optional nested page objects and gives them value-based equality and hashing. Gson
 * maps the snake_case JSON keys named in the annotations onto the public fields, and a field left
 * null counts as absent. equals(Object) narrows the type and hands off to the typed equals, which
 * walks the fields in declaration order and stops at the first mismatch. hashCode mixes the same
 * presence tests and field hashes in that same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1AfterLogin implements Serializable {
    /**
     * Fixed stream id for Java serialization: a serialized instance only reads back into a class
     * with the same value.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("course_info_page")
    public CourseInfoPage courseInfoPage;
    @SerializedName("user_info_selection_page")
    public UserInfoSelectionPage userInfoSelectionPage;
    @SerializedName("user_info_complete_page")
    public UserInfoCompletePage userInfoCompletePage;

    /**
     * The no-arg constructor leaves all three fields null, so every isSet check reports false
     * until the fields are filled.
     */
    public EnlightenmentUserV1AfterLogin() {
    }

    /**
     * Returns false for null or any other type before delegating, so the typed overload below only
     * ever receives this class.
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1AfterLogin ? this.equals((EnlightenmentUserV1AfterLogin) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1AfterLogin other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean thisHasCourseInfoPage = this.isSetCourseInfoPage();
            boolean otherHasCourseInfoPage = other.isSetCourseInfoPage();
            // Presence is null-ness. Both absent counts as a match, both present needs equals, and
            // one present against one absent fails. The presence test guards the equals call, so a
            // null field is never dereferenced.
            if (!thisHasCourseInfoPage && !otherHasCourseInfoPage || thisHasCourseInfoPage && otherHasCourseInfoPage && this.courseInfoPage.equals(other.courseInfoPage)) {
                boolean thisHasSelectionPage = this.isSetUserInfoSelectionPage();
                boolean otherHasSelectionPage = other.isSetUserInfoSelectionPage();
                // Same rule written inverted: it fails when either side has a selection page,
                // unless both have it and they are equal.
                if ((thisHasSelectionPage || otherHasSelectionPage) && (!thisHasSelectionPage || !otherHasSelectionPage || !this.userInfoSelectionPage.equals(other.userInfoSelectionPage))) {
                    return false;
                } else {
                    boolean thisHasCompletePage = this.isSetUserInfoCompletePage();
                    boolean otherHasCompletePage = other.isSetUserInfoCompletePage();
                    if (!thisHasCompletePage && !otherHasCompletePage || thisHasCompletePage && otherHasCompletePage && this.userInfoCompletePage.equals(other.userInfoCompletePage)) {
                        return true;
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
        int seed = 1;
        // Each field adds a presence marker, 131071 when set and 524287 when null, so a null field
        // still shifts the hash. With all fields null this line gives 1*8191+524287 = 532478.
        // Later multiplications by 8191 wrap around int range without error.
        int result = seed * 8191 + (this.isSetCourseInfoPage() ? 131071 : 524287);
        if (this.isSetCourseInfoPage()) {
            result = result * 8191 + this.courseInfoPage.hashCode();
        }

        result = result * 8191 + (this.isSetUserInfoSelectionPage() ? 131071 : 524287);
        if (this.isSetUserInfoSelectionPage()) {
            result = result * 8191 + this.userInfoSelectionPage.hashCode();
        }

        result = result * 8191 + (this.isSetUserInfoCompletePage() ? 131071 : 524287);
        if (this.isSetUserInfoCompletePage()) {
            result = result * 8191 + this.userInfoCompletePage.hashCode();
        }

        return result;
    }

    public boolean isSetCourseInfoPage() {
        return this.courseInfoPage != null;
    }

    public boolean isSetUserInfoSelectionPage() {
        return this.userInfoSelectionPage != null;
    }

    public boolean isSetUserInfoCompletePage() {
        return this.userInfoCompletePage != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
