/*
 * Renders one row of a shooting list from a UserDanceInfo and forwards its taps. The owner sets
 * userDanceInfo, then calls fillData to bind the name, cover, lock icon and description, and calls
 * clickShoot to register a throttled listener. The listener reads the property only when tapped,
 * so it reports whatever info is bound at that moment.
 */
package com.dallaren.android.ef.dancer.shootlist

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_song_info.proto.Pb_EfApiSongV1GetSongInfo
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.api.DanceDetailParser
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.RoundImageView

@ModelView
class ShootListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var userDanceInfo: Pb_EfApiCommon.UserDanceInfo? = null

    /**
     * A null callBack still installs the listener, which then does nothing on tap.
     */
    fun clickShoot(callBack: ((data: Pb_EfApiCommon.UserDanceInfo?) -> Unit)?) {
        setThrottledClickListener {
            callBack?.invoke(userDanceInfo)
        }
    }

    /**
     * Does nothing when userDanceInfo is null. When danceDetail is missing or the parser returns
     * null, only the name is updated, and the lock, cover and description keep whatever an earlier
     * bind left.
     */
    fun fillData() {
        userDanceInfo?.let { danceInfo ->
            findViewById<TextView>(R.id.tvDanceName).text = danceInfo.danceDetail?.name ?: ""
            danceInfo.danceDetail?.let {
                DanceDetailParser.parseDanceInfo(it)?.let {
                    if (danceInfo.isUnlock) {
                        findViewById<ImageView>(R.id.ivLock).setGone()
                        findViewById<RoundImageView>(R.id.ivCover).loadImage(it.danceImage?.uri
                                ?: "", 0, 0, R.drawable.ef_dancer_impl_shoot_list_cover_default)
                        Pb_EfApiSongV1GetSongInfo.SongV1GetSongInfoRequest()
                    } else {
                        findViewById<ImageView>(R.id.ivLock).setVisible()
                        // Clearing the drawable drops any cover loaded for an unlocked item, so
                        // only the locked background shows.
                        findViewById<RoundImageView>(R.id.ivCover).setImageDrawable(null)
                        findViewById<RoundImageView>(R.id.ivCover).setBackgroundResource(R.drawable.ef_dancer_impl_locked_dance_bg)
                    }
                    findViewById<TextView>(R.id.tvDanceDescription).text = it.danceRemark
                }
            }
        }
    }
}
