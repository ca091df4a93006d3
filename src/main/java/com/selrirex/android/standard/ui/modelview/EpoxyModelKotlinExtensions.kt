package com.selrirex.android.standard.ui.modelview

import com.airbnb.epoxy.ModelCollector

// The Kotlin model builders that Epoxy's processor writes for this package's models (the list
// screens call them).

inline fun ModelCollector.emptyView(modelInitializer: EmptyViewModel.() -> Unit) {
    add(EmptyViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.footerView(modelInitializer: FooterViewModel.() -> Unit) {
    add(FooterViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.bottomView(modelInitializer: BottomViewModel.() -> Unit) {
    add(BottomViewModel().apply { modelInitializer() })
}
