/*
 * Binds the title row of the song tab: a level label, an optional arrow and a collection icon.
 * Epoxy sets the level text and whether the level area is clickable. The click setters wrap the
 * given callbacks in delayed click listeners and pass the clicked view on.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.song.R
import com.dallaren.android.ui.view.setDelayedClickListener
import kotlinx.android.synthetic.main.layout_song_tab_title.view.*

@ModelView(defaultLayout = R.layout.layout_song_tab_title)
class SongTabTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun setCollectionClick(callback: ((View) -> Unit)?) {
        ivCollection.setDelayedClickListener {
            callback?.invoke(it)
        }
    }

    fun setLevelClick(callback: ((View) -> Unit)?) {
        clLevelTitleContainer.setDelayedClickListener {
            callback?.invoke(it)
        }
    }

    @ModelProp
    fun setLevelText(text: String) {
        tvLevel.text = text
    }

    @ModelProp
    fun setLevelClickEnabled(isClickEnabled: Boolean) {
        ivTitleArrow.visibility = if (isClickEnabled) View.VISIBLE else View.GONE
        // When disabled, the arrow is hidden and the container is disabled, so it shows no
        // clickable cue.
        clLevelTitleContainer.isEnabled = isClickEnabled
    }
}
