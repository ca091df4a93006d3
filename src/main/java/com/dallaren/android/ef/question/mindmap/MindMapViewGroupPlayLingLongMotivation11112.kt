/*
 * An empty callback object, and invoking it has no effect.
 */
package com.dallaren.android.ef.question.mindmap

/**
 *[playLingLongMotivation]
 */
internal object MindMapViewGroupPlayLingLongMotivation11112 : Function0<Unit> {
    override fun invoke() {
    }
}
