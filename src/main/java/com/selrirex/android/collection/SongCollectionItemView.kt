/*
 * Renders one collected song as an Epoxy model view whose row can be swiped open to show a delete
 * action. Epoxy assigns userSongInfo. The click setters install listeners that read that property
 * at tap time, so each tap reports whichever song is bound when it happens. fillDataIntoView
 * copies the bound song into the type icon, cover, name and course title, and it ties the row's
 * clickability to the swipe state.
 */
package com.selrirex.android.collection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.mediaplayer.api.SongJsonParser
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.widget.RoundImageView

@ModelView
class SongCollectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every click listener reads this field lazily, so it must be set before a tap for the
     * callback to receive a non-null song.
     */
    @set:ModelProp
    var userSongInfo: Pb_EfApiCommon.UserSongInfo? = null

    /**
     * A null callback still installs a listener, but a tap on it does nothing.
     */
    fun setClickEntirety(click: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        findViewById<ConstraintLayout>(R.id.layEntirety).setDelayedClickListener { click?.invoke(userSongInfo) }
    }

    fun setClickMv(click: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        findViewById<FrameLayout>(R.id.flMvContainer).setDelayedClickListener { click?.invoke(userSongInfo) }
    }

    /**
     * The callback runs first, and then the swipe menu closes so the row snaps back after the
     * delete is reported.
     */
    fun setClickDelete(click: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        findViewById<TextView>(R.id.tvDelete).setDelayedClickListener {
            click?.invoke(userSongInfo)
            findViewById<SwipeView>(R.id.swipeView).close()
        }
    }

    fun fillDataIntoView() {
        // With no song bound, the views keep whatever content they showed before.
        userSongInfo ?: return

        // A songType of 2 selects the character icon; any other value, including a missing song
        // detail, falls back to the poetry icon.
        findViewById<ImageView>(R.id.ivType).setImageResource(if (userSongInfo?.songDetail?.songType == 2) {
            R.drawable.eggl_collection_impl_ic_song_type_character
        } else {
            R.drawable.eggl_collection_impl_ic_song_type_poetry
        })
        // The cover URI comes from parsing the song's JSON content string; if any step yields
        // null, ivCover is left untouched and keeps its earlier image.
        SongJsonParser.parseChildrenSong(userSongInfo?.songDetail?.songContent?.contentInfoStr)
            ?.squareCover
            ?.uri
            ?.let { uri ->
                findViewById<RoundImageView>(R.id.ivCover)
                    .loadImage(uri, placeholderImageId = R.drawable.eggl_media_player_api_default_song_cover)
            }
        // A missing name clears the text instead of leaving the previous row's name.
        findViewById<TextView>(R.id.tvName).text = userSongInfo?.songDetail?.name ?: ""
        findViewById<TextView>(R.id.tvLessonInfo).text =
            CourseTitleFormatter.instance.buildTitle(userSongInfo?.songCourseInfo)
        // The item content is only clickable while the swipe menu is closed
        findViewById<SwipeView>(R.id.swipeView).setOnSwipeStatusChangeListener(object : SwipeView.OnSwipeStatusChangeListener {
            override fun onClose(v: SwipeView?) {
                findViewById<ConstraintLayout>(R.id.layEntirety).isClickable = true
                findViewById<FrameLayout>(R.id.flMvContainer).isClickable = true
            }

            // Intermediate swipe positions leave clickability as it was.
            override fun onSwiping(v: SwipeView?) {}

            override fun onOpen(v: SwipeView?) {
                findViewById<ConstraintLayout>(R.id.layEntirety).isClickable = false
                findViewById<FrameLayout>(R.id.flMvContainer).isClickable = false
            }
        })
    }
}
