/*
 * Builds the content of a message dialog on top of CommonDialogBuilder. Setter methods store
 * title, message, button, image and style settings in fields and return the builder for chaining;
 * onCreateContentView later reads those fields to fill an inflated layout. Each section is shown
 * only when its data is present, and each optional style field is applied only when non-null, so
 * unset values keep the layout's defaults. Button setters turn a dialogType number into a text
 * color and background pair, then wrap them in a ButtonItem. createHolderParams places the
 * resulting view in a ConstraintLayout, either at the bottom or centered with a bottom margin.
 */
package com.selrirex.android.standard.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.common.utility.UIHelper
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.minddance.android.common.ui.setGone
import com.bytedance.minddance.android.common.ui.setVisible
import com.selrirex.android.standard.ui.R
import com.dallaren.android.image.display.ImageLoadHelper
import com.dallaren.android.ui.ImmersiveUtil
import com.dallaren.android.ui.widget.dialog.ButtonItem
import com.dallaren.android.ui.widget.dialog.CommonDialog
import com.dallaren.android.ui.widget.dialog.CommonDialogBuilder
import com.dallaren.android.ui.widget.dialog.OnDialogClickListener
import com.dallaren.android.util.AppUtils

/**
 * 基础信息弹窗
 */
class CommonMessageDialog(
    context: Context
) : CommonDialogBuilder(
    context
) {
    /**
     * 标题
     */
    private var mTitle: CharSequence = ""
    /**
     * Applied only when the title is non-empty, since an empty title hides the title view
     * entirely.
     */
    private var titleTypeface: Typeface? = null

    /**
     * 消息
     */
    private var message: CharSequence = ""
    /**
     * Message style overrides; each null value leaves the layout's own setting in place.
     */
    @ColorInt
    private var messageColor: Int? = null
    private var messageAlpha: Float? = null
    /**
     * Line spacing is applied only when both this and lineSpacingMult are set; one alone has no
     * effect.
     */
    private var lineSpacingAdd: Float? = null
    private var lineSpacingMult: Float? = null
    private var messageTypeface: Typeface? = null

    /**
     * 正向按钮
     */
    private var positiveButton: ButtonItem? = null

    /**
     * Positive button overrides, applied after the ButtonItem binding in onCreateContentView.
     */
    @ColorInt
    private var positiveColor: Int? = null
    private var positiveAlpha: Float? = null
    private var positiveTypeface: Typeface? = null
    private var positiveBackground: Drawable? = null

    /**
     * 取消按钮
     */
    private var negativeButton: ButtonItem? = null

    @ColorInt
    private var negativeColor: Int? = null
    private var negativeAlpha: Float? = null
    private var negativeTypeface: Typeface? = null
    private var negativeBackground: Drawable? = null

    /**
     * 是否有配图
     */
    private var hasImage = false
    /**
     * Image sources, in priority order: bitmap, then URL, then resource. They are read only when
     * hasImage is true.
     */
    private var imageUrl: String? = null
    private var image: Bitmap? = null
    private var imageRes: Int = 0

    /**
     * 消息是否可以滚动
     */
    private var scrollable: Boolean = false

    /**
     * When set, this is attached as a click listener on the whole inflated layout.
     */
    private var rootClickListener: ((View) -> Unit)? = null
    /**
     * When set, the close icon is shown and passes the dialog to this callback on click; when
     * null, the icon is hidden.
     */
    private var closeListener: ((CommonDialog) -> Unit)? = null

    companion object

    /*标题相关接口*/
    /*************************************************************************************************/
    /**
     * 是否存在title
     */
    private fun hasTitle(): Boolean = !TextUtils.isEmpty(mTitle)

    /*消息相关接口*/
    /***************************************************************************************************/
    /**
     * 设置文字md
     *
     * @param message
     */
    fun setMessage(message: CharSequence): CommonMessageDialog {
        this.message = message
        return this
    }

    /**
     * 设置文字md
     *
     * @param textRes
     */
    fun setMessageRes(textRes: Int): CommonMessageDialog =
        setMessage(context.resources.getString(textRes))

    /**
     * 是否存在文字
     */
    private fun hasMessage(): Boolean = !TextUtils.isEmpty(message)

    /*按钮相关接口*/
    /*************************************************************************************************/
    /**
     * 设置确定按钮
     *
     * @param textRes    标题md
     * @param onClick    按钮点击事件处理
     * @param dialogType dialog类型
     */
    fun setPositiveButtonRes(
        textRes: Int, onClick: OnDialogClickListener? = null,
        dialogType: Int = 0,
    ): CommonMessageDialog =
        setPositiveButton(context.resources.getString(textRes), onClick, dialogType)

    /**
     * 设置确定按钮
     *
     * @param button     按钮title
     * @param onClick    按钮点击事件处理
     * @param dialogType dialog类型
     */
    fun setPositiveButton(
        button: CharSequence, onClick: OnDialogClickListener?,
        dialogType: Int
    ): CommonMessageDialog {
        // dialogType picks both the text color and the background, with 0 and any unknown value
        // giving the main style.
        positiveButton = ButtonItem(
            button,
            onClick,
            getButtonTextColorRes(dialogType),
            getButtonBackgroundRes(dialogType)
        )
        return this
    }

    /**
     * 设置取消按钮
     *
     * @param textRes    按钮title
     * @param onClick    确定消息监听
     * @param dialogType 按钮类型
     */
    fun setNegativeButtonRes(
        textRes: Int, onClick: OnDialogClickListener? = null,
        dialogType: Int = 3,
    ): CommonMessageDialog =
        setNegativeButton(context.resources.getString(textRes), onClick, dialogType)

    /**
     * 设置取消按钮
     *
     * @param button     按钮title
     * @param onClick    确定消息监听
     * @param dialogType 按钮类型
     */
    fun setNegativeButton(
        button: CharSequence,
        onClick: OnDialogClickListener?,
        dialogType: Int,
    ): CommonMessageDialog {
        // setNegativeButtonRes defaults dialogType to 3, so negative buttons built through it get
        // the medium style.
        negativeButton = ButtonItem(
            button,
            onClick,
            getButtonTextColorRes(dialogType),
            getButtonBackgroundRes(dialogType)
        )
        return this
    }

    /**
     * 绑定按钮
     *
     * @param dialog
     * @param button
     * @param buttonItem
     * @param direction
     */
    private fun bindButton(
        dialog: CommonDialog, button: TextView,
        buttonItem: ButtonItem?, direction: Int,
    ) {
        // A null item hides the button, so a dialog with neither button shows only its content.
        if (buttonItem == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            // direction is 0 for the positive button and 1 for the negative one, as passed from
            // onCreateContentView.
            buttonItem.bind(dialog, button, direction)
        }
    }

    /**
     * 生成Dialog布局参数
     */
    override fun createHolderParams(dialog: CommonDialog, view: View): ConstraintLayout.LayoutParams {
        val settingParams = view.layoutParams
        // Falls back to WRAP_CONTENT in both directions when the view has no layout params yet.
        val params = settingParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val statusBarHeight = UIHelper.getStatusBarHeight(context)
        // A null activity makes the comparison with true false, so the non-immersive margin is
        // used.
        val immersive = AppUtils.getActivity(context)?.let { ImmersiveUtil.isImmersive(it) } == true
        // 如果是沉浸模式，则将弹窗底边距设置为屏幕高度的20分之1，否则设置为屏幕高度的20分之1并加上状态高度
        val bottomMargin = if (immersive) {
            // With a 2000 px screen and a 60 px status bar, this gives 100 in immersive mode and
            // 160 otherwise.
            AppContextHolder.getScreenHeight() / 20
        } else {
            statusBarHeight + AppContextHolder.getScreenHeight() / 20
        }

        var layoutParam = ConstraintLayout.LayoutParams(params)
        layoutParam.startToStart = ConstraintSet.PARENT_ID
        layoutParam.endToEnd = ConstraintSet.PARENT_ID
        // Bottom-aligned dialogs get only the bottom constraint and no margin. Others are
        // constrained to both top and bottom, which centers them, and the bottom margin lifts them
        // above the center.
        if (isAlignBottom()) {
            layoutParam.bottomToBottom = ConstraintSet.PARENT_ID
        } else {
            layoutParam.topToTop = ConstraintSet.PARENT_ID
            layoutParam.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParam.bottomMargin = bottomMargin
        }
        return layoutParam
    }

    override fun onCreateContentView(
        context: Context, dialog: CommonDialog, container: ViewGroup,
    ): View {
        val holderView: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_ui_common_message_dialog, container, false)
        // The root listener is attached before the child views are bound, on the inflated root
        // only.
        rootClickListener?.let {
            holderView.setOnClickListener(CallbackClickListener(callback = it))
        }

        //title
        val titleTv = holderView.findViewById<TextView>(R.id.titleTv)
        if (hasTitle()) {
            titleTv.text = mTitle
            titleTv.visibility = View.VISIBLE
            titleTypeface?.let {
                titleTv.typeface = titleTypeface
            }
        } else {
            titleTv.visibility = View.GONE
        }

        //message
        val messageTv = holderView.findViewById<TextView>(R.id.messageTv)
        if (hasMessage()) {
            messageTv.visibility = View.VISIBLE
            messageTv.text = message
            messageColor?.let {
                messageTv.setTextColor(it)
            }
            messageAlpha?.let {
                messageTv.alpha = it
            }
            val add = lineSpacingAdd
            val multi = lineSpacingMult
            // Both values must be present because setLineSpacing takes the added and the
            // multiplied spacing together.
            if (add != null && multi != null) {
                messageTv.setLineSpacing(add, multi)
            }
            messageTypeface?.let {
                messageTv.typeface = messageTypeface
            }

            // Scrolling messages switch to start gravity in place of the layout's gravity.
            if (scrollable) {
                messageTv.movementMethod = ScrollingMovementMethod.getInstance()
                messageTv.gravity = Gravity.START
            }
        } else {
            messageTv.visibility = View.GONE
        }

        //positiveBtn
        val positiveTv = holderView.findViewById<TextView>(R.id.positiveBtn)
        bindButton(dialog, positiveTv, positiveButton, 0)
        // These overrides run after bindButton, so they replace any alpha, color, typeface or
        // background it set. They are applied even when the button is hidden.
        positiveAlpha?.let {
            positiveTv.alpha = it
        }
        positiveColor?.let {
            positiveTv.setTextColor(it)
        }
        positiveTypeface?.let {
            positiveTv.typeface = positiveTypeface
        }
        positiveBackground?.let {
            positiveTv.background = it
        }
        //negativeBtn
        val negativeTv = holderView.findViewById<TextView>(R.id.negativeBtn)
        // The negative button gets the same treatment, with direction 1 and its own override
        // fields.
        bindButton(dialog, negativeTv, negativeButton, 1)
        // 透明度
        negativeAlpha?.let {
            negativeTv.alpha = it
        }
        // 字体颜色
        negativeColor?.let {
            negativeTv.setTextColor(it)
        }
        // 字体
        negativeTypeface?.let {
            negativeTv.typeface = negativeTypeface
        }
        // 背景
        negativeBackground?.let {
            negativeTv.background = negativeBackground
        }

        // image
        var dialogContentView = holderView.findViewById<ViewGroup>(R.id.dialogContentView)
        var messageImageIv = holderView.findViewById<ImageView>(R.id.messageImageIv)
        var rfImageView =holderView.findViewById<FrameLayout>(R.id.rfImageView)
        // The image variant swaps the content background and shows both the frame and the image
        // view.
        if (hasImage) {
            dialogContentView.setBackgroundResource(R.drawable.common_image_dialog_bg)
            rfImageView.visibility = View.VISIBLE
            messageImageIv.visibility = View.VISIBLE
            // A bitmap wins over a URL, and a URL over imageRes; imageRes is used only when both
            // are absent.
            if (image != null) {
                messageImageIv.setImageBitmap(image)
            } else if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoadHelper.loadUrl(messageImageIv, imageUrl)
            } else {
                messageImageIv.setImageResource(imageRes)
            }
        } else {
            dialogContentView.setBackgroundResource(R.drawable.common_dialog_bg)
            messageImageIv.visibility = View.GONE
            rfImageView.visibility = View.GONE
        }

        // close image
        val closeImageView = holderView.findViewById<ImageView>(R.id.ivClose)
        if (closeListener != null) {
            closeImageView.setVisible()
            // closeListener is read again at click time rather than captured when the view is
            // built.
            closeImageView.setOnClickListener {
                closeListener?.invoke(dialog)
            }
        } else {
            closeImageView.setGone()
        }
        return holderView
    }

    /**
     * Maps dialogType to a button background, with 0 and every unknown value falling to the main
     * selector.
     */
    private fun getButtonBackgroundRes(dialogType: Int) =
        when (dialogType) {
            1 -> R.drawable.selector_mind_main_btn
            2 -> R.drawable.selector_ef_main_btn
            3 -> R.drawable.selector_medium_btn
            4 -> R.drawable.selector_weak_btn
            0 -> R.drawable.selector_main_btn
            else -> R.drawable.selector_main_btn
        }

    /**
     * Uses the same dialogType cases as getButtonBackgroundRes, so each type gets a matching text
     * color and background.
     */
    private fun getButtonTextColorRes(dialogType: Int) = when (dialogType) {
        1 -> R.color.selector_mind_main_textcolor
        2 -> R.color.selector_ef_main_textcolor
        3 -> R.color.selector_medium_textcolor
        4 -> R.color.selector_weak_textcolor
        0 -> R.color.selector_main_textcolor
        else -> R.color.selector_main_textcolor
    }
}
