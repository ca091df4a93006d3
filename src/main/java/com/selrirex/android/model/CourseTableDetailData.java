/*
 * Carries one page of weekly course structures plus an int more-pages flag, keyed to JSON names
 * through SerializedName. The list is optional and is compared by presence first, while hasMore is
 * compared directly. hashCode folds the same two fields, so objects that are equal under the typed
 * equals also hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CourseTableDetailData
implements Serializable {

    @SerializedName("has_more")
    public int hasMore;
    @SerializedName("week_course_structure")
    public List<WeekCourseStructure> weekCourseStructure;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CourseTableDetailData() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CourseTableDetailData ? this.equals((CourseTableDetailData)other) : false;
        }
    }

    public boolean equals(CourseTableDetailData that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean thisPresent = this.isSetWeekCourseStructure();
            boolean thatPresent = that.isSetWeekCourseStructure();
            if (!thisPresent && !thatPresent) {
                return this.hasMore == that.hasMore;
            } else if (thisPresent && thatPresent) {
                // List.equals compares element by element in order, so the same structures in a
                // different order are unequal.
                return !this.weekCourseStructure.equals(that.weekCourseStructure) ? false : this.hasMore == that.hasMore;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Example: a null list with hasMore 1 gives 8191 + 524287 = 532478. Then 532478 * 8191
        // wraps past the int range to 66560002, and adding 1 gives 66560003; the overflow does no
        // harm to hashing.
        int result = 8191 + (this.isSetWeekCourseStructure() ? 131071 : 524287);
        if (this.isSetWeekCourseStructure()) {
            result = result * '\u1fff' + this.weekCourseStructure.hashCode();
        }

        result = result * '\u1fff' + this.hasMore;
        return result;
    }

    public boolean isSetWeekCourseStructure() {
        return this.weekCourseStructure != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
