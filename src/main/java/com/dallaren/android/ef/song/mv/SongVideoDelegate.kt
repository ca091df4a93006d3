/*
 * Connects a song video playlist view model to a video UI component, keeping the shared
 * MvPlaybackState object in step. On construction it wires the lock and replay clicks and
 * subscribes to three state slices. The current index and id load and play the video, then
 * schedule a preload of the next one. A growing song list replaces the shared list and releases
 * callbacks that were waiting for more songs. Each paging call first increments
 * MvPlaybackState.currentPage, so every request asks for the following page.
 */
package com.dallaren.android.ef.song.mv

import android.content.Context
import com.airbnb.mvrx.UniqueOnly
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.baseapp.BaseFragment
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.mv.state.SongVideoPlayListState
import com.dallaren.android.ef.song.mv.viewmodel.SongVideoPlayListViewModel
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class SongVideoDelegate(
    private val fragment: BaseFragment,
    private val component: SongVideoComponent,
    private val viewModel: SongVideoPlayListViewModel,
) {

    /**
     * Holds the runnable passed through onPagingLoading; it runs once on the next non-empty song
     * list emission and is then cleared.
     */
    private var pendingTask: Runnable? = null

    /**
     * Set by the preloadNextVideo callback and, like pendingTask, run once when the next non-empty
     * song list arrives.
     */
    private var loadedCallback: Runnable? = null

    /**
     * Non-null only until the first song list longer than currentVideoIndex, so this extra
     * playUserSong call runs at most once per delegate.
     */
    private var refreshTask: Runnable? = Runnable {
        component.playUserSong()
    }

    init {
        initListener()
        initSubscriptions()
    }

    private fun initListener() {
        component.lockClickListener = android.view.View.OnClickListener {
            playCurrentSong(4)
        }

        component.replayClickListener = android.view.View.OnClickListener {
            playCurrentSong(7)
        }
    }

    private fun initSubscriptions() {
        // Each subscription key mixes a random UUID with the class name, so the key differs for
        // every subscription.
        viewModel.selectSubscribe(fragment, SongVideoPlayListState::totalItemSize, deliveryMode = UniqueOnly(
            "${UUID.randomUUID()}_${javaClass.name}"
        )) { pageIndex ->
            if (pageIndex > MvPlaybackState.selectedIndex) {
                // selectedIndex only grows: with selectedIndex 40 and an emitted size of 20 it
                // stays 40.
                MvPlaybackState.selectedIndex = pageIndex
            }
        }

        viewModel.selectSubscribe(fragment, SongVideoPlayListState::currentVideoIndex, SongVideoPlayListState::currentVideoId, deliveryMode = UniqueOnly(
            "${UUID.randomUUID()}_${javaClass.name}"
        )) { index, bvid ->
            MvPlaybackState.currentVideoIndex = index
            MvPlaybackState.currentVideoId = bvid
            if (bvid != null) {
                component.loadAndPlay(Pair(bvid, false))
                component.updateTitle()
                component.playUserSong()
                // The preload starts 1000 ms after playback. Its callback stores the given
                // runnable and requests the next page, and the runnable runs when the larger list
                // is emitted.
                fragment.postDelayed(1000L) {
                    component.preloadNextVideo {
                        loadedCallback = it
                        MvPlaybackState.currentPage++
                        loadSongPage(MvPlaybackState.resumeIndex, MvPlaybackState.currentPage)
                    }
                }
            }
        }

        viewModel.selectSubscribe(fragment, SongVideoPlayListState::totalSongList, deliveryMode = UniqueOnly(
            "${UUID.randomUUID()}_${javaClass.name}"
        )) { songList ->
            if (songList.isEmpty()) {
                // An empty list returns before any queued runnable runs, so those runnables stay
                // queued.
                return@selectSubscribe
            }
            // A shorter list never replaces the shared one: with 40 shared songs, an emission of
            // 20 keeps the 40.
            if (songList.size > MvPlaybackState.songList.size) {
                MvPlaybackState.songList = CopyOnWriteArrayList(songList)
            }
            // Run the tasks that were waiting for more songs to arrive
            pendingTask?.run()
            pendingTask = null
            loadedCallback?.run()
            loadedCallback = null
            // The current item must exist in the list; for currentVideoIndex 25 the list needs at
            // least 26 songs.
            if (songList.size > MvPlaybackState.currentVideoIndex) {
                refreshTask?.run()
                refreshTask = null
            }
        }
    }

    fun loadVideoList(pageIndex: Int = 3, actionType: Int = 1, pageSize: Int = 20) {
        // Unlike loadSongPage, this passes a fixed 1 ahead of actionType. The defaults give page
        // index 3, action 1 and page size 20.
        viewModel.loadSongListWithPaging(MvPlaybackState.totalCount, pageIndex, 1, actionType, pageSize)
    }

    fun loadSongPage(pageIndex: Int = 3, actionType: Int, pageSize: Int = 20) {
        viewModel.loadSongList(MvPlaybackState.totalCount, pageIndex, actionType, pageSize)
    }

    fun switchVideo(after1s: (() -> Unit)? = null) {
        component.loadNextVideo(onSuccess = { songList, index ->
            if (index == MvPlaybackState.currentVideoId) {
                component.replayCurrent()
                component.playUserSong()
            } else {
                viewModel.selectVideo(songList, index)
            }
            after1s?.invoke()
        }, onPagingLoading = { requestId ->
            enqueueTask(requestId)
        })
    }

    /**
     * Only one task is held, so a second call before the list arrives overwrites the first task.
     */
    private fun enqueueTask(pendingTask: Runnable?) {
        this.pendingTask = pendingTask
        MvPlaybackState.currentPage++
        loadSongPage(MvPlaybackState.resumeIndex, MvPlaybackState.currentPage)
    }

    private fun playCurrentSong(action: Int) {
        MvPlaybackState.currentSong?.let {
            val context = fragment.context
            val songId = it.songDetail?.songId
            if (context != null && songId != null) {
                routeSong(it, context, songId, action)
            }
        }
    }

    private fun routeSong(
        currentSong: Pb_EfApiCommon.UserSongInfo,
        context: Context,
        songId: Long,
        action: Int
    ) {
        // Both flags must be true. Otherwise the course URL opens and the action code (4 from
        // lock, 7 from replay) is reported.
        if (currentSong.isBuyCourse && currentSong.isCourseUnlock) {
            enterCourse(context, songId)
        } else {
            SmartRouteHelper.openUri(context, uri = SongHelper.buildSongCourseUrl(songId))
            SongTracker.reportEnterTeamupUnlockPageFromInfo(currentSong, action)
        }
    }

    private fun enterCourse(context: Context, songId: Long) {
        val courseApi = SafeServiceManager.getService(CourseApi::class)
        courseApi?.enterCourseMapBySongId(context, songId, "song_related") {
            // If the course map call reports false, the course tab opens instead; if no CourseApi
            // service is found, nothing happens.
            if (!it) {
                SmartRouter.buildRoute(context, "//home/tab_course").open()
            }
        }
    }
}
