/*
 * Holds the details of one live class as a mutable bean for Gson and Java serialization: ids,
 * cover, title, several int schedule and status numbers, stars, and a list of begin times. Unlike
 * the other model types beside it, it implements Cloneable, so clone returns a field-by-field
 * copy. equals and hashCode cover all seventeen fields in one shared order, with courseType placed
 * right after classStatus rather than in declaration order. Reference fields count only when
 * non-null, while the eight int fields always count.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassLive implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Compared and hashed with List.equals and List.hashCode, so element order and each element
     * matter. A null list is absent, while an empty list is set and differs from null.
     */
    @SerializedName("begin_time")
    public List<Integer> beginTime;
    @SerializedName("class_id")
    public String classId;
    /**
     * This and the other int fields (level, status, courseType, unit, week, stars, day) default to
     * 0 when the JSON key is missing, and they are always compared.
     */
    @SerializedName("class_status")
    public int classStatus;
    @SerializedName("cover_uri")
    public String coverUri;
    /**
     * Treated as an opaque string: compared with String.equals and never parsed in this class.
     */
    public String extra;
    @SerializedName("lesson_id")
    public String lessonId;
    public int level;
    public String name;
    public int status;
    public String title;
    @SerializedName("course_type")
    public int courseType;
    public int unit;
    public int week;
    public int stars;
    /**
     * Stored as a string, so comparison is exact textual equality, not version ordering.
     */
    @SerializedName("max_component_version")
    public String maxComponentVersion;
    @SerializedName("group_id")
    public String groupId;
    public int day;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ClassLive)
            return this.equals((ClassLive) obj);
        return false;
    }

    /**
     * Returns false at the first field that differs, in this order: beginTime, classId,
     * classStatus, courseType, coverUri, extra, lessonId, level, name, status, title, unit, week,
     * stars, maxComponentVersion, groupId, day. Reference fields follow the presence rule: both
     * null skips the field, one null fails, and both set uses equals. Int fields go straight to
     * !=. For example, two classes identical except week 3 versus 4 pass twelve fields and fail at
     * the thirteenth.
     */
    public boolean equals(ClassLive classLive) {
        if (classLive == null) {
            return false;
        }
        // The identity check skips walking all seventeen fields.
        if (this == classLive) {
            return true;
        }

        boolean this_present_beginTime = true && this.isSetBeginTime();
        boolean that_present_beginTime = true && classLive.isSetBeginTime();
        if (this_present_beginTime || that_present_beginTime) {
            if (!(this_present_beginTime && that_present_beginTime)) {
                return false;
            }
            if (!this.beginTime.equals(classLive.beginTime)) {
                return false;
            }
        }

        boolean this_present_classId = true && this.isSetClassId();
        boolean that_present_classId = true && classLive.isSetClassId();
        if (this_present_classId || that_present_classId) {
            if (!(this_present_classId && that_present_classId)) {
                return false;
            }
            if (!this.classId.equals(classLive.classId)) {
                return false;
            }
        }

        boolean this_present_classStatus = true;
        boolean that_present_classStatus = true;
        if (this_present_classStatus || that_present_classStatus) {
            if (!(this_present_classStatus && that_present_classStatus)) {
                return false;
            }
            if (this.classStatus != classLive.classStatus) {
                return false;
            }
        }

        boolean this_present_courseType = true;
        boolean that_present_courseType = true;
        if (this_present_courseType || that_present_courseType) {
            if (!(this_present_courseType && that_present_courseType)) {
                return false;
            }
            if (this.courseType != classLive.courseType) {
                return false;
            }
        }

        boolean this_present_coverUri = true && this.isSetCoverUri();
        boolean that_present_coverUri = true && classLive.isSetCoverUri();
        if (this_present_coverUri || that_present_coverUri) {
            if (!(this_present_coverUri && that_present_coverUri)) {
                return false;
            }
            if (!this.coverUri.equals(classLive.coverUri)) {
                return false;
            }
        }

        boolean this_present_extra = true && this.isSetExtra();
        boolean that_present_extra = true && classLive.isSetExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra)) {
                return false;
            }
            if (!this.extra.equals(classLive.extra)) {
                return false;
            }
        }

        boolean this_present_lessonId = true && this.isSetLessonId();
        boolean that_present_lessonId = true && classLive.isSetLessonId();
        if (this_present_lessonId || that_present_lessonId) {
            if (!(this_present_lessonId && that_present_lessonId)) {
                return false;
            }
            if (!this.lessonId.equals(classLive.lessonId)) {
                return false;
            }
        }

        boolean this_present_level = true;
        boolean that_present_level = true;
        if (this_present_level || that_present_level) {
            if (!(this_present_level && that_present_level)) {
                return false;
            }
            if (this.level != classLive.level) {
                return false;
            }
        }

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && classLive.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name)) {
                return false;
            }
            if (!this.name.equals(classLive.name)) {
                return false;
            }
        }

        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != classLive.status) {
                return false;
            }
        }

        boolean this_present_title = true && this.isSetTitle();
        boolean that_present_title = true && classLive.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title)) {
                return false;
            }
            if (!this.title.equals(classLive.title)) {
                return false;
            }
        }

        boolean this_present_unit = true;
        boolean that_present_unit = true;
        if (this_present_unit || that_present_unit) {
            if (!(this_present_unit && that_present_unit)) {
                return false;
            }
            if (this.unit != classLive.unit) {
                return false;
            }
        }

        boolean this_present_week = true;
        boolean that_present_week = true;
        if (this_present_week || that_present_week) {
            if (!(this_present_week && that_present_week)) {
                return false;
            }
            if (this.week != classLive.week) {
                return false;
            }
        }

        boolean this_present_stars = true;
        boolean that_present_stars = true;
        if (this_present_stars || that_present_stars) {
            if (!(this_present_stars && that_present_stars)) {
                return false;
            }
            if (this.stars != classLive.stars) {
                return false;
            }
        }

        boolean this_present_maxComponentVersion = true && this.isSetMaxComponentVersion();
        boolean that_present_maxComponentVersion = true && classLive.isSetMaxComponentVersion();
        if (this_present_maxComponentVersion || that_present_maxComponentVersion) {
            if (!(this_present_maxComponentVersion && that_present_maxComponentVersion)) {
                return false;
            }
            if (!this.maxComponentVersion.equals(classLive.maxComponentVersion)) {
                return false;
            }
        }

        boolean this_present_groupId = true && this.isSetGroupId();
        boolean that_present_groupId = true && classLive.isSetGroupId();
        if (this_present_groupId || that_present_groupId) {
            if (!(this_present_groupId && that_present_groupId)) {
                return false;
            }
            if (!this.groupId.equals(classLive.groupId)) {
                return false;
            }
        }

        boolean this_present_day = true;
        boolean that_present_day = true;
        if (this_present_day || that_present_day) {
            if (!(this_present_day && that_present_day)) {
                return false;
            }
            if (this.day != classLive.day) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // An empty beginTime list still counts as set, so it takes the 131071 branch and then adds
        // the empty list's hash.
        hashCode = hashCode * 8191 + ((isSetBeginTime()) ? 131071 : 524287);
        if (isSetBeginTime())
            hashCode = hashCode * 8191 + beginTime.hashCode();

        hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
        if (isSetClassId())
            hashCode = hashCode * 8191 + classId.hashCode();

        // Negative values are added as they are; the running sum may turn negative, which is a
        // valid hash code.
        hashCode = hashCode * 8191 + classStatus;

        hashCode = hashCode * 8191 + courseType;

        hashCode = hashCode * 8191 + ((isSetCoverUri()) ? 131071 : 524287);
        if (isSetCoverUri())
            hashCode = hashCode * 8191 + coverUri.hashCode();

        hashCode = hashCode * 8191 + ((isSetExtra()) ? 131071 : 524287);
        if (isSetExtra())
            hashCode = hashCode * 8191 + extra.hashCode();

        hashCode = hashCode * 8191 + ((isSetLessonId()) ? 131071 : 524287);
        if (isSetLessonId())
            hashCode = hashCode * 8191 + lessonId.hashCode();

        hashCode = hashCode * 8191 + level;

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        hashCode = hashCode * 8191 + status;

        hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
        if (isSetTitle())
            hashCode = hashCode * 8191 + title.hashCode();

        hashCode = hashCode * 8191 + unit;

        hashCode = hashCode * 8191 + week;

        hashCode = hashCode * 8191 + stars;

        hashCode = hashCode * 8191 + ((isSetMaxComponentVersion()) ? 131071 : 524287);
        if (isSetMaxComponentVersion())
            hashCode = hashCode * 8191 + maxComponentVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetGroupId()) ? 131071 : 524287);
        if (isSetGroupId())
            hashCode = hashCode * 8191 + groupId.hashCode();

        hashCode = hashCode * 8191 + day;

        return hashCode;
    }

    /**
     * Presence for every reference field means non-null only; the int fields have no isSet method
     * because they can't be null.
     */
    public boolean isSetBeginTime() {
        return this.beginTime != null;
    }

    public boolean isSetClassId() {
        return this.classId != null;
    }

    public boolean isSetCoverUri() {
        return this.coverUri != null;
    }

    public boolean isSetExtra() {
        return this.extra != null;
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

    public boolean isSetGroupId() {
        return this.groupId != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
