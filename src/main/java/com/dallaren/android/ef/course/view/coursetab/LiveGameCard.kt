/*
 * Binds one lesson card to a card layout: category, name, start-time text and color, cover image,
 * star rating, an optional "pking" Lottie animation, and update or lock overlays. The card and
 * completeGame props are only stored. Later, useProps and the first setClick overload read them to
 * choose overlays and to build the click callback. Card must be set before either reads it, or the
 * getter throws. Each explicit method body first offers the call to PatchProxy and skips its own
 * work when a patch handles it.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.update.check.CourseUpdateGate
import com.dallaren.android.ef.ui.image.RoundedCornersTransformation
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.ui.widget.StarRatingBar
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible

@ModelView
class LiveGameCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Backing store for card. The card accessors pass through PatchProxy before they read or write
     * this field.
     */
    private lateinit var cardValue: Pb_EfApiCommon.LessonCard

    @set:ModelProp
    var card: Pb_EfApiCommon.LessonCard
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1097)
            if (result.isSupported) {
                // When a patch handles the getter, its result is returned and the stored field is
                // never read.
                return result.result as Pb_EfApiCommon.LessonCard
            }
            // This mirrors Kotlin's own lateinit failure, so reading card before any assignment
            // throws UninitializedPropertyAccessException.
            return if (!this::cardValue.isInitialized) throw UninitializedPropertyAccessException("lateinit property card has not been initialized")
            else cardValue
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 1098).isSupported) return
            cardValue = value
        }

    /**
     * A plain property with no PatchProxy check. The first setClick overload reads it only when a
     * click happens.
     */
    @set:ModelProp
    var completeGame: Boolean = false

    fun setCourseCategory(category: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(category), this, changeQuickRedirect, false, 1099).isSupported) return
        findViewById<TextView>(R.id.tvCourseCategory).text = category
    }

    @ModelProp
    fun setMainTextColor(textColor: Int) {
        if (PatchProxy.proxy(arrayOf(textColor), this, changeQuickRedirect, false, 1100).isSupported) return
        // textColor is treated as a color resource id and resolved through resources before use.
        // It writes the color of the same view whose text setCourseStartTime fills.
        findViewById<TextView>(R.id.tvStartTimeDescription).setTextColor(resources.getColor(textColor))
    }

    fun setCourseName(courseName: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(courseName), this, changeQuickRedirect, false, 1101).isSupported) return
        findViewById<TextView>(R.id.tvCourseName).text = courseName
    }

    fun setCourseStartTime(startTime: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(startTime), this, changeQuickRedirect, false, 1102).isSupported) return
        findViewById<TextView>(R.id.tvStartTimeDescription).text = startTime
    }

    fun setClick(callback: ((Pb_EfApiCommon.LessonCard, Boolean) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 1103).isSupported) return
        // The listener sits on the whole card view, not on a child view.
        setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1112).isSupported) return@setThrottledClickListener
            // card and completeGame are read at click time, so the callback gets the latest props.
            // A click that comes before card is set throws from the getter.
            callback?.invoke(card, completeGame)
        }
    }

    fun setClick(callback: View.OnClickListener?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 1104).isSupported) return
        setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1113).isSupported) return@setThrottledClickListener
            callback?.onClick(it)
        }
    }

    @ModelProp
    fun setPking(pking: Boolean) {
        // the patch proxy receives booleans boxed as Byte
        if (PatchProxy.proxy(arrayOf<Any>(if (pking) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1105).isSupported) return
        // When pking is true, the animation is loaded by asset file name, shown and started. When
        // false, it is cancelled and the view is removed from the layout.
        findViewById<PrekLottieAnimationView>(R.id.lavLiveGamePking).apply {
            if (pking) {
                setAnimation("livegame_pking.json")
                setVisible()
                playAnimation()
            } else {
                cancelAnimation()
                setGone()
            }
        }
    }

    fun lottieRecycled() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1106).isSupported) return
        // Stops the pking animation and, if the drawable is a LottieDrawable, clears its
        // composition. A later setPking(true) calls setAnimation again before playing.
        findViewById<PrekLottieAnimationView>(R.id.lavLiveGamePking).apply {
            cancelAnimation()
            val drawable = drawable
            if (drawable is LottieDrawable) {
                drawable.clearComposition()
            }
        }
    }

    @ModelProp
    fun setImage(cover: String?) {
        if (PatchProxy.proxy(arrayOf(cover), this, changeQuickRedirect, false, 1107).isSupported) return
        // Only the top corners are rounded, using the course_tab_card_radius dimension.
        findViewById<ImageView>(R.id.ivCourse).loadImage(cover, 0, transformation = RoundedCornersTransformation(
                resources.getDimensionPixelOffset(R.dimen.course_tab_card_radius), 0,
                RoundedCornersTransformation.CornerType.TOP
        ))
    }

    @ModelProp
    fun setCourseStars(star: Int) {
        if (PatchProxy.proxy(arrayOf(star), this, changeQuickRedirect, false, 1108).isSupported) return
        findViewById<StarRatingBar>(R.id.rtCourseRating).star = star
    }

    fun useProps() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1109).isSupported) return
        // An outdated version takes priority over the lock. For example, a card with lock true
        // whose maxComponentVersion is outdated shows tvUpdate and hides ivLockCover.
        if (CourseUpdateGate.isVersionOutdated(card.maxComponentVersion)) {
            findViewById<TextView>(R.id.tvUpdate).setVisible()
            findViewById<ImageView>(R.id.ivLockCover).setGone()
        } else {
            findViewById<TextView>(R.id.tvUpdate).setGone()
            // This branch runs only when the version is current, and then the lock cover simply
            // follows card.lock.
            findViewById<ImageView>(R.id.ivLockCover).visibility = if (card.lock) View.VISIBLE else View.GONE
        }
    }
}
