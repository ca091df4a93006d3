/*
 * Defines the request and response objects for fetching a student's class schedule list. The
 * request carries four scalar search parameters. The response wraps an error code, error tips, a
 * timestamp and a StudentClassScheduleV1GetList, which holds a trial schedule and a system
 * schedule, either of which may be null. The trial schedule carries one unit and week number with
 * its class entries, while the system schedule carries a course name, a start and end time, and a
 * list of week entries, each with its own class entries, which are
 * Pb_StudentCommon.StudentClassScheduleV1Info objects. Every class compares and hashes over all
 * its fields and clones shallowly, so comparing two responses recurses through both schedules down
 * to each class entry.
 */
package com.bytedance.ey.student_class_schedule_v1_get_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no members of its own and only groups the nested message classes.
 */
public final class Pb_StudentClassScheduleV1GetList {
    @RpcKeep
    public static final class StudentClassScheduleV1WeekInfo implements Serializable, Cloneable {
        /**
         * An explicit UID keeps Java serialization from deriving one from the class shape, so
         * adding a field does not by itself break reading older serialized forms.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("learning_progress_desc")
        public String learningProgressDesc;
        @RpcFieldTag(Wb = 2)
        @SerializedName("unit_no")
        public int unitNo;
        @RpcFieldTag(Wb = 3)
        @SerializedName("week_no")
        public int weekNo;
        /**
         * Elements come from Pb_StudentCommon, so comparing and hashing this list is only as deep
         * as that class's own equals and hashCode.
         */
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("class_schedule_list")
        public List<Pb_StudentCommon.StudentClassScheduleV1Info> classScheduleList;

