package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Container for the student-side message types below. Each one is a mutable record with public
 * fields, and equals and hashCode cover every field, so both methods must be edited together when
 * a field is added, removed or reordered.
 */
public final class Pb_StudentCommon {

  @RpcKeep
  public static final class StudentClassV1ModuleResource implements Serializable, Cloneable {
    /**
     * Kept at 0 so Java serialization does not reject a stream over a change in the class's shape.
     * Fields added later that are absent from an older stream read back as null, 0 or false.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("resource_key")
    @RpcFieldTag(
        Wb = 1
    )
    public String resourceKey;

    @SerializedName("resource_json_data")
    @RpcFieldTag(
        Wb = 2
    )
    public String resourceJsonData;

    @SerializedName("resource_id")
    @RpcFieldTag(
        Wb = 3
    )
    public String resourceId;

    @SerializedName("resource_package_url")
    @RpcFieldTag(
        Wb = 4
    )
    public String resourcePackageUrl;

    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleResource)) {
        // Reached only when the argument is null or of another type. The superclass here is
        // Object, whose equals is identity, and identity was already checked above, so this always
        // yields false. Because the class is final, the instanceof test cannot make equals
        // asymmetric with a subclass.
        return super.equals(another);
      }
      StudentClassV1ModuleResource another2 = (StudentClassV1ModuleResource) another;
      // Null-safe comparison: null equals only null, otherwise String.equals decides.
      if (this.resourceKey != null ? !this.resourceKey.equals(another2.resourceKey) : another2.resourceKey != null) {
        return false;
      }
      if (this.resourceJsonData != null ? !this.resourceJsonData.equals(another2.resourceJsonData) : another2.resourceJsonData != null) {
        return false;
      }
      if (this.resourceId != null ? !this.resourceId.equals(another2.resourceId) : another2.resourceId != null) {
        return false;
      }
      if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(another2.resourcePackageUrl) : another2.resourcePackageUrl != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Multiply-by-31 fold over exactly the fields equals compares, in the same order. Adding a
      // field to one method and not the other breaks hash-based collections. Int overflow simply
      // wraps.
      int result = 0;
      result = result * 31 + (resourceKey != null ? resourceKey.hashCode() : 0);
      result = result * 31 + (resourceJsonData != null ? resourceJsonData.hashCode() : 0);
      result = result * 31 + (resourceId != null ? resourceId.hashCode() : 0);
      result = result * 31 + (resourcePackageUrl != null ? resourcePackageUrl.hashCode() : 0);
      return result;
    }

    /**
     * Shallow copy; every field here is a String, which cannot be changed in place, so the copy
     * behaves as independent.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1ModuleInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 2
    )
    public boolean finished;

    @SerializedName("course_resource_type")
    @RpcFieldTag(
        Wb = 3
    )
    public int courseResourceType;

    @SerializedName("resource_list")
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV1ModuleResource> resourceList;

    @RpcFieldTag(
        Wb = 5
    )
    public String cover;

    @SerializedName("small_title_page")
    @RpcFieldTag(
        Wb = 6
    )
    public String smallTitlePage;

    @SerializedName("large_title_page")
    @RpcFieldTag(
        Wb = 7
    )
    public String largeTitlePage;

    @SerializedName("audio_vid")
    @RpcFieldTag(
        Wb = 8
    )
    public String audioVid;

    @SerializedName("class_finished")
    @RpcFieldTag(
        Wb = 9
    )
    public boolean classFinished;

    @SerializedName("work_video_vid")
    @RpcFieldTag(
        Wb = 10
    )
    public String workVideoVid;

    @SerializedName("show_share_tag")
    @RpcFieldTag(
        Wb = 11
    )
    public int showShareTag;

    @SerializedName("work_object_id")
    @RpcFieldTag(
        Wb = 12
    )
    public String workObjectId;

    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleInfo)) {
        return super.equals(another);
      }
      StudentClassV1ModuleInfo another2 = (StudentClassV1ModuleInfo) another;
      // Primitive fields are compared with != directly. A field that was never set keeps its Java
      // default of false or 0, so it equals one explicitly set to false or 0.
      if (this.unlocked != another2.unlocked) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      if (this.courseResourceType != another2.courseResourceType) {
        return false;
      }
      // List.equals is ordered and element-wise, so the same resources in a different order make
      // the two objects unequal. The result also depends on StudentClassV1ModuleResource.equals. A
      // null list never equals an empty one.
      if (this.resourceList != null ? !this.resourceList.equals(another2.resourceList) : another2.resourceList != null) {
        return false;
      }
      if (this.cover != null ? !this.cover.equals(another2.cover) : another2.cover != null) {
        return false;
      }
      if (this.smallTitlePage != null ? !this.smallTitlePage.equals(another2.smallTitlePage) : another2.smallTitlePage != null) {
        return false;
      }
      if (this.largeTitlePage != null ? !this.largeTitlePage.equals(another2.largeTitlePage) : another2.largeTitlePage != null) {
        return false;
      }
      if (this.audioVid != null ? !this.audioVid.equals(another2.audioVid) : another2.audioVid != null) {
        return false;
      }
      if (this.classFinished != another2.classFinished) {
        return false;
      }
      if (this.workVideoVid != null ? !this.workVideoVid.equals(another2.workVideoVid) : another2.workVideoVid != null) {
        return false;
      }
      if (this.showShareTag != another2.showShareTag) {
        return false;
      }
      if (this.workObjectId != null ? !this.workObjectId.equals(another2.workObjectId) : another2.workObjectId != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Booleans add 1 or 0. Int fields add their own value, so negative values are allowed and
      // only wrap the sum.
      result = result * 31 + (unlocked ? 1 : 0);
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + courseResourceType;
      // A null list adds 0 while an empty list adds 1, the List.hashCode of no elements. This
      // matches equals, which also keeps null and empty apart.
      result = result * 31 + (resourceList != null ? resourceList.hashCode() : 0);
      result = result * 31 + (cover != null ? cover.hashCode() : 0);
      result = result * 31 + (smallTitlePage != null ? smallTitlePage.hashCode() : 0);
      result = result * 31 + (largeTitlePage != null ? largeTitlePage.hashCode() : 0);
      result = result * 31 + (audioVid != null ? audioVid.hashCode() : 0);
      result = result * 31 + (classFinished ? 1 : 0);
      result = result * 31 + (workVideoVid != null ? workVideoVid.hashCode() : 0);
      result = result * 31 + showShareTag;
      result = result * 31 + (workObjectId != null ? workObjectId.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies field by field without copying what they point to. The clone therefore
     * shares resourceList with the original, and adding to or removing from one list changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1LessonInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("lesson_type")
    @RpcFieldTag(
        Wb = 1
    )
    public int lessonType;

    @SerializedName("class_id")
    @RpcFieldTag(
        Wb = 2
    )
    public String classId;

    @SerializedName("lesson_title")
    @RpcFieldTag(
        Wb = 3
    )
    public String lessonTitle;

    @RpcFieldTag(
        Wb = 4
    )
    public String cover;

    @RpcFieldTag(
        Wb = 5
    )
    public int star;

    @RpcFieldTag(
        Wb = 6
    )
    public boolean finished;

    @SerializedName("module_summary_list")
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV1ModuleSummary> moduleSummaryList;

    @SerializedName("can_pub_works")
    @RpcFieldTag(
        Wb = 8
    )
    public boolean canPubWorks;

    @SerializedName("resource_version")
    @RpcFieldTag(
        Wb = 9
    )
    public long resourceVersion;

    @SerializedName("on_rank_list")
    @RpcFieldTag(
        Wb = 10
    )
    public boolean onRankList;

    @RpcFieldTag(
        Wb = 11
    )
    public int rank;

    @SerializedName("live_game_status")
    @RpcFieldTag(
        Wb = 12
    )
    public int liveGameStatus;

    /**
     * Field-by-field equality over all twelve fields, including the nested module list. Two
     * lessons that differ only in rank or liveGameStatus are unequal.
     */
    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1LessonInfo)) {
        return super.equals(another);
      }
      StudentClassV1LessonInfo another2 = (StudentClassV1LessonInfo) another;
      if (this.lessonType != another2.lessonType) {
        return false;
      }
      if (this.classId != null ? !this.classId.equals(another2.classId) : another2.classId != null) {
        return false;
      }
      if (this.lessonTitle != null ? !this.lessonTitle.equals(another2.lessonTitle) : another2.lessonTitle != null) {
        return false;
      }
      if (this.cover != null ? !this.cover.equals(another2.cover) : another2.cover != null) {
        return false;
      }
      if (this.star != another2.star) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      // Ordered, element-wise comparison that relies on StudentClassV1ModuleSummary.equals.
      // Reordering modules makes two lessons unequal.
      if (this.moduleSummaryList != null ? !this.moduleSummaryList.equals(another2.moduleSummaryList) : another2.moduleSummaryList != null) {
        return false;
      }
      if (this.canPubWorks != another2.canPubWorks) {
        return false;
      }
      if (this.resourceVersion != another2.resourceVersion) {
        return false;
      }
      if (this.onRankList != another2.onRankList) {
        return false;
      }
      if (this.rank != another2.rank) {
        return false;
      }
      if (this.liveGameStatus != another2.liveGameStatus) {
        return false;
      }
      return true;
    }

    /**
     * Field order here must match equals. Moving a line changes every hash value even though
     * equality stays the same.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + lessonType;
      result = result * 31 + (classId != null ? classId.hashCode() : 0);
      result = result * 31 + (lessonTitle != null ? lessonTitle.hashCode() : 0);
      result = result * 31 + (cover != null ? cover.hashCode() : 0);
      result = result * 31 + star;
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + (moduleSummaryList != null ? moduleSummaryList.hashCode() : 0);
      result = result * 31 + (canPubWorks ? 1 : 0);
      // Folds the 64-bit version into 32 bits the same way Long.hashCode does, so both halves
      // affect the hash. Example: 0x1_0000_0002 ^ (0x1_0000_0002 >>> 32) = 0x1_0000_0003, and the
      // int cast keeps the low 32 bits, giving 3.
      result = result * 31 + (int) (resourceVersion ^ (resourceVersion >>> 32));
      result = result * 31 + (onRankList ? 1 : 0);
      result = result * 31 + rank;
      result = result * 31 + liveGameStatus;
      return result;
    }

    /**
     * Shallow copy, so the clone and the original share the same moduleSummaryList instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassV1ModuleSummary implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("module_seq_no")
    @RpcFieldTag(
        Wb = 1
    )
    public int moduleSeqNo;

    @SerializedName("module_type")
    @RpcFieldTag(
        Wb = 2
    )
    public int moduleType;

    @SerializedName("module_name")
    @RpcFieldTag(
        Wb = 3
    )
    public String moduleName;

    @RpcFieldTag(
        Wb = 4
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 5
    )
    public boolean finished;

    @SerializedName("course_resource_type")
    @RpcFieldTag(
        Wb = 6
    )
    public int courseResourceType;

    @SerializedName("resource_package_url")
    @RpcFieldTag(
        Wb = 7
    )
    public String resourcePackageUrl;

    @SerializedName("resource_key")
    @RpcFieldTag(
        Wb = 8
    )
    public String resourceKey;

    @SerializedName("h5_url")
    @RpcFieldTag(
        Wb = 9
    )
    public String h5Url;

    @RpcFieldTag(
        Wb = 10
    )
    public String content;

    @SerializedName("game_id")
    @RpcFieldTag(
        Wb = 11
    )
    public String gameId;

    @RpcFieldTag(
        Wb = 12
    )
    public int status;

    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentClassV1ModuleSummary)) {
        return super.equals(another);
      }
      StudentClassV1ModuleSummary another2 = (StudentClassV1ModuleSummary) another;
      if (this.moduleSeqNo != another2.moduleSeqNo) {
        return false;
      }
      if (this.moduleType != another2.moduleType) {
        return false;
      }
      if (this.moduleName != null ? !this.moduleName.equals(another2.moduleName) : another2.moduleName != null) {
        return false;
      }
      if (this.unlocked != another2.unlocked) {
        return false;
      }
      if (this.finished != another2.finished) {
        return false;
      }
      if (this.courseResourceType != another2.courseResourceType) {
        return false;
      }
      if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(another2.resourcePackageUrl) : another2.resourcePackageUrl != null) {
        return false;
      }
      if (this.resourceKey != null ? !this.resourceKey.equals(another2.resourceKey) : another2.resourceKey != null) {
        return false;
      }
      if (this.h5Url != null ? !this.h5Url.equals(another2.h5Url) : another2.h5Url != null) {
        return false;
      }
      if (this.content != null ? !this.content.equals(another2.content) : another2.content != null) {
        return false;
      }
      if (this.gameId != null ? !this.gameId.equals(another2.gameId) : another2.gameId != null) {
        return false;
      }
      if (this.status != another2.status) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + moduleSeqNo;
      result = result * 31 + moduleType;
      result = result * 31 + (moduleName != null ? moduleName.hashCode() : 0);
      result = result * 31 + (unlocked ? 1 : 0);
      result = result * 31 + (finished ? 1 : 0);
      result = result * 31 + courseResourceType;
      result = result * 31 + (resourcePackageUrl != null ? resourcePackageUrl.hashCode() : 0);
      result = result * 31 + (resourceKey != null ? resourceKey.hashCode() : 0);
      result = result * 31 + (h5Url != null ? h5Url.hashCode() : 0);
      result = result * 31 + (content != null ? content.hashCode() : 0);
      result = result * 31 + (gameId != null ? gameId.hashCode() : 0);
      result = result * 31 + status;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * All ten fields take part in equals and hashCode, so two addresses with the same addressId but
   * any other differing field are unequal.
   */
  @RpcKeep
  public static final class StudentUserV1Address implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("address_id")
    @RpcFieldTag(
        Wb = 1
    )
    public String addressId;

    @SerializedName("receiver_phone")
    @RpcFieldTag(
        Wb = 2
    )
    public String receiverPhone;

    @SerializedName("receiver_name")
    @RpcFieldTag(
        Wb = 3
    )
    public String receiverName;

    @SerializedName("province_id")
    @RpcFieldTag(
        Wb = 4
    )
    public String provinceId;

    @SerializedName("province_name")
    @RpcFieldTag(
        Wb = 5
    )
    public String provinceName;

    @SerializedName("city_id")
    @RpcFieldTag(
        Wb = 6
    )
    public String cityId;

    @SerializedName("city_name")
    @RpcFieldTag(
        Wb = 7
    )
    public String cityName;

    @SerializedName("county_id")
    @RpcFieldTag(
        Wb = 8
    )
    public String countyId;

    @SerializedName("county_name")
    @RpcFieldTag(
        Wb = 9
    )
    public String countyName;

    @SerializedName("address_detail")
    @RpcFieldTag(
        Wb = 10
    )
    public String addressDetail;

    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentUserV1Address)) {
        return super.equals(another);
      }
      StudentUserV1Address another2 = (StudentUserV1Address) another;
      if (this.addressId != null ? !this.addressId.equals(another2.addressId) : another2.addressId != null) {
        return false;
      }
      if (this.receiverPhone != null ? !this.receiverPhone.equals(another2.receiverPhone) : another2.receiverPhone != null) {
        return false;
      }
      if (this.receiverName != null ? !this.receiverName.equals(another2.receiverName) : another2.receiverName != null) {
        return false;
      }
      if (this.provinceId != null ? !this.provinceId.equals(another2.provinceId) : another2.provinceId != null) {
        return false;
      }
      if (this.provinceName != null ? !this.provinceName.equals(another2.provinceName) : another2.provinceName != null) {
        return false;
      }
      if (this.cityId != null ? !this.cityId.equals(another2.cityId) : another2.cityId != null) {
        return false;
      }
      if (this.cityName != null ? !this.cityName.equals(another2.cityName) : another2.cityName != null) {
        return false;
      }
      if (this.countyId != null ? !this.countyId.equals(another2.countyId) : another2.countyId != null) {
        return false;
      }
      if (this.countyName != null ? !this.countyName.equals(another2.countyName) : another2.countyName != null) {
        return false;
      }
      if (this.addressDetail != null ? !this.addressDetail.equals(another2.addressDetail) : another2.addressDetail != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (addressId != null ? addressId.hashCode() : 0);
      result = result * 31 + (receiverPhone != null ? receiverPhone.hashCode() : 0);
      result = result * 31 + (receiverName != null ? receiverName.hashCode() : 0);
      result = result * 31 + (provinceId != null ? provinceId.hashCode() : 0);
      result = result * 31 + (provinceName != null ? provinceName.hashCode() : 0);
      result = result * 31 + (cityId != null ? cityId.hashCode() : 0);
      result = result * 31 + (cityName != null ? cityName.hashCode() : 0);
      result = result * 31 + (countyId != null ? countyId.hashCode() : 0);
      result = result * 31 + (countyName != null ? countyName.hashCode() : 0);
      result = result * 31 + (addressDetail != null ? addressDetail.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Same pattern as the types above. Here star is the only primitive, and the other fields follow
   * the null-safe String rule.
   */
  @RpcKeep
  public static final class StudentMiscV1EvalInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String avatar;

    @SerializedName("parent_name")
    @RpcFieldTag(
        Wb = 2
    )
    public String parentName;

    @SerializedName("child_age")
    @RpcFieldTag(
        Wb = 3
    )
    public String childAge;

    @RpcFieldTag(
        Wb = 4
    )
    public int star;

    @SerializedName("evaluation_content")
    @RpcFieldTag(
        Wb = 5
    )
    public String evaluationContent;

    @Override
    public boolean equals(Object another) {
      if (another == this) {
        return true;
      }
      if (!(another instanceof StudentMiscV1EvalInfo)) {
        return super.equals(another);
      }
      StudentMiscV1EvalInfo another2 = (StudentMiscV1EvalInfo) another;
      if (this.avatar != null ? !this.avatar.equals(another2.avatar) : another2.avatar != null) {
        return false;
      }
      if (this.parentName != null ? !this.parentName.equals(another2.parentName) : another2.parentName != null) {
        return false;
      }
      if (this.childAge != null ? !this.childAge.equals(another2.childAge) : another2.childAge != null) {
        return false;
      }
      if (this.star != another2.star) {
        return false;
      }
      if (this.evaluationContent != null ? !this.evaluationContent.equals(another2.evaluationContent) : another2.evaluationContent != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with only star = 3 and every string null: 0, 0, 0, then 0 * 31 + 3 = 3, then 3 *
      // 31 + 0 = 93.
      int result = 0;
      result = result * 31 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 31 + (parentName != null ? parentName.hashCode() : 0);
      result = result * 31 + (childAge != null ? childAge.hashCode() : 0);
      result = result * 31 + star;
      result = result * 31 + (evaluationContent != null ? evaluationContent.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
