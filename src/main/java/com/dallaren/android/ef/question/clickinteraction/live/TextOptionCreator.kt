/*
 * Holds the arguments captured by TextOptionAction and, when invoked, asks that action's group to
 * build the text option view from them.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.view.LayoutInflater
import android.view.View

class TextOptionCreator(
    private val action: TextOptionAction,
    private val viewInflater: LayoutInflater,
    private val option: String,
    private val index: Int
) : () -> View {
    override operator fun invoke(): View {
        return action.group.generateTextOption(
            viewInflater, option, index
        )
    }
}
