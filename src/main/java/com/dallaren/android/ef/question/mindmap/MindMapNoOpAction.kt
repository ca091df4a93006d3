/*
 * A shared callback that does nothing, for places that need a Function0.
 */
package com.dallaren.android.ef.question.mindmap

internal object MindMapNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
