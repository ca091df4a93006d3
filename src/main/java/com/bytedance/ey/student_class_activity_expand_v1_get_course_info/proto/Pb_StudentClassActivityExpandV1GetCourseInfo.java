/*
 * Holds the data for one activity-course lookup: a request carrying an activity id, and a response
 * carrying an error code, tip text, timestamp and an ActivityCourseDetail. The detail in turn
 * holds a HeaderPicInfo, ordered lists of ActivityModuleInfo and ActivityLessonsInfo, and video
 * entries typed from Pb_StudentCommon. Each class is a mutable holder of public fields, with
 * RpcFieldTag numbers on every field and Gson SerializedName keys on most. Each class gives
 * value-based equals and a hashCode over exactly the same fields, so equal objects always hash
 * alike. Each class also has a shallow clone. No method here touches shared state or has side
 * effects.
 */
package com.bytedance.ey.student_class_activity_expand_v1_get_course_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every nested type is
 * static, so they are created without an outer instance.
 */
public final class Pb_StudentClassActivityExpandV1GetCourseInfo {
   /**
    * Request body with one field, so equality and hashing depend on activityId alone.
    */
   @RpcKeep
   public static final class StudentClassV1ActivityCourseInfoRequest implements Serializable, Cloneable {
      /**
       * Pinned explicitly so Java serialization does not derive a version from the class shape;
       * editing fields leaves this value unchanged.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Gson reads and writes this under the JSON key activity_id while the Java name stays
       * camelCase; null is allowed and equals treats two nulls as equal.
       */
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("activity_id")
      public String activityId;

      /**
       * Returns true for the same reference and false for null or any other type, because the
       * fallback to Object.equals is an identity check already ruled out above; otherwise it
       * compares activityId with null-safe String equality.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoRequest)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoRequest request = (Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoRequest)obj;
            String activityId = this.activityId;
            if (activityId == null) {
               if (request.activityId != null) {
                  return false;
               }
            } else if (!activityId.equals(request.activityId)) {
               return false;
            }

            return true;
         }
      }

      /**
       * The result is just activityId's String hash, or 0 when it is null; the byte base of 0 adds
       * nothing, so requests with equal ids hash alike, matching equals.
       */
      public int hashCode() {
         byte base = 0;
         String activityId = this.activityId;
         int activityIdHash;
         if (activityId != null) {
            activityIdHash = activityId.hashCode();
         } else {
            activityIdHash = 0;
         }

         return base + activityIdHash;
      }

      /**
       * Object.clone copies fields shallowly; because the class implements Cloneable, the declared
       * exception is not thrown here, and the only field is an immutable String.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Response envelope: numeric error code, tip text, a long timestamp and the detail payload, any
    * reference field of which may be null.
    */
   @RpcKeep
   public static final class StudentClassV1ActivityCourseInfoResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * errNo and ts are primitives, so an unset value reads as 0 and equals cannot tell it apart
       * from an explicit 0.
       */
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
      /**
       * No SerializedName here, so Gson derives the JSON key from the field name under whatever
       * naming policy it is configured with.
       */
      @RpcFieldTag(
         Wb = 3
      )
      public long ts;
      /**
       * Nested detail object; the same naming note applies, and comparison and hashing delegate to
       * ActivityCourseDetail's own methods.
       */
      @RpcFieldTag(
         Wb = 4
      )
      public Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail data;

