/*
 * Builds the home tab's list from the view model's state and reacts to chosen parts of that state.
 * onViewCreated adds a scroll listener that feeds the title alpha back through the view model. It
 * then subscribes to four state properties and listens on two event-bus channels before it starts
 * the first fetch. Each state change rebuilds the rows in the same order: title, banner, activity
 * cards, class reminders and course cards. Fragment fields make sure a pop window is offered once
 * and that course-card show events are not sent again when the state is emitted again; refresh()
 * resets the card record and fetches again.
 */
package com.dallaren.android.ef.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.R
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers.buildSimpleController
import com.dallaren.android.ef.baseapp.tab.BaseTabFragment
import com.dallaren.android.ef.homepage.dialog.AdsDialog
import com.dallaren.android.ef.homepage.dialog.FreeCourseDialog
import com.dallaren.android.ef.homepage.state.HomePageState
import com.dallaren.android.ef.homepage.store.HomePageStore
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.homepage.view.AdsMarketViewModel
import com.dallaren.android.ef.homepage.view.BannerViewModel
import com.dallaren.android.ef.homepage.view.ClassBeginRemindViewModel
import com.dallaren.android.ef.homepage.view.CourseCardViewModel
import com.dallaren.android.ef.homepage.view.TitleViewModel
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.dialog.DismissListener
import com.dallaren.android.ef.ui.format.formatPrice
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty1

/**
 * Home tab: title, banner, activity cards, class-begin reminders and the course cards, built from
 * [HomePageState]. The pieces it hands on (click listeners, property references, the course type
 * observer, the pop-window handlers and the view model initializer) stand beside it in this package.
 */
class HomePageFragment : BaseTabFragment() {

    /**
     * lifecycleAwareLazy creates the view model on first access and ties it to the fragment's
     * lifecycle; the initializer's invoke() returns the instance.
     */
    private val viewModel: HomePageViewModel by lifecycleAwareLazy(this) {
        HomePageViewModelInitializer(this, HomePageViewModel::class, HomePageViewModel::class).invoke()
    }

    /**
     * Stays false until onFirstShow sets it. The banner row, the free-course dialog arguments and
     * isFirstEnterApp read it.
     */
    private var firstEnterApp = false

    // Each pop window is offered once per fragment, whatever the state emits afterwards.
    private var popWindowChecked = false

