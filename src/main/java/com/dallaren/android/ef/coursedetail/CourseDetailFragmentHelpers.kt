package com.dallaren.android.ef.coursedetail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.bytedance.router.SmartRouter
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.webview.api.openWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.api.EfApiClient
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.simpleController
import com.dallaren.android.ef.coursedetail.api.CourseStarNotifier
import com.dallaren.android.ef.coursedetail.api.CourseDetailTracker
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.coursedetail.api.a.EnterModuleEvent
import com.dallaren.android.ef.coursedetail.cache.CourseDetailSp
import com.dallaren.android.ef.coursedetail.dialog.TrialCourseDialog
import com.dallaren.android.ef.coursedetail.dance.DanceResource
import com.dallaren.android.ef.coursedetail.model.QuestionModel
import com.dallaren.android.ef.coursedetail.model.resolveState
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.view.courseDetailHeader
import com.dallaren.android.ef.coursedetail.view.courseDetailLoadingItem
import com.dallaren.android.ef.coursedetail.view.courseModuleItem
import com.dallaren.android.ef.coursedetail.view.littleArtistItem
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState
import com.dallaren.android.ef.coursedetail.widget.BottomQuestionDialog
import com.dallaren.android.ef.coursedetail.widget.ViewActionListener
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.ui.dialog.ExDialogHelper
import com.dallaren.android.ef.ui.modelview.spaceView
import com.dallaren.android.ef.ui.util.dp2px
import com.dallaren.android.ef.ui.widget.CustomConstraintLayout
import com.dallaren.android.ef.ui.widget.OnInterceptTouchEventListener
import com.dallaren.android.gson.getDefaultGson
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.runDelayed
import com.dallaren.android.ui.extension.onDebouncedClick
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.aj
import com.airbnb.epoxy.l
import com.airbnb.epoxy.o
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.an
import com.airbnb.mvrx.d
import com.airbnb.mvrx.e
import com.airbnb.mvrx.f
import com.airbnb.mvrx.h
import com.airbnb.mvrx.y
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1Detail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.dallaren.android.ef.baseapp.permission.RuntimePermissionUtil
import com.dallaren.android.ef.coursedetail.model.ModuleState
import com.dallaren.android.ef.coursedetail.view.CourseDetailExpandItem
import com.dallaren.android.ef.coursedetail.view.CourseDetailExpandItemModel
import com.dallaren.android.ef.ui.dialog.DialogBuilder
import com.dallaren.android.ef.ui.modelview.ClickableViewBuilder
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModelBuilder
import com.dallaren.android.threadpool.PrekThreadUtils
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * The nested helper classes of another version of CourseDetailFragment.
 * Nothing calls them: the built fragment has its own lambdas for each of them.
 */
object CourseDetailFragmentHelpers {

    // Resolves the fragment's view model and redraws the fragment on every state change.
    class ViewModelInitializer<VM : BaseMvRxViewModel<CourseDetailState>>(val thisFragment: Fragment, val viewModelClass: KClass<VM>, val viewModelClassInlined: KClass<VM>) : Function0<VM> {
        /**
         * requireActivity throws if the fragment is not attached. The subscription is bound to the
         * fragment's lifecycle.
         */
        override fun invoke(): VM = y.sB.a(viewModelClass.java, CourseDetailState::class.java, e(thisFragment.requireActivity(), h.a(thisFragment), thisFragment) as an, viewModelClassInlined.java.name).also { viewModel ->
            viewModel.a(thisFragment as LifecycleOwner, subscriber = ViewModelInvalidator(thisFragment))
        }
    }

    class ViewModelInvalidator(val thisFragment: Fragment) : Function1<MvRxState, Unit> {
        /**
         * Every emitted state triggers a redraw, whichever field changed.
         */
        override fun invoke(p1: MvRxState) {
            (thisFragment as MvRxView).postInvalidate()
        }
    }

