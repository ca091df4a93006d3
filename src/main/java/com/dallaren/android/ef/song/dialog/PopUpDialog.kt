/*
 * Shows a dialog with a vertical list of song levels, colouring the row whose levelName matches
 * the current highlight name and reporting row taps through OnItemClickListener. The adapter is
 * built with the dialog, so setLevels and setOnItemClickListener can be called before show;
 * onCreate later attaches that adapter to rvMenu. show and dismiss animate the list and the
 * ivSongTabMask mask over 200 ms, and dismissImmediately closes the dialog without waiting for
 * those animations. Every method first calls PatchProxy.proxy and returns at once when the result
 * reports isSupported, returning result.result where a value is due.
 */
package com.dallaren.android.ef.song.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ui.view.visible

class PopUpDialog(private val activity: Activity, private val style: Int) :
    Dialog(activity, style) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both animators are kept so dismissImmediately can cancel whichever animation show or dismiss
     * started last.
     */
    private var maskAnimator: ViewPropertyAnimator? = null
    private var menuAnimator: ViewPropertyAnimator? = null

    /**
     * These colours are resolved once at construction, from the context the Dialog constructor
     * already set up.
     */
    private val mSelectedColor = ContextCompat.getColor(context, R.color.ef_common_ui_colorR1)
    private val mNormalColor = ContextCompat.getColor(context, R.color.ef_common_ui_colorBlack)

    /**
     * The inner Adapter reads this value when binding each row; setLevels replaces it and so does
     * a row tap.
     */
    private var mHighLightLevelName = "L3"
    private var mAdapter: Adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                8390
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)

        // The list gets a vertical, non-reversed layout, and the adapter may already hold data
        // given to setLevels.
        findViewById<RecyclerView>(R.id.rvMenu).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rvMenu).adapter = mAdapter
    }

    fun setLevels(
        data: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail>,
        highLightLevelName: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data, highLightLevelName),
                this,
                changeQuickRedirect,
                false,
                8391
            ).isSupported
        ) {
            return
        }
        // Data and highlight name are both assigned before notifyDataSetChanged, so the rebind
        // sees the new pair together.
        mAdapter.setData(data)
        mHighLightLevelName = highLightLevelName
        mAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                8392
            ).isSupported
        ) {
            return
        }
        // The listener is read only in onBindViewHolder, and nothing is rebound here, so only rows
        // bound after this call get click handlers.
        mAdapter.setListener(listener)
    }

    override fun show() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                8393
            ).isSupported
        ) {
            return
        }
        // super.show() runs onCreate on the first display, so rvMenu and ivSongTabMask exist
        // before they are looked up below.
        super.show()
        // translationYBy moves the list relative to where it is: show moves it down by toPx(30)
        // and dismiss moves it up by the same amount, so a show followed by a dismiss leaves it
        // where it started.
        menuAnimator = findViewById<RecyclerView>(R.id.rvMenu).animate()
            .translationYBy(toPx(30).toFloat())
            .alpha(1f)
            .setDuration(200)
        menuAnimator?.start()

        // The mask is made visible first and then fades to half opacity.
        findViewById<ImageView>(R.id.ivSongTabMask).visible()
        maskAnimator = findViewById<ImageView>(R.id.ivSongTabMask).animate()
            .alpha(0.5f)
            .setDuration(200)
        maskAnimator?.start()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                8394
            ).isSupported
        ) {
            return
        }
        // The real dismissal waits for this animation's end action, about 200 ms later. The
        // isShowing check skips it if the dialog was already closed in the meantime.
        menuAnimator = findViewById<RecyclerView>(R.id.rvMenu)?.animate()
            ?.withEndAction {
                if (isShowing) {
                    super.dismiss()
                }
            }
            ?.translationYBy(-toPx(30).toFloat())
            ?.alpha(0f)
            ?.setDuration(200)
        menuAnimator?.start()

        maskAnimator = findViewById<ImageView>(R.id.ivSongTabMask)?.animate()
            ?.alpha(0f)?.setDuration(200)
        maskAnimator?.start()
    }

    fun dismissImmediately() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                8395
            ).isSupported
        ) {
            return
        }
        // The animators are cancelled before super.dismiss, so a pending end action from dismiss
        // does not run as well. If the dialog is not showing, nothing happens.
        if (isShowing) {
            maskAnimator?.cancel()
            menuAnimator?.cancel()
            super.dismiss()
        }

    }

    /**
     * Each holder inflates one item_pop_menu_view row and looks up tvMenuItem once, so binding
     * reuses that view.
     */
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pop_menu_view, parent, false)
        ) {

        private val textView = itemView.findViewById<TextView>(R.id.tvMenuItem)

        fun getTextView() = textView
    }

    /**
     * The adapter is an inner class, so it reads the dialog's highlight name and colours directly;
     * it also holds the level list and the click listener.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var listener: OnItemClickListener? = null
        private var data: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail>? = null

        fun setData(data: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail>) {
            this.data = data
        }

        fun setListener(listener: OnItemClickListener) {
            this.listener = listener
        }

        override fun getItemCount(): Int {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                8397
            )
            return if (result.isSupported) {
                result.result as Int
            } else {
                // When setData has not been called yet, the list has no rows.
                data?.size ?: 0
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(parent, Integer.valueOf(viewType)),
                this,
                changeQuickRedirect,
                false,
                8398
            )
            return if (result.isSupported) {
                result.result as RecyclerView.ViewHolder
            } else {
                ViewHolder(parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(holder, Integer.valueOf(position)),
                    this,
                    changeQuickRedirect,
                    false,
                    8399
                ).isSupported
            ) {
                return
            }
            // If no data has been set, the row is left unbound.
            val levelDetail = data?.get(position) ?: return
            val levelName = levelDetail.levelName
            (holder as ViewHolder).getTextView().text = levelName
            // Both branches set a colour because a recycled holder keeps the colour of the row it
            // showed before.
            if (levelName == mHighLightLevelName) {
                holder.getTextView().setTextColor(mSelectedColor)
            } else {
                holder.getTextView().setTextColor(mNormalColor)
            }
            listener?.let { clickListener ->
                holder.itemView.setOnClickListener { view ->
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(view),
                            this,
                            changeQuickRedirect,
                            false,
                            8400
                        ).isSupported
                    ) {
                        return@setOnClickListener
                    }
                    // Example: rows are L1, L2 and L3, with L3 highlighted. Tapping L1 sets the
                    // name to L1 and rebinds every row, so L1 takes mSelectedColor and L3 takes
                    // mNormalColor. The listener then gets position 0 and the L1 detail captured
                    // at bind time, and the dialog stays open.
                    mHighLightLevelName = levelName
                    notifyDataSetChanged()
                    clickListener.onItemClick(view, position, levelDetail)
                }
            }

        }

    }
}
