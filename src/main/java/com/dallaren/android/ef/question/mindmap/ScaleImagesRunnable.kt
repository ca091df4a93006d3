/*
 * For each answer that has an arrowView, grows it from scale 0 to 1 while fading it to alpha 0.4
 * over 400 ms; answers without one are skipped.
 */
package com.dallaren.android.ef.question.mindmap

class ScaleImagesRunnable constructor(private val answers: List<AnswerContent>) : Runnable {
    override fun run() {
        answers.forEach { answer ->
            val arrowView = answer.arrowView
            if (arrowView != null) {
                MindMapAnimations.createScaleFade(
                    arrowView, 
                    400L, 
                    0f, 
                    0.4f, 
                    0f, // FromScale 0
                    1f // ToScale 1
                ).start()
            }
        }
    }
}
