package com.dallaren.android.ef.mine.view

import com.airbnb.epoxy.ModelCollector

// The Kotlin model builders that Epoxy's processor writes for the profile and feedback rows
// (no kapt here): each builds its model, lets the block set it and adds it to the controller.

inline fun ModelCollector.profileRemindViewModel(modelInitializer: ProfileRemindViewModel.() -> Unit) {
    add(ProfileRemindViewModel().apply(modelInitializer))
}

inline fun ModelCollector.profileHeaderViewModel(modelInitializer: ProfileHeaderViewModel.() -> Unit) {
    add(ProfileHeaderViewModel().apply(modelInitializer))
}

inline fun ModelCollector.profileSexViewModel(modelInitializer: ProfileSexViewModel.() -> Unit) {
    add(ProfileSexViewModel().apply(modelInitializer))
}

inline fun ModelCollector.profileNameBirthViewModel(modelInitializer: ProfileNameBirthViewModel.() -> Unit) {
    add(ProfileNameBirthViewModel().apply(modelInitializer))
}

inline fun ModelCollector.profileFinishViewModel(modelInitializer: ProfileFinishViewModel.() -> Unit) {
    add(ProfileFinishViewModel().apply(modelInitializer))
}

inline fun ModelCollector.feedbackPhotoView(modelInitializer: FeedbackPhotoViewModel.() -> Unit) {
    add(FeedbackPhotoViewModel().apply(modelInitializer))
}
