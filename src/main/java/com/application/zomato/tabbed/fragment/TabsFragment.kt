/*
 * Hosts one top-level home tab: a pager of its subtab pages under a collapsing app bar that holds
 * a search bar, a tab strip and a location snippet. onAttach takes the host activity as
 * HomeTabsCallbacks, and onCreate uses it to resolve the Tab and to pick the starting subtab from
 * saved state or arguments. onViewInflated then wires the search bar, the pager adapter, the tab
 * strip and the app bar scroll listener. Most later calls read the pager's current position and
 * look up that subtab's page type, which keys the search bar data cache, the filter counts and the
 * analytics events. Child pages call back through the interfaces this class implements, and get
 * hands them this fragment for three of them.
 */
package com.application.zomato.tabbed.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.data.Subtab
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.EnterSourceForTracking
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.tabs.customtablayout.ZTabsLayoutWithLottei
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.postWhenAttached
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Ref
import app.home.TabsListener
import app.home.data2.SearchSnippetHeaderData
import app.home.controls.EventTracker as HomeAnalytics
import app.home.controls.HomeTabsCallbacks
import com.application.zomato.tabbed.home.HomeActivity
import tabs.listeners.PageChangeListener
import tabs.listeners.SearchHintObserver
import tabs.listeners.TabSelectionListener
import app.cache2.AppPreferences
import app.analytics.AnalyticsTracker as AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.uikit.TrackingHelper as FilterTracker
import app.home.observers.PageViewListener
import app.location.core.LocationController.LocationHelper as LocationStore
import app.location.core.SessionIdHolder
import app.search.fragment.listeners.SearchBarDataListener
import app.search.fragment.listeners.SearchItemClickListener
import app.home.controls.EventTracker as AppEventLogger
import app.ui.base.ChildConditionProvider as ChildFragmentHost
import app.ui.base.ConditionChecker
import app.ui.base.StatusBarHost
import app.ui.base.TopLevelNavigator
import app.snippet.review.LocationSnippetData
import app.image.animation.BannerData
import app.analytics5.SessionManager as AnalyticsManager
import app.analytics5.ZAnalyticEvent
import app.perf.TraceManager
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.booking.activity.StepProvider
import n7.b0.a

