/*
 * Lets a Disposable register itself with an AutoDisposable inside a call chain.
 */
package com.dallaren.android.safety

import io.reactivex.disposables.Disposable

fun Disposable.addTo(disposable: AutoDisposable) {
    disposable.add(this)
}
