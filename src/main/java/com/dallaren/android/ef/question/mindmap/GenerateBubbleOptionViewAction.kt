/*
 * Acts as a three-argument function that returns a deferred factory for a bubble-layout image
 * option built by the group's generateImageOption.
 */
package com.dallaren.android.ef.question.mindmap

import android.view.LayoutInflater
import android.view.View
import com.dallaren.android.ef.question.R

class GenerateBubbleOptionViewAction(private val group: MindMapViewGroup) :
    Function3<LayoutInflater, String, Int, () -> View> {
    override fun invoke(p1: LayoutInflater, p2: String, p3: Int): () -> View {
        // Nothing is inflated now; each call of the returned lambda calls generateImageOption
        // again.
        return {
            group.generateImageOption(
                p1,
                p2,
                p3,
                R.layout.ef_question_layout_mindmap_bubble_item
            )
        }
    }
}
