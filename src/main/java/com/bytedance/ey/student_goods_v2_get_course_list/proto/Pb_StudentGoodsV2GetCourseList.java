/*
 * Defines the JSON data shapes for fetching a course list: an empty request; a response envelope
 * with an error number, error text, a long timestamp and a payload; the payload with a list of
 * course summaries, a boolean status and a list of banners; and the summary record with 24 fields
 * of prices, coupon, timing, text and popup details. Gson maps fields through their serialized
 * names. Equality and hashing are value-based and nest downward, so the envelope compares the
 * payload, the payload compares its lists, and the lists compare summaries element by element.
 */
package com.bytedance.ey.student_goods_v2_get_course_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentGoodsV2GetCourseList {
   @RpcKeep
   public static final class StudentGoodsV2GetCourseList implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
         Wb = 1,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("course_summary_list")
      public List<Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseSummary> courseSummaryList;
      @RpcFieldTag(
         Wb = 2
      )
      public boolean status;
      @RpcFieldTag(
         Wb = 3,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("banner_list")
      public List<Pb_StudentCommon.BannerInfo> bannerList;

      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList)) {
            // Object.equals here is identity, already ruled out above, so any other type or null
            // gives false.
            return super.equals(o);
         } else {
            Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList list = (Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList)o;
            List thisList = this.courseSummaryList;
            List otherList = list.courseSummaryList;
            // List.equals compares size and then elements pairwise in order, so the same summaries
            // in a different order make two payloads unequal.
            if (thisList == null) {
               if (otherList != null) {
                  return false;
               }
            } else if (!thisList.equals(otherList)) {
               return false;
            }

            if (this.status != list.status) {
               return false;
            } else {
               // The two locals are reused for the banner lists; the summary comparison is
               // finished before they are overwritten.
               thisList = this.bannerList;
               otherList = list.bannerList;
               if (thisList == null) {
                  if (otherList != null) {
                     return false;
                  }
               } else if (!thisList.equals(otherList)) {
                  return false;
               }

               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         List items = this.courseSummaryList;
         int fieldHash;
         // A null list hashes as 0; a non-null list uses List.hashCode, which walks every element
         // and calls each summary's hashCode.
         if (items == null) {
            fieldHash = 0;
         } else {
            fieldHash = items.hashCode();
         }

         int result = fieldHash + 0;
         // statusBit starts at 1 and is cleared when status is false; with a null summary list,
         // status true and a null banner list, the hash runs 0*31+1=1, then 1*31+0=31.
         byte statusBit = 1;
         result = result * 31;
         if (!this.status) {
            statusBit = 0;
         }

         result += statusBit;
         items = this.bannerList;
         // Multiplied by 31 before the banner hash is added, matching the field order used by
         // equals.
         result *= 31;
         if (items == null) {
            fieldHash = 0;
         } else {
            fieldHash = items.hashCode();
         }

         return result + fieldHash;
      }
   }

   @RpcKeep
   public static final class StudentGoodsV2GetCourseListRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            // Only a different type or null falls through to Object.equals, which returns false
            // because identity was checked first.
            return !(o instanceof Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseListRequest) ? super.equals(o) : true;
         }
      }

      @Override
      public int hashCode() {
         return 0;
      }
   }

   @RpcKeep
   public static final class StudentGoodsV2GetCourseListResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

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
       * Without a serialized name, Gson's default naming uses the field name itself as the JSON
       * key.
       */
      @RpcFieldTag(
         Wb = 3
      )
      public long ts;
      @RpcFieldTag(
         Wb = 4
      )
      public Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList data;

      @Override
      public Object clone() throws CloneNotSupportedException {
         // Shallow copy: the clone points at the same payload, and through it at the same lists,
         // as the original.
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseListResponse)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseListResponse response = (Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseListResponse)o;
            if (this.errNo != response.errNo) {
               return false;
            } else {
               String thisTips = this.errTips;
               String otherTips = response.errTips;
               if (thisTips == null) {
                  if (otherTips != null) {
                     return false;
                  }
               } else if (!thisTips.equals(otherTips)) {
                  return false;
               }

               if (this.ts != response.ts) {
                  return false;
               } else {
                  Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList thisData = this.data;
                  Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList otherData = response.data;
                  // A null payload equals only another null payload; otherwise
                  // StudentGoodsV2GetCourseList.equals decides, which in turn compares both lists
                  // element by element.
                  if (thisData == null) {
                     if (otherData != null) {
                        return false;
                     }
                  } else if (!thisData.equals(otherData)) {
                     return false;
                  }

                  return true;
               }
            }
         }
      }

      @Override
      public int hashCode() {
         int result = this.errNo + 0;
         String tips = this.errTips;
         int fieldHash;
         if (tips == null) {
            fieldHash = 0;
         } else {
            fieldHash = tips.hashCode();
         }

         // Combines err_no with the tips hash (0 when null), then shifts once more for the
         // timestamp.
         result = (result * 31 + fieldHash) * 31;
         long timestamp = this.ts;
         // The long is folded to an int as Long.hashCode does, by XORing the high and low halves;
         // for ts 4294967297 both halves are 1 and the term is 0.
         result += (int)(timestamp ^ timestamp >>> 32);
         Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseList list = this.data;
         // Shifted before the payload hash is added, so a null payload leaves the prefix plus 0.
         result *= 31;
         if (list == null) {
            fieldHash = 0;
         } else {
            fieldHash = list.hashCode();
         }

         return result + fieldHash;
      }
   }

   @RpcKeep
   public static final class StudentGoodsV2GetCourseSummary implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("course_type")
      public int courseType;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("course_name")
      public String courseName;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("origin_price")
      public int originPrice;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("current_price")
      public int currentPrice;
      @RpcFieldTag(
         Wb = 5
      )
      @SerializedName("discount_price")
      public int discountPrice;
      @RpcFieldTag(
         Wb = 6
      )
      @SerializedName("coupon_title")
      public String couponTitle;
      @RpcFieldTag(
         Wb = 7
      )
      @SerializedName("coupon_batch_id")
      public String couponBatchId;
      @RpcFieldTag(
         Wb = 8
      )
      @SerializedName("coupon_amount")
      public int couponAmount;
      @RpcFieldTag(
         Wb = 9
      )
      @SerializedName("coupon_applied")
      public boolean couponApplied;
      @RpcFieldTag(
         Wb = 10
      )
      @SerializedName("begin_time")
      public long beginTime;
      @RpcFieldTag(
         Wb = 11
      )
      @SerializedName("sale_term")
      public int saleTerm;
      @RpcFieldTag(
         Wb = 12
      )
      @SerializedName("remaining_amount")
      public int remainingAmount;
      @RpcFieldTag(
         Wb = 13
      )
      @SerializedName("h5_url")
      public String h5Url;
      @RpcFieldTag(
         Wb = 14
      )
      @SerializedName("selling_points_desc")
      public String sellingPointsDesc;
      @RpcFieldTag(
         Wb = 15
      )
      @SerializedName("course_short_desc")
      public String courseShortDesc;
      @RpcFieldTag(
         Wb = 16
      )
      @SerializedName("card_cover")
      public String cardCover;
      @RpcFieldTag(
         Wb = 17
      )
      public String tag;
      @RpcFieldTag(
         Wb = 18
      )
      public boolean popup;
      @RpcFieldTag(
         Wb = 19
      )
      @SerializedName("popup_img_uri")
      public String popupImgUri;
      @RpcFieldTag(
         Wb = 20
      )
      @SerializedName("popup_btn")
      public String popupBtn;
      @RpcFieldTag(
         Wb = 21
      )
      @SerializedName("popup_h5_url")
      public String popupH5Url;
      @RpcFieldTag(
         Wb = 22
      )
      @SerializedName("course_package_type")
      public int coursePackageType;
      @RpcFieldTag(
         Wb = 23
      )
      @SerializedName("popup_title")
      public String popupTitle;
      @RpcFieldTag(
         Wb = 24
      )
      @SerializedName("popup_subtitle")
      public String popupSubtitle;

      @Override
      public Object clone() throws CloneNotSupportedException {
         // Object.clone gives a shallow copy; every field is a primitive or a String reference,
         // and the clone shares those references with the original.
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseSummary)) {
            // Reached for null or another type; the superclass is Object, so this compares
            // identity, which already failed, and returns false.
            return super.equals(o);
         } else {
            Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseSummary summary = (Pb_StudentGoodsV2GetCourseList.StudentGoodsV2GetCourseSummary)o;
            if (this.courseType != summary.courseType) {
               return false;
            } else {
               // thisText and otherText are reused for each of the 13 string fields; each block
               // treats two nulls as equal, and null against any string as unequal.
               String thisText = this.courseName;
               String otherText = summary.courseName;
               if (thisText == null) {
                  if (otherText != null) {
                     return false;
                  }
               } else if (!thisText.equals(otherText)) {
                  return false;
               }

               // Primitive fields are compared with != in declaration order; the first mismatch
               // returns false and skips the rest.
               if (this.originPrice != summary.originPrice) {
                  return false;
               } else if (this.currentPrice != summary.currentPrice) {
                  return false;
               } else if (this.discountPrice != summary.discountPrice) {
                  return false;
               } else {
                  thisText = this.couponTitle;
                  otherText = summary.couponTitle;
                  if (thisText == null) {
                     if (otherText != null) {
                        return false;
                     }
                  } else if (!thisText.equals(otherText)) {
                     return false;
                  }

                  thisText = this.couponBatchId;
                  otherText = summary.couponBatchId;
                  if (thisText == null) {
                     if (otherText != null) {
                        return false;
                     }
                  } else if (!thisText.equals(otherText)) {
                     return false;
                  }

                  // couponApplied is compared directly as a boolean, and beginTime as a full long,
                  // so values that differ only in their upper 32 bits still count as unequal.
                  if (this.couponAmount != summary.couponAmount) {
                     return false;
                  } else if (this.couponApplied != summary.couponApplied) {
                     return false;
                  } else if (this.beginTime != summary.beginTime) {
                     return false;
                  } else if (this.saleTerm != summary.saleTerm) {
                     return false;
                  } else if (this.remainingAmount != summary.remainingAmount) {
                     return false;
                  } else {
                     thisText = this.h5Url;
                     otherText = summary.h5Url;
                     if (thisText == null) {
                        if (otherText != null) {
                           return false;
                        }
                     } else if (!thisText.equals(otherText)) {
                        return false;
                     }

                     thisText = this.sellingPointsDesc;
                     otherText = summary.sellingPointsDesc;
                     if (thisText == null) {
                        if (otherText != null) {
                           return false;
                        }
                     } else if (!thisText.equals(otherText)) {
                        return false;
                     }

                     thisText = this.courseShortDesc;
                     otherText = summary.courseShortDesc;
                     if (thisText == null) {
                        if (otherText != null) {
                           return false;
                        }
                     } else if (!thisText.equals(otherText)) {
                        return false;
                     }

                     thisText = this.cardCover;
                     otherText = summary.cardCover;
                     if (thisText == null) {
                        if (otherText != null) {
                           return false;
                        }
                     } else if (!thisText.equals(otherText)) {
                        return false;
                     }

                     thisText = this.tag;
                     otherText = summary.tag;
                     if (thisText == null) {
                        if (otherText != null) {
                           return false;
                        }
                     } else if (!thisText.equals(otherText)) {
                        return false;
                     }

                     // popup sits between the tag string and the popup strings, mirroring both the
                     // declaration order and the hashCode sequence.
                     if (this.popup != summary.popup) {
                        return false;
                     } else {
                        thisText = this.popupImgUri;
                        otherText = summary.popupImgUri;
                        if (thisText == null) {
                           if (otherText != null) {
                              return false;
                           }
                        } else if (!thisText.equals(otherText)) {
                           return false;
                        }

                        thisText = this.popupBtn;
                        otherText = summary.popupBtn;
                        if (thisText == null) {
                           if (otherText != null) {
                              return false;
                           }
                        } else if (!thisText.equals(otherText)) {
                           return false;
                        }

                        thisText = this.popupH5Url;
                        otherText = summary.popupH5Url;
                        if (thisText == null) {
                           if (otherText != null) {
                              return false;
                           }
                        } else if (!thisText.equals(otherText)) {
                           return false;
                        }

                        if (this.coursePackageType != summary.coursePackageType) {
                           return false;
                        } else {
                           thisText = this.popupTitle;
                           otherText = summary.popupTitle;
                           if (thisText == null) {
                              if (otherText != null) {
                                 return false;
                              }
                           } else if (!thisText.equals(otherText)) {
                              return false;
                           }

                           thisText = this.popupSubtitle;
                           otherText = summary.popupSubtitle;
                           if (thisText == null) {
                              if (otherText != null) {
                                 return false;
                              }
                           } else if (!thisText.equals(otherText)) {
                              return false;
                           }

                           // Only reached after every one of the 24 fields has matched.
                           return true;
                        }
                     }
                  }
               }
            }
         }
      }

      @Override
      public int hashCode() {
         // Builds the usual polynomial: start with courseType, then for each following field
         // multiply by 31 and add its hash; nulls add 0, and booleans add 1 or 0.
         int result = this.courseType + 0;
         String text = this.courseName;
         int fieldHash;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // Five fields are folded in one expression, which is left multiplied by 31 for
         // couponTitle; for courseType 1, a null name and prices 100, 80 and 20 it runs 1, 31,
         // 1061, 32971, 1022121, then times 31 gives 31685751.
         result = ((((result * 31 + fieldHash) * 31 + this.originPrice) * 31 + this.currentPrice) * 31 + this.discountPrice) * 31;
         text = this.couponTitle;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // Each string term is added and the sum is shifted again, so the trailing multiply always
         // belongs to the field that follows.
         result = (result + fieldHash) * 31;
         text = this.couponBatchId;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // couponApplied adds 1 or 0, not Boolean.hashCode's 1231 or 1237; changing that would
         // alter every hash but not equality.
         result = (((result + fieldHash) * 31 + this.couponAmount) * 31 + (this.couponApplied ? 1 : 0)) * 31;
         long time = this.beginTime;
         // beginTime is folded as Long.hashCode does, by XORing its halves; int overflow in these
         // products wraps silently, which only scatters the hash value.
         result = (((result + (int)(time ^ time >>> 32)) * 31 + this.saleTerm) * 31 + this.remainingAmount) * 31;
         text = this.h5Url;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.sellingPointsDesc;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.courseShortDesc;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.cardCover;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.tag;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // popup adds 1 or 0 between the tag and popupImgUri terms.
         result = ((result + fieldHash) * 31 + (this.popup ? 1 : 0)) * 31;
         text = this.popupImgUri;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.popupBtn;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.popupH5Url;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // coursePackageType is an int and is added as it is, with no folding.
         result = ((result + fieldHash) * 31 + this.coursePackageType) * 31;
         text = this.popupTitle;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.popupSubtitle;
         if (text == null) {
            fieldHash = 0;
         } else {
            fieldHash = text.hashCode();
         }

         // The last field is added without a trailing multiply, so a summary whose every field is
         // 0, false or null hashes to 0.
         return result + fieldHash;
      }
   }
}
