package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentCommon {
  /**
   * The fields are public and mutable, so equals and hashCode reflect the current contents. If an
   * instance is mutated while it is held in a HashSet or used as a HashMap key, it is left in the
   * wrong bucket.
   */
  @RpcKeep
  public static final class StudentClassV2LessonInfo implements Serializable, Cloneable {
    /**
     * This value is fixed at 0. Changing it makes Java serialization reject streams that were
     * written with the old value.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The SerializedName values are the JSON keys Gson reads and writes. Fields without the
     * annotation, such as cover, star, finished, rank and question, use their Java field name as
     * the key.
     */
    @SerializedName("lesson_type")
    @RpcFieldTag(Wb = 1)
    public int lessonType;

    @SerializedName("class_id")
    @RpcFieldTag(Wb = 2)
    public String classId;

    @SerializedName("lesson_title")
    @RpcFieldTag(Wb = 3)
    public String lessonTitle;

    @RpcFieldTag(Wb = 4)
    public String cover;

    @RpcFieldTag(Wb = 5)
    public int star;

    @RpcFieldTag(Wb = 6)
    public boolean finished;

    @SerializedName("module_summary_list")
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentClassV2ModuleSummary> moduleSummaryList;

    @SerializedName("can_pub_works")
    @RpcFieldTag(Wb = 8)
    public boolean canPubWorks;

    @SerializedName("resource_version")
    @RpcFieldTag(Wb = 9)
    public long resourceVersion;

    @SerializedName("on_rank_list")
    @RpcFieldTag(Wb = 10)
    public boolean onRankList;

    @RpcFieldTag(Wb = 11)
    public int rank;

    @SerializedName("live_game_status")
    @RpcFieldTag(Wb = 12)
    public int liveGameStatus;

    @SerializedName("course_package_type")
    @RpcFieldTag(Wb = 13)
    public int coursePackageType;

    @SerializedName("class_study_uuid")
    @RpcFieldTag(Wb = 14)
    public String classStudyUuid;

    @SerializedName("popup_info")
    @RpcFieldTag(Wb = 15)
    public PopupInfo popupInfo;

    @SerializedName("level_name")
    @RpcFieldTag(Wb = 16)
    public String levelName;

    @SerializedName("class_info")
    @RpcFieldTag(Wb = 17)
    public StudentClassInfo classInfo;

    @RpcFieldTag(Wb = 18)
    public LessonSurveyQuestion question;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassV2LessonInfo)) {
        // Object.equals tests identity, and identity was already ruled out above. So null, or an
        // object of any other type, yields false. The class is final, so instanceof cannot match a
        // subclass, and equals stays symmetric.
        return super.equals(o);
      }

      StudentClassInfo classInfo;
      LessonSurveyQuestion question;
      String levelName;
      PopupInfo popupInfo;
      String classStudyUuid;
      StudentClassV2LessonInfo other = (StudentClassV2LessonInfo) o;
      // The checks stop at the first difference. Their order affects only speed, never the result.
      if (this.lessonType != other.lessonType) {
        return false;
      }
      String classId = this.classId;
      // This comparison is null-aware: two null fields count as equal, and a null on only one side
      // counts as unequal.
      if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
        return false;
      }

      String lessonTitle = this.lessonTitle;
      if (lessonTitle != null ? !lessonTitle.equals(other.lessonTitle) : other.lessonTitle != null) {
        return false;
      }

      String cover = this.cover;
      if (cover != null ? !cover.equals(other.cover) : other.cover != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      if (this.finished != other.finished) {
        return false;
      }

      List<StudentClassV2ModuleSummary> moduleSummaryList = this.moduleSummaryList;
      // List.equals compares size and then each element pair in order, so lists with the same
      // summaries in a different order are unequal.
      if (moduleSummaryList != null ? !moduleSummaryList.equals(other.moduleSummaryList) : other.moduleSummaryList != null) {
        return false;
      }

      if (this.canPubWorks != other.canPubWorks) {
        return false;
      }

      if (this.resourceVersion != other.resourceVersion) {
        return false;
      }

      if (this.onRankList != other.onRankList) {
        return false;
      }

      if (this.rank != other.rank) {
        return false;
      }

      if (this.liveGameStatus != other.liveGameStatus) {
        return false;
      }

      if (this.coursePackageType != other.coursePackageType) {
        return false;
      }

      classStudyUuid = this.classStudyUuid;
      if (classStudyUuid != null ? !classStudyUuid.equals(other.classStudyUuid) : other.classStudyUuid != null) {
        return false;
      }

      popupInfo = this.popupInfo;
      if (popupInfo != null ? !popupInfo.equals(other.popupInfo) : other.popupInfo != null) {
        return false;
      }

      levelName = this.levelName;
      if (levelName != null ? !levelName.equals(other.levelName) : other.levelName != null) {
        return false;
      }

      classInfo = this.classInfo;
      if (classInfo != null ? !classInfo.equals(other.classInfo) : other.classInfo != null) {
        return false;
      }

      question = this.question;
      if (question != null ? !question.equals(other.question) : other.question != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // The hash folds in the same fields, in the same order, that equals compares. Any field
      // hashed here must also be compared in equals, or two equal objects could hash differently.
      int hashCode = this.lessonType;
      String classId = this.classId;
      hashCode = (hashCode + 0) * 31 + (classId != null ? classId.hashCode() : 0);
      String lessonTitle = this.lessonTitle;
      hashCode = hashCode * 31 + (lessonTitle != null ? lessonTitle.hashCode() : 0);
      String cover = this.cover;
      // The trailing * 31 on this expression makes room for moduleSummaryList, which is added on
      // the next line. The nesting looks unusual, but it expands to the plain h * 31 + field
      // chain.
      hashCode = (((hashCode * 31 + (cover != null ? cover.hashCode() : 0)) * 31 + this.star) * 31
          + (this.finished ? 1 : 0)) * 31;
      List<StudentClassV2ModuleSummary> moduleSummaryList = this.moduleSummaryList;
      // Booleans contribute 1 or 0 here, not the 1231/1237 that Boolean.hashCode uses. Changing
      // this would change every stored hash, but equals would stay consistent.
      hashCode = (hashCode + (moduleSummaryList != null ? moduleSummaryList.hashCode() : 0)) * 31 + (this.canPubWorks ? 1 : 0);
      // A long is folded to an int by XOR-ing its high and low 32 bits, which gives the same
      // result as Long.hashCode. For example, 4294967297 has a high half of 1 and a low half of 1,
      // so it contributes 0. This means values whose two halves match all hash alike.
      hashCode = hashCode * 31 + (int) (this.resourceVersion ^ (this.resourceVersion >>> 32));
      hashCode = ((((hashCode * 31 + (this.onRankList ? 1 : 0)) * 31 + this.rank) * 31 + this.liveGameStatus) * 31 + this.coursePackageType) * 31;
      String classStudyUuid = this.classStudyUuid;
      hashCode = (hashCode + (classStudyUuid != null ? classStudyUuid.hashCode() : 0)) * 31;
      PopupInfo popupInfo = this.popupInfo;
      hashCode = (hashCode + (popupInfo != null ? popupInfo.hashCode() : 0)) * 31;
      String levelName = this.levelName;
      hashCode = (hashCode + (levelName != null ? levelName.hashCode() : 0)) * 31;
      StudentClassInfo classInfo = this.classInfo;
      hashCode = (hashCode + (classInfo != null ? classInfo.hashCode() : 0)) * 31;
      LessonSurveyQuestion question = this.question;
      return hashCode + (question != null ? question.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies each field reference, so the copy shares its lists and nested message
      // objects with the original. Changing a shared list through either object shows in both.
      // Because the class implements Cloneable, this call does not throw.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UnitDescription implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String unit;

    @SerializedName("study_topic")
    @RpcFieldTag(Wb = 2)
    public String studyTopic;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> objectives;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof UnitDescription)) {
        return super.equals(o);
      }

      List<String> objectives;
      UnitDescription other = (UnitDescription) o;
      String unit = this.unit;
      if (unit != null ? !unit.equals(other.unit) : other.unit != null) {
        return false;
      }

      String studyTopic = this.studyTopic;
      if (studyTopic != null ? !studyTopic.equals(other.studyTopic) : other.studyTopic != null) {
        return false;
      }

      objectives = this.objectives;
      // A null objectives list differs from an empty one in equals. List equality also compares
      // elements in order.
      if (objectives != null ? !objectives.equals(other.objectives) : other.objectives != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String unit = this.unit;
      // The hash starts from 0, so an instance whose fields are all null hashes to 0.
      int hashCode = (unit != null ? unit.hashCode() : 0) + 0;
      String studyTopic = this.studyTopic;
      hashCode = hashCode * 31 + (studyTopic != null ? studyTopic.hashCode() : 0);
      List<String> objectives = this.objectives;
      return hashCode * 31 + (objectives != null ? objectives.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class CourseDescription implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @SerializedName("unit_description_list")
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<UnitDescription> unitDescriptionList;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof CourseDescription)) {
        return super.equals(o);
      }

      List<UnitDescription> unitDescriptionList;
      CourseDescription other = (CourseDescription) o;
      unitDescriptionList = this.unitDescriptionList;
      // A null list and an empty list are not equal here. They also hash differently: null
      // contributes 0, while an empty List hashes to 1.
      return unitDescriptionList != null ? unitDescriptionList.equals(other.unitDescriptionList) : other.unitDescriptionList == null ;
    }

    @Override
    public int hashCode() {
      List<UnitDescription> unitDescriptionList = this.unitDescriptionList;
      // The hash starts from 0, so a description with a null list hashes to 0. List hashing
      // depends on element order, so the same units in a different order can give a different
      // hash.
      int hashCode = 0 + (unitDescriptionList != null ? unitDescriptionList.hashCode() : 0);
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GroupShareInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String poster;

    @RpcFieldTag(Wb = 2)
    public String title;

    @RpcFieldTag(Wb = 3)
    public String desc;

    @RpcFieldTag(Wb = 4)
    public String cover;

    @RpcFieldTag(Wb = 5)
    public String inviter;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentOperatingV1GroupShareInfo)) {
        return super.equals(o);
      }

      StudentOperatingV1GroupShareInfo other = (StudentOperatingV1GroupShareInfo) o;
      String poster = this.poster;
      if (poster != null ? !poster.equals(other.poster) : other.poster != null) {
        return false;
      }

      String title = this.title;
      if (title != null ? !title.equals(other.title) : other.title != null) {
        return false;
      }

      String desc = this.desc;
      if (desc != null ? !desc.equals(other.desc) : other.desc != null) {
        return false;
      }

      // The local desc is reused to hold cover and then inviter. What gets compared is decided
      // only by the field named on each side.
      desc = this.cover;
      if (desc != null ? !desc.equals(other.cover) : other.cover != null) {
        return false;
      }

      desc = this.inviter;
      if (desc != null ? !desc.equals(other.inviter) : other.inviter != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // The String local named hashCode holds each field in turn, and the int running total is
      // hashCode2. When adding a field, read the right-hand field name on each line, not the
      // local.
      String hashCode = this.poster;
      int hashCode2 = (hashCode != null ? hashCode.hashCode() : 0) + 0;
      hashCode = this.title;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.desc;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.cover;
      hashCode2 = hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
      hashCode = this.inviter;
      return hashCode2 * 31 + (hashCode != null ? hashCode.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class PictureBookBestPronunciationMatch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String text;

    @SerializedName("picbook_page_picture")
    @RpcFieldTag(Wb = 2)
    public String picbookPagePicture;

    @RpcFieldTag(Wb = 3)
    public String audio;

    @RpcFieldTag(Wb = 4)
    public int star;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof PictureBookBestPronunciationMatch)) {
        return super.equals(o);
      }

      PictureBookBestPronunciationMatch other = (PictureBookBestPronunciationMatch) o;
      String text = this.text;
      if (text != null ? !text.equals(other.text) : other.text != null) {
        return false;
      }

      text = this.picbookPagePicture;
      if (text != null ? !text.equals(other.picbookPagePicture) : other.picbookPagePicture != null) {
        return false;
      }

      text = this.audio;
      if (text != null ? !text.equals(other.audio) : other.audio != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String text = this.text;
      int hashCode = (text != null ? text.hashCode() : 0) + 0;
      text = this.picbookPagePicture;
      hashCode = hashCode * 31 + (text != null ? text.hashCode() : 0);
      text = this.audio;
      // With all three strings null and star set to 2, the hash is 2, because each null adds 0
      // before the next multiply.
      return (hashCode * 31 + (text != null ? text.hashCode() : 0)) * 31 + this.star;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLearningV1PictureBookStudyDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String cover;

    @RpcFieldTag(Wb = 2)
    public String title;

    @RpcFieldTag(Wb = 3)
    public int star;

    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> audio;

    @SerializedName("best_match")
    @RpcFieldTag(Wb = 5)
    public PictureBookBestPronunciationMatch bestMatch;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassLearningV1PictureBookStudyDetail)) {
        return super.equals(o);
      }

      PictureBookBestPronunciationMatch pictureBookBestPronunciationMatch;
      StudentClassLearningV1PictureBookStudyDetail other = (StudentClassLearningV1PictureBookStudyDetail) o;
      String cover = this.cover;
      if (cover != null ? !cover.equals(other.cover) : other.cover != null) {
        return false;
      }

      // The local cover is reused to hold title, so this line compares title against other.title.
      cover = this.title;
      if (cover != null ? !cover.equals(other.title) : other.title != null) {
        return false;
      }

      if (this.star != other.star) {
        return false;
      }

      List<String> list = this.audio;
      if (list != null ? !list.equals(other.audio) : other.audio != null) {
        return false;
      }

      pictureBookBestPronunciationMatch = this.bestMatch;
      if (pictureBookBestPronunciationMatch != null ? !pictureBookBestPronunciationMatch.equals(other.bestMatch) : other.bestMatch != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // The local named title first holds cover and then title. The first term hashed is cover.
      String title = this.cover;
      int hashCode = (title != null ? title.hashCode() : 0) + 0;
      title = this.title;
      hashCode = (hashCode * 31 + (title != null ? title.hashCode() : 0)) * 31 + this.star;
      List<String> audio = this.audio;
      hashCode = hashCode * 31 + (audio != null ? audio.hashCode() : 0);
      PictureBookBestPronunciationMatch pictureBookBestPronunciationMatch = this.bestMatch;
      return hashCode * 31 + (pictureBookBestPronunciationMatch != null ? pictureBookBestPronunciationMatch.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassLearningV1PronunciationMatch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public String text;

    @SerializedName("original_audio")
    @RpcFieldTag(Wb = 2)
    public String originalAudio;

    @RpcFieldTag(Wb = 3)
    public String audio;

    @RpcFieldTag(Wb = 4)
    public int star;

    @RpcFieldTag(Wb = 5)
    public String cover;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentClassLearningV1PronunciationMatch)) {
        return super.equals(o);
      }

      StudentClassLearningV1PronunciationMatch other = (StudentClassLearningV1PronunciationMatch) o;
      String text = this.text;
      if (text != null ? !text.equals(other.text) : other.text != null) {
        return false;
      }

      text = this.originalAudio;
      if (text != null ? !text.equals(other.originalAudio) : other.originalAudio != null) {
        return false;
      }

      text = this.audio;
      if (text != null ? !text.equals(other.audio) : other.audio != null) {
        return false;
      }

      // The primitive star is compared between the string checks, following the field order.
      // Moving it changes only speed, not the result.
      if (this.star != other.star) {
        return false;
      }

      text = this.cover;
      if (text != null ? !text.equals(other.cover) : other.cover != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String text = this.text;
      int hashCode = (text != null ? text.hashCode() : 0) + 0;
      text = this.originalAudio;
      hashCode = hashCode * 31 + (text != null ? text.hashCode() : 0);
      text = this.audio;
      hashCode = (hashCode * 31 + (text != null ? text.hashCode() : 0)) * 31 + this.star;
      text = this.cover;
      return hashCode * 31 + (text != null ? text.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2MedalProcess implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    public long achieved;

    @RpcFieldTag(Wb = 2)
    public long total;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentMotivationV2MedalProcess)) {
        return super.equals(o);
      }

      StudentMotivationV2MedalProcess other = (StudentMotivationV2MedalProcess) o;
      if (this.achieved != other.achieved) {
        return false;
      }

      if (this.total != other.total) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      long achieved = this.achieved;
      // The hash starts from 0, so two zero counts hash to 0.
      int hashCode = 0 + (int) (achieved ^ (achieved >>> 32));
      long total = this.total;
      // Worked example: achieved 3 and total 5 give 3 * 31 + 5 = 98. Both values are below 2^32,
      // so the upper-half fold adds nothing.
      return hashCode * 31 + (int) (total ^ (total >>> 32));
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMotivationV2MedalInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @SerializedName("medal_id")
    @RpcFieldTag(Wb = 1)
    public String medalId;

    @SerializedName("medal_name")
    @RpcFieldTag(Wb = 2)
    public String medalName;

    @SerializedName("medal_icon0")
    @RpcFieldTag(Wb = 3)
    public String medalIcon0;

    @SerializedName("medal_icon1")
    @RpcFieldTag(Wb = 4)
    public String medalIcon1;

    @SerializedName("medal_description")
    @RpcFieldTag(Wb = 5)
    public String medalDescription;

    @SerializedName("medal_tab")
    @RpcFieldTag(Wb = 6)
    public int medalTab;

    @SerializedName("medal_status")
    @RpcFieldTag(Wb = 7)
    public int medalStatus;

    @SerializedName("medal_user_status")
    @RpcFieldTag(Wb = 8)
    public int medalUserStatus;

    @SerializedName("medal_get_date")
    @RpcFieldTag(Wb = 9)
    public long medalGetDate;

    @SerializedName("medal_jump_to_tab")
    @RpcFieldTag(Wb = 10)
    public String medalJumpToTab;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (!(o instanceof StudentMotivationV2MedalInfo)) {
        return super.equals(o);
      }

      StudentMotivationV2MedalInfo other = (StudentMotivationV2MedalInfo) o;
      String medalId = this.medalId;
      if (medalId != null ? !medalId.equals(other.medalId) : other.medalId != null) {
        return false;
      }

      medalId = this.medalName;
      if (medalId != null ? !medalId.equals(other.medalName) : other.medalName != null) {
        return false;
      }

      medalId = this.medalIcon0;
      if (medalId != null ? !medalId.equals(other.medalIcon0) : other.medalIcon0 != null) {
        return false;
      }

      medalId = this.medalIcon1;
      if (medalId != null ? !medalId.equals(other.medalIcon1) : other.medalIcon1 != null) {
        return false;
      }

      medalId = this.medalDescription;
      if (medalId != null ? !medalId.equals(other.medalDescription) : other.medalDescription != null) {
        return false;
      }

      if (this.medalTab != other.medalTab) {
        return false;
      }

      if (this.medalStatus != other.medalStatus) {
        return false;
      }

      if (this.medalUserStatus != other.medalUserStatus) {
        return false;
      }

      // medalGetDate is compared as a full long. Two dates that match only in their low 32 bits
      // are still unequal, even though they may hash alike.
      if (this.medalGetDate != other.medalGetDate) {
        return false;
      }

      medalId = this.medalJumpToTab;
      if (medalId != null ? !medalId.equals(other.medalJumpToTab) : other.medalJumpToTab != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String medalId = this.medalId;
      int hashCode = (medalId != null ? medalId.hashCode() : 0) + 0;
      medalId = this.medalName;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalIcon0;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalIcon1;
      hashCode = hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
      medalId = this.medalDescription;
      // The trailing * 31 makes room for medalGetDate, which is folded in separately on the next
      // lines before medalJumpToTab is added.
      hashCode = (((((hashCode * 31 + (medalId != null ? medalId.hashCode() : 0)) * 31 + this.medalTab) * 31 + this.medalStatus) * 31 + this.medalUserStatus) * 31);
      long medalGetDate = this.medalGetDate;
      // The long date is folded by XOR of its two halves, as Long.hashCode does.
      hashCode += (int) (medalGetDate ^ (medalGetDate >>> 32));
      medalId = this.medalJumpToTab;
      return hashCode * 31 + (medalId != null ? medalId.hashCode() : 0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
