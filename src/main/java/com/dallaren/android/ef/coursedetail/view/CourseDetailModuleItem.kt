/*
 * Renders one course module row in an Epoxy list. The summary, class id and the two optional
 * states arrive as model props, and useProps turns them into the row's look. The module's own
 * state, taken from resolveState, picks the card background, milestone, status icon and title
 * colour, and it also sets the timeline colours. preState and postState decide whether the top and
 * bottom timeline segments are shown. The same state, together with postState, decides whether the
 * module is passed to CourseCacheManager for preloading. A click on the row reports the current
 * moduleSummary through the callback given to clickCallback.
 */
package com.dallaren.android.ef.coursedetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.cache.CourseCacheManager
import com.dallaren.android.ef.coursedetail.model.ModuleIcons
import com.dallaren.android.ef.coursedetail.model.ModuleState
import com.dallaren.android.ef.coursedetail.model.resolveState
import com.dallaren.android.ui.view.setThrottledClickListener
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView
class CourseDetailModuleItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Read by useProps, preLoadIfNeed and the click listener. Because it is lateinit, reading it
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    @ModelProp
    lateinit var moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary

    @ModelProp
    lateinit var classId: String

    /**
     * Only its nullness is read: null hides the top timeline segment in renderTimeLine.
     */
    var preState: ModuleState? = null
        @ModelProp set

    /**
     * Null hides the bottom timeline segment. Null or Lock also lets an Unlock module be
     * preloaded.
     */
    var postState: ModuleState? = null
        @ModelProp set

    /**
     * The listener reads moduleSummary when the click happens, not when it is registered, so a
     * reused row reports the summary bound last. A null callback makes clicks do nothing.
     */
    fun clickCallback(callback: ((classModuleSummary: Pb_EfApiCommon.ClassV1ModuleSummary) -> Unit)?) {
        setThrottledClickListener {
            callback?.invoke(moduleSummary)
        }
    }

    /**
     * True gives the row the rounded list drawable; false gives it a plain white colour resource.
     */
    @ModelProp
    fun setIsRoundBackGround(isRoungBG: Boolean) {
        if (isRoungBG) {
            setBackgroundResource(R.drawable.ef_coursedetail_bg_list)
        } else {
            // 背景设置为白色
            setBackgroundResource(R.color.ef_common_ui_colorWhite)
        }
    }

    /**
     * Must run after every prop has been set, because it reads moduleSummary, classId, preState
     * and postState.
     */
    fun useProps() {
        val moduleState = resolveState(moduleSummary)
        // Only Unlock, Finish and Lock restyle the card. Any other state falls to the empty branch
        // and keeps whatever styling the view had before.
        when (moduleState) {
            ModuleState.Unlock -> {
                findViewById<ImageView>(R.id.ivCourseState).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivCourseState)
                    .setImageResource(R.drawable.ef_coursedetail_ic_module_enter)
                findViewById<ConstraintLayout>(R.id.clCourseContent)
                    .setBackgroundResource(R.drawable.ef_coursedetail_shape_card_unlock)
                findViewById<ImageView>(R.id.ivMileStone)
                    .setImageResource(R.drawable.ef_coursedetail_ic_module_bar_unlock)
                findViewById<TextView>(R.id.tvCourseModule)
                    .setTextColor(resources.getColor(R.color.ef_common_ui_colorWhite))
            }
            ModuleState.Finish -> {
                findViewById<ImageView>(R.id.ivCourseState).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivCourseState)
                    .setImageResource(R.drawable.ef_coursedetail_ic_learn_finish)
                findViewById<ConstraintLayout>(R.id.clCourseContent)
                    .setBackgroundResource(R.drawable.ef_coursedetail_shape_card_finish)
                findViewById<ImageView>(R.id.ivMileStone)
                    .setImageResource(R.drawable.ef_coursedetail_ic_module_bar_finish)
                findViewById<TextView>(R.id.tvCourseModule)
                    .setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
            }
            ModuleState.Lock -> {
                // Locked modules show no status icon, so its image is left unchanged here.
                findViewById<ImageView>(R.id.ivCourseState).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clCourseContent)
                    .setBackgroundResource(R.drawable.ef_coursedetail_shape_card_lock)
                findViewById<ImageView>(R.id.ivMileStone)
                    .setImageResource(R.drawable.ef_coursedetail_ic_module_bar_lock)
                findViewById<TextView>(R.id.tvCourseModule)
                    .setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
            }
            else -> {}
        }

        // 设置 Item 数据
        findViewById<TextView>(R.id.tvCourseModule).text = moduleSummary.moduleName ?: ""
        renderTimeLine(moduleState)
        // A non-positive id means there is no icon, and the image is cleared.
        if (ModuleIcons.getModuleIcon(moduleSummary) > 0) {
            findViewById<ImageView>(R.id.ivCourseModule)
                .setImageResource(ModuleIcons.getModuleIcon(moduleSummary))
        } else {
            // Clearing the image keeps a reused row from showing the previous module's icon.
            findViewById<ImageView>(R.id.ivCourseModule).setImageDrawable(null)
        }

        // 预请求当前 Unlock 的模块
        preLoadIfNeed(moduleState)
    }

    /**
     * Preloads only an Unlock module whose postState is null or Lock. For example, Unlock with
     * postState Lock preloads, while Unlock with postState Finish does not.
     */
    private fun preLoadIfNeed(moduleState: ModuleState) {
        if (moduleState == ModuleState.Unlock && (postState == null || postState == ModuleState.Lock)) {
            CourseCacheManager.preloadModule(classId, moduleSummary)
        }
    }

    /**
     * Colours come from this row's state: Finish colours both segments on, Unlock colours the top
     * on and the bottom off, and Lock colours both off. Visibility is then set separately from
     * preState and postState, so an Unlock row with a preState and a null postState shows only a
     * coloured top segment.
     */
    private fun renderTimeLine(moduleState: ModuleState) {
        if (moduleState != ModuleState.Lock) {
            findViewById<View>(R.id.vTimeLineTop)
                .setBackgroundResource(R.color.ef_coursedetail_color_timeLine)
            if (moduleState == ModuleState.Finish) {
                findViewById<View>(R.id.vTimeLineBottom)
                    .setBackgroundResource(R.color.ef_coursedetail_color_timeLine)
            } else {
                findViewById<View>(R.id.vTimeLineBottom)
                    .setBackgroundResource(R.color.ef_coursedetail_color_timeLine_off)
            }
        } else {
            findViewById<View>(R.id.vTimeLineTop)
                .setBackgroundResource(R.color.ef_coursedetail_color_timeLine_off)
            findViewById<View>(R.id.vTimeLineBottom)
                .setBackgroundResource(R.color.ef_coursedetail_color_timeLine_off)
        }
        if (preState == null) {
            findViewById<View>(R.id.vTimeLineTop).visibility = View.GONE
        } else {
            findViewById<View>(R.id.vTimeLineTop).visibility = View.VISIBLE
        }
        if (postState == null) {
            findViewById<View>(R.id.vTimeLineBottom).visibility = View.GONE
        } else {
            findViewById<View>(R.id.vTimeLineBottom).visibility = View.VISIBLE
        }
    }
}
