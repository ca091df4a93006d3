package com.selrirex.android.standard.ui.base

/**
 * Base of the presenters: holds the page (its view interface) that the presenter drives (the dance
 * presenters extend it).
 */
open class ViewOwnerHolder<T : ViewOwnerHolder.LoadingHost>(val owner: T) {

    /** A page that a presenter can drive. */
    interface LoadingHost
}
