/*
 * Holds the request and response messages of one RPC call. The request carries a list of long ids,
 * a search order, a search time and a week count, and the response wraps its payload in a
 * StudentClassScheduleV1Data. That payload holds a list of StudentCourseV1Info and a map from long
 * keys to StudentClassScheduleListV1Info, and each map value holds a list of
 * StudentClassScheduleV2WeekInfo that points to types in Pb_StudentCommon. Every type defines
 * equals and hashCode over all of its fields, and because lists and maps compare their elements,
 * comparing two responses recurses through the whole nested tree. Each clone is shallow, so a copy
 * shares its lists, maps and nested objects with the original.
 */
package com.bytedance.ey.student_class_schedule_v2_get_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The outer class only groups the nested message types and holds no state of its own.
 */
public final class Pb_StudentClassScheduleV2GetList {
   @RpcKeep
   public static final class StudentClassScheduleV2GetListRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("search_time")
      public long searchTime;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("search_order")
      public int searchOrder;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("week_count")
      public int weekCount;
      /**
       * courseList holds boxed Long ids. In equals, a null list matches only null, while an empty
       * list matches only another empty list, so null and empty are treated as different values.
       */
      @RpcFieldTag(
         Wb = 1,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("course_list")
      public List<Long> courseList;

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV2GetListRequest)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV2GetListRequest request = (StudentClassScheduleV2GetListRequest)o;
            List courses = this.courseList;
            if (courses != null) {
               if (!courses.equals(request.courseList)) {
                  return false;
               }
            } else if (request.courseList != null) {
               return false;
            }

