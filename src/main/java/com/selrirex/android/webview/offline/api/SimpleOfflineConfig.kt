/*
 * Wraps one string as a Parcelable. Being a data class, it takes equals, hashCode and toString
 * from config alone, and it serializes that single field with writeString and readString.
 */
package com.selrirex.android.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

data class SimpleOfflineConfig(val config: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimpleOfflineConfig?> {
        override fun createFromParcel(parcel: Parcel): SimpleOfflineConfig {
            return SimpleOfflineConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<SimpleOfflineConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(config)
    }

    companion object {
        /**
         * Exposed as a static field so that Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleOfflineConfig?> = Creator()
    }
}
