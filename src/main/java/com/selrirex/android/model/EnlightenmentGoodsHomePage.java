/*
 * Gathers a home-page payload: five lists (banners, course cards, modules, operation cards, study
 * notifications), one PopupInfo and two ints, status and showUserInfoPopup. Gson maps the
 * snake_case JSON keys onto them. equals checks status first, then each reference field in a fixed
 * order, and showUserInfoPopup last. hashCode walks the same fields in that same order, so equal
 * objects hash alike. Lists compare element by element through List.equals, so order inside each
 * list matters for both methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentGoodsHomePage implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("banner_list")
    public List<BannerInfo> bannerList;
    @SerializedName("course_card_info")
    public List<CourseCardListInfo> courseCardInfo;
    @SerializedName("module_list")
    public List<HomePageModule> moduleList;
    @SerializedName("operation_card_list")
    public List<OperationCard> operationCardList;
    @SerializedName("popup_info")
    public PopupInfo popupInfo;
    /**
     * Compared and hashed as a plain int; no value of it is interpreted here.
     */
    @SerializedName("show_user_info_popup")
    public int showUserInfoPopup;
    public int status;
    @SerializedName("study_notification_list")
    public List<StudyNotification> studyNotificationList;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsHomePage) {
            return equals((EnlightenmentGoodsHomePage) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsHomePage enlightenmentGoodsHomePage) {
        if (enlightenmentGoodsHomePage == null) {
            return false;
        }
        if (this == enlightenmentGoodsHomePage) {
            return true;
        }
        // The int comparison runs first, so a status mismatch returns before any list is walked.
        if (this.status != enlightenmentGoodsHomePage.status) {
            return false;
        }
        boolean isSetBannerList = isSetBannerList();
        boolean isSetBannerList2 = enlightenmentGoodsHomePage.isSetBannerList();
        // Each reference field follows this test: both null passes, exactly one null fails, and
        // otherwise the field's own equals decides. The five list checks and the popup check below
        // repeat it.
        if ((isSetBannerList || isSetBannerList2) && (!isSetBannerList || !isSetBannerList2 || !this.bannerList.equals(enlightenmentGoodsHomePage.bannerList))) {
            return false;
        }
        boolean isSetModuleList = isSetModuleList();
        boolean isSetModuleList2 = enlightenmentGoodsHomePage.isSetModuleList();
        if ((isSetModuleList || isSetModuleList2) && (!isSetModuleList || !isSetModuleList2 || !this.moduleList.equals(enlightenmentGoodsHomePage.moduleList))) {
            return false;
        }
        boolean isSetOperationCardList = isSetOperationCardList();
        boolean isSetOperationCardList2 = enlightenmentGoodsHomePage.isSetOperationCardList();
        if ((isSetOperationCardList || isSetOperationCardList2) && (!isSetOperationCardList || !isSetOperationCardList2 || !this.operationCardList.equals(enlightenmentGoodsHomePage.operationCardList))) {
            return false;
        }
        boolean isSetStudyNotificationList = isSetStudyNotificationList();
        boolean isSetStudyNotificationList2 = enlightenmentGoodsHomePage.isSetStudyNotificationList();
        if ((isSetStudyNotificationList || isSetStudyNotificationList2) && (!isSetStudyNotificationList || !isSetStudyNotificationList2 || !this.studyNotificationList.equals(enlightenmentGoodsHomePage.studyNotificationList))) {
            return false;
        }
        boolean isSetCourseCardInfo = isSetCourseCardInfo();
        boolean isSetCourseCardInfo2 = enlightenmentGoodsHomePage.isSetCourseCardInfo();
        if ((isSetCourseCardInfo || isSetCourseCardInfo2) && (!isSetCourseCardInfo || !isSetCourseCardInfo2 || !this.courseCardInfo.equals(enlightenmentGoodsHomePage.courseCardInfo))) {
            return false;
        }
        boolean isSetPopupInfo = isSetPopupInfo();
        boolean isSetPopupInfo2 = enlightenmentGoodsHomePage.isSetPopupInfo();
        if ((isSetPopupInfo || isSetPopupInfo2) && (!isSetPopupInfo || !isSetPopupInfo2 || !this.popupInfo.equals(enlightenmentGoodsHomePage.popupInfo))) {
            return false;
        }
        // Reached only when status and all six reference fields matched.
        return this.showUserInfoPopup == enlightenmentGoodsHomePage.showUserInfoPopup;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from (status + 8191) * 8191. For each reference field the running value is
        // multiplied by 8191 and gets 131071 added if the field is set or 524287 if it is null; a
        // set field then adds its own hash after one more multiply. For example, status 0 with
        // bannerList null gives 8191 * 8191 + 524287 = 67092481 + 524287 = 67616768. Int overflow
        // wraps silently as more fields are mixed in.
        int hashCode = ((this.status + 8191) * 8191) + (isSetBannerList() ? 131071 : 524287);
        if (isSetBannerList()) {
            hashCode = (hashCode * 8191) + this.bannerList.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (isSetModuleList() ? 131071 : 524287);
        if (isSetModuleList()) {
            hashCode2 = (hashCode2 * 8191) + this.moduleList.hashCode();
        }
        int hashCode3 = (hashCode2 * 8191) + (isSetOperationCardList() ? 131071 : 524287);
        if (isSetOperationCardList()) {
            hashCode3 = (hashCode3 * 8191) + this.operationCardList.hashCode();
        }
        int hashCode4 = (hashCode3 * 8191) + (isSetStudyNotificationList() ? 131071 : 524287);
        if (isSetStudyNotificationList()) {
            hashCode4 = (hashCode4 * 8191) + this.studyNotificationList.hashCode();
        }
        int hashCode5 = (hashCode4 * 8191) + (isSetCourseCardInfo() ? 131071 : 524287);
        if (isSetCourseCardInfo()) {
            hashCode5 = (hashCode5 * 8191) + this.courseCardInfo.hashCode();
        }
        int hashCode6 = (hashCode5 * 8191) + (isSetPopupInfo() ? 131071 : 524287);
        if (isSetPopupInfo()) {
            hashCode6 = (hashCode6 * 8191) + this.popupInfo.hashCode();
        }
        // showUserInfoPopup is added raw at the end, so two pages differing only by 1 in it differ
        // by exactly 1 in hash.
        return (hashCode6 * 8191) + this.showUserInfoPopup;
    }

    /**
     * Each isSet helper here is a null check on one field. equals and hashCode call them for the
     * presence markers and guards.
     */
    public boolean isSetBannerList() {
        return this.bannerList != null;
    }

    public boolean isSetModuleList() {
        return this.moduleList != null;
    }

    public boolean isSetOperationCardList() {
        return this.operationCardList != null;
    }

    public boolean isSetStudyNotificationList() {
        return this.studyNotificationList != null;
    }

    public boolean isSetCourseCardInfo() {
        return this.courseCardInfo != null;
    }

    public boolean isSetPopupInfo() {
        return this.popupInfo != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