            if (this.searchOrder != request.searchOrder) {
               return false;
            } else if (this.searchTime != request.searchTime) {
               return false;
            } else {
               return this.weekCount == request.weekCount;
            }
         }
      }

      public int hashCode() {
         int searchOrder = this.searchOrder;
         List courses = this.courseList;
         int coursesHash;
         if (courses != null) {
            coursesHash = courses.hashCode();
         } else {
            coursesHash = 0;
         }

         long searchTime = this.searchTime;
         // Every int and long is added in the same order equals uses, and each long is folded by
         // XOR of its halves. For example, courseList null, searchOrder 1, searchTime 0 and
         // weekCount 2 give ((0 * 31 + 1) * 31 + 0) * 31 + 2 = 963.
         return (((coursesHash + 0) * 31 + searchOrder) * 31 + (int)(searchTime ^ searchTime >>> 32)) * 31 + this.weekCount;
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentClassScheduleV2GetListResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 3
      )
      public long ts;
      @RpcFieldTag(
         Wb = 4
      )
      public Pb_StudentClassScheduleV2GetList.StudentClassScheduleV1Data data;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("err_no")
      public int errNo;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("err_tips")
      public String errTips;

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV2GetListResponse)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV2GetListResponse response = (StudentClassScheduleV2GetListResponse)o;
            // The scalar errNo is checked before errTips and ts, and the nested data is compared
            // last.
            if (this.errNo != response.errNo) {
               return false;
            } else {
               String tips = this.errTips;
               if (tips != null) {
                  if (!tips.equals(response.errTips)) {
                     return false;
                  }
               } else if (response.errTips != null) {
                  return false;
               }

               if (this.ts != response.ts) {
                  return false;
               } else {
                  // When both responses have data, the result comes from
                  // StudentClassScheduleV1Data.equals. That call in turn compares the course list
                  // and the schedule map down to each week entry.
                  Pb_StudentClassScheduleV2GetList.StudentClassScheduleV1Data value = this.data;
                  if (value != null) {
                     return value.equals(response.data);
                  } else {
                     return response.data == null;
                  }
               }
            }
         }
      }

      public int hashCode() {
         int errNo = this.errNo;
         String tips = this.errTips;
         int tipsHash;
         if (tips != null) {
            tipsHash = tips.hashCode();
         } else {
            tipsHash = 0;
         }

         long ts = this.ts;
         int tsHash = (int)(ts ^ ts >>> 32);
         Pb_StudentClassScheduleV2GetList.StudentClassScheduleV1Data value = this.data;
         int dataHash = 0;
         if (value != null) {
            dataHash = value.hashCode();
         }

         // dataHash calls hashCode on the nested payload, which recurses through every list
         // element and map entry, so the cost grows with the size of the whole tree. A null data
         // contributes 0.
         return (((errNo + 0) * 31 + tipsHash) * 31 + tsHash) * 31 + dataHash;
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentClassScheduleV1Data implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 1,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("student_course_list")
      public List<StudentCourseV1Info> studentCourseList;
      /**
       * The JSON key is spelled exactly "StudentClassScheduleMap" rather than in snake_case. Gson
       * matches only this spelling, so renaming the annotation changes the wire format.
       */
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("StudentClassScheduleMap")
      public Map<Long, StudentClassScheduleListV1Info> studentClassScheduleMap;

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV1Data)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV1Data data = (StudentClassScheduleV1Data)o;
            // The course list is compared with List.equals, so both order and each
            // StudentCourseV1Info.equals matter.
            List courses = this.studentCourseList;
            if (courses != null) {
               if (!courses.equals(data.studentCourseList)) {
                  return false;
               }
            } else if (data.studentCourseList != null) {
               return false;
            }

            // Map.equals checks that the key sets match and that each key's values are equal, so
            // entry order plays no part, unlike the list comparison above.
            Map scheduleMap = this.studentClassScheduleMap;
            if (scheduleMap != null) {
               if (!scheduleMap.equals(data.studentClassScheduleMap)) {
                  return false;
               }
            } else if (data.studentClassScheduleMap != null) {
               return false;
            }

            return true;
         }
      }

      public int hashCode() {
         List courses = this.studentCourseList;
         int coursesHash;
         if (courses != null) {
            coursesHash = courses.hashCode();
         } else {
            coursesHash = 0;
         }

         Map scheduleMap = this.studentClassScheduleMap;
         // Map.hashCode sums its entry hashes, so it does not depend on iteration order. A null
         // map contributes 0.
         return (coursesHash + 0) * 31 + (scheduleMap != null ? scheduleMap.hashCode() : 0);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentClassScheduleListV1Info implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 2,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("week_list")
      public List<StudentClassScheduleV2WeekInfo> weekList;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("start_time")
      public long startTime;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("course_name")
      public String courseName;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("end_time")
      public long endTime;

      /**
       * courseName is compared first, then weekList element by element through
       * StudentClassScheduleV2WeekInfo.equals, then the two long times.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleListV1Info)) {
            return super.equals(o);
         } else {
            StudentClassScheduleListV1Info info = (StudentClassScheduleListV1Info)o;
            String name = this.courseName;
            if (name != null) {
               if (!name.equals(info.courseName)) {
                  return false;
               }
            } else if (info.courseName != null) {
               return false;
            }

            List weeks = this.weekList;
            if (weeks != null) {
               if (!weeks.equals(info.weekList)) {
                  return false;
               }
            } else if (info.weekList != null) {
               return false;
            }

            if (this.startTime != info.startTime) {
               return false;
            } else {
               return this.endTime == info.endTime;
            }
         }
      }

      public int hashCode() {
         String name = this.courseName;
         int nameHash;
         if (name != null) {
            nameHash = name.hashCode();
         } else {
            nameHash = 0;
         }

         List weeks = this.weekList;
         int weeksHash;
         if (weeks != null) {
            weeksHash = weeks.hashCode();
         } else {
            weeksHash = 0;
         }

         long time = this.startTime;
         int startHash = (int)(time ^ time >>> 32);
         time = this.endTime;
         // Both long times are folded by XOR of their high and low halves before being mixed in,
         // so hashing stays consistent with equals comparing them as exact longs.
         return (((nameHash + 0) * 31 + weeksHash) * 31 + startHash) * 31 + (int)(time ^ time >>> 32);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentClassScheduleV2WeekInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * WeekReportSummary and StudentClassScheduleV2Info come from Pb_StudentCommon, and their own
       * equals and hashCode decide how those fields compare here.
       */
      @RpcFieldTag(
         Wb = 5
      )
      @SerializedName("week_report_summary")
      public Pb_StudentCommon.WeekReportSummary weekReportSummary;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("learning_progress_desc")
      public String learningProgressDesc;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("week_no")
      public int weekNo;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("unit_no")
      public int unitNo;
      @RpcFieldTag(
         Wb = 6
      )
      @SerializedName("is_current_week")
      public boolean isCurrentWeek;
      @RpcFieldTag(
         Wb = 4,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("class_schedule_list")
      public List<Pb_StudentCommon.StudentClassScheduleV2Info> classScheduleList;

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV2WeekInfo)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV2WeekInfo info = (StudentClassScheduleV2WeekInfo)o;
            // The two int fields are compared first, before the string, the list and the summary
            // object.
            if (this.unitNo != info.unitNo) {
               return false;
            } else if (this.weekNo != info.weekNo) {
               return false;
            } else {
               String progressDesc = this.learningProgressDesc;
               if (progressDesc != null) {
                  if (!progressDesc.equals(info.learningProgressDesc)) {
                     return false;
                  }
               } else if (info.learningProgressDesc != null) {
                  return false;
               }

               List schedules = this.classScheduleList;
               if (schedules != null) {
                  if (!schedules.equals(info.classScheduleList)) {
                     return false;
                  }
               } else if (info.classScheduleList != null) {
                  return false;
               }

               Pb_StudentCommon.WeekReportSummary summary = this.weekReportSummary;
               if (summary != null) {
                  if (!summary.equals(info.weekReportSummary)) {
                     return false;
                  }
               } else if (info.weekReportSummary != null) {
                  return false;
               }

               return this.isCurrentWeek == info.isCurrentWeek;
            }
         }
      }

      public int hashCode() {
         int unitNo = this.unitNo;
         int weekNo = this.weekNo;
         String progressDesc = this.learningProgressDesc;
         int summaryHash = 0;
         int progressDescHash;
         if (progressDesc != null) {
            progressDescHash = progressDesc.hashCode();
         } else {
            progressDescHash = 0;
         }

         List schedules = this.classScheduleList;
         int schedulesHash;
         if (schedules != null) {
            schedulesHash = schedules.hashCode();
         } else {
            schedulesHash = 0;
         }

         Pb_StudentCommon.WeekReportSummary summary = this.weekReportSummary;
         if (summary != null) {
            summaryHash = summary.hashCode();
         }

         boolean currentWeek = this.isCurrentWeek;
         // A true isCurrentWeek adds 1 and false adds 0. For example, unitNo 1, weekNo 2, every
         // reference null and isCurrentWeek false give 33 * 31^4 = 33 * 923521 = 30476193.
         return (((((unitNo + 0) * 31 + weekNo) * 31 + progressDescHash) * 31 + schedulesHash) * 31 + summaryHash) * 31 + (currentWeek ? 1 : 0);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentCourseV1Info implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("course_status")
      public int courseStatus;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("course_name")
      public String courseName;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("course_id")
      public long courseId;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("is_current_course")
      public boolean isCurrentCourse;

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentCourseV1Info)) {
            return super.equals(o);
         } else {
            StudentCourseV1Info info = (StudentCourseV1Info)o;
            // courseId is compared first, as the cheapest check, then courseName with nulls equal
            // to each other, then the two flags.
            if (this.courseId != info.courseId) {
               return false;
            } else {
               String name = this.courseName;
               if (name != null) {
                  if (!name.equals(info.courseName)) {
                     return false;
                  }
               } else if (info.courseName != null) {
                  return false;
               }

               if (this.isCurrentCourse != info.isCurrentCourse) {
                  return false;
               } else {
                  return this.courseStatus == info.courseStatus;
               }
            }
         }
      }

      public int hashCode() {
         long id = this.courseId;
         int idHash = (int)(id ^ id >>> 32);
         String name = this.courseName;
         int nameHash;
         if (name != null) {
            nameHash = name.hashCode();
         } else {
            nameHash = 0;
         }

         boolean currentCourse = this.isCurrentCourse;
         // For example, courseId 5, courseName null, isCurrentCourse true and courseStatus 2 give
         // ((5 * 31 + 0) * 31 + 1) * 31 + 2 = 148988.
         return (((idHash + 0) * 31 + nameHash) * 31 + (currentCourse ? 1 : 0)) * 31 + this.courseStatus;
      }

      /**
       * This is a shallow copy from Object.clone; courseName is shared with the original, and the
       * primitive fields are copied by value.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
