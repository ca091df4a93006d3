/*
 * Epoxy item view for the song tab's top shooting entries: a "shoot now" image and a "shoot same"
 * image and row that preview a dance GIF. The danceMV and danceInfo props are set from outside,
 * and the click setters wire callbacks that read both fields when the tap happens, so later prop
 * updates reach the callback. setShootSameGif reads danceMV, so it must run after that prop is
 * set. Child views are looked up by id on each call.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.song.DanceMV
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.widget.RoundImageView
import com.dallaren.android.ui.widget.RoundLinearLayout

@ModelView
class SongTabTopShootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @set:ModelProp
    var danceMV: DanceMV? = null

    @set:ModelProp
    var danceInfo: Pb_EfApiCommon.UserDanceInfo? = null

    /**
     * A null callBack leaves the listener in place, but a tap then does nothing.
     */
    fun setClickShootNow(callBack: ((Pb_EfApiCommon.UserDanceInfo?, DanceMV?) -> Unit)?) {
        findViewById<RoundImageView>(R.id.ivShootNow)?.setThrottledClickListener {
            callBack?.invoke(danceInfo, danceMV)
        }
    }

    /**
     * The row and the image both get the same callback, so tapping either one has the same effect.
     */
    fun setClickShootSame(callBack: ((Pb_EfApiCommon.UserDanceInfo?, DanceMV?) -> Unit)?) {
        findViewById<RoundLinearLayout>(R.id.llShootSame)?.setThrottledClickListener {
            callBack?.invoke(danceInfo, danceMV)
        }
        findViewById<RoundImageView>(R.id.ivShootSame)?.setThrottledClickListener {
            callBack?.invoke(danceInfo, danceMV)
        }
    }

    /**
     * Shows or hides the shoot-same views and loads the GIF, based only on whether danceMV has a
     * danceImage.
     */
    fun setShootSameGif() {
        // Without a dance image both views are hidden.
        if (danceMV?.danceImage == null) {
            findViewById<RoundImageView>(R.id.ivShootSame)?.visibility = View.GONE
            findViewById<RoundLinearLayout>(R.id.llShootSame)?.visibility = View.GONE
            return
        }
        // The null check above has already returned, so this block always runs here with a
        // non-null image.
        danceMV?.danceImage?.let { image ->
            findViewById<RoundImageView>(R.id.ivShootSame).visible()
            findViewById<RoundLinearLayout>(R.id.llShootSame).visible()
            // For example, a uri of "img/abc" becomes "img/abc~0x0.gif".
            val gifUrl = "${image.uri}~0x0.gif"
            // The same default cover is used both while loading and when loading fails.
            findViewById<RoundImageView>(R.id.ivShootSame)?.loadImage(
                gifUrl,
                placeholderImageId = R.drawable.ic_song_tab_top_shoot_cover_default,
                errorImageId = R.drawable.ic_song_tab_top_shoot_cover_default
            )
        }
    }
}
