/*
 * Supplies the landscape playing-controls screen to AbstractVideoPlayingControlView as a layout
 * resource and getters for play, next, lock, seek bar, resolution, share, toast and title views.
 * Each getter first offers its call to PatchProxy with the shared changeQuickRedirect and returns
 * the patch's result when supported, otherwise the view found by id in the inflated layout. The
 * resolution choices are built lazily once and cached in a field, so repeated calls return the
 * same list. onShowControlView reads the view model's current state to decide the share button's
 * visibility.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.withState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ui.view.setVisibleWhen
import com.ss.ttvideoengine.Resolution
import kotlinx.android.synthetic.main.layout_video_playing_control_landscape.view.*

class LandscapePlayingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoPlayingControlView(context, attrs, defStyleAttr) {

    // Cache for resolutionList(): null until the first unpatched call, then holding the same three
    // label-to-Resolution pairs for the life of this view.
    private var resolutionList: List<Pair<TextView, Resolution>>? = null

    // The landscape layout has no full-screen toggle and no separate progress or duration labels;
    // all three getters return null, and the combined label comes from
    // videoPLayProgressAndTotalDurationView.
    override fun videoFullScreenView(): ImageView? {
        return null
    }

    override fun videoPlayProgressView(): TextView? {
        return null
    }

    override fun videoTotalDurationView(): TextView? {
        return null
    }

    override fun videoPlayingControlViewLayout(): Int {
        return R.layout.layout_video_playing_control_landscape
    }

    override fun videoPlayView(): ImageView {
        // A supported patch result replaces the layout view here and in each getter below.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8934)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivVideoPlay
    }

    override fun videoNextView(): ImageView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8935)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivVideoPlayNext
    }

    override fun videoLockView(): LottieAnimationView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8936)
        if (result.isSupported) {
            return result.result as LottieAnimationView
        }
        return lavVideoLock
    }

    override fun videoSeekBarView(): SongVideoSeekBar {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8937)
        if (result.isSupported) {
            return result.result as SongVideoSeekBar
        }
        return videoSeekBar
    }

    override fun videoSeekBarGroup(): ViewGroup {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8938)
        if (result.isSupported) {
            return result.result as ViewGroup
        }
        return clSeekBarContainer
    }

    override fun videoSeekBarMaskView(): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8939)
        if (result.isSupported) {
            return result.result as View
        }
        return vBottomMask
    }

    override fun videoPLayProgressAndTotalDurationView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8940)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvPlayDuration
    }

    // From here on most getters are declared nullable, so their casts also accept a null result
    // from a patch.
    override fun videoBackView(): ImageView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8941)
        if (result.isSupported) {
            return result.result as ImageView?
        }
        return ivVideoBack
    }

    override fun videoChangeResolutionView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8942)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvCurrentResolution
    }

    override fun videoResolutionToastView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8943)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvResolutionChanging
    }

    // Unlike the other getters, this one builds its value on first use and returns the cached list
    // afterwards.
    override fun resolutionList(): List<Pair<TextView, Resolution>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8944)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<Pair<TextView, Resolution>>
        }
        // Lazily built once, guarded by double-checked locking
        if (resolutionList == null) {
            // Checking again inside the lock stops a thread that waited on it from building a
            // second list after another thread has already set the field.
            synchronized(this) {
                if (resolutionList == null) {
                    // Insertion order is kept: index 0 pairs tvExtremelyHigh with ExtremelyHigh,
                    // index 1 tvSuperHighResolution with SuperHigh, index 2 tvHighResolution with
                    // High.
                    val list = ArrayList<Pair<TextView, Resolution>>()
                    list.add(Pair(tvExtremelyHigh, Resolution.ExtremelyHigh))
                    list.add(Pair(tvSuperHighResolution, Resolution.SuperHigh))
                    list.add(Pair(tvHighResolution, Resolution.High))
                    // The field is set only after all three pairs have been added.
                    resolutionList = list
                }
            }
        }
        // Non-null here because the block above either found the field set or set it, and nothing
        // in this class clears it.
        return resolutionList!!
    }

    override fun videoResolutionPanelView(): ViewGroup? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8945)
        if (result.isSupported) {
            return result.result as ViewGroup?
        }
        return llResolutionChoose
    }

    override fun videoShareView(): ImageView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8946)
        if (result.isSupported) {
            return result.result as ImageView?
        }
        return ivVideoShare
    }

    override fun videoToastContainer(): ViewGroup? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8947)
        if (result.isSupported) {
            return result.result as ViewGroup?
        }
        return clVideoToastContainer
    }

    override fun videoToastView(): TextView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8948)
        if (result.isSupported) {
            return result.result as TextView?
        }
        return tvVideoToast
    }

    override fun videoToastTails(): TextView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8949)
        if (result.isSupported) {
            return result.result as TextView?
        }
        return tvToastTail
    }

    override fun videoCurrentNameView(): TextView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8950)
        if (result.isSupported) {
            return result.result as TextView?
        }
        return tvVideoName
    }

    override fun videoCurrentNameTagView(): ImageView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8951)
        if (result.isSupported) {
            return result.result as ImageView?
        }
        return ivVideoTag
    }

    // Updates only the share button, combining isLocking with the view model's current state.
    override fun onShowControlView(isLocking: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (isLocking) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false,
                8952).isSupported) {
            return
        }
        // withState hands the block the view model's state once, synchronously, so later state
        // changes do not re-run it; visibility changes only on the next call.
        withState(viewModel()) {
            // The share button is only shown while unlocked and allowed by the state
            ivVideoShare.setVisibleWhen { !isLocking && it.viewVisibilityModel.isShareViewVisible() }
        }
    }

    // Public static JVM field a loaded patch can assign; while null, every PatchProxy call in this
    // class reports no support.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
