package com.dallaren.android.ef.question.mindmap

/**
 * Runnable that fades in the full view of each answer item.
 *
 * * Logic:
 * - Iterates through all answer contents
 * - Creates a fade animation to 0.4 alpha for each full view
 * - Starts the animation
 */
class ShowDotsRunnable(private val answers: List<AnswerContent>) : Runnable {

    /**
     * Each fullView fades linearly from 0 to 0.4 over 400 ms, not to full opacity. An empty list
     * does nothing.
     */
    override fun run() {
        answers.forEach { answerContent ->
            val animator = MindMapAnimations.createFade(
                answerContent.fullView, 
                400L, 
                0f, 
                0.4f
            )
            animator.start()
        }
    }
}
