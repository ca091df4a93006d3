/*
 * Pairs an int status with a list of EnlightenmentGoodsV1Book under book_list. It is the payload
 * type carried in EnlightenmentGoodsV1GetBookMallResponse.data. equals compares status before the
 * list, and hashCode mixes them in that same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentGoodsV1BookMall implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("book_list")
    public List<EnlightenmentGoodsV1Book> bookList;
    public int status;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsV1BookMall) {
            return equals((EnlightenmentGoodsV1BookMall) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1BookMall enlightenmentGoodsV1BookMall) {
        if (enlightenmentGoodsV1BookMall == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1BookMall) {
            return true;
        }
        if (this.status != enlightenmentGoodsV1BookMall.status) {
            return false;
        }
        boolean isSetBookList = isSetBookList();
        boolean isSetBookList2 = enlightenmentGoodsV1BookMall.isSetBookList();
        // Both null matches. Otherwise each book is compared in list order through
        // EnlightenmentGoodsV1Book.equals, so a reordered list is unequal.
        return (!isSetBookList && !isSetBookList2) || (isSetBookList && isSetBookList2 && this.bookList.equals(enlightenmentGoodsV1BookMall.bookList));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With status 0 and a null list: 8191 * 8191 + 524287 = 67616768. A set list instead adds
        // 131071 and then, after another multiply by 8191, the list's hash.
        int hashCode = ((this.status + 8191) * 8191) + (isSetBookList() ? 131071 : 524287);
        return isSetBookList() ? (hashCode * 8191) + this.bookList.hashCode() : hashCode;
    }

    public boolean isSetBookList() {
        return this.bookList != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
