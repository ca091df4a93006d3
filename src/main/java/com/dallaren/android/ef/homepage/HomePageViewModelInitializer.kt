/*
 * Supplies the home page view model for a fragment. On each invoke it fetches the view model from
 * MvRxViewModelProvider, using a context built from the fragment's activity, its arguments and the
 * fragment itself. It then subscribes the fragment so that every state update ends in a
 * postInvalidate. The nested subscriber only forwards state changes to the fragment and does not
 * read the state it receives.
 */
package com.dallaren.android.ef.homepage

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

public class HomePageViewModelInitializer<VM : BaseMvRxViewModel<HomePageState>>(private val fragment: Fragment, private val viewModelClass: KClass<VM>, private val viewModelClassInlined: KClass<VM>) : Lambda<VM>(0), () -> VM {
  public override fun invoke(): VM {
    val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4326)
    if (proxy.isSupported) return proxy.result as VM
    // The key is the class name of viewModelClassInlined, so the same key returns the same stored
    // view model. requireActivity throws if the fragment is not attached yet.
    val model = MvRxViewModelProvider.get(viewModelClass.java, HomePageState::class.java, FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment), viewModelClassInlined.java.name)
    // The fragment is passed as the lifecycle owner of the subscription.
    model.subscribe(fragment, subscriber = PostInvalidateSubscriber(fragment))
    return model
  }

  /**
   * Redraws the fragment on every state change.
   */
  private class PostInvalidateSubscriber(private val fragment: Fragment) : Lambda<Unit>(1), (MvRxState) -> Unit {
    /**
     * The fragment must also implement MvRxView; otherwise the cast throws on the first state
     * update.
     */
    public override fun invoke(state: MvRxState) {
      if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 4327).isSupported) return
      (fragment as MvRxView).postInvalidate()
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
