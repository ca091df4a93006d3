package com.dallaren.android.ef.ui.modelview

import com.airbnb.epoxy.ModelCollector

// The Kotlin model builders Epoxy's processor writes for this package's loading and error rows (the list
// screens call them).

inline fun ModelCollector.errorView(modelInitializer: ErrorViewModel.() -> Unit) {
    add(ErrorViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.loadingView(modelInitializer: LoadingViewModel.() -> Unit) {
    add(LoadingViewModel().apply { modelInitializer() })
}
