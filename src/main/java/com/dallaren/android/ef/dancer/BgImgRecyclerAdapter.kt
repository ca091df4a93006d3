/*
 * Shows a horizontal list of background templates with a fixed "none" entry at position 0, tracks
 * which entry is selected and downloads a template's image on first tap. setData fills the shared
 * wrappers list, the RecyclerView binds each row through BgItemViewHolder.bind, and a row's click
 * listener picks one of four outcomes: ignore, deselect, download or select. Downloads go through
 * the presenter, and the DownloadListener3 callbacks update the wrapper flags and redraw rows; a
 * finished download leads into selectItem. Every method first calls PatchProxy.proxy and, when
 * that reports isSupported, returns its result instead of running its own body.
 */
package com.dallaren.android.ef.dancer

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.minddance.android.common.ui.setGoneIf
import com.selrirex.android.standard.ui.ExToastUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.dancer.presenter.DanceEditorPresenter
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

/**
 * clickResult gets the template id, a background value and the row position. A normal pick passes
 * the wrapper's imgFileName, and deselecting a row passes an empty string.
 */
class BgImgRecyclerAdapter(private val clickResult: (bgTplId: Long?, bgUrl: String?, position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in the adapter and its holder. It is null unless
         * assigned from outside.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kept from the last setData call and used only to start downloads. While it is null, tapping
     * a row that is not yet downloaded does nothing.
     */
    private var presenter: DanceEditorPresenter? = null
    //None 表示空
    private val noneWrapper = TemplateImage(null, null, null, true, "", true)
    /**
     * Empty until setData runs. After that, index 0 is always noneWrapper and the given templates
     * follow from index 1.
     */
    private val wrappers: MutableList<TemplateImage> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from createItemViewHolder, which only builds
        // BgItemViewHolder.
        bindItem(holder as BgImgRecyclerAdapter.BgItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Replaces the rows and redraws everything. With 4 templates the list becomes noneWrapper plus
     * those 4, so getItemCount returns 5 and template k sits at position k+1.
     */
    fun setData(presenter: DanceEditorPresenter?, wrapperList: List<TemplateImage>) {
        if (PatchProxy.proxy(
                arrayOf(presenter, wrapperList),
                this,
                changeQuickRedirect,
                false,
                3206
            ).isSupported
        ) {
            return
        }
        this.presenter = presenter
        wrappers.clear()
        wrappers.add(0, noneWrapper)
        wrappers.addAll(wrapperList)
        notifyDataSetChanged()
    }

    fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BgItemViewHolder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            3207
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BgItemViewHolder
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ef_dancer_impl_item_image, parent, false)
        return BgItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3208
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        return wrappers.size
    }

    /**
     * Hands the wrapper and its position to the holder. The position is captured by the click
     * listener and by the download callbacks that bind sets up.
     */
    fun bindItem(
        holder: BgItemViewHolder,
        position: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(holder, position),
                this,
                changeQuickRedirect,
                false,
                3209
            ).isSupported
        ) {
            return
        }
        holder.bind(wrappers[position], position)
    }

    /**
     * clickResult runs before the flags change. Afterwards the first selected row is cleared and
     * only that row and the new one are redrawn.
     */
    private fun selectItem(bgTplId: Long?, bgUrl: String?, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    bgTplId,
                    bgUrl,
                    position
                ), this, changeQuickRedirect, false, 3210
            ).isSupported
        ) {
            return
        }
        clickResult.invoke(bgTplId, bgUrl, position)
        // Clear the previous selection and remember its position
        var selectedFlagPos = 0
        // return@breaking leaves run, not just the lambda, so the scan stops at the first selected
        // wrapper. For example, if row 3 is selected and row 5 is picked, row 3 is cleared,
        // selectedFlagPos becomes 3, and rows 5 and 3 are redrawn.
        run breaking@{
            wrappers.forEachIndexed { index, item ->
                if (item.isSelected) {
                    item.isSelected = false
                    selectedFlagPos = index
                    return@breaking
                }
            }
        }
        wrappers[position].isSelected = true
        notifyItemChanged(position)
        // Stops a second redraw when the chosen row was already the selected one, which can only
        // happen at position 0 through this method.
        if (selectedFlagPos != position) notifyItemChanged(selectedFlagPos)
    }

    /**
     * inner gives the holder access to wrappers, presenter, clickResult and notifyItemChanged, so
     * clicks and download callbacks act on the adapter's state directly.
     */
    inner class BgItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemLayout: View = itemView.findViewById(R.id.layBgItem)
        private val bgImageView: ImageView = itemView.findViewById(R.id.ivBgItem)
        private val downloadingView: ImageView = itemView.findViewById(R.id.ivBgDownloading)
        private val downloadView: ImageView = itemView.findViewById(R.id.ivBgDownload)

        /**
         * Built once per holder on first use. It spins downloadingView from 0 to 360 degrees at a
         * steady rate and repeats until cancelled.
         */
        private val rotateAnimation: ObjectAnimator by lazy {
            ObjectAnimator.ofFloat(downloadingView, View.ROTATION, 0f, 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        fun bind(bgWrapper: TemplateImage, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf(bgWrapper, position),
                    this,
                    changeQuickRedirect,
                    false,
                    3213
                ).isSupported
            ) {
                return
            }
            // Row 0 always draws as unselected with the fixed none drawable, whatever its
            // wrapper's isSelected says. Other rows take their selection from the wrapper and load
            // the thumbnail at 54dp.
            if (position != 0) {
                itemLayout.isSelected = bgWrapper.isSelected
                bgImageView.loadImage(bgWrapper.thumbnailUrl, 54.dpToPx())
            } else {
                itemLayout.isSelected = false
                bgImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                bgImageView.setImageResource(R.drawable.ef_dancer_impl_effect_none)
            }

            // A row that is downloading hides the download icon and shows the spinning indicator.
            // Otherwise the spinner stops, and the download icon shows only while the image is not
            // yet downloaded.
            if (bgWrapper.imgDownloading) {
                downloadView.setGone()
                downloadingView.setVisible()
                rotateAnimation.start()
            } else {
                downloadView.setGoneIf(bgWrapper.imgDownloaded)
                downloadingView.setGone()
                rotateAnimation.cancel()
            }
            itemLayout.setDelayedClickListener {
                // Taps on a row whose download is running are ignored, so the same image is never
                // requested twice.
                if (wrappers[position].imgDownloading) {
                    return@setDelayedClickListener
                }
                // Tapping a template that is already selected deselects it. It reports the id with
                // an empty background value, marks row 0 as selected and redraws both rows.
                if (position > 0 && wrappers[position].isSelected) {
                    clickResult.invoke(wrappers[position].tplId, "", position)
                    wrappers[position].isSelected = false
                    wrappers[0].isSelected = true
                    notifyItemChanged(position)
                    notifyItemChanged(0)
                } else if (position > 0 && !wrappers[position].imgDownloaded) {
                    val bgUrl = bgWrapper.imgWholeUrl
                    presenter?.startDownloadAudio(bgUrl, bgWrapper.imgFileName, object : DownloadListener3() {
                        override fun started(task: DownloadTask) {
                            if (PatchProxy.proxy(
                                    arrayOf(task),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3222
                                ).isSupported
                            ) {
                                return
                            }
                            // Marks the row as downloading so the next bind shows the spinner and
                            // further taps are ignored.
                            wrappers[position].imgDownloading = true
                            notifyItemChanged(position)
                        }

                        // warn, progress, connected and retry do nothing beyond the PatchProxy
                        // check.
                        override fun warn(task: DownloadTask) {
                            if (PatchProxy.proxy(
                                    arrayOf(task),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3215
                                ).isSupported
                            ) {
                                return
                            }
                        }

                        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                            if (PatchProxy.proxy(
                                    arrayOf(task, currentOffset, totalLength),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3221
                                ).isSupported
                            ) {
                                return
                            }
                        }

                        override fun connected(
                            task: DownloadTask,
                            blockCount: Int,
                            currentOffset: Long,
                            totalLength: Long
                        ) {
                            if (PatchProxy.proxy(
                                    arrayOf(
                                        task,
                                        blockCount,
                                        currentOffset,
                                        totalLength
                                    ),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3216
                                ).isSupported
                            ) {
                                return
                            }
                        }

                        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                            if (PatchProxy.proxy(
                                    arrayOf(task, cause),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3217
                                ).isSupported
                            ) {
                                return
                            }
                        }

                        override fun completed(task: DownloadTask) {
                            if (PatchProxy.proxy(
                                    arrayOf(task),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3218
                                ).isSupported
                            ) {
                                return
                            }
                            // Selection happens only when the task reports a file. A null file
                            // clears imgDownloading, redraws the item and shows a toast.
                            task.file?.let {
                                // bgWrapper is the object captured when the row was bound, while
                                // wrappers[position] is looked up again. They refer to the same
                                // item unless setData replaced the list during the download.
                                bgWrapper.imgDownloaded = true
                                wrappers[position].imgDownloading = false
                                // No notifyItemChanged is needed here, because selectItem redraws
                                // this row, which also clears the spinner.
                                selectItem(
                                    bgTplId = bgWrapper.tplId,
                                    bgUrl = bgWrapper.imgFileName,
                                    position = position
                                )
                            } ?: let {
                                ExToastUtil.showToast("背景图片文件存储失败")
                                wrappers[position].imgDownloading = false
                                notifyItemChanged(position)
                            }
                        }

                        // Logs the exception, shows a toast, clears the downloading flag and
                        // redraws the row, so the download icon comes back and the row can be
                        // tapped again.
                        override fun error(task: DownloadTask, e: Exception) {
                            if (PatchProxy.proxy(
                                    arrayOf(task, e),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3219
                                ).isSupported
                            ) {
                                return
                            }
                            LogDelegator.d("BgImgRecyclerAdapter", "error: $e")
                            ExToastUtil.showToast("背景图片下载失败")
                            wrappers[position].imgDownloading = false
                            notifyItemChanged(position)
                        }

                        // A cancelled download clears the flag and redraws the row, but shows no
                        // toast and selects nothing.
                        override fun canceled(task: DownloadTask) {
                            if (PatchProxy.proxy(
                                    arrayOf(task),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3220
                                ).isSupported
                            ) {
                                return
                            }
                            wrappers[position].imgDownloading = false
                            notifyItemChanged(position)
                        }
                    })
                } else selectItem(
                    bgTplId = bgWrapper.tplId,
                    bgUrl = bgWrapper.imgFileName,
                    position = position
                )
            }
        }
    }
}
