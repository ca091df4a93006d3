/*
 * Shows a portrait music-video player above a scrollable playlist, and keeps the current
 * selection, page and song list in the shared MvPlaybackState singleton instead of in the
 * fragment. onViewCreated copies the constructor arguments into that state, builds the
 * SongVideoComponent from the layout's views, wraps it in SongVideoDelegate, and then starts the
 * list load and selects the video. The Epoxy controller redraws from the view model's loadStatus,
 * and the success branch renders the shared songList. Player buttons, playback errors and the
 * "seek_video" bus event all end by reselecting or switching the video and scrolling the list back
 * to the playing row. The shared state is cleared in onDestroy.
 */
package com.dallaren.android.ef.song.mv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.router.SmartRouter
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.simpleController
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.canListen
import com.dallaren.android.ef.song.mv.state.SongVideoPlayListState
import com.dallaren.android.ef.song.mv.view.SongVideoFooterViewModel
import com.dallaren.android.ef.song.mv.view.SongVideoHeaderViewModel
import com.dallaren.android.ef.song.mv.view.SongVideoItemViewModel
import com.dallaren.android.ef.song.mv.viewmodel.SongVideoPlayListViewModel
import com.dallaren.android.ef.song.playlist.view.CenterLayoutManager
import com.dallaren.android.ef.song.view.UnlockShareBottomView
import com.dallaren.android.ef.ui.dialog.ActionSheetDialog
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.ui.view.setThrottledClickListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 歌曲mv页面（竖版）
 */
