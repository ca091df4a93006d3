/*
 * Shows the end-of-live results panel. The constructor inflates the dialog layout into this frame
 * and wires the close icon to the optional callback, and updateData then fills the panel from a
 * LiveDetailEndData message. The counters are written as plain numbers, the knowledge list is
 * rebuilt from knowPoint, and liveDetailType chooses whether the answer-record and achievement
 * sections appear. updateData can be called again, because it replaces the knowledge rows and sets
 * each section's visibility every time.
 */
package com.dallaren.android.ef.coursedetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible

/**
 * The lint warning is suppressed because only the (Context, callback) constructor exists, so this
 * view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LiveGameDetailView(context: Context, val callback: (() -> Unit)?) :
    FrameLayout(context) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ef_coursedetail_dialog_live_game_detail, this)
        // A null callback makes the close icon do nothing.
        findViewById<ImageView>(R.id.ivClose).setThrottledClickListener {
            callback?.invoke()
        }
    }

    fun updateData(detailData: Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData) {
        findViewById<TextView>(R.id.tvTotalCount).text = detailData.questionAllNum.toString()
        findViewById<TextView>(R.id.tvRightCount).text = detailData.rightQuestionNum.toString()
        findViewById<TextView>(R.id.tvStudyTimeValue).text = detailData.classCount.toString()
        findViewById<TextView>(R.id.tvAnswerCountValue).text =
            detailData.studentQuizCount.toString()

        // A null or empty knowPoint hides the knowledge block. Otherwise the old rows are removed
        // first, so repeated calls do not pile up entries.
        detailData.knowPoint?.let {
            if (it.count() > 0) {
                findViewById<LinearLayout>(R.id.llKnowledge).setVisible()
                findViewById<LinearLayout>(R.id.llKnowledge).removeAllViews()
                it.forEach { value ->
                    val knowledgeItem = LayoutInflater.from(context)
                        .inflate(R.layout.ef_coursedetail_item_knowledge, null, false)
                    knowledgeItem.findViewById<TextView>(R.id.tvItemContent).text = value
                    findViewById<LinearLayout>(R.id.llKnowledge).addView(knowledgeItem)
                }
            } else {
                findViewById<LinearLayout>(R.id.llKnowledge).setGone()
            }
        } ?: kotlin.run {
            findViewById<LinearLayout>(R.id.llKnowledge).setGone()
        }

        // Only the value 1 shows the six answer-record and achievement views. Every other value,
        // including 0, hides all of them.
        if (detailData.liveDetailType == 1) {
            findViewById<TextView>(R.id.tvAnswerRecord).setVisible()
            findViewById<LinearLayout>(R.id.llAnswerRecord).setVisible()
            findViewById<View>(R.id.viewLine).setVisible()
            findViewById<View>(R.id.viewLine2).setVisible()
            findViewById<TextView>(R.id.tvAchieve).setVisible()
            findViewById<View>(R.id.layAchieve).setVisible()
        } else {
            findViewById<TextView>(R.id.tvAnswerRecord).setGone()
            findViewById<LinearLayout>(R.id.llAnswerRecord).setGone()
            findViewById<View>(R.id.viewLine).setGone()
            findViewById<View>(R.id.viewLine2).setGone()
            findViewById<TextView>(R.id.tvAchieve).setGone()
            findViewById<View>(R.id.layAchieve).setGone()
        }


    }
}
