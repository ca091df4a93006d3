package com.selrirex.android.collection

import com.airbnb.epoxy.ModelCollector

/** The Kotlin model builder Epoxy's processor writes for the collection row (SongCollectionFragment builds it). */
inline fun ModelCollector.songCollectionItemView(modelInitializer: SongCollectionItemViewModel.() -> Unit) {
    add(SongCollectionItemViewModel().apply { modelInitializer() })
}
