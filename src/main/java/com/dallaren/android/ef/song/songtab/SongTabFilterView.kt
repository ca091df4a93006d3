/*
 * An Epoxy-bound filter bar: the generated model sets an unlock count label, passes the current
 * song type to SongHelper along with the three tab labels, and attaches nullable click callbacks
 * to those same tabs.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ui.view.setDelayedClickListener

@ModelView
class SongTabFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setUnlockCount(unlockCount: Int) {
        findViewById<TextView>(R.id.tvUnlock).text =
            context.getString(R.string.song_unlock_count, unlockCount)
    }

    @ModelProp
    fun setCurSongType(curSongType: Pb_EfApiEnumType.SongType) {
        // The tabs are passed by position in the fixed order all, poem, character.
        SongHelper.updateSongTypeTabs(
            curSongType,
            findViewById(R.id.tvAll),
            findViewById(R.id.tvPoem),
            findViewById(R.id.tvCharacter)
        )
    }

    /**
     * As in the two setters below, a null callback still installs a listener, so taps are taken
     * but do nothing because the lambda invokes the callback only when it is non-null.
     */
    fun setClickAll(callback: ((View) -> Unit)?) {
        findViewById<TextView>(R.id.tvAll).setDelayedClickListener { callback?.invoke(it) }
    }

    fun setClickPoem(callback: ((View) -> Unit)?) {
        findViewById<TextView>(R.id.tvPoem).setDelayedClickListener { callback?.invoke(it) }
    }

    fun setClickCharacter(callback: ((View) -> Unit)?) {
        findViewById<TextView>(R.id.tvCharacter).setDelayedClickListener { callback?.invoke(it) }
    }
}
