/*
 * Plain data types for one request/response exchange that fetches homepage materials. A request
 * carries a pay status and the wanted material types. The response carries an error number and
 * text, a ts value and a MaterialData. MaterialData holds an id list, a string-keyed map of
 * Material entries and a count, and each Material nests a list of MaterialPic and one ShareConfig.
 * Every type gives value equality and a matching hashCode over all its fields, plus a shallow
 * clone. The types share no state and need no call order.
 */
package com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 获取首页素材接口
 */
public final class Pb_EfApiGoodsV1GetHomepageMaterial {
    // request
/*
 * 获取首页素材请求结构
 */
@RpcKeep
public final static class GetHomepageMaterialRequest implements Serializable, Cloneable {
    /**
     * Fixing serialVersionUID at 0 makes Java serialization use this value instead of one computed
     * from the class shape; every nested type here does the same.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 付费状态
     */
    @SerializedName("pay_status")
    @RpcFieldTag(Wb = 1)
    public int payStatus;
    /**
     * 要展现的素材类型
     */
    @SerializedName("material_types")
    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Integer> materialTypes;

    /**
     * Identical references return true at once. Any object of another type falls to Object.equals,
     * which returns false because the reference check already failed. Otherwise payStatus and
     * materialTypes must both match: two null lists count as equal, but a null list never equals
     * an empty one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetHomepageMaterialRequest)) {
            return super.equals(obj);
        }
        GetHomepageMaterialRequest o = (GetHomepageMaterialRequest)obj;
        if (payStatus != o.payStatus) {
            return false;
        }
        List<Integer> tmpMaterialTypes = this.materialTypes;
        if (tmpMaterialTypes == null ? o.materialTypes != null : !tmpMaterialTypes.equals(o.materialTypes)) {
            return false;
        }
        return true;
    }

    /**
     * Fields are folded in declaration order as 31 * h + field, so requests that are equal hash
     * alike. For example, payStatus 1 with materialTypes [2] gives a list hash of 31 * 1 + 2 = 33,
     * then 31 * 1 + 33 = 64; the same payStatus with a null list gives 31.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        hashCode = 31 * hashCode + payStatus;
        List<Integer> tmpMaterialTypes = this.materialTypes;
        hashCode = 31 * hashCode + (tmpMaterialTypes != null ? tmpMaterialTypes.hashCode() : 0);

        return hashCode;
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one materialTypes
     * list, and a change made through either shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        GetHomepageMaterialRequest cloned = (GetHomepageMaterialRequest)super.clone();
        return cloned;
    }
}
// response
/*
 * 获取首页素材返回结构
 */
@RpcKeep
public final static class GetHomepageMaterialResponse implements Serializable, Cloneable {
    /**
     * ts and data have no SerializedName, so Gson keys them by their Java names under its default
     * naming, while errNo and errTips map to err_no and err_tips.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;
    /**
     * 错误信息
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;
    /**
     * 时间戳
     */
    @RpcFieldTag(Wb = 3)
    public long ts;
    /**
     * 返回内容
     */
    @RpcFieldTag(Wb = 4)
    public MaterialData data;

    /**
     * The checks run in order errNo, errTips, ts, data and stop at the first mismatch. The data
     * check goes through MaterialData.equals and then Material.equals, so two responses are equal
     * only when the whole nested tree matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetHomepageMaterialResponse)) {
            return super.equals(obj);
        }
        GetHomepageMaterialResponse o = (GetHomepageMaterialResponse)obj;
        if (errNo != o.errNo) {
            return false;
        }
        String tmpErrTips = this.errTips;
        if (tmpErrTips == null ? o.errTips != null : !tmpErrTips.equals(o.errTips)) {
            return false;
        }
        if (ts != o.ts) {
            return false;
        }
        MaterialData tmpData = this.data;
        if (tmpData == null ? o.data != null : !tmpData.equals(o.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;

        hashCode = 31 * hashCode + errNo;
        String tmpErrTips = this.errTips;
        hashCode = 31 * hashCode + (tmpErrTips != null ? tmpErrTips.hashCode() : 0);
        // The long is folded into an int by XOR of its high and low halves. For example, ts =
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        hashCode = 31 * hashCode + (int)(ts ^ (ts >>> 32));
        MaterialData tmpData = this.data;
        hashCode = 31 * hashCode + (tmpData != null ? tmpData.hashCode() : 0);

        return hashCode;
    }

    /**
     * The clone is shallow, so the MaterialData object is shared with the original; copy it first
     * to edit one response alone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        GetHomepageMaterialResponse cloned = (GetHomepageMaterialResponse)super.clone();
        return cloned;
    }
}
/*
 * 素材列表返回内容
 */
@RpcKeep
public final static class MaterialData implements Serializable, Cloneable {
    /**
     * materialIds and materialEntities are held and compared separately, and no code here checks
     * that list ids appear as map keys.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 展现的素材id列表
     */
    @SerializedName("material_ids")
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<String> materialIds;
    /**
     * 本次请求所有的素材内容
     */
    @SerializedName("material_entities")
    @RpcFieldTag(Wb = 2)
    public Map<String,Material> materialEntities;
    /**
     * totalCount is read from the JSON key total_count; when the key is absent, Gson leaves the
     * int at its default 0.
     */
    @SerializedName("total_count")
    @RpcFieldTag(Wb = 3)
    public int totalCount;

