/*
 * Epoxy model view for the profile header. The avatar prop loads a non-empty image URL into the
 * circular avatar view. onClick attaches one caller-supplied action to both the photo icon and the
 * avatar.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener
import de.hdodenhof.circleimageview.CircleImageView

@ModelView
class ProfileHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setAvatar(avatar: String?) {
        // A null avatar returns here and an empty one fails the check below, so both leave the
        // current image in place.
        avatar ?: return
        if (avatar.isNotEmpty()) {
            findViewById<CircleImageView>(R.id.civAvatar)!!.scaleType = ImageView.ScaleType.CENTER_CROP
            findViewById<CircleImageView>(R.id.civAvatar)!!.loadImage(avatar, LayoutSizes.defaultSpacing)
        }
    }


    /**
     * Both listeners share the same action; a null action still installs listeners, and they do
     * nothing when tapped.
     */
    fun onClick(action: (() -> Unit)?) {
        findViewById<ImageView>(R.id.ivPhoto)!!.setThrottledClickListener {
            action?.invoke()
        }

        findViewById<CircleImageView>(R.id.civAvatar)!!.setThrottledClickListener {
            action?.invoke()
        }
    }

}
