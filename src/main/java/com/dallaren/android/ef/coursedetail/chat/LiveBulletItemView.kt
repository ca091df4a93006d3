/*
 * Shows one bullet row with a user name and an emoji, and for ranked users a rank frame with an
 * avatar. The layout is inflated into the view itself at construction. setContent then fills each
 * child from a RankInfo, choosing between a ranked and an unranked look. Children are looked up
 * with findViewById on every call, with nothing cached. Each public method first goes through
 * PatchProxy using the companion's changeQuickRedirect.
 */
package com.dallaren.android.ef.coursedetail.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.minddance.android.common.ui.DimenHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import de.hdodenhof.circleimageview.CircleImageView
import com.dallaren.android.ui.widget.RoundTextView

class LiveBulletItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attr, style) {
    // setGone(view)/setVisible(view) of the version this view was written against, over the View extensions
    private fun setGone(v: android.view.View) = v.setGone()
    private fun setVisible(v: android.view.View) = v.setVisible()


    private val TAG = javaClass.simpleName

    /**
     * The two-argument inflate attaches the layout's views to this LinearLayout, which every
     * findViewById below depends on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ef_coursedetail_layout_live_bullet_item, this)
    }

    fun setUserName(userName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(userName), this, changeQuickRedirect, false, 2005).isSupported) {
            return
        }
        // Changes only the text; the name size and the rank frame stay as the last setContent call
        // left them.
        findViewById<RoundTextView>(R.id.tvUserName).text = userName
    }

    fun getUserName(): CharSequence? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2006)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as CharSequence?
        } else {
            return findViewById<RoundTextView>(R.id.tvUserName).text
        }
    }

    /**
     * Each call sets the frame's visibility and the name's dimension in both branches, so a reused
     * row does not keep the look of its previous RankInfo.
     */
    fun setContent(rankInfo: RankInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(rankInfo), this, changeQuickRedirect, false, 2007).isSupported) {
            return
        }
        // A rankNo above 0 shows the rank frame and the avatar. Ranks above 3 clear the flRank
        // background.
        if (rankInfo.rankNo > 0) {

            when (rankInfo.rankNo) {
                1 -> {
                    //第一名
                    findViewById<FrameLayout>(R.id.flRank).setBackgroundResource(R.drawable.ef_coursedetail_img_livegame_bullet_rank_1)
                }

                2 -> {
                    //第2名
                    findViewById<FrameLayout>(R.id.flRank).setBackgroundResource(R.drawable.ef_coursedetail_img_livegame_bullet_rank_2)
                }

                3 -> {
                    //第3名
                    findViewById<FrameLayout>(R.id.flRank).setBackgroundResource(R.drawable.ef_coursedetail_img_livegame_bullet_rank_3)
                }

                else -> {
                    findViewById<FrameLayout>(R.id.flRank).setBackgroundResource(0)
                }
            }

            // The avatar is requested at the size_24_dp pixel size and shows the default avatar
            // placeholder while it loads or when it fails.
            findViewById<CircleImageView>(R.id.ivAvatar).loadImage(
                rankInfo.avatarUrl,
                resources.getDimensionPixelSize(R.dimen.size_24_dp),
                placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
            )

            // A ranked row gives the name the size_34_dp value, while an unranked row gives it
            // size_16_dp. Changing one branch means checking the other.
            DimenHelper.applyDimen(
                findViewById<RoundTextView>(R.id.tvUserName),
                resources.getDimensionPixelSize(R.dimen.size_34_dp)
            )
            setVisible(findViewById<FrameLayout>(R.id.flRank))

        } else {
            DimenHelper.applyDimen(
                findViewById<RoundTextView>(R.id.tvUserName),
                resources.getDimensionPixelSize(R.dimen.size_16_dp)
            )

            setGone(findViewById<FrameLayout>(R.id.flRank))
        }

        // The name and emoji are set for every rank; emojiRes is used directly as a drawable
        // resource id.
        findViewById<RoundTextView>(R.id.tvUserName).text = rankInfo.userName
        findViewById<ImageView>(R.id.ivEmoji).setImageResource(rankInfo.emojiRes)

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
