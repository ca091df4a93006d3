/*
 * Parcelable copy of the model PopupInfo, built through fromModel and flattened to a Parcel as one
 * int followed by five strings.
 */
package com.selrirex.android.account.api.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selrirex.android.model.PopupInfo as PopupInfoModel

@Keep
data class PopupInfo(
        val show: Int = 0,
        val title: String? = "",
        val subTitle: String? = "",
        val jumpUrl: String? = "",
        val bgPic: String? = "",
        val source: String? = "",) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = PopupInfoCreator()

        /**
         * Returns null for a null model; otherwise each null text field becomes an empty string,
         * so a model with title null yields title "".
         */
        fun fromModel(model: PopupInfoModel?): PopupInfo? = model?.let {
            PopupInfo(
                    show = it.show,
                    title = it.title ?: "",
                    subTitle = it.subTitle ?: "",
                    jumpUrl = it.jumpUrl ?: "",
                    bgPic = it.bgPic ?: "",
                    source = it.source ?: ""
            )
        }
    }

    class PopupInfoCreator : Parcelable.Creator<PopupInfo> {
        /**
         * Reads show, title, subTitle, jumpUrl, bgPic, source in the exact order writeToParcel
         * writes them; swapping two writes would silently swap those fields. Text fields stay
         * nullable because readString returns null when null was written.
         */
        override fun createFromParcel(parcel: Parcel) = PopupInfo(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PopupInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(show)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(jumpUrl)
        parcel.writeString(bgPic)
        parcel.writeString(source)
    }
}
