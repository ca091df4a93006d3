/*
 * Shows one book page. The layout is inflated once per holder, and each bind goes through
 * renderPage, which runs the base bindData and then renders the question view.
 */
package com.dallaren.android.ef.question.fill.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.fill.ImageFillingCallback
import com.dallaren.android.ef.question.fill.ImageFillingMainImageView
import com.dallaren.android.ui.widget.bookpager.PageViewHolder

class PictureBookPageHolder(
    private val currentPage: Int,
    private val highlightCurrent: Boolean,
    parent: ViewGroup,
    private val host: ImageFillingCallback
) : PageViewHolder<LegoInteractionModel>(parent) {

    init {
        val inflater = LayoutInflater.from(parent.context)
        // With attachToRoot false, inflate returns the page view itself, sized by the parent's
        // layout params but not added to it.
        itemView = inflater.inflate(
            R.layout.ef_question_layout_picture_book_image_view,
            parent,
            false
        )
    }

    override fun bindData(pageIndex: Int, data: LegoInteractionModel) {
        renderPage(pageIndex, data)
    }

    fun renderPage(pageIndex: Int, data: LegoInteractionModel) {
        super.bindData(pageIndex, data)
        // The last flag is true only for the page at currentPage and only when highlightCurrent is
        // false. With currentPage 2 and highlightCurrent false, page 2 gets true and the rest
        // false; highlightCurrent true gives false everywhere.
        itemView.findViewById<ImageFillingMainImageView>(R.id.questionView)
            .render(host, data, pageIndex, false, currentPage == pageIndex && !highlightCurrent)
    }
}
