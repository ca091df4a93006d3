/*
 * Renders one module card on the course task page as an Epoxy model view. The model sets
 * moduleSummary, and useProps then shows the module name, the icon from ModuleIcons and a
 * background chosen by the module's state.
 */
package com.dallaren.android.ef.coursedetail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.model.ModuleIcons
import com.dallaren.android.ui.view.setThrottledClickListener

/**
 * 课程任务页多模块卡片 viewItem
 */
@ModelView
class CourseDetailExpandItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)   {

    /**
     * This is lateinit, so calling useProps or firing a click before it is set throws.
     */
    @ModelProp
    lateinit var moduleSummary: ClassV1ModuleSummary

    /**
     * Replaces any earlier listener. The summary is read at click time, so a click uses the latest
     * value. A null callback leaves a listener that does nothing.
     */
    fun clickCallback(callback: ((ClassV1ModuleSummary) -> Unit)?) {
        this.setThrottledClickListener {
            callback?.invoke(moduleSummary)
        }
    }

    fun useProps() {
        val tvCourseModule = findViewById<TextView>(R.id.tvCourseModule)
        tvCourseModule.text = moduleSummary.moduleName.orEmpty()

        val ivCourseModule = findViewById<ImageView>(R.id.ivCourseModule)
        ivCourseModule.setImageResource(ModuleIcons.getModuleIcon(moduleSummary))

        // unlocked is compared with true, so null counts as locked. Unlocked or finished cards get
        // the finish shape and all others get the lock shape; for example, unlocked null with
        // finished true gives finish.
        if (true == moduleSummary.unlocked) {
            val ivBackground = findViewById<ImageView>(R.id.ivBackground)
            ivBackground.setBackgroundResource(R.drawable.ef_coursedetail_shape_card_finish)
        } else {
            if (moduleSummary.finished) {
                val ivBackground = findViewById<ImageView>(R.id.ivBackground)
                ivBackground.setBackgroundResource(R.drawable.ef_coursedetail_shape_card_finish)
            } else {
                val ivBackground = findViewById<ImageView>(R.id.ivBackground)
                ivBackground.setBackgroundResource(R.drawable.ef_coursedetail_shape_card_lock)
            }
        }
    }
}
