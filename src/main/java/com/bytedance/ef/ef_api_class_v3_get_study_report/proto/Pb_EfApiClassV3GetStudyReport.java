/*
 * Plain data holders for a study-report call, written to be carried both by an RPC layer and by
 * Gson JSON. A request carries a class id and a key. A response carries an error code, tips, a
 * timestamp and a ClassV3GetStudyReport, which in turn holds a header, an achievement and several
 * section objects, plus string maps, flags, counters and a module list. Every holder has public
 * mutable fields and no constructor logic or validation. Each one's equals compares every field
 * null-safely, its hashCode folds the same fields with multiplier 31 so equal objects hash
 * equally, and clone is a shallow Object.clone.
 */
package com.bytedance.ef.ef_api_class_v3_get_study_report.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: all members are static nested classes, so each holder is created on
 * its own without an instance of this class.
 */
public final class Pb_EfApiClassV3GetStudyReport {
  /**
   * Input of the call: the class identifier and a key, both optional strings, with no checks on
   * format or emptiness.
   */
  @RpcKeep
  public static final class ClassV3GetStudyReportRequest implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps Java-serialized forms readable after fields are added or
     * removed, because the UID is not recomputed from the class shape; incompatible changes must
     * then be handled by hand.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Wb is the field's number on the RPC side, and the SerializedName gives the snake_case JSON
     * key; renaming the Java field leaves both wire names untouched.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("class_id")
    public String classId;

    /**
     * Has no SerializedName, so its JSON key is whatever the Gson instance derives from the field
     * name, which is key under default naming.
     */
    @RpcFieldTag(Wb = 2)
    public String key;

