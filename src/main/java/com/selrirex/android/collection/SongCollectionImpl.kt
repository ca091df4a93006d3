/*
 * Implements the collection API entry point by opening SongCollectionActivity with the requested
 * page in the "paramPage" extra; a null context opens nothing.
 */
package com.selrirex.android.collection

import android.content.Context
import android.content.Intent
import com.selrirex.android.collection.api.SongCollectionApi

class SongCollectionImpl : SongCollectionApi {
    override fun enterCollectionActivity(context: Context?, page: Int) {
        context?.let {
            it.startActivity(Intent(it, SongCollectionActivity::class.java).apply {
                putExtra("paramPage", page)
            })
        }
    }
}
