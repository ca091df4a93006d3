/*
 * Binds course header data onto child views of a FrameLayout that serves as an Epoxy model view,
 * so Epoxy generates a model whose setters fill these properties. useProps reads the stored
 * properties and writes them to the title, lesson-name and star-rating views. All properties must
 * be set before useProps runs, and the views with these ids must already be children of this
 * layout.
 */
package com.dallaren.android.ef.coursedetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.widget.StarRatingBar

@ModelView
class CourseDetailHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    /**
     * Reading a lateinit property before it is set throws UninitializedPropertyAccessException, so
     * useProps fails if any of these four was never assigned.
     */
    @ModelProp
    lateinit var className: String

    @ModelProp
    lateinit var courseTypeName: String

    @ModelProp
    lateinit var levelName : String

    @set:ModelProp
    var courseType : Int = 0

    @set:ModelProp
    var packageType : Int = 0

    @set:ModelProp
    var unitNo : Int = 0

    @set:ModelProp
    var weekNo : Int = 0

    @set:ModelProp
    var loadCoverSuccess: Boolean = true

    @ModelProp
    lateinit var lessonName : String

    @set:ModelProp
    var star : Int = 0

    @SuppressLint("SetTextI18n")
    fun useProps(){
        // When the cover loaded, both texts are drawn in white; otherwise they use the title
        // colour.
        if (loadCoverSuccess) {
            findViewById<AppCompatTextView>(R.id.tvClassTitle)
                .setTextColor(resources.getColor(R.color.ef_common_ui_colorWhite))
            findViewById<AppCompatTextView>(R.id.tvLessonName)
                .setTextColor(resources.getColor(R.color.ef_common_ui_colorWhite))
        }else{
            findViewById<AppCompatTextView>(R.id.tvClassTitle)
                .setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
            findViewById<AppCompatTextView>(R.id.tvLessonName)
                .setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
        }
        findViewById<AppCompatTextView>(R.id.tvLessonName).text = lessonName
        findViewById<StarRatingBar>(R.id.starRatingBar).star = star
        // With packageType 116 the title is courseTypeName alone and courseType is ignored.
        if (packageType == 116) {
            findViewById<AppCompatTextView>(R.id.tvClassTitle).text = courseTypeName
        } else {
            when (courseType) {
                // For example, levelName "L1", unitNo 3, weekNo 2 gives "L1-第3单元-第2周".
                2 -> findViewById<AppCompatTextView>(R.id.tvClassTitle).text =
                    "${levelName}-第${unitNo}单元-第${weekNo}周"
                // Type 3 joins courseTypeName and levelName with no week; any other type appends
                // the week.
                3 -> findViewById<AppCompatTextView>(R.id.tvClassTitle).text =
                    "${courseTypeName}${levelName}"
                else -> findViewById<AppCompatTextView>(R.id.tvClassTitle).text =
                    "${courseTypeName}${levelName}-第${weekNo}周"
            }
        }
    }

}
