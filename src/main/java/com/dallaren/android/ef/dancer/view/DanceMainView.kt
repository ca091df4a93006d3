/*
 * Contract for the dance main screen, which a caller drives without touching widgets: it toggles
 * sharing, lists effects and works, shows or hides the record guide, share panel, delete dialog
 * and save progress, and reports progress, page status and toasts. The activity, surface view and
 * video render view it hands out are all nullable, so callers must handle their absence.
 */
package com.dallaren.android.ef.dancer.view

import android.app.Activity
import android.view.SurfaceView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.dallaren.android.ef.dancer.recorder.EffectVideoRecorder
import com.dallaren.android.ef.ui.video.VideoRenderView
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface DanceMainView : ViewOwnerHolder.LoadingHost {

    fun setShareEnabled(enabled: Boolean)

    fun showEffectList(
        recommendList: List<Effect>, hotList: List<Effect>,
        recommendHint: String?, hotHint: String?,
        recorder: EffectVideoRecorder?
    )

    fun dismissDialog()

    fun getVideoRenderView(): VideoRenderView?

    fun getActivity2(): Activity?

    fun getSurfaceView(): SurfaceView?

    fun showRecordGuide()

    fun hideRecordGuide()

    fun showSharePanel()

    fun hideSharePanel()

    fun showDeleteDialog()

    fun hideDeleteDialog()

    fun showSaveProgress()

    fun hideSaveProgress()

    fun showSaveResult()

    fun onProduceSuccess(permissions: Array<String>, code: Int)

    fun showWorkList(list: List<Pb_EfApiCommon.UserDanceInfo>?)

    /**
     * Unlike showEffectList, these refresh one list at a time, each with its own hint.
     */
    fun showRecommendEffects(effects: List<Effect>, hint: String?)

    fun showHotEffects(effects: List<Effect>, hint: String?)
    fun updateProgressRate(currentLength: Int, totalLength: Float)

    fun setPageStatus(status: Int)

    fun showToast(hint: String?)

    fun showErrorToast(msg: String?)
}
