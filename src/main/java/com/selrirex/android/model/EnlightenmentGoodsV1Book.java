/*
 * Describes one book entry: cover, name and order URL strings plus an int price. It is the element
 * type of bookList in EnlightenmentGoodsV1BookMall. equals and hashCode cover all four fields,
 * with a null string kept apart from any value, the empty string included.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentGoodsV1Book implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public String cover;
    public String name;
    @SerializedName("order_url")
    public String orderUrl;
    public int price;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsV1Book) {
            return equals((EnlightenmentGoodsV1Book) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1Book enlightenmentGoodsV1Book) {
        if (enlightenmentGoodsV1Book == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1Book) {
            return true;
        }
        boolean isSetCover = isSetCover();
        boolean isSetCover2 = enlightenmentGoodsV1Book.isSetCover();
        // String.equals is case-sensitive, so covers differing only in letter case are unequal.
        if ((isSetCover || isSetCover2) && (!isSetCover || !isSetCover2 || !this.cover.equals(enlightenmentGoodsV1Book.cover))) {
            return false;
        }
        boolean isSetName = isSetName();
        boolean isSetName2 = enlightenmentGoodsV1Book.isSetName();
        if ((isSetName || isSetName2) && (!isSetName || !isSetName2 || !this.name.equals(enlightenmentGoodsV1Book.name))) {
            return false;
        }
        // price is checked between name and orderUrl, the same position it takes in hashCode.
        if (this.price != enlightenmentGoodsV1Book.price) {
            return false;
        }
        boolean isSetOrderUrl = isSetOrderUrl();
        boolean isSetOrderUrl2 = enlightenmentGoodsV1Book.isSetOrderUrl();
        // Last field: true when both orderUrl values are null or both are set and equal.
        return (!isSetOrderUrl && !isSetOrderUrl2) || (isSetOrderUrl && isSetOrderUrl2 && this.orderUrl.equals(enlightenmentGoodsV1Book.orderUrl));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null cover gives 8191 + 524287 = 532478. A set cover gives (8191 + 131071) * 8191 =
        // 1140695042 plus the string's hash, wrapping in int.
        int hashCode = 8191 + (isSetCover() ? 131071 : 524287);
        if (isSetCover()) {
            hashCode = (hashCode * 8191) + this.cover.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (isSetName() ? 131071 : 524287);
        if (isSetName()) {
            hashCode2 = (hashCode2 * 8191) + this.name.hashCode();
        }
        // price is mixed in unmodified, then the orderUrl presence marker is added before the
        // optional string hash.
        int hashCode3 = (((hashCode2 * 8191) + this.price) * 8191) + (isSetOrderUrl() ? 131071 : 524287);
        return isSetOrderUrl() ? (hashCode3 * 8191) + this.orderUrl.hashCode() : hashCode3;
    }

    public boolean isSetCover() {
        return this.cover != null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetOrderUrl() {
        return this.orderUrl != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
