/*
 * Four Serializable, Cloneable holders with public fields. The request holds a class id, an invite
 * code and two int module numbers. The response holds an error number, error tips, a long ts and a
 * nested page. The page holds strings, int counts, a long duration, a detail block, a star value,
 * a poster cover, an activity bubble and a long period. The detail block holds three lists of
 * pronunciation matches plus a picture-book study detail. Each type compares and hashes every
 * field it declares, and clone is shallow.
 */
package com.bytedance.ey.student_class_learning_v1_report_landing_page.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLearningV1ReportLandingPage {
  @RpcKeep
  
  public static final class StudentClassLearningV1ReportLandingPageResponse implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentClassLearningV1ReportLandingPage data;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1ReportLandingPageResponse)) {
        return super.equals(obj);
      }
      StudentClassLearningV1ReportLandingPageResponse other = (StudentClassLearningV1ReportLandingPageResponse)obj;
      if (this.errNo != other.errNo)
        return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
        return false;
      if (this.ts != other.ts)
        return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      int i = this.errNo;
      i = i * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      i = i * 31 + (int)(this.ts ^ this.ts >>> 32);
      i = i * 31 + (this.data == null ? 0 : this.data.hashCode());
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1ReportLandingPage implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("lesson_title")
    public String lessonTitle;

    @RpcFieldTag(Wb = 2)
    public String name;

    @RpcFieldTag(Wb = 3)
    public String avatar;

    @RpcFieldTag(Wb = 4)
    @SerializedName("photo_uri")
    public String photoUri;

    @RpcFieldTag(Wb = 5)
    @SerializedName("class_count")
    public int classCount;

    /**
     * A long: equals compares it exactly, and hashCode folds its two 32-bit halves together.
     */
    @RpcFieldTag(Wb = 6)
    @SerializedName("class_duration_ms")
    public long classDurationMs;

    @RpcFieldTag(Wb = 7)
    @SerializedName("word_count")
    public int wordCount;

    @RpcFieldTag(Wb = 8)
    @SerializedName("speaking_count")
    public int speakingCount;

    /**
     * Nested detail block: page equality recurses into StudentClassLearningPageDetail.equals,
     * which in turn compares its three lists and its study detail.
     */
    @RpcFieldTag(Wb = 9)
    public StudentClassLearningPageDetail detail;

    @RpcFieldTag(Wb = 10)
    public int star;

    /**
     * The Wb values in this class run 1 to 10 and then 12 to 14, and no field here uses 11.
     */
    @RpcFieldTag(Wb = 12)
    @SerializedName("poster_cover")
    public String posterCover;

    @RpcFieldTag(Wb = 13)
    @SerializedName("activity_bubble")
    public Pb_StudentCommon.DailyReportActivityBubble activityBubble;

    @RpcFieldTag(Wb = 14)
    public long period;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1ReportLandingPage)) {
        // Null or any other type reaches Object.equals and yields false, because the
        // identical-object case already returned true.
        return super.equals(obj);
      }
      StudentClassLearningV1ReportLandingPage other = (StudentClassLearningV1ReportLandingPage)obj;
      // Each reference field is compared null-safely: null matches only null, and an empty string
      // differs from null.
      if (this.lessonTitle == null ? other.lessonTitle != null : !this.lessonTitle.equals(other.lessonTitle))
        return false;
      if (this.name == null ? other.name != null : !this.name.equals(other.name))
        return false;
      if (this.avatar == null ? other.avatar != null : !this.avatar.equals(other.avatar))
        return false;
      if (this.photoUri == null ? other.photoUri != null : !this.photoUri.equals(other.photoUri))
        return false;
      if (this.classCount != other.classCount)
        return false;
      if (this.classDurationMs != other.classDurationMs)
        return false;
      if (this.wordCount != other.wordCount)
        return false;
      if (this.speakingCount != other.speakingCount)
        return false;
      if (this.detail == null ? other.detail != null : !this.detail.equals(other.detail))
        return false;
      if (this.star != other.star)
        return false;
      if (this.posterCover == null ? other.posterCover != null : !this.posterCover.equals(other.posterCover))
        return false;
      if (this.activityBubble == null ? other.activityBubble != null : !this.activityBubble.equals(other.activityBubble))
        return false;
      if (this.period != other.period) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // Hash chain over all thirteen fields in declaration order, multiplying by 31 at each step.
      // Example with everything null or zero except star 2: every step before star adds 0, so i is
      // 2 after star. It then becomes 62, 1922 and finally 59582 as poster cover, activity bubble
      // and period each add nothing.
      int i = this.lessonTitle == null ? 0 : this.lessonTitle.hashCode();
      i = i * 31 + (this.name == null ? 0 : this.name.hashCode());
      i = i * 31 + (this.avatar == null ? 0 : this.avatar.hashCode());
      i = i * 31 + (this.photoUri == null ? 0 : this.photoUri.hashCode());
      i = i * 31 + this.classCount;
      // For classDurationMs 4294967297 (2^32 + 1), the high and low halves are both 1, so they
      // cancel and this step adds 0.
      i = i * 31 + (int)(this.classDurationMs ^ this.classDurationMs >>> 32);
      i = i * 31 + this.wordCount;
      i = i * 31 + this.speakingCount;
      i = i * 31 + (this.detail == null ? 0 : this.detail.hashCode());
      i = i * 31 + this.star;
      i = i * 31 + (this.posterCover == null ? 0 : this.posterCover.hashCode());
      i = i * 31 + (this.activityBubble == null ? 0 : this.activityBubble.hashCode());
      i = i * 31 + (int)(this.period ^ this.period >>> 32);
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      // Shallow copy through Object.clone: a cloned page still shares its detail and activity
      // bubble objects with the original, so edits to their lists show in both.
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningPageDetail implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    /**
     * The three lists share an element type but are compared and hashed separately, each by
     * List.equals in element order. Moving an entry from wordMatch to sentenceMatch makes the
     * objects unequal.
     */
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("word_match")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> wordMatch;

    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("sentence_match")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> sentenceMatch;

    @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("achievements_today")
    public List<Pb_StudentCommon.StudentClassLearningV1PronunciationMatch> achievementsToday;

    @RpcFieldTag(Wb = 4)
    @SerializedName("picbook_study_detail")
    public Pb_StudentCommon.StudentClassLearningV1PictureBookStudyDetail picbookStudyDetail;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningPageDetail)) {
        return super.equals(obj);
      }
      StudentClassLearningPageDetail other = (StudentClassLearningPageDetail)obj;
      if (this.wordMatch == null ? other.wordMatch != null : !this.wordMatch.equals(other.wordMatch))
        return false;
      if (this.sentenceMatch == null ? other.sentenceMatch != null : !this.sentenceMatch.equals(other.sentenceMatch))
        return false;
      if (this.achievementsToday == null ? other.achievementsToday != null : !this.achievementsToday.equals(other.achievementsToday))
        return false;
      if (this.picbookStudyDetail == null ? other.picbookStudyDetail != null : !this.picbookStudyDetail.equals(other.picbookStudyDetail)) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // A null list contributes 0, but an empty list contributes 1, the List hash of no elements.
      // So null and empty give different hashes as well as unequal objects.
      int i = this.wordMatch == null ? 0 : this.wordMatch.hashCode();
      i = i * 31 + (this.sentenceMatch == null ? 0 : this.sentenceMatch.hashCode());
      i = i * 31 + (this.achievementsToday == null ? 0 : this.achievementsToday.hashCode());
      i = i * 31 + (this.picbookStudyDetail == null ? 0 : this.picbookStudyDetail.hashCode());
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }

  @RpcKeep
  
  public static final class StudentClassLearningV1ReportLandingPageRequest implements Serializable, Cloneable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("invite_code")
    public String inviteCode;

    /**
     * Ints default to 0, so a request that never sets moduleSeqNo or moduleType equals one that
     * sets them to 0 explicitly.
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    @RpcFieldTag(Wb = 4)
    @SerializedName("module_type")
    public int moduleType;

    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof StudentClassLearningV1ReportLandingPageRequest)) {
        return super.equals(obj);
      }
      StudentClassLearningV1ReportLandingPageRequest other = (StudentClassLearningV1ReportLandingPageRequest)obj;
      if (this.classId == null ? other.classId != null : !this.classId.equals(other.classId))
        return false;
      if (this.inviteCode == null ? other.inviteCode != null : !this.inviteCode.equals(other.inviteCode))
        return false;
      if (this.moduleSeqNo != other.moduleSeqNo)
        return false;
      if (this.moduleType != other.moduleType) {
        return false;
      }
      return true;
    }

    public int hashCode()
    {
      // Example: all four fields null or 0 gives a hash of 0, and classId "a" alone gives 97 *
      // 31^3 = 2889727.
      int i = this.classId == null ? 0 : this.classId.hashCode();
      i = i * 31 + (this.inviteCode == null ? 0 : this.inviteCode.hashCode());
      i = i * 31 + this.moduleSeqNo;
      i = i * 31 + this.moduleType;
      return i;
    }

    public Object clone() throws CloneNotSupportedException
    {
      return super.clone();
    }
  }
}
