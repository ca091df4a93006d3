/*
 * Builds the MvRx view model for a music player fragment. It wraps the fragment's activity, its
 * arguments and the fragment itself in a view model context, then gets or creates the view model
 * from the provider. It subscribes the fragment to state changes. invoke needs the fragment to be
 * attached, because requireActivity throws otherwise.
 */
package com.dallaren.android.ef.song.musicplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.musicplayer.state.MusicPlayerState
import kotlin.reflect.KClass

class MusicPlayerViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<MusicPlayerState>>,
    private val viewModelClassInlined: KClass<out BaseMvRxViewModel<MusicPlayerState>>
) : Function0<BaseMvRxViewModel<MusicPlayerState>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): BaseMvRxViewModel<MusicPlayerState> {
        // A supported proxy result is returned in place of a built view model, cast unchecked to
        // the expected type.
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 8545)
        if (result.isSupported) {
            return result.result as BaseMvRxViewModel<MusicPlayerState>
        }

        val viewModelContext = FragmentViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider(),
            fragment
        )
        // The instance type comes from viewModelClass, but the lookup key is the name of
        // viewModelClassInlined. The subscription below casts the fragment to LifecycleOwner and
        // MvRxView, so it must implement both.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            MusicPlayerState::class.java,
            viewModelContext,
            viewModelClassInlined.java.name
        )
        // Redraw the hosting view whenever the state changes
        viewModel.subscribe(fragment as LifecycleOwner, subscriber = { (fragment as MvRxView).postInvalidate() })
        return viewModel
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
