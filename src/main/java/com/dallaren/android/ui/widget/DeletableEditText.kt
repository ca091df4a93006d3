/*
 * An edit field with a delete icon that is shown only while the field holds text. A text watcher
 * updates the icon after every change, including changes made by setText and clear. Tapping the
 * icon clears the field, and the watcher then hides the icon. Each accessor looks the child views
 * up by id in the inflated layout.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallaren.android.ui.R

class DeletableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflates into this layout itself, so the child ids below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_deletable_edit_text, this)
        findViewById<EditText>(R.id.etDeletable).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // The check runs on untrimmed text, so whitespace alone keeps the icon visible.
                override fun afterTextChanged(s: Editable) {
                    findViewById<ImageView>(R.id.ivDelete).visibility =
                        if (findViewById<EditText>(R.id.etDeletable).text.toString().isNotEmpty()) {
                            VISIBLE
                        } else GONE
                }
            }
        )
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener { clear() }
    }

    fun getEditView(): EditText {
        return findViewById(R.id.etDeletable)
    }

    fun setText(text: CharSequence) {
        findViewById<EditText>(R.id.etDeletable).setText(text)
    }

    fun getText(): String {
        // Trimmed, unlike the watcher's check, so all-whitespace input reads as an empty string.
        return findViewById<EditText>(R.id.etDeletable).text.toString().trim()
    }

    private fun clear() {
        // Goes through the watcher, which hides the icon.
        findViewById<EditText>(R.id.etDeletable).setText("")
    }
}
