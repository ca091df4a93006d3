/*
 * Parcelable holder for one int type, flattened to a Parcel as that single int.
 */
package com.selrirex.android.account.api.model

import android.os.Parcel
import android.os.Parcelable

data class LoginStepExit(
    val type: Int = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = LoginStepExitCreator()
    }

    class LoginStepExitCreator : Parcelable.Creator<LoginStepExit> {
        /**
         * Must read in the same order writeToParcel writes, so a new field has to be added at the
         * same position in both methods.
         */
        override fun createFromParcel(parcel: Parcel) = LoginStepExit(
            parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<LoginStepExit>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }
}
