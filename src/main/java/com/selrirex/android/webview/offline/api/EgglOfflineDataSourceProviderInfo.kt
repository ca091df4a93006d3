/*
 * Pairs a data-source class with its Parcelable config and serializes both. The class goes through
 * writeSerializable and the config through writeParcelable. Creator reads them back in that order
 * and resolves the config's type with this class's class loader. equals and hashCode use both
 * fields, so two entries match only when their class and their config are both equal.
 */
package com.selrirex.android.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

class EgglOfflineDataSourceProviderInfo(
        private val offlineDataSourceClz: Class<out OfflineDataSource>,
        private val config: Parcelable
) : Parcelable {
    class Creator : Parcelable.Creator<EgglOfflineDataSourceProviderInfo?> {
        override fun createFromParcel(parcel: Parcel): EgglOfflineDataSourceProviderInfo {
            // The cast to Class<out OfflineDataSource> is unchecked for the generic bound, and !!
            // turns a null config read into a NullPointerException.
            return EgglOfflineDataSourceProviderInfo(parcel.readSerializable() as Class<out OfflineDataSource>,
                    parcel.readParcelable(EgglOfflineDataSourceProviderInfo::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<EgglOfflineDataSourceProviderInfo?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is EgglOfflineDataSourceProviderInfo) {
                return false
            } else {
                if (offlineDataSourceClz != other.offlineDataSourceClz) {
                    return false
                } else
                    if (config != other.config) {
                        return false
                    } else {
                        return true
                    }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // The class hash is multiplied by 31 before adding the config hash; for example, hashes 2
        // and 5 give 2*31+5 = 67.
        var hc = offlineDataSourceClz.hashCode() * 31 + config.hashCode()
        return hc
    }

    override fun toString(): String {
        return "EgglOfflineDataSourceProviderInfo(offlineDataSourceClz=$offlineDataSourceClz, config=$config)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(offlineDataSourceClz)
        // The incoming flags are forwarded to the nested config's own writeToParcel.
        parcel.writeParcelable(config, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EgglOfflineDataSourceProviderInfo?> = EgglOfflineDataSourceProviderInfo.Creator()
    }
}