class SongVideoPortraitFragment(
          // 要播放的video vid
    private val videoId: String? = null,
          // video所在列表中的index
    private val songIndex: Int = 0,
          // 要播放的song类型
    private val songType: Int = 0,
          // 歌曲等级
    private val songLevel: Int = 3
) : BaseEpoxyFragment(R.layout.fragment_song_video_portrait) {

    // 页面组件集
    private lateinit var songVideoComponent: SongVideoComponent

    // 分享至解锁弹窗
    private var unlockShareView: UnlockShareBottomView? = null
    /**
     * Kept in a field so that the share view's close callback can dismiss the same dialog it was
     * shown in.
     */
    private var actionSheetDialog: ActionSheetDialog? = null

    // 页面控制代理
    private lateinit var songVideoFragmentDelegate: SongVideoDelegate

    /**
     * Scoped to this fragment, so a recreated fragment gets a fresh playlist view model while
     * MvPlaybackState keeps its data.
     */
    private val viewModel: SongVideoPlayListViewModel by fragmentViewModel()

    /**
     * 初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before currentPage is read below, because the page passed to loadVideoList
        // comes from the shared state this call updates.
        MvPlaybackState.instance.update(songIndex, songType, videoId, songLevel)

        recyclerView.layoutManager = CenterLayoutManager(layoutInflater.context)

        // The component and the delegate are lateinit and are used by every listener and click
        // handler, so they must exist before initListener, waitingForSeekingToTime or any
        // controller build calls into them.
        songVideoComponent = SongVideoComponent(
            activity as FragmentActivity,
            requireView().findViewById(R.id.textureView),
            requireView().findViewById(R.id.pVideoControlView),
            requireView().findViewById(R.id.ivMark)
        )
        // 初始化delegate
        songVideoFragmentDelegate = SongVideoDelegate(this, songVideoComponent, viewModel)

        val currentPage = MvPlaybackState.instance.currentPage
        songVideoFragmentDelegate.loadVideoList(songLevel, currentPage)
        // Makes the initial selection from the constructor arguments, separately from the list
        // request started on the line above.
        viewModel.selectVideo(songIndex, videoId)

        initListener()
        waitingForSeekingToTime()
    }

    private fun initListener() {
        songVideoComponent.nextClickListener = (object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing happens while no video is current. Otherwise playback is paused and the
                // current position is stored in pageCursor before the landscape route opens.
                if (MvPlaybackState.instance.currentVideoId != null) {
                    if (songVideoComponent.isPlaying()) {
                        songVideoComponent.pause()
                    }
                    MvPlaybackState.instance.pageCursor =
                            songVideoComponent.getCurrentPosition()
                    // 跳转至横屏播放页
                    context?.let {
                        SmartRouter.buildRoute(it, "//song/landscapeVideoPlayer").open()
                    }
                }
            }
        })

        // 播放状态监听
        songVideoComponent.seekCallback = { playbackStatus ->
            viewModel.updatePlaybackStatus(playbackStatus)
            // 播放出错且网络可用时，提示并切换视频
            if (playbackStatus == 3
                && NetworkUtils.isNetworkAvailable(AppConfigDelegate.context)
            ) {
                // Status 3 switches away from the failed video only when the network is available.
                // With no network, only the status is passed to the view model.
                ExToastUtil.showToast(R.string.music_player_error_tip)
                // After the switch, moveToDirectPosition(300) smooth-scrolls at 100 ms and checks
                // visibility at 400 ms.
                songVideoFragmentDelegate.switchVideo(after1s = {
                    moveToDirectPosition(300)
                })
            }
        }

        // The previous button does not step backwards. It switches video through the delegate, the
        // same way the error path does.
        songVideoComponent.previousClickListener = CurrentVideoClickListener()

        // 点击后调起分享解锁
        songVideoComponent.rotateClickListener = (object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the shared state yields no bean, no toast appears and nothing is reported.
                // Otherwise the share is reported whether or not the dialog opens.
                MvPlaybackState.instance.toCustomSongBean()?.let {
                    if(it.isUnlearnTry()) {
                        ExToastUtil.showToast(R.string.unlearn_song_cannot_share)
                    } else {
                        // 拉起分享弹窗
                        shareToUnlockSong(it)
                    }
                    SongTracker.reportShareSong(it)
                }
            }
        })

        // 监听列表滑动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The layout manager is cast on every scroll event, and the paging check is skipped
            // when the cast fails.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.let { layoutManager: LinearLayoutManager ->
                        if (layoutManager.findLastVisibleItemPosition()
                            >= MvPlaybackState.instance.songList.size - 2
                            && MvPlaybackState.instance.songList.size < MvPlaybackState.instance.selectedIndex
                        ) {
                            // 当前显示即将加载完，继续加载下一页列表
                            MvPlaybackState.instance.currentPage += 1
                            songVideoFragmentDelegate.loadSongPage(
                                songLevel,
                                MvPlaybackState.instance.currentPage
                            )
                        }
                    }
            }
        })
    }

    private fun waitingForSeekingToTime() {
        // The observer is bound to this fragment's view lifecycle. The video is reselected from shared
        // state, a seek runs after 300 ms followed by play, and the list scrolls back to the
        // current item.
        LiveEventBus.get("seek_video", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer {
                // Each event reselects from the shared index and id, not from the constructor
                // arguments, so a selection changed elsewhere is honoured.
                viewModel.selectVideo(MvPlaybackState.instance.currentVideoIndex,
                    MvPlaybackState.instance.currentVideoId
                )
                // The seek is delayed by 300 ms, and play is started only from its completion
                // callback, so playback resumes at the sought position.
                songVideoComponent.seekToTimeDelayed(300, true ) {
                    songVideoComponent.play()
                }
                // Uses the same 300 ms delay so the list settles on the reselected row around the
                // time the seek runs.
                moveToDirectPosition(300)
            })
    }

    /**
     * 分享至解锁歌曲
     */
    private fun shareToUnlockSong(customSongBean: CustomSongBean) {
        activity?.let {
            // The close callback reads actionSheetDialog when it is invoked, so it works even
            // though the dialog is created after the view.
            unlockShareView = UnlockShareBottomView(it, customSongBean) {
                actionSheetDialog?.dismiss()
            }
            actionSheetDialog = ActionSheetDialog(it, unlockShareView!!)
            actionSheetDialog?.show()
            // Called after show, so the sheet cannot be hidden by the user's gesture and closes
            // only through the share view's callback.
            actionSheetDialog?.disableHideable()
        }
    }

    /**
     * build controller
     */
    override fun createController(): MvRxEpoxyController =
        simpleController(viewModel) { state ->
            // 0、1：加载中；2：加载成功；3：加载失败
            when (state.loadStatus) {
                0, 1 ->
                    buildLoadingView(this)

                2 ->
                    buildSuccessView(this, state).also {
                        // Runs after the models are added on every successful build, and
                        // scrollScheduled limits the real scroll to the first build that has the
                        // current index in range.
                        scrollToCurrentVideoIfNeeded()
                    }

                3 ->
                    buildFailView(this)
            }
        }

    // 列表首次加载的时候，滚动至当前播放项
    private var scrollScheduled = false
    private fun scrollToCurrentVideoIfNeeded() {
        // When the current index is not yet inside the loaded list, the flag stays false so a
        // later build can try again.
        if (MvPlaybackState.instance.currentVideoIndex < MvPlaybackState.instance.songList.size
            && !scrollScheduled
        ) {
            scrollScheduled = true
            moveToDirectPosition(600)
        }
    }
    private fun moveToDirectPosition(delay: Long) {
        // Row 0 is the header, so the song at currentVideoIndex sits at adapter position
        // currentVideoIndex + 1.
        postDelayed(100) {
            recyclerView.smoothScrollToPosition(MvPlaybackState.instance.currentVideoIndex + 1)
        }
        postDelayed(delay + 100) {
            (recyclerView.layoutManager as? LinearLayoutManager)
                ?.let { layoutManager ->
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val target = MvPlaybackState.instance.currentVideoIndex + 1  //跳过header
                    // This corrects a smooth scroll that stopped short. For example, with index 4
                    // the target is 5, and if rows 0 to 5 are visible at the check, 5 <= 5
                    // triggers a direct jump so the row is fully in view.
                    if (firstVisibleItemPosition > target || lastVisibleItemPosition <= target) {
                        recyclerView.scrollToPosition(MvPlaybackState.instance.currentVideoIndex + 1) //跳过header
                    }
                }
        }
    }

    /**
     * 加载成功
     */
    private fun buildSuccessView(controller: EpoxyController, state: SongVideoPlayListState) {
        val myPlaybackState = MvPlaybackState.instance
        // header
        SongVideoHeaderViewModel().apply {
            id("header")
            title("播放列表")
        }.addTo(controller)
        // list
        if (state.totalItemSize > myPlaybackState.songList.size) {
            myPlaybackState.songList = CopyOnWriteArrayList(state.totalSongList)
        }
        myPlaybackState.songList
            .forEachIndexed { index: Int, userSongInfo: Pb_EfApiCommon.UserSongInfo ->
                SongHelper.instance.parseContentInfo(userSongInfo.songDetail?.songContent?.contentInfoStr ?: "")
                    .let { childrenSong ->
                        SongVideoItemViewModel().apply {
                            // Appending the index keeps model ids distinct if the same songId
                            // appears at two positions.
                            setIdString("${userSongInfo.songDetail.songId}$index")
                            setSongInfo(userSongInfo)
                            setChildrenSong(childrenSong)
                            setPlaying(index == myPlaybackState.currentVideoIndex)
                            setPlaybackStatus(state.playbackStatus)
                            // A locked song only shows a toast. Clicking the current song toggles
                            // pause and play unless playback has finished, in which case nothing
                            // happens. Clicking any other song selects it by index.
                            setOnClick { _, clickedSong ->
                                // 跳转
                                if (userSongInfo.canListen()) {
                                    // 同首歌曲点击，播放&暂停
                                    if (myPlaybackState.currentVideoIndex == index) {
                                        if (!songVideoComponent.isFinished()) {
                                            if (songVideoComponent.isPlaying()) {
                                                songVideoComponent.pause()
                                            } else {
                                                songVideoComponent.play()
                                                songVideoComponent.reportPlay(6)
                                            }
                                        }
                                    } else {
                                        // 切换歌曲/播放
                                        viewModel.selectVideo(index, clickedSong?.songVideo?.vid
                                            ?: "")
                                        songVideoComponent.reportPlay(4)
                                    }
                                } else {
                                    ExToastUtil.showToast(R.string.song_list_lock_song_toast)
                                }
                            }
                        }.addTo(controller)
                    }
            }

        // footer
        SongVideoFooterViewModel().apply {
            nullableFooter("footer")
            // The footer text depends only on isAllUnlock and is read from the application
            // context's resources.
            footer(if (state.isAllUnlock)
                AppConfigDelegate.context.resources.getString(R.string.ef_common_ui_bottom_brand_text)
            else
                AppConfigDelegate.context.resources.getString(R.string.continue_study_to_unlock_songs)
            )
        }.addTo(controller)
    }

    /**
     * 加载中
     */
    private fun buildLoadingView(controller: EpoxyController) {
        LoadingViewModel().apply {
            id("loading")
        }.addTo(controller)
    }

    /**
     * 加载失败
     */
    private fun buildFailView(controller: EpoxyController) {
        ErrorViewModel().apply {
            id("error")
            setCallBack {
                it.setThrottledClickListener {
                    // A retry reloads at the shared currentPage, so a failure after paging retries
                    // that same page.
                    songVideoFragmentDelegate.loadVideoList(
                        songLevel,
                        MvPlaybackState.instance.currentPage
                    )
                }
            }
        }.addTo(controller)
    }

    override fun onResume() {
        super.onResume()
        // Pushes the shared list back into the view model each time the page resumes, so the next
        // build reflects any changes made to it while another screen was in front.
        viewModel.updateSongInfoList(MvPlaybackState.instance.songList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing happens on fragment destroy, not view destroy, so the shared state outlives
        // view recreation but not the fragment itself.
        MvPlaybackState.instance.clear()
    }

    private inner class CurrentVideoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Switching goes through the delegate, and the list realigns 300 ms after the
            // delegate's one-second callback.
            songVideoFragmentDelegate.switchVideo(after1s = {
                moveToDirectPosition(300)
            })
            songVideoComponent.reportPlay(3)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
