/*
 * Holds one schedule entry read from JSON, mixing nullable strings with int counters, an int
 * course type and a long beginTime. equals checks every field in declared order and stops at the
 * first difference. hashCode folds the same fields in the same order, so equal entries hash alike.
 * A string field counts as absent when it is null and matches only another null, while numeric
 * fields are always compared by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class ClassSchedule implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("class_id")
    public String classId;
    @SerializedName("course_date_title")
    public String courseDateTitle;
    @SerializedName("course_type")
    public int courseType;
    @SerializedName("cover_uri")
    public String coverUri;
    @SerializedName("lesson_id")
    public String lessonId;
    public int level;
    public String name;
    public int stars;
    public int status;
    public String title;
    public int unit;
    public int week;
    @SerializedName("max_component_version")
    public String maxComponentVersion;
    @SerializedName("begin_time")
    public long beginTime;
    @SerializedName("level_str")
    public String levelStr;
    public int day;

    public ClassSchedule() {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof ClassSchedule ? this.equals((ClassSchedule) that) : false;
        }
    }

    /**
     * Interleaves two kinds of check in declared order: null-aware three-way tests for the strings
     * and plain != for the numbers. Example: two entries that agree up to unit but have week 3 and
     * week 4 return false at the week test. maxComponentVersion, beginTime, levelStr and day are
     * then never examined.
     */
    public boolean equals(ClassSchedule that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        }

        boolean this_present_classId = this.isSetClassId();
        boolean that_present_classId = that.isSetClassId();
        if (this_present_classId || that_present_classId) {
            if (!this_present_classId || !that_present_classId) {
                return false;
            }

            if (!this.classId.equals(that.classId)) {
                return false;
            }
        }

        boolean this_present_courseDateTitle = this.isSetCourseDateTitle();
        boolean that_present_courseDateTitle = that.isSetCourseDateTitle();
        if (this_present_courseDateTitle || that_present_courseDateTitle) {
            if (!this_present_courseDateTitle || !that_present_courseDateTitle) {
                return false;
            }

            if (!this.courseDateTitle.equals(that.courseDateTitle)) {
                return false;
            }
        }

        // courseType and the other int fields default to 0, so a missing JSON value and an
        // explicit 0 compare as equal.
        if (this.courseType != that.courseType) {
            return false;
        }

        boolean this_present_coverUri = this.isSetCoverUri();
        boolean that_present_coverUri = that.isSetCoverUri();
        if (this_present_coverUri || that_present_coverUri) {
            if (!this_present_coverUri || !that_present_coverUri) {
                return false;
            }

            if (!this.coverUri.equals(that.coverUri)) {
                return false;
            }
        }

        boolean this_present_lessonId = this.isSetLessonId();
        boolean that_present_lessonId = that.isSetLessonId();
        if (this_present_lessonId || that_present_lessonId) {
            if (!this_present_lessonId || !that_present_lessonId) {
                return false;
            }

            if (!this.lessonId.equals(that.lessonId)) {
                return false;
            }
        }

        if (this.level != that.level) {
            return false;
        }

        boolean this_present_name = this.isSetName();
        boolean that_present_name = that.isSetName();
        if (this_present_name || that_present_name) {
            if (!this_present_name || !that_present_name) {
                return false;
            }

            if (!this.name.equals(that.name)) {
                return false;
            }
        }

        if (this.stars != that.stars) {
            return false;
        }

        if (this.status != that.status) {
            return false;
        }

        boolean this_present_title = this.isSetTitle();
        boolean that_present_title = that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!this_present_title || !that_present_title) {
                return false;
            }

            if (!this.title.equals(that.title)) {
                return false;
            }
        }

        if (this.unit != that.unit) {
            return false;
        }

        if (this.week != that.week) {
            return false;
        }

        boolean this_present_maxComponentVersion = this.isSetMaxComponentVersion();
        boolean that_present_maxComponentVersion = that.isSetMaxComponentVersion();
        if (this_present_maxComponentVersion || that_present_maxComponentVersion) {
            if (!this_present_maxComponentVersion || !that_present_maxComponentVersion) {
                return false;
            }

            if (!this.maxComponentVersion.equals(that.maxComponentVersion)) {
                return false;
            }
        }

        // beginTime is compared as an exact long, with no unit or time zone conversion.
        if (this.beginTime != that.beginTime) {
            return false;
        }

        boolean this_present_levelStr = this.isSetLevelStr();
        boolean that_present_levelStr = that.isSetLevelStr();
        // Condensed form of the same presence rule: it fails if exactly one side is null, or if
        // both are set and the strings differ.
        if ((this_present_levelStr || that_present_levelStr) && (!this_present_levelStr || !that_present_levelStr || !this.levelStr.equals(that.levelStr))) {
            return false;
        }

        // day is the last field, so its comparison becomes the result directly instead of being
        // tested before a final return true.
        return this.day == that.day;
    }

    /**
     * Each step multiplies the running value by 8191 and adds the next term in equals' field
     * order, and ints wrap on overflow. A string field adds a presence marker, then its own hash
     * when non-null, while an int field is added as is. Example: with classId null, the first step
     * gives 1*8191+524287 = 532478. With classId set, it gives 1*8191+131071 = 139262, and the
     * string's hash is folded in next.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetClassId() ? 131071 : 524287);
        if (this.isSetClassId()) {
            hashCode = hashCode * 8191 + this.classId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetCourseDateTitle() ? 131071 : 524287);
        if (this.isSetCourseDateTitle()) {
            hashCode = hashCode * 8191 + this.courseDateTitle.hashCode();
        }

        hashCode = hashCode * 8191 + this.courseType;
        hashCode = hashCode * 8191 + (this.isSetCoverUri() ? 131071 : 524287);
        if (this.isSetCoverUri()) {
            hashCode = hashCode * 8191 + this.coverUri.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetLessonId() ? 131071 : 524287);
        if (this.isSetLessonId()) {
            hashCode = hashCode * 8191 + this.lessonId.hashCode();
        }

        hashCode = hashCode * 8191 + this.level;
        hashCode = hashCode * 8191 + (this.isSetName() ? 131071 : 524287);
        if (this.isSetName()) {
            hashCode = hashCode * 8191 + this.name.hashCode();
        }

        hashCode = hashCode * 8191 + this.stars;
        hashCode = hashCode * 8191 + this.status;
        hashCode = hashCode * 8191 + (this.isSetTitle() ? 131071 : 524287);
        if (this.isSetTitle()) {
            hashCode = hashCode * 8191 + this.title.hashCode();
        }

        hashCode = hashCode * 8191 + this.unit;
        hashCode = hashCode * 8191 + this.week;
        hashCode = hashCode * 8191 + (this.isSetMaxComponentVersion() ? 131071 : 524287);
        if (this.isSetMaxComponentVersion()) {
            hashCode = hashCode * 8191 + this.maxComponentVersion.hashCode();
        }

        // beginTime is a long, so Thrift's TBaseHelper supplies an int hash for it instead of the
        // 64-bit value being added directly; equals still compares the full long.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.beginTime);
        hashCode = hashCode * 8191 + (this.isSetLevelStr() ? 131071 : 524287);
        if (this.isSetLevelStr()) {
            hashCode = hashCode * 8191 + this.levelStr.hashCode();
        }

        hashCode = hashCode * 8191 + this.day;
        return hashCode;
    }
    /**
     * Presence helpers: null means absent to equals and hashCode, while an empty string counts as
     * present.
     */
    public boolean isSetClassId() {
        return this.classId != null;
    }

    public boolean isSetCourseDateTitle() {
        return this.courseDateTitle != null;
    }

    public boolean isSetCoverUri() {
        return this.coverUri != null;
    }

    public boolean isSetLessonId() {
        return this.lessonId != null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetMaxComponentVersion() {
        return this.maxComponentVersion != null;
    }

    public boolean isSetLevelStr() {
        return this.levelStr != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
