/*
 * A dialog fragment that shows either up to two tappable song cards or a summary panel with a
 * header image, title, content text and one or two buttons, chosen by showFewSongs. All settings
 * come from constructor values, and the secondary constructor maps an icon, title, tip and confirm
 * form onto the summary panel. After the content view is inflated, onViewCreated calls initView,
 * which wires the close button and then fills one panel. Every click handler runs its callback
 * before dismiss.
 */
package com.dallaren.android.ef.song.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.GlobalConfig
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.widget.RoundImageView

/**
 * New song dialog.
 * Supports two layouts: a list of at most two new songs, or a summary layout
 * with a header image, title, content and up to two buttons.
 */
class NewSongDialog(
    private val songInfoList: List<Pb_EfApiCommon.UserSongInfo> = emptyList(),
    private val showFewSongs: Boolean = false,
    private val songClickListener: ((Pb_EfApiCommon.UserSongInfo, Dialog?) -> Unit)? = null,
    @DrawableRes private val headerImageRes: Int = 0,
    private val title: String = "",
    private val content: String = "",
    private val buttonText: String = "",
    private val rightButtonAction: (() -> Unit)? = null,
    private val leftButtonText: String = "",
    private val leftButtonAction: (() -> Unit)? = null
) : SafeDialogFragment() {

    /** The lock dialogs' form (song tab): an icon, a title, a tip, a confirm button and an optional second one. */
    constructor(@DrawableRes icon: Int, title: String, tip: String, showCancel: Boolean = true, confirmText: String,
                confirmCallBack: (() -> Unit)? = null, subConfirmText: String = "", subConfirmCallBack: (() -> Unit)? = null) :
        this(emptyList(), false, null, icon, title, tip, confirmText, confirmCallBack, subConfirmText, subConfirmCallBack)

    /**
     * Inflates without attaching to the container. The layout holds both panels, and initView
     * later makes one of them visible.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_new_song, container, false)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView finds views through the fragment's view property, so it must run once the view
        // exists. Run earlier, every lookup would return null and be skipped silently.
        initView()
    }

    private fun initView() {
        setupCloseButton()
        
        // Only the chosen panel is set visible here. The other keeps whatever visibility the
        // layout gives it.
        if (showFewSongs) {
            // 显示少量新曲子布局
            view?.findViewById<android.view.View>(R.id.fewSongLayout)?.visibility = android.view.View.VISIBLE
            addFewSongItems()
        } else {
            // 显示多新曲子布局
            view?.findViewById<android.view.View>(R.id.manySongLayout)?.visibility = android.view.View.VISIBLE
            renderManySongLayout()
        }
    }

    private fun addFewSongItems() {
        // With no item container, no cards are added and the dialog shows an empty list panel.
        val container = view?.findViewById<LinearLayout>(R.id.llSongItemContainer) ?: return
        // Caps the cards at two. A five-song list shows its first two, and an empty list adds
        // nothing.
        val displaySongs = songInfoList.take(2)
        // With three songs, displaySongs holds two: index 0 gets the 12-unit gap and index 1, the
        // last shown, gets 20.
        displaySongs.forEachIndexed { index, song ->
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_dialog_single_song,
                container,
                false
            )
            // Compared against the displayed songs, not the full list
            applyItemMargin(itemView, isLast = (index == displaySongs.size - 1))
            bindSongItem(itemView, song)
            container.addView(itemView)
        }
    }

    private fun applyItemMargin(itemView: View, isLast: Boolean) {
        // Apply proper margin between song items
        if (isLast) {
            // Larger bottom margin for the last item
            GlobalConfig.setMarginBottom(itemView, toPx(20))
        } else {
            // Add bottom margin between items
            GlobalConfig.setMarginBottom(itemView, toPx(12))
        }
    }

    private fun bindSongItem(itemView: View, song: Pb_EfApiCommon.UserSongInfo) {
        // The ?. below allows for parseContentInfo yielding null. The cover then resolves from a
        // null value and relies on the default placeholder drawable.
        val contentInfo = SongHelper.parseContentInfo(song.songDetail.songContent.contentInfoStr)

        itemView.findViewById<RoundImageView>(R.id.ivNewSongCover)?.apply {
            loadImage(SongHelper.resolveSongUri(contentInfo?.squareCover), placeholderImageId = R.drawable.ic_song_default_cover)
        }

        itemView.findViewById<TextView>(R.id.tvNewSongName)?.text = song.songDetail?.name
        itemView.findViewById<TextView>(R.id.tvNewSongTypeAndWeek)?.text = SongHelper.buildCourseLabel(song.songCourseInfo)
        
        // A tap hands the song and the fragment's possibly null Dialog to the listener, then
        // closes. The throttled listener is there to absorb repeated taps.
        itemView.setThrottledClickListener {
            songClickListener?.invoke(song, dialog)
            dismiss()
        }
    }


    private fun renderManySongLayout() {
        // Set manySongLayout content
        headerImageRes.takeIf { it != 0 }?.let {
            view?.findViewById<android.widget.ImageView>(R.id.ivHeaderImage)?.setImageResource(it)
        }
        view?.findViewById<android.widget.TextView>(R.id.tvTitle)?.text = title
        view?.findViewById<android.widget.TextView>(R.id.tvContent)?.text = content
        view?.findViewById<android.widget.TextView>(R.id.tvRightBtn)?.text = buttonText
        // The right button is always wired, even when buttonText is empty and no action was given.
        // A tap then just closes the dialog.
        view?.findViewById<android.widget.TextView>(R.id.tvRightBtn)?.setThrottledClickListener {
            rightButtonAction?.invoke()
            dismiss()
        }
        // An empty leftButtonText hides the left button. Otherwise visible() makes sure it shows,
        // whatever the layout set.
        if (leftButtonText.isEmpty()) {
            view?.findViewById<android.widget.TextView>(R.id.tvLeftBtn)?.gone()
        } else {
            view?.findViewById<android.widget.TextView>(R.id.tvLeftBtn)?.apply {
                text = leftButtonText
                visible()
                setThrottledClickListener {
                    leftButtonAction?.invoke()
                    dismiss()
                }
            }
        }
    }

    private fun setupCloseButton() {
        // Closing only dismisses. Neither button action nor the song listener runs.
        view?.findViewById<android.widget.ImageView>(R.id.ivDialogClose)?.setThrottledClickListener {
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean = false
}
