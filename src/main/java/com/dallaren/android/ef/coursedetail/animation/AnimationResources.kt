/*
 * Builds names and folders for animation assets from the indexed string resources in the
 * course-detail module, filling in the given index, and maps a module index to an intro video
 * path. All methods except the video lookup read resources through the context held by
 * AppConfigDelegate.
 */
package com.dallaren.android.ef.coursedetail.animation

import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.model.ModuleIcons

object AnimationResources {
    /**
     * Returns this same singleton, so reaching it through instance and reaching it directly give
     * the same object.
     */
    val instance: AnimationResources get() = this


    fun getConsecutiveRightAnswerImageFolder(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_consecutive_right_answer_image_folder, index)
    }

    /**
     * The index is passed twice, so both placeholders in the format string get the same number.
     */
    fun getConsecutiveRightAnswerJsonName(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_consecutive_right_answer_json_name, index, index)
    }

    fun getCoinJsonName(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_get_coin_json_name, index)
    }

    fun getCoinImagesFolder(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_get_coin_images_folder, index)
    }

    /**
     * The index is passed twice, so both placeholders in the format string get the same number.
     */
    fun getShowStarJsonName(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_get_show_star_json_name, index, index)
    }

    fun getShowStarImagesFolder(index: Int): String {
        return AppConfigDelegate.getContext().getResources()
            .getString(R.string.ef_coursedetail_get_show_star_images_folder, index)
    }

    /**
     * Returns null when ModuleIcons.moduleNames yields null for the index; otherwise a name such
     * as reading becomes classbegin/reading.mp4.
     */
    fun getClassBeginVideoPath(index: Int): String? {
        return ModuleIcons.moduleNames[index]?.let { "classbegin/$it.mp4" }
    }
}
