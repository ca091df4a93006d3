/*
 * Builds a full-screen dialog with a filter tab and a sticker tab that share one five-column grid
 * list. Each tab has its own EffectRecyclerAdapter, and switching tabs swaps which adapter the
 * list shows. A tap in either adapter is forwarded to the ActionListener as a filter or a sticker
 * action. The list and selection methods touch only the adapters, which exist from construction,
 * so they can be called before the dialog is shown. The views are bound only in onCreate.
 */
package com.dallaren.android.ef.dancer.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.recorder.EffectVideoRecorder
import com.dallaren.android.ef.ui.dialog.BaseDialog2
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPanelDialog(activity: Activity, recorder: EffectVideoRecorder?) :
    BaseDialog2(activity, R.style.ef_common_ui_ExDialogFull_NoDim) {
    private var filterTab: TextView? = null
    private var filterBar: ImageView? = null
    private var stickerTab: TextView? = null
    private var stickerBar: ImageView? = null
    private var effectList: RecyclerView? = null
    private var closeButton: ImageView? = null

    /**
     * Both flags start false, so the showStickerTab call at the end of onCreate is not skipped.
     * After that they stop a repeated tap on the active tab from setting the adapter again.
     */
    private var filterShown = false
    private var stickerShown = false

    private var listener: ActionListener? = null

    /**
     * The lambda reads listener when a tap happens, not when the adapter is built. A listener set
     * later through setActionListener still gets callbacks, and taps made while it is null are
     * dropped.
     */
    private val filterAdapter = EffectRecyclerAdapter(recorder) { effectId, effectName, effectTypeListener ->
        listener?.onFilterAction(effectId, effectName, effectTypeListener)
    }
    private val stickerAdapter = EffectRecyclerAdapter(recorder) { effectId, effectName, effectTypeListener ->
        listener?.onStickerAction(effectId, effectName, effectTypeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_effect_panel, null)
        setContentView(view)

        filterTab = view.findViewById(R.id.tvEffectFilter)
        filterBar = view.findViewById(R.id.ivEffectFilterBar)
        stickerTab = view.findViewById(R.id.tvEffectSticker)
        stickerBar = view.findViewById(R.id.ivEffectStickerBar)
        effectList = view.findViewById(R.id.listEffect)
        closeButton = view.findViewById(R.id.ivClosePanel)

        // Five columns scrolling vertically; the layout manager stays the same when the adapter is
        // swapped.
        effectList?.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL,false)

        filterTab?.setDelayedClickListener { showFilterTab() }
        stickerTab?.setDelayedClickListener { showStickerTab() }
        closeButton?.setDelayedClickListener { dismiss() }

        // 默认显示贴纸Tab
        showStickerTab()
    }

    private fun showFilterTab() {
        // Skipping here means a second tap on the filter tab does not reset the list back to the
        // adapter's start.
        if (filterShown) return

        filterTab?.isSelected = true
        filterBar?.setVisible()
        filterShown = true

        stickerTab?.isSelected = false
        stickerBar?.setInvisible()
        stickerShown = false

        // Assigning the adapter makes the list rebind from the filter adapter's current items.
        effectList?.adapter = filterAdapter
    }

    private fun showStickerTab() {
        if (stickerShown) return

        filterTab?.isSelected = false
        filterBar?.setInvisible()
        filterShown = false

        stickerTab?.isSelected = true
        stickerBar?.setVisible()
        stickerShown = true

        effectList?.adapter = stickerAdapter
    }

    /**
     * Passing null stops forwarding without touching the adapters.
     */
    fun setActionListener(listener: ActionListener?) {
        this.listener = listener
    }

    fun showFilterList(filterList: List<Effect>, selectedId: String?) {
        // The constant 1 is passed on every filter adapter call and 2 on every sticker adapter
        // call, both here and in the selection updates below.
        filterAdapter.setEffects(filterList, selectedId, 1)
    }

    fun showStickerList(stickerList: List<Effect>, selectedId: String?) {
        stickerAdapter.setEffects(stickerList, selectedId, 2)
    }

    fun updateFilterSelection(selectedId: String?) {
        // Only the filter adapter's state changes; if the sticker tab is showing, the change
        // appears when the filter tab is opened.
        filterAdapter.updateSelection(selectedId, 1)
    }

    fun updateStickerSelection(selectedId: String?) {
        stickerAdapter.updateSelection(selectedId, 2)
    }

    /**
     * Both actions pass the chosen effect's id and name with a download listener that the adapter
     * supplies.
     */
    interface ActionListener {
        fun onFilterAction(effectId: String, effectName: String, typeListener: EffectDownloadListener?)
        fun onStickerAction(effectId: String, effectName: String, typeListener: EffectDownloadListener?)
    }
}
