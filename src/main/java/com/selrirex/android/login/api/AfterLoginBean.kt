/*
 * Carries post-login navigation data, a URL plus enter and exit animation values, through a
 * Parcel; defaults are an empty URL and -1 for both animations.
 */
package com.selrirex.android.login.api

import android.os.Parcel
import android.os.Parcelable

data class AfterLoginBean(
    internal val url: String? = "",
    internal val enterAnim: Int = -1,
    internal val exitAnim: Int = -1
) : Parcelable {

    /**
     * The write order url, enterAnim, exitAnim must match the read order in createFromParcel, or
     * the two ints swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(enterAnim)
        parcel.writeInt(exitAnim)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterLoginBean> {
        /**
         * readString may return null, which the nullable url accepts as is.
         */
        override fun createFromParcel(parcel: Parcel): AfterLoginBean {
            return AfterLoginBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AfterLoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
