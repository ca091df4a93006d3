/*
 * Plays an MV video in landscape by wiring the player component, the delegate and the view model
 * together. On view creation it builds SongVideoComponent from the layout's texture, control and
 * mark views and creates SongVideoDelegate. It then selects the video from MvPlaybackState's index
 * and id, schedules a delayed seek, installs the click and seek callbacks, and finally pushes the
 * song list into the view model. MvPlaybackState is the shared state: it is read at start, and its
 * pageCursor is written on stop. A share popup may be open, and it is dismissed when the view is
 * torn down.
 */
package com.dallaren.android.ef.song.mv

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.common.utility.NetworkUtils
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.BaseFragment
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.mv.view.LandscapeVideoControlView
import com.dallaren.android.ef.song.mv.viewmodel.SongVideoPlayListViewModel
import com.dallaren.android.ef.song.view.UnlockShareEndView

class SongVideoLandscapeFragment : BaseFragment(R.layout.fragment_song_video_landscape) {
    private lateinit var songVideoComponent: SongVideoComponent
    private lateinit var songVideoFragmentDelegate: SongVideoDelegate
    /**
     * Holds the open share popup, if any, so the end view's close callback and onDestroyView can
     * dismiss it; it is null when none is shown.
     */
    private var shareUnlockPopupWindow: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = activity as FragmentActivity
        songVideoComponent = SongVideoComponent(
            activity = context,
            textureView = requireView().findViewById(R.id.textureView),
            videoControlView = requireView().findViewById<LandscapeVideoControlView>(R.id.lVideoControlView),
            ivMark = view.findViewById(R.id.ivMark)
        )

        songVideoFragmentDelegate =
            SongVideoDelegate(this@SongVideoLandscapeFragment, songVideoComponent, viewModel)

        viewModel.selectVideo(
            MvPlaybackState.currentVideoIndex,
            MvPlaybackState.currentVideoId
        )
        songVideoComponent.seekToTimeDelayed(300)
        initListener()

        viewModel.updateSongInfoList(MvPlaybackState.songList)
    }

    private fun initListener() {
        // This handler switches video through the delegate and then reports a play with the
        // argument 3.
        songVideoComponent.previousClickListener = (object : View.OnClickListener {
            override fun onClick(v: View?) {
                songVideoFragmentDelegate.switchVideo()
                songVideoComponent.reportPlay(3)
            }
        })
        songVideoComponent.rotateClickListener = (object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If toCustomSongBean returns null, the click does nothing, and no share event is
                // tracked either.
                val customBean = MvPlaybackState.toCustomSongBean()
                customBean?.let {
                    if (it.isUnlearnTry()) {//试学歌曲不允许分享
                        ExToastUtil.showToast(R.string.unlearn_song_cannot_share)
                    } else {
                        showShareUnlockSong(it)
                    }
                    // Runs on both branches, so trial songs that are refused sharing are still
                    // reported.
                    SongTracker.reportShareSong(it)
                }

            }
        })

        // Every error code is forwarded to the view model; only code 3, while a network is
        // available, shows the error toast and moves on through switchVideo.
        songVideoComponent.seekCallback = { errorCode ->
            viewModel.updatePlaybackStatus(errorCode)
            if (errorCode == 3 && NetworkUtils.isNetworkAvailable(AppConfigDelegate.context)) {
                ExToastUtil.showToast(R.string.music_player_error_tip)
                songVideoFragmentDelegate.switchVideo()
            }
        }
    }

    private fun showShareUnlockSong(songBean: CustomSongBean) {

        activity?.let { fragmentActivity ->
            shareUnlockPopupWindow = null
            val unlockShareView = UnlockShareEndView(fragmentActivity, songBean) {
                shareUnlockPopupWindow?.dismiss()
            }
            shareUnlockPopupWindow =
                PopupWindow(unlockShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            shareUnlockPopupWindow?.animationStyle = R.style.ef_common_ui_RightDialogWindowAnimation
            // Anchored to the fragment's root view with no offset, filling the screen and sliding
            // in from the end side.
            shareUnlockPopupWindow?.showAsDropDown(view, 0, 0, Gravity.END)

        }
    }

    /**
     * Resolved lazily; its first use is in onViewCreated, once the fragment is attached.
     */
    private val viewModel: SongVideoPlayListViewModel by fragmentViewModel()

    override fun onStop() {
        super.onStop()
        // Saves the player position into shared state so playback can resume from it later.
        MvPlaybackState.pageCursor = songVideoComponent.getCurrentPosition()
    }


    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("seek_video", Boolean::class.java).post(true)
    }


    override fun onDestroyView() {
        // Dismissed before super so the popup does not outlive the view it is anchored to.
        shareUnlockPopupWindow?.dismiss()
        shareUnlockPopupWindow = null
        super.onDestroyView()

    }

}
