/*
 * Collects data-source registrations, each a data-source class paired with its Parcelable config,
 * and carries the whole list across a Parcel. The add methods append an
 * EgglOfflineDataSourceProviderInfo to one internal list and return this same instance, so calls
 * can be chained. writeToParcel writes the list size and then each entry, and Creator reads the
 * count and rebuilds the entries in that same order. Equality and hash depend only on that list.
 */
package com.selrirex.android.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The list is mutated in place by every add call, so anyone holding this instance sees later
 * additions.
 */
class EgglOfflineConfig(private val providers: ArrayList<EgglOfflineDataSourceProviderInfo> = ArrayList()) : Parcelable {

    class Creator : Parcelable.Creator<EgglOfflineConfig?> {
        override fun createFromParcel(parcel: Parcel): EgglOfflineConfig {
            // The count comes first because writeToParcel writes the size before the entries; a
            // count of 0 yields an empty config.
            val size = parcel.readInt()
            val array = ArrayList<EgglOfflineDataSourceProviderInfo>(size)
            var index = 0
            while (index != size) {
                // Each entry reads its own class and config from the stream, keeping entries in
                // their written order.
                array.add(EgglOfflineDataSourceProviderInfo.CREATOR.createFromParcel(parcel) as EgglOfflineDataSourceProviderInfo)
                index++
            }
            return EgglOfflineConfig(array)
        }

        override fun newArray(size: Int): Array<EgglOfflineConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Registers the IGeckoWebDataSource interface itself as the class, with useAll left at its
     * default of false.
     */
    fun addGeckoDataSource(bizType: String): EgglOfflineConfig {
        return addDataSource(IGeckoWebDataSource::class.java, OfflineGeckoConfig(bizType = bizType))
    }

    fun addSimpleDataSource(clz: Class<out OfflineDataSource>, config: String): EgglOfflineConfig {
        return addDataSource(clz, SimpleOfflineConfig(config = config))
    }

    /**
     * Duplicates are not filtered, so adding the same pair twice stores it twice.
     */
    fun addDataSource(clz: Class<out OfflineDataSource>, config: Parcelable): EgglOfflineConfig {
        providers.add(EgglOfflineDataSourceProviderInfo(offlineDataSourceClz = clz, config = config))
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is EgglOfflineConfig) {
                return false
            } else {
                // List equality is element by element and in order, so the lists [A, B] and [B, A]
                // are not equal.
                if (providers != other.providers) {
                    return false
                } else {
                    return true
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return providers.hashCode()
    }

    override fun toString(): String {
        return "EgglOfflineConfig(providers=$providers)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val array = providers
        parcel.writeInt(array.size)
        for (element in array) {
            // Each entry gets flags 0, and the entry passes those flags on to its nested config.
            element.writeToParcel(parcel, 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EgglOfflineConfig?> = EgglOfflineConfig.Creator()
    }
}