      /**
       * Checks fields in declaration order and stops at the first mismatch: errNo and ts by
       * primitive value, errTips by null-safe String equality, data by
       * ActivityCourseDetail.equals, with null matching only null.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoResponse)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoResponse response = (Pb_StudentClassActivityExpandV1GetCourseInfo.StudentClassV1ActivityCourseInfoResponse)obj;
            if (this.errNo != response.errNo) {
               return false;
            } else {
               String errTips = this.errTips;
               if (errTips == null) {
                  if (response.errTips != null) {
                     return false;
                  }
               } else if (!errTips.equals(response.errTips)) {
                  return false;
               }

               if (this.ts != response.ts) {
                  return false;
               } else {
                  Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail data = this.data;
                  if (data == null) {
                     if (response.data != null) {
                        return false;
                     }
                  } else if (!data.equals(response.data)) {
                     return false;
                  }

                  return true;
               }
            }
         }
      }

      /**
       * Folds the four fields with a multiply-by-31 chain starting from 0, with null references
       * contributing 0. For example, errNo 1, errTips null, ts 0 and data null give
       * ((1*31+0)*31+0)*31+0 = 29791. Overflow wraps silently in int arithmetic, which is
       * acceptable for a hash.
       */
      public int hashCode() {
         int errNo = this.errNo;
         String errTips = this.errTips;
         int dataHash = 0;
         int errTipsHash;
         if (errTips != null) {
            errTipsHash = errTips.hashCode();
         } else {
            errTipsHash = 0;
         }

         long ts = this.ts;
         // Reduces the 64-bit timestamp to 32 bits by XORing its high half into its low half, the
         // same result as Long.hashCode. For instance, ts 4294967297, with both halves equal to 1,
         // hashes to 0.
         int tsHash = (int)(ts ^ ts >>> 32);
         Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail data = this.data;
         if (data != null) {
            dataHash = data.hashCode();
         }

         return (((0 + errNo) * 31 + errTipsHash) * 31 + tsHash) * 31 + dataHash;
      }

