/*
 * Builds a settings row by inflating a child layout, then reading styled attributes into
 * observable properties. Each property's change callback pushes its new value into the matching
 * inflated view. Callbacks fire only when a value differs from its default, so initLayout
 * afterwards writes the visible values directly. It also wires the switch and row click to
 * itemListener, passing this view's id. itemType picks which trailing widgets are visible: label
 * plus arrow, or the switch.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.ef_common_ui_layout_settings_item_layout.view.*

class SettingsItemLayout : ConstraintLayout {
    companion object {
        const val TYPE_SUB_PAGE = 0
        const val TYPE_SWITCH = 1
    }

    // Only set in the constructor. If it stays TYPE_SUB_PAGE, this callback never runs, which is
    // why initLayout calls refreshVisibility itself.
    private var itemType by Delegates.observable(TYPE_SUB_PAGE) { _, old, new ->
        if (old != new) {
            refreshVisibility()
        }
    }
    // -1 means no icon; initLayout hides ivIcon in that case.
    private var icon by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            ivIcon.setImageResource(new)
        }
    }
    var title by Delegates.observable("") { _, old, new ->
        if (old != new) {
            tvItemTitle.text = new
        }
    }
    var tip by Delegates.observable("") { _, old, new ->
        if (old != new) {
            setTitleTip(new)
        }
    }
    var label: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            tvItemLabel.text = new
        }
    }
    // The constructor assigns a color resolved with getColor, which the callback passes to
    // setTextColor as a color int.
    private var titleTextColor by Delegates.observable(R.color.ef_common_ui_colorTitle) { _, old, new ->
        if (old != new) {
            tvItemTitle.setTextColor(new)
        }
    }

    var labelTextColor by Delegates.observable(R.color.ef_common_ui_colorTitleAlpha60) { _, old, new ->
        if (old != new) {
            tvItemLabel.setTextColor(new)
        }
    }
    private var titleTextSize by Delegates.observable(18f) { _, old, new ->
        if (old != new) {
            tvItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, new)
        }
    }
    // Setting this in code changes the switch, whose listener then reports the change to
    // itemListener as well.
    var checked by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            swItemSwitch.isChecked = new
        }
    }
    var itemListener: ItemListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Must come before the attribute assignments, because every observer writes to the
        // inflated views.
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_settings_item_layout, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ef_common_ui_SettingsItemLayout, 0, 0)
        try {
            // Values other than 0 or 1 leave the label, arrow and switch all hidden.
            itemType = typedArray.getInt(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_type, TYPE_SUB_PAGE)
            icon = typedArray.getResourceId(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_icon, -1)
            title = typedArray.getString(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_title) ?: ""
            tip = typedArray.getString(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_tip) ?: ""
            label = typedArray.getString(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_label) ?: ""
            titleTextColor = typedArray.getColor(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_titleTextColor, resources.getColor(R.color.ef_common_ui_colorTitle))
            labelTextColor = typedArray.getColor(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_labeltextColor, resources.getColor(R.color.ef_common_ui_colorTitleAlpha60))
            // getDimension returns pixels, matching the COMPLEX_UNIT_PX used by the observer; the
            // default 18f is 18 px.
            titleTextSize = typedArray.getDimension(R.styleable.ef_common_ui_SettingsItemLayout_ef_common_ui_titleTextSize, 18f)
        } finally {
            typedArray.recycle()
        }
        initLayout()
    }

    private fun initLayout() {
        refreshVisibility()
        if (icon != -1) {
            ivIcon.setImageResource(icon)
        } else {
            ivIcon.visibility = View.GONE
        }
        tvItemTitle.text = title
        setTitleTip(tip)
        tvItemLabel.text = label
        // Writing checked again does not loop: the observer sees an equal value or the switch
        // already holds it, so it stops there.
        swItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            itemListener?.onCheckedChanged(id, isChecked)
        }
        // Switch rows get no row click listener; only sub-page rows report onItemClicked.
        if (itemType == TYPE_SUB_PAGE) {
            setOnClickListener {
                itemListener?.onItemClicked(id)
            }
        }
    }

    // Everything is hidden first, so switching types never leaves widgets from the previous type
    // visible.
    private fun refreshVisibility() {
        tvItemLabel.visibility = View.GONE
        ivItemNext.visibility = View.GONE
        swItemSwitch.visibility = View.GONE
        when (itemType) {
            TYPE_SUB_PAGE -> {
                tvItemLabel.visibility = View.VISIBLE
                ivItemNext.visibility = View.VISIBLE
            }
            TYPE_SWITCH -> {
                swItemSwitch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏下一个icon
     */
    fun hideNextIcon() {
        ivItemNext.setGone()

        // Requires the label's parent in the inflated layout to supply RelativeLayout params;
        // otherwise this cast throws.
        val params = tvItemLabel.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        // The dimension is read in pixels and truncated to an int.
        params.marginEnd = resources.getDimension(R.dimen.size_20_dp).toInt()
        tvItemLabel.layoutParams = params
    }

    /**
     * 显示RedDot
     */
    fun showRedDot() {
        tvRedDot.setVisible()
    }

    // An empty tip hides the tip view instead of showing blank text.
    private fun setTitleTip(tipText: String) {
        if (tipText.isNotEmpty()) {
            tvItemTip.visibility = View.VISIBLE
            tvItemTip.text = tipText
        } else {
            tvItemTip.visibility = View.GONE
        }
    }

    // Both callbacks receive the row's view id, so one listener can serve several rows and tell
    // them apart.
    abstract class ItemListener {
        abstract fun onCheckedChanged(viewId: Int, isChecked: Boolean)
        abstract fun onItemClicked(viewId: Int)
    }
}
