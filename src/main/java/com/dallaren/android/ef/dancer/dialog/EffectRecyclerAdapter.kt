/*
 * Feeds a RecyclerView with a list of effects preceded by a fixed "no effect" row, keeping per-row
 * selected, downloaded and downloading flags in EffectItem objects. setEffects rebuilds the rows
 * for one group, and updateSelection re-marks the selection only for that same group. Tapping a
 * row hands the effect id and name to clickResult with a download listener. The listener's
 * callbacks update the row's flags and refresh it, and applySelection moves the selection onto the
 * row on success.
 */
package com.dallaren.android.ef.dancer.dialog

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.minddance.android.common.ui.setGoneIf
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.recorder.EffectVideoRecorder
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.ss.android.ugc.effectmanager.common.task.EffectTaskException
import com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Random

/**
 * effectChecker may be null, in which case every real effect row starts as not downloaded.
 */
class EffectRecyclerAdapter(
    private val effectChecker: EffectVideoRecorder?,
    private val clickResult: (String, String, EffectDownloadListener?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val effectItems: MutableList<EffectItem> = arrayListOf()
    /**
     * Group passed to the latest setEffects; updateSelection ignores calls for any other group.
     */
    private var currentGroup: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = effectItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as EffectItemViewHolder, position)
    }

    fun setEffects(
        effectList: List<Effect>,
        effectId: String?,
        group: Int
    ) {
        effectItems.clear()
        currentGroup = group
        // First entry stands for "no effect"
        val effectItem = EffectItem(
            null,
            group,
            effectId.isNullOrBlank(),
            true,
        )
        // It is selected exactly when effectId is null or blank, and it counts as downloaded, so
        // its download icon stays hidden.
        effectItems.add(effectItem)

        // A real row is selected only when a non-blank effectId equals its id, so duplicate ids
        // would all be marked.
        effectList.forEach {
            effectItems.add(
                EffectItem(
                    it,
                    group,
                    !effectId.isNullOrBlank() && it.effectId == effectId,
                    effectChecker?.isEffectCached(it) ?: false,
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * A null or blank id leaves the selection as it is rather than moving it to the none row.
     */
    fun updateSelection(effectId: String?, group: Int) {
        if (currentGroup != group) {
            return
        }
        if (effectId.isNullOrBlank()) {
            return
        }
        effectItems[0].isSelected = false
        effectItems.subList(1, effectItems.size).forEach {
            it.isSelected = it.effect?.effectId == effectId
        }
        notifyDataSetChanged()
    }

    fun createItemViewHolder(container: ViewGroup, viewType: Int): EffectItemViewHolder {
        return EffectItemViewHolder(
            LayoutInflater.from(container.context)
                .inflate(R.layout.ef_dancer_impl_item_effect, container, false)
        )
    }

    fun bindItemViewHolder(vh: EffectItemViewHolder, position: Int) {
        vh.bind(effectItems[position], position)
    }

    inner class EffectItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemLayout: View = itemView.findViewById(R.id.layEffectItem)
        private val iconView: ImageView = itemView.findViewById(R.id.ivEffectItem)
        private val downloadingView: ImageView = itemView.findViewById(R.id.ivEffectDownloading)
        private val downloadView: ImageView = itemView.findViewById(R.id.ivEffectDownload)

        private val rotateAnimation by lazy {
            ObjectAnimator.ofFloat(downloadingView, View.ROTATION, 0f, 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        fun bind(effectWrapper: EffectItem, position: Int) {
            val effect = effectWrapper.effect
            // Picks a random entry from the icon URL list on every bind, so a rebind can load a
            // different URL. An empty list or a missing effect gives null.
            val iconUrl = effect?.icon_url?.url_list?.ifEmpty { null }
                ?.run { this[Random().nextInt(size)] }
            // Row 0 always shows the built-in none icon and is drawn unselected even when its item
            // is selected.
            if (position == 0) {
                iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                iconView.setImageResource(R.drawable.ef_dancer_impl_effect_none)
                itemLayout.isSelected = false
            } else {
                iconView.loadImage(
                    iconUrl,
                    -1,
                    placeholderImageId = R.mipmap.ef_common_ui_ic_launcher,
                )
                itemLayout.isSelected = effectWrapper.isSelected
            }

            if (effectWrapper.downloading) {
                downloadView.setGone()
                downloadingView.setVisible()
                rotateAnimation.start()
            } else {
                downloadView.setGoneIf(effectWrapper.downloaded)
                downloadingView.setGone()
                rotateAnimation.cancel()
            }
            // The handler captures the bind-time position and reads effectItems by that index.
            itemLayout.setDelayedClickListener {
                if (effectItems[position].downloading) {
                    // 下载中不可点击
                    return@setDelayedClickListener
                }
                // Tapping the selected real row deselects it: clickResult gets empty strings and
                // no listener, and the none row takes the selection. The none row skips this
                // branch, so tapping it reaches the download call with an empty id and name.
                if (position > 0 && effectItems[position].isSelected) {
                    // 取消选择
                    clickResult.invoke("", "", null)
                    effectItems[position].isSelected = false
                    effectItems[0].isSelected = true
                    notifyItemChanged(position)
                    notifyItemChanged(0)
                    return@setDelayedClickListener
                }
                // The callback marks the row as downloading in onStart, selects it on success, and in
                // onFail shows a toast and clears downloading.
                clickResult.invoke(effectWrapper.effect?.effectId ?: "", effectWrapper.effect?.name ?: "", object : EffectDownloadListener {
                    override fun onStart(effect: Effect?) {
                        effectItems[position].downloading = true
                        notifyItemChanged(position)
                    }

                    override fun onSuccess(effect: Effect?) {
                        applySelection(position)
                    }

                    // Failure leaves the selection and the downloaded flag as they were; only the
                    // spinner is cleared.
                    override fun onFail(effect: Effect?, e: EffectTaskException) {
                        ExToastUtil.showToast("特效下载失败")
                        effectItems[position].downloading = false
                        notifyItemChanged(position)
                    }
                })
            }
        }

        /**
         * Clears the first selected row, then marks selectedPosition selected, downloaded and not
         * downloading. For example, if row 3 is selected and row 5 succeeds, row 3 is cleared and
         * both rows are refreshed. If no row was selected, oldSelectedIndex stays 0 and row 0 is
         * refreshed.
         */
        private fun applySelection(selectedPosition: Int) {
            // 选中新的特效, 不论是新下载的, 还是已经下载下来的
            var oldSelectedIndex = 0
            // The labelled run lets return@loop stop after the first selected row, so any later
            // selected rows keep their flag.
            run loop@{
                effectItems.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        oldSelectedIndex = index
                        return@loop
                    }
                }
            }
            effectItems[selectedPosition].isSelected = true
            effectItems[selectedPosition].downloaded = true
            effectItems[selectedPosition].downloading = false
            notifyItemChanged(selectedPosition)
            if (oldSelectedIndex != selectedPosition) {
                notifyItemChanged(oldSelectedIndex)
            }
        }
    }
}
