/*
 * Groups the mission items for one day under a title, together with an is_today int, all filled
 * from JSON by Gson. Equality checks missionItem, then title, then isToday. The list and the
 * string are compared only when both sides are non-null, and a null on just one side makes the
 * objects unequal. hashCode folds the same three fields in the same order, so equal collections
 * hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MissionDayCollection implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("mission_item")
	public List<MissionItem> missionItem;

	public String title;

	@SerializedName("is_today")
	public int isToday;

	public MissionDayCollection() {}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MissionDayCollection) {
			return this.equals((MissionDayCollection) _that);
		}
		return false;
	}

	/**
	 * Item order matters, since list equality compares elements position by position, and each
	 * MissionItem is compared with its own field-by-field equals.
	 */
	public boolean equals(MissionDayCollection _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		boolean _this_present_missionItem = true && this.isSetMissionItem();
		boolean _that_present_missionItem = true && _that.isSetMissionItem();
		if (_this_present_missionItem || _that_present_missionItem) {
			if (false || !_this_present_missionItem || !_that_present_missionItem) {
				return false;
			}
			if (!this.missionItem.equals(_that.missionItem)) {
				return false;
			}
		}
		boolean _this_present_title = true && this.isSetTitle();
		boolean _that_present_title = true && _that.isSetTitle();
		if (_this_present_title || _that_present_title) {
			if (false || !_this_present_title || !_that_present_title) {
				return false;
			}
			if (!this.title.equals(_that.title)) {
				return false;
			}
		}
		// isToday is a plain int with no bound in this code, so any nonzero value differs from 0
		// here.
		if (this.isToday != _that.isToday) {
			return false;
		}
		return true;
	}

	/**
	 * Example with both references null and isToday 0: 1*8191+524287 = 532478, then times 8191
	 * plus 524287 for the null title, then times 8191 plus 0. The products overflow int and wrap
	 * silently, so the result is still deterministic.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetMissionItem()) ? 131071 : 524287);
		if (isSetMissionItem()) {
			hashCode = hashCode * 8191 + this.missionItem.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
		if (isSetTitle()) {
			hashCode = hashCode * 8191 + this.title.hashCode();
		}
		hashCode = hashCode * 8191 + this.isToday;
		return hashCode;
	}

	public boolean isSetMissionItem() {
		return this.missionItem != null;
	}

	public boolean isSetTitle() {
		return this.title != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
