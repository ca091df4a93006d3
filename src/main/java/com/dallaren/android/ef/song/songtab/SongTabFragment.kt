/*
 * Runs the song tab: it subscribes to SongTabViewModel state to keep the category tabs, the unlock
 * count, the level list and the song list on screen in step, and hands each loaded song list to
 * the playlist. Data moves in a chain: a level list response picks the level into
 * SongHelper.instance.maxLevel, which drives loadSongList, whose result reaches the songList
 * subscription and then syncPlayList. curSongType, currentLevelName and isInitialLoad are shared
 * by the subscriptions, the click handlers and the account listeners. Player and account listeners
 * are added in onViewCreated and removed in onDestroyView. The companion lets
 * SongTabEpoxyController reach private members for locked-song dialogs, playback and the level
 * picker.
 */
package com.dallaren.android.ef.song.songtab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.IdUtils
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo.SongLevelDetail
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.IAccountManager
import com.selrirex.android.account.api.listener.AccountListener
import com.selrirex.android.collection.api.SongCollectionApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers
import com.dallaren.android.ef.baseapp.tab.BaseTabFragment
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongModuleInit
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ef.song.isUnlearnTry
import com.dallaren.android.ef.song.dialog.NewSongDialog
import com.dallaren.android.ef.song.dialog.OnItemClickListener
import com.dallaren.android.ef.song.dialog.PopUpDialog
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.widget.CustomConstraintLayout
import com.dallaren.android.ef.ui.widget.OnInterceptTouchEventListener
import com.dallaren.android.player.Player
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.SongServiceListenerAdapter
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import java.util.UUID
import kotlin.math.abs

/**
 * Tab fragment whose list models come from createController; initDismissListener casts the layout
 * root to CustomConstraintLayout, so the layout must use that view as its root.
 */
class SongTabFragment : BaseTabFragment(R.layout.fragment_song_tab) {
    private val viewModel: SongTabViewModel by fragmentViewModel()
    /**
     * Current category filter, sent with every song list request; song_type_unknown is what the
     * "all" tab selects.
     */
    private var curSongType = Pb_EfApiEnumType.SongType.song_type_unknown
    /**
     * Level picker while it is open; set in showPopMenuDialog, cleared by dismissPopUp, and read
     * by the touch interceptor.
     */
    private var popUpDialog: PopUpDialog? = null

    /**
     * Read and set from outside only through the companion accessors; it is cleared here when a
     * level is picked or the mask is tapped.
     */
    private var isPopUpShowing = false

    /**
     * While true, the next accepted level list reapplies the default level, and the next non-empty
     * song list runs the new-unlock check; login and logout set it back to true.
     */
    private var isInitialLoad = true
    /**
     * Selected level name, "L3" until a level list arrives; highlighted in the picker and checked
     * against each new level list.
     */
    private var currentLevelName = "L3"
    // 关卡信息列表
    private val levelDetailList = arrayListOf<SongLevelDetail>()

