/*
 * A playlist row for Epoxy that draws one song in one of three states: playing (name highlighted,
 * animation shown), listenable (row number shown) or locked (lock icon shown). The props are plain
 * setters, so nothing on screen changes until autoFillData is called after they are set.
 * autoFillData reads all four props, and the playing animation is applied after a short delay.
 * onClick attaches the caller's listener to the row container.
 */
package com.dallaren.android.ef.song.playlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.canListen
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.view.visibleWhen
import kotlinx.android.synthetic.main.layout_play_list_item.view.*

@ModelView
class PlayListItemView : FrameLayout {

    @set:ModelProp
    var songInfo: Pb_EfApiCommon.UserSongInfo? = null

    @set:ModelProp
    var isPlaying = false

    //  更新songInfo的时候idx不变
    @set:ModelProp
    var index = 0

    @set:ModelProp
    var playbackStatus = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating into this FrameLayout makes the layout's views children of this view, which
        // the synthetic accessors below rely on.
        FrameLayout.inflate(context, R.layout.layout_play_list_item, this)
    }

    fun autoFillData() {
        // The tag depends only on songInfo, so it is updated in every state.
        tryShowAuditionTag(this.songInfo)
        if (this.isPlaying) {
            this.tvSongNum.gone()
            this.ivSongLock.gone()

            this.tvSongName.text = songInfo?.songDetail?.name
            this.tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorBtnYellow))

            // The block runs 100 ms later and checks isPlaying again, because the row may have
            // been rebound as not playing in the meantime.
            this.postDelayed({
                if (!isPlaying) return@postDelayed
                // Only status 1 starts the animation. Every other value, 2 included, shows it
                // paused.
                when (playbackStatus) {
                    1 -> {
                        this.lavSongPlaying.visible()
                        // post defers playAnimation to a later message, after the visibility
                        // change above.
                        this.lavSongPlaying.post {
                            this.lavSongPlaying.playAnimation()
                        }
                    }
                    2 -> {
                        this.lavSongPlaying.visible()
                        this.lavSongPlaying.pauseAnimation()
                    }
                    else -> {
                        this.lavSongPlaying.visible()
                        this.lavSongPlaying.pauseAnimation()
                    }
                }
            }, 100)
        } else if (songInfo?.canListen() == true) {
            this.lavSongPlaying.gone()
            this.tvSongNum.visible()
            this.ivSongLock.gone()

            this.tvSongName.text = songInfo?.songDetail?.name
            this.tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
            // The index is shown exactly as set, so an index of 0 shows "0".
            this.tvSongNum.text = "$index"
        } else {
            this.lavSongPlaying.gone()
            this.tvSongNum.gone()
            this.ivSongLock.visible()

            this.tvSongName.text = songInfo?.songDetail?.name
            this.tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorBottomText))
        }
    }

    // With no song the tag is hidden. Otherwise it shows only when isTryListen returns true.
    private fun tryShowAuditionTag(songInfo: Pb_EfApiCommon.UserSongInfo?) {
        if (songInfo != null) {
            this.ivSongTag.visibleWhen { songInfo.isTryListen() }
        } else {
            this.ivSongTag.gone()
        }
    }

    // A null callback still installs the listener, and clicks then do nothing.
    fun onClick(callback: View.OnClickListener?) {
        val temp = this.playListItemView
        temp.setDelayedClickListener{
            callback?.onClick(it)
        }
    }
}
