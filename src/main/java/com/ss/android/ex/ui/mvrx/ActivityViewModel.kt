/*
 * Lazy factory that yields an activity-scoped MvRx view model. Each invoke reads the "mvrx:arg"
 * intent extra as initial arguments and asks MvRxViewModelProvider for the instance stored under
 * the key that keyFactory returns.
 */
package com.ss.android.ex.ui.mvrx

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelProvider
import kotlin.reflect.KClass

class ActivityViewModel<VM : BaseMvRxViewModel<MvRxState>>(private val viewModelClass: KClass<VM>, private val activity: FragmentActivity, private val keyFactory: () -> String) : () -> VM {
    override fun invoke(): VM {
        val hostFragmentArgs = activity.getIntent().extras
        // If the intent has no extras, the arguments passed to the context are null.
        return MvRxViewModelProvider.get(viewModelClass.java, MvRxState::class.java, ActivityViewModelContext(activity, hostFragmentArgs?.get("mvrx:arg")), keyFactory.invoke())
    }
}