    // 拦截触摸事件 的监听
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscriptions in init() are set up before the player and account listeners are added;
        // each of those listeners is removed in onDestroyView, so every view creation adds exactly
        // one of each.
        super.onViewCreated(view, savedInstanceState)
        initDismissListener()
        SongModuleInit.initialize()
        init()
        ExSongManager.instance.addSongListener(songPlayListener)
        AccountManagerDelegator.addAccountListener(accountLoginListener)
        AccountManagerDelegator.registerLogOutListener(logOutListener) // 注册退出监听
        // The observer is bound to viewLifecycleOwner, so it stops with the view and is never
        // removed by hand.
        observeNewSongDialog()
    }

    /**
     * Y of the last ACTION_DOWN, compared with later move events to detect a drag.
     */
    private var touchDownY = 0f
    private fun initDismissListener() {
        (view as CustomConstraintLayout).apply {
            mOnInterceptTouchEventListener = object : OnInterceptTouchEventListener {
                override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
                    if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                        touchDownY = ev.y
                    }

                    if (ev != null && ev.action == MotionEvent.ACTION_MOVE) {
                        // 弹窗显示时拦截滑动事件
                        if (popUpDialog?.isShowing == true && abs(touchDownY - ev.y) > 0) {
                            return true
                        }
                    }
                    return false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false here; the refresh override and tryReTrigger pass true.
        viewModel.refresh(false)
        // Re-aligns the highlighted row with the playlist position, which may have moved while the
        // tab was hidden.
        viewModel.updatePlayingIndex(PlaylistManager.instance.getCurrentPlayIndex())
        SongTracker.reportEnterSongListPage(SongHelper.instance.maxLevel) // 进入歌曲列表
        // Runs on every resume; the same check also runs when a "show_new_song_dialog" event
        // arrives.
        viewModel.checkNewSongDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the picker at once so it cannot outlive the view it positions itself against.
        popUpDialog?.dismissImmediately()
        ExSongManager.instance.removeSongListener(songPlayListener)
        AccountManagerDelegator.removeAccountListener(accountLoginListener)
        AccountManagerDelegator.unRegisterLogOutListener(logOutListener) // 退出解注册
    }

    override fun refresh() {
        viewModel.refresh(true)
    }

    private fun init() {
        // With no item animator, model updates rebind rows in place without change animations.
        recyclerView.itemAnimator = null
        // Every scroll event both repositions the floating headers and checks whether to load the
        // next page.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateFloatTitle()
                triggerLoadMoreIfNeeded(dy)
            }
        })

        requireView().findViewById<TextView>(R.id.tvAll).setDelayedClickListener {
            // Reloads only when the type changes, so tapping the active tab does nothing; the same
            // pattern holds for the poetry and character tabs below.
            if (curSongType != Pb_EfApiEnumType.SongType.song_type_unknown) {
                curSongType = Pb_EfApiEnumType.SongType.song_type_unknown
                reloadSongList()
            }
        }
        requireView().findViewById<TextView>(R.id.tvPoem).setDelayedClickListener {
            if (curSongType != Pb_EfApiEnumType.SongType.song_type_poetry) {
                curSongType = Pb_EfApiEnumType.SongType.song_type_poetry
                reloadSongList()
            }
        }
        requireView().findViewById<TextView>(R.id.tvCharacter).setDelayedClickListener {
            if (curSongType != Pb_EfApiEnumType.SongType.song_type_character) {
                curSongType = Pb_EfApiEnumType.SongType.song_type_character
                reloadSongList()
            }
        }
        // Each subscription's UniqueOnly id joins a random UUID with the class name, so no two
        // subscriptions share an id.
        viewModel.selectSubscribe(this, SongTabState::unlockSongCount,
                                  UniqueOnly(UUID.randomUUID().toString() + "_" + this::class.java.name)) {
            requireView().findViewById<TextView>(R.id.tvUnlock).text =
                getString(R.string.song_unlock_count, it)
        }
        // Tab styling follows curSongTypeEnum from state, not the fragment's curSongType field.
        viewModel.selectSubscribe(this, SongTabState::curSongTypeEnum,
                                  UniqueOnly(UUID.randomUUID().toString() + "_" + this::class.java.name)) { songType ->
            requireView().findViewById<TextView>(R.id.tvAll).let { tvAll ->
                requireView().findViewById<TextView>(R.id.tvPoem).let { tvPoem ->
                    requireView().findViewById<TextView>(R.id.tvCharacter).let { tvCharacter ->
                        SongHelper.instance.updateSongTypeTabs(songType, tvAll, tvPoem, tvCharacter)
                    }
                }
            }
        }
        // trySongList is ignored in the lambda, but a change to it still re-runs this block.
        viewModel.selectSubscribe(this, SongTabState::songList, SongTabState::curSongTypeEnum, SongTabState::trySongList,
                                  UniqueOnly(UUID.randomUUID().toString() + "_" + this::class.java.name)) {
            songList, songListParams, _ ->
            if (songList.isNotEmpty()) {
                SongHelper.instance.userDataReady = true
                viewModel.syncPlayList(requireContext(), songList, songListParams)
                // The unlock check runs once per initial load; if checkUnlockNewSong returns true
                // the flag is restored so the next list checks again. The level subscription also
                // clears this flag, and whichever block sees it first wins.
                if (isInitialLoad) {
                    isInitialLoad = false
                    if (SongHelper.instance.checkUnlockNewSong(songList)) { // 检测新解锁弹窗过程中不检测新解锁
                        isInitialLoad = true
                    }
                }
            }
        }
        // Applies each level list response and then reloads songs for the chosen level.
        viewModel.selectSubscribe(this, SongTabState::songLevelList, SongTabState::songLevelListResponse, SongTabState::refreshSongList,
                                  UniqueOnly(UUID.randomUUID().toString() + "_" + this::class.java.name)) {
            list, tab, isRefresh ->
            if (tab is com.airbnb.mvrx.Fail && list.isNotEmpty()) {
                return@selectSubscribe
            }
            // Loading results and empty lists are ignored; otherwise levelDetailList is fully
            // replaced.
            if (tab !is com.airbnb.mvrx.Loading && list.isNotEmpty()) {
                // Measured before the clear, so it compares the previous list with the new one.
                val isSizeChanged = levelDetailList.size != list.size

                levelDetailList.clear()
                var isNeedRefresh = false
                list.forEach {
                    levelDetailList.add(it)
                    if (it.isDefault) {
                        // The default entry takes over the selection on initial load, on a change
                        // in level count, or when the selected name has vanished. Example: "L3"
                        // selected, three levels before and three now named L1, L2, L4 with L2
                        // default: "L3" is missing, so L2 becomes current, maxLevel follows it and
                        // a refresh is forced; otherwise only defaultLevel moves and the user's
                        // choice stays.
                        if (isInitialLoad || isSizeChanged || !containsLevelName(list, currentLevelName)) {
                            currentLevelName = it.levelName
                            viewModel.updateLevelName(it.levelName)
                            SongHelper.instance.defaultLevel = it.level
                            SongHelper.instance.maxLevel = it.level
                            isNeedRefresh = true
                            isInitialLoad = false
                        } else {
                            if (SongHelper.instance.defaultLevel != it.level) {
                                SongHelper.instance.defaultLevel = it.level
                            }
                        }
                    }
                }
                // Runs for every accepted list; the load is forced when state asked for a refresh
                // or a default was just applied.
                viewModel.loadSongList(curSongType, SongHelper.instance.maxLevel, isRefresh || isNeedRefresh)
            }
        }
        // The latest-unlock triple is handled by FreshUnlockListHandler rather than an inline
        // lambda.
        viewModel.selectSubscribe(this, SongTabState::latestUnlockSongList, SongTabState::latestUnlockSongSize,
                                  SongTabState::latestUnlockSongListResponse,
                                  UniqueOnly(UUID.randomUUID().toString() + "_" + this::class.java.name), FreshUnlockListHandler(this))
        requireView().findViewById<ImageView>(R.id.ivFloatCollection).setDelayedClickListener {
            openCollection()
        }
    }

    private fun onNewUnlockItemClicked(songInfo: UserSongInfo) {
        // Fetches the song's whole level in every category; success plays it inside that list,
        // failure falls back to playing it alone, both with source 1.
        viewModel.fetchLevelSongList(Pb_EfApiEnumType.SongType.song_type_unknown, songInfo.songCourseInfo.level) { isSuccess, data ->
            if (isSuccess) {
                playSongInList(songInfo, data?.songList, 1)
            } else {
                playSingleSong(songInfo, 1)
            }
        }
    }

    private fun playSongInList(songInfo: UserSongInfo, songList: List<UserSongInfo>?, source: Int) {
        // Does nothing when the fragment is detached; a song not found in the list is played alone
        // instead.
        if (context != null) {
            val index = SongHelper.instance.indexOfSong(songList, songInfo)
            if (index >= 0) {
                viewModel.loadSongs(context!!, songList!!, Pb_EfApiEnumType.SongType.song_type_unknown.value, index, source)
            } else {
                playSingleSong(songInfo, source)
            }
        }
    }

    private fun playSingleSong(songInfo: UserSongInfo, source: Int) {
        // Sets single-song mode before loading a one-item playlist at index 0; nothing here clears
        // the flag.
        SongHelper.instance.singleSongMode = true
        viewModel.loadSongs(context!!, mutableListOf(songInfo), Pb_EfApiEnumType.SongType.song_type_unknown.value, 0, source)
    }

    private fun observeNewSongDialog() {
        // The event's Boolean payload is ignored; any post just re-runs the dialog check.
        LiveEventBus.get("show_new_song_dialog", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer {
                viewModel.checkNewSongDialog()
            })
    }

    // 根据列表滚动位置更新悬浮标题和悬浮筛选栏
    private fun updateFloatTitle() {
        // Only a LinearLayoutManager is handled; any other layout manager leaves the headers
        // untouched.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val firstItemView = layoutManager.findViewByPosition(firstPosition)
        // Offset of the first visible row's top below a toPx(20) margin; a missing view counts as
        // top 0.
        val scrollY = (firstItemView?.top ?: 0) - toPx(20)

        if (scrollY < 0) {
            requireView().findViewById<View>(R.id.vFloatTitleBg).alpha = 1f
        } else {
            requireView().findViewById<View>(R.id.vFloatTitleBg).alpha = 0f
        }

        // Inside the first row the title fades in after a further toPx(39). Example with
        // toPx(20)=40 and toPx(39)=78: top -60 gives scrollY -100, which is ≤ -78, so alpha is
        // 22/40 = 0.55; at scrollY -118 or less it clamps to 1.
        if (firstPosition == 0) {
            if (scrollY <= toPx(-39)) {
                requireView().findViewById<RelativeLayout>(R.id.layFloatTitle).alpha =
                    (-(scrollY + toPx(39)) / titleScrollThreshold)
                        .coerceIn(0f, 1f)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.layFloatTitle).alpha = 0f
            }
        } else {
            // Once the first row is gone the floating title is fully shown.
            requireView().findViewById<RelativeLayout>(R.id.layFloatTitle).alpha = 1f
        }

        // The lookup only succeeds if the controller gives its filter model the filterSectionId
        // id; if it is absent the floating filter keeps its last visibility.
        val songListSection = recyclerView.adapter as? EpoxyControllerAdapter
        val songFilterSection = songListSection?.getModelById(filterSectionId) as? SongTabFilterViewModel
        if (songListSection != null && songFilterSection != null) {
            val filterPosition = songListSection.getModelPosition(songFilterSection)
            // A filter row scrolled out of view has no view, so its top counts as 0 and the
            // floating filter is shown if the toPx(55) offset reaches the bar's top.
            val filterToTop = layoutManager.findViewByPosition(filterPosition)?.top ?: 0
            val filterToFloatTitle = filterToTop + toPx(55)
            if (filterToFloatTitle <= requireView().findViewById<RelativeLayout>(R.id.layFloatFilter).top) {
                requireView().findViewById<RelativeLayout>(R.id.layFloatFilter).setVisible()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.layFloatFilter).setInvisible()
            }
        }
    }

    private fun triggerLoadMoreIfNeeded(dy: Int) {
        // Only downward scrolls can page.
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter ?: return

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Fires within the last two rows: with 30 items, last visible 28 meets 28 >= 28; it can
        // fire on each scroll event while in that zone.
        if (lastVisibleItemPosition >= adapter.itemCount - 2) {
            // 判断adapter的itemCount大于0才可请求数据
            if (adapter.itemCount > 0) {
                viewModel.requestSongList(curSongType, true, SongHelper.instance.maxLevel)
            }
        }
    }

    private fun showSongLockedDialogIfNeeded(songInfo: UserSongInfo, unLockCallBack: (Boolean) -> Unit) {
        // Branch order decides the dialog: unlocked first, then try-listen, then not bought, then
        // course not unlocked, then the rest; report codes are 1, 3 and 2 in that order.
        when {
            songInfo.isUnlock -> {
                // Only this branch and the non-try path of showJumpCourseDialogIfNeeded call back
                // directly; the dialog branches here never call unLockCallBack.
                unLockCallBack(false)
            }
            isTryListen(songInfo) -> {
                // The same callback is passed for both roles, so a listen choice and a non-try
                // song reach it alike.
                showJumpCourseDialogIfNeeded(songInfo, unLockCallBack, unLockCallBack)
            }
            !songInfo.isBuyCourse -> {
                // With no fragment manager no dialog is shown and nothing is reported.
                fragmentManager?.let {
                    NewSongDialog(icon = R.drawable.ic_lock_song_dialog_background, title = getString(R.string.dialog_lock_song_title),
                                  tip = getString(R.string.dialog_unpaid_song_content), showCancel = false,
                                  confirmText = getString(R.string.ui_to_buy_course), confirmCallBack = {
                            val service = ServiceManager.getService(HomePageApi::class)
                            service?.openCourseSalePage(songInfo.songCourseInfo.courseType)
                        }).showSafely(it, "newSongDialog")
                    SongTracker.reportToBeUnlockedPopup(songInfo, 1)
                }
            }
            !songInfo.isCourseUnlock -> {
                fragmentManager?.let {
                    NewSongDialog(icon = R.drawable.ic_lock_song_dialog_background, title = getString(R.string.dialog_lock_song_title),
                                  tip = getString(
                                      R.string.dialog_unlearn_song_content,
                                      SongHelper.instance.buildCourseLabelWithBreaks(songInfo.songCourseInfo)),
                                  showCancel = false,
                                  confirmText = getString(R.string.ef_uikit_global_know)).showSafely(it, "newSongDialog")
                    SongTracker.reportToBeUnlockedPopup(songInfo, 3)
                }
            }
            else -> {
                fragmentManager?.let {
                    NewSongDialog(icon = R.drawable.ic_lock_song_dialog_background, title = getString(R.string.dialog_lock_song_title),
                                  tip = getString(R.string.dialog_lock_song_content), showCancel = false,
                                  confirmText = getString(R.string.ui_to_study_course), confirmCallBack = {
                            if (!songInfo.isCourseUnlock) {
                                return@NewSongDialog
                            }
                            ServiceManager.getService(HomePageApi::class)
                            ServiceManager.getService(IHome::class)?.switchToTab(this@SongTabFragment, "tab_course")
                        }).showSafely(it, "newSongDialog")
                    SongTracker.reportToBeUnlockedPopup(songInfo, 2)
                }
            }
        }
    }

    private fun showJumpCourseDialogIfNeeded(songInfo: UserSongInfo, onListenClicked: (Boolean) -> Unit, unLockCallBack: (Boolean) -> Unit) {
        // Songs that pass isUnlearnTry get a two-button dialog: the main button opens the course
        // tab and reports false, the sub button reports true to start a try listen; all other
        // songs go straight to unLockCallBack(false).
        if (isUnlearnTry(songInfo)) {
            fragmentManager?.let {
                NewSongDialog(icon = R.drawable.ic_lock_song_dialog_background, title = getString(R.string.dialog_lock_song_title),
                              tip = getString(R.string.dialog_unlearn_song_content2), showCancel = false,
                              confirmText = getString(R.string.ui_to_study_course), confirmCallBack = {
                        if (!songInfo.isCourseUnlock) {
                            return@NewSongDialog
                        }
                        ServiceManager.getService(HomePageApi::class)
                        ServiceManager.getService(IHome::class)?.switchToTab(this@SongTabFragment, "tab_course")
                        onListenClicked(false) // 不试听歌曲
                    }, subConfirmText = getString(R.string.song_to_try_listen), subConfirmCallBack = {
                        // 试听歌曲
                        onListenClicked(true)
                    }).showSafely(it, "newSongDialog")
            }
            // Sits outside the let, so it reports code 2 even when no fragment manager was
            // available.
            SongTracker.reportToBeUnlockedPopup(songInfo, 2)
        } else {
            unLockCallBack(false)
        }
    }

    /** The models come from SongTabEpoxyController (title, shoot card, filters, invitation strip, songs, footer). */
    override fun createController(): MvRxEpoxyController =
        MvRxControllers.buildSimpleController(this, viewModel, SongTabEpoxyController(this))

    /** The error view's retry. */
    fun tryReTrigger() = viewModel.refresh(true)

    private fun reloadSongList() {
        // Passes false where the scroll paging path passes true, then reloads the category info
        // for the new type.
        viewModel.requestSongList(curSongType, false, SongHelper.instance.maxLevel)
        // 加载歌曲分类信息
        viewModel.loadSongCategory(curSongType)
    }

    private val songPlayListener = object : SongServiceListenerAdapter() {
        override fun onPlayerIndexChanged(player: Player?, i: Int) {
            // The playing flag is true only when the reported index equals 1.
            viewModel.updatePlayingState(i == 1)
        }
    }

    private val accountLoginListener = object : AccountListener {
        override fun onAccountStateChanged(logIn: Boolean, type: Int) {
            // Acts only when the event says logged in and the account manager agrees; the next
            // level list then reapplies the default level.
            if (logIn && AccountManagerDelegator.isLogin()) {
                // 已经登录了
                isInitialLoad = true
                ExSongManager.instance.stopAudioService()
            }
        }
    }

    private val logOutListener = object : IAccountManager.LogOutListener {
        override fun onLogOut() {
            // 退出登录
            isInitialLoad = true

            // Mirrors the login path: the default level is reapplied on the next level list and
            // audio stops.
            ExSongManager.instance.stopAudioService()
        }
    }

    private val levelSelectListener = object : OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, data: SongLevelDetail?) {
            // A null item is ignored and the picker stays open.
            data ?: return
            // Reloading is skipped when the chosen level is already maxLevel, but the picker still
            // closes and the arrow resets.
            if (data.level != SongHelper.instance.maxLevel) {
                SongHelper.instance.maxLevel = data.level
                viewModel.updateLevelName(data.levelName)
                currentLevelName = data.levelName
                viewModel.loadSongList(curSongType, data.level, true)
            }
            dismissPopUp()
            this@SongTabFragment.view?.findViewById<ImageView>(R.id.ivTitleArrow)?.setImageResource(R.drawable.ic_title_arrow_down)
            isPopUpShowing = false
        }
    }

    private fun containsLevelName(list: List<SongLevelDetail>, levelName: String): Boolean {
        // Linear scan by name; an empty list yields false.
        list.forEach {
            if (it.levelName == levelName) {
                return true
            }
        }
        return false
    }

    /**
     * 显示级别选择弹窗
     */
    private fun showPopMenuDialog() {
        // Storing the dialog in the field is what lets the touch interceptor and dismissPopUp see
        // it.
        if (levelDetailList.isEmpty()) return
        activity?.let {
            PopUpDialog(it, R.style.dialog).let { popUpDialog ->
                this.popUpDialog = popUpDialog
                popUpDialog.setLevels(levelDetailList, currentLevelName)
                popUpDialog.setOnItemClickListener(levelSelectListener)
                popUpDialog.setContentView(R.layout.layout_pop_menu)
                // Outside taps do not close the picker; the mask image below is its tap-to-close
                // path.
                popUpDialog.setCanceledOnTouchOutside(false)

                popUpDialog.findViewById<ImageView>(R.id.ivSongTabMask)?.setThrottledClickListener {
                    dismissPopUp()
                    this@SongTabFragment.view?.findViewById<ImageView>(R.id.ivTitleArrow)?.setImageResource(R.drawable.ic_title_arrow_down)
                    isPopUpShowing = false
                }
                popUpDialog.show()
                // 底部弹出
                popUpDialog.window?.let { window ->
                    window.setGravity(Gravity.BOTTOM)
                    val dialogAttributes = window.attributes
                    dialogAttributes?.x = 0
                    // The picker fills from the bottom of tvSong to the screen bottom. Example:
                    // tvSong at screen y 200 with height 60 gives 260, so a 2000-px screen yields
                    // height 1740; full screen with a cutout also subtracts the navigation bar,
                    // e.g. 120 gives 1620.
                    val intArray = IntArray(2)
                    this@SongTabFragment.view?.findViewById<TextView>(R.id.tvSong)?.getLocationOnScreen(intArray)
                    val popDialogTopLayout = intArray[1] + (this@SongTabFragment.view?.findViewById<TextView>(R.id.tvSong)?.height ?: 0)
                    if (AppContextHolder.isFullScreen(it) && AppContextHolder.hasCutout(it)) {
                        dialogAttributes?.height = AppContextHolder.getScreenHeight() - popDialogTopLayout - AppContextHolder.getNavigationBarHeight(it)
                        dialogAttributes?.width = AppContextHolder.getScreenWidth()
                    } else {
                        // 普通屏幕高度
                        dialogAttributes?.height = AppContextHolder.getScreenHeight() - popDialogTopLayout
                        dialogAttributes?.width = AppContextHolder.getScreenWidth()
                    }
                    // 弹窗不获取焦点
                    dialogAttributes?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    window.attributes = dialogAttributes
                    // Without dimming, the title area above the picker stays at normal brightness.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    // Zero decor padding lets the content span the full screen width set above.
                    window.decorView?.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    private fun dismissPopUp() {
        // Clearing the field also makes the touch interceptor stop stealing drags.
        popUpDialog?.dismiss()
        popUpDialog = null
    }

    private fun openCollection() {
        // Logged-in users open the collection screen with argument 0; others are routed to login.
        if (AccountManagerDelegator.isLogin()) {
            val api = ServiceManager.getService(SongCollectionApi::class)
            api?.enterCollectionActivity(this.context, 0)
        } else {
            SmartRouter.buildRoute(activity, "//login/router").open()
        }
    }

    companion object {
        // 显示浮动标题的滑动阈值
        private val titleScrollThreshold = toPx(20).toFloat()
        /**
         * Epoxy id hashed from a fixed string; updateFloatTitle finds the filter model by it.
         */
        private val filterSectionId: Long = IdUtils.hashString64Bit("songTabFilterView")

        // What SongTabEpoxyController and its click objects reach in the fragment.
        @JvmStatic fun getCurSongType(f: SongTabFragment) = f.curSongType
        @JvmStatic fun setCurSongType(f: SongTabFragment, type: Pb_EfApiEnumType.SongType) { f.curSongType = type }
        @JvmStatic fun reloadSongListFor(f: SongTabFragment) = f.reloadSongList()
        @JvmStatic fun getViewModelFor(f: SongTabFragment) = f.viewModel
        @JvmStatic fun getRefreshLayoutFor(f: SongTabFragment) = f.refreshLayout
        /**
         * Both dialog accessors forward their callbacks unchanged.
         */
        @JvmStatic fun showLockedDialogFor(f: SongTabFragment, song: UserSongInfo, callback: (Boolean) -> Unit) =
            f.showSongLockedDialogIfNeeded(song, callback)
        @JvmStatic fun showJumpCourseDialogFor(f: SongTabFragment, song: UserSongInfo, onListen: (Boolean) -> Unit, unlock: (Boolean) -> Unit) =
            f.showJumpCourseDialogIfNeeded(song, onListen, unlock)
        @JvmStatic fun unlockSongInListFor(f: SongTabFragment, song: UserSongInfo, list: List<UserSongInfo>?, source: Int) =
            f.playSongInList(song, list, source)
        @JvmStatic fun showNewUnlockItemFor(f: SongTabFragment, song: UserSongInfo) = f.onNewUnlockItemClicked(song)
        @JvmStatic fun openCollectionFor(f: SongTabFragment) = f.openCollection()
        @JvmStatic fun isPopUpShowingFor(f: SongTabFragment) = f.isPopUpShowing
        /**
         * Only flips the flag; it neither opens nor closes the picker.
         */
        @JvmStatic fun setPopUpShowingFor(f: SongTabFragment, showing: Boolean) { f.isPopUpShowing = showing }
        @JvmStatic fun dismissPopUpFor(f: SongTabFragment) = f.dismissPopUp()
        @JvmStatic fun showPopUpMenuFor(f: SongTabFragment) = f.showPopMenuDialog()
    }
}
