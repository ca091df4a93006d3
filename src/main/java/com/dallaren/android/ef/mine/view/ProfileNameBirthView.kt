/*
 * Epoxy model view for editing the nickname and birthday. Props push values into two text fields,
 * and onClickBirth and onTextChange send user input back through callbacks. The nickname watcher
 * caps the name by display width: it removes the last typed character and shows a hint before
 * passing the remaining text on.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.ui.InputValidator
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.util.TextWidthUtils

@ModelView
class ProfileNameBirthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 设置昵称
     */
    @ModelProp
    fun setNickName(name: String) {
        findViewById<EditText>(R.id.etNickName)!!.setText(name)
    }

    /**
     * 设置生日时间的时间戳
     */
    @ModelProp
    fun setBirth(birth: Long) {

        // A timestamp of zero or less counts as no birthday and empties the field instead of being
        // formatted.
        if (birth > 0) {
            val birthTime = DateUtils2.formatChineseDate(birth)
            findViewById<EditText>(R.id.etBirth)!!.setText(birthTime)
        } else {
            findViewById<EditText>(R.id.etBirth)!!.setText("")
        }
    }

    fun onClickBirth(action: (() -> Unit)?) {
        findViewById<RelativeLayout>(R.id.rlBirth)!!.setThrottledClickListener {
            action?.invoke()
        }
    }

    /**
     * Each call applies InputValidator's filter and registers a new TextWatcher; earlier watchers
     * stay attached.
     */
    fun onTextChange(action: ((String) -> Unit)?) {
        findViewById<EditText>(R.id.etNickName)?.apply {
            InputValidator.setInputFilter(this)
        }

        findViewById<EditText>(R.id.etNickName)!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Holds the index just past the latest insertion, so afterTextChanged can find the
            // character to delete.
            private var editEnd = 0

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editEnd = start + count
            }

            override fun afterTextChanged(s: Editable?) {
                var content = s.toString()
                val displayWidth = TextWidthUtils.getDisplayWidth(content)
                // Over 12 width units, the last entered character is removed and a hint shown; the
                // deletion re-enters this callback, so trimming repeats until the text fits.
                if (displayWidth > 12) {
                    s?.let {
                        // For example, typing one character at index 5 gives start 5 and count 1,
                        // so editEnd is 6 and index 5 is removed. If editEnd is 0 or past the
                        // current length, the last character is removed instead.
                        val end = if (editEnd in 1..it.length) editEnd else it.length
                        it.delete(end - 1, end)
                    }
                    ExToastUtil.showToast(R.string.profile_nickname_hint)
                }
                // Runs on every change, including the nested passes that each deletion triggers.
                action?.invoke(s.toString())
            }
        })

    }

}
