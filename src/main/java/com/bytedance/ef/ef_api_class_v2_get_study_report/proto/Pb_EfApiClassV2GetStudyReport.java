/*
 * Data holders for a study-report call: a ClassV2GetStudyReportRequest carries a class id and a
 * key, and a ClassV2GetStudyReportResponse carries errNo, errTips, ts and a ClassV2GetStudyReport
 * whose fields point to the nested section types below. Every nested type is a mutable set of
 * public fields that callers read and write directly, with JSON keys given by @SerializedName
 * where present. Each one pairs a null-safe field-by-field equals with a hashCode that folds the
 * same fields through the multiplier 31, so holders with equal contents hash alike. clone copies
 * only the top-level fields, so nested holders, lists and maps stay shared between the copy and
 * its source.
 */
package com.bytedance.ef.ef_api_class_v2_get_study_report.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Pb_EfApiClassV2GetStudyReport {

	/**
	 * Top-level reply wrapping one report with errNo, errTips and ts; equality covers all four
	 * fields, and data is compared deeply through ClassV2GetStudyReport.equals.
	 */
	@RpcKeep
	public static final class ClassV2GetStudyReportResponse implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 4)
		public ClassV2GetStudyReport data;
		@SerializedName("err_no")
		@RpcFieldTag(Wb = 1)
		public int errNo;
		@SerializedName("err_tips")
		@RpcFieldTag(Wb = 2)
		public String errTips;
		@RpcFieldTag(Wb = 3)
		public long ts;
		/**
		 * A fixed serialVersionUID stops Java serialization from computing one from the class
		 * shape, so adding a field does not by itself make older serialized copies unreadable.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * Returns true for the same instance; for null or another type it falls to Object.equals,
		 * which is identity and so yields false here.
		 */
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportResponse)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportResponse other = (Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportResponse)o;
				// A differing errNo short-circuits to false before any string or nested comparison
				// runs; the remaining fields use the pattern where null equals only null.
				return this.errNo != other.errNo ? false : (this.errTips != null ? this.errTips.equals(other.errTips) : other.errTips == null) && this.ts == other.ts && (this.data != null ? this.data.equals(other.data) : other.data == null);
			}
		}

		/**
		 * Folds errNo, errTips, ts and data in the same order equals compares them; int overflow
		 * wraps silently, which does not harm hashing. Example: errNo 5 with every other field
		 * null or 0 gives 5*31*31*31 = 148955.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + this.errNo;
			result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
			// XORs the high 32 bits of ts into the low 32 and keeps the low word, the same mix as
			// Long.hashCode, so ts = 4294967296 still contributes 1 rather than 0.
			result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
			result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
			return result;
		}

		/**
		 * Shallow copy through Object.clone; implementing Cloneable means the declared exception
		 * is not thrown, and the copy shares the same data instance with its source.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Report body: a key, a header, several section objects, a vid map, two image strings, the
	 * addGuaguaguo flag and the play and speak ints; any object field may be null.
	 */
	@RpcKeep
	public static final class ClassV2GetStudyReport implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 3)
		public Pb_EfApiClassV2GetStudyReport.Achievement achievement;
		@RpcFieldTag(Wb = 4)
		public Pb_EfApiClassV2GetStudyReport.Acquisition acquisition;
		/**
		 * Gson matches JSON keys case-sensitively, so only the exact key AddGuaguaguo fills this
		 * flag, and any other spelling leaves it at its default false.
		 */
		@SerializedName("AddGuaguaguo")
		@RpcFieldTag(Wb = 12)
		public boolean addGuaguaguo;
		@SerializedName("course_cover_image")
		@RpcFieldTag(
				Wb = 14
		)
		public String courseCoverImage;
		@RpcFieldTag(
				Wb = 7
		)
		public Pb_EfApiClassV2GetStudyReport.Expression expression;
		@RpcFieldTag(
				Wb = 1
		)
		public String key;
		@SerializedName("mind_map")
		@RpcFieldTag(
				Wb = 8
		)
		public Pb_EfApiClassV2GetStudyReport.MindMap mindMap;
		@RpcFieldTag(
				Wb = 15
		)
		public int play;
		@SerializedName("poetry_read")
		@RpcFieldTag(
				Wb = 5
		)
		public Pb_EfApiClassV2GetStudyReport.PoetryRead poetryRead;
		@SerializedName("report_header")
		@RpcFieldTag(
				Wb = 2
		)
		public Pb_EfApiClassV2GetStudyReport.ReportHeader reportHeader;
		@SerializedName("rhyme_listen")
		@RpcFieldTag(
				Wb = 9
		)
		public Pb_EfApiClassV2GetStudyReport.RhymeListen rhymeListen;
		@RpcFieldTag(
				Wb = 16
		)
		public int speak;
		@SerializedName("study_report_image")
		@RpcFieldTag(
				Wb = 13
		)
		public String studyReportImage;
		/**
		 * Compared under the Map contract, so maps with the same entries match regardless of
		 * iteration order; an empty map is still unequal to null.
		 */
		@SerializedName("vid_map")
		@RpcFieldTag(
				Wb = 10
		)
		public Map<String, String> vidMap;
		private static final long serialVersionUID = 0L;

		/**
		 * Walks key, reportHeader, the section objects, vidMap, addGuaguaguo, the two image
		 * strings, then play and speak, returning false at the first field that differs.
		 */
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReport)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReport other = (Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReport)o;
				if (this.key != null ? this.key.equals(other.key) : other.key == null) {
					if (this.reportHeader != null ? this.reportHeader.equals(other.reportHeader) : other.reportHeader == null) {
						if (this.achievement != null ? this.achievement.equals(other.achievement) : other.achievement == null) {
							if (this.acquisition != null ? this.acquisition.equals(other.acquisition) : other.acquisition == null) {
								if (this.poetryRead != null ? this.poetryRead.equals(other.poetryRead) : other.poetryRead == null) {
									if (this.expression != null ? this.expression.equals(other.expression) : other.expression == null) {
										if (this.mindMap != null ? this.mindMap.equals(other.mindMap) : other.mindMap == null) {
											if (this.rhymeListen != null ? this.rhymeListen.equals(other.rhymeListen) : other.rhymeListen == null) {
												if (this.vidMap != null ? this.vidMap.equals(other.vidMap) : other.vidMap == null) {
													// Primitive fields from here on are compared with !=
													// directly, while the object fields above use the
													// null-safe ternary; the nesting only records that
													// every earlier field already matched.
													if (this.addGuaguaguo != other.addGuaguaguo) {
														return false;
													} else if (this.studyReportImage != null ? this.studyReportImage.equals(other.studyReportImage) : other.studyReportImage == null) {
														if (this.courseCoverImage != null ? this.courseCoverImage.equals(other.courseCoverImage) : other.courseCoverImage == null) {
															if (this.play != other.play) {
																return false;
															} else {
																return this.speak == other.speak;
															}
														} else {
															return false;
														}
													} else {
														return false;
													}
												} else {
													return false;
												}
											} else {
												return false;
											}
										} else {
											return false;
										}
									} else {
										return false;
									}
								} else {
									return false;
								}
							} else {
								return false;
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		/**
		 * Mirrors the equals field order so equal reports hash alike; changing the field list in
		 * one method without the other would break HashMap and HashSet lookups.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
			result = result * 31 + (this.reportHeader != null ? this.reportHeader.hashCode() : 0);
			result = result * 31 + (this.achievement != null ? this.achievement.hashCode() : 0);
			result = result * 31 + (this.acquisition != null ? this.acquisition.hashCode() : 0);
			result = result * 31 + (this.poetryRead != null ? this.poetryRead.hashCode() : 0);
			result = result * 31 + (this.expression != null ? this.expression.hashCode() : 0);
			result = result * 31 + (this.mindMap != null ? this.mindMap.hashCode() : 0);
			result = result * 31 + (this.rhymeListen != null ? this.rhymeListen.hashCode() : 0);
			result = result * 31 + (this.vidMap != null ? this.vidMap.hashCode() : 0);
			// A boolean adds 1 for true and 0 for false, and four more fields are folded after it,
			// so flipping addGuaguaguo alone shifts the hash by 31^4 = 923521 before wrapping.
			result = result * 31 + (this.addGuaguaguo ? 1 : 0);
			result = result * 31 + (this.studyReportImage != null ? this.studyReportImage.hashCode() : 0);
			result = result * 31 + (this.courseCoverImage != null ? this.courseCoverImage.hashCode() : 0);
			result = result * 31 + this.play;
			result = result * 31 + this.speak;
			return result;
		}

		/**
		 * The clone shares every section object and the vidMap with its source, so editing a map
		 * entry or a section field through one is visible through the other.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Header data for the report; userInfo belongs to the common module, and its equality and hash
	 * are delegated to that type.
	 */
	@RpcKeep
	public static final class ReportHeader implements Serializable, Cloneable {
		@SerializedName("course_type")
		@RpcFieldTag(Wb = 2)
		public int courseType;
		@SerializedName("day_num")
		@RpcFieldTag(Wb = 6)
		public int dayNum;
		@RpcFieldTag(Wb = 3)
		public String level;
		@SerializedName("star_num")
		@RpcFieldTag(Wb = 8)
		public int starNum;
		@RpcFieldTag(Wb = 1)
		public String title;
		@RpcFieldTag(Wb = 4)
		public int unit;
		@SerializedName("user_info")
		@RpcFieldTag(Wb = 7)
		public Pb_EfApiCommon.UserV1Info userInfo;
		@SerializedName("week_num")
		@RpcFieldTag(Wb = 5)
		public int weekNum;
		private static final long serialVersionUID = 0L;

		/**
		 * Checks title, courseType, level, unit, weekNum, dayNum, userInfo and finally starNum,
		 * returning false at the first difference.
		 */
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.ReportHeader)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.ReportHeader other = (Pb_EfApiClassV2GetStudyReport.ReportHeader)o;
				if (this.title != null ? this.title.equals(other.title) : other.title == null) {
					if (this.courseType != other.courseType) {
						return false;
					} else if (this.level != null ? this.level.equals(other.level) : other.level == null) {
						if (this.unit != other.unit) {
							return false;
						} else if (this.weekNum != other.weekNum) {
							return false;
						} else if (this.dayNum != other.dayNum) {
							return false;
						} else if (this.userInfo != null ? this.userInfo.equals(other.userInfo) : other.userInfo == null) {
							// starNum is reached only once userInfo matched, with both null
							// counting as a match, and its comparison decides the result.
							return this.starNum == other.starNum;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		/**
		 * Same order as equals; with both strings and userInfo null and every int 0 except starNum
		 * 2, the result is 2, because starNum is folded last.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
			result = result * 31 + this.courseType;
			result = result * 31 + (this.level != null ? this.level.hashCode() : 0);
			result = result * 31 + this.unit;
			result = result * 31 + this.weekNum;
			result = result * 31 + this.dayNum;
			result = result * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
			result = result * 31 + this.starNum;
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@RpcKeep
	public static final class PoetryRead implements Serializable, Cloneable {
		@SerializedName("poetry_resource")
		@RpcFieldTag(Wb = 2)
		public String poetryResource;
		@SerializedName("poetry_text")
		@RpcFieldTag(Wb = 1)
		public String poetryText;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.PoetryRead)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.PoetryRead other = (Pb_EfApiClassV2GetStudyReport.PoetryRead)o;
				if (this.poetryText != null ? this.poetryText.equals(other.poetryText) : other.poetryText == null) {
					return this.poetryResource != null ? this.poetryResource.equals(other.poetryResource) : other.poetryResource == null;
				} else {
					return false;
				}
			}
		}

		/**
		 * Example: poetryText "a" (hash 97) with poetryResource null gives (0*31+97)*31+0 = 3007.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.poetryText != null ? this.poetryText.hashCode() : 0);
			result = result * 31 + (this.poetryResource != null ? this.poetryResource.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Single-string wrapper; equality reduces to a null-safe comparison of value.
	 */
	@RpcKeep
	public static final class Acquisition implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 1)
		public String value;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.Acquisition)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.Acquisition other = (Pb_EfApiClassV2GetStudyReport.Acquisition)o;
				return this.value != null ? this.value.equals(other.value) : other.value == null;
			}
		}

		/**
		 * With one field the result is value.hashCode() itself, or 0 when value is null;
		 * RhymeListen, MindMap and CharacterWrite hash the same way.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Three int counters with no range check, so zero or negative values are stored and compared
	 * as given.
	 */
	@RpcKeep
	public static final class Achievement implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 1)
		public int sum;
		@SerializedName("sum_words")
		@RpcFieldTag(Wb = 2)
		public int sumWords;
		@SerializedName("sum_read")
		@RpcFieldTag(Wb = 3)
		public int sumRead;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.Achievement)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.Achievement other = (Pb_EfApiClassV2GetStudyReport.Achievement)o;
				if (this.sum != other.sum) {
					return false;
				} else if (this.sumWords != other.sumWords) {
					return false;
				} else {
					return this.sumRead == other.sumRead;
				}
			}
		}

		/**
		 * Example: sum 1, sumWords 2, sumRead 3 gives ((1*31)+2)*31+3 = 1026, while swapping sum
		 * and sumWords gives 1956, so field order matters.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + this.sum;
			result = result * 31 + this.sumWords;
			result = result * 31 + this.sumRead;
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@RpcKeep
	public static final class RhymeListen implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 1)
		public String value;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.RhymeListen)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.RhymeListen other = (Pb_EfApiClassV2GetStudyReport.RhymeListen)o;
				return this.value != null ? this.value.equals(other.value) : other.value == null;
			}
		}

		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Same shape as Acquisition and RhymeListen, but the three never compare equal to each other,
	 * because equals first checks for this exact type.
	 */
	@RpcKeep
	public static final class MindMap implements Serializable, Cloneable {
		@RpcFieldTag(Wb = 1)
		public String value;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.MindMap)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.MindMap other = (Pb_EfApiClassV2GetStudyReport.MindMap)o;
				return this.value != null ? this.value.equals(other.value) : other.value == null;
			}
		}

		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	@RpcKeep
	public static final class Expression implements Serializable, Cloneable {
		/**
		 * List equality is element by element and depends on order, so the same resources in
		 * another order make two Expression values unequal; null and an empty list also differ.
		 */
		@SerializedName("expression_resource")
		@RpcFieldTag(
				Wb = 2,
				Wc = RpcFieldTag.Tag.REPEATED
		)
		public List<String> expressionResource;
		/**
		 * One String, compared and hashed as a single value before expressionResource.
		 */
		@SerializedName("expression_text_list")
		@RpcFieldTag(Wb = 1)
		public String expressionTextList;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.Expression)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.Expression other = (Pb_EfApiClassV2GetStudyReport.Expression)o;
				if (this.expressionTextList != null ? this.expressionTextList.equals(other.expressionTextList) : other.expressionTextList == null) {
					// Reached only when expressionTextList already matched; the list comparison
					// then decides the result.
					return this.expressionResource != null ? this.expressionResource.equals(other.expressionResource) : other.expressionResource == null;
				} else {
					return false;
				}
			}
		}

		/**
		 * List.hashCode folds element hashes in order, so reordering expressionResource changes
		 * this hash as well as the equality result.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.expressionTextList != null ? this.expressionTextList.hashCode() : 0);
			result = result * 31 + (this.expressionResource != null ? this.expressionResource.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Holds one character resource string; clone copies only that reference.
	 */
	@RpcKeep
	public static final class CharacterWrite implements Serializable, Cloneable {
		@SerializedName("character_resource")
		@RpcFieldTag(Wb = 1)
		public String characterResource;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.CharacterWrite)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.CharacterWrite other = (Pb_EfApiClassV2GetStudyReport.CharacterWrite)o;
				return this.characterResource != null ? this.characterResource.equals(other.characterResource) : other.characterResource == null;
			}
		}

		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.characterResource != null ? this.characterResource.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	/**
	 * Request body with classId and key, both nullable strings.
	 */
	@RpcKeep
	public static final class ClassV2GetStudyReportRequest implements Serializable, Cloneable {
		@SerializedName("class_id")
		@RpcFieldTag(Wb = 1)
		public String classId;
		@RpcFieldTag(Wb = 2)
		public String key;
		private static final long serialVersionUID = 0L;

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportRequest)) {
				return super.equals(o);
			} else {
				Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportRequest other = (Pb_EfApiClassV2GetStudyReport.ClassV2GetStudyReportRequest)o;
				if (this.classId != null ? this.classId.equals(other.classId) : other.classId == null) {
					return this.key != null ? this.key.equals(other.key) : other.key == null;
				} else {
					return false;
				}
			}
		}

		/**
		 * Example: classId "a" with key null gives 97*31 = 3007, the same hash as a PoetryRead
		 * with poetryText "a", but equals still tells the two apart by type.
		 */
		public int hashCode() {
			int result = 0;
			result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
			result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
			return result;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}
}
