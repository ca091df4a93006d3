/*
 * Plain message holders for a daily recommended-song call: an empty request, a response and the
 * data object that the response nests. Each class has public mutable fields marked with RPC tags
 * and, where the key differs from the field name, a Gson JSON name. Equality and hashing are
 * computed field by field, so two messages with the same contents compare equal and hash alike.
 * The response delegates to the data object for this, and the data object delegates to its song
 * list and the song elements from the shared fm common types.
 */
package com.bytedance.ey.student_fm_v2_get_daily_recom_song.proto;

import com.bytedance.ey.student_fm_v1_fm_common.proto.Pb_StudentFmV1FmCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentFmV2GetDailyRecomSong {
   /**
    * Holds a recomTime value and the list of recommended songs; it is nested as the data field of
    * the response below.
    */
   @RpcKeep
   public static final class StudentFmV2GetDailyRecomSongData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * Gson reads and writes this under the key "recom_time", not the Java field name.
       */
      @RpcFieldTag(Wb = 1)
      @SerializedName("recom_time")
      public long recomTime;
      /**
       * With no SerializedName, Gson uses the key "songs"; a null list and an empty list are not
       * equal here.
       */
      @RpcFieldTag(Wb = 2,Wc = RpcFieldTag.Tag.REPEATED)
      public List<Pb_StudentFmV1FmCommon.StudentFmV1Song> songs;

      /**
       * Compares recomTime first, then songs through List.equals, which matches element by element
       * in order; both lists null counts as equal, only one null as unequal. Any other type falls
       * through to Object.equals, which returns false because the identity check has already
       * failed.
       */
      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongData)) {
            return super.equals(o);
         } else {
            Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongData other = (Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongData)o;
            if(this.recomTime != other.recomTime) return false;
            if(this.songs != null) {
               if(!this.songs.equals(other.songs)) {
                  return false;
               }
            } else if(other.songs != null) {
               return false;
            }

            return true;
         }
      }

      @Override
      public int hashCode() {
         byte initial = 0;
         // Folds the long into an int by XORing its high and low halves, e.g. recomTime
         // 0x1_0000_0002 gives 1 ^ 2 = 3.
         int result = 31 * initial + (int)(this.recomTime ^ this.recomTime >>> 32);
         result = 31 * result + (this.songs != null?this.songs.hashCode():0);
         return result;
      }

      /**
       * Object.clone makes a shallow copy, so the clone and the original share one songs list and
       * its song objects.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }
   }

   /**
    * The request carries no fields, so every instance equals every other and all hash to 0, which
    * keeps equals and hashCode consistent.
    */
   @RpcKeep
   public static final class StudentFmV2GetDailyRecomSongRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongRequest)) {
            return super.equals(o);
         } else {
            Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongRequest other = (Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongRequest)o;
            return true;
         }
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      @Override
      public int hashCode() {
         byte initial = 0;
         return initial;
      }
   }

   @RpcKeep
   public static final class StudentFmV2GetDailyRecomSongResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * Declared before the other fields, but equals and hashCode handle it last, after errNo,
       * errTips and ts.
       */
      @RpcFieldTag(Wb = 4)
      public Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongData data;
      @RpcFieldTag(Wb = 1)
      @SerializedName("err_no")
      public int errNo;
      @RpcFieldTag(Wb = 2)
      @SerializedName("err_tips")
      public String errTips;
      @RpcFieldTag(Wb = 3)
      public long ts;

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongResponse)) {
            return super.equals(o);
         } else {
            Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongResponse other = (Pb_StudentFmV2GetDailyRecomSong.StudentFmV2GetDailyRecomSongResponse)o;
            if(this.errNo != other.errNo) return false;
            else {
               if(this.errTips != null) {
                  if(!this.errTips.equals(other.errTips)) {
                     return false;
                  }
               } else if(other.errTips != null) {
                  return false;
               }
               if(this.ts != other.ts) return false;
               else {
                  if(this.data != null) {
                     if(!this.data.equals(other.data)) {
                        return false;
                     }
                  } else if(other.data != null) {
                     return false;
                  }
                  return true;
               }
            }
         }
      }

      @Override
      public int hashCode() {
         byte initial = 0;
         // Folds the first two steps into one expression, e.g. errNo 2 with all other fields null
         // or 0 gives 62, then 1922, then 59582.
         int result = 31 * (31 * initial + this.errNo) + (this.errTips != null?this.errTips.hashCode():0);
         result = 31 * result + (int)(this.ts ^ this.ts >>> 32);
         result = 31 * result + (this.data != null?this.data.hashCode():0);
         return result;
      }

      /**
       * Shallow copy: the clone points to the same data object, so changing data through one
       * changes it for both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
