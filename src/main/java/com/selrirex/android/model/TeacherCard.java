/*
 * Teacher card model with teacher and course details, WeChat contact fields, purchase and
 * class-start timestamps, status and type codes, a tutor key, a new-card flag and a biz id, mapped
 * from snake_case JSON keys. The typed equals checks bizId first, then each field in declaration
 * order, and returns false at the first mismatch. Nullable strings match only when both are null
 * or both are equal. hashCode mixes the same seventeen fields in the same order, so any two cards
 * that compare equal produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class TeacherCard implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  // 学科名字
  @SerializedName("subject_name")
  public String subjectName;
  // 老师名字
  public String name;
  // 老师头像
  public String avatar;
  // 老师描述
  public String description;
  // 微信id
  @SerializedName("wechat_id")
  public String wechatId;
  // 二维码
  @SerializedName("wechat_qr_code")
  public String wechatQrCode;
  // 课程类型
  @SerializedName("course_type")
  public int courseType;
  // 课程类型名字
  @SerializedName("course_type_name")
  public String courseTypeName;
  // 课程难度
  @SerializedName("student_level")
  public int studentLevel;
  // 课程难度名字
  @SerializedName("student_level_name")
  public String studentLevelName;
  // 购买时间
  @SerializedName("bought_time")
  public long boughtTime;
  // 老师卡片状态（对应枚举TeachClassStatus）
  @SerializedName("teach_class_status")
  public int teachClassStatus;
  // 开课时间（ClassBegin）
  @SerializedName("class_begin_time")
  public long classBeginTime;
  // 老师卡片类型（对应枚举TeacherCardType）
  @SerializedName("card_type")
  public int cardType;
  // 专属tutor
  @SerializedName("tutor_key")
  public String tutorKey;
  // 是否新发的老师卡片
  @SerializedName("is_new")
  public int isNew;
  // biz id
  @SerializedName("biz_id")
  public int bizId;

  /**
   * Returns false for null and for any other type, and otherwise forwards to the typed overload. A
   * call whose argument has the static type TeacherCard reaches that overload directly.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof TeacherCard) {
      return this.equals((TeacherCard)that);
    }
    return false;
  }

  /**
   * bizId is the only field checked out of declaration order. Moving it would not change the
   * result, only how soon cards with different biz ids are rejected.
   */
  public boolean equals(TeacherCard that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    if (this.bizId != that.bizId) {
      return false;
    }
    // Nine string fields use the presence pattern: both null is a match, and one null returns
    // false. String.equals runs only when both are set, so an empty string and null are different
    // values.
    boolean this_present_subjectName = true && this.isSetSubjectName();
    boolean that_present_subjectName = true && that.isSetSubjectName();
    if (this_present_subjectName || that_present_subjectName) {
      if (!(this_present_subjectName && that_present_subjectName)) {
        return false;
      }
      if (!this.subjectName.equals(that.subjectName)) {
        return false;
      }
    }
    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name)) {
        return false;
      }
      if (!this.name.equals(that.name)) {
        return false;
      }
    }
    boolean this_present_avatar = true && this.isSetAvatar();
    boolean that_present_avatar = true && that.isSetAvatar();
    if (this_present_avatar || that_present_avatar) {
      if (!(this_present_avatar && that_present_avatar)) {
        return false;
      }
      if (!this.avatar.equals(that.avatar)) {
        return false;
      }
    }
    boolean this_present_description = true && this.isSetDescription();
    boolean that_present_description = true && that.isSetDescription();
    if (this_present_description || that_present_description) {
      if (!(this_present_description && that_present_description)) {
        return false;
      }
      if (!this.description.equals(that.description)) {
        return false;
      }
    }
    boolean this_present_wechatId = true && this.isSetWechatId();
    boolean that_present_wechatId = true && that.isSetWechatId();
    if (this_present_wechatId || that_present_wechatId) {
      if (!(this_present_wechatId && that_present_wechatId)) {
        return false;
      }
      if (!this.wechatId.equals(that.wechatId)) {
        return false;
      }
    }
    boolean this_present_wechatQrCode = true && this.isSetWechatQrCode();
    boolean that_present_wechatQrCode = true && that.isSetWechatQrCode();
    if (this_present_wechatQrCode || that_present_wechatQrCode) {
      if (!(this_present_wechatQrCode && that_present_wechatQrCode)) {
        return false;
      }
      if (!this.wechatQrCode.equals(that.wechatQrCode)) {
        return false;
      }
    }
    // courseType and studentLevel are compared as raw ints, separately from their display-name
    // strings. Two cards with the same code but different names are therefore unequal.
    if (this.courseType != that.courseType) {
      return false;
    }
    boolean this_present_courseTypeName = true && this.isSetCourseTypeName();
    boolean that_present_courseTypeName = true && that.isSetCourseTypeName();
    if (this_present_courseTypeName || that_present_courseTypeName) {
      if (!(this_present_courseTypeName && that_present_courseTypeName)) {
        return false;
      }
      if (!this.courseTypeName.equals(that.courseTypeName)) {
        return false;
      }
    }
    if (this.studentLevel != that.studentLevel) {
      return false;
    }
    boolean this_present_studentLevelName = true && this.isSetStudentLevelName();
    boolean that_present_studentLevelName = true && that.isSetStudentLevelName();
    if (this_present_studentLevelName || that_present_studentLevelName) {
      if (!(this_present_studentLevelName && that_present_studentLevelName)) {
        return false;
      }
      if (!this.studentLevelName.equals(that.studentLevelName)) {
        return false;
      }
    }
    // boughtTime and classBeginTime are longs compared exactly, and their unit is not interpreted
    // here.
    if (this.boughtTime != that.boughtTime) {
      return false;
    }
    // teachClassStatus and cardType are stored and compared as plain ints rather than enums, so
    // codes with no enum constant still take part in equality. TeachClassStatus.findByValue
    // returns null for anything but 0 to 3, and TeacherCardType.findByValue returns null for
    // anything but 0 to 2.
    if (this.teachClassStatus != that.teachClassStatus) {
      return false;
    }
    if (this.classBeginTime != that.classBeginTime) {
      return false;
    }
    if (this.cardType != that.cardType) {
      return false;
    }
    boolean this_present_tutorKey = true && this.isSetTutorKey();
    boolean that_present_tutorKey = true && that.isSetTutorKey();
    if (this_present_tutorKey || that_present_tutorKey) {
      if (!(this_present_tutorKey && that_present_tutorKey)) {
        return false;
      }
      if (!this.tutorKey.equals(that.tutorKey)) {
        return false;
      }
    }
    // isNew is an int flag, so any two different values make cards unequal, not only 0 versus 1.
    if (this.isNew != that.isNew) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked start: bizId 5 gives 1*8191 + 5 = 8196. With subjectName null, the next step gives
    // 8196*8191 + 524287 = 67657723. Arithmetic keeps wrapping in int range as further fields are
    // folded in.
    int hashCode = 1;
    hashCode = hashCode * 8191 + bizId;
    hashCode = hashCode * 8191 + ((isSetSubjectName()) ? 131071 : 524287);
    if (isSetSubjectName()) {
      hashCode = hashCode * 8191 + subjectName.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * 8191 + name.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetAvatar()) ? 131071 : 524287);
    if (isSetAvatar()) {
      hashCode = hashCode * 8191 + avatar.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetDescription()) ? 131071 : 524287);
    if (isSetDescription()) {
      hashCode = hashCode * 8191 + description.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetWechatId()) ? 131071 : 524287);
    if (isSetWechatId()) {
      hashCode = hashCode * 8191 + wechatId.hashCode();
    }
    hashCode = hashCode * 8191 + ((isSetWechatQrCode()) ? 131071 : 524287);
    if (isSetWechatQrCode()) {
      hashCode = hashCode * 8191 + wechatQrCode.hashCode();
    }
    hashCode = hashCode * 8191 + courseType;
    hashCode = hashCode * 8191 + ((isSetCourseTypeName()) ? 131071 : 524287);
    if (isSetCourseTypeName()) {
      hashCode = hashCode * 8191 + courseTypeName.hashCode();
    }
    hashCode = hashCode * 8191 + studentLevel;
    hashCode = hashCode * 8191 + ((isSetStudentLevelName()) ? 131071 : 524287);
    if (isSetStudentLevelName()) {
      hashCode = hashCode * 8191 + studentLevelName.hashCode();
    }
    // Both long timestamps pass through Thrift's TBaseHelper to become int hash terms, while the
    // int codes around them are added directly.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(boughtTime);
    hashCode = hashCode * 8191 + teachClassStatus;
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(classBeginTime);
    hashCode = hashCode * 8191 + cardType;
    // tutorKey follows the same marker-then-hash step as the other strings: 131071 plus its hash
    // when set, and 524287 alone when null.
    hashCode = hashCode * 8191 + ((isSetTutorKey()) ? 131071 : 524287);
    if (isSetTutorKey()) {
      hashCode = hashCode * 8191 + tutorKey.hashCode();
    }
    hashCode = hashCode * 8191 + isNew;
    return hashCode;
  }

  /**
   * Each isSet method only tests for null. Both equals and hashCode use these methods to decide
   * presence, so changing one of them changes both methods in the same way.
   */
  public boolean isSetSubjectName() {
    return this.subjectName != null;
  }

  public boolean isSetName() {
    return this.name != null;
  }

  public boolean isSetAvatar() {
    return this.avatar != null;
  }

  public boolean isSetDescription() {
    return this.description != null;
  }

  public boolean isSetWechatId() {
    return this.wechatId != null;
  }

  public boolean isSetWechatQrCode() {
    return this.wechatQrCode != null;
  }

  public boolean isSetCourseTypeName() {
    return this.courseTypeName != null;
  }

  public boolean isSetStudentLevelName() {
    return this.studentLevelName != null;
  }

  public boolean isSetTutorKey() {
    return this.tutorKey != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