        /**
         * Uses the same four fields as hashCode, which keeps equal objects hashing equally; a new
         * field must go into both methods.
         */
        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1WeekInfo)) {
                // Object.equals is identity, already ruled out above, so null or any other type,
                // including a StudentClassScheduleV1Trial with the same values, yields false.
                return super.equals(that);
            } else {
                StudentClassScheduleV1WeekInfo other = (StudentClassScheduleV1WeekInfo) that;
                // The fields are checked in declaration order and the check stops at the first
                // mismatch; string and list comparisons are null-safe, but a null list never
                // equals an empty one.
                return ((this.learningProgressDesc != null) ? this.learningProgressDesc.equals(other.learningProgressDesc) : other.learningProgressDesc == null) &&
                        this.unitNo == other.unitNo &&
                        this.weekNo == other.weekNo &&
                        ((this.classScheduleList != null) ? this.classScheduleList.equals(other.classScheduleList) : other.classScheduleList == null);
            }
        }

        /**
         * Folds the fields as result * 31 + fieldHash, with null as 0. For example, a null
         * description, unitNo 3, weekNo 2 and a null list give 0, 3, 95, 2945.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.learningProgressDesc != null) ? this.learningProgressDesc.hashCode() : 0);
            result = result * 31 + this.unitNo;
            result = result * 31 + this.weekNo;
            result = result * 31 + ((this.classScheduleList != null) ? this.classScheduleList.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares classScheduleList with the original, so changing the
            // list through one shows in the other.
            StudentClassScheduleV1WeekInfo target = (StudentClassScheduleV1WeekInfo) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentClassScheduleV1System implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("course_name")
        public String courseName;
        /**
         * Ordered list of week entries; equality compares it element by element in order, so
         * reordering the weeks makes two schedules unequal.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("week_list")
        public List<StudentClassScheduleV1WeekInfo> weekList;
        /**
         * Plain longs with no range check here, so nothing in this class enforces startTime <=
         * endTime.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("start_time")
        public long startTime;
        @RpcFieldTag(Wb = 4)
        @SerializedName("end_time")
        public long endTime;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1System)) {
                return super.equals(that);
            } else {
                StudentClassScheduleV1System other = (StudentClassScheduleV1System) that;
                // The weekList comparison recurses into each StudentClassScheduleV1WeekInfo.equals
                // and from there into each class entry.
                return ((this.courseName != null) ? this.courseName.equals(other.courseName) : other.courseName == null) &&
                        ((this.weekList != null) ? this.weekList.equals(other.weekList) : other.weekList == null) &&
                        this.startTime == other.startTime &&
                        this.endTime == other.endTime;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.courseName != null) ? this.courseName.hashCode() : 0);
            result = result * 31 + ((this.weekList != null) ? this.weekList.hashCode() : 0);
            // Each long is folded by XORing its high 32 bits into its low 32 bits before the int
            // cast. For example, 0x100000002 becomes 2 ^ 1 = 3, and -1 becomes 0.
            result = result * 31 + (int) (((this.startTime) ^ (this.startTime) >>> 32));
            result = result * 31 + (int) (((this.endTime) ^ (this.endTime) >>> 32));
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same weekList, so the week entries are not duplicated.
            StudentClassScheduleV1System target = (StudentClassScheduleV1System) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentClassScheduleV1Trial implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("course_name")
        public String courseName;
        @RpcFieldTag(Wb = 2)
        @SerializedName("unit_no")
        public int unitNo;
        @RpcFieldTag(Wb = 3)
        @SerializedName("week_no")
        public int weekNo;
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("class_schedule_list")
        public List<Pb_StudentCommon.StudentClassScheduleV1Info> classScheduleList;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1Trial)) {
                return super.equals(that);
            } else {
                StudentClassScheduleV1Trial other = (StudentClassScheduleV1Trial) that;
                // Null-safe field by field comparison in declaration order, with the class entry
                // list compared element by element in order.
                return ((this.courseName != null) ? this.courseName.equals(other.courseName) : other.courseName == null) &&
                        this.unitNo == other.unitNo &&
                        this.weekNo == other.weekNo &&
                        ((this.classScheduleList != null) ? this.classScheduleList.equals(other.classScheduleList) : other.classScheduleList == null);
            }
        }

        /**
         * Same folding as the week info hash. For example, a null name, unitNo 1, weekNo 1 and a
         * null list give 0, 1, 32, 992.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.courseName != null) ? this.courseName.hashCode() : 0);
            result = result * 31 + this.unitNo;
            result = result * 31 + this.weekNo;
            result = result * 31 + ((this.classScheduleList != null) ? this.classScheduleList.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            StudentClassScheduleV1Trial target = (StudentClassScheduleV1Trial) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentClassScheduleV1GetList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("trial_schedule")
        public StudentClassScheduleV1Trial trialSchedule;
        @RpcFieldTag(Wb = 2)
        @SerializedName("system_schedule")
        public StudentClassScheduleV1System systemSchedule;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1GetList)) {
                return super.equals(that);
            } else {
                StudentClassScheduleV1GetList other = (StudentClassScheduleV1GetList) that;
                return ((this.trialSchedule != null) ? this.trialSchedule.equals(other.trialSchedule) : other.trialSchedule == null) &&
                        ((this.systemSchedule != null) ? this.systemSchedule.equals(other.systemSchedule) : other.systemSchedule == null);
            }
        }

        public int hashCode() {
            int result = 0;
            // With both schedules null the hash is 0, the same as an empty request elsewhere,
            // which is allowed because the types differ.
            result = result * 31 + ((this.trialSchedule != null) ? this.trialSchedule.hashCode() : 0);
            result = result * 31 + ((this.systemSchedule != null) ? this.systemSchedule.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            // The clone points at the same trial and system schedule objects as the original.
            StudentClassScheduleV1GetList target = (StudentClassScheduleV1GetList) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentClassScheduleV1GetListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        @RpcFieldTag(Wb = 4)
        public StudentClassScheduleV1GetList data;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1GetListResponse)) {
                return super.equals(that);
            } else {
                StudentClassScheduleV1GetListResponse other = (StudentClassScheduleV1GetListResponse) that;
                // The nested data comparison recurses through both schedules.
                return this.errNo == other.errNo &&
                        ((this.errTips != null) ? this.errTips.equals(other.errTips) : other.errTips == null) &&
                        this.ts == other.ts &&
                        ((this.data != null) ? this.data.equals(other.data) : other.data == null);
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + ((this.errTips != null) ? this.errTips.hashCode() : 0);
            // Same high/low XOR folding of the long timestamp as in the other classes.
            result = result * 31 + (int) (((this.ts) ^ (this.ts) >>> 32));
            result = result * 31 + ((this.data != null) ? this.data.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            StudentClassScheduleV1GetListResponse target = (StudentClassScheduleV1GetListResponse) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentClassScheduleV1GetListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("search_order")
        public int searchOrder;
        @RpcFieldTag(Wb = 2)
        @SerializedName("search_time")
        public long searchTime;
        @RpcFieldTag(Wb = 3)
        @SerializedName("week_count")
        public int weekCount;
        @RpcFieldTag(Wb = 4)
        @SerializedName("need_trial_classes")
        public int needTrialClasses;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentClassScheduleV1GetListRequest)) {
                return super.equals(that);
            } else {
                StudentClassScheduleV1GetListRequest other = (StudentClassScheduleV1GetListRequest) that;
                // Compares all four fields with ==, so no null handling is needed.
                return this.searchOrder == other.searchOrder &&
                        this.searchTime == other.searchTime &&
                        this.weekCount == other.weekCount &&
                        this.needTrialClasses == other.needTrialClasses;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.searchOrder;
            // searchTime is folded as searchTime ^ (searchTime >>> 32) before the cast, the same
            // as the other long fields.
            result = result * 31 + (int) (((this.searchTime) ^ (this.searchTime) >>> 32));
            result = result * 31 + this.weekCount;
            result = result * 31 + this.needTrialClasses;
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            // Every field is primitive, so this shallow clone already yields a fully independent
            // copy.
            StudentClassScheduleV1GetListRequest target = (StudentClassScheduleV1GetListRequest) super.clone();
            return target;
        }
    }
}
