/*
 * Drives the cover page of the music player: a rotating round cover with a ripple, the song name,
 * a one-line lyric, a collect button, MV and dance entries, a try-listen invitation strip and a
 * course-sale gift box with a sliding toast. Callers push song changes, play state, progress and
 * lyrics through changeSongInfo, updateCollectState, setRippleAnimating, updatePlayProgress and
 * updateLyric, and onViewCreated also applies the current song from PlaylistManager. Server
 * results come back through MusicPlayerViewModel subscriptions: payStatus with response shows or
 * hides the gift box, asyncTaskInfo rewrites the invitation text, and songDanceInfo sets the dance
 * icon and its click. Views are looked up by id each time they are used instead of being cached in
 * fields.
 */
package com.dallaren.android.ef.song.musicplayer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.BaseFragment
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.dialog.NewSongDialog
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.musicplayer.viewmodel.MusicPlayerViewModel
import com.dallaren.android.ef.song.musicplayer.state.MusicPlayerState
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.ui.image.ImageLoadCallback
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.lyric.Lyric
import com.dallaren.android.song.lyric.LyricView
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * @Description 音乐播放页Cover Fragment
 */
class MusicPlayerCoverFragment: BaseFragment() {


    /**
     * MvRx view model scoped to this fragment; its state fields are observed in initSubscribe, and
     * its fetch methods are called from onResume, refreshSaleGift, updatePlayProgress and
     * changeSongInfo.
     */
    private val viewModel: MusicPlayerViewModel by fragmentViewModel()

    // 封面旋转动画
    private var coverRotateAnimator: ObjectAnimator? = null

    // 封面加载回调
    private var imageLoadCallback: ((String, Drawable) -> Unit)? = null

    /**
     * Last song passed to changeSongInfo while the fragment was added; the collect button reads it
     * on every click, and until the first such call it is null, so the click does nothing.
     */
    private var songBean: CustomSongBean? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_music_player_cover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the rotation animator before any caller can reach setRippleAnimating through a
        // live view; the animator is created here but only started by setRippleAnimating.
        initCoverArea()

        requireView().findViewById<TextView>(R.id.tvSongName)?.apply {
            // A TextView only runs marquee scrolling while it is selected, so this lets a long
            // song name scroll when the layout asks for marquee.
            isSelected = true
        }

