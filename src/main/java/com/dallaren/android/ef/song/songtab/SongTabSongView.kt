/*
 * Binds one song row in an Epoxy list, showing a cover, name, type badge and course label, with a
 * locked look or an unlocked/try-listen look. setSongInfo stores the song and draws the static
 * state. updatePlayingState then compares that song with PlaylistManager's current album and song
 * to show or hide an animated playing indicator, so it needs setSongInfo, curSongType and
 * isPlaying set first. The click setters read the stored song when the click happens, so callbacks
 * always get the latest bound song.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.model.KeyPath
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.uikit.util.tintLottieLayer
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.view.setVisibleWhen
import kotlinx.android.synthetic.main.layout_song_tab_song_item.view.*

@ModelView(defaultLayout = R.layout.layout_song_tab_song_item)
class SongTabSongView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Read only once the Lottie composition has loaded, where it chooses between playing and
    // pausing the dancing animation.
    @set:ModelProp
    var isPlaying = false

    @set:ModelProp
    var playIndex = 0

    // Its numeric value is compared with PlaylistManager's album id to decide whether this row's
    // song belongs to the playing album.
    @set:ModelProp
    var curSongType = Pb_EfApiEnumType.SongType.song_type_unknown

    // Null until setSongInfo runs, so click callbacks fired before binding receive null.
    private var userSongInfo: Pb_EfApiCommon.UserSongInfo? = null

    @ModelProp
    fun setSongInfo(userSongInfo: Pb_EfApiCommon.UserSongInfo) {
        this.userSongInfo = userSongInfo
        val contentInfo = SongHelper.parseContentInfo(userSongInfo.songDetail?.songContent?.contentInfoStr)
        // Unlocked and try-listen songs both get the real cover, but only try-listen songs show
        // the tag.
        if (userSongInfo.isUnlock || isTryListen(userSongInfo)) {
            ivCover.loadImage(SongHelper.resolveSongUri(contentInfo?.squareCover), placeholderImageId = R.drawable.ic_song_default_cover)
            ivMask.setGone()
            lavIcon.setGone()
            tvTryListenTag.setVisibleWhen { isTryListen(userSongInfo) }
        } else {
            ivCover.setImageResource(R.drawable.ic_song_tab_locked_cover)
            ivMask.setVisible()
            lavIcon.setVisible()
            lavIcon.setImageResource(R.drawable.ic_song_locked)
            // Clears any selection left over from a recycled view that last showed a playing song.
            tvName.isSelected = false
            tvTryListenTag.setGone()
        }

        tvName.text = userSongInfo.songDetail?.name
        // A songType of 1 or 2 picks a badge drawable, and any other value or null removes the
        // badge.
        ivType.background = when (userSongInfo.songDetail?.songType) {
            1 -> resources.getDrawable(R.drawable.ic_song_type_poetry)
            2 -> resources.getDrawable(R.drawable.ic_song_type_character)
            else -> null
        }
        tvLessonInfo.text = SongHelper.buildCourseLabel(userSongInfo.songCourseInfo)
    }

    fun updatePlayingState() {
        // Locked songs keep their locked look and never show the playing state
        if (userSongInfo?.isUnlock != true && userSongInfo?.let { isTryListen(it) } != true) return
        val songId = userSongInfo?.songDetail?.songId
        if (songId != null && songId > 0) {
            // For example, with curSongType value 3, PlaylistManager album id 3 and a current
            // resourceId equal to songId, the row shows as playing; a match on only one of these
            // falls through to the hidden state.
            if (PlaylistManager.getAlbumId() == curSongType.value.toLong() && PlaylistManager.getCurrentSongBean()?.resourceId == songId) {
                ivMask.setVisible()
                lavIcon.setVisible()
                // Removes earlier listeners so repeated calls don't stack several tint and play
                // callbacks.
                lavIcon.removeAllLottieOnCompositionLoadedListener()
                lavIcon.setAnimation(R.raw.music_dancing)
                // Tinting and play/pause wait for the composition to load, because the layers
                // don't exist before then.
                lavIcon.addLottieOnCompositionLoadedListener {
                    lavIcon.tintLottieLayer(KeyPath("**", "矩形路径 1"), Color.WHITE)
                    lavIcon.tintLottieLayer(KeyPath("**", "填充 1"), Color.WHITE)
                    if (isPlaying) {
                        lavIcon.playAnimation()
                    } else {
                        lavIcon.pauseAnimation()
                    }
                }
                tvName.isSelected = true
                return
            }
        }

        // Reached for unlocked rows that aren't the current song, or whose songId is null or not
        // positive.
        ivMask.setGone()
        lavIcon.setGone()
        tvName.isSelected = false
    }

    fun setClickEntirety(callback: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        layEntirety.setDelayedClickListener {
            callback?.invoke(userSongInfo)
        }
    }

    fun setClickMv(callback: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        flMvContainer.setDelayedClickListener {
            callback?.invoke(userSongInfo)
        }
    }
}