    /**
     * The list comparison depends on order, so the same ids in a different order are unequal. Map
     * equality only needs the same keys with equal values, whatever the iteration order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MaterialData)) {
            return super.equals(obj);
        }
        MaterialData o = (MaterialData)obj;
        List<String> tmpMaterialIds = this.materialIds;
        if (tmpMaterialIds == null ? o.materialIds != null : !tmpMaterialIds.equals(o.materialIds)) {
            return false;
        }
        Map<String,Material> tmpMaterialEntities = this.materialEntities;
        if (tmpMaterialEntities == null ? o.materialEntities != null : !tmpMaterialEntities.equals(o.materialEntities)) {
            return false;
        }
        if (totalCount != o.totalCount) {
            return false;
        }
        return true;
    }

    /**
     * Map.hashCode sums its entry hashes, so the map term is independent of insertion order, which
     * keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        List<String> tmpMaterialIds = this.materialIds;
        hashCode = 31 * hashCode + (tmpMaterialIds != null ? tmpMaterialIds.hashCode() : 0);
        Map<String,Material> tmpMaterialEntities = this.materialEntities;
        hashCode = 31 * hashCode + (tmpMaterialEntities != null ? tmpMaterialEntities.hashCode() : 0);
        hashCode = 31 * hashCode + totalCount;

        return hashCode;
    }

    /**
     * The clone shares the id list and the entity map with the original, so adding or removing
     * entries through either one affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        MaterialData cloned = (MaterialData)super.clone();
        return cloned;
    }
}
/*
 * 素材结构体
 */
@RpcKeep
public final static class Material implements Serializable, Cloneable {
    /**
     * title, desc, pic, price, creator and state have no SerializedName, so Gson keys them by
     * field name; the remaining fields map to snake_case keys.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 素材id
     */
    @SerializedName("material_id")
    @RpcFieldTag(Wb = 1)
    public String materialId;
    /**
     * 素材类型
     */
    @SerializedName("material_type")
    @RpcFieldTag(Wb = 2)
    public int materialType;
    /**
     * 素材标题
     */
    @RpcFieldTag(Wb = 3)
    public String title;
    /**
     * 素材描述
     */
    @RpcFieldTag(Wb = 4)
    public String desc;
    /**
     * 素材图片列表
     */
    @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
    public List<MaterialPic> pic;
    /**
     * 素材可以生效的开始时间
     */
    @SerializedName("start_time")
    @RpcFieldTag(Wb = 6)
    public long startTime;
    /**
     * 素材的结束生效时间
     */
    @SerializedName("end_time")
    @RpcFieldTag(Wb = 7)
    public long endTime;
    /**
     * 素材可购买类型
     */
    @SerializedName("purchase_type")
    @RpcFieldTag(Wb = 8, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Integer> purchaseType;
    /**
     * 素材外跳转链接
     */
    @SerializedName("jump_url")
    @RpcFieldTag(Wb = 9)
    public String jumpUrl;
    /**
     * 素材价格
     */
    @RpcFieldTag(Wb = 10)
    public long price;
    /**
     * 素材展示价格
     */
    @SerializedName("display_price")
    @RpcFieldTag(Wb = 11)
    public long displayPrice;
    /**
     * 素材创建者
     */
    @RpcFieldTag(Wb = 12)
    public String creator;
    /**
     * 素材状态
     */
    @RpcFieldTag(Wb = 13)
    public int state;
    /**
     * 最大展示次数
     */
    @SerializedName("max_show_count")
    @RpcFieldTag(Wb = 14)
    public int maxShowCount;
    /**
     * 是否可以转发
     */
    @SerializedName("is_share")
    @RpcFieldTag(Wb = 15)
    public int isShare;
    /**
     * 分享配置
     */
    @SerializedName("share_config")
    @RpcFieldTag(Wb = 16)
    public ShareConfig shareConfig;

    /**
     * All sixteen fields are compared, and the method returns false at the first mismatch. The pic
     * lists are compared element by element through MaterialPic.equals, in order, and shareConfig
     * through ShareConfig.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Material)) {
            return super.equals(obj);
        }
        Material o = (Material)obj;
        String tmpMaterialId = this.materialId;
        if (tmpMaterialId == null ? o.materialId != null : !tmpMaterialId.equals(o.materialId)) {
            return false;
        }
        if (materialType != o.materialType) {
            return false;
        }
        String tmpTitle = this.title;
        if (tmpTitle == null ? o.title != null : !tmpTitle.equals(o.title)) {
            return false;
        }
        String tmpDesc = this.desc;
        if (tmpDesc == null ? o.desc != null : !tmpDesc.equals(o.desc)) {
            return false;
        }
        List<MaterialPic> tmpPic = this.pic;
        if (tmpPic == null ? o.pic != null : !tmpPic.equals(o.pic)) {
            return false;
        }
        if (startTime != o.startTime) {
            return false;
        }
        if (endTime != o.endTime) {
            return false;
        }
        List<Integer> tmpPurchaseType = this.purchaseType;
        if (tmpPurchaseType == null ? o.purchaseType != null : !tmpPurchaseType.equals(o.purchaseType)) {
            return false;
        }
        String tmpJumpUrl = this.jumpUrl;
        if (tmpJumpUrl == null ? o.jumpUrl != null : !tmpJumpUrl.equals(o.jumpUrl)) {
            return false;
        }
        if (price != o.price) {
            return false;
        }
        if (displayPrice != o.displayPrice) {
            return false;
        }
        String tmpCreator = this.creator;
        if (tmpCreator == null ? o.creator != null : !tmpCreator.equals(o.creator)) {
            return false;
        }
        if (state != o.state) {
            return false;
        }
        if (maxShowCount != o.maxShowCount) {
            return false;
        }
        if (isShare != o.isShare) {
            return false;
        }
        ShareConfig tmpShareConfig = this.shareConfig;
        if (tmpShareConfig == null ? o.shareConfig != null : !tmpShareConfig.equals(o.shareConfig)) {
            return false;
        }
        return true;
    }

    /**
     * The hash takes sixteen terms in declaration order. A field added to equals must also be
     * added here, or equal materials could hash differently.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        String tmpMaterialId = this.materialId;
        hashCode = 31 * hashCode + (tmpMaterialId != null ? tmpMaterialId.hashCode() : 0);
        hashCode = 31 * hashCode + materialType;
        String tmpTitle = this.title;
        hashCode = 31 * hashCode + (tmpTitle != null ? tmpTitle.hashCode() : 0);
        String tmpDesc = this.desc;
        hashCode = 31 * hashCode + (tmpDesc != null ? tmpDesc.hashCode() : 0);
        List<MaterialPic> tmpPic = this.pic;
        hashCode = 31 * hashCode + (tmpPic != null ? tmpPic.hashCode() : 0);
        // startTime, endTime, price and displayPrice are each folded with the same high-XOR-low
        // step as ts in the response.
        hashCode = 31 * hashCode + (int)(startTime ^ (startTime >>> 32));
        hashCode = 31 * hashCode + (int)(endTime ^ (endTime >>> 32));
        List<Integer> tmpPurchaseType = this.purchaseType;
        hashCode = 31 * hashCode + (tmpPurchaseType != null ? tmpPurchaseType.hashCode() : 0);
        String tmpJumpUrl = this.jumpUrl;
        hashCode = 31 * hashCode + (tmpJumpUrl != null ? tmpJumpUrl.hashCode() : 0);
        hashCode = 31 * hashCode + (int)(price ^ (price >>> 32));
        hashCode = 31 * hashCode + (int)(displayPrice ^ (displayPrice >>> 32));
        String tmpCreator = this.creator;
        hashCode = 31 * hashCode + (tmpCreator != null ? tmpCreator.hashCode() : 0);
        hashCode = 31 * hashCode + state;
        hashCode = 31 * hashCode + maxShowCount;
        hashCode = 31 * hashCode + isShare;
        ShareConfig tmpShareConfig = this.shareConfig;
        hashCode = 31 * hashCode + (tmpShareConfig != null ? tmpShareConfig.hashCode() : 0);

        return hashCode;
    }

    /**
     * The clone is shallow: pic, purchaseType and shareConfig remain shared references. Copy them
     * before changing the clone alone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Material cloned = (Material)super.clone();
        return cloned;
    }
}
/**
 * Pairs a pageType with a picShortUrl; Material.pic holds a list of these, and both fields take
 * part in equality.
 */
@RpcKeep
public final static class MaterialPic implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * 页面模块类型
     */
    @SerializedName("page_type")
    @RpcFieldTag(Wb = 1)
    public int pageType;
    /**
     * 图片短链接
     */
    @SerializedName("pic_short_url")
    @RpcFieldTag(Wb = 2)
    public String picShortUrl;

    /**
     * pageType is checked first and the URL after it; a null URL matches only another null URL.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MaterialPic)) {
            return super.equals(obj);
        }
        MaterialPic o = (MaterialPic)obj;
        if (pageType != o.pageType) {
            return false;
        }
        String tmpPicShortUrl = this.picShortUrl;
        if (tmpPicShortUrl == null ? o.picShortUrl != null : !tmpPicShortUrl.equals(o.picShortUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Example: pageType 3 with a null picShortUrl gives 31 * 3 + 0 = 93.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        hashCode = 31 * hashCode + pageType;
        String tmpPicShortUrl = this.picShortUrl;
        hashCode = 31 * hashCode + (tmpPicShortUrl != null ? tmpPicShortUrl.hashCode() : 0);

        return hashCode;
    }

    /**
     * The fields are an int and an immutable String, so this shallow clone can be changed without
     * affecting the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        MaterialPic cloned = (MaterialPic)super.clone();
        return cloned;
    }
}
// 分享配置
@RpcKeep
public final static class ShareConfig implements Serializable, Cloneable {
    /**
     * All four fields are Strings mapped to snake_case JSON keys; missing keys leave them null.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 分享主标题
     */
    @SerializedName("main_title")
    @RpcFieldTag(Wb = 1)
    public String mainTitle;
    /**
     * 分享副标题
     */
    @SerializedName("sub_title")
    @RpcFieldTag(Wb = 2)
    public String subTitle;
    /**
     * 分享图片地址
     */
    @SerializedName("pic_url")
    @RpcFieldTag(Wb = 3)
    public String picUrl;
    /**
     * 分享地址
     */
    @SerializedName("share_url")
    @RpcFieldTag(Wb = 4)
    public String shareUrl;

    /**
     * Each of the four Strings must be equal, or both null, for the configs to be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareConfig)) {
            return super.equals(obj);
        }
        ShareConfig o = (ShareConfig)obj;
        String tmpMainTitle = this.mainTitle;
        if (tmpMainTitle == null ? o.mainTitle != null : !tmpMainTitle.equals(o.mainTitle)) {
            return false;
        }
        String tmpSubTitle = this.subTitle;
        if (tmpSubTitle == null ? o.subTitle != null : !tmpSubTitle.equals(o.subTitle)) {
            return false;
        }
        String tmpPicUrl = this.picUrl;
        if (tmpPicUrl == null ? o.picUrl != null : !tmpPicUrl.equals(o.picUrl)) {
            return false;
        }
        String tmpShareUrl = this.shareUrl;
        if (tmpShareUrl == null ? o.shareUrl != null : !tmpShareUrl.equals(o.shareUrl)) {
            return false;
        }
        return true;
    }

    /**
     * All fields null gives 0. With only mainTitle "a" (hash 97), the value goes 97, then 3007,
     * then 93217, then 2889727.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;

        String tmpMainTitle = this.mainTitle;
        hashCode = 31 * hashCode + (tmpMainTitle != null ? tmpMainTitle.hashCode() : 0);
        String tmpSubTitle = this.subTitle;
        hashCode = 31 * hashCode + (tmpSubTitle != null ? tmpSubTitle.hashCode() : 0);
        String tmpPicUrl = this.picUrl;
        hashCode = 31 * hashCode + (tmpPicUrl != null ? tmpPicUrl.hashCode() : 0);
        String tmpShareUrl = this.shareUrl;
        hashCode = 31 * hashCode + (tmpShareUrl != null ? tmpShareUrl.hashCode() : 0);

        return hashCode;
    }

    /**
     * Because every field is an immutable String, the shallow clone is already independent of the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ShareConfig cloned = (ShareConfig)super.clone();
        return cloned;
    }
}
}
