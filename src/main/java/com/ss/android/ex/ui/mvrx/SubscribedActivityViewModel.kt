/*
 * Lazy factory like ActivityViewModel that also ties the view model's state stream to the
 * activity's redraws. The view model is obtained with the "mvrx:arg" intent extra under the key
 * from keyFactory.
 */
package com.ss.android.ex.ui.mvrx

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import kotlin.reflect.KClass

class SubscribedActivityViewModel<VM : BaseMvRxViewModel<MvRxState>>(private val activity: FragmentActivity, private val viewModelClass: KClass<VM>, private val keyFactory: () -> String) : () -> VM {
    override fun invoke(): VM {
        val keyBundle = activity.getIntent().extras
        // Each invoke adds a new subscription, with the activity as lifecycle owner, and the cast
        // throws ClassCastException unless the activity implements MvRxView.
        return MvRxViewModelProvider.get(viewModelClass.java, MvRxState::class.java, ActivityViewModelContext(activity, keyBundle?.get("mvrx:arg")), keyFactory.invoke()).also {
            // Redraw the hosting view on every state change
            it.subscribe(activity) { state: MvRxState ->
                (activity as MvRxView).postInvalidate()
            }
        }
    }
}
