/*
 * A Parcelable pair of a bizType string and a useAll flag. The string is written first and the
 * boolean second, as the int 1 or 0. The reader must take them in that same order and treats any
 * nonzero int as true.
 */
package com.selrirex.android.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

class OfflineGeckoConfig (
        private val bizType: String = "default",
        private val useAll: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<OfflineGeckoConfig?> {
        override fun createFromParcel(parcel: Parcel): OfflineGeckoConfig {
            // Reads in write order, first the string and then the int; swapping the order would
            // misread the stream.
            return OfflineGeckoConfig(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OfflineGeckoConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineGeckoConfig) return false

        if (bizType != other.bizType) return false
        if (useAll != other.useAll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bizType.hashCode()
        // For the defaults ("default", false), the result is "default".hashCode() * 31 + 0;
        // setting useAll to true adds 1.
        result = 31 * result + (if (useAll) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "OfflineGeckoConfig(bizType=$bizType, useAll=$useAll)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizType)
        // true is written as 1 and false as 0; createFromParcel maps any nonzero value back to
        // true.
        parcel.writeInt((if (useAll) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineGeckoConfig?> = OfflineGeckoConfig.Creator()
    }
}
