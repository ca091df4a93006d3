/*
 * Marks a bridge class with its module name, read at runtime.
 */
package com.ss.android.ey.eduminigame.annotion

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class GameBridge(val module: String = "")
