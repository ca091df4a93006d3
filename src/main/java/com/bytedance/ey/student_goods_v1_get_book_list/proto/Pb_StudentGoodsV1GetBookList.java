/*
 * Message holders for fetching a book list: a book entry, a wrapper holding a list of books with a
 * status flag, an empty request and a response that nests the wrapper. Every class has public
 * mutable fields with RPC tags and, where the key differs from the field name, Gson JSON names.
 * Each class defines equals and hashCode over all of its fields, so the response's result depends
 * on the wrapper's, the wrapper's on its list, and the list's on each book's. Changing any book
 * field therefore changes the equality and hash of every message that contains it.
 */
package com.bytedance.ey.student_goods_v1_get_book_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentGoodsV1GetBookList {
   /**
    * One book entry with a cover, a name, a price and an order URL.
    */
   @RpcKeep
   public static final class StudentGoodsV1Book implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(Wb = 1)
      public String cover;
      @RpcFieldTag(Wb = 2)
      public String name;
      /**
       * A long with no SerializedName, so Gson uses the key "price".
       */
      @RpcFieldTag(Wb = 3)
      public long price;
      @RpcFieldTag(Wb = 4)
      @SerializedName("h5_order_url")
      public String h5OrderUrl;

      /**
       * Compares cover, name, price and h5OrderUrl in that order, stopping at the first
       * difference. Each String is compared null-safely: both null is equal, only one null is not.
       * Any other type goes to Object.equals, which gives false once identity has failed.
       */
      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetBookList.StudentGoodsV1Book)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetBookList.StudentGoodsV1Book other = (Pb_StudentGoodsV1GetBookList.StudentGoodsV1Book)o;
            if(this.cover != null) {
               if(!this.cover.equals(other.cover)) {
                  return false;
               }
            } else if(other.cover != null) {
               return false;
            }
            if(this.name != null) {
               if(!this.name.equals(other.name)) {
                  return false;
               }
            } else if(other.name != null) {
               return false;
            }
            if(this.price != other.price) return false;
            else {
               if(this.h5OrderUrl != null) {
                  if(!this.h5OrderUrl.equals(other.h5OrderUrl)) {
                     return false;
                  }
               } else if(other.h5OrderUrl != null) {
                  return false;
               }

               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         byte initial = 0;
         int result = 31 * initial + (this.cover != null?this.cover.hashCode():0);
         result = 31 * result + (this.name != null?this.name.hashCode():0);
         // Folds the long price into an int by XORing its halves; a price of 100 fits in the low
         // half and contributes 100.
         result = 31 * result + (int)(this.price ^ this.price >>> 32);
         result = 31 * result + (this.h5OrderUrl != null?this.h5OrderUrl.hashCode():0);
         return result;
      }

      /**
       * Fields are Strings and a long, so the shallow copy is independent of the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Wrapper that holds the books and a status flag; the response nests it as its data.
    */
   @RpcKeep
   public static final class StudentGoodsV1GetBookList implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(Wb = 1,Wc = RpcFieldTag.Tag.REPEATED)
      @SerializedName("book_list")
      public List<Pb_StudentGoodsV1GetBookList.StudentGoodsV1Book> bookList;
      @RpcFieldTag(Wb = 2)
      public boolean status;

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookList)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookList other = (Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookList)o;
            // List.equals compares books in order through StudentGoodsV1Book.equals, so the same
            // books in a different order are unequal. A null list differs from an empty one.
            if(this.bookList != null) {
               if(!this.bookList.equals(other.bookList)) {
                  return false;
               }
            } else if(other.bookList != null) {
               return false;
            }
            if(this.status != other.status) return false;

            return true;
         }
      }

      @Override
      public int hashCode() {
         byte initial = 0;
         // List.hashCode combines each book's hash in order, so reordering the books changes this
         // value.
         int result = 31 * initial + (this.bookList != null?this.bookList.hashCode():0);
         // A status of true adds 1, false adds 0.
         result = 31 * result + (this.status?1:0);
         return result;
      }

      /**
       * Shallow copy: the clone and the original share one bookList, so adding or removing books
       * affects both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * The request carries no fields, so every instance equals every other and all of them hash to
    * 0.
    */
   @RpcKeep
   public static final class StudentGoodsV1GetBookListRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListRequest)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListRequest other = (Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListRequest)o;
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
   public static final class StudentGoodsV1GetBookListResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      /**
       * Declared first, but it is compared and hashed last, after errNo, errTips and ts.
       */
      @RpcFieldTag(Wb = 4)
      public Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookList data;
      @RpcFieldTag(Wb = 1)
      @SerializedName("err_no")
      public int errNo;
      @RpcFieldTag(Wb = 2)
      @SerializedName("err_tips")
      public String errTips;
      @RpcFieldTag(Wb = 3)
      public long ts;

      /**
       * Checks errNo, then errTips null-safely, then ts, then data through the wrapper's equals,
       * returning false at the first mismatch.
       */
      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListResponse)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListResponse other = (Pb_StudentGoodsV1GetBookList.StudentGoodsV1GetBookListResponse)o;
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
         // Merges the first two steps into one expression, e.g. errNo 1 with every other field
         // null or 0 gives 31, then 961, then 29791.
         int result = 31 * (31 * initial + this.errNo) + (this.errTips != null?this.errTips.hashCode():0);
         result = 31 * result + (int)(this.ts ^ this.ts >>> 32);
         result = 31 * result + (this.data != null?this.data.hashCode():0);
         return result;
      }

      /**
       * The clone shares the same data wrapper and therefore the same book list.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
