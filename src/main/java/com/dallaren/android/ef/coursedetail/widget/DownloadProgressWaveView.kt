package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The wave bar of the course-detail preload item (lavProgressWave in ef_coursedetail_view_loading_item):
 * a Lottie view that CourseDetailLoadingItem plays, cancels and moves to the download progress in percent.
 */
class DownloadProgressWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    fun updateProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100) / 100f
    }
}
