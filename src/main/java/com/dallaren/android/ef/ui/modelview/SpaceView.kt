/*
 * Builds its row in code: a FrameLayout holding one divider child. Each bind sets the row's height
 * and the divider's visibility from the model's two fields. The setters call onMutation first, so
 * Epoxy can report changes made after the model was added. equals and hashCode cover both fields,
 * so diffing rebinds a row when either changes.
 */
package com.dallaren.android.ef.ui.modelview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * A blank row of a given height, with an optional 1 px divider at its bottom (the list footer
 * spacer that `spaceView { }` adds).
 */
class SpaceViewModel_ : EpoxyModel<FrameLayout>() {
    private var height = 0
    private var showDivider = false

    fun height(height: Int) = apply { onMutation(); this.height = height }
    fun showDivider(show: Boolean) = apply { onMutation(); showDivider = show }

    /**
     * No layout id is given because buildView is overridden and makes the view itself.
     */
    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
        addView(View(parent.context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
    }

    override fun bind(view: FrameLayout) {
        // A view not yet in a parent has no layout params, so MATCH_PARENT-wide ones are made.
        // Either way the height comes from the model: height(24) gives a 24 px row.
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            .also { it.height = height }
        // Child 0 is the divider added in buildView.
        view.getChildAt(0).visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    override fun equals(other: Any?) = other is SpaceViewModel_ && super.equals(other) && height == other.height && showDivider == other.showDivider
    override fun hashCode() = (super.hashCode() * 31 + height) * 31 + if (showDivider) 1 else 0
}

fun EpoxyController.spaceView(init: SpaceViewModel_.() -> Unit) {
    SpaceViewModel_().apply(init).addTo(this)
}
