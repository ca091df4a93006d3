package com.dallaren.android.image

/**
 * This does nothing. Pass it where errors need no handling.
 */
val LoadErrorCallback: (Throwable) -> Unit = { /* empty callback*/ }
