/*
 * Default file callback that ignores the file it receives.
 */
package com.dallaren.android.image

import java.io.File

val LoadFileCallback: (File) -> Unit = { /* empty callback*/ }
