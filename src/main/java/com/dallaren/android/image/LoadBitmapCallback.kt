/*
 * Default bitmap callback that does nothing with the loaded bitmap.
 */
package com.dallaren.android.image

import android.graphics.Bitmap

val LoadBitmapCallback: (Bitmap) -> Unit = { /* empty callback*/ }
