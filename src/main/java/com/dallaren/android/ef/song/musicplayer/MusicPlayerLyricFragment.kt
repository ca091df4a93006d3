/*
 * Hosts the music player's lyric display: it inflates the lyric layout, gives its lyricView two
 * bold anti-aliased text paints once the view exists, and passes each lyric and playback position
 * it receives on to that view. Paint setup reads lyricView, so it must run from onViewCreated and
 * not earlier.
 */
package com.dallaren.android.ef.song.musicplayer

import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallaren.android.ef.baseapp.BaseFragment
import com.dallaren.android.ef.song.R
import com.dallaren.android.song.lyric.Lyric
import kotlinx.android.synthetic.main.fragment_music_player_lyric.*

class MusicPlayerLyricFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_music_player_lyric, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLyricPaints()
    }

    private fun setupLyricPaints() {
        // Builds the first paint (white, 22 dp) and carries it into let, so that it and the second
        // paint (white with 60 alpha colour, 18 dp) go to lyricView in a single setTextPaint call.
        TextPaint().apply {
            color = ContextCompat.getColor(lyricView.context, R.color.ef_common_ui_colorWhite)
            isAntiAlias = true
            isFakeBoldText = true
            textSize = resources.getDimension(R.dimen.size_22_dp)
        }.let { normalPaint ->
            TextPaint().apply {
                color = ContextCompat.getColor(lyricView.context, R.color.ef_common_ui_colorWhiteAlpha60)
                isAntiAlias = true
                isFakeBoldText = true
                textSize = resources.getDimension(R.dimen.size_18_dp)
                // Inside apply, this is the second paint; both paints are set with ALIGN_NORMAL,
                // start-aligned text.
                lyricView.setTextPaint(normalPaint, this, alignment = Layout.Alignment.ALIGN_NORMAL)
            }
        }
    }

    /**
     * 更新歌词  传入歌词对象及当前播放进度
     */
    fun updateLyric(
        lyric: Lyric?,
        currentProgress: Long
    ) {
        // The safe call turns this into a no-op while lyricView is null, such as before the view
        // exists; a null lyric is passed on unchanged.
        lyricView?.updateLyric(lyric, currentProgress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
