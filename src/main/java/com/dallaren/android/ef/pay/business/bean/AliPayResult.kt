/*
 * Holds the three string fields of a payment result and carries them between Android components as
 * a Parcelable. The secondary constructor fills the fields from a raw key-value map. The parcel
 * creator reads them back in the order writeToParcel writes them. Companion constants name the
 * numeric result status codes.
 */
package com.dallaren.android.ef.pay.business.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class AliPayResult(
    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null
) : Parcelable {

    /**
     * A null map leaves all three fields null. Keys other than the three names are ignored, and a
     * missing key leaves its field null. For example, {resultStatus=9000, extra=x} gives
     * resultStatus "9000" with result and memo null.
     */
    constructor(rawResult: Map<String, String>?) : this() {
        if (rawResult == null) {
            return
        }

        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must match the readString order in createFromParcel. Reordering either side
     * silently swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultStatus)
        parcel.writeString(result)
        parcel.writeString(memo)
    }

    companion object {
        const val ALI_PAY_SUCCESS = 9000 // 支付成功
        const val ALI_PAY_PROCESSING = 8000 // 正在处理中
        const val ALI_PAY_FAIL = 4000 // 支付失败
        const val ALI_PAY_REPEAT = 5000 // 重复请求
        const val ALI_PAY_CANCEL = 6001 // 取消支付
        const val ALI_PAY_NET_ERROR = 6002 // 网络连接错误
        const val ALI_PAY_UNKNOWN = 6004 // 支付结果未知

        @JvmField
        val CREATOR: Parcelable.Creator<AliPayResult> = AliPayResultParcelCreator()
    }

    class AliPayResultParcelCreator : Parcelable.Creator<AliPayResult> {
        override fun createFromParcel(parcel: Parcel): AliPayResult {
            return AliPayResult(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AliPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
