/*
 * Renders a profile header as a ConstraintLayout that looks up its child views by id on every
 * call, so those views must already be in the layout. Setters fill the avatar, name, info text and
 * count label, pick the edit icon, and switch between a logged-in set of views and a login button
 * with an animation. The click methods attach throttled listeners that forward to caller-supplied
 * actions. Each public method first passes its arguments and a fixed index to PatchProxy with the
 * shared changeQuickRedirect, and returns early when the result reports the call as supported.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.threadpool.PrekThreadUtils.scheduleOnMain
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setThrottledClickListener
import de.hdodenhof.circleimageview.CircleImageView

@ModelView
class MineHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    @ModelProp
    fun setAvatar(avatar: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(avatar), this, changeQuickRedirect, false, 5870).isSupported) return
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the bundled default
        // avatar without starting a load.
        if (TextUtils.isEmpty(avatar)) {
            findViewById<CircleImageView>(R.id.civAvatar).setImageResource(R.drawable.ef_common_ui_ic_default_avatar)
        } else {
            // A non-empty URL is loaded with the default avatar as placeholder, so the circle is
            // never blank while loading.
            findViewById<CircleImageView>(R.id.civAvatar).loadImage(avatar, LayoutSizes.defaultSpacing, placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
        }
    }

    fun setUserName(userName: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(userName), this, changeQuickRedirect, false, 5871).isSupported) return
        findViewById<TextView>(R.id.tvUserName).text = userName
    }

    fun setUserInfo(userInfo: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(userInfo), this, changeQuickRedirect, false, 5872).isSupported) return
        findViewById<TextView>(R.id.tvUserInfo).text = userInfo
    }


    fun setGggQuantity(ggg: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(ggg), this, changeQuickRedirect, false, 5873).isSupported) return
        findViewById<TextView>(R.id.tvGgg).text = ggg
    }


    @ModelProp
    fun setInfoCompleteStatus(isInfoComplete: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isInfoComplete), this, changeQuickRedirect, false, 5874
            ).isSupported
        ) return
        // Null leaves the current icon unchanged; true selects the normal icon and false the
        // highlighted one.
        isInfoComplete?.let {
            if (it) {
                findViewById<ImageView>(R.id.ivEdit).setImageResource(R.drawable.icon_mine_information_edit_normal)
            } else {
                findViewById<ImageView>(R.id.ivEdit).setImageResource(R.drawable.icon_mine_information_edit_highlight)
            }
        }
    }

    @ModelProp
    fun setLoginStatus(isLogin: Boolean) {
        // The Boolean is passed in the argument array as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(if (isLogin) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 5875)
                .isSupported
        ) return
        // The two groups are exclusive: true shows avatar, name, info, count row and edit icon and
        // hides the login button and animation; false does the reverse.
        findViewById<CircleImageView>(R.id.civAvatar).isVisible = isLogin
        findViewById<TextView>(R.id.tvUserName).isVisible = isLogin
        findViewById<TextView>(R.id.tvUserInfo).isVisible = isLogin
        findViewById<Button>(R.id.btnLogin).isVisible = !isLogin
        findViewById<PrekLottieAnimationView>(R.id.lavGgl).isVisible = !isLogin
        findViewById<LinearLayout>(R.id.llGgg).isVisible = isLogin
        findViewById<ImageView>(R.id.ivEdit).isVisible = isLogin
        if (isLogin) {
            // The listener is only attached while logged in, and opens the host URL from
            // HostApiDelegator with a fixed path appended.
            findViewById<LinearLayout>(R.id.llGgg).setThrottledClickListener {
                SmartRouteHelper.openUri(
                    it.context, HostApiDelegator.getEfUrl() + "/intro/guaguaguo"
                )
            }
        } else {
            // Each logged-out update starts the animation after a 100 ms delay on the main thread.
            scheduleOnMain(100L) {
                findViewById<PrekLottieAnimationView>(R.id.lavGgl).playAnimation()
            }
        }
    }

    fun onClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 5876).isSupported) return
        // The listener covers the whole header; a null action makes clicks do nothing.
        setThrottledClickListener {
            action?.invoke()
        }
    }

    fun onAvatarClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 5877).isSupported) return
        findViewById<CircleImageView>(R.id.civAvatar).setThrottledClickListener {
            action?.invoke()
        }
    }

    fun onLoginClick(action: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 5878).isSupported) return
        findViewById<Button>(R.id.btnLogin).setThrottledClickListener {
            action?.invoke()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
