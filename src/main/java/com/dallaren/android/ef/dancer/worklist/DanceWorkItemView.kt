/*
 * Epoxy item view for one user work. Epoxy sets userWorkInfo through its model prop, click
 * installs a throttled listener, and fillData renders the cover and name from that field. fillData
 * reads the field when it is called, so it must run after the prop is set. The click lambda reads
 * the field at tap time and passes the latest value on.
 */
package com.dallaren.android.ef.dancer.worklist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.ui.image.ImageLoadCallback
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import kotlinx.android.synthetic.main.ef_dancer_impl_dance_work_item_view.*

@ModelView
class DanceWorkItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // May be null; fillData then shows the default cover and an empty name, and click passes null
    // on.
    @set:ModelProp
    var userWorkInfo: Pb_EfApiCommon.UserWorkInfo? = null

    // A null callback still installs a listener, and a tap then does nothing.
    fun click(callback: ((Pb_EfApiCommon.UserWorkInfo?) -> Unit)?) {
        setThrottledClickListener {
            callback?.invoke(userWorkInfo)
        }
    }

    // Loads the cover (the bottom mask is shown only when it loads) and sets the dance name.
    fun fillData() {

        // Copied to a local so that every null check below reads one snapshot of the mutable
        // property.
        val userDanceInfo = userWorkInfo
        // With no cover, no load is started; the default cover is shown and the mask is hidden.
        if (userDanceInfo?.workDetail?.cover == null) {
            ivDanceCover?.setImageResource(R.drawable.ef_dancer_impl_work_list_cover_default)
            ivBottomMask?.setGone()
        }
        // Runs only for a non-null cover, with the default cover passed as the placeholder.
        userDanceInfo?.workDetail?.cover?.let { cover ->
            ivDanceCover?.loadImage(cover,
                    placeholderImageId = R.drawable.ef_dancer_impl_work_list_cover_default,
                    callback = object : ImageLoadCallback {
                        // Hides the mask in case an earlier bind of this view showed it.
                        override fun onLoadFailure(url: String?, exception: Exception) {

                            ivBottomMask?.setGone()

                        }

                        override fun onLoadSuccess(url: String?, drawable: Drawable) {

                            ivBottomMask?.setVisible()

                        }
                    })
        }
        // A null info or a null dance name gives an empty label.
        tvDanceName.text = userDanceInfo?.danceName ?: ""
    }
}