    // Course card show events are sent once per card position and course type.
    private val trackedCourseCards = mutableSetOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every scroll event. It returns early when the layout manager is not a
        // LinearLayoutManager or when the first visible item has no laid-out view.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(firstPos) ?: return
                // The title fades while the first item's bottom edge passes under the threshold.
                viewModel.adjustTitleVisibility(firstPos, firstView.bottom)
            }
        })
        // Sets the alpha on whichever view holds adapter position 0, which buildTitle fills. When
        // that holder is not attached, nothing changes.
        viewModel.selectSubscribe(this, property(TitleAlphaProperty)) { alpha: Float ->
            recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.alpha = alpha
        }
        // Loading states are ignored, so the refresh header closes only when the request ends; the
        // boolean says whether it succeeded.
        viewModel.selectSubscribe(this, property(CourseListRequestProperty)) { request: Async<*> ->
            if (request is Success || request is Fail) {
                refreshLayout?.finishRefresh(request is Success)
            }
        }
        // Fires on every emission of the list; showPopWindow itself keeps it to one check per
        // fragment.
        viewModel.selectSubscribe(this, property(PopWindowListProperty)) { list: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>? ->
            showPopWindow(list)
        }
        // A null material means nothing has loaded yet. Once a material is present, every
        // BaseTabFragment among the parent's fragments, this one included, receives it with false.
        viewModel.selectSubscribe(this, property(PrivacyMaterialProperty)) { material: Pb_EfApiGoodsV1GetHomepageMaterial.Material? ->
            material ?: return@selectSubscribe
            parentFragmentManager.fragments.filterIsInstance<BaseTabFragment>().forEach {
                it.onHomepageMaterialLoaded(false, material)
            }
        }
        // CourseTypeObserver gets this fragment and handles the course type posted on this
        // channel.
        LiveEventBus.get<Int>("open_course_sale_page").observe(this, CourseTypeObserver<Int>(this))
        // The free-course page posts the order it created (or found) and closes; home shows the result.
        LiveEventBus.get<Any>("flutter_show_free_course_dialog").observe(this, Observer { result ->
            showFreeCourseDialog(result as Pb_EfApiTradeV1CreateFreeOrder.CreateFreeOrderResult)
        })
        // This is the first load; refresh() calls it again.
        viewModel.fetchAllData()
    }

    /**
     * Casts a property reference to a KProperty1 of HomePageState so that selectSubscribe can pick
     * one field. The cast is unchecked, so the reference's value type must match the lambda's
     * parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> property(reference: Any) = reference as KProperty1<HomePageState, T>

    /**
     * Stores the flag for the later rows and dialogs and hands it to the tracker before the splash
     * material is handled.
     */
    override fun onFirstShow(firstEnterApp: Boolean, splashMaterial: Pb_EfApiGoodsV1GetHomepageMaterial.Material?) {
        this.firstEnterApp = firstEnterApp
        HomePageTracker.setFirstEnterApp(firstEnterApp)
        // A tapped splash picture opens its material as the other home materials do.
        if (splashMaterial != null && !splashMaterial.jumpUrl.isNullOrEmpty()) {
            // Sets the launcher's cached value before the launch. An isShare of 1 turns sharing
            // on, and "open_screen" together with the material id names the source.
            FreeCourseLauncher.setCachedValue(4)
            FreeCourseLauncher.launch(context, splashMaterial.jumpUrl, 1 == splashMaterial.isShare, splashMaterial.shareConfig, "open_screen", splashMaterial.materialId)
        }
    }

    /** The free-course result: a new course (with its class) or one owned already; closing it lets the course tab reload. */
    private fun showFreeCourseDialog(result: Pb_EfApiTradeV1CreateFreeOrder.CreateFreeOrderResult) {
        // The dialog type is true for a newly created course and false when the course was already
        // bought.
        val dialog = FreeCourseDialog()
        dialog.arguments = Bundle().apply {
            putBoolean("free_course_dialog_type", !result.alreadyBought)
            putString("free_course_dialog_class_id", result.classId)
            putBoolean("first_enter_app", firstEnterApp)
        }
        dialog.setTabFragment(this)
        // Closing the dialog posts true on the dismiss channel, so listeners elsewhere can react
        // to it.
        dialog.setOnDismissListener(object : DismissListener {
            override fun onDismiss() {
                LiveEventBus.get<Boolean>("event_bus_free_course_dialog_dismiss").post(true)
            }
        })
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dialog.showSafely(childFragmentManager, "free_course_dialog")
    }

    /**
     * Clearing the record first lets each card send its show event again after the reload.
     */
    override fun refresh() {
        trackedCourseCards.clear()
        viewModel.fetchAllData()
    }

    override fun createController(): MvRxEpoxyController {
        // Runs for each state. The builder order sets the row order, and the title must stay first
        // because the alpha subscriber acts on position 0.
        return buildSimpleController(this, viewModel) { controller, state -> with(controller) {
            buildTitle(this)
            buildBanner(this, state)
            buildAdsCards(this, state)
            buildClassRemind(this, state)
            buildCourseCards(this, state)
        } }
    }

    private fun buildTitle(controller: EpoxyController) {
        // Has a fixed id and no data, so it is one row on every build.
        TitleViewModel().setStringId("home_title").setTitle(R.string.homepage_tab_name).addTo(controller)
    }

    /**
     * Adds no row when the banner data or its list is null or empty.
     */
    private fun buildBanner(controller: EpoxyController, state: HomePageState) {
        val banners = state.bannerData?.bannerList
        if (banners.isNullOrEmpty()) {
            return
        }
        BannerViewModel().applyStringId("home_banner").applyBanners(banners).applyFirstApp(firstEnterApp).addTo(controller)
    }

    private fun buildAdsCards(controller: EpoxyController, state: HomePageState) {
        // Null card data adds nothing. Ids carry the index, so the card at the same position is
        // treated as the same row across builds.
        val cards = state.adsCardData?.adCardList ?: return
        cards.forEachIndexed { index, material ->
            AdsMarketViewModel()
                .applyStringId("home_ads_card_$index")
                .applyMaterial(material)
                .applyImageUrl(material.pic?.firstOrNull()?.picShortUrl)
                .applyClick(ActiveCardClickListener(cards, material, this, controller, state))
                .addTo(controller)
        }
    }

    private fun buildClassRemind(controller: EpoxyController, state: HomePageState) {
        val reminds = state.classRemindData?.classRemind ?: return
        // The first reminder's begin time goes to every reminder's handler. The 0 fallback is
        // never used, because an empty list runs no loop.
        val firstClassRemindTime = reminds.firstOrNull()?.beginTime ?: 0L
        reminds.forEachIndexed { index, summary ->
            ClassBeginRemindViewModel()
                .setIdText("home_class_remind_$index")
                .setSummary(summary)
                .setClickListener(ClassBeginRemindClickHandler(index, summary, this, controller, firstClassRemindTime))
                .addTo(controller)
        }
    }

    private fun buildCourseCards(controller: EpoxyController, state: HomePageState) {
        val cards = state.homePageData?.cards ?: return
        cards.forEachIndexed { index, card ->
            // The first card is the system course; the ones below it are trial courses.
            val listener = if (index == 0) {
                CourseCardClickListener(index, card, this, controller, state)
            } else {
                SecondaryCourseCardClickListener(index, card, this, controller, state)
            }
            // A missing buyer list becomes an empty list, and both prices go through formatPrice
            // before they are shown.
            CourseCardViewModel()
                .id("home_course_card_$index")
                .course(card)
                .sellingImage(card.picUrl)
                .buyerInfos(card.recentBuyer?.buyerList ?: emptyList())
                .courseName(card.name)
                .courseDescription(card.description)
                .currentPrice(formatPrice(card.price))
                .originPrice(formatPrice(card.originalPrice))
                .clickListener(listener)
                .addTo(controller)
            // add() returns false for a key already present. For example, card 0 of type 3 is
            // stored as "0_3" and tracked once until refresh(); the same type at index 1 tracks
            // again.
            if (trackedCourseCards.add("${index}_${card.courseType}")) {
                HomePageTracker.trackCourseCardShow(card.courseType.toString())
            }
        }
    }

    /**
     * Shows the first pop window that has not been shown today and is still under its show limit.
     */
    private fun showPopWindow(popWindowList: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>?) {
        // The flag is set before the loop, so even a list where every window is filtered out ends
        // the check for this fragment.
        if (popWindowChecked || popWindowList.isNullOrEmpty()) {
            return
        }
        popWindowChecked = true
        val freePayStatus = Ref.ObjectRef<String>()
        // Counts and dates are stored per material and per pay status. The pay status is 0 when no
        // user info is held.
        freePayStatus.element = (UserInfoHolder.userInfo?.payStatus ?: 0).toString()
        val today = DateUtils2.getTodayString()
        popWindowList.forEachIndexed { index, curPop ->
            val showCount = HomePageStore.getPopWindowShowCount(curPop.materialId, freePayStatus.element)
            val shownToday = HomePageStore.getPopWindowShowDate(curPop.materialId, freePayStatus.element) == today
            // A window is skipped when it was shown today or when it has a positive limit that is
            // reached. For example, with a limit of 3, a count of 3 skips and a count of 2 shows.
            // A limit of 0 or less never skips.
            if (shownToday || (curPop.maxShowCount > 0 && showCount >= curPop.maxShowCount)) {
                return@forEachIndexed
            }
            val adsDialog = AdsDialog()
            adsDialog.arguments = Bundle().apply { putSerializable("home_ads_data", curPop) }
            // The click handler and the show handler get the same dialog, material, index, count,
            // list and pay status. The show handler runs right after show().
            adsDialog.setCallback(PopWindowClickHandler(adsDialog, curPop, index, showCount, this, popWindowList, freePayStatus))
            adsDialog.show(childFragmentManager, "home_pop_window")
            PopWindowShowHandler(adsDialog, curPop, index, showCount, this, popWindowList, freePayStatus).invoke()
            // The position is reported from 1, as index + 1.
            HomePageTracker.trackTrialGoodsWindowShow(curPop.jumpUrl, curPop.materialId, index + 1)
            // A plain return ends the function after the first window is shown, unlike
            // return@forEachIndexed above, which only moves on to the next material.
            return
        }
    }

    companion object {
        /**
         * These static accessors expose the private view model and flag to code outside the class.
         */
        @JvmStatic
        fun getViewModelOf(fragment: HomePageFragment): HomePageViewModel = fragment.viewModel

        @JvmStatic
        fun isFirstEnterApp(fragment: HomePageFragment): Boolean = fragment.firstEnterApp
    }
}
