/*
 * Shows the songs of one album as a paged Epoxy list, highlights the song now playing and starts
 * or pauses playback when a row is tapped. Album and level come from the fragment arguments.
 * SongPlayListViewModel fetches pages, and its state drives both the controller rebuild and three
 * subscriptions that track loaded and total sizes and react to the current song index. Further
 * pages load either when the user scrolls near the end or when the playing index lies past the
 * loaded rows. A tap builds a playlist from every loaded song, hands it to PlaylistManager and
 * controls ExSongManager, while player index changes flow back into the view model.
 */
package com.dallaren.android.ef.song.playlist.view

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.rpc.internal.WeakHandler
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.simpleController
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.canListen
import com.dallaren.android.ef.song.playlist.state.SongPlayListState
import com.dallaren.android.ef.song.playlist.viewmodel.SongPlayListViewModel
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.player.Player
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.PlaylistListener
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setThrottledClickListener
import java.util.UUID

/**
 * The handler is used only for posted runnables, so handleMsg stays empty; of the PlaylistListener
 * callbacks, only onPlayerIndexChanged does any work.
 */
class CurrentPlayListFragment : BaseEpoxyFragment(R.layout.fragment_current_play_list) , WeakHandler.Callback, PlaylistListener {
    /**
     * Read from the fragment arguments in onCreate. -1 selects the empty view when it has no
     * songs, and getSongTypeName also maps this value to the header label.
     */
    private var albumId = 0
    private var level = 0
    /**
     * Mirrors songInfoList.size and totalItemSize through the state subscriptions, so both stay 0
     * until the first results arrive.
     */
    private var currentSize = 0
    private var totalSize = 0
    // Loaded size at the time of the last scroll-triggered page request
    private var requestedAtSize = -1
    /**
     * Assigned in setupRecyclerView, which must run before anything reads this field.
     */
    private lateinit var layoutManager : RecyclerView.LayoutManager
    // Set once the list has been scrolled to the playing song, so it only happens once
    private var scrollPending = false

    private val viewModel: SongPlayListViewModel by fragmentViewModel()

    private val handler = WeakHandler(this)
    private val pageSize = 20
    // Start on the page that contains the song currently playing
    private var pageIndex = PlaylistManager.instance.currentPlayIndex/pageSize + 1

