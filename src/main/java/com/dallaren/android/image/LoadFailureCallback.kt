package com.dallaren.android.image

/**
 * This does nothing. Pass it where failures need no handling.
 */
val LoadFailureCallback: (Throwable) -> Unit = { /* empty callback*/ }
