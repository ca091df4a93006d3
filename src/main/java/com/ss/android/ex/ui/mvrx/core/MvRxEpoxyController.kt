package com.ss.android.ex.ui.mvrx.core

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

/**
 * The ex UI kit's controller: models come from [buildModelsCallback], run with the
 * controller as receiver; the builds run off the main thread, as AsyncEpoxyController does.
 */
open class MvRxEpoxyController(val buildModelsCallback: EpoxyController.() -> Unit = {}) : AsyncEpoxyController() {
    override fun buildModels() {
        buildModelsCallback()
    }
}
