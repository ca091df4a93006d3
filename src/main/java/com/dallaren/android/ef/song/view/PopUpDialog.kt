/*
 * Shows a dropdown menu of song levels in a dialog, listing each level's name in a vertical
 * RecyclerView and drawing the selected one in a highlight color. Callers push the level list and
 * the selected name through updateLevels and register an item listener. The inner Adapter reads
 * both the list and the dialog's selected name when binding rows. Tapping a row makes it the
 * selected level, redraws the list and then reports the row position. show and dismiss animate the
 * list and a mask image together, and dismiss closes the dialog only once its slide-out animation
 * ends.
 */
package com.dallaren.android.ef.song.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.util.DensityUtils
import com.dallaren.android.ui.util.ViewUtils

class PopUpDialog(private val activity: Activity, private val style: Int) : Dialog(activity, style) {

    /**
     * Both colors are resolved once at construction from the dialog's context, and each bind picks
     * one of them per row.
     */
    private val hightLightColor = ContextCompat.getColor(context, R.color.colorB4)
    private val normalColor = ContextCompat.getColor(context, R.color.colorBlack)
    /**
     * Compared by equality against each row's levelName, and replaced both by updateLevels and by
     * row taps.
     */
    private var highLightLevelName = "L3"
    private var adapter: Adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Like every method here, this asks PatchProxy with the shared changeQuickRedirect and
        // this method's own id, and skips the rest of the body when the result is supported.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState),this, changeQuickRedirect, false, 8260).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvMenu).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvMenu).adapter = adapter
    }

    fun updateLevels(data: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail>, highLightLevelName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(data, highLightLevelName),this, changeQuickRedirect, false, 8261).isSupported) {
            return
        }
        // The list and the selected name both change before notifyDataSetChanged, so every rebound
        // row sees the new pair.
        adapter.also {
            it.data = data
            this@PopUpDialog.highLightLevelName = highLightLevelName
            it.notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: com.dallaren.android.ef.song.view.OnItemClickListener) {
        if (PatchProxy.proxy(arrayOf<Any>(listener),this, changeQuickRedirect, false, 8262).isSupported) {
            return
        }
        // The adapter attaches this listener only while binding, so rows already on screen pick it
        // up on their next bind, for example after updateLevels.
        adapter.clickListener = listener
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pop_menu_view, parent, false)) {
        val nameView = itemView.findViewById<TextView>(R.id.tvMenuItem)
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var data: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail>? = null
        var clickListener: OnItemClickListener? = null
        override fun getItemCount(): Int {
            val result = PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect, false, 8266)
            if (result.isSupported) {
                // When supported, the proxy's value is returned in place of the computed count.
                return result.result as Int
            }
            // There are zero rows while no data has been supplied.
            return data?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType),this, changeQuickRedirect, false, 8267)
            if (result.isSupported) {
                return result.result as RecyclerView.ViewHolder
            }
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(holder, position),this, changeQuickRedirect, false, 8268).isSupported) {
                return
            }
            // Without data the row is left unbound.
            val levelName = (data ?: return)[position].levelName
            (holder as ViewHolder).also {
                it.nameView.text = levelName
                if (levelName == highLightLevelName) {
                    it.nameView.setTextColor(hightLightColor)
                } else {
                    it.nameView.setTextColor(normalColor)
                }
                // If no listener is set at bind time, no click handler is attached to this row.
                clickListener?.also { listener ->
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (PatchProxy.proxy(arrayOf<Any?>(v),this, changeQuickRedirect, false, 8269).isSupported) {
                                return
                            }
                            // The tapped row becomes the highlight and all rows are redrawn before
                            // the listener is told of the tap, using the position captured when
                            // this row was bound.
                            highLightLevelName = levelName
                            notifyDataSetChanged()
                            listener.onItemClick(v, position)
                        }
                    })
                }
            }
        }
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect, false, 8263).isSupported) {
            return
        }
        super.show()
        // translationYBy is relative: starting at 0, the list ends at +30dp after show and returns
        // to 0 after dismiss, which moves it by -30dp.
        findViewById<RecyclerView>(R.id.rvMenu).animate()
                .translationYBy(DensityUtils.dpToPx(30).toFloat())
                .alpha(1f)
                .setDuration(200L)
                .start()
        // The mask is made visible first so that its fade to half opacity can be seen.
        ViewUtils.makeVisible(findViewById<ImageView>(R.id.ivSongTabMask))
        findViewById<ImageView>(R.id.ivSongTabMask).animate()
                .alpha(0.5f)
                .setDuration(200L)
                .start()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect, false, 8264).isSupported) {
            return
        }
        findViewById<RecyclerView>(R.id.rvMenu).animate()
                .withEndAction {
                    if (PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect, false, 8270).isSupported) {
                        return@withEndAction
                    }
                    super.dismiss()
                }
                .translationYBy(-DensityUtils.dpToPx(30).toFloat())
                .alpha(0f)
                .setDuration(200L)
                .start()
        findViewById<ImageView>(R.id.ivSongTabMask).animate()
                .alpha(0f)
                .setDuration(200L)
                .start()

    }

    companion object {
        /**
         * One static field is shared by every proxy call in this class, including those in the
         * inner adapter and the click listener. It starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
