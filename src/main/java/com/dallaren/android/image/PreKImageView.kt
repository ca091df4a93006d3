/*
 * Image view that inherits all behavior from SmartImageView; JvmOverloads generates the standard
 * view constructors used for XML inflation.
 */
package com.dallaren.android.image

import android.content.Context
import android.util.AttributeSet

import com.bytedance.lighten.loader.SmartImageView

class PreKImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmartImageView(context, attrs, defStyleAttr) {
}