      /**
       * The copy shares the same ActivityCourseDetail instance, so changing fields of clone.data
       * also changes the original's data.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Detail payload with a page type, header picture, begin time, showBeginTime, two ordered lists
    * (modules and lessons), a preview video and an extra string. Every reference field may be
    * null.
    */
   @RpcKeep
   public static final class ActivityCourseDetail implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * Plain int that is compared and hashed by value; it reads as 0 when never assigned.
       */
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("page_type")
      public int pageType;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("header_pic")
      public Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo headerPic;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("begin_time")
      public long beginTime;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("show_begin_time")
      public int showBeginTime;
      /**
       * This is a list field. Equality goes through List.equals, which needs the same size and
       * pairwise equal elements in order. The same modules in another order therefore make two
       * details unequal, and a null list differs from an empty one.
       */
      @RpcFieldTag(
         Wb = 5,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("module_list")
      public List<Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityModuleInfo> moduleList;
      @RpcFieldTag(
         Wb = 6
      )
      @SerializedName("preview_video")
      public Pb_StudentCommon.ActivityVideoInfo previewVideo;
      /**
       * Same list rules as moduleList, with elements compared by ActivityLessonsInfo.equals.
       */
      @RpcFieldTag(
         Wb = 7,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("lesson_list")
      public List<Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityLessonsInfo> lessonList;
      /**
       * String with no SerializedName; like every other field, it takes part in equals and
       * hashCode.
       */
      @RpcFieldTag(
         Wb = 8
      )
      public String extra;

      /**
       * Checks pageType, headerPic, beginTime, showBeginTime, moduleList, previewVideo, lessonList
       * and extra in that order and returns false at the first difference; reference fields use
       * null-safe equals.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail detail = (Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityCourseDetail)obj;
            if (this.pageType != detail.pageType) {
               return false;
            } else {
               Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo headerPic = this.headerPic;
               if (headerPic == null) {
                  if (detail.headerPic != null) {
                     return false;
                  }
               } else if (!headerPic.equals(detail.headerPic)) {
                  return false;
               }

               if (this.beginTime != detail.beginTime) {
                  return false;
               } else if (this.showBeginTime != detail.showBeginTime) {
                  return false;
               } else {
                  // One raw List local serves both list comparisons; each List.equals call reaches
                  // down into the element classes' equals methods defined below.
                  List list = this.moduleList;
                  if (list == null) {
                     if (detail.moduleList != null) {
                        return false;
                     }
                  } else if (!list.equals(detail.moduleList)) {
                     return false;
                  }

                  Pb_StudentCommon.ActivityVideoInfo previewVideo = this.previewVideo;
                  if (previewVideo == null) {
                     if (detail.previewVideo != null) {
                        return false;
                     }
                  } else if (!previewVideo.equals(detail.previewVideo)) {
                     return false;
                  }

                  list = this.lessonList;
                  if (list == null) {
                     if (detail.lessonList != null) {
                        return false;
                     }
                  } else if (!list.equals(detail.lessonList)) {
                     return false;
                  }

                  String extra = this.extra;
                  if (extra == null) {
                     if (detail.extra != null) {
                        return false;
                     }
                  } else if (!extra.equals(detail.extra)) {
                     return false;
                  }

                  return true;
               }
            }
         }
      }

      /**
       * Folds all eight fields with the 31 multiplier, in the same order that equals checks them.
       * beginTime is reduced to 32 bits by the high/low XOR. Each list's hash comes from
       * List.hashCode, which combines the element hashCode methods in list order.
       */
      public int hashCode() {
         int pageType = this.pageType;
         Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo headerPic = this.headerPic;
         int extraHash = 0;
         int headerPicHash;
         if (headerPic != null) {
            headerPicHash = headerPic.hashCode();
         } else {
            headerPicHash = 0;
         }

         long beginTime = this.beginTime;
         int beginTimeHash = (int)(beginTime ^ beginTime >>> 32);
         int showBeginTime = this.showBeginTime;
         List list = this.moduleList;
         int moduleListHash;
         if (list != null) {
            moduleListHash = list.hashCode();
         } else {
            moduleListHash = 0;
         }

         Pb_StudentCommon.ActivityVideoInfo previewVideo = this.previewVideo;
         int previewVideoHash;
         if (previewVideo != null) {
            previewVideoHash = previewVideo.hashCode();
         } else {
            previewVideoHash = 0;
         }

         list = this.lessonList;
         int lessonListHash;
         if (list != null) {
            lessonListHash = list.hashCode();
         } else {
            lessonListHash = 0;
         }

         String extra = this.extra;
         if (extra != null) {
            extraHash = extra.hashCode();
         }

         // With every field zero or null the result is 0. Reordering the terms in this chain
         // changes the hash values, though equals would still agree with them.
         return (((((((0 + pageType) * 31 + headerPicHash) * 31 + beginTimeHash) * 31 + showBeginTime) * 31 + moduleListHash) * 31 + previewVideoHash) * 31 + lessonListHash) * 31 + extraHash;
      }

      /**
       * The copy is shallow: headerPic, previewVideo and both lists are shared with the original,
       * so adding to clone.lessonList also grows the original's list. Copy them by hand when an
       * independent detail is needed.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Header picture block of three nullable strings (picUrl, title, subTitle), compared and hashed
    * in that order.
    */
   @RpcKeep
   public static final class HeaderPicInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("pic_url")
      public String picUrl;
      @RpcFieldTag(
         Wb = 2
      )
      public String title;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("sub_title")
      public String subTitle;

      /**
       * Compares picUrl, title and subTitle null-safely in turn, reusing one String local for each
       * field and returning false at the first mismatch.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo info = (Pb_StudentClassActivityExpandV1GetCourseInfo.HeaderPicInfo)obj;
            String value = this.picUrl;
            if (value == null) {
               if (info.picUrl != null) {
                  return false;
               }
            } else if (!value.equals(info.picUrl)) {
               return false;
            }

            value = this.title;
            if (value == null) {
               if (info.title != null) {
                  return false;
               }
            } else if (!value.equals(info.title)) {
               return false;
            }

            value = this.subTitle;
            if (value == null) {
               if (info.subTitle != null) {
                  return false;
               }
            } else if (!value.equals(info.subTitle)) {
               return false;
            }

            return true;
         }
      }

      /**
       * Field position matters. With picUrl and title null and subTitle "a" (hash 97) the result
       * is 97, while the same "a" in picUrl gives 97*31*31 = 93217.
       */
      public int hashCode() {
         int subTitleHash = 0;
         String value = this.picUrl;
         int picUrlHash;
         if (value != null) {
            picUrlHash = value.hashCode();
         } else {
            picUrlHash = 0;
         }

         value = this.title;
         int titleHash;
         if (value != null) {
            titleHash = value.hashCode();
         } else {
            titleHash = 0;
         }

         value = this.subTitle;
         if (value != null) {
            subTitleHash = value.hashCode();
         }

         return ((0 + picUrlHash) * 31 + titleHash) * 31 + subTitleHash;
      }

      /**
       * Shallow copy; fields are immutable Strings, so the copy does not share mutable state with
       * the original.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Module entry of three nullable strings (title, content, pic), none of them with a
    * SerializedName, so Gson names their keys from the fields.
    */
   @RpcKeep
   public static final class ActivityModuleInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 1
      )
      public String title;
      @RpcFieldTag(
         Wb = 2
      )
      public String content;
      @RpcFieldTag(
         Wb = 3
      )
      public String pic;

      /**
       * Uses the same null-safe, first-mismatch comparison as HeaderPicInfo, over title, content
       * and pic.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityModuleInfo)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityModuleInfo info = (Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityModuleInfo)obj;
            String value = this.title;
            if (value == null) {
               if (info.title != null) {
                  return false;
               }
            } else if (!value.equals(info.title)) {
               return false;
            }

            value = this.content;
            if (value == null) {
               if (info.content != null) {
                  return false;
               }
            } else if (!value.equals(info.content)) {
               return false;
            }

            value = this.pic;
            if (value == null) {
               if (info.pic != null) {
                  return false;
               }
            } else if (!value.equals(info.pic)) {
               return false;
            }

            return true;
         }
      }

      /**
       * The hash chain follows the field order that equals uses; when all three fields are null
       * the result is 0.
       */
      public int hashCode() {
         int picHash = 0;
         String value = this.title;
         int titleHash;
         if (value != null) {
            titleHash = value.hashCode();
         } else {
            titleHash = 0;
         }

         value = this.content;
         int contentHash;
         if (value != null) {
            contentHash = value.hashCode();
         } else {
            contentHash = 0;
         }

         value = this.pic;
         if (value != null) {
            picHash = value.hashCode();
         }

         return ((0 + titleHash) * 31 + contentHash) * 31 + picHash;
      }

      /**
       * Shallow copy; all fields are Strings, so the copy is independent.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Lesson entry: string id, name, title, picture and description, int sequence, status and user
    * count, and a video typed from Pb_StudentCommon.
    */
   @RpcKeep
   public static final class ActivityLessonsInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("class_id")
      public String classId;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("lesson_name")
      public String lessonName;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("lesson_seq")
      public int lessonSeq;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("lesson_title")
      public String lessonTitle;
      /**
       * Unlike its neighbours, pic has no SerializedName, so its JSON key comes from the field
       * name.
       */
      @RpcFieldTag(
         Wb = 6
      )
      public String pic;
      @RpcFieldTag(
         Wb = 7
      )
      @SerializedName("class_status")
      public int classStatus;
      @RpcFieldTag(
         Wb = 8
      )
      @SerializedName("lesson_desc")
      public String lessonDesc;
      @RpcFieldTag(
         Wb = 9
      )
      @SerializedName("user_number")
      public int userNumber;
      /**
       * Shared video type; comparison and hashing rely on that class's own equals and hashCode.
       */
      @RpcFieldTag(
         Wb = 10
      )
      @SerializedName("video_info")
      public Pb_StudentCommon.ActivityVideoInfo videoInfo;

      /**
       * Compares all nine fields in declaration order and returns false at the first mismatch.
       * Strings are compared null-safely, lessonSeq, classStatus and userNumber as ints, and
       * videoInfo through its own equals.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityLessonsInfo)) {
            return super.equals(obj);
         } else {
            Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityLessonsInfo info = (Pb_StudentClassActivityExpandV1GetCourseInfo.ActivityLessonsInfo)obj;
            String value = this.classId;
            if (value == null) {
               if (info.classId != null) {
                  return false;
               }
            } else if (!value.equals(info.classId)) {
               return false;
            }

            value = this.lessonName;
            if (value == null) {
               if (info.lessonName != null) {
                  return false;
               }
            } else if (!value.equals(info.lessonName)) {
               return false;
            }

            // The int fields are compared directly, so 0 from an unset field equals an explicit 0.
            if (this.lessonSeq != info.lessonSeq) {
               return false;
            } else {
               value = this.lessonTitle;
               if (value == null) {
                  if (info.lessonTitle != null) {
                     return false;
                  }
               } else if (!value.equals(info.lessonTitle)) {
                  return false;
               }

               value = this.pic;
               if (value == null) {
                  if (info.pic != null) {
                     return false;
                  }
               } else if (!value.equals(info.pic)) {
                  return false;
               }

               if (this.classStatus != info.classStatus) {
                  return false;
               } else {
                  value = this.lessonDesc;
                  if (value == null) {
                     if (info.lessonDesc != null) {
                        return false;
                     }
                  } else if (!value.equals(info.lessonDesc)) {
                     return false;
                  }

                  if (this.userNumber != info.userNumber) {
                     return false;
                  } else {
                     Pb_StudentCommon.ActivityVideoInfo videoInfo = this.videoInfo;
                     if (videoInfo == null) {
                        if (info.videoInfo != null) {
                           return false;
                        }
                     } else if (!videoInfo.equals(info.videoInfo)) {
                        return false;
                     }

                     return true;
                  }
               }
            }
         }
      }

      /**
       * A nine-term multiply-by-31 chain in the same field order as equals, with int fields
       * entering as-is and null references as 0. For example, with only lessonSeq set to 2, it is
       * multiplied by 31 six more times: 2*887503681 = 1775007362.
       */
      public int hashCode() {
         int lessonDescHash = 0;
         String value = this.classId;
         int classIdHash;
         if (value != null) {
            classIdHash = value.hashCode();
         } else {
            classIdHash = 0;
         }

         value = this.lessonName;
         int lessonNameHash;
         if (value != null) {
            lessonNameHash = value.hashCode();
         } else {
            lessonNameHash = 0;
         }

         int lessonSeq = this.lessonSeq;
         value = this.lessonTitle;
         int lessonTitleHash;
         if (value != null) {
            lessonTitleHash = value.hashCode();
         } else {
            lessonTitleHash = 0;
         }

         value = this.pic;
         int picHash;
         if (value != null) {
            picHash = value.hashCode();
         } else {
            picHash = 0;
         }

         int classStatus = this.classStatus;
         value = this.lessonDesc;
         if (value != null) {
            lessonDescHash = value.hashCode();
         }

         int userNumber = this.userNumber;
         Pb_StudentCommon.ActivityVideoInfo videoInfo = this.videoInfo;
         int videoInfoHash;
         if (videoInfo != null) {
            videoInfoHash = videoInfo.hashCode();
         } else {
            videoInfoHash = 0;
         }

         return ((((((((0 + classIdHash) * 31 + lessonNameHash) * 31 + lessonSeq) * 31 + lessonTitleHash) * 31 + picHash) * 31 + classStatus) * 31 + lessonDescHash) * 31 + userNumber) * 31 + videoInfoHash;
      }

      /**
       * Shallow copy: videoInfo is the same object in the clone and the original, so changes to it
       * show in both.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
