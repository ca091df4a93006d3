/*
 * Shows a message dialog with a main text, an optional sub text, up to two buttons and an optional
 * close icon, all configured through public properties before the dialog is created. onCreate sets
 * the layout and looks up the views, then initView applies the properties, so changes made after
 * that are not picked up. Each clickable view reports to its listener with this dialog and the
 * view's id as the which argument.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallaren.android.ef.common.ui.R

class ExCommonDialog(activity: Activity, val style: Int) : BaseDialog2(activity, style) {
    private lateinit var clAnimContent: LinearLayout
    private lateinit var tvDialogContent: TextView
    private lateinit var tvSubDialogContent: TextView
    private lateinit var layBottomButton: View
    private lateinit var tvLeftButton: TextView
    private lateinit var tvRightButton: TextView
    private lateinit var ivCloseButton: ImageView
    /**
     * For each text, a resource id set here takes precedence over the matching String property.
     */
    var contentRes: Int? = null
    var content: String? = null
    var subContentRes: Int? = null
    var subContent: String? = null
    var leftButtonRes: Int? = null
    var leftButtonText: String? = null
    var rightButtonRes: Int? = null
    var rightButtonText: String? = null
    var leftButtonListener: DialogInterface.OnClickListener? = null
    var rightButtonListener: DialogInterface.OnClickListener? = null
    var closeListener: DialogInterface.OnClickListener? = null
    companion object {
        fun create(activity: Activity): DialogBuilder {
            return DialogBuilder(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                R.layout.ef_common_ui_dialog_ex_common
            } else {
                R.layout.ef_common_ui_dialog_ex_common
            }
        )
        clAnimContent = findViewById(R.id.clAnimContent)
        tvDialogContent = findViewById(R.id.tvDialogContent)
        tvSubDialogContent = findViewById(R.id.tvDialogSubContent)
        layBottomButton = findViewById(R.id.layBottomButton)
        tvLeftButton = findViewById(R.id.tvLeftButton)
        tvRightButton = findViewById(R.id.tvRightButton)
        ivCloseButton = findViewById(R.id.ivCloseButton)
        initView()
    }

    private fun initView() {
        // The main text falls back to an empty string when neither the resource nor the string is
        // set, so this view is never hidden.
        contentRes?.let { tvDialogContent.setText(it) } ?: tvDialogContent.setText(content ?: "")

        subContentRes?.run {
            tvSubDialogContent.setText(this)
            if (tvSubDialogContent.lineCount <= 1) {
                tvSubDialogContent.gravity = Gravity.CENTER_HORIZONTAL
            }
        } ?: kotlin.run {
            val text = subContent
            // A null or blank sub text hides the view entirely, while a resource id skips this
            // check and is always shown.
            if (text.isNullOrBlank()) {
                tvSubDialogContent.visibility = View.GONE
            } else {
                tvSubDialogContent.text = text
                if (tvSubDialogContent.lineCount <= 1) {
                    tvSubDialogContent.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }

        // A resource id overwrites leftButtonText, so after initView the property holds the
        // resolved string.
        leftButtonRes?.let { leftButtonText = activity.getString(it) }
        leftButtonText?.run {
            tvLeftButton.text = this
            tvLeftButton.setOnClickListener {
                leftButtonListener?.onClick(this@ExCommonDialog, R.id.tvLeftButton)
            }
        } ?: run {
            // A button with no text is hidden and gets no click listener.
            tvLeftButton.visibility = View.GONE
        }
        
        rightButtonRes?.let { rightButtonText = activity.getString(it) }
        rightButtonText?.run {
            tvRightButton.text = this
            tvRightButton.setOnClickListener {
                rightButtonListener?.onClick(this@ExCommonDialog, R.id.tvRightButton)
            }
        } ?: run {
            tvRightButton.visibility = View.GONE
        }
        // The whole bar is hidden only when both buttons lack text; with a single button, only
        // that one stays visible.
        if (leftButtonText == null && rightButtonText == null) {
            layBottomButton.visibility = View.GONE
        }

        // The close icon is shown only when closeListener is set at this point; the click re-reads
        // the property, so clearing it later leaves the icon visible but inert.
        if (closeListener != null) {
            ivCloseButton.setOnClickListener {
                closeListener?.onClick(this@ExCommonDialog, R.id.ivCloseButton)
            }
            ivCloseButton.visibility = View.VISIBLE
        } else {
            ivCloseButton.visibility = View.GONE
        }

        DialogAnimator.animateIn(clAnimContent)
    }
}
