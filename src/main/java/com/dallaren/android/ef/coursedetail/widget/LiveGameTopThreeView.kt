/*
 * Shows avatars for places one to three and records where the centre of each place's frame lies on
 * screen. setAvatarUrl loads all three images with the same spacing size and the default-avatar
 * placeholder. After every layout pass, onLayout refills the three public location arrays. Other
 * code can read them to place items over each frame, but they only hold real values once a layout
 * has run.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.loadImage
import kotlinx.android.synthetic.main.ef_coursedetail_layout_live_game_top_three.*

class LiveGameTopThreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, R.layout.ef_coursedetail_layout_live_game_top_three, this)
    }
    fun setAvatarUrl(noOneAvatar: String?, noTwoAvatar: String?, noThreeAvatar: String?) {
        ivNoOne.loadImage(
            noOneAvatar,
            LayoutSizes.defaultSpacing,
            placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
        )
        ivNoTwo.loadImage(
            noTwoAvatar,
            LayoutSizes.defaultSpacing,
            placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
        )
        ivNoThree.loadImage(
            noThreeAvatar,
            LayoutSizes.defaultSpacing,
            placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
        )
    }
    // Each array holds the [x, y] centre of one frame in window coordinates. It stays (0, 0) until
    // the first onLayout.
    val noOneLocation = intArrayOf(0, 0)
    val noTwoLocation = intArrayOf(0, 0)
    val noThreeLocation = intArrayOf(0, 0)
    // Calling super first lays out the children, so their positions and sizes are final before
    // they are read.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        //初始化一下各个view的小人位置
        flNoOne.getLocationInWindow(noOneLocation)
        flNoTwo.getLocationInWindow(noTwoLocation)
        flNoThree.getLocationInWindow(noThreeLocation)

        // getLocationInWindow gives the top-left corner, and adding half the width and height
        // moves it to the centre. For example, a frame at (100, 40) sized 60×80 gives (130, 80).
        noOneLocation[0] += flNoOne.width / 2
        noOneLocation[1] += flNoOne.height / 2

        noTwoLocation[0] += flNoTwo.width / 2
        noTwoLocation[1] += flNoTwo.height / 2

        noThreeLocation[0] += flNoThree.width / 2
        noThreeLocation[1] += flNoThree.height / 2
    }
}
