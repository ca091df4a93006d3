/*
 * Renders one song row in an Epoxy list: Epoxy sets the four model properties, then autoSetData
 * must be called to apply them to the inflated layout. It picks one of three display states,
 * playing, unlocked or locked, from isPlaying and the song's unlock flag. Each state fills the
 * cover, overlays, name, type badge and course label. The cover URI comes from childrenSong, while
 * name, type and course data come from songInfo.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.model.KeyPath
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongContentInfo
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.uikit.util.tintLottieLayer
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.view.setVisibleWhen
import kotlinx.android.synthetic.main.layout_song_video_item.view.*

@ModelView
class SongVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :

    FrameLayout(context, attrs, defStyleAttr) {

    // Drives autoSetData; when null, autoSetData changes nothing, so views keep what an earlier
    // binding left.
    @set:ModelProp
    var songInfo: Pb_EfApiCommon.UserSongInfo? = null

    // Supplies the cover URI and is the data handed to the click callback; when null, the cover
    // loads an empty URI with the default placeholder.
    @set:ModelProp
    var childrenSong: SongContentInfo? = null

    // When true, autoSetData takes the playing branch and ignores the lock state.
    @set:ModelProp
    var isPlaying = false

    // Read only inside the delayed block in setPlaying: 1 plays the animation, 2 pauses it, and
    // any other value cancels it.
    @set:ModelProp
    var playbackStatus: Int = 0

    init {
        // Inflates into this FrameLayout so the synthetic view references resolve as its children.
        inflate(context, R.layout.layout_song_video_item, this)
    }

    // Setting the properties does not refresh the views; this must be called after they are set.
    fun autoSetData() {
        songInfo?.let {
            if (isPlaying) {
                setPlaying(it.songCourseInfo)
            } else {
                setNotPlayed(it.songCourseInfo, it.isUnlock, it.canListenDemo)
            }
            ivAuditionTag.setVisibleWhen { isTryListen(it) }
        }
    }

    private fun setPlaying(songCourseInfo: Pb_EfApiCommon.SongCourseInfo) {
        ivSongCover.loadImage(childrenSong?.squareCover?.uri ?: "", placeholderImageId = R.drawable.ic_song_default_cover)
        ivPlayingMask.setVisible()

        ivLock.setGone()
        lavPlaying.setVisible()

        // Runs 100 ms later, so it uses the playbackStatus current at that moment, not at call
        // time.
        postDelayed({
            when (playbackStatus) {
                1 -> {
                    // Both named layers are tinted white before playback starts.
                    lavPlaying.post {
                        lavPlaying.tintLottieLayer(KeyPath("**", "\u77e9\u5f62\u8def\u5f84 1"), Color.WHITE)
                        lavPlaying.tintLottieLayer(KeyPath("**", "\u586b\u5145 1"), Color.WHITE)
                        lavPlaying.playAnimation()
                    }
                }
                2 -> {
                    lavPlaying.pauseAnimation()
                }
                else -> {
                    lavPlaying.cancelAnimation()
                }
            }
        }, 100)

        tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorBtnYellow))
        tvSongName.text = songInfo?.songDetail?.name ?: ""
        // A songType of 1 or 2 picks a badge; 0, a missing songDetail or any other value sets the
        // background to null.
        ivSongTypeName.background = getSongTypeBackground(songInfo?.songDetail?.songType ?: 0)
        tvCourseTypeAndWeek.text = SongHelper.instance.buildCourseLabel(songCourseInfo).toString()
    }

    private fun getSongTypeBackground(songType: Int): Drawable? {
        return when (songType) {
            1 -> resources.getDrawable(R.drawable.eggl_collection_impl_ic_song_type_poetry)
            2 -> resources.getDrawable(R.drawable.eggl_collection_impl_ic_song_type_character)
            else -> null
        }
    }

    // autoSetData passes canListenDemo as isAuditioned.
    private fun setNotPlayed(songCourseInfo: Pb_EfApiCommon.SongCourseInfo, isUnlock: Boolean, isAuditioned: Boolean) {
        if (isUnlock) {
            setUnlock(songCourseInfo)
        } else {
            setLock(isAuditioned, songCourseInfo)
        }
    }

    private fun setUnlock(songCourseInfo: Pb_EfApiCommon.SongCourseInfo) {
        ivSongCover.loadImage(childrenSong?.squareCover?.uri ?: "", placeholderImageId = R.drawable.ic_song_default_cover)
        ivPlayingMask.setGone()
        ivLock.setGone()
        lavPlaying.setGone()

        tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
        tvSongName.text = songInfo?.songDetail?.name ?: ""
        ivSongTypeName.background = getSongTypeBackground(songInfo?.songDetail?.songType ?: 0)
        tvCourseTypeAndWeek.text = SongHelper.instance.buildCourseLabel(songCourseInfo).toString()
    }

    private fun setLock(isAuditioned: Boolean, songCourseInfo: Pb_EfApiCommon.SongCourseInfo) {
        // The locked cover is set first. For an auditioned song, loadImage below replaces it with
        // the real cover and hides the mask and lock, so only non-auditioned songs keep the locked
        // cover with the mask and lock icon.
        ivSongCover.setImageResource(R.drawable.ic_mv_locked_cover)
        if (isAuditioned) {
            ivSongCover.loadImage(childrenSong?.squareCover?.uri ?: "", placeholderImageId = R.drawable.ic_song_default_cover)
            ivPlayingMask.setGone()
            ivLock.setGone()
        } else {
            ivPlayingMask.setVisible()
            ivLock.setVisible()
        }

        lavPlaying.setGone()

        tvSongName.setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
        tvSongName.text = songInfo?.songDetail?.name ?: ""
        ivSongTypeName.background = getSongTypeBackground(songInfo?.songDetail?.songType ?: 0)
        tvCourseTypeAndWeek.text = SongHelper.instance.buildCourseLabel(songCourseInfo).toString()
    }

    // childrenSong is read when the click happens, so later property updates are reflected; a null
    // callback makes clicks do nothing.
    fun onClick(callback: ((v: View?, data: SongContentInfo?) -> Unit)?) {
        songVideoItemView.setDelayedClickListener {
            callback?.invoke(it, childrenSong)
        }
    }
}
