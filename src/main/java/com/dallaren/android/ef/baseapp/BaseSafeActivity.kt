/*
 * Splits activity creation so that subclass setup always runs on the main thread after an optional
 * background task. onCreate sets the layout and then either posts postCreate right away or first
 * runs getBackgroundTask() on a shared pool and posts afterwards. Until the posted block runs, the
 * final lifecycle overrides only record the latest state in lifecycleState. The block then runs
 * the deferred tasks, calls loadData and replays the hooks up to the recorded state. Subclasses
 * override onStarted, onResumed and the other hooks instead of the framework methods.
 */
package com.dallaren.android.ef.baseapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import androidx.annotation.LayoutRes
import com.dallaren.android.threadpool.PrekThreadPool

/**
 * 安全 activity，重载 onCreate 和 onCreate(bundle: Bundle?, persistent: PersistableBundle?)
 */
abstract class BaseSafeActivity : BaseActivity() {
    /**
     * Set only inside postCreate's posted block on the main thread. Until then, every subclass
     * hook call is held back.
     */
    private var deferredReady = false

    /**
     * The order of the constants does not follow lifecycle order. postCreate branches on each
     * constant by name.
     */
    enum class WrapperLifecycle {
        OnCreated,
        OnStart,
        OnResume,
        OnStop,
        OnPause,
        OnDestroy,
    }

    /**
     * Holds only the most recent framework callback. postCreate uses it to decide how far to
     * replay.
     */
    private var lifecycleState: WrapperLifecycle =
        WrapperLifecycle.OnCreated

    /**
     * Made final and only forwards to super, so subclasses cannot put their setup here.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // The layout is set before any background work starts, so views exist by the time loadData
        // runs.
        setContentView(layoutId)
        lifecycleState = WrapperLifecycle.OnCreated

        // With a task, the host is attached, the task runs on a pool thread, and postCreate is
        // called from that thread. Its runnable runs executeTasks on the main thread before
        // loadData.
        getBackgroundTask()?.let { task ->
            val deferredTaskHost =
                DeferredTaskHost.currentDeferredTaskHost()
            deferredTaskHost.attachTo(this)

            PrekThreadPool.common().execute(Runnable {
                task.run()

                postCreate(
                    savedInstanceState,
                    Runnable { deferredTaskHost.executeTasks() }
                )
            })
        } ?: postCreate(savedInstanceState)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getBackgroundTask(): Runnable? {
        return null
    }

    /**
     * Called once per onCreate from postCreate on the main thread, with the original
     * savedInstanceState.
     */
    abstract fun loadData(bundle: Bundle?)
    open fun onStarted() {
    }

    final override fun onStart() {
        super.onStart()
        lifecycleState = WrapperLifecycle.OnStart
        // Before the deferred setup is ready, the state is recorded but onStarted is not called.
        // postCreate calls it during replay.
        if (deferredReady) {
            onStarted()
        }
    }

    open fun onResumed() {
    }

    final override fun onResume() {
        super.onResume()
        lifecycleState = WrapperLifecycle.OnResume
        if (deferredReady) {
            onResumed()
        }
    }

    open fun onStopped() {
    }

    final override fun onStop() {
        super.onStop()
        lifecycleState = WrapperLifecycle.OnStop
        if (deferredReady) {
            onStopped()
        }
    }

    open fun onPaused() {
    }

    final override fun onPause() {
        super.onPause()
        lifecycleState = WrapperLifecycle.OnPause
        if (deferredReady) {
            onPaused()
        }
    }

    open fun onDestroyed() {

    }

    /**
     * If the activity is destroyed before the posted block runs, the replay hits the empty else
     * branch. In that case neither loadData nor any hook runs, but the deferred-task runnable
     * still runs.
     */
    final override fun onDestroy() {
        super.onDestroy()
        lifecycleState = WrapperLifecycle.OnDestroy
        if (deferredReady) {
            onDestroyed()
        }
    }

    // Replays the lifecycle callbacks missed before the deferred setup finished.
    private fun postCreate(
        bundle: Bundle?,
        runnable: Runnable? = null
    ) {
        // Posting means loadData runs after onCreate returns even without a background task. For
        // example, if onStart and onResume have already run by then, the replay calls loadData,
        // onStarted and then onResumed.
        Handler(Looper.getMainLooper()).post {
            // Set first so that lifecycle callbacks arriving after this block call their hooks
            // directly.
            deferredReady = true
            runnable?.run()
            when (lifecycleState) {
                WrapperLifecycle.OnStart -> {
                    loadData(bundle)
                    onStarted()
                }
                WrapperLifecycle.OnResume -> {
                    loadData(bundle)
                    onStarted()
                    onResumed()
                }
                WrapperLifecycle.OnPause -> {
                    loadData(bundle)
                    onStarted()
                    onResumed()
                    onPaused()
                }
                // A stopped activity replays the full start, resume, pause and stop sequence so
                // that subclasses see a consistent order.
                WrapperLifecycle.OnStop -> {
                    loadData(bundle)
                    onStarted()
                    onResumed()
                    onPaused()
                    onStopped()
                }
                WrapperLifecycle.OnCreated -> {
                    loadData(bundle)
                }
                else -> {
                }
            }
        }
    }
}