    companion object {
        /**
         * The values stored here are read back in onCreate, and either one falls back to 0 when
         * absent.
         */
        fun newInstance(albumId: Int, level:Int): CurrentPlayListFragment {
            val fragment = CurrentPlayListFragment()
            val args = Bundle()
            args.putInt("albumId", albumId)
            args.putInt("level", level)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        albumId = arguments?.getInt("albumId", 0) ?: 0
        level = arguments?.getInt("level",0) ?: 0
    }

    /**
     * The RecyclerView must be set up before initListener attaches its scroll listener, and
     * subscribeData runs before the first request so the sizes follow its results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListener()
        subscribeData()
        loadSongs(level, pageIndex)
    }

    private fun setupRecyclerView() {
        layoutManager = CenterLayoutManager(layoutInflater.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(epoxyController)
        recyclerView.setItemViewCacheSize(20)
    }

    /**
     * Called on every successful controller build but acts at most once, because scrollPending
     * flips to true on the first pass. It only acts when the player's album is this album and the
     * index is already loaded. A smooth scroll at 100 ms is followed by a direct jump at 600 ms,
     * so the row ends up in place even if the animation stops short.
     */
    private fun scrollToCurrentPosition(){
        if( PlaylistManager.instance.albumId == albumId.toLong() ){
            withState(viewModel) { state->
                if(state.currentSongIndex < currentSize && !scrollPending){
                    scrollPending = !scrollPending
                    handler.postDelayed({
                        recyclerView.smoothScrollToPosition(state.currentSongIndex)
                    },100)
                    handler.postDelayed({
                        recyclerView.scrollToPosition(state.currentSongIndex)
                    }, 600)
                    
                }
                
            }
        }

    }

    /**
     * Has no once-guard and runs on every index change, scrolling immediately and again after
     * delayTime, using the index captured from state at call time.
     */
    private fun scrollToDirectPosition(delayTime: Long){
        if(PlaylistManager.instance.albumId == albumId.toLong()){
            withState(viewModel) { state->
                handler.post {
                    recyclerView.smoothScrollToPosition(state.currentSongIndex)
                }


                handler.postDelayed({
                    recyclerView.smoothScrollToPosition(state.currentSongIndex)
                }, delayTime)
            }
        }
    }

    /**
     * Used for the first load and for the retry button, going through the sorted request with a
     * fixed 1 as its fourth argument.
     */
    fun loadSongs(level:Int= SongHelper.instance.defaultLevel, index:Int = 1, size:Int = 20) {

        viewModel.requestSongListSorted(albumId, level, 1, index, size)
    }

    /**
     * Later pages use the plain request, with the same albumId and the page size passed in.
     */
    private fun loadSongPage(level:Int= SongHelper.instance.defaultLevel, index:Int = 1, size:Int = 20) {

        viewModel.requestSongList(albumId, level, index, size)
    }

    private fun subscribeData() {
        // Each subscription gets a random UUID in its uniqueOnly key, so the three keys never
        // collide.
        viewModel.selectSubscribe(SongPlayListState::totalItemSize, uniqueOnly("${UUID.randomUUID()}_${javaClass.name}")) {
            this.totalSize = it
        }

        // When the new index is within the loaded rows it scrolls to it, otherwise it fetches the
        // next page while more remain. Example: with 40 rows loaded of 55, index 40 requests page
        // pageIndex+1.
        viewModel.selectSubscribe(SongPlayListState::currentSongIndex, uniqueOnly("${UUID.randomUUID()}_${javaClass.name}")) {
            if(it < currentSize){
                scrollToDirectPosition(300)
            }else{
                if(currentSize < totalSize){
                    pageIndex += 1
                    loadSongPage(level, pageIndex, pageSize)
                }
            }
        }

        viewModel.selectSubscribe(SongPlayListState::songInfoList, uniqueOnly("${UUID.randomUUID()}_${javaClass.name}")) {
            this.currentSize = it.size
        }
    }

    private fun initListener() {
        val closeButton = requireView().findViewById<TextView>(R.id.tvCloseBtn)
        closeButton.setThrottledClickListener {
            LiveEventBus.get<Boolean>("close_song_list").post(true)
        }

        // Loads the next page once the last visible row is within two of the end. Example: 20
        // loaded, row 18 visible, 18 >= 18 triggers. requestedAtSize blocks a repeat until
        // currentSize changes, so a page that adds nothing stops further scroll requests.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = currentSize
                    if (lastVisibleItemPosition >= totalItemCount - 2 && currentSize < totalSize && currentSize != requestedAtSize) {
                        requestedAtSize = currentSize
                        pageIndex += 1
                        loadSongPage(level,pageIndex, pageSize)
                    }
                }

            }

        })

    }

    /**
     * The listener is registered only between onResume and onPause, so index changes while paused
     * are not seen.
     */
    override fun onResume() {
        super.onResume()
        ExSongManager.instance.addSongListener(this)
    }

    override fun onPause() {
        super.onPause()
        ExSongManager.instance.removeSongListener(this)
    }

    /**
     * loadStatus 0 and 1 show loading, 2 shows the list or the empty view, and 3 shows the error
     * view. Any other value adds no models. A non -1 album with no songs still goes through
     * buildSuccessView with zero rows.
     */
    override fun createController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            when (state.loadStatus) {
                0, 1 -> buildLoadingView(this)
                2 -> {
                    if (albumId == -1 && state.songInfoList.size == 0) {
                        buildEmptyView(this)
                    } else {
                        buildSuccessView(this, state)
                        scrollToCurrentPosition()
                    }
                }
                3 -> buildFailView(this)
            }
        }
    }

    /**
     * The work is posted to the main thread because the controller may build elsewhere.
     * requireView throws if the view is gone by the time it runs.
     */
    private fun setHeaderVisibility(albumNameVisibility: Int, closeButtonVisibility: Int) {
        PrekThreadUtils.runOnMainThread {
            requireView().findViewById<TextView>(R.id.tvAlbumName).visibility =
                albumNameVisibility
            requireView().findViewById<TextView>(R.id.tvCloseBtn).visibility =
                closeButtonVisibility
        }
    }

    private fun setAlbumTitle() {
        PrekThreadUtils.runOnMainThread {
            requireView().findViewById<TextView>(R.id.tvAlbumName).text =
                getSongTypeName(albumId)
        }
    }

    /**
     * Every loaded song is converted before any row is added, so each click listener receives the
     * full list for PlaylistManager. Missing ids and durations become 0, the key becomes an empty
     * string and the rest stay null. Lock flags are the inverse of the unlock fields.
     */
    private fun buildSuccessView(controller: EpoxyController, state: SongPlayListState) {
        setHeaderVisibility(
            View.VISIBLE,
            View.VISIBLE
        )
        val songs = mutableListOf<CustomSongBean>()
        state.songInfoList?.forEach {
            val contentInfo = SongHelper.instance.parseContentInfo(it.songDetail?.songContent?.contentInfoStr)
           songs.add( CustomSongBean(
                resourceId =  it.songDetail?.songId ?: 0,
                resourceKey = it.songDetail?.songKey ?: "",
               mediaId = contentInfo?.songAudio?.vid,
               duration = contentInfo?.songAudio?.duration?.toLong() ?: 0,
               name = it.songDetail?.name,
               coverImageUrl= contentInfo?.squareCover?.uri,
               lrcUrl = contentInfo?.songLyric?.uri,
               songCollected = it.followed,
               mvMediaId = contentInfo?.songVideo?.vid,
               mvDuration = contentInfo?.songVideo?.duration?.toLong() ?: 0,
               mvCoverImageUrl = contentInfo?.rectangleCover?.uri,
                isLocked = !it.isUnlock,
                canTry = it.canListenDemo,
               tosUri = contentInfo?.songAudio?.tosUri,
                courseType  = it.songCourseInfo?.courseType ?: 0,
               songType  = it.songDetail?.songType ?: 0,
                level =  it.songCourseInfo?.level ?: 0,
                unit = it.songCourseInfo?.unit?: 0,
                week = it.songCourseInfo?.week?: 0,
               coursePurchased = it.isBuyCourse,
                courseLocked = !it.isCourseUnlock,
               shareToken = it.shareToken

            ))
        }
        setAlbumTitle()
        // Rows display a 1-based position, and each model id is the songId text followed by the
        // 0-based index.
        state.songInfoList?.forEachIndexed { index, song ->
            val position = index + 1
            PlayListItemViewModel().apply {
                setTitle(song.songDetail.songId.toString() + index)
                setSongInfo(song)
                setIndex(position)
                setPlaybackStatus(state.playbackStatus)
                // A row shows as playing only when the index, the song type against albumId and
                // the song id against PlaylistManager's current resourceId all match, with missing
                // ids treated as 0.
                setPlaying(state.currentSongIndex == index && state.currentSongType == albumId && (song.songDetail?.songId ?: 0L) == (PlaylistManager.instance.currentSongBean?.resourceId ?: 0L))
                setClickListener(SongClickListener(song, index, this@CurrentPlayListFragment, controller, state, songs))
            }.addTo(controller)
        }
    }

    /**
     * Turns the album id into a header label, returning an empty string for unknown ids.
     */
    private fun getSongTypeName(type: Int): String {
        val resources = AppConfigDelegate.context.resources
        return when (type) {
            -1 -> resources.getString(R.string.song_type_follow)
            0 -> resources.getString(R.string.song_type_all)
            1 -> resources.getString(R.string.song_type_poetry)
            2 -> resources.getString(R.string.song_type_character)
            else -> ""
        }
    }

    private fun buildLoadingView(epoxyController: EpoxyController) {
        setHeaderVisibility(
            View.INVISIBLE,
            View.GONE
        )
        with(epoxyController) {
            with(LoadingViewModel()) {
                setIdString("loading")
                addTo(epoxyController)
            }
        }
    }

    private fun buildEmptyView(epoxyController: EpoxyController) {
        setHeaderVisibility(
            View.VISIBLE,
            View.VISIBLE
        )
        setAlbumTitle()
        with(NoFollowSongViewModel()) {
            setTitle("noFollowSong")
            addTo(epoxyController)
        }
    }

    private fun buildFailView(epoxyController: EpoxyController) {
        setHeaderVisibility(
            View.INVISIBLE,
            View.GONE
        )
        with(epoxyController) {
            with(ErrorViewModel()) {
                setIdString("error")
                // Retry reloads the current pageIndex through the sorted request, not page 1.
                setCallBack {
                    it.setThrottledClickListener {
                        loadSongs(level, pageIndex)
                    }
                }
                addTo(epoxyController)
            }
        }
    }

    /**
     * Forwards the new index to the view model, which then updates its current song.
     */
    override fun onPlayerIndexChanged(player: Player?, index: Int) {
        viewModel.setPlaybackStatus(index)
        viewModel.updateCurrentSong()
    }

    /**
     * These callbacks are no-ops, so added, inserted or removed songs and playlist updates do not
     * refresh the list.
     */
    override fun onPlayerMessage(player: Player, type: Int, message: String?) {

    }

    override fun onPlayerSeek(player: Player, positionMs: Long) {

    }

    override fun onPlayerRate(player: Player, positionMs: Long, rate: Float) {

    }

    override fun onSongAdded(song: SongBean) {

    }

    override fun onSongInserted(index: Int, song: SongBean) {

    }

    override fun onSongRemoved(song: SongBean) {

    }

    override fun onPlaylistUpdated() {
    }

    override fun handleMsg(msg: Message?) {

    }

    /**
     * Holds the state and song list from the build that created it, so a click acts on that
     * snapshot until the next rebuild.
     */
    class SongClickListener(
        private val songInfo: Pb_EfApiCommon.UserSongInfo,
        private val index: Int,
        private val fragment: CurrentPlayListFragment,
        private val controller: EpoxyController,
        private val state: SongPlayListState,
        private val list: MutableList<CustomSongBean>
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            if (canListen(songInfo)) {
                // A tap on the song already current, matched by index, album and song id, toggles
                // playback: it pauses if playing, otherwise it resumes with autoPlay off.
                if (PlaylistManager.instance.currentPlayIndex == index && PlaylistManager.instance.albumId.toInt() == fragment.albumId && (songInfo.songDetail?.songId ?: 0L) == (PlaylistManager.instance.currentSongBean?.resourceId ?: 0L)) {
                        if (ExSongManager.instance.isPlaying()) {
                            ExSongManager.instance.pause()
                        } else {
                            SongTracker.setEnterFrom(8)
                            ExSongManager.instance.setPlayerFlags(false, autoPlay = false)
                        }
                } else {
                    SongTracker.setEnterFrom(5)
                    // The playlist is replaced when it belongs to another album or when
                    // userDataReady is set, and clearing the flag limits that forced replacement
                    // to one tap.
                    if(PlaylistManager.instance.albumId != fragment.albumId.toLong() || SongHelper.instance.userDataReady){
                        if (SongHelper.instance.userDataReady) {
                            SongHelper.instance.userDataReady = false
                        }
                        PlaylistManager.instance.setPlaylist(list, fragment.albumId.toLong())
                    }
                    // The list is also replaced when the tap lies past the current playlist, for
                    // example a 20-song playlist and index 25 after a second page loaded.
                    if (index >= PlaylistManager.instance.playlistSize) {
                        PlaylistManager.instance.setPlaylist(list, fragment.albumId.toLong())
                    }
                    // The index is set only after any playlist replacement, so it points into the
                    // new list before playback is forced to start.
                    PlaylistManager.instance.setCurrentPlayIndex(index)
                    ExSongManager.instance.setPlayerFlags(false, autoPlay = true, forcePlay = true)
                }
            } else {
                // Songs that canListen rejects only show the lock toast.
                val resources = fragment.resources
                val toastText = resources.getString(R.string.song_list_lock_song_toast)
                ExToastUtil.showToast(toastText)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
