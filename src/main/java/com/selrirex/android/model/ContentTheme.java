package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * JSON carries the numbers "0" to "11" through SerializedName, not the constant names. Renaming a
 * constant therefore leaves the wire format unchanged, but changing a number breaks it. The
 * SerializedName string and the constructor value must agree. Any new constant also needs a case
 * in findByValue, otherwise findByValue returns null for it.
 */
@RpcKeep
public enum ContentTheme {
  @SerializedName("0")
  Unknown(0),
  /**
   * 基础学习
   */
  @SerializedName("1")
  BasicLearning(1),
  /**
   * 自然拼读
   */
  @SerializedName("2")
  NaturalSpelling(2),
  /**
   * 文化礼仪
   */
  @SerializedName("3")
  CulturalEtiquette(3),
  /**
   * 身体认知
   */
  @SerializedName("4")
  BodyCognition(4),
  /**
   * 动植物
   */
  @SerializedName("5")
  AnimalPlants(5),
  /**
   * FOOD
   */
  @SerializedName("6")
  Food(6),
  /**
   * FAMILY&SOCIETY
   */
  @SerializedName("7")
  FamilyAndAociety(7),
  /**
   * 动作
   */
  @SerializedName("8")
  Motion(8),
  /**
   * 学科知识
   */
  @SerializedName("9")
  SubjectKnowledge(9),
  /**
   * 节日
   */
  @SerializedName("10")
  Festival(10),
  /**
   * 经典童谣
   */
  @SerializedName("11")
  ClassicNurseryRhymes(11),
  ;

  private final int value;

  private ContentTheme(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  @SuppressWarnings("unused")
  public static ContentTheme findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return BasicLearning;
      case 2:
        return NaturalSpelling;
      case 3:
        return CulturalEtiquette;
      case 4:
        return BodyCognition;
      case 5:
        return AnimalPlants;
      case 6:
        return Food;
      case 7:
        return FamilyAndAociety;
      case 8:
        return Motion;
      case 9:
        return SubjectKnowledge;
      case 10:
        return Festival;
      case 11:
        return ClassicNurseryRhymes;
      default:
        return null;
    }
  }
}
