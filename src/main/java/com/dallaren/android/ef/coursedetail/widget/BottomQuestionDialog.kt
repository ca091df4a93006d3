/*
 * Shows a dialog with a question title and up to three answer options in a horizontal list,
 * sliding its container in and out. onCreate fills the title from the first question and passes
 * the options to the inner Adapter, which binds text, picture, touch effect and click forwarding
 * for each row. The adapter reads the dialog's selected position at bind time to pick each row's
 * text color. dismiss animates out before closing, while forceDismiss closes at once.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.model.QuestionModel
import com.dallaren.android.ef.coursedetail.model.QuestionOption
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.loadImage

class BottomQuestionDialog(
    private val activity: Activity,
    private val style: Int,
    val resources: Resources,
    private val detail: QuestionModel
) : Dialog(activity, style) {

    companion object {
        // Robust hot-patch hooks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var adapterChangeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Index of the highlighted row; -1 matches no position, so every row starts in the subtitle
     * color.
     */
    private var selectedPosition: Int = -1
    private var adapter: Adapter = Adapter()
    /**
     * Last animation started by show or dismiss, kept so forceDismiss can cancel it.
     */
    private var animator: ViewPropertyAnimator? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // When a patch hook reports isSupported, it takes over and this method's own body is
        // skipped; every hooked method here follows this pattern.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3071)
                .isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvQuestions).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvQuestions).adapter = adapter
        // Null when questions is null or empty, which leaves the title blank.
        findViewById<TextView>(R.id.tvQuestionTitle).text =
            detail.questions?.takeIf { it.isNotEmpty() }?.get(0)?.text
        // take(3) caps the list, so five options show only the first three; a null list stays null
        // and the adapter then has zero items.
        setData(detail.options?.take(3))
    }

    fun setSelectedPosition(pos: Int) {
        // Only stores the index; row colors change on the next bind, such as the
        // notifyDataSetChanged that AdapterItemClickListener runs after its listener.
        this.selectedPosition = pos
    }

    private fun setData(data: List<QuestionOption>?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 3072).isSupported) {
            return
        }
        adapter.setData(data)
        adapter.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ViewActionListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 3073)
                .isSupported) {
            return
        }
        // Rows bound before this call get no click handler until they are bound again.
        adapter.setItemClickListener(listener)
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3074).isSupported) {
            return
        }
        super.show()
        // Moves the container up by toPx(30) and fades it to full opacity over 200 ms; dismiss
        // reverses both.
        animator = findViewById<ConstraintLayout>(R.id.clQuestionContainer).animate()
            .translationYBy(-toPx(30).toFloat())
            .alpha(1f).setDuration(200)
        animator?.start()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3075).isSupported) {
            return
        }
        // The window closes only after the slide-out finishes; isShowing guards against closing
        // twice, and an IllegalArgumentException from super.dismiss is printed rather than thrown.
        animator = findViewById<ConstraintLayout>(R.id.clQuestionContainer)?.animate()?.withEndAction {
            try {
                if (isShowing) super.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }?.translationYBy(toPx(30).toFloat())?.alpha(0f)?.setDuration(200)
        animator?.start()
    }

    fun forceDismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3076).isSupported) {
            return
        }
        if (isShowing) {
            // A cancelled ViewPropertyAnimator skips its end action, so the pending animated
            // dismiss does not run after this direct close.
            animator?.cancel()
            super.dismiss()
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null until setData; getItemCount then reports 0 and binding returns early.
         */
        private var data: List<QuestionOption>? = null
        private var itemClickListener: ViewActionListener? = null

        fun setData(data: List<QuestionOption>?) {
            this.data = data
        }

        fun setItemClickListener(itemClickListener: ViewActionListener) {
            this.itemClickListener = itemClickListener
        }

        override fun getItemCount(): Int {
            val patchRet = PatchProxy.proxy(arrayOf(), this, adapterChangeQuickRedirect, false, 3078)
            if (patchRet.isSupported) {
                return patchRet.result as Int
            }
            return data?.size ?: 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val patchRet = PatchProxy.proxy(arrayOf(parent, viewType), this, adapterChangeQuickRedirect, false, 3079)
            if (patchRet.isSupported) {
                return patchRet.result as RecyclerView.ViewHolder
            }
            return ViewHolder(parent)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val patchRet = PatchProxy.proxy(arrayOf(holder, position), this, adapterChangeQuickRedirect, false, 3080)
            if (patchRet.isSupported) {
                return
            }
            val data = data ?: return
            val item = data[position]
            val id = item.id
            val text = item.text
            var content = text
            // long texts are shortened for display; the listener still gets the full text
            if (content.length > 4) {
                content = "${content.substring(0, 3)}..."
            }
            (holder as ViewHolder).run {
                contentView.text = content

                // The first image's uri, or null when there are none; it is passed to loadImage
                // along with the default popup drawable.
                val pic = item.images?.takeIf { it.isNotEmpty() }?.get(0)?.uri
                picView.loadImage(pic, 0, R.drawable.ef_coursedetail_bg_popup_question_default)

                holder.itemView.setOnTouchListener(AdapterTouchListener)

                // Only the row whose position equals selectedPosition gets the title color; all
                // others get the subtitle color.
                if (position == selectedPosition) {
                    contentView.setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
                } else {
                    contentView.setTextColor(resources.getColor(R.color.ef_common_ui_colorSubTitle))
                }
            }
            // Position, id and full text are captured at bind time; when no listener is set, no
            // click handler is attached.
            itemClickListener?.run {
                holder.itemView.setOnClickListener(
                    AdapterItemClickListener(
                        this,
                        this@Adapter,
                        holder,
                        position,
                        id,
                        text
                    )
                )
            }
        }
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.ef_coursedetail_item_question, parent, false)
    ) {
        /**
         * Both views are looked up once per inflated row and reused whenever the holder is
         * rebound.
         */
        val contentView: TextView = itemView.findViewById(R.id.tvQuestionContent)
        val picView: ImageView = itemView.findViewById(R.id.ivQuestionPic)
    }
}