    class PermissionConfirmListener(val dialog: DialogBuilder, val activity: FragmentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            // The dialog is dismissed after the settings screen is requested.
            RuntimePermissionUtil.openAppSettings(activity)
            dialog.dismiss()
        }
    }

    class DismissDialogListener(val dialog: DialogBuilder) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            dialog.dismiss()
        }
    }

    class ModuleSummaryListener(
        val summary: ClassV1ModuleSummary,
        val index: Int,
        val preState: ModuleState,
        val postState: ModuleState,
        val fragment: CourseDetailFragment,
        val controller: l,
        val expandModule: Ref.ObjectRef<*>,
        val detail: ClassV1Detail,
        val state: CourseDetailState
    ) : Function1<ClassV1ModuleSummary, Unit> {
        override fun invoke(moduleSummary: ClassV1ModuleSummary) {
            // The last argument is true only for the final entry of moduleSummaryList. An empty
            // list gives -1, which no index can match.
            fragment.onModuleClick(moduleSummary, index == detail.moduleSummaryList.size - 1)
        }
    }

    class ModuleClickListener(val moduleSummary: ClassV1ModuleSummary, val fragment: CourseDetailFragment, val controller: l) : Function1<ClassV1ModuleSummary, Unit> {
        override fun invoke(summary: ClassV1ModuleSummary) {
            // Unlike the per-index listener, this one always passes true.
            fragment.onModuleClick(summary, true)
        }
    }

    class ModuleExpandListener<T : o<V>, V>(val moduleSummary: ClassV1ModuleSummary, val fragment: CourseDetailFragment, val controller: l) : aj<T, V> {
        override fun b(model: T, boundView: V, position: Int) {
            expandModuleItem(model as CourseDetailExpandItemModel, boundView as CourseDetailExpandItem, position)
        }

        fun expandModuleItem(model: CourseDetailExpandItemModel, item: CourseDetailExpandItem, i: Int) {
            // This fires only for the item bound at position 0, only while the module is unlocked,
            // and only until the finished flag is set.
            if (i == 0 && !fragment.isLittleArtistFinished() && moduleSummary.unlocked) {
                when (moduleSummary.moduleType) {
                    15 -> {
                        // The flag is set before the shake is queued, so later rebinds of the same
                        // item do not shake it again.
                        fragment.setLittleArtistFinished(true)
                        fragment.runIfModuleUnlocked(moduleSummary, ShakeItemAction(fragment, item))
                    }
                }
            }
        }
    }

    class ShakeItemAction(val fragment: CourseDetailFragment, val view: CourseDetailExpandItem) : Function0<Unit> {
        override fun invoke() {
            fragment.shakeView(view)
        }
    }


    class EpoxyControllerBuilder(val fragment: CourseDetailFragment) : Function2<l, CourseDetailState, Unit> {
        override fun invoke(controller: l, state: CourseDetailState) {
            // The placeholder path runs while there is no class detail or the fragment has no
            // activity. It adds a loading view or an error view depending on the request type.
            // With any other request type, the list is left empty.
            if (state.classDetail == null || fragment.activity == null) {
                if (state.request is f<*>) {
                    val loading = LoadingViewModel()

                    (loading as LoadingViewModelBuilder).id("loadingView")
                    loading.d(controller)
                }
                if (state.request is d<*>) {
                    val error = ErrorViewModel()

                    val builder = error as ClickableViewBuilder
                    builder.id("errorView")
                    // The retry sends a fresh load for the same class id. The next state change
                    // then rebuilds the list.
                    builder.onClick(ErrorRetryClick(this))
                    error.d(controller)
                }
                return
            }
            // This is queued to the main thread, so it can run after the header and content below
            // are built.
            PrekThreadUtils.runOnMainThread(UpdateHeaderTask(this))
            // The early return above guarantees classDetail is non-null here.
            fragment.setupHeader(controller, state, state.classDetail!!)
            LogDelegator.i(fragment.getTAG(), "state.preloadState " + state.preloadState)
            fragment.buildCourseContent(controller, state, state.classDetail!!)
        }
    }


    class UpdateHeaderTask(val builder: EpoxyControllerBuilder) : Function0<Unit> {
        override fun invoke() {
            builder.fragment.updateHeaderByScroll()
        }
    }

    class ErrorRetryClick(val builder: EpoxyControllerBuilder) : Function1<View?, Unit> {
        override fun invoke(v: View?) {
            builder.fragment.getViewModel().loadClassDetail(builder.fragment.getClaxxId())
            LogDelegator.i(builder.fragment.getTAG(), "click")
        }
    }


    object EpoxyVisibilityTrackerFactory : Function0<EpoxyVisibilityTracker> {
        override fun invoke(): EpoxyVisibilityTracker {
            // Each call returns a new tracker and shares no state with earlier ones.
            return EpoxyVisibilityTracker()
        }
    }

    class ViewRotateRunnable(val view: View, val rotation: Float) : Runnable {
        override fun run() {
            // This cubic curve is the standard ease-in-out. Both rotation classes use it with a
            // fixed 150 ms duration.
            val interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            view.animate().apply {
                setInterpolator(interpolator)
                // rotation sets an absolute angle, so running this again with the same value
                // leaves the view where it is.
                rotation(rotation)
                duration = 150
            }.start()
        }
    }

    class ViewRotateRunnableAlt(val view: View, val rotation: Float) : Runnable {
        override fun run() {
            val interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            view.animate().apply {
                setInterpolator(interpolator)
                rotation(rotation)
                duration = 150
            }.start()
        }
    }

    class ViewTranslateRunnable(val view: View, val translationY: Float, val duration: Long) : Runnable {
        override fun run() {
            val interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            view.animate().apply {
                setInterpolator(interpolator)
                // translationYBy adds to the current offset, so each run moves the view further.
                // An interrupted run plus a repeat does not land on a fixed position.
                translationYBy(translationY)
                duration = this@ViewTranslateRunnable.duration
            }.start()
        }
    }

    class ViewTranslateRunnableAlt(val view: View, val translationY: Float, val duration: Long) : Runnable {
        override fun run() {
            val interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            view.animate().apply {
                setInterpolator(interpolator)
                translationYBy(translationY)
                duration = this@ViewTranslateRunnableAlt.duration
            }.start()
        }
    }

    object SubmitQuestionResponseReference {
        /**
         * This property reference selects submitQuestionResponse out of CourseDetailState.
         */
        val INSTANCE: KProperty1<CourseDetailState, Any?> = CourseDetailState::submitQuestionResponse
    }
}