        requireView().findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.apply {
            setThrottledClickListener {
                // The click plays the animation for the new state first (not collected becomes
                // collected), then sends the follow request built from the same bean, so both use
                // the same songCollected value.
                this@MusicPlayerCoverFragment.songBean?.let { bean ->
                    playCollectAnimation(!bean.songCollected)
                    followSong(bean)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.ivMV)?.apply {
            setThrottledClickListener {
                // Reads the song from PlaylistManager at click time rather than the stored
                // songBean; nothing happens unless it is a CustomSongBean with a non-null
                // mvMediaId.
                val musicPlayerService = PlaylistManager.instance.getCurrentSongBean()
                if (musicPlayerService is CustomSongBean) {
                    val mvMediaId = musicPlayerService.mvMediaId
                    if (mvMediaId != null) {
                        SongTracker.reportEnterCustomSongMp4(musicPlayerService, 1)
                        // songIndex is passed as -1 when SongHelper.userDataReady is true,
                        // otherwise as the playlist's current index; songType carries the playlist
                        // album id narrowed to Int.
                        SmartRouter.buildRoute(this@MusicPlayerCoverFragment.context, "//song/portraitVideoPlayer")
                            .withParam("songVideoId", mvMediaId)
                            .withParam("songIndex",
                                if (SongHelper.userDataReady) -1 else PlaylistManager.instance.getCurrentPlayIndex()
                            )
                            .withParam("songLevel", musicPlayerService.level)
                            .withParam("songType", PlaylistManager.instance.getAlbumId().toInt())
                            .open()
                    }
                }
            }
        }

        requireView().findViewById<LottieAnimationView>(R.id.lavSongSaleGift).apply {
            setThrottledClickListener {
                openCourseSale()
            }
        }

        requireView().findViewById<ImageView>(R.id.ivSongSaleToast).apply {
            setThrottledClickListener {
                openCourseSale()
            }
        }

        // The lyric view needs its paints set before updateLyric can draw, so this runs before the
        // subscriptions and the first song apply.
        initLyricArea()

        // Subscriptions are registered before the current song is applied, so the share-task
        // request that changeSongInfo may send already has an observer for its result.
        initSubscribe()

        // The page is added after the activity first shows its song, so the current song is applied here.
        (PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean)?.let {
            changeSongInfo(it)
            updateCollectState(it)
        }
    }

    /**
     * Stops the ripple, the cover rotation and the gift Lottie before the view is torn down, so no
     * animation keeps driving a detached view.
     */
    override fun onDestroyView() {
        requireView().findViewById<PrekLottieAnimationView?>(R.id.lavRipple)?.cancelAnimation()
        coverRotateAnimator?.cancel()
        requireView().findViewById<LottieAnimationView>(R.id.lavSongSaleGift)?.cancelAnimation()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so a payment made on another page shows up as a new payStatus,
        // which the first subscription in initSubscribe turns into showing or hiding the gift box.
        viewModel.fetchUserInfo()
    }

    private fun initSubscribe() {
        // Each subscription gets UniqueOnly delivery keyed by a random id built at subscribe time,
        // so each call to initSubscribe forms its own subscription.
        viewModel.selectSubscribe(
            MusicPlayerState::payStatus,
            MusicPlayerState::response,
            UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")
        ) { liveState, response ->
            if (response is Success && !isCourseStatusValid(liveState)){
                showSaleGift()
            }else if (response is Success && isCourseStatusValid(liveState)){
                hideSaleGift()
                resetSaleToast()
            }
        }

        viewModel.asyncSubscribe(MusicPlayerState::asyncTaskInfo, UniqueOnly("${UUID.randomUUID()}_${javaClass.name}"), null) {
            // Texts change only when the task id is present, is not "0", and the partner list has
            // at least one entry; in every other case the texts that changeSongInfo set remain.
            if (!it.data?.taskId.isNullOrEmpty() && it.data?.taskId.equals("0").not()) {
                if ((it.data?.partnerList?.size ?: 0) > 0) {
                    view?.findViewById<TextView>(R.id.tvInvitationTip)?.apply {
                        setText(R.string.music_player_invitation_tip3)
                    }
                    view?.findViewById<TextView>(R.id.tvInvitation)?.apply {
                        setText(R.string.song_to_speed_up)
                    }
                }
            }
        }

        // Each new songDanceInfo value replaces the dance icon and its click listener; any value
        // that is not Success (not loaded, loading or failed) sets only the disabled icon and
        // leaves the last listener in place.
        viewModel.selectSubscribe(MusicPlayerState::songDanceInfo, UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")) {
            if (it is Success) {
                updateDanceIcon(it.invoke().data?.danceInfo, PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean)
                setupDanceClick(it.invoke().data?.danceInfo, PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean)
            }else {
                requireView().findViewById<ImageView>(R.id.ivDance).setBackgroundResource(R.drawable.ic_music_player_dance_disable)
            }
        }
    }

    /**
     * Only forwards the position; the dance info it loads returns through the songDanceInfo
     * subscription, which updates the icon and click.
     */
    fun updatePlayProgress(position: Long) {
        viewModel.getSongDanceInfo(position)
    }

    /**
     * Does nothing when either argument is null. The listener keeps the bean and info from the
     * time it was set. Checks go in this order: songType 2, then courseType 3, 1 and 2. For
     * example, a bean with songType 2 and courseType 1 gets the toast, not the recorder.
     * courseType 1 opens the recorder without an unlock check. courseType 2 first checks unlock
     * and dance detail. Any other courseType only shows a toast when the dance detail is missing.
     */
    private fun setupDanceClick(info: Pb_EfApiCommon.UserDanceInfo?, bean: CustomSongBean?) {
        if(bean != null && info != null){
            view?.findViewById<ImageView>(R.id.ivDance)?.apply {
                setThrottledClickListener {
                    if(bean.songType == 2){
                        ExToastUtil.showToast(AppConfigDelegate.getContext().resources.getString(R.string.toast_content_only_poem_song_has_dance))
                    }else if(bean.courseType == 3){
                        ExToastUtil.showToast(AppConfigDelegate.getContext().resources.getString(R.string.toast_content_current_class_has_no_dance))
                    }else if(bean.courseType == 1){
                        activity?.let {
                            EfDanceApiDelegate.enterDanceRecorder(
                                it, info,
                                "",
                                "mp3_play"
                            )
                        }
                    }else if (bean.courseType == 2){
                        if (info.isUnlock) {
                            // Unlocked but with no dance detail yet, the user gets a toast instead
                            // of a recorder opened with nothing to record.
                            if (info.danceDetail == null) {
                                ExToastUtil.showToast(R.string.toast_content_dance_resource_prepared)
                            } else {
                                activity?.let {
                                    EfDanceApiDelegate.enterDanceRecorder(
                                        it, info,
                                        "",
                                        "mp3_play"
                                    )
                                }
                            }
                        } else {
                            // When locked, showUnlockDanceDialog chooses between the buy and
                            // not-arrived dialogs from the same info.
                            showUnlockDanceDialog(info)
                        }
                    }else{
                        // For courseTypes other than 1, 2 and 3, a click with dance detail present
                        // does nothing.
                        if (info.danceDetail == null) {
                            ExToastUtil.showToast(R.string.toast_content_dance_resource_prepared)
                        }
                    }
                }
            }
        }
    }

    /**
     * The icon is enabled only if the dance detail is non-null, the bean is non-null, songType is
     * not 2 and courseType is not 3; every other combination gets the disabled drawable. Unlock
     * state plays no part here, so a locked dance can still show the enabled icon.
     */
    private fun updateDanceIcon(info: Pb_EfApiCommon.UserDanceInfo?, bean: CustomSongBean?){
        if (info?.danceDetail == null) {
            requireView().findViewById<ImageView>(R.id.ivDance).setBackgroundResource(R.drawable.ic_music_player_dance_disable)
        }else{
            if(bean == null){
                requireView().findViewById<ImageView>(R.id.ivDance).setBackgroundResource(R.drawable.ic_music_player_dance_disable)
            }else{
                if(bean.songType == 2 || bean.courseType == 3){
                    requireView().findViewById<ImageView>(R.id.ivDance).setBackgroundResource(R.drawable.ic_music_player_dance_disable)
                }else{
                    requireView().findViewById<ImageView>(R.id.ivDance).setBackgroundResource(R.drawable.ic_music_player_dance_enable)
                }
            }
        }
    }

    private fun showUnlockDanceDialog(info: Pb_EfApiCommon.UserDanceInfo) {
        // If the course is not bought, the dialog offers the sale page; if it is bought but the
        // course is not unlocked, it is informational only. When both flags are true, no dialog is
        // shown.
        if(!info.isBuyCourse){
            NewSongDialog(
                headerImageRes = R.drawable.ic_lock_dance_dialog_bg,
                title = AppConfigDelegate.getContext().resources.getString(R.string.dialog_lock_dance_title),
                content = AppConfigDelegate.getContext().resources.getString(R.string.dialog_unpaid_dance_content),
                leftButtonText = AppConfigDelegate.getContext().resources.getString(R.string.dialog_dance_button_shoot_others),
                leftButtonAction = {
                    EfDanceApiDelegate.enterShootListActivity(context)
                },
                buttonText = AppConfigDelegate.getContext().resources.getString(R.string.dialog_dance_button_buy_course),
                rightButtonAction = {
                    SafeServiceManager.getService(HomePageApi::class)?.openCourseSalePage(1)
                }
            ).apply { isCancelable = false }.showSafely(parentFragmentManager, "danceDialog")
        }else if(!info.isCourseUnlock){
            NewSongDialog(
                headerImageRes = R.drawable.ic_lock_dance_dialog_bg,
                title = AppConfigDelegate.getContext().resources.getString(R.string.dialog_lock_dance_title),
                content = AppConfigDelegate.getContext().resources.getString(R.string.dialog_not_arrived_dance_content),
                leftButtonText = AppConfigDelegate.getContext().resources.getString(R.string.dialog_dance_button_shoot_others),
                leftButtonAction = {
                    EfDanceApiDelegate.enterShootListActivity(context)
                },
                buttonText = AppConfigDelegate.getContext().resources.getString(R.string.dialog_dance_button_got_it),
                rightButtonAction = {}
            ).apply { isCancelable = false }.showSafely(parentFragmentManager, "danceDialog")
        }
    }

    // 重置礼盒与提示，未登录时直接展示礼盒，否则重新拉取用户信息
    fun refreshSaleGift(){
        // Puts the gift and toast in their start state and drops any pending toast callbacks
        // first, so a timer from an earlier showSaleGift cannot slide a toast in or out after this
        // refresh.
        hideSaleGift()
        resetSaleToast()
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.removeCallbacks(hideToastRunnable)
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.removeCallbacks(showToastRunnable)
        // A logged-out user gets the gift box at once; for a logged-in user the choice waits for
        // the new payStatus from fetchUserInfo.
        if(!AccountManagerDelegator.isLogin()){
            showSaleGift()
        }else{
            viewModel.fetchUserInfo()
        }
    }

    /**
     * Shows the gift only when the current playlist song has courseType 3; otherwise the call does
     * nothing, even if the pay status asked for the gift.
     */
    private fun showSaleGift(){
        val bean = PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean
        if(bean?.courseType == 3){
            view?.findViewById<LottieAnimationView?>(R.id.lavSongSaleGift)?.setVisible()
            view?.findViewById<LottieAnimationView?>(R.id.lavSongSaleGift)?.playAnimation()
            // Ten seconds after the gift appears, hideToastRunnable slides the toast in; the
            // runnable is posted on the toast view, so refreshSaleGift can remove it there.
            view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.postDelayed(hideToastRunnable, 10000)
        }
    }

    /**
     * Despite its name this shows the toast, and only the first time it runs for this fragment
     * instance, because nothing in the shown code sets saleToastShown back to false.
     */
    private val hideToastRunnable = Runnable {
        if (this@MusicPlayerCoverFragment.saleToastShown.not()){
            this@MusicPlayerCoverFragment.saleToastShown = true
            showSaleToast()
        }
    }

    /**
     * Expects the start state from resetSaleToast (26 dp to the right, alpha 0). Each animate()
     * block is started on its own, so the slide takes 600 ms with deceleration and the fade takes
     * 300 ms linearly.
     */
    private fun showSaleToast(){
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.setVisible()
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.animate()?.apply {
            translationX(0f)
            setDuration(600)
            setInterpolator(DecelerateInterpolator(1.5f))
            start()
        }
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.animate()?.apply {
            alpha(1f)
            setDuration(300)
            setInterpolator(LinearInterpolator())
            start()
        }

        // The toast stays three seconds after the animations start, then showToastRunnable hides
        // it.
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.postDelayed(showToastRunnable, 3000)
    }

    /**
     * Despite its name this hides the toast; it is the 3000 ms step that follows showSaleToast.
     */
    private val showToastRunnable = Runnable {
        hideSaleToast()
    }

    /**
     * Reverses showSaleToast: the toast slides 26 dp right with acceleration while fading to 0,
     * both over 300 ms, and is set gone once those 300 ms have passed.
     */
    private fun hideSaleToast(){
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.animate()?.apply {
            translationX(dpToPx(26).toFloat())
            setDuration(300)
            setInterpolator(AccelerateInterpolator(1.5f))
            start()
        }

        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.animate()?.apply {
            alpha(0f)
            setDuration(300)
            setInterpolator(LinearInterpolator())
            start()
        }

        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.postDelayed({
            view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.setGone()
        }, 300L)
    }

    /**
     * Returns the toast to the values showSaleToast animates from; without this, a later slide-in
     * would start from wherever the last animation left it.
     */
    private fun resetSaleToast(){
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.setGone()
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.translationX = dpToPx(26).toFloat()
        view?.findViewById<ImageView?>(R.id.ivSongSaleToast)?.alpha = 0f
    }

    /**
     * Written only by hideToastRunnable, so the toast slides in at most once per fragment
     * instance.
     */
    private var saleToastShown = false

    private fun hideSaleGift(){
        view?.findViewById<LottieAnimationView?>(R.id.lavSongSaleGift)?.setGone()
        // Pausing rather than cancelling keeps the Lottie frame, and showSaleGift calls
        // playAnimation again when the gift comes back.
        if(view?.findViewById<LottieAnimationView?>(R.id.lavSongSaleGift)?.isAnimating == true){
            view?.findViewById<LottieAnimationView?>(R.id.lavSongSaleGift)?.pauseAnimation()
        }
    }

    /**
     * Takes the payStatus from state; only 2, 3 and 4 count as valid, so 0, 1 or any other value
     * leads to the gift being shown.
     */
    private fun isCourseStatusValid(status: Int): Boolean {
        return status == 2 || status == 3 || status == 4
    }

    private fun openCourseSale() {
        // Opens the sale page with argument 1, the same call the buy button of the dance dialog
        // makes, then reports the gift click for the current song if it is a CustomSongBean.
        SafeServiceManager.getService(HomePageApi::class)?.openCourseSalePage(1)
        val currentBean = PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean
        currentBean?.let {
            SongTracker.reportClickGiftbox(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun followSong(bean: CustomSongBean) {
        val request = Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest()
        request.songId = bean.resourceId
        request.isFollow = !bean.songCollected
        EfApi.followSong(request)
            .subscribeOn(Schedulers.io())
            .subscribe(FollowSongConsumer(bean))
    }

    // 初始化封面数据
    private fun initCoverArea() {
        // One full turn (0 to 360 degrees) every 24 seconds at constant speed, restarting without
        // end; it is paused and resumed by setRippleAnimating and cancelled in onDestroyView.
        coverRotateAnimator = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.ivSongCover),
            "rotation",
            0f,
            360f
        ).apply {
            duration = 24000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        requireView().findViewById<CircleImageView>(R.id.ivSongCover)?.apply {
            setThrottledClickListener {
                // Tapping the cover posts EventSwitchLandscapePlayer with 0; the lyric tap in
                // initLyricArea posts it with 1.
                EventBusHelper.post(EventBusHelper.EventSwitchLandscapePlayer(0))
            }
        }
    }

    private fun playCollectAnimation(isCollect: Boolean){
        // The collect Lottie holds both transitions: progress 0 to 0.4 is collecting and 0.75 to 1
        // is un-collecting. updateCollectState parks it at 0.4 or 1, the end frame of each
        // segment.
        if(isCollect){
            view?.findViewById<PrekLottieAnimationView?>(R.id.lavCollect)?.setMinAndMaxProgress(0f, 0.4f)
            view?.findViewById<PrekLottieAnimationView?>(R.id.lavCollect)?.playAnimation()
        }else{
            view?.findViewById<PrekLottieAnimationView?>(R.id.lavCollect)?.setMinAndMaxProgress(0.75f, 1f)
            view?.findViewById<PrekLottieAnimationView?>(R.id.lavCollect)?.playAnimation()
        }
    }

    // 初始化歌词数据
    private fun initLyricArea() {
        // Skipped when there is no context. The highlight and normal paints have the same color,
        // size and fake bold, so the sentence being sung is drawn like the other text.
        context?.let {
            val textSize = resources.getDimension(R.dimen.size_18_dp)
            val highlightTextPaint = TextPaint().apply {
                color = ContextCompat.getColor(it, R.color.ef_common_ui_colorWhiteAlpha80)
                isAntiAlias = true
                isFakeBoldText = true
                this.textSize = textSize
            }

            val normalTextPaint = TextPaint().apply {
                color = ContextCompat.getColor(it, R.color.ef_common_ui_colorWhiteAlpha80)
                isAntiAlias = true
                isFakeBoldText = true
                this.textSize = textSize
            }

            requireView().findViewById<LyricView?>(R.id.lyricSingleSentence)?.apply {
                setTextPaint(highlightTextPaint, normalTextPaint, alignment = Layout.Alignment.ALIGN_NORMAL)
                // Shader off and touch scroll off keep the view as a fixed single sentence;
                // scrolling is driven only by updateLyric positions.
                setShader(false)
                enableTouchScroll(false)
                setThrottledClickListener {
                    EventBusHelper.post(EventBusHelper.EventSwitchLandscapePlayer(1))
                }
            }
        }
    }

    /**
     * Holds one callback; a second call replaces the first. It is invoked from imageCallback each
     * time a cover loads.
     */
    fun setImageLoadCallback(callback: (String, Drawable) -> Unit) {
        this.imageLoadCallback = callback
    }

    fun changeSongInfo(songBean: CustomSongBean) {
        // Before attach, this returns early; onViewCreated applies the current song then.
        if (!isAdded) {
            return
        }
        this.songBean = songBean
        // 更新封面
        view?.findViewById<CircleImageView>(R.id.ivSongCover)?.apply {
            // The shared lazy imageCallback is passed on every load, so each successful cover load
            // reaches whatever imageLoadCallback is set at that moment.
            loadImage(
                songBean.coverImageUrl,
                placeholderImageId = R.drawable.ic_song_default_cover,
                callback = imageCallback
            )
        }
        // 更新歌名
        view?.findViewById<TextView>(R.id.tvSongName)?.apply {
            text = songBean.name
        }
        // Only try-listen songs show the invitation strip. A purchased, unlocked course links to
        // the course map. Otherwise the strip links to the unlock page and requests share-task
        // info, whose result can later change the texts to tip3 and speed up.
        if(songBean.isTryListen()){
            showInvitationEntrance()
            if(songBean.coursePurchased && !songBean.courseLocked){
                view?.findViewById<TextView>(R.id.tvInvitationTip)?.apply {
                    setText(R.string.music_player_invitation_tip1)
                }
                view?.findViewById<TextView>(R.id.tvInvitation)?.apply {
                    setText(R.string.ui_to_study_course)
                }
                view?.findViewById<RelativeLayout>(R.id.layInvitationContainer)?.apply {
                    setDelayedClickListener {
                        this@MusicPlayerCoverFragment.context?.let { ctx ->
                            SafeServiceManager.getService(CourseApi::class)?.enterCourseMapBySongId(ctx, songBean.resourceId, "song_related") { }
                        }
                    }
                }
            }else{
                // The request goes out before the default unlock texts are set here; the
                // asyncTaskInfo subscription may change them when the result comes back.
                viewModel.getShareTaskInfoBySong(songBean.resourceId)
                view?.findViewById<TextView>(R.id.tvInvitationTip)?.apply {
                    setText(R.string.music_player_invitation_tip2)
                }
                view?.findViewById<TextView>(R.id.tvInvitation)?.apply {
                    setText(R.string.song_to_unlock)
                }
                view?.findViewById<RelativeLayout>(R.id.layInvitationContainer)?.apply {
                    setDelayedClickListener {
                        SmartRouteHelper.openUri(this@MusicPlayerCoverFragment, SongHelper.buildSongCourseUrl(songBean.resourceId))
                        // Playback is paused when leaving for the unlock page, and the entry is
                        // then reported with source 1.
                        ExSongManager.instance.pause()
                        SongTracker.reportEnterTeamupUnlockPage(songBean, 1)
                    }
                }
            }
        }else{
            view?.findViewById<RelativeLayout>(R.id.layInvitationContainer)?.apply {
                // Invisible rather than gone, so the strip still takes up its layout space.
                setInvisible()
            }
        }
    }
    
    /**
     * Created on first cover load; a null url is passed on as an empty string, and load failures
     * are dropped without any callback.
     */
    private val imageCallback by lazy {
        object : ImageLoadCallback {
            override fun onLoadSuccess(url: String?, drawable: Drawable) {
                imageLoadCallback?.invoke(url ?: "", drawable)
            }

            override fun onLoadFailure(url: String?, exception: Exception) {

            }
        }
    }

    /**
     * Try-listen songs show the static icon in place of the Lottie. Otherwise the full 0 to 1
     * range is restored, because playCollectAnimation may have narrowed it, and the progress is
     * set to 0.4 for collected or 1 for not collected, matching the frames where its two segments
     * end.
     */
    fun updateCollectState(songBean: CustomSongBean){
        if(songBean.isTryListen()){
            view?.findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.setInvisible()
            view?.findViewById<ImageView?>(R.id.ivCollect)?.setVisible()
        }else{
            view?.findViewById<ImageView?>(R.id.ivCollect)?.setGone()
            view?.findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.setVisible()
            view?.findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.setMinAndMaxProgress(0f, 1f)
            if(songBean.songCollected){
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.progress = 0.4f
            }else{
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCollect)?.progress = 1f
            }
        }
    }

    /**
     * When the rotator is paused, both the ripple and the rotator resume from where they stopped;
     * otherwise both are started fresh. Passing false pauses both, so the next true resumes them.
     */
    fun setRippleAnimating(isAnimating: Boolean) {
        if (isAnimating) {
            if (coverRotateAnimator?.isPaused == true) {
                view?.findViewById<PrekLottieAnimationView?>(R.id.lavRipple)?.resumeAnimation()
                coverRotateAnimator?.resume()
            } else {
                view?.findViewById<PrekLottieAnimationView?>(R.id.lavRipple)?.playAnimation()
                coverRotateAnimator?.start()
            }
        } else {
            view?.findViewById<PrekLottieAnimationView?>(R.id.lavRipple)?.pauseAnimation()
            coverRotateAnimator?.pause()
        }
    }

    fun updateLyric(newLyric: Lyric?, position: Long) {
        // Passes the lyric and position straight to the view; a null lyric is handed to LyricView
        // as is.
        view?.findViewById<LyricView?>(R.id.lyricSingleSentence)?.updateLyric(newLyric, position)
    }

    /**
     * Each call resets the strip to collapsed (scaleX 0) with all children transparent before
     * making it visible, so the entrance animation replays on every try-listen song change.
     */
    private fun showInvitationEntrance() {
        view?.findViewById<LinearLayout?>(R.id.layInvitation)?.scaleX = 0f
        view?.findViewById<ImageView?>(R.id.ivInvitationDragon)?.alpha = 0f
        view?.findViewById<ImageView?>(R.id.ivInvitationDragonClaw)?.alpha = 0f
        view?.findViewById<TextView?>(R.id.tvInvitationTip)?.alpha = 0f
        view?.findViewById<TextView?>(R.id.tvInvitation)?.alpha = 0f
        view?.findViewById<ImageView?>(R.id.ivInvitationEnter)?.alpha = 0f
        view?.findViewById<RelativeLayout?>(R.id.layInvitationContainer)?.setVisible()
        // The strip widens to full scale over 535 ms with the imported OvershootInterpolator at
        // 4f. Each child fades in over the same time but starts 150 ms later, so the text and
        // icons appear as the strip opens.
        view?.findViewById<LinearLayout?>(R.id.layInvitation)?.animate()?.apply {
            scaleX(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            start()
        }
        view?.findViewById<ImageView?>(R.id.ivInvitationDragon)?.animate()?.apply {
            alpha(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            setStartDelay(150)
            start()
        }
        view?.findViewById<ImageView?>(R.id.ivInvitationDragonClaw)?.animate()?.apply {
            alpha(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            setStartDelay(150)
            start()
        }
        view?.findViewById<TextView?>(R.id.tvInvitationTip)?.animate()?.apply {
            alpha(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            setStartDelay(150)
            start()
        }
        view?.findViewById<TextView?>(R.id.tvInvitation)?.animate()?.apply {
            alpha(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            setStartDelay(150)
            start()
        }
        view?.findViewById<ImageView?>(R.id.ivInvitationEnter)?.animate()?.apply {
            alpha(1f)
            setInterpolator(OvershootInterpolator(4f))
            setDuration(535)
            setStartDelay(150)
            start()
        }
    }
}
