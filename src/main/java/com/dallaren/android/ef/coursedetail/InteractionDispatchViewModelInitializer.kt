/*
 * Produces the activity-scoped MvRx view model whose state is InteractionDispatchState. invoke
 * wraps the activity and its "mvrx:arg" intent extra in an ActivityViewModelContext. It then asks
 * MvRxViewModelProvider for a model of viewModelClass, keyed by viewModelClassInlined's class
 * name, unless a Robust patch returns its own instance first.
 */
package com.dallaren.android.ef.coursedetail

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.state.InteractionDispatchState
import kotlin.reflect.KClass

class InteractionDispatchViewModelInitializer<VM : BaseMvRxViewModel<InteractionDispatchState>>(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<VM>,
    private val viewModelClassInlined: KClass<VM>

) : () -> VM {

    override fun invoke(): VM {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1659)
        if (result.isSupported){
            return (result.result as VM);
        }
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            InteractionDispatchState::class.java,
            ActivityViewModelContext(
                activity,
                activity.intent.extras?.get("mvrx:arg")
            ),
            viewModelClassInlined.java.name
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
