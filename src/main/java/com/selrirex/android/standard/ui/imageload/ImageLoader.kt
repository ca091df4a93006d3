package com.selrirex.android.standard.ui.imageload

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * Entry of the app's image loading: hands out the app-wide [GlideRequestManager], whose builders
 * are [GlideRequestBuilder]s. Its requests live as long as the application (a view's load is
 * replaced or cleared by Glide through the view target).
 */
object ImageLoader {
    @Volatile
    private var appManager: GlideRequestManager? = null
    private var appGlide: Glide? = null

    @JvmStatic
    fun with(context: Context): GlideRequestManager = withDefault(context)

    @JvmStatic
    fun with(view: View): GlideRequestManager = withDefault(view.context)

    @JvmStatic
    fun withDefault(context: Context): GlideRequestManager {
        val appContext = context.applicationContext ?: context
        // the manager of the Glide set up now (the image loader sets Glide up again with its caches)
        val glide = Glide.get(appContext)
        synchronized(this) {
            appManager?.takeIf { appGlide === glide }?.let { return it }
            val manager = GlideRequestManager(glide, ApplicationLifecycle, NoDescendants, appContext)
            appManager = manager
            appGlide = glide
            return manager
        }
    }

    /** The application is always started: each listener starts at once and is never stopped. */
    private object ApplicationLifecycle : Lifecycle {
        override fun addListener(listener: LifecycleListener) {
            listener.onStart()
        }

        override fun removeListener(listener: LifecycleListener) {
        }
    }

    private object NoDescendants : RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager> = emptySet()
    }
}
