/*
 * Shows a free course dialog in one of two variants, chosen by the boolean
 * "free_course_dialog_type" argument. Each variant has its own title, text, button label and
 * background. Tapping the button opens course detail when a class id is known. Otherwise it asks
 * FreeCourseLauncher for a free order and uses the class id from a good reply, or falls back to
 * switching to the course tab. Show and click events go to HomePageTracker with a source label
 * taken from FreeCourseLauncher's cached value. setTabFragment must be called before the tap,
 * because both navigation paths do nothing without it, though the dialog still closes.
 */
package com.dallaren.android.ef.homepage.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.a.c
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.homepage.FreeCourseLauncher
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setThrottledClickListener

class FreeCourseDialog : SafeDialogFragment() {

    /**
     * Both navigation paths in launchCourseDetail need this. While it is null, a tap only
     * dismisses the dialog.
     */
    private var tabFragment: Fragment? = null

    override fun isFullScreen() = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = inflater.inflate(R.layout.dialog_free_course, container, false)
        val ivClose: ImageView = view.findViewById(R.id.ivClose)
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)
        // If the arguments or the key are missing, the value is false, which picks the "owned"
        // variant.
        val type = arguments?.getBoolean("free_course_dialog_type")
            ?: false
        // The value is null without arguments and "" without the key. TextUtils.isEmpty treats
        // both as empty, so both go through the free order request.
        val classId =
            arguments?.getString("free_course_dialog_class_id", "")
        // Nullable, so each tracker call below falls back to false.
        val firstEnterApp = arguments?.getBoolean("first_enter_app", false)
        ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val tvEnterGame: TextView = view.findViewById(R.id.tvEnterGame)
        if (type) {
            tvTitle.text = getString(R.string.course_free_no_owned)
            tvContent.text = getString(R.string.course_free_no_owned_desc)
            tvEnterGame.text = getString(R.string.course_look_mycourse)
            ivBackground.setImageResource(R.drawable.img_course_free_no_own)
        } else {
            tvTitle.text = getString(R.string.course_free_owned)
            tvContent.text = getString(R.string.course_free_owned_desc)
            tvEnterGame.text = getString(R.string.course_goto_class)
            ivBackground.setImageResource(R.drawable.img_course_free_owned)
        }
        // The click event is sent right after navigation starts, without waiting for the free
        // order reply.
        tvEnterGame.setThrottledClickListener {
            //点击进入课程
            if (TextUtils.isEmpty(classId)) {
                // A reply is used only when errNo is 0 and data holds a non-empty classId. Any
                // other reply, including null, calls launchCourseDetail with an empty id, which
                // switches to the course tab.
                FreeCourseLauncher.instance.requestFreeOrder {
                    if (it != null && it.errNo == 0 && it.data != null && !TextUtils.isEmpty(it.data.classId)) {
                        launchCourseDetail(it.data.classId)
                    } else {
                        launchCourseDetail()
                    }
                }
            } else {
                // This branch only runs when classId is non-empty, so let always runs here.
                classId?.let { launchCourseDetail(it) }
            }
            //埋点
            when (FreeCourseLauncher.instance.getCachedValue()) {
                // The cached value picks the source label, and values other than 1 to 4 send no
                // click event. The last argument is !type, so the "owned" variant (type false)
                // reports true.
                1 -> {
                    HomePageTracker.trackPopupClick(
                        "window",
                        firstEnterApp ?: false,
                        !type
                    )
                }
                2 -> {
                    HomePageTracker.trackPopupClick(
                        "banner",
                        firstEnterApp ?: false,
                        !type
                    )
                }
                3 -> {
                    HomePageTracker.trackPopupClick(
                        "active_card",
                        firstEnterApp ?: false,
                        !type
                    )
                }
                4 -> {
                    HomePageTracker.trackPopupClick(
                        "open_screen",
                        firstEnterApp ?: false,
                        !type
                    )
                }
            }

        }

        //埋点
        when (FreeCourseLauncher.instance.getCachedValue()) {
            // The show event always passes true as its last argument, while the click event passes
            // !type. Cached values outside 1 to 4 send no show event.
            1 -> {
                HomePageTracker.trackPopupShow(
                    "window",
                    firstEnterApp ?: false,
                    true
                )
            }
            2 -> {
                HomePageTracker.trackPopupShow(
                    "banner",
                    firstEnterApp ?: false,
                    true
                )
            }
            3 -> {
                HomePageTracker.trackPopupShow(
                    "active_card",
                    firstEnterApp ?: false,
                    true
                )
            }
            4 -> {
                HomePageTracker.trackPopupShow(
                    "open_screen",
                    firstEnterApp ?: false,
                    true
                )
            }
        }


        return view
    }

    fun setTabFragment(fragment: Fragment) {
        tabFragment = fragment
    }

    /**
     * An empty id switches tabFragment to "tab_course" through the IHome returned by c, if there
     * is one. Any other id opens course detail. The dialog is dismissed in both cases.
     */
    private fun launchCourseDetail(courseId: String = "") {
        if (TextUtils.isEmpty(courseId)) {
            tabFragment?.let {
                c(IHome::class)?.switchToTab(
                    it,
                    "tab_course"
                )
            }
        } else {
            tabFragment?.let {
                // Opening course detail needs an attached activity. If activity is null, only the
                // dismiss runs.
                activity?.run {
                    EfCourseDetailDelegator.enterCourseDetailActivity(
                        this, courseId,
                        "course_table"
                    )
                }
            }
        }
        // Dismiss is posted to the main thread, so it runs there whichever thread calls this
        // method, including the requestFreeOrder callback.
        PrekThreadUtils.runOnMainThread {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
