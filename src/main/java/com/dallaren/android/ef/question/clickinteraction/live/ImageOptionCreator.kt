/*
 * Holds the arguments captured by ImageOptionAction and, when invoked, asks that action's group to
 * build the image option view from them.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.view.LayoutInflater
import android.view.View

class ImageOptionCreator(
    private val action: ImageOptionAction,
    private val viewInflater: LayoutInflater,
    private val option: String,
    private val index: Int
) : () -> View {
    override operator fun invoke(): View {
        return action.group.generateImageOption(
            viewInflater, option, index
        )
    }
}