    /**
     * Two requests are equal when both strings match, with null equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
      // The identity shortcut returns early, so an object always equals itself even if a field's
      // own equals would not.
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3GetStudyReportRequest) {
        ClassV3GetStudyReportRequest other = (ClassV3GetStudyReportRequest)obj;
        // The null check stands first because calling equals on a null field would throw; a null
        // on one side and a non-null on the other is a mismatch.
        if (this.classId == null) {
          if (other.classId != null) {
            return false;
          }
        } else if (!this.classId.equals(other.classId)) {
          return false;
        }
        if (this.key == null) {
          if (other.key != null) {
            return false;
          }
        } else if (!this.key.equals(other.key)) {
          return false;
        }
        return true;
      }
      // Reached only for objects of another type; since obj is not this, Object.equals returns
      // false here, and a null argument also ends up false.
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      // Starts at 0 and folds each field as result*31+fieldHash, with null counting 0; for classId
      // null and key "a" this gives 0, then 0*31+97 = 97. Field order matters, so swapping two
      // values usually changes the hash.
      int result = 0;
      result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
      result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies field references only, so a clone shares strings, nested objects, maps
     * and lists with the source; because the class implements Cloneable, the declared exception is
     * not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Output of the call: errNo and errTips describe the outcome, ts is a timestamp, and data holds
   * the report body, which may be null.
   */
  @RpcKeep
  public static final class ClassV3GetStudyReportResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Being a primitive, errNo cannot be null; a freshly built instance that nobody sets reads 0.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * A long with no SerializedName, so its JSON key follows the Gson naming policy.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Nested report object; equality and hashing of the response recurse into its own equals and
     * hashCode.
     */
    @RpcFieldTag(Wb = 4)
    public Pb_EfApiClassV3GetStudyReport.ClassV3GetStudyReport data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3GetStudyReportResponse) {
        ClassV3GetStudyReportResponse other = (ClassV3GetStudyReportResponse)obj;
        // Primitives are compared with != directly; they need no null handling.
        if (this.errNo != other.errNo) {
          return false;
        }
        if (this.errTips == null) {
          if (other.errTips != null) {
            return false;
          }
        } else if (!this.errTips.equals(other.errTips)) {
          return false;
        }
        if (this.ts != other.ts) {
          return false;
        }
        // Two responses with null data are equal on this field; if only one is null they differ,
        // even when the other is an empty report.
        if (this.data == null) {
          if (other.data != null) {
            return false;
          }
        } else if (!this.data.equals(other.data)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit ts into an int by XOR-ing its high and low halves, the same as
      // Long.hashCode; for ts = 4294967297 (2^32+1) the high half 1 XOR the low half 1 gives 0.
      result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Report body: one object per section, three string-to-string maps, a boolean flag, a cover
   * image string, the int fields play, speak and theme, and a list of module integers. Any section
   * may be null, and equality treats null as distinct from an empty instance.
   */
  @RpcKeep
  public static final class ClassV3GetStudyReport implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String key;

    @RpcFieldTag(Wb = 2)
    @SerializedName("report_header")
    public Pb_EfApiClassV3GetStudyReport.ClassV3ReportHeader reportHeader;

    @RpcFieldTag(Wb = 3)
    public Pb_EfApiClassV3GetStudyReport.ClassV3Achievement achievement;

    @RpcFieldTag(Wb = 4)
    public Pb_EfApiClassV3GetStudyReport.ClassV3Acquisition acquisition;

    @RpcFieldTag(Wb = 5)
    @SerializedName("poetry_read")
    public Pb_EfApiClassV3GetStudyReport.ClassV3PoetryRead poetryRead;

    @RpcFieldTag(Wb = 6)
    @SerializedName("character_learn")
    public Pb_EfApiClassV3GetStudyReport.ClassV3CharacterLearn characterLearn;

    @RpcFieldTag(Wb = 7)
    public Pb_EfApiClassV3GetStudyReport.ClassV3Expression expression;

    @RpcFieldTag(Wb = 8)
    @SerializedName("mind_map")
    public Pb_EfApiClassV3GetStudyReport.ClassV3MindMap mindMap;

    @RpcFieldTag(Wb = 9)
    public Pb_EfApiClassV3GetStudyReport.ClassV3Spell spell;

    @RpcFieldTag(Wb = 10)
    public Pb_EfApiClassV3GetStudyReport.ClassV3Comprehension comprehension;

    /**
     * The maps compare by entries through Map.equals, so two different Map implementations holding
     * the same pairs are equal; iteration order does not affect either equals or hashCode.
     */
    @SerializedName("vid_map")
    @RpcFieldTag(
        Wb = 11
    )
    public Map<String, String> vidMap;

    @SerializedName("write_process_map")
    @RpcFieldTag(
        Wb = 12
    )
    public Map<String, String> writeProcessMap;

    @SerializedName("comprehension_map")
    @RpcFieldTag(
        Wb = 13
    )
    public Map<String, String> comprehensionMap;

    /**
     * The JSON key differs from the Java field only in the case of its first letter, so it has to
     * be matched exactly by any JSON producer.
     */
    @SerializedName("AddGuaguaguo")
    @RpcFieldTag(
        Wb = 14
    )
    public boolean addGuaguaguo;

    @SerializedName("course_cover_image")
    @RpcFieldTag(
        Wb = 16
    )
    public String courseCoverImage;

    @RpcFieldTag(Wb = 17)
    public int play;

    @RpcFieldTag(Wb = 18)
    public int speak;

    /**
     * Marked REPEATED for the RPC layer; the list may hold null elements, as nothing here checks
     * them.
     */
    @SerializedName("module_list")
    @RpcFieldTag(
        Wb = 19,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> moduleList;

    @RpcFieldTag(Wb = 20)
    public int theme;

    /**
     * Fields are checked in declaration order and the first mismatch returns false, so the
     * remaining fields are not examined.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3GetStudyReport) {
        ClassV3GetStudyReport other = (ClassV3GetStudyReport)obj;
        if (this.key == null) {
          if (other.key != null) {
            return false;
          }
        } else if (!this.key.equals(other.key)) {
          return false;
        }
        if (this.reportHeader == null) {
          if (other.reportHeader != null) {
            return false;
          }
        } else if (!this.reportHeader.equals(other.reportHeader)) {
          return false;
        }
        if (this.achievement == null) {
          if (other.achievement != null) {
            return false;
          }
        } else if (!this.achievement.equals(other.achievement)) {
          return false;
        }
        if (this.acquisition == null) {
          if (other.acquisition != null) {
            return false;
          }
        } else if (!this.acquisition.equals(other.acquisition)) {
          return false;
        }
        if (this.poetryRead == null) {
          if (other.poetryRead != null) {
            return false;
          }
        } else if (!this.poetryRead.equals(other.poetryRead)) {
          return false;
        }
        if (this.characterLearn == null) {
          if (other.characterLearn != null) {
            return false;
          }
        } else if (!this.characterLearn.equals(other.characterLearn)) {
          return false;
        }
        if (this.expression == null) {
          if (other.expression != null) {
            return false;
          }
        } else if (!this.expression.equals(other.expression)) {
          return false;
        }
        if (this.mindMap == null) {
          if (other.mindMap != null) {
            return false;
          }
        } else if (!this.mindMap.equals(other.mindMap)) {
          return false;
        }
        if (this.spell == null) {
          if (other.spell != null) {
            return false;
          }
        } else if (!this.spell.equals(other.spell)) {
          return false;
        }
        if (this.comprehension == null) {
          if (other.comprehension != null) {
            return false;
          }
        } else if (!this.comprehension.equals(other.comprehension)) {
          return false;
        }
        // Map equality is entry-wise; a null map and an empty map count as different.
        if (this.vidMap == null) {
          if (other.vidMap != null) {
            return false;
          }
        } else if (!this.vidMap.equals(other.vidMap)) {
          return false;
        }
        if (this.writeProcessMap == null) {
          if (other.writeProcessMap != null) {
            return false;
          }
        } else if (!this.writeProcessMap.equals(other.writeProcessMap)) {
          return false;
        }
        if (this.comprehensionMap == null) {
          if (other.comprehensionMap != null) {
            return false;
          }
        } else if (!this.comprehensionMap.equals(other.comprehensionMap)) {
          return false;
        }
        if (this.addGuaguaguo != other.addGuaguaguo) {
          return false;
        }
        if (this.courseCoverImage == null) {
          if (other.courseCoverImage != null) {
            return false;
          }
        } else if (!this.courseCoverImage.equals(other.courseCoverImage)) {
          return false;
        }
        if (this.play != other.play) {
          return false;
        }
        if (this.speak != other.speak) {
          return false;
        }
        // List.equals is order-sensitive: [1, 2] and [2, 1] are unequal, and so is a null list
        // against an empty one.
        if (this.moduleList == null) {
          if (other.moduleList != null) {
            return false;
          }
        } else if (!this.moduleList.equals(other.moduleList)) {
          return false;
        }
        if (this.theme != other.theme) {
          return false;
        }
        return true;
      }
      // As with the other holders, any non-report argument, including null, falls through to
      // Object.equals and yields false.
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      // The chain over 19 fields overflows int freely; the wrap-around is harmless because only
      // consistency with equals matters, and equal reports hash to the same value.
      int result = 0;
      result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
      result = result * 31 + (this.reportHeader != null ? this.reportHeader.hashCode() : 0);
      result = result * 31 + (this.achievement != null ? this.achievement.hashCode() : 0);
      result = result * 31 + (this.acquisition != null ? this.acquisition.hashCode() : 0);
      result = result * 31 + (this.poetryRead != null ? this.poetryRead.hashCode() : 0);
      result = result * 31 + (this.characterLearn != null ? this.characterLearn.hashCode() : 0);
      result = result * 31 + (this.expression != null ? this.expression.hashCode() : 0);
      result = result * 31 + (this.mindMap != null ? this.mindMap.hashCode() : 0);
      result = result * 31 + (this.spell != null ? this.spell.hashCode() : 0);
      result = result * 31 + (this.comprehension != null ? this.comprehension.hashCode() : 0);
      // An empty map and a null map both contribute 0 here, so they collide in hash while equals
      // still tells them apart.
      result = result * 31 + (this.vidMap != null ? this.vidMap.hashCode() : 0);
      result = result * 31 + (this.writeProcessMap != null ? this.writeProcessMap.hashCode() : 0);
      result = result * 31 + (this.comprehensionMap != null ? this.comprehensionMap.hashCode() : 0);
      // The flag adds 1 when true and 0 when false, so flipping only this field changes the hash
      // by exactly 1 before the later fields multiply it by 31 again.
      result = result * 31 + (this.addGuaguaguo ? 1 : 0);
      result = result * 31 + (this.courseCoverImage != null ? this.courseCoverImage.hashCode() : 0);
      result = result * 31 + this.play;
      result = result * 31 + this.speak;
      // An empty list hashes to 1 and a null list to 0, so these two cases differ both in hash and
      // in equals.
      result = result * 31 + (this.moduleList != null ? this.moduleList.hashCode() : 0);
      result = result * 31 + this.theme;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Header of the report: a title, level text, several integer counters and codes, and the user's
   * info object from the common protocol classes.
   */
  @RpcKeep
  public static final class ClassV3ReportHeader implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String title;

    @SerializedName("course_type")
    @RpcFieldTag(
        Wb = 2
    )
    public int courseType;

    @RpcFieldTag(Wb = 3)
    public String level;

    @RpcFieldTag(Wb = 4)
    public int unit;

    @SerializedName("week_num")
    @RpcFieldTag(
        Wb = 5
    )
    public int weekNum;

    @SerializedName("day_num")
    @RpcFieldTag(
        Wb = 6
    )
    public int dayNum;

    /**
     * Comes from Pb_EfApiCommon; this header's equality and hash depend on that type's own equals
     * and hashCode.
     */
    @SerializedName("user_info")
    @RpcFieldTag(
        Wb = 7
    )
    public Pb_EfApiCommon.UserV1Info userInfo;

    @SerializedName("star_num")
    @RpcFieldTag(
        Wb = 8
    )
    public int starNum;

    @SerializedName("package_type")
    @RpcFieldTag(
        Wb = 9
    )
    public int packageType;

    /**
     * Compares the nine header fields in declaration order, with strings and userInfo checked for
     * null first and the ints compared directly.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3ReportHeader) {
        ClassV3ReportHeader other = (ClassV3ReportHeader)obj;
        if (this.title == null) {
          if (other.title != null) {
            return false;
          }
        } else if (!this.title.equals(other.title)) {
          return false;
        }
        if (this.courseType != other.courseType) {
          return false;
        }
        if (this.level == null) {
          if (other.level != null) {
            return false;
          }
        } else if (!this.level.equals(other.level)) {
          return false;
        }
        if (this.unit != other.unit) {
          return false;
        }
        if (this.weekNum != other.weekNum) {
          return false;
        }
        if (this.dayNum != other.dayNum) {
          return false;
        }
        if (this.userInfo == null) {
          if (other.userInfo != null) {
            return false;
          }
        } else if (!this.userInfo.equals(other.userInfo)) {
          return false;
        }
        if (this.starNum != other.starNum) {
          return false;
        }
        if (this.packageType != other.packageType) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      // The ints are folded raw; for example, title null with courseType 2 gives 0*31+2 = 2 before
      // level is folded in.
      int result = 0;
      result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 31 + this.courseType;
      result = result * 31 + (this.level != null ? this.level.hashCode() : 0);
      result = result * 31 + this.unit;
      result = result * 31 + this.weekNum;
      result = result * 31 + this.dayNum;
      result = result * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
      result = result * 31 + this.starNum;
      result = result * 31 + this.packageType;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Three integer totals with no range checks; negative or zero values are stored and compared as
   * given.
   */
  @RpcKeep
  public static final class ClassV3Achievement implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public int sum;

    @SerializedName("sum_words")
    @RpcFieldTag(
        Wb = 2
    )
    public int sumWords;

    @SerializedName("sum_read")
    @RpcFieldTag(
        Wb = 3
    )
    public int sumRead;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3Achievement) {
        ClassV3Achievement other = (ClassV3Achievement)obj;
        if (this.sum != other.sum) {
          return false;
        }
        if (this.sumWords != other.sumWords) {
          return false;
        }
        if (this.sumRead != other.sumRead) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      // For sum=1, sumWords=2 and sumRead=3 the fold gives (1*31+2)*31+3 = 1026, while sum=3,
      // sumWords=2, sumRead=1 gives 3029, so the order of fields shapes the result.
      int result = 0;
      result = result * 31 + this.sum;
      result = result * 31 + this.sumWords;
      result = result * 31 + this.sumRead;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Wraps a single string; two instances are equal when both values are null or both hold equal
   * strings.
   */
  @RpcKeep
  public static final class ClassV3Acquisition implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String value;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3Acquisition) {
        ClassV3Acquisition other = (ClassV3Acquisition)obj;
        if (this.value == null) {
          if (other.value != null) {
            return false;
          }
        } else if (!this.value.equals(other.value)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Two optional strings, poetryText and poetryResource, each with a snake_case JSON key.
   */
  @RpcKeep
  public static final class ClassV3PoetryRead implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("poetry_text")
    @RpcFieldTag(
        Wb = 1
    )
    public String poetryText;

    @SerializedName("poetry_resource")
    @RpcFieldTag(
        Wb = 2
    )
    public String poetryResource;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3PoetryRead) {
        ClassV3PoetryRead other = (ClassV3PoetryRead)obj;
        if (this.poetryText == null) {
          if (other.poetryText != null) {
            return false;
          }
        } else if (!this.poetryText.equals(other.poetryText)) {
          return false;
        }
        if (this.poetryResource == null) {
          if (other.poetryResource != null) {
            return false;
          }
        } else if (!this.poetryResource.equals(other.poetryResource)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.poetryText != null ? this.poetryText.hashCode() : 0);
      result = result * 31 + (this.poetryResource != null ? this.poetryResource.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Two optional strings; equality requires both to match, null with null.
   */
  @RpcKeep
  public static final class ClassV3CharacterLearn implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("rhyme_listen_value")
    @RpcFieldTag(
        Wb = 1
    )
    public String rhymeListenValue;

    @SerializedName("character_write_resource")
    @RpcFieldTag(
        Wb = 2
    )
    public String characterWriteResource;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3CharacterLearn) {
        ClassV3CharacterLearn other = (ClassV3CharacterLearn)obj;
        if (this.rhymeListenValue == null) {
          if (other.rhymeListenValue != null) {
            return false;
          }
        } else if (!this.rhymeListenValue.equals(other.rhymeListenValue)) {
          return false;
        }
        if (this.characterWriteResource == null) {
          if (other.characterWriteResource != null) {
            return false;
          }
        } else if (!this.characterWriteResource.equals(other.characterWriteResource)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.rhymeListenValue != null ? this.rhymeListenValue.hashCode() : 0);
      result = result * 31 + (this.characterWriteResource != null ? this.characterWriteResource.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds one resource string and a REPEATED list of strings, which may be set independently of
   * each other.
   */
  @RpcKeep
  public static final class ClassV3Expression implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("expression_resource")
    @RpcFieldTag(
        Wb = 1
    )
    public String expressionResource;

    /**
     * List order is significant for both equals and hashCode, as with any java.util.List.
     */
    @SerializedName("expression_resource_list")
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> expressionResourceList;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3Expression) {
        ClassV3Expression other = (ClassV3Expression)obj;
        if (this.expressionResource == null) {
          if (other.expressionResource != null) {
            return false;
          }
        } else if (!this.expressionResource.equals(other.expressionResource)) {
          return false;
        }
        if (this.expressionResourceList == null) {
          if (other.expressionResourceList != null) {
            return false;
          }
        } else if (!this.expressionResourceList.equals(other.expressionResourceList)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.expressionResource != null ? this.expressionResource.hashCode() : 0);
      // A null list contributes 0 and an empty list contributes 1, so an empty list can be told
      // apart from a missing one.
      result = result * 31 + (this.expressionResourceList != null ? this.expressionResourceList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Single-string holder with the same null-safe comparison as ClassV3Acquisition.
   */
  @RpcKeep
  public static final class ClassV3MindMap implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String value;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3MindMap) {
        ClassV3MindMap other = (ClassV3MindMap)obj;
        if (this.value == null) {
          if (other.value != null) {
            return false;
          }
        } else if (!this.value.equals(other.value)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Both fields are plain strings; spellPicList carries no REPEATED tag, so it travels as one
   * string value, not as a list.
   */
  @RpcKeep
  public static final class ClassV3Spell implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("spell_pic_list")
    @RpcFieldTag(
        Wb = 1
    )
    public String spellPicList;

    @SerializedName("spell_resource")
    @RpcFieldTag(
        Wb = 2
    )
    public String spellResource;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3Spell) {
        ClassV3Spell other = (ClassV3Spell)obj;
        if (this.spellPicList == null) {
          if (other.spellPicList != null) {
            return false;
          }
        } else if (!this.spellPicList.equals(other.spellPicList)) {
          return false;
        }
        if (this.spellResource == null) {
          if (other.spellResource != null) {
            return false;
          }
        } else if (!this.spellResource.equals(other.spellResource)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Hashes spellPicList first and then spellResource, so swapping the two values usually
      // changes the hash.
      result = result * 31 + (this.spellPicList != null ? this.spellPicList.hashCode() : 0);
      result = result * 31 + (this.spellResource != null ? this.spellResource.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Single optional string, comprehensionResource; a null value hashes to 0 and equals only
   * another null.
   */
  @RpcKeep
  public static final class ClassV3Comprehension implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("comprehension_resource")
    @RpcFieldTag(
        Wb = 1
    )
    public String comprehensionResource;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ClassV3Comprehension) {
        ClassV3Comprehension other = (ClassV3Comprehension)obj;
        if (this.comprehensionResource == null) {
          if (other.comprehensionResource != null) {
            return false;
          }
        } else if (!this.comprehensionResource.equals(other.comprehensionResource)) {
          return false;
        }
        return true;
      }
      return super.equals(obj);
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.comprehensionResource != null ? this.comprehensionResource.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
