/*
 * Builds the song tab's MvRx view model for a fragment when invoked. It makes a fragment-scoped
 * view model context from the host activity and the fragment's arguments. It then gets or creates
 * the view model through MvRxViewModelProvider under the key class's name. Finally it subscribes
 * the fragment, so each state change posts an invalidate. It must run while the fragment is
 * attached, because requireActivity throws otherwise.
 */
package com.dallaren.android.ef.song.songtab

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * 参数二: viewModelClass: 用于创建 viewModel 的类型
 * 参数三：viewModelClassName: 其类名作为 viewModel 的 key
 */
class SongTabViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<SongTabState>>,
    private val viewModelClassName: KClass<*>
) :
    () -> BaseMvRxViewModel<SongTabState> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): BaseMvRxViewModel<SongTabState> {
        // A patch may supply the view model instead; its result is cast without checking to the
        // expected type.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9546)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BaseMvRxViewModel<SongTabState>
        }

        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment)
        // Keying by viewModelClassName's name lets callers that pass the same key class get the
        // same instance within the provider's scope.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            SongTabState::class.java,
            viewModelContext,
            viewModelClassName.java.name
        )

        // The subscription uses the fragment as lifecycle owner. The fragment must implement
        // MvRxView, or the cast throws ClassCastException when a state change arrives.
        viewModel.subscribe(fragment, subscriber = {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 9547).isSupported) {
                return@subscribe
            }
            (fragment as MvRxView).postInvalidate()
        })

        return viewModel

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