class TabsFragment : ConsumerLocationFragment(), ChildFragmentHost, StepProvider,
    HomeListFragment.HomeParentCallbacks, HomeListFragment.SearchBarCallbacks, TabsListener,
    PageViewListener {
    /**
     * Exposed as a plain public field. onCreate fills it from the "id" argument, and it is the key
     * passed to the host's getTabById.
     */
    @JvmField
    var tabId: String? = null
    /**
     * This is the tab-level "track_id" argument. The "track_id" key in saved instance state holds
     * a subtab's track id instead.
     */
    private var trackId: String? = null
    private var forceNightMode: Boolean? = null
    /**
     * The subtabs of the resolved Tab, in pager order. Position n of the pager is subtabs[n] once
     * onViewInflated has given the list to the adapter.
     */
    var subtabs: List<Subtab>? = null
    /**
     * Chosen once in onCreate and applied to the pager in onViewInflated; later subtab changes
     * move the pager directly and do not update it.
     */
    private var currentSubtabIndex = 0
    var shouldHideSearchBar = false
    /**
     * Tab-level flag. shouldHideSearchBar above is the starting subtab's own flag, and falls back
     * to this one when the subtab leaves it null.
     */
    var shouldHideSearch = false
    private var shouldHideLocation = false
    var searchBarData: SearchBarData? = null
    /**
     * Search bar results keyed by page type code, so that a result for a page that is not showing
     * is kept until that page becomes current.
     */
    private val searchBarDataCache = HashMap<String?, Resource<SearchBarData>?>()
    /**
     * Applied filter counts keyed by page type code, written by onFilterApplied and read for the
     * current page by updateFilterCount.
     */
    private val appliedFiltersCounts = HashMap<String?, Int?>()
    /**
     * Set in onAttach. The host activity must implement HomeTabsCallbacks or onAttach throws.
     */
    var hostCallbacks: HomeTabsCallbacks? = null
    var pagerAdapter: HomeTabLayoutFragmentPagerAdapter? = null
    var tabLayout: ZTabsLayoutWithLottei? = null
    var searchBar: VSearchBar? = null
    private var viewPager: ViewPager? = null
    private var tab: Tab? = null
    private var lastSelectedId: String? = null
    private var locationContainer: FrameLayout? = null
    private var shimmerView: ShimmerView? = null
    /**
     * Cleared by topOffsetListener once the app bar has scrolled past the header; isHomeTabActive
     * returns its negation.
     */
    private var isHeaderVisible = true
    /**
     * Height in pixels reserved above the search container when the app bar is fully expanded; the
     * scroll listener reduces the margin from this value.
     */
    var topOffset = 0
    /**
     * Int.MIN_VALUE means the app bar's scroll range has not been read yet; the listener reads it
     * once and then keeps it.
     */
    private var totalScrollRange = Int.MIN_VALUE

    /**
     * Turns each app bar offset into a top margin for the search container and the header-visible
     * flag. Example with a range of 300 and topOffset 100: the limit is 200, so a verticalOffset
     * of -50 gives a margin of 50 and the header stays visible. A verticalOffset of -250 gives a
     * margin of 0, hides the header and shifts the layout by 50.
     */
    private val topOffsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
            // The range is taken from the first callback with a layout and cached. A null layout
            // leaves the sentinel, so the next callback tries again.
            if (totalScrollRange == Int.MIN_VALUE) {
                totalScrollRange = layout?.totalScrollRange ?: Int.MIN_VALUE
            }
            // Offset beyond which the header counts as scrolled away; the last topOffset pixels of
            // the range are left to the search container.
            val totalOffset = totalScrollRange - topOffset
            val offset = Math.abs(verticalOffset)
            isHeaderVisible = offset <= totalOffset
            // At rest the full topOffset is kept. Inside the first topOffset pixels of scrolling
            // the margin shrinks one for one, and after that it stays at 0.
            val offsetNow = when {
                offset == 0 -> topOffset
                offset < topOffset -> topOffset - offset
                else -> 0
            }
            // Past the limit the layout is moved by the overshoot, so the part already past the
            // limit travels with the scroll.
            if (offset > totalOffset && layout != null)
                layout.offsetTopAndBottom(offset - totalOffset)
            setSearchContainerTopMargin(offsetNow)
        }
    }

    // The views of fragment_tabs that the code reaches by id; null once the view is gone.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> viewById(id: Int): T = view?.findViewById<T>(id) as T
    private val search_edit_text_container get() = viewById<FrameLayout>(R.id.search_edit_text_container)
    private val search_edit_text_dummy get() = viewById<View>(R.id.search_edit_text_dummy)
    private val tab_coordinator_layout get() = viewById<CoordinatorLayout>(R.id.tab_coordinator_layout)
    private val app_bar_layout get() = viewById<AppBarLayout>(R.id.app_bar_layout)
    private val view_pager get() = viewById<ViewPager>(R.id.view_pager)
    private val location_container get() = viewById<FrameLayout>(R.id.location_container)

    /**
     * Does nothing when the view is gone or the container is not laid out in a CoordinatorLayout,
     * because the layout params cast then gives null.
     */
    fun setSearchContainerTopMargin(topMargin: Int) {
        (search_edit_text_container?.layoutParams as? CoordinatorLayout.LayoutParams)?.topMargin = topMargin
        search_edit_text_container?.requestLayout()
    }

    /**
     * The secondary image goes to the right-hand icon views and the main image to the left-hand
     * ones. Either side is skipped when its image data is null, and so is everything when data is
     * null.
     */
    fun updateTabIcons(view: View, data: BannerData?, hide: Boolean) {
        data?.secondaryImage?.let { imageData ->
            val anim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_right)
            val image: ImageView = view.findViewById<ZImageView>(R.id.tab_image_right)
            updateTabIcon(imageData, anim, image, hide)
        }
        data?.image?.let { imageData ->
            val anim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_left)
            val image: ImageView = view.findViewById<ZImageView>(R.id.tab_image_left)
            updateTabIcon(imageData, anim, image, hide)
        }
    }

    /**
     * Shows or hides one tab icon, made of an animation view and a static image, from one
     * ImageData.
     */
    private fun updateTabIcon(
        imageData: ImageData,
        animationView: ZLottieAnimationView,
        imageView: ImageView,
        hide: Boolean
    ) {
        // When hiding, a playing animation is cancelled and the animation view is made GONE. The
        // static image is hidden in both cases.
        if (hide) {
            if (animationView.isAnimating) {
                animationView.cancelAnimation()
            }
            animationView.visibility = View.GONE
            imageView.visibility = View.GONE
        } else {
            // The animation is played only once.
            if (imageData.animationData != null && !Prefs.getBoolean("home_grocery_tab", false)) {
                // This preference key is shared by every icon updated here, so once any icon has
                // animated, no other icon animates either.
                Prefs.putBoolean("home_grocery_tab", true)
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
            }
            // The static image is shown only when the url is present. An empty url hides it.
            imageView.visibility = if (TextUtils.isEmpty(imageData.url)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Tab background color, read from resources on each call.
     */
    fun getLocationBackgroundColor(): Int? {
        return ResourceHelper.getColor(R.color.tab_background)
    }

    /**
     * Uses the current pager position, or 0 when there is no pager. Nothing is logged when that
     * subtab or its page type code is missing.
     */
    override fun onHomeLoaded() {
        subtabs?.getOrNull(viewPager?.currentItem ?: 0)?.getPageType()?.pageType?.let { pageType ->
            HomeAnalytics.trackEvent("HomePageLoaded", pageType)
            val params = hashMapOf(
                "tab" to pageType,
                "was_location_cache_hit" to HomeAnalytics.wasLocationCacheHit.toString()
            )
            // Both start traces are stopped with the same attributes, the page type and whether
            // the location came from cache.
            TraceManager.stopTraceWithAttributes("app_cold_start", params)
            TraceManager.stopTraceWithAttributes("app_warm_start", params)
            ZCrashLogger.logUiEvent(pageType, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.LOADED)
            // The gold and order pages each send one extra event carrying the user id and the city
            // id; other page types send none.
            if (pageType == PageTypeEnum.PAGE_GOLD.pageType) {
                val analyticsManager = AnalyticsManager.getInstance()
                val builder = ZAnalyticEvent.builder()
                builder.eventName = "GoldSearchPageViewed"
                builder.eventData = hashMapOf(
                    "UserID" to AppPreferences.getUserId(),
                    "CityID" to ZomatoApp.instance.cityId
                )
                val event = builder.build()
                analyticsManager.api?.trackEvent(event)
            }
            if (pageType == PageTypeEnum.PAGE_ORDER.pageType) {
                val analyticsManager = AnalyticsManager.getInstance()
                val builder = ZAnalyticEvent.builder()
                builder.eventName = "O2HomeViewed"
                builder.eventData = hashMapOf(
                    "UserID" to AppPreferences.getUserId(),
                    "CityID" to ZomatoApp.instance.cityId
                )
                val event = builder.build()
                analyticsManager.api?.trackEvent(event)
            }
        }
    }

    /**
     * Stores the count under the page type code s, then refreshes the badge. The badge only
     * changes if s is the current page's code.
     */
    override fun onFilterApplied(integer: Int?, s: String?) {
        appliedFiltersCounts[s] = integer
        updateFilterCount()
    }

    /**
     * Records the tap with the current subtab's position and trigger id, then, on the home tab
     * only, logs which saved location was in use.
     */
    override fun startLocationSearch() {
        super.startLocationSearch()
        trackTap("opened_location_search")
        // TabEnum.valueOf needs tabId to match a TabEnum constant name exactly.
        if (tabId != null && TabEnum.valueOf(tabId!!) == TabEnum.TAB_TYPE_HOME) {
            // An address id above 0 wins over a place. With neither present, nothing more is
            // logged.
            when {
                LocationStore.getAddressId() > 0 ->
                    AppEventLogger.trackEvent("SelectedAddress", LocationStore.getAddressId().toString())
                LocationStore.getPlace() != null ->
                    AppEventLogger.trackEvent("SelectedLocation", LocationStore.getPlace()?.placeId ?: "")
            }
        }
    }

    /**
     * On the first call it creates the location container inside the coordinator layout. Later
     * calls swap the container's content for the new view.
     */
    override fun attachView(view: View) {
        if (locationContainer == null) {
            tab_coordinator_layout?.run {
                // Posted so that the coordinator has been laid out and its height can be read.
                post(object : Runnable {
                    override fun run() {
                        tab_coordinator_layout?.let { group ->
                            val localLocationContainer = FrameLayout(group.context)
                            // Falls back to the _216sdp dimension when the coordinator has not
                            // been measured yet, so the container never gets a zero height.
                            val height =
                                if (group.height == 0) this@TabsFragment.resources.getDimensionPixelOffset(R.dimen._216sdp)
                                else group.height

                            // Width -1 is MATCH_PARENT. Bottom gravity pins the container to the
                            // lower edge of the coordinator.
                            localLocationContainer.layoutParams =
                                CoordinatorLayout.LayoutParams(-1, height).apply {
                                    gravity = Gravity.BOTTOM
                                }

                            group.addView(localLocationContainer)
                            locationContainer = localLocationContainer
                            localLocationContainer.addView(view)
                        }
                    }
                })
            }

        } else {
            // removeAllViews first, so that the container holds at most the one snippet view.
            locationContainer?.removeAllViews()
            locationContainer?.addView(view)
        }
    }

    override fun getLocationSnippetFlags(): Int =
        LocationFlagConfigHolder.TABS_FRAGMENT_FLAGS_CONFIG

    /**
     * Maps the host's header data through SearchTitleMapper. Without a host, it maps an empty
     * MutableLiveData, which has no value to emit.
     */
    override fun getSnippetData2(): LiveData<LocationSnippetData?> =
        Transformations.map(
            hostCallbacks?.headerData ?: MutableLiveData<SearchSnippetHeaderData>(),
            SearchTitleMapper
        )

    /**
     * Both translationZ and elevation get the same dimension, sticky_position when collapsed and
     * sticky_z otherwise.
     */
    override fun setStickyCollapsed(collapsed: Boolean) {
        if (collapsed) {
            search_edit_text_container.translationZ = ResourceHelper.getDimension(R.dimen.sticky_position)
            search_edit_text_container.elevation = ResourceHelper.getDimension(R.dimen.sticky_position)
        } else {

            search_edit_text_container.translationZ = ResourceHelper.getDimension(R.dimen.sticky_z)
            search_edit_text_container.elevation = ResourceHelper.getDimension(R.dimen.sticky_z)
        }

    }

    // The home screen's bottom bar, which covers the bottom of each tab's pages.
    private val stepLayout: View? get() = activity?.findViewById(R.id.bottom_navigation_bar)

    /**
     * The bottom bar's height in pixels. It is 0 when there is no activity or no bar, or before
     * the bar is measured.
     */
    override fun getCurrentStep(): Int {
        return stepLayout?.height ?: 0
    }

    /**
     * Screen y of the lower edge of the search text container, plus its bottom margin. Example: a
     * top at 400, a height of 120 and a margin of 16 give 536. It is 0 when the container is
     * missing or GONE.
     */
    override fun getTabPosition(): Int? {
            var position = 0
            val currentEdittext =
                view?.findViewById<LinearLayout>(R.id.re_edit_text_container)
            if (currentEdittext != null && currentEdittext.visibility != View.GONE) {
                val locationArray = IntArray(2)
                currentEdittext.getLocationOnScreen(locationArray)
                val params = currentEdittext.layoutParams
                position = locationArray[1] + currentEdittext.height
                if (params is ViewGroup.MarginLayoutParams) {
                    position += params.bottomMargin
                }
            }
            return position
        }

    // Maps the current page type (by ordinal) to a location search source.
    override fun getSearchSource(): LocationSearchSource? {
            // Null when there are no subtabs or no pager.
            if (CollectionUtils.isNullOrEmpty(subtabs) || viewPager?.currentItem == null) {
                return null
            }
            val pageType = subtabs?.get(viewPager?.currentItem ?: 0)?.getPageType() ?: return null
            // Ordinals 5 and 6 share a source. Ordinals not listed give null.
            return when (pageType.ordinal) {
                0 -> LocationSearchSource.ORDER_HOME
                1 -> LocationSearchSource.TAKEAWAY_HOME
                2 -> LocationSearchSource.GROCERY_HOME
                3 -> LocationSearchSource.FOR_YOU
                4 -> LocationSearchSource.COLLECTIONS
                5, 6 -> LocationSearchSource.CONSUMER_GENERAL_SEARCH
                7 -> LocationSearchSource.EDITORIAL_VIDEOS
                8 -> LocationSearchSource.TABLE_FINDER
                9 -> LocationSearchSource.GOLD
                14 -> LocationSearchSource.ORDER_PROFILE
                16 -> LocationSearchSource.EVENTS
                24 -> LocationSearchSource.NIGHTLIFE
                25 -> LocationSearchSource.GOLD_DELIVERY
                26 -> LocationSearchSource.GOLD_DINEOUT
                else -> null
            }
        }

    // Maps the current page type (by ordinal) to its source name.
    override fun getFooterText(): String? {
            // Same lookup as getSearchSource, returning a tracking name instead of a search
            // source.
            if (CollectionUtils.isNullOrEmpty(subtabs) || viewPager?.currentItem == null)
                return null
            val pageType = subtabs?.get(viewPager?.currentItem ?: 0)?.getPageType() ?: return null
            return when (pageType.ordinal) {
                0 -> "Delivery_Home"
                1 -> "Pickup_Home"
                2 -> "Grocery_Home"
                3 -> "Consumer_For_You"
                4 -> "Consumer_Collections"
                7 -> "Consumer_Editorial_Videos"
                8 -> "Book_Table"
                9 -> "Gold_Home"
                14 -> "Order_Profile"
                // These two ordinals give null, the same as any ordinal not listed.
                20, 30 -> null
                24 -> "Consumer_Night_life"
                25 -> "Gold_Delivery"
                26 -> "Gold_Dineout"
                else -> null
            }
        }

    /**
     * Null when there is no pager, when the position is past the adapter's count, or when the page
     * fragment does not implement ConditionChecker.
     */
    override fun getChild(): ConditionChecker? {
            // Find out the fragment corresponding to the currently active tab.

            val pager = viewPager ?: return null

            val fragment = pagerAdapter
                ?.takeIf { it.count > pager.currentItem }
                ?.getFragment(pager.currentItem)
            return fragment as? ConditionChecker
        }

    /**
     * Logged only when the current subtab has a page type code, together with the session id.
     */
    override fun onHomeError(s: String?) {
        subtabs?.getOrNull(viewPager?.currentItem ?: 0)?.getPageType()?.pageType?.let {
            HomeAnalytics.trackEvent("V14HomePageEmptyList", it, um.I2(s), SessionIdHolder.sessionId)
        }
    }

    /**
     * Takes the first subtab with a matching track id. An unknown id, or one that is already
     * selected, leaves the pager alone.
     */
    override fun selectSubtabByTrackId(subTabTrackId: String) {
        val index =
            subtabs?.indexOfFirst { it.extraData?.trackId == subTabTrackId }?.takeIf { it != -1 }

        if (index != null && viewPager?.currentItem != index) {
            viewPager?.currentItem = index
        }

    }

    override fun onBookmarkClicked() {
        trackTap("tapped_bookmark")
    }

    override fun resetTabScroll() {
        app_bar_layout?.setExpanded(true)
    }

    override fun onSubTabSelected(pageId: String) {
        // Moves the pager to the subtab of that page type; an unknown page type leaves it as it is.
        subtabs?.indexOfFirst { it.getPageType().pageType == pageId }?.takeIf { it != -1 }
            ?.let { viewPager?.currentItem = it }
    }

    /**
     * True once the app bar has scrolled the header out of view, as tracked by topOffsetListener.
     */
    override fun isHomeTabActive(): Boolean {
        return !isHeaderVisible
    }

    override fun isActive(): Boolean = um.M2(this)

    /**
     * isAssignableFrom also matches supertypes of the three interfaces, so asking for Object
     * returns this fragment. Any other class goes to the superclass lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(StepProvider::class.java) -> this as T
            clazz.isAssignableFrom(HomeListFragment.SearchBarCallbacks::class.java) -> this as T
            clazz.isAssignableFrom(HomeListFragment.HomeParentCallbacks::class.java) -> this as T
            else -> super.get(clazz)
        }
    }

    /**
     * Wraps the inflater in the black consumer theme only when forceNightMode is true. A null or
     * false value uses the parent's inflater.
     */
    override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return if (forceNightMode == true) {
            val wrapper =
                ContextThemeWrapper(context, R.style.AppThemeConsumerBlack)
            inflater.cloneInContext(wrapper)
        } else {
            super.getThemedInflater(inflater)
        }
    }

    /**
     * Asks the current page first, then always expands the app bar and shows the hidden header. If
     * the page did not handle it, the pager jumps to page 0. Example: on page 2 with a page that
     * returns false, the pager animates to page 0 and the result is true.
     */
    override fun goToTopLevel(): Boolean {
        val pager = viewPager ?: return false

        // A page that is out of range or does not implement TopLevelNavigator counts as not
        // handled.
        var handled = pagerAdapter
            ?.takeIf { it.count > pager.currentItem }
            ?.let { (it.getFragment(pager.currentItem) as? TopLevelNavigator)?.goToTopLevel() ?: false }
            ?: false

        // Show app bar.

        app_bar_layout.setExpanded(true)

        // Show search bar section and location search section.

        ((view_pager?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CustomBehavior)?.let { behavior ->
            val headerView = behavior.headerView
            // Reshown only when the pager's behavior is a CustomBehavior whose header is currently
            // HIDDEN.
            if (headerView != null && behavior.state == CustomBehavior.CURRENT_STATE.HIDDEN) {
                behavior.animateShow(headerView)
            }
        }

        // Goto the first page if not there already.

        if (!handled && pager.currentItem > 0) {
            // Already on page 0 with nothing handled, the result stays false and the caller can
            // deal with the back action.
            pager.setCurrentItem(0, true)
            handled = true
        }
        return handled
    }

    /**
     * Reads the argument each time, unlike the tabId field, which is set once in onCreate.
     */
    private fun getTabId(): String? {
        return arguments?.getString("id")
    }

    /**
     * Page type of the current subtab, using position 0 when there is no pager. Null when there
     * are no subtabs.
     */
    override val pageType: PageTypeEnum?
        get() = subtabs?.getOrNull(viewPager?.currentItem ?: 0)?.getPageType()

    /**
     * "open_side_menu" is logged with the current subtab's trigger id and then asks the host to
     * refresh its drawer. Any other action goes to a.A0 with the activity, only while one is
     * attached.
     */
    override fun onActionItemClicked3(clickAction: ActionItemData) {

        if ("open_side_menu" == clickAction.actionType) {

            // The trigger id falls back to an empty string when there is no pager, no subtab list
            // or no id on the subtab.
            val triggerIdentifier = if (viewPager != null) {
                val position = viewPager!!.currentItem
                if (subtabs != null) {
                    subtabs!![position]?.triggerIdentifier ?: ""
                } else ""

            } else ""

            val builder = AnalyticsEvent.builder()
            builder.eventName = "SideMenuButtonTapped"
            builder.variable1 = getTabId()
            builder.variable2 = triggerIdentifier
            builder.send()

            hostCallbacks?.onDrawerRefreshed()

        } else {

            activity?.let {
                a.A0(it, clickAction, null, 4)
            }

        }
    }

    /**
     * A page type code with no stored count passes null to the search bar.
     */
    fun updateFilterCount() {
        val position = viewPager?.currentItem
        val pageType = subtabs?.getOrNull(position ?: 0)?.getPageType()?.pageType
        searchBar?.setAppliedFiltersCount(appliedFiltersCounts[pageType])
    }

    /**
     * Must run before onCreate, which resolves the Tab through hostCallbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeTabsCallbacks) {
            hostCallbacks = context
        } else {
            throw RuntimeException(
                "Activity must implement " + HomeTabsCallbacks::class.java.simpleName
            )
        }
    }

    /**
     * The "android:support:fragments" entry is removed before super.onCreate, so saved child
     * fragment state is not handed back to the fragment manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate((savedInstanceState?.apply {
            remove("android:support:fragments")
        }))
        tabId = getTabId()
        trackId = arguments?.getString("track_id")
        forceNightMode = false

        tab = hostCallbacks?.getTabById(tabId ?: "")

        shouldHideSearch = tab?.shouldHideSearch ?: false
        shouldHideLocation = tab?.shouldHideLocation ?: false
        subtabs = tab?.subtabs
        // Priority: the subtab track id saved by onSaveInstanceState, then the "sub_tab_track_id"
        // argument, then 0. An id that matches no subtab falls through to the next source.
        currentSubtabIndex = run findIndex@{
            if (savedInstanceState != null) {
                val subTabId = savedInstanceState.getString("track_id")
                if (subTabId != null) {
                    subtabs?.run {
                        val index = indexOfFirst { it.extraData?.trackId == subTabId }
                        val subTabIndex = if (index != -1) index else null
                        if (subTabIndex != null) return@findIndex subTabIndex
                    }

                }

            }
            val subTabId = arguments?.getString("sub_tab_track_id")
            if (subTabId != null) {
                subtabs?.run {
                    val index = indexOfFirst { it.extraData?.trackId == subTabId }
                    val subTabIndex = if (index != -1) index else null
                    if (subTabIndex != null) {
                        // The argument is consumed, so that a later recreation without saved state
                        // does not jump back to this subtab.
                        arguments?.remove("sub_tab_track_id")
                        return@findIndex subTabIndex
                    }
                }
            }
            0
        }
        // Search bar data and visibility come from the starting subtab. An index past the list
        // gives null data, and the visibility then falls back to the tab's flag.
        searchBarData = subtabs?.getOrNull(currentSubtabIndex)?.searchBarData
        shouldHideSearchBar =
            subtabs?.getOrNull(currentSubtabIndex)?.shouldHideSearch
                ?: shouldHideSearch

    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        val selectedTabCode = subtabs?.let {
            it.getOrNull(viewPager?.currentItem ?: 0)
        }?.getPageType()?.pageType
        // An empty string stands for "no subtab" in the tracked values.
        val selectedSubTabCode: String = subtabs?.run {
            getOrNull(viewPager?.currentItem ?: 0)?.getPageType()?.pageType ?: ""
        } ?: ""

        val analytics = HomeAnalytics
        analytics.trackTabSelected(tabId ?: "", selectedSubTabCode)
        tab?.let {
            analytics.trackTap(it, HashMap<String, String>().apply {
                put("sub_tab_id", selectedSubTabCode)
            })
        }
    }

    /**
     * Stores the current subtab's track id under "track_id", which onCreate reads back. Nothing is
     * stored when there is no pager or the subtab has no track id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewPager?.currentItem?.let { currentItem ->
            subtabs?.getOrNull(currentItem)?.extraData?.trackId?.let {
                outState.putString("track_id", it)
            }
        }
    }

    /**
     * Order matters here: the view references are looked up first, because setupSearchBar, the
     * adapter setup and the listeners all use them.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        searchBar = view.findViewById(R.id.search_bar)
        shimmerView = view.findViewById(R.id.shimmer_view)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        // The search bar does not take text input; a tap runs this listener. Nothing happens once
        // the activity is finishing or destroyed.
        searchBar?.setDisabledWithClickListener {
            val activity = activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?: return@setDisabledWithClickListener
            val bar = searchBar
            val defaultHint: String? = bar?.getHint()
            val actionItemData: ActionItemData? = searchBarData?.actionItemData
            val position: Int? = viewPager?.currentItem
            val fragment: Fragment? = pagerAdapter?.getFragment(position ?: -1)
            val searchItemClickListener = fragment as? SearchItemClickListener

            // The search bar's own action wins. Otherwise the current page gets the tap, if it
            // implements SearchItemClickListener, along with the location header's title and
            // subtitle. If neither applies, nothing runs.
            val handled = when {
                actionItemData != null -> {
                    a.A0(activity, actionItemData)
                    true
                }
                searchItemClickListener != null -> {
                    val title = hostCallbacks?.headerData?.value?.locationHeaderData?.title?.text
                    val subTitle = hostCallbacks?.headerData?.value?.locationHeaderData?.subtitle?.text
                    searchItemClickListener.onSearchItemClicked(title, subTitle, bar, defaultHint)
                    true
                }
                else -> false
            }

            // SearchBarTapped is sent only when one of the two branches handled the tap.
            if (handled) {
                val pageType = subtabs?.let { it.getOrNull(viewPager?.currentItem ?: 0) }?.getPageType()?.pageType

                val builder = AnalyticsEvent.builder()
                builder.eventName = "SearchBarTapped"
                builder.variable1 = tabId
                builder.variable2 = pageType
                builder.variable3 = EnterSourceForTracking.HOME.name
                builder.variable4 = null
                builder.variable5 = null
                builder.variable6 = null
                AnalyticsHelper.trackEvent(builder.build(), "")
            }
        }

        setupSearchBar()
        // The adapter starts with no subtabs and receives them further down, only when a tab id is
        // present.
        pagerAdapter = HomeTabLayoutFragmentPagerAdapter(
            childFragmentManager,
            trackId ?: ""
        ).apply {
            subtabs = null
            notifyDataSetChanged()
        }
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.setSelectedTabIndicatorColor(ResourceHelper.getColor(R.color.lightRed))
        tabLayout?.setTabTextColors(
            ResourceHelper.getColor(R.color.tab_text_selector_color),
            ResourceHelper.getColor(R.color.tab_white)
        )

        tabLayout?.let {
            it.addOnTabSelectedListener(TabSelectionListener(this@TabsFragment))
        }

        if (tabId != null) {

            tabLayout?.apply {
                // The tab strip is hidden when the tab has exactly one subtab.
                visibility = if (subtabs?.size == 1) View.GONE else View.VISIBLE
            }

            pagerAdapter?.run {
                subtabs = this@TabsFragment.subtabs
                notifyDataSetChanged()
            }
            viewPager?.apply {
                // Keeps every page alive beside the current one: 3 subtabs give a limit of 2. With
                // no subtab list the limit is 4.
                offscreenPageLimit = (subtabs?.size ?: 5) - 1
            }
            // Moves to the chosen subtab only when it is in range and not already selected.
            if (
                pagerAdapter != null
                && pagerAdapter!!.count > currentSubtabIndex
                && (viewPager?.let { it.currentItem != currentSubtabIndex } ?: false)
            ) {
                viewPager?.setCurrentItem(currentSubtabIndex)
            }

            // Holds the previous page position for PageChangeListener, starting at 0.
            val previousPosition = Ref.IntRef()
            previousPosition.element = 0
            viewPager?.addOnPageChangeListener(PageChangeListener(this, previousPosition))
        }

        viewPager?.post(ViewInflatedRunnable(this))
        val pageType: PageTypeEnum? = (subtabs?.let { it.getOrNull(0) }?.getPageType())
        // The app bar is hidden when the tab's first page is a gold plan page in the membership
        // tab, or a generic snippets page in that snippets tab. It is shown otherwise.
        when {
            getTabId() == TabEnum.TAB_TYPE_MEMBERSHIP.id &&
                    (pageType == PageTypeEnum.PAGE_GOLD_PLAN || pageType == PageTypeEnum.PAGE_GOLD_PLAN_V15) ||
                    (getTabId() == TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id && pageType == PageTypeEnum.PAGE_GENERIC_SNIPPETS) -> {

                app_bar_layout.visibility = View.GONE
            }

            else -> {

                app_bar_layout.visibility = View.VISIBLE
            }
        }

        // The margin is computed once the location container is attached.
        location_container?.let { postWhenAttached(it, SearchBarMarginLambda(this)) }

        // Removed before being added, so that inflating the view again does not register the
        // listener twice.
        topOffsetListener.let {
            app_bar_layout?.removeOnOffsetChangedListener(it)
            app_bar_layout?.addOnOffsetChangedListener(it)
        }

    }

    /**
     * The cache is written even when pageTypeCode is for another page. The bar only reflects the
     * current page's entry.
     */
    override fun onSearchBarLoaded(resource: Resource<SearchBarData>?, pageTypeCode: String?) {
        searchBarDataCache[pageTypeCode] = resource
        updateSearchBarState()
    }

    /**
     * Redraws the search bar from the cached result for the current page. A missing result or
     * status leaves the bar as it is.
     */
    fun updateSearchBarState() {
        val position: Int? = viewPager?.currentItem
        val pageType: String? = subtabs?.getOrNull(position ?: 0)?.getPageType()?.pageType
        val searchBarDataResource = searchBarDataCache[pageType]
        if (searchBarDataResource?.status != null) {
            when (searchBarDataResource.status) {
                // While loading, the right filter is cleared. The shimmer runs only if the current
                // subtab asks for it.
                Resource.Status.LOADING -> {
                    searchBar?.setRightFilter(null)
                    if (subtabs?.getOrNull(position ?: 0)?.showShimmerOnSearch == true) {
                        shimmerView?.startShimmerAnimation()
                        shimmerView?.visibility = View.VISIBLE
                    } else {
                        shimmerView?.stopShimmerAnimation()
                        shimmerView?.visibility = View.GONE
                    }
                }
                Resource.Status.ERROR -> {
                    searchBar?.setRightFilter(null)
                    shimmerView?.stopShimmerAnimation()
                    shimmerView?.visibility = View.GONE
                }
                // An impression is tracked each time this runs with a successful result, and the
                // right filter icon is set again.
                Resource.Status.SUCCESS -> {
                    val searchBarData = searchBarDataResource.data
                    shimmerView?.stopShimmerAnimation()
                    shimmerView?.visibility = View.GONE
                    FilterTracker.dispatchTracking(searchBarData?.trailingIconData, "impression", null, null, null)
                    searchBar?.setRightFilter(searchBarData?.trailingIconData)
                    // The click goes to the page that was current when this listener was set,
                    // since position is captured here.
                    searchBar?.setRightFilterClickListener {
                        FilterTracker.dispatchTracking(searchBarData?.trailingIconData, "tap", null, null, null)
                        (pagerAdapter?.getFragment(position ?: -1) as? SearchBarDataListener)
                            ?.onSearchBarDataChanged(
                                searchBarData
                            )
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun getSnippetContainer(): FrameLayout? =
        view?.findViewById(R.id.snippet_container)

    /**
     * Reads shouldHideSearchBar and shouldHideLocation from onCreate. It observes with
     * viewLifecycleOwner, so it must run after the view exists.
     */
    fun setupSearchBar() {

        // The dummy view is INVISIBLE rather than GONE while the bar shows, so that it keeps its
        // space in the layout.
        if (shouldHideSearchBar) {
            searchBar?.visibility = View.GONE
            search_edit_text_dummy?.visibility = View.GONE
        } else {
            searchBar?.visibility = View.VISIBLE
            search_edit_text_dummy?.visibility = View.INVISIBLE
        }

        when {
            // Margin above the tab strip: 0 without a search bar, _8sdp with one.
            shouldHideSearchBar -> 0
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen._8sdp)
        }.let {
            (tabLayout?.layoutParams as? LinearLayout.LayoutParams)?.topMargin = it
            tabLayout?.requestLayout()
        }

        searchBar?.setIconColorRes(R.color.sushi_solid_2)
        hostCallbacks?.headerData?.observe(viewLifecycleOwner, SearchHintObserver(this))

        when {
            shouldHideLocation -> getSnippetContainer()?.visibility = View.GONE
            else -> getSnippetContainer()?.visibility = View.VISIBLE
        }

    }

    /**
     * Forwards the hint to the current page fragment, only when its position is within the
     * adapter's count.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewPager?.run {
            if (pagerAdapter == null || pagerAdapter!!.count <= currentItem) null else currentItem
        }?.let {
            pagerAdapter?.getFragment(viewPager!!.currentItem)?.setUserVisibleHint(
                isVisibleToUser
            )
        }

        if (isVisibleToUser) {
            val selectedSubTabCode: String = subtabs?.run {
                getOrNull(viewPager?.currentItem ?: 0)?.getPageType()?.pageType ?: ""
            } ?: ""

            // Tracks the subtab on a repeat selection once the default-selection flag is false.
            // Any tab other than home also tracks it and clears that flag.
            when {
                lastSelectedId != null && !Prefs.getBoolean(
                    "is_tab_default_selected",
                    true
                ) -> trackSubTabSelected(selectedSubTabCode)

                arguments?.get("id").toString() != TabEnum.TAB_TYPE_HOME.toString() -> {
                    trackSubTabSelected(selectedSubTabCode)
                    Prefs.putBoolean("is_tab_default_selected", false)
                }
            }

            // The host is told the new position and page type on every visible call, whether or
            // not tracking ran.
            lastSelectedId = arguments?.getString("id")
            hostCallbacks?.onSubTabSelected(
                viewPager?.currentItem ?: 0,
                subtabs?.getOrNull(viewPager?.currentItem ?: 0)?.getPageType()
            )
        }

    }

    override fun setupStatusBar() {
        // The generic snippets tab leaves the status bar as it is.
        if (tab?.id == TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id) {
            return
        }
        if (forceNightMode == true) {
            getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(StatusBarConfig.DEFAULT_DARK)
            (hostCallbacks as? HomeActivity)?.onTabChanged(ResourceHelper.getColor(R.color.lightRed))
        } else {
            getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(StatusBarConfig.DEFAULT_LIGHT)
        }
    }

    /**
     * The page type falls back to an empty string when there is no current subtab.
     */
    override fun getSearchTrackingData(): SearchTrackingHelperData {
        val sourcePageType = subtabs?.let {
            it.getOrNull(viewPager?.currentItem ?: 0)
        }?.getPageType()?.pageType ?: ""
        return SearchTrackingHelperData(tabId, sourcePageType, EnterSourceForTracking.HOME.name)
    }

    /**
     * Sends the same pair of events as onFragmentShown, for a given page type code.
     */
    fun trackSubTabSelected(sourcePageType: String) {
        val analytics = HomeAnalytics
        analytics.trackTabSelected(tabId ?: "", sourcePageType)
        tab?.let {
            analytics.trackTap(it, HashMap<String, String>().apply {
                put("sub_tab_id", sourcePageType)
            })
        }
    }

    fun trackTap(source: String) {
        // Nothing is tracked when there is no pager.
        val position: Int = viewPager?.currentItem ?: return
        val triggerIdentifier = subtabs?.get(position)?.triggerIdentifier ?: ""
        AnalyticsHelper.trackEvent(
            source,
            trackId ?: "",
            triggerIdentifier,
            position.toString(),
            "button_tap"
        )
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_tabs
    }

    /**
     * A fun interface, so a lambda can be passed where a SheetLauncher is expected.
     */
    fun interface SheetLauncher {
        fun showSheet(activity: Activity?, l: (List<PageTypeEnum>?) -> View?)
    }

    /**
     * Looks up a Tab by id. The result is non-null by this signature.
     */
    interface TabProvider {
        fun getTabById(id: String): Tab
    }

    /**
     * Source of the header data that the search hint observer and the location snippet read.
     */
    interface HeaderDataProvider {
        val headerData: LiveData<SearchSnippetHeaderData>
    }

    companion object {
        /**
         * The "id", "track_id" and "sub_tab_track_id" arguments are read back in onCreate. The
         * sub-tab id is only put in the arguments when one is given.
         */
        fun newInstance(
            id: String, trackId: String,
            forceNightMode: Boolean = false, subTabTrackId: String? = null
        ): TabsFragment {
            return TabsFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("track_id", trackId)
                    putBoolean("force_night_mode", forceNightMode)
                    if (subTabTrackId != null) {
                        putString("sub_tab_track_id", subTabTrackId)
                    }
                }
            }
        }
    }
}
