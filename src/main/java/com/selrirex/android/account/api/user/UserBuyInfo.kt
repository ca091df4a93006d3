/*
 * Parcelable wrapper around one pay label int, defaulting to the value of UserPayLabel.Unknown.
 */
package com.selrirex.android.account.api.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selrirex.android.model.UserPayLabel

@Keep
data class UserBuyInfo(
    val payLabel: Int = UserPayLabel.Unknown.value,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = UserBuyInfoCreator()
    }

    class UserBuyInfoCreator : Parcelable.Creator<UserBuyInfo> {
        /**
         * Reads back the single int that writeToParcel stores; the default is not applied here, so
         * the parceled value is used as is.
         */
        override fun createFromParcel(parcel: Parcel) = UserBuyInfo(
            parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<UserBuyInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payLabel)
    }
}
