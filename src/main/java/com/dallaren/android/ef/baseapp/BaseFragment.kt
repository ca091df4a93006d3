/*
 * Base MvRx fragment that turns resume, pause, hide/show and user-visible-hint changes into
 * onVisible and onHidden callbacks. isShown records which callback was reported last, so resume,
 * pause and hint changes do not repeat one. isViewCreated keeps hint changes from firing callbacks
 * before the view exists. post and postDelayed run actions later on the main thread through
 * RxJava, and their subscriptions are kept in a list that is disposed in onDestroy.
 */
package com.dallaren.android.ef.baseapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.airbnb.mvrx.BaseMvRxFragment
import com.dallaren.android.safety.AutoDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * page lifecycle
 * <p>onCreate</p>
 *--------------------------------------------
 * <p>onVisible</p>
 * <p>onResumed</p>
 *--------------------------------------------
 * <p>onHidden</p>
 * <p>onPause</p>
 * ------------------------------------
 * <p>onDestroy</p>
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : BaseMvRxFragment(contentLayoutId) {

    val TAG: String = javaClass.simpleName

    private val autoDisposable = AutoDisposable()
    /**
     * True from onCreateView until onDestroyView; a hint change outside that window only updates
     * the hint.
     */
    private var isViewCreated = false
    /**
     * Set when onVisible is reported and cleared when onHidden is reported, so resume, pause and
     * hint changes can skip a repeat.
     */
    private var isShown = false
    /**
     * Subscriptions from post and postDelayed; finished ones stay here until onDestroy clears the
     * list.
     */
    private val disposables: MutableList<Disposable> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoDisposable.bind(lifecycle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isViewCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // onVisible fires before onResumed, and only for an added fragment that is not hidden,
        // is visible to the user and has not already been reported visible.
        if (isAdded && !isHidden && userVisibleHint && !isShown) {
            onVisible()
            isShown = true
        }
        onResumed()
    }

    override fun onPause() {
        // Reports hidden when onVisible was reported or the fragment is visible now, then clears
        // isShown so the next resume can report visible again.
        if (isShown || isVisible) {
            onHidden()
            isShown = false
        }
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isViewCreated) {
            return
        }
        if (userVisibleHint) {
            if (!isShown) {
                isShown = true
                onVisible()
            }
        } else {
            if (isShown) {
                isShown = false
                onHidden()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Unlike the other paths, this does not check isShown, so every hide/show change reports
        // its callback.
        isShown = if (!hidden) {
            onVisible()
            true
        } else {
            onHidden()
            false
        }

    }

    /**
     * fragment 变为可见时的回调
     */
    @CallSuper
    open fun onVisible() {

    }

    @CallSuper
    open fun onResumed() {

    }

    override fun invalidate() {
    }

    @CallSuper
    open fun onHidden() {

    }

    open fun postDelayed(delayMillis: Long, action: () -> Unit) {
        // The single item is delayed and then delivered on the main thread. For example,
        // postDelayed(500) runs the action about 500 ms later, unless onDestroy disposed it first.
        val disposable = Observable.just("ExDelayEvent")
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelayedActionConsumer<String>(action))
        disposables.add(disposable)
    }

    open fun post(action: () -> Unit) {
        // There is no delay, but delivery still goes through the main-thread scheduler, so the
        // action runs later rather than inside this call.
        val disposable = Observable.just("ExDelayEvent")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionConsumer<String>(action))
        disposables.add(disposable)
    }

    private fun disposeAll() {
        // Disposing cancels actions not yet delivered, so nothing posted runs after onDestroy.
        disposables.forEach { if (!it.isDisposed) it.dispose() }
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeAll()
    }

    class DelayedActionConsumer<T>(private val action: () -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            action.invoke()
        }
    }

    class ActionConsumer<T>(private val action: () -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            action.invoke()
        }
    }
}
