/*
 * Lazily supplies the course tab view model. It fetches or creates the MvRx view model for this
 * fragment, with the fragment's activity and arguments as context. It then subscribes the fragment
 * so that every state change posts an invalidate.
 */
package com.dallaren.android.ef.course

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.reflect.KClass

class CourseTabViewModelInitializer<VM : BaseMvRxViewModel<CourseTabState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelClassInlined: KClass<VM>
) :
    () -> VM {

    override fun invoke(): VM {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            CourseTabState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            viewModelClassInlined.java.name
        ).also { viewModel ->
            // Redraw the fragment on every state change
            viewModel.subscribe(
                fragment,
                subscriber = {
                    (fragment as MvRxView).postInvalidate()
                }
            )
        }
    }
}
