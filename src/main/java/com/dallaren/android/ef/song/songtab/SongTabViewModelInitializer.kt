package com.dallaren.android.ef.song.songtab

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.an
import com.airbnb.mvrx.e
import com.airbnb.mvrx.h
import com.airbnb.mvrx.y
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

/**
 * 参数二: viewModelClass: 用于创建 viewModel 的类型
 * 参数三：viewModelClassName: 其类名作为 viewModel 的 key
 */
class SongTabViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val viewModelClassName: KClass<*>
) :
    () -> BaseMvRxViewModel {

    override fun invoke(): BaseMvRxViewModel {
        // When a patch handles this call, its result is returned and the view model is not built
        // here.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9546)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BaseMvRxViewModel
        }

        val viewModelContext: an = e(fragment.requireActivity(), h.a(fragment), fragment)
        // The instance type comes from viewModelClass, but the key is the name of
        // viewModelClassName; the two may differ.
        val viewModel = y.a(
            y.sB,
            viewModelClass.java,
            SongTabState::class.java,
            viewModelContext,
            viewModelClassName.java.name, false, null, 48, null
        )

        // Every state change redraws the fragment. The cast fails unless the fragment implements
        // MvRxView.
        BaseMvRxViewModel.a(viewModel, fragment, null, {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 9547).isSupported) {
                return@a
            }
            (fragment as MvRxView).postInvalidate()
        }, 2, null)

        return viewModel

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
