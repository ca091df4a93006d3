/*
 * Each builder creates a fresh model and wraps it in a small holder whose setters only forward to
 * the model's own setters. It runs the caller's block on that holder, then adds the model to the
 * receiving controller. The model is added only after the block returns and is never handed back,
 * so every prop must be set inside the block.
 */
package com.dallaren.android.ef.coursedetail.view

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.dallaren.android.ef.coursedetail.model.ModuleState
import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState

/*
 * The Kotlin DSL of the course-detail Epoxy models (what Epoxy's processor writes as
 * EpoxyModelKotlinExtensions): each function builds its model with the prop names the fragment
 * uses and adds it to the controller.
 */

class CourseDetailHeaderDsl(val model: CourseDetailHeaderModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * Some DSL names differ from the model's setters: courseName sets the class name and
     * lessonTitle sets the lesson name.
     */
    fun courseName(name: String) { model.setClassName(name) }
    fun courseTypeName(name: String) { model.setCourseTypeName(name) }
    fun levelName(name: String) { model.setLevelName(name) }
    fun courseType(type: Int) { model.setCourseType(type) }
    fun packageType(type: Int) { model.setPackageType(type) }
    fun lessonTitle(title: String) { model.setLessonName(title) }
    fun unitNo(no: Int) { model.setUnitNo(no) }
    fun weekNo(no: Int) { model.setWeekNo(no) }
    fun star(star: Int) { model.setStar(star) }
    fun loadCoverSuccess(success: Boolean) { model.setLoadCoverSuccess(success) }
}

fun EpoxyController.courseDetailHeader(init: CourseDetailHeaderDsl.() -> Unit) {
    CourseDetailHeaderDsl(CourseDetailHeaderModel()).apply(init).model.addTo(this)
}

class CourseDetailLoadingDsl(val model: CourseDetailLoadingItemModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun preloadState(state: PreloadState) { model.setPreloadState(state) }
    fun onRetry(retry: () -> Unit) { model.setOnRetryListener(retry) }
}

fun EpoxyController.courseDetailLoadingItem(init: CourseDetailLoadingDsl.() -> Unit) {
    CourseDetailLoadingDsl(CourseDetailLoadingItemModel()).apply(init).model.addTo(this)
}

class CourseModuleItemDsl(val model: CourseDetailModuleItemModel) {
    /**
     * The spread passes each number as its own argument, so id(1, 2) reaches the model as two
     * numeric parts rather than as one array.
     */
    fun id(vararg ids: Number) { model.id(*ids) }
    fun isRoundBG(round: Boolean) { model.setIsRoundBackGround(round) }
    fun classId(classId: String) { model.setClassId(classId) }
    fun moduleSummary(summary: ClassV1ModuleSummary) { model.setModuleSummary(summary) }
    /**
     * Null is accepted for either neighbouring state and passed on as is.
     */
    fun preModuleState(state: ModuleState?) { model.setPreState(state) }
    fun nextModuleState(state: ModuleState?) { model.setPostState(state) }
    fun onClick(click: (ClassV1ModuleSummary) -> Unit) { model.setClickCallback(click) }
}

fun EpoxyController.courseModuleItem(init: CourseModuleItemDsl.() -> Unit) {
    CourseModuleItemDsl(CourseDetailModuleItemModel()).apply(init).model.addTo(this)
}

class LittleArtistItemDsl(val model: CourseDetailExpandItemModel) {
    fun id(vararg ids: Number) { model.id(*ids) }
    fun moduleSummary(summary: ClassV1ModuleSummary) { model.setModuleSummary(summary) }
    /**
     * The same onClick name maps to setClickListener here but to setClickCallback on the module
     * item.
     */
    fun onClick(click: (ClassV1ModuleSummary) -> Unit) { model.setClickListener(click) }
    /**
     * The listener is typed to the expand item model and its view, so it receives them without
     * casts.
     */
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem>) {
        model.setVisibilityStateChangedListener(listener)
    }
}

fun EpoxyController.littleArtistItem(init: LittleArtistItemDsl.() -> Unit) {
    // The little-artist entry is built from the same expand item model class as the one the module
    // expand listener handles.
    LittleArtistItemDsl(CourseDetailExpandItemModel()).apply(init).model.addTo(this)
}
