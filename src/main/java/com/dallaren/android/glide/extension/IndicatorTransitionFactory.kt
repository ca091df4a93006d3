/*
 * Glide transition factory that wraps every loaded drawable in an IndicatorDrawableWrapper for the
 * reported source. Neither the source nor the first-resource flag decides whether wrapping
 * happens.
 */
package com.dallaren.android.glide.extension

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

object IndicatorTransitionFactory : TransitionFactory<Drawable> {

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        return IndicatorDrawableTransition(dataSource)
    }

    private class IndicatorDrawableTransition(
        private val dataSource: DataSource
    ) : Transition<Drawable> {

        override fun transition(current: Drawable, adapter: Transition.ViewAdapter): Boolean {
            Log.i("GlideIndicator", "dataSource: ${dataSource.name} view: ${adapter.view}")
            adapter.setDrawable(IndicatorDrawableWrapper(current, dataSource))
            // Returning true tells Glide that this transition already set the drawable, so the
            // unwrapped one is not set over the badge.
            return true
        }
    }
}
