/*
 * Shows one feedback screenshot slot as an Epoxy model view: given a URL it shows the image and a
 * delete button, given null it shows an add icon. setPhoto stores that state in hasPhoto, which
 * onClick and onAddClick read at call time to decide whether to attach their listener. Each method
 * returns early when PatchProxy.proxy reports isSupported.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener

// 反馈截图控件
@ModelView()
class FeedbackPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Read only when onClick or onAddClick runs, so call those after setPhoto or they act on the
     * old state.
     */
    private var hasPhoto = false   // 是否已选择图片,未选择时作为添加按钮

    @ModelProp
    fun setPhoto(url: String?) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 5826).isSupported) return
        if (url != null) {
            // 加载图片
            hasPhoto = true
            findViewById<ImageView>(R.id.ivFeedBack).apply {
                // CENTER_CROP fills the frame with the photo, while the add icon below uses CENTER
                // and keeps its own size.
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(url)
            }
            // 显示删除按钮
            findViewById<ImageView>(R.id.ivDeletePhoto).let {
                it.visibility = View.VISIBLE
            }
        } else {
            hasPhoto = false
            // 显示添加按钮
            findViewById<ImageView>(R.id.ivFeedBack).apply {
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.ic_mine_add_photo)
            }
            // 关闭删除按钮
            findViewById<ImageView>(R.id.ivDeletePhoto).let {
                it.visibility = View.GONE
            }
        }

        // Runs in both branches, so the 6dp corners stay for the photo and the add icon alike.
        findViewById<ImageView>(R.id.ivFeedBack).let {
            AppContextHolder.viewHelper.setCornerRadius(
                it,
                AppContextHolder.dpToPx(6f)
            )
        }
    }

    @ModelProp
    fun setItemMargin(margin: Int) {
        if (PatchProxy.proxy(arrayOf(margin), this, changeQuickRedirect, false, 5827).isSupported) return
        AppContextHolder.viewHelper.setMargin(this, margin)
    }

    fun onClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(action), this, changeQuickRedirect, false, 5828).isSupported) return
        // Attaches only when hasPhoto is true; otherwise ivFeedBack keeps whatever listener it
        // had, possibly one from onAddClick.
        findViewById<ImageView>(R.id.ivFeedBack)?.takeIf { hasPhoto }?.setThrottledClickListener {
            action?.invoke()
        }
    }

    fun onAddClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(action), this, changeQuickRedirect, false, 5829).isSupported) return
        // Same view as onClick but the opposite condition, so the state at each call picks which
        // callback is bound.
        findViewById<ImageView>(R.id.ivFeedBack)?.takeIf { !hasPhoto }?.setThrottledClickListener {
            action?.invoke()
        }
    }

    fun onDeleteClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(action), this, changeQuickRedirect, false, 5830).isSupported) return
        // Bound whatever hasPhoto is; the button only takes taps while visible, that is, while a
        // photo is set.
        findViewById<ImageView>(R.id.ivDeletePhoto).setThrottledClickListener {
            action?.invoke()
        }
    }

    @ModelProp
    fun setWidth(size: Int?) {
        if (PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 5831).isSupported) return
        // Null keeps the current size; 200 makes ivFeedBack a 200 by 200 pixel square.
        size?.let {
            val img = findViewById<ImageView>(R.id.ivFeedBack)
            val lp = findViewById<ImageView>(R.id.ivFeedBack).layoutParams
            lp.width = it
            lp.height = it
            img.layoutParams = lp
        }
    }
}
