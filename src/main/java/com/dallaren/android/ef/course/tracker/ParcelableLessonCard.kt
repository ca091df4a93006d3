/*
 * Carries a lesson card's identifying fields in a Parcelable form, so the card can be written into
 * and rebuilt from an Android Parcel. CourseTracker.clickLiveNoticePopup reads its fields for the
 * popup click event. writeToParcel and CardCreator.createFromParcel must handle the same eight
 * properties in the same order and types, and CREATOR exposes the creator the way the Parcelable
 * contract expects. equals and hashCode compare all eight properties.
 */
package com.dallaren.android.ef.course.tracker

import android.os.Parcel
import android.os.Parcelable

data class ParcelableLessonCard(
    /**
     * 课程id
     */
    val classId: String? = null,

    /**
     * 课程类型
     */
    val classType: Int = 0,

    /**
     * 当前分组id
     */
    val groupId: String? = null,

    /**
     * 单元号：整数
     */
    val unit: Int = 0,

    /**
     * 课程号
     */
    val day: Int = 0,

    /**
     * 周号：整数
     */
    val week: Int = 0,

    /**
     * 阶段名称
     */
    val level: String? = null,

    /**
     * 当前课程版本号
     */
    val courseVersion: Long = 0,
) : Parcelable {

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ParcelableLessonCard &&
                classId == other.classId &&
                classType == other.classType &&
                groupId == other.groupId &&
                unit == other.unit &&
                day == other.day &&
                week == other.week &&
                level == other.level &&
                courseVersion == other.courseVersion
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next property's hash, with null strings counting
        // as 0. A card with every default value therefore hashes to 0.
        var result = classId?.hashCode() ?: 0
        result = 31 * result + classType.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + unit.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + week.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + courseVersion.hashCode()
        return result
    }

    /**
     * The write order is String, Int, String, Int, Int, Int, String, Long. createFromParcel reads
     * in exactly this order, so adding or moving a property means changing both places at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeInt(classType)
        parcel.writeString(groupId)
        parcel.writeInt(unit)
        parcel.writeInt(day)
        parcel.writeInt(week)
        parcel.writeString(level)
        parcel.writeLong(courseVersion)
    }

    class CardCreator : Parcelable.Creator<ParcelableLessonCard> {
        override fun createFromParcel(source: Parcel): ParcelableLessonCard {
            // The positional reads map onto the constructor parameters from classId through
            // courseVersion. Any mismatch in order would put values into the wrong fields.
            return ParcelableLessonCard(
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<ParcelableLessonCard?> {
            // Returns an array of nulls that Parcel fills when it reads arrays of cards.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLessonCard> = CardCreator()
    }

}
