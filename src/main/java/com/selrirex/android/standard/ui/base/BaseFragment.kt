package com.selrirex.android.standard.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallaren.android.safety.AutoDisposable

/**
 * Base of the standard UI fragments: its subscriptions end with the fragment (autoDisposable).
 */
open class BaseFragment : Fragment() {

    val autoDisposable = AutoDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoDisposable.bind(lifecycle)
    }
}
