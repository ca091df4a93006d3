/*
 * Marks a public bridge function with the method name it answers.
 */
package com.ss.android.ey.eduminigame.annotion

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class GameBridgeMethod(val method: String)
