/*
 * Describes one mission entry. It has scalar fields (feedId, isRead, businessLine, businessName,
 * timestamp, missionType, status) and eight nested payload objects, any of which may be null.
 * Nothing in this code ties missionType to which payload is set. The nested objects are compared
 * and hashed through their own equals and hashCode, so this class's equality is only as sound as
 * theirs. equals and hashCode visit the fields in the same order and use the isSet helpers for
 * every reference field, so items that compare equal produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MissionItem implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("feed_id")
	public String feedId;

	@SerializedName("is_read")
	public int isRead;

	@SerializedName("business_line")
	public int businessLine;

	@SerializedName("business_name")
	public String businessName;

	/**
	 * Declared as a 32-bit int, so Gson rejects a JSON number outside int range when it parses
	 * this field.
	 */
	public int timestamp;

	@SerializedName("mission_type")
	public int missionType;

	@SerializedName("class_schedule")
	public ClassSchedule classSchedule;

	public ClassLive live;

	@SerializedName("weekend_winner")
	public WeekendWinner weekendWinner;

	@SerializedName("class_notice")
	public ClassNotice classNotice;

	@SerializedName("survey_content")
	public SurveyContent surveyContent;

	public TeacherMission teacher;

	@SerializedName("renewal_guide")
	public RenewalGuide renewalGuide;

	@SerializedName("class_opening")
	public ClassOpening classOpening;

	public int status;

	/**
	 * Gson calls this no-argument constructor, so a business_line key missing from the JSON leaves
	 * the field at 0.
	 */
	public MissionItem() {
		this.businessLine = 0;
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MissionItem) {
			return this.equals((MissionItem) _that);
		}
		return false;
	}

	/**
	 * Checks feedId, isRead, businessLine, businessName, timestamp and missionType, then the eight
	 * nested payloads, then status. It returns false at the first difference.
	 */
	public boolean equals(MissionItem _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		boolean _this_present_feedId = true && this.isSetFeedId();
		boolean _that_present_feedId = true && _that.isSetFeedId();
		// Example: feedId "a" against "a" passes, "a" against null fails because one present flag
		// is false, and null against null skips the block.
		if (_this_present_feedId || _that_present_feedId) {
			if (false || !_this_present_feedId || !_that_present_feedId) {
				return false;
			}
			if (!this.feedId.equals(_that.feedId)) {
				return false;
			}
		}
		if (this.isRead != _that.isRead) {
			return false;
		}
		if (this.businessLine != _that.businessLine) {
			return false;
		}
		boolean _this_present_businessName = true && this.isSetBusinessName();
		boolean _that_present_businessName = true && _that.isSetBusinessName();
		if (_this_present_businessName || _that_present_businessName) {
			if (false || !_this_present_businessName || !_that_present_businessName) {
				return false;
			}
			if (!this.businessName.equals(_that.businessName)) {
				return false;
			}
		}
		if (this.timestamp != _that.timestamp) {
			return false;
		}
		if (this.missionType != _that.missionType) {
			return false;
		}
		boolean _this_present_classSchedule = true && this.isSetClassSchedule();
		boolean _that_present_classSchedule = true && _that.isSetClassSchedule();
		// From here each nested payload is compared with that type's equals. A payload set on one
		// side only makes the items unequal even when every scalar matches.
		if (_this_present_classSchedule || _that_present_classSchedule) {
			if (false || !_this_present_classSchedule || !_that_present_classSchedule) {
				return false;
			}
			if (!this.classSchedule.equals(_that.classSchedule)) {
				return false;
			}
		}
		boolean _this_present_live = true && this.isSetLive();
		boolean _that_present_live = true && _that.isSetLive();
		if (_this_present_live || _that_present_live) {
			if (false || !_this_present_live || !_that_present_live) {
				return false;
			}
			if (!this.live.equals(_that.live)) {
				return false;
			}
		}
		boolean _this_present_weekendWinner = true && this.isSetWeekendWinner();
		boolean _that_present_weekendWinner = true && _that.isSetWeekendWinner();
		if (_this_present_weekendWinner || _that_present_weekendWinner) {
			if (false || !_this_present_weekendWinner || !_that_present_weekendWinner) {
				return false;
			}
			if (!this.weekendWinner.equals(_that.weekendWinner)) {
				return false;
			}
		}
		boolean _this_present_classNotice = true && this.isSetClassNotice();
		boolean _that_present_classNotice = true && _that.isSetClassNotice();
		if (_this_present_classNotice || _that_present_classNotice) {
			if (false || !_this_present_classNotice || !_that_present_classNotice) {
				return false;
			}
			if (!this.classNotice.equals(_that.classNotice)) {
				return false;
			}
		}
		boolean _this_present_surveyContent = true && this.isSetSurveyContent();
		boolean _that_present_surveyContent = true && _that.isSetSurveyContent();
		if (_this_present_surveyContent || _that_present_surveyContent) {
			if (false || !_this_present_surveyContent || !_that_present_surveyContent) {
				return false;
			}
			if (!this.surveyContent.equals(_that.surveyContent)) {
				return false;
			}
		}
		boolean _this_present_teacher = true && this.isSetTeacher();
		boolean _that_present_teacher = true && _that.isSetTeacher();
		if (_this_present_teacher || _that_present_teacher) {
			if (false || !_this_present_teacher || !_that_present_teacher) {
				return false;
			}
			if (!this.teacher.equals(_that.teacher)) {
				return false;
			}
		}
		boolean _this_present_renewalGuide = true && this.isSetRenewalGuide();
		boolean _that_present_renewalGuide = true && _that.isSetRenewalGuide();
		if (_this_present_renewalGuide || _that_present_renewalGuide) {
			if (false || !_this_present_renewalGuide || !_that_present_renewalGuide) {
				return false;
			}
			if (!this.renewalGuide.equals(_that.renewalGuide)) {
				return false;
			}
		}
		boolean _this_present_classOpening = true && this.isSetClassOpening();
		boolean _that_present_classOpening = true && _that.isSetClassOpening();
		if (_this_present_classOpening || _that_present_classOpening) {
			if (false || !_this_present_classOpening || !_that_present_classOpening) {
				return false;
			}
			if (!this.classOpening.equals(_that.classOpening)) {
				return false;
			}
		}
		// status is compared last, so two items that differ only in status pass every nested
		// comparison before this returns false.
		if (this.status != _that.status) {
			return false;
		}
		return true;
	}

	/**
	 * Each int field is added as is after multiplying by 8191. Each reference field adds a 131071
	 * or 524287 marker first, then its own hash when set. Because of the markers, a null field and
	 * a set field whose hash is 0 still contribute different values.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetFeedId()) ? 131071 : 524287);
		if (isSetFeedId()) {
			hashCode = hashCode * 8191 + this.feedId.hashCode();
		}
		hashCode = hashCode * 8191 + this.isRead;
		hashCode = hashCode * 8191 + this.businessLine;
		hashCode = hashCode * 8191 + ((isSetBusinessName()) ? 131071 : 524287);
		if (isSetBusinessName()) {
			hashCode = hashCode * 8191 + this.businessName.hashCode();
		}
		hashCode = hashCode * 8191 + this.timestamp;
		hashCode = hashCode * 8191 + this.missionType;
		hashCode = hashCode * 8191 + ((isSetClassSchedule()) ? 131071 : 524287);
		if (isSetClassSchedule()) {
			hashCode = hashCode * 8191 + this.classSchedule.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetLive()) ? 131071 : 524287);
		if (isSetLive()) {
			hashCode = hashCode * 8191 + this.live.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetWeekendWinner()) ? 131071 : 524287);
		if (isSetWeekendWinner()) {
			hashCode = hashCode * 8191 + this.weekendWinner.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetClassNotice()) ? 131071 : 524287);
		if (isSetClassNotice()) {
			hashCode = hashCode * 8191 + this.classNotice.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetSurveyContent()) ? 131071 : 524287);
		if (isSetSurveyContent()) {
			hashCode = hashCode * 8191 + this.surveyContent.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetTeacher()) ? 131071 : 524287);
		if (isSetTeacher()) {
			hashCode = hashCode * 8191 + this.teacher.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetRenewalGuide()) ? 131071 : 524287);
		if (isSetRenewalGuide()) {
			hashCode = hashCode * 8191 + this.renewalGuide.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetClassOpening()) ? 131071 : 524287);
		if (isSetClassOpening()) {
			hashCode = hashCode * 8191 + this.classOpening.hashCode();
		}
		hashCode = hashCode * 8191 + this.status;
		return hashCode;
	}

	/**
	 * Presence means non-null only. An empty feedId or businessName string is still set and is
	 * compared by value.
	 */
	public boolean isSetFeedId() {
		return this.feedId != null;
	}

	public boolean isSetBusinessName() {
		return this.businessName != null;
	}

	public boolean isSetClassSchedule() {
		return this.classSchedule != null;
	}

	public boolean isSetLive() {
		return this.live != null;
	}

	public boolean isSetWeekendWinner() {
		return this.weekendWinner != null;
	}

	public boolean isSetClassNotice() {
		return this.classNotice != null;
	}

	public boolean isSetSurveyContent() {
		return this.surveyContent != null;
	}

	public boolean isSetTeacher() {
		return this.teacher != null;
	}

	public boolean isSetRenewalGuide() {
		return this.renewalGuide != null;
	}

	public boolean isSetClassOpening() {
		return this.classOpening != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
