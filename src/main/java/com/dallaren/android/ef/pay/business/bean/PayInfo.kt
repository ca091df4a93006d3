/*
 * Carries the payment parameters that Gson parses from server JSON, with each property mapped to
 * its JSON key through @SerializedName. It also passes them between components as a Parcelable.
 * All eleven fields are nullable strings that default to null, so a key missing from the JSON
 * leaves its field null. writeToParcel and the creator both follow the constructor's parameter
 * order.
 */
package com.dallaren.android.ef.pay.business.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayInfo(
    @SerializedName("url")
    var payUrl: String? = null,

    @SerializedName("sign")
    var sign: String? = null,

    @SerializedName("orderInfo")
    var orderInfo: String? = null,

    @SerializedName("signType")
    var signType: String? = null,

    @SerializedName("package")
    var mPackage: String? = null,

    @SerializedName("timeStamp")
    var timeStamp: String? = null,

    @SerializedName("partnerId")
    var partnerId: String? = null,

    @SerializedName("appId")
    var appId: String? = null,

    @SerializedName("prepayId")
    var prepayId: String? = null,

    @SerializedName("nonceStr")
    var nonceStr: String? = null,
    @SerializedName("codeUrl")
    var codeUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor-parameter order, and createFromParcel passes its
     * readString results by position. Adding, removing or moving a field therefore needs the same
     * change here, in the constructor and in the creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payUrl)
        parcel.writeString(sign)
        parcel.writeString(orderInfo)
        parcel.writeString(signType)
        parcel.writeString(mPackage)
        parcel.writeString(timeStamp)
        parcel.writeString(partnerId)
        parcel.writeString(appId)
        parcel.writeString(prepayId)
        parcel.writeString(nonceStr)
        parcel.writeString(codeUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayInfo> = PayInfoParcelCreator()
    }

    class PayInfoParcelCreator : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            // Arguments are positional: the first readString fills payUrl, and so on in order,
            // with the eleventh filling codeUrl.
            return PayInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
