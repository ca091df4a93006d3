/*
 * Shows playback controls for a PlayerManager: a play/pause pair, a time label, a progress bar and
 * a volume button that opens a popup with a vertical volume bar. The layout comes from a styleable
 * attribute and is inflated into this FrameLayout. One inner ComponentListener handles clicks,
 * seek-bar events and player events. Most events end in updateProgressAction, which redraws the
 * controls and re-posts itself every 100 ms, but only while the view is visible, attached and the
 * player is playing. The player listener is added and removed by attach/detach, show/hide and
 * setPlayer. The volume bar follows system music-volume broadcasts, and its popup hides itself 3 s
 * after it opens.
 */
package com.dallaren.android.ef.ui.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.uikit.widget.RelativePopupWindow
import com.dallaren.android.ef.uikit.widget.VerticalSeekBar
import com.dallaren.android.player.Player
import com.dallaren.android.player.PlayerManager
import com.dallaren.android.player.PlayTimeTracker
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setGoneWhen
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.view.setVisibleWhen

/**
 * The view inflates its layout and looks up its children once, from init, so the views below exist
 * only when the chosen layout has the matching ids.
 */
class MediaControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * These child views stay null when the inflated layout lacks the id, so every use goes through
     * a safe call.
     */
    private var mSeekBar: SeekBar? = null
    private var mPositionText: TextView? = null
    private var mPlayView: View? = null
    private var mPauseView: View? = null
    private var mVolumeBtn: ImageView? = null
    private var mCollectBtn: ImageView? = null
    private var mFullscreenBtn: ImageView? = null

    /**
     * Outside seek-bar listener; the internal ComponentListener stays attached to the bar and
     * forwards each event to this one after its own handling.
     */
    private var mOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    /**
     * Swapped only through setPlayer, which moves mComponentListener from the old player to the
     * new one.
     */
    private var mPlayer: PlayerManager? = null
    /**
     * Checked by updateProgressAction so that no refresh is posted while the view is off the
     * window.
     */
    private var mIsAttachedToWindow = false
    /**
     * Set by onStop and consumed by the next updatePlayProgressView, which then shows the bar full
     * and the position equal to the duration.
     */
    private var mIsCompleted = false

    /**
     * A single instance is used so that the same object passed to addListener can later be passed
     * to removeListener.
     */
    private val mComponentListener = ComponentListener()

    /**
     * Built in initViews; removeCallbacks needs this same instance to cancel a pending refresh.
     */
    private var mUpdateProgressAction: Runnable? = null

    private var mControlViewListener: ControlViewListener? = null
    /**
     * When set, the end of a drag is reported here as a percent and the player is not sought.
     */
    private var mProgressBarDraggedListener: ProgressBarDraggedListener? = null
    /**
     * When set, this supplies the current ratio and receives changes in place of the player's own
     * volume.
     */
    private var mVolumeBarChangedListener: VolumeBarChangedListener? = null

    private var mVolumeBar: SeekBar? = null
    /**
     * Toggled by show/hideVolumeControlView; it decides whether a volume-button click opens or
     * closes the popup.
     */
    private var mVolumeControlViewShowed = false
    /**
     * Built lazily by showVolumeControlView and set back to null on dismiss, so each opening after
     * a dismiss builds a new popup and bar.
     */
    private var mVolumeControlPopup: RelativePopupWindow? = null
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow; it keeps the
     * volume bar and button in step with volume changes made outside this view.
     */
    private val mVolumeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // When PatchProxy.proxy reports isSupported for this call, the body is skipped; many
            // methods below open with the same guard.
            if (PatchProxy.proxy(
                    arrayOf(context, intent),
                    this,
                    changeQuickRedirect,
                    false,
                    10367
                ).isSupported
            ) {
                return
            }

            if (intent.action == VOLUME_CHANGED_ACTION) {
                // A missing stream-type extra reads as -1, which never equals STREAM_MUSIC, so
                // only music-stream changes redraw the bar.
                if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                    changeVolumeBar()
                }
            }
        }
    }

    /**
     * Set from onBufferingUpdate (true when the percent is 0) and read when a drag ends to pick
     * the resume-seek-pause path.
     */
    private var isPlayStopped = false

    init {
        val layoutId: Int
        // The controlLayout attribute picks the layout; without it the default control layout is
        // used.
        val a = context.theme
            .obtainStyledAttributes(attrs, R.styleable.ef_common_ui_MediaControlsView, 0, 0)
        try {
            layoutId = a.getResourceId(
                R.styleable.ef_common_ui_MediaControlsView_ef_common_ui_controlLayout,
                R.layout.ef_common_ui_layout_media_control_view
            )
        } finally {
            // Recycled in finally so the typed array is released even if the lookup throws.
            a.recycle()
        }

        // Inflated with this view as the root, so the children are attached here; initViews must
        // run afterward because it finds them by id.
        LayoutInflater.from(context).inflate(layoutId, this)

        initViews()
    }

    private fun initViews() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10323
            ).isSupported
        ) {
            return
        }

        // Play and pause clicks first go to mComponentListener; setClickPlayListener and
        // setClickPauseListener later replace this wiring.
        mPlayView = findViewById(R.id.ui_player_play_btn)
        mPlayView?.setOnClickListener(mComponentListener)
        mPauseView = findViewById(R.id.ui_player_pause_btn)
        mPauseView?.setOnClickListener(mComponentListener)

        mPositionText = findViewById(R.id.ui_player_play_position)
        mSeekBar = findViewById(R.id.ui_player_play_progress)
        mSeekBar?.setOnSeekBarChangeListener(mComponentListener)

        mVolumeBtn = findViewById(R.id.ui_player_volume_btn)
        mVolumeBtn?.also {
            // The button starts selected, which changeVolumeBtn keeps for any ratio above 0.01.
            it.isSelected = true
            it.setOnClickListener(mComponentListener)
        }
        mCollectBtn = findViewById(R.id.ui_player_collect_btn)
        mFullscreenBtn = findViewById(R.id.ui_player_fullscreen_btn)

        // Posted by updateProgressAction and calling back into it, which forms the periodic
        // refresh loop.
        mUpdateProgressAction = object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        10365
                    ).isSupported
                ) {
                    return
                }

                updateProgressAction()
            }
        }
    }

    /**
     * These getters expose the child views so callers can configure them directly; each may be
     * null.
     */
    fun getSeekBar() = mSeekBar

    fun getCollectBtn() = mCollectBtn

    fun getFullscreenBtn() = mFullscreenBtn

    fun setSeekBarPadding(paddingLeftPx: Int, paddingRightPx: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(paddingLeftPx, paddingRightPx),
                this,
                changeQuickRedirect,
                false,
                10324
            ).isSupported
        ) {
            return
        }
        // Only the horizontal padding changes, and the current top and bottom padding are kept;
        // the arguments are evaluated only when mSeekBar is non-null.
        mSeekBar?.setPadding(paddingLeftPx, mSeekBar!!.paddingTop, paddingRightPx, mSeekBar!!.paddingBottom)
    }

    /**
     * Stored, not set on the bar; ComponentListener forwards to it.
     */
    fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        mOnSeekBarChangeListener = l
    }

    fun setClickPlayListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                10325
            ).isSupported
        ) {
            return
        }

        // This replaces mComponentListener on the play view, so a click then no longer resumes the
        // player or calls onPlayClicked.
        mPlayView?.setOnClickListener(listener)
    }

    fun setClickPauseListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                10326
            ).isSupported
        ) {
            return
        }

        // Same replacement for the pause view: pause() and onPauseClicked are no longer called
        // from here.
        mPauseView?.setOnClickListener(listener)
    }

    fun setProgressBarDraggedListener(listener: ProgressBarDraggedListener?) {
        mProgressBarDraggedListener = listener
    }

    fun setVolumeBarChangedListener(listener: VolumeBarChangedListener?) {
        mVolumeBarChangedListener = listener
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10327
            ).isSupported
        ) {
            return
        }

        super.onAttachedToWindow()
        // The flag is set before updateProgressAction because that method does nothing while the
        // flag is false.
        mIsAttachedToWindow = true
        updateProgressAction()
        // Registering on a player that already has this listener relies on PlayerManager's own
        // handling of duplicates, since show() also adds it.
        mPlayer?.addListener(mComponentListener)

        val volumeFilter = IntentFilter().also {
            it.addAction(VOLUME_CHANGED_ACTION)
        }
        context.registerReceiver(mVolumeChangedReceiver, volumeFilter)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10328
            ).isSupported
        ) {
            return
        }

        super.onDetachedFromWindow()
        mIsAttachedToWindow = false
        // Cancels the pending refresh so the loop stops once the view leaves the window.
        removeCallbacks(mUpdateProgressAction)
        mPlayer?.removeListener(mComponentListener)
        context.unregisterReceiver(mVolumeChangedReceiver)
    }

    fun setPlayer(player: PlayerManager?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(player),
                this,
                changeQuickRedirect,
                false,
                10329
            ).isSupported
        ) {
            return
        }

        // Returning on the same instance avoids adding the listener twice.
        if (mPlayer == player) {
            return
        }
        mPlayer?.removeListener(mComponentListener)
        mPlayer = player
        mPlayer?.addListener(mComponentListener)

        // Redraws at once for the new player, or resets the controls to zero when the player is
        // null.
        updateProgressAction()
    }

    fun show() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10330
            ).isSupported
        ) {
            return
        }

        // Re-adds the listener that hide() removed; setVisible runs before updateProgressAction
        // because the refresh checks isVisible.
        mPlayer?.addListener(mComponentListener)
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.ef_common_ui_alpha_in))
        setVisible()

        updateProgressAction()
    }

    fun hide() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10331
            ).isSupported
        ) {
            return
        }

        // After hide, player events no longer reach this view and the refresh loop stops.
        mPlayer?.removeListener(mComponentListener)
        removeCallbacks(mUpdateProgressAction)
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.ef_common_ui_alpha_out))
        setGone()
    }

    fun setOnControlViewListener(listener: ControlViewListener?) {
        mControlViewListener = listener
    }

    /**
     * Any pending refresh is removed first, so at most one stays queued. A new one is posted only
     * while playing, so a pause or stop event redraws once and lets the loop end.
     */
    fun updateProgressAction() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10332
            ).isSupported
        ) {
            return
        }

        if (isVisible && mIsAttachedToWindow) {
            removeCallbacks(mUpdateProgressAction)
            updateUIAll()
            if (mPlayer != null && mPlayer!!.isPlaying()) {
                postDelayed(mUpdateProgressAction, UPDATE_INTENAL_TIME.toLong())
            }
        }
    }

    private fun updateUIAll() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10333
            ).isSupported
        ) {
            return
        }
        updatePlayPauseBtn()
        updatePlayProgressView()
    }

    private fun updatePlayPauseBtn() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10334
            ).isSupported
        ) {
            return
        }

        // A null player counts as not playing, which shows the play button.
        updatePlayPauseBtn(mPlayer != null && mPlayer!!.isPlaying())
    }

    /**
     * True hides the play view and shows the pause view; false does the reverse.
     */
    fun updatePlayPauseBtn(isPlayWhenReady: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (isPlayWhenReady) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                10335
            ).isSupported
        ) {
            return
        }

        mPlayView?.setGoneWhen { isPlayWhenReady }
        mPauseView?.setVisibleWhen { isPlayWhenReady }
    }

    /**
     * A disabled bar also gets a transparent thumb, so no knob is drawn.
     */
    fun enableProgressDrag(enable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (enable) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                10336
            ).isSupported
        ) {
            return
        }

        mSeekBar?.isEnabled = enable

        val thumbDrawable =
            if (enable) context.getDrawable(R.drawable.ef_common_ui_icon_media_seek_bar_thumb)
            else context.getDrawable(android.R.color.transparent)

        mSeekBar?.setThumb(thumbDrawable)
    }

    /**
     * Without a player the bar, the buffered bar and the text all reset to 0.
     */
    private fun updatePlayProgressView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10337
            ).isSupported
        ) {
            return
        }

        val player = mPlayer
        if (player == null) {
            mSeekBar?.progress = 0
            mSeekBar?.secondaryProgress = 0
            updatePositionText(0, 0)
            return
        }

        // Long values are narrowed to Int before the percent math.
        var position = player.getPosition().toInt()
        val duration = player.getDuration().toInt()
        val bufferedPosition = player.getBufferedPosition().toInt()

        // Worked case: position 30000 ms and duration 120000 ms give 30000*100/120000 = 25 in
        // integer division.
        if (duration > 0) {
            val scaledPosition = if (mIsCompleted) {
                // The completion flag applies to one redraw only, and the text then shows the
                // duration over the duration.
                mIsCompleted = false
                position = duration
                100
            } else {
                position * 100 / duration
            }
            updatePositionText(position.toLong(), duration.toLong())

            mSeekBar?.also {
                // The buffered value is already a 0–100 percent (the engine's loaded progress); a
                // negative one is shown as 0.
                it.secondaryProgress = if (bufferedPosition >= 0) bufferedPosition else 0
                // While the user drags, the thumb stays under the finger, but the buffered bar and
                // the text keep updating.
                if (!mProgressViewDragging) {
                    it.progress = scaledPosition
                }
            }
        } else {
            // A zero or negative duration zeroes the text and the buffered bar, and the main
            // progress is left as it was.
            updatePositionText(0, 0)
            mSeekBar?.secondaryProgress = 0
        }
    }

    fun updatePlayProgressView(percent: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(percent),
                this,
                changeQuickRedirect,
                false,
                10338
            ).isSupported
        ) {
            return
        }

        // Sets the bar's progress directly, so the value must be in the bar's own range.
        mSeekBar?.progress = percent
    }

    fun updatePositionText(positionMs: Long, durationMs: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(positionMs, durationMs),
                this,
                changeQuickRedirect,
                false,
                10339
            ).isSupported
        ) {
            return
        }

        // The text reads as the formatted position, a slash, then the formatted duration.
        mPositionText?.text = (DateUtils2.formatDurationTime(positionMs) + " / "
                + DateUtils2.formatDurationTime(durationMs))
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; updatePlayProgressView skips
     * moving the thumb while it is set.
     */
    private var mProgressViewDragging = false

    /**
     * Inner class, so each callback reads and writes the enclosing view's fields and calls its
     * methods directly.
     */
    private inner class ComponentListener : PlayTimeTracker(),
        OnClickListener,
        SeekBar.OnSeekBarChangeListener {

        /**
         * Player volume events are ignored; the volume UI follows the system broadcast and the bar
         * instead.
         */
        override fun onVolumeChanged(player: Player, volumeRatio: Float) {
        }

        override fun onBufferingUpdate(player: Player, percent: Int) {
            if (PatchProxy.proxy(
                    arrayOf(player, percent),
                    this,
                    changeQuickRedirect,
                    false,
                    10350
                ).isSupported
            ) {
                return
            }

            updateProgressAction()
            // A buffering percent of exactly 0 marks playback as stopped for the next drag.
            isPlayStopped = percent == 0
        }

        override fun onCompletion(player: Player) {
            if (PatchProxy.proxy(
                    arrayOf(player),
                    this,
                    changeQuickRedirect,
                    false,
                    10351
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onPlay(player: Player) {
            if (PatchProxy.proxy(
                    arrayOf(player),
                    this,
                    changeQuickRedirect,
                    false,
                    10352
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onPlayStateChanged(player: Player, path: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(player, path),
                    this,
                    changeQuickRedirect,
                    false,
                    10353
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onSeekComplete(player: Player, to: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(player, to),
                    this,
                    changeQuickRedirect,
                    false,
                    10354
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onPause(player: Player) {
            if (PatchProxy.proxy(
                    arrayOf(player),
                    this,
                    changeQuickRedirect,
                    false,
                    10355
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onRenderStart(player: Player, time: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(player, time),
                    this,
                    changeQuickRedirect,
                    false,
                    10356
                ).isSupported
            ) {
                return
            }
            updateProgressAction()
        }

        override fun onStop(player: Player) {
            if (PatchProxy.proxy(
                    arrayOf(player),
                    this,
                    changeQuickRedirect,
                    false,
                    10357
                ).isSupported
            ) {
                return
            }
            // The flag is set before the refresh so that this redraw shows the bar full.
            mIsCompleted = true
            updateProgressAction()
        }

        override fun onClick(view: View) {
            if (PatchProxy.proxy(
                    arrayOf(view),
                    this,
                    changeQuickRedirect,
                    false,
                    10358
                ).isSupported
            ) {
                return
            }
            // Play and pause act only when a player is set; the listener callbacks run after the
            // player call.
            if (view == mPlayView) {
                mPlayer?.also {
                    it.resume()
                    mControlViewListener?.onPlayClicked()
                }
            } else if (view == mPauseView) {
                mPlayer?.also {
                    it.pause()
                    mControlViewListener?.onPauseClicked()
                }
            } else if (view == mVolumeBtn) {
                onVolumeViewClicked()
            }
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(seekBar, progress, (if (fromUser) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    10359
                ).isSupported
            ) {
                return
            }
            mOnSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(seekBar),
                    this,
                    changeQuickRedirect,
                    false,
                    10360
                ).isSupported
            ) {
                return
            }

            // Marks the drag so progress refreshes don't move the thumb under the finger.
            mProgressViewDragging = true
            mOnSeekBarChangeListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(seekBar),
                    this,
                    changeQuickRedirect,
                    false,
                    10361
                ).isSupported
            ) {
                return
            }

            mProgressViewDragging = false
            val progress = seekBar.progress
            // Example: progress 40 with max 100 gives 0.4. A listener receives 40; otherwise the
            // player seeks to 0.4 of its duration, so 120000 ms becomes 48000.
            val per = progress / seekBar.max.toFloat()
            if (mProgressBarDraggedListener != null) {
                mProgressBarDraggedListener!!.onProgressDragged((per * 100).toInt())
            } else {
                mPlayer?.also { player ->
                    val gotoTime = (per * player.getDuration()).toInt()

                    // When playback is stopped, the player is resumed for the seek and paused
                    // again, so it ends paused at the new spot; each seek callback redraws the
                    // progress.
                    if (isPlayStopped) {
                        player.resume()
                        player.seekTo(gotoTime) { updatePlayProgressView() }
                        player.pause()
                    } else {
                        player.seekTo(gotoTime) { updatePlayProgressView() }
                        // After a seek, resume is called only while playing and when the thumb was
                        // not dropped at the very end.
                        if (player.isPlaying() && progress != seekBar.max) {
                            player.resume()
                        }
                    }
                }
            }

            // The outside listener is told after the internal seek has been requested.
            mOnSeekBarChangeListener?.onStopTrackingTouch(seekBar)
        }
    }

    /**
     * Callbacks fired after the view's own handling of a play, pause or volume-button click.
     */
    interface ControlViewListener {
        fun onPlayClicked()

        fun onPauseClicked()

        fun onControlClicked()
    }

    interface ProgressBarDraggedListener {
        fun onProgressDragged(progress: Int)
    }

    interface VolumeBarChangedListener {
        /**
         * Read by changeVolumeBar to position the bar and choose the button state.
         */
        val volumeRatio: Float

        fun onVolumeChanged(volumeRatio: Float)
    }

    private fun onVolumeViewClicked() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10340
            ).isSupported
        ) {
            return
        }

        if (mVolumeControlViewShowed) {
            hideVolumeControlView()
        } else {
            showVolumeControlView()
        }

        // Fired on every volume-button click, whether the popup opened or closed.
        mControlViewListener?.onControlClicked()
    }

    private fun showVolumeControlView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10341
            ).isSupported
        ) {
            return
        }

        // The bar and the popup are built only when missing; a dismiss clears both, so the next
        // show rebuilds them.
        if (mVolumeControlPopup == null) {
            if (mVolumeBar == null) {
                // Converts dp to px with rounding: 18 dp at density 2.0 gives 36.5, truncated to
                // 36 px.
                val iconWidth = (18f * AppContextHolder.context.resources.displayMetrics.density
                        + 0.5f).toInt()
                val iconHeight = (180f * AppContextHolder.context.resources.displayMetrics.density
                        + 0.5f).toInt()
                val lp = FrameLayout.LayoutParams(iconWidth, iconHeight)
                lp.gravity = Gravity.CENTER
                mVolumeBar = VerticalSeekBar(context)
                mVolumeBar!!.layoutParams = lp
                mVolumeBar!!.setPadding(
                    (10f * AppContextHolder.context.resources.displayMetrics.density
                            + 0.5f).toInt(),
                    0,
                    (10f * AppContextHolder.context.resources.displayMetrics.density
                            + 0.5f).toInt(),
                    0
                )
                mVolumeBar!!.splitTrack = false
                mVolumeBar!!.progressDrawable = resources
                    .getDrawable(R.drawable.ef_common_ui_progress_volume_seekbar)
                mVolumeBar!!.thumb = resources
                    .getDrawable(R.drawable.ef_common_ui_icon_media_seek_bar_thumb)
                // The bar takes its pressed and selected states from its parent.
                mVolumeBar!!.isDuplicateParentStateEnabled = true
                mVolumeBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(seekBar, progress, (if (fromUser) 1 else 0).toByte()),
                                this,
                                changeQuickRedirect,
                                false,
                                10368
                            ).isSupported
                        ) {
                            return
                        }

                        // Example: progress 25 of max 100 gives a ratio of 0.25, sent to the
                        // listener if one is set and otherwise to the player.
                        val volumeRatio = progress / seekBar.max.toFloat()
                        if (mVolumeBarChangedListener != null) {
                            mVolumeBarChangedListener!!.onVolumeChanged(volumeRatio)
                        } else {
                            mPlayer?.setVolume(volumeRatio)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        if (PatchProxy.proxy(
                                arrayOf(seekBar),
                                this,
                                changeQuickRedirect,
                                false,
                                10369
                            ).isSupported
                        ) {
                            return
                        }

                        // Cancels the pending auto-hide while the finger is on the bar.
                        removeCallbacks(mHideVolumeControlRunnable)
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        if (PatchProxy.proxy(
                                arrayOf(seekBar),
                                this,
                                changeQuickRedirect,
                                false,
                                10370
                            ).isSupported
                        ) {
                            return
                        }

                        // The popup closes as soon as the finger lifts.
                        hideVolumeControlView()
                    }
                })
            }

            // The popup is 20 x 190 dp, a little larger than the 18 x 180 dp bar it holds.
            mVolumeControlPopup = RelativePopupWindow(context).also {
                it.width = (20f * AppContextHolder.context.resources.displayMetrics.density
                        + 0.5f).toInt()
                it.height = (190f * AppContextHolder.context.resources.displayMetrics.density
                        + 0.5f).toInt()

                it.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        if (PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                10371
                            ).isSupported
                        ) {
                            return
                        }

                        // Dropping the popup, the bar and the bar's listener here makes the next
                        // opening start fresh.
                        mVolumeControlPopup = null
                        mVolumeBar?.setOnSeekBarChangeListener(null)
                        mVolumeBar = null
                    }

                })
                it.setFocusable(false)
                it.setOutsideTouchable(true)
                // The transparent background leaves only the bar visible.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // The bar is set to the current volume before it is shown.
        changeVolumeBar()

        mVolumeControlPopup?.setContentView(mVolumeBar)
        mVolumeControlPopup?.showRelative(
            mVolumeBtn!!,
            1,
            0,
            false
        )
        // Restarts the 3 s auto-hide timer; the removal first keeps repeated opens from queuing
        // several hides.
        removeCallbacks(mHideVolumeControlRunnable)
        postDelayed(mHideVolumeControlRunnable, 3000)
        mVolumeControlViewShowed = true
    }

    /**
     * The ratio comes from the volume listener if one is set, otherwise from the player; with
     * neither, nothing changes. When the popup is closed, mVolumeBar is null, the safe-call
     * assignment skips its right side, and only the button is updated.
     */
    fun changeVolumeBar() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10342
            ).isSupported
        ) {
            return
        }
        if (mVolumeBarChangedListener != null) {
            val volumeRatio = mVolumeBarChangedListener!!.volumeRatio
            mVolumeBar?.progress = (mVolumeBar!!.max * volumeRatio).toInt()
            changeVolumeBtn(volumeRatio)
        } else {
            mPlayer?.also {
                // Example: volume 5 of a maximum 10 gives 0.5, which puts a bar with max 100 at
                // 50.
                val volumeRatio = it.getVolume() / it.getMaxVolume()
                mVolumeBar?.progress = (mVolumeBar?.max?.times(volumeRatio))?.toInt() ?: 0
                changeVolumeBtn(volumeRatio)
            }
        }
    }

    fun changeVolumeBtn(volumeRatio: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any>(volumeRatio),
                this,
                changeQuickRedirect,
                false,
                10343
            ).isSupported
        ) {
            return
        }
        // Example: a ratio of 0.005 unselects the button, and 0.5 keeps it selected.
        mVolumeBtn?.isSelected = volumeRatio > 0.01f
    }

    /**
     * Posted 3 s after the popup opens and cancelled while the bar is being dragged.
     */
    private val mHideVolumeControlRunnable: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    10366
                ).isSupported
            ) {
                return
            }
            hideVolumeControlView()
        }
    }

    private fun hideVolumeControlView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10344
            ).isSupported
        ) {
            return
        }
        // The dismiss also runs the popup's dismiss listener, which clears the popup and the bar.
        mVolumeControlPopup?.dismiss()
        mVolumeControlViewShowed = false
    }

    companion object {
        private const val TAG = "MediaControlsView"
        /**
         * Refresh period in milliseconds for the progress loop while playing.
         */
        private const val UPDATE_INTENAL_TIME = 100

        /**
         * The action and extra keys matched against the system volume-change broadcast.
         */
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        private const val EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE"

        /**
         * Shared static read by every PatchProxy guard in this class and its inner objects.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
