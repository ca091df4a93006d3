/*
 * Parcelable set of lesson and class parameters passed between Android components. The parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order with matching read and write calls. CREATOR is what the framework calls to
 * rebuild instances.
 */
package com.bytedance.minddance.android.live.api

import android.os.Parcel
import android.os.Parcelable

data class LiveParam(
    var lessonId: String?,
    var classId: String?,
    var packageType: Int,
    var classStatus: Int,
    var enterFrom: String?,
    var unit: Int,
    var days: Int,
    var week: Int,
    var stepStatus: Int,
    var level: Int,
    var title: String?,
    var missionType: Int?,
    var beginTime: List<Int>?,
    var extraData: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. missionType uses readValue, so
     * a null written by writeValue comes back as null. beginTime is read into a new ArrayList
     * created here, so it is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        ArrayList<Int>().also { parcel.readList(it, Int::class.java.classLoader) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessonId)
        parcel.writeString(classId)
        parcel.writeInt(packageType)
        parcel.writeInt(classStatus)
        parcel.writeString(enterFrom)
        parcel.writeInt(unit)
        parcel.writeInt(days)
        parcel.writeInt(week)
        parcel.writeInt(stepStatus)
        parcel.writeInt(level)
        parcel.writeString(title)
        // Unlike writeInt, writeValue records a type tag, which lets a null missionType survive
        // the round trip.
        parcel.writeValue(missionType)
        parcel.writeList(beginTime)
        parcel.writeString(extraData)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static CREATOR field. newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<LiveParam> {
        override fun createFromParcel(parcel: Parcel): LiveParam {
            return LiveParam(parcel)
        }

        override fun newArray(size: Int): Array<LiveParam?> {
            return arrayOfNulls(size)
        }
    }
}
