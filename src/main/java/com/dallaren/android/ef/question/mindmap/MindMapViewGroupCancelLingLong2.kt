/*
 * An empty callback object, and invoking it has no effect.
 */
package com.dallaren.android.ef.question.mindmap

/**
 * [cancelLingLong]
 */
internal object MindMapViewGroupCancelLingLong2 : Function0<Unit> {
    override fun invoke() {
    }
}
