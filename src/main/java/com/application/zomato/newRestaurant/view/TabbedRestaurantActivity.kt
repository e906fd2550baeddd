/*
 * Hosts a tabbed restaurant page whose tab fragments come from a CachingTabPagerAdapter, which
 * calls back into getTabBundle to get each tab's arguments. onCreate posts five setup steps to a
 * Handler on the current looper and subscribes four event-bus observers, and onDestroy drops any
 * pending posts and unsubscribes the same observers. Restaurant data is always read through
 * restaurantDataHolder.sharedData. Most callbacks are routed to the navigator, the analytics
 * trackers or new activities. One bottom-sheet container shows a map or empty-state fragment under
 * a tag built from the sheet type, and the floating contact bar is built on first use and then
 * animated and reconfigured on later calls.
 */
package com.application.zomato.newRestaurant.view

import app.restaurant.view.RestaurantActionsView
import com.library.zomato.ordering.data.RestaurantTabData

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.fragment.ResBottomSheetEmptyStateFragment
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import app.cache.OrderRequestHub
import com.application.zomato.newRestaurant.obp.ListContainerActivity
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.obp.ResOBPRecyclerviewWrapper
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBar
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.restaurant.map.MapFragment
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.widget.HomeViewPager
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.views.TabularBottomSheeProvider
import com.library.zomato.ordering.views.TabularBottomSheet
import app.ui.cost.TabularButtonClickListener
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.application.zomato.newRestaurant.curators.SectionFooterActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact

import app.main.core.databinding.ResTabbedActivityBinding
import app.main.core.helpers.RestaurantActionDispatcher
import app.restaurant.call.RestaurantMapLauncher
import app.analytics6.RestaurantEvents as ResPageTracker
import app.main.core.restaurant.analytics.ShopfrontEventTracker
import app.host.callbacks.LoadingStateListener
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantSearchView
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.restaurant.contactfloating.ContactPageListener
import app.restaurant.contactfloating.ContactPageState
import app.restaurant.contactfloating.FloatingBarAnimatorListener
import app.tabs.pager.CachingTabPagerAdapter
import app.restaurant.view.RestaurantPageView as RestaurantActivityListener
import app.restaurant.navigation.RestaurantNavigator as RestaurantPresenter
import app.restaurant.navigation.RestaurantNavigator
import app.main.core.restaurant.tabs.TabShownListener
import restaurant.listeners.RestaurantTrackingRunnable
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.review.search.callback.SearchTagsCallback
import app.main.core.utils.FragmentCleaner
import app.order.base.lib.events.BookmarkEventKey
import app.location.LocationAnalytics
import app.order.base.lib.events.ReviewEventKey
import app.order.base.lib.events.TabEventKey
import app.order.base.lib.events.TabRefreshEventKey
import app.renvilin.LoginCallback
import app.events.Event
import app.events.EventBusImpl
import app.utils.HandlerFactory
import app.utils.ResourceUtils
import app.ui.gallery.menu.data.MenuGalleryDataStore
import app.ui.base.ToolbarActivity
import dialog.listeners.PermissionDialogs
import app.ui.FragmentHelper
import app.ui.WindowUtils
import app.toast.FloatingToastDialog
import app.common.user.login.UserLoginListener
import app.ui.media.callbacks.WalletViewModel
import app.permission.PermissionChecker.PermissionRequest
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements the host interfaces its tabs, sheets and floating bar call back into. The fields
 * below are public nullable vars, so readers in this class guard with ?. and fall back or return
 * when a field is null.
 */
open class TabbedRestaurantActivity :
    ToolbarActivity(),
    RestaurantInteractor,
    WalletViewModel,
    LoadingStateListener,
    CachingTabPagerAdapter.BundleProvider,
    BottomNavigationBar.OnTabSelectedListener,
    SearchTagsCallback,
    LoginCallback,
    UserLoginListener,
    ListContainerActivity,
    TabularBottomSheeProvider {

    /**
     * Detached in onDestroy in two steps: its activity reference is cleared first, then this
     * reference.
     */
    var activityListener: RestaurantActivityListenerImpl? = null

    /**
     * Navigator used to select indices, share and open the table sheet; it is released in
     * onDestroy and also handed out by getStateData and getPresenterV14.
     */
    var presenter: RestaurantNavigator? = null
    /**
     * Every restaurant read in this class goes through its sharedData, which supplies resId,
     * restaurant metadata and section items.
     */
    var restaurantDataHolder: RestaurantShopfrontViewModel? = null
    /**
     * Set by openCard, reported with a successful login in onLoginResult, and cleared by
     * clearState.
     */
    var card: String? = null

    /**
     * Stored by showWithContext; userHasLoggedIn runs it once with this activity as the context
     * and then drops it, so a second login event does nothing.
     */
    var pendingLoginCallback: ((Context) -> Unit)? = null

    var pagerAdapter: CachingTabPagerAdapter? = null
    var handler: Handler? = null
    /**
     * Count of leading tabs visited by onTabSelected and onLoadingChanged; it starts at 1, so only
     * index 0 is visited until it is raised, and it must not exceed tabs.size because
     * onTabSelected indexes tabs with it.
     */
    var visibleTabCount = 1
    var currentFragment: Fragment? = null
    var currentBottomSheetType: BottomSheetType? = null
    /**
     * Written by onTabSelected; getRestaurantId reads the tab at this index.
     */
    var currentTabIndex = 0
    var tabs: List<RestaurantTabData> = emptyList()
    /**
     * Stays true until the first onTabSelected call ends, so the first selection skips hiding and
     * clearing searches.
     */
    var firstTabSelection = true

    /**
     * Drained only in onResume, together with readyFlag.
     */
    var pendingTabQueue: LinkedBlockingQueue<Int> = LinkedBlockingQueue()

    /**
     * Starts true, so onResume does nothing until this flag is set to false and the queue holds an
     * entry.
     */
    @JvmField
    var readyFlag = AtomicBoolean(true)

    /**
     * Set to "reviews_button" by onReviewsButtonClicked; getTriggerSource returns it, or an empty
     * string while it is null.
     */
    var lastTabShown: String? = null
    /**
     * One-shot flag: set by onReviewsButtonClicked, then read and reset by hasResults.
     */
    var reviewsButtonTapped = false
    /**
     * Its state is read by handleBottomSheetBack; showBottomSheet sets state 4 after committing a
     * sheet and collapseBottomSheet sets state 5.
     */
    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    var overlayView: View? = null
    var titleView: TextView? = null
    var sheetBackgroundView: View? = null
    var floatingBar: ZFloatingBar? = null
    /**
     * Starts as ROUNDED, so applyBottomSheetDrawable returns early on a first request for ROUNDED
     * and only acts once a different type is asked for.
     */
    var bottomSheetDrawableType = BottomSheetDrawableType.ROUNDED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated against the container view without attaching to it, then set as
        // the whole content view.
        val viewBinding: ResTabbedActivityBinding = ResTabbedActivityBinding.inflate(
            layoutInflater, findViewById(R.id.container), false
        )
        setContentView(viewBinding.root)

        // Missing extras become an empty bundle, so each setup step always gets a non-null bundle.
        val extras = intent.extras ?: Bundle()

        WindowUtils.setTransparentStatusBar(this)
        WindowUtils.setStatusBarColor(this, R.color.sushi_transparent)

        // Setup runs only when the calling thread has a looper. The five steps are posted in order
        // 0 to 4 and run after onCreate returns, one after another in that order; any that have
        // not run yet are removed in onDestroy.
        val looper = Looper.myLooper()
        if (looper != null) {
            val handler = HandlerFactory.createHandler(looper)
            this.handler = handler
            handler.post(RestaurantSetupRunnable(0, this, extras))
            handler.post(RestaurantSetupRunnable(1, this, extras))
            handler.post(RestaurantSetupRunnable(2, this, extras))
            handler.post(RestaurantSetupRunnable(3, this, extras))
            handler.post(RestaurantSetupRunnable(4, this, extras))
        }
        // The adapter gets this activity as its BundleProvider, so tab fragments are built with
        // arguments from getTabBundle.
        pagerAdapter = CachingTabPagerAdapter(supportFragmentManager, this)

        // The receiver properties are initialized when the activity is constructed, so they
        // already exist here; each is unsubscribed with the same key in onDestroy.
        EventBusImpl.subscribe(TabEventKey, tabsEventReceiver)
        EventBusImpl.subscribe(TabRefreshEventKey, tabsRefreshReceiver)
        EventBusImpl.subscribe(BookmarkEventKey, bookmarkEventReceiver)
        EventBusImpl.subscribe(ReviewEventKey, reviewEventReceiver)
    }

    override fun onResume() {
        super.onResume()

        // After the first pass the flag is true and the queue is empty, so the loop body runs at
        // most once per resume: one refetch, with all queued entries discarded.
        while (pendingTabQueue.isNotEmpty() && !readyFlag.get()) {
            readyFlag.set(true)
            pendingTabQueue.clear()
            restaurantDataHolder?.sharedData?.fetchRestaurant()
        }
    }

    override fun onTabSelected(index: Int, type: String?) {
        // Records the fragment and index that were selected and tells the fragment it is shown, if
        // it listens for that.
        val fragment = pagerAdapter?.fragments?.get(index)
        currentFragment = fragment
        currentTabIndex = index
        (fragment as? TabShownListener)?.onTabShown()

        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)?.selectTab(index)
        if (type == TabEnum.TAB_TYPE_REVIEW.id) {
            // The rating row is hidden only on the review tab and shown again for every other tab
            // type.
            val parentRating = findViewCached(R.id.ratingParentLL) as LinearLayout?
            parentRating?.visibility = View.GONE
        } else {
            val parentRating = findViewCached(R.id.ratingParentLL) as LinearLayout?
            parentRating?.visibility = View.VISIBLE
        }

        // On later selections, a matching tab is looked up only when type is the review or home
        // tab id, and only to hide its search. Every other visible tab whose id differs from type
        // has its search cleared.
        if (!firstTabSelection) {
            val searchableFragment =
                pagerAdapter?.getFragmentAt(tabs.indexOfFirst { it.id == type && (type == TabEnum.TAB_TYPE_REVIEW.id || type == TabEnum.TAB_TYPE_RES_HOME.id) }) as?
                    RestaurantSearchView
            searchableFragment?.hideSearch()

            (0 until visibleTabCount)
                .filter { tabs[it].id != type }
                .forEach {
                    (pagerAdapter?.getFragmentAt(it) as? RestaurantSearchView)?.onSearchCleared()
                }
        }
        firstTabSelection = false
    }

    /**
     * Each receiver wraps this activity with its own number; being fields, they can be passed to
     * both subscribe and unsubscribe as the same instances.
     */
    val tabsEventReceiver: Observer<Event> = ActivityEventObserver<Event>(3, this)

    val tabsRefreshReceiver: Observer<Event> = ActivityEventObserver<Event>(1, this)

    val bookmarkEventReceiver: Observer<Event> = ActivityEventObserver<Event>(0, this)

    /**
     * The tab list's bookmark icon: asks for the opposite of the restaurant's bookmark state; the
     * answer comes back as a bookmark event.
     */
    override fun onBookmarkToggled() {
        val sharedData = restaurantDataHolder?.sharedData ?: return
        // A missing bookmark state counts as not bookmarked, so the request then asks to set the
        // bookmark.
        val bookmarked = sharedData.restaurant?.metaData?.bookmarkData?.bookmarked ?: false
        OrderRequestHub.toggleBookmark(!bookmarked, sharedData.resId, "res_page", "res_page")
    }

    val reviewEventReceiver: Observer<Event> = ActivityEventObserver<Event>(2, this)

    override fun onSearchTags(selectedTags: ArrayList<SearchableTag>) {
        // The activity start falls back to id 0 when no data is loaded, while the log call below
        // then receives the text "null", because toString on a null Int? gives "null".
        ReviewsSearchActivity.start(this, restaurantDataHolder?.sharedData?.resId ?: 0, selectedTags, "review_page")
        ResPageTracker.logSearchTagsOpened((restaurantDataHolder?.sharedData?.resId).toString(), "review_page")
    }

    override fun onDestroy() {
        // Pending setup posts are dropped first, so none runs during or after teardown.
        handler?.removeCallbacksAndMessages(null)

        // Fragments are cleared and the listener and navigator are detached before the references
        // are nulled, so each still reaches its activity when asked to let go.
        FragmentCleaner.clear(supportFragmentManager)

        activityListener?.activity = null
        presenter?.releaseActivity()

        EventBusImpl.unsubscribe(TabEventKey, tabsEventReceiver)
        EventBusImpl.unsubscribe(TabRefreshEventKey, tabsRefreshReceiver)
        EventBusImpl.unsubscribe(BookmarkEventKey, bookmarkEventReceiver)
        EventBusImpl.unsubscribe(ReviewEventKey, reviewEventReceiver)

        activityListener = null
        presenter = null
        FloatingToastDialog.dismissCurrent()

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back closes an open or moving bottom sheet first, then an open call panel (any
        // panelState other than 0), and only otherwise leaves the page; the back tap is tracked
        // only in that last case.
        if (handleBottomSheetBack()) {
            return
        }
        (FragmentHelper.findFragment(this, "CALL_FRAGMENT_POPUP") as? RestaurantCallFragment)
            ?.takeIf { it.panelState != 0 }
            ?.let {
                it.toggleCallPanel()
                return
            }
        super.onBackPressed()
        ShopfrontEventTracker.trackTap("back_button", "shopfront", eventName = "tapped_back_button")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        val tabs = visibleTabCount
        // isLoading is passed unchanged to setSearchEnabled on every searchable fragment among the
        // first visibleTabCount tabs.
        for (i in 0 until tabs) {
            (pagerAdapter?.getFragmentAt(i) as? RestaurantSearchView)?.setSearchEnabled(isLoading)
        }
    }

    override fun updateItems(list: List<UniversalRvData>) {}

    lateinit var viewCache: HashMap<Int, View?>

    /**
     * Caches view lookups by id in a map created on first use.
     */
    open fun findViewCached(viewRsrc: Int): View? {
        if (!this::viewCache.isInitialized) {
            viewCache = hashMapOf<Int, View?>()
        }

        // A null lookup is stored too, but a null entry reads as missing, so that id is looked up
        // again on the next call.
        return viewCache[viewRsrc] ?: findViewById<View>(viewRsrc).also {
            viewCache[viewRsrc] = it
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 2334 with a tab shown, the selected tags are handed to the current tab if it
        // supports search.
        if (requestCode == 2334 && currentFragment != null) {
            if (data == null) {
                return
            }
            // A null result or a missing tags extra returns from the whole method, so the
            // bottom-sheet forwarding below is skipped in those cases.
            val serializableExtra = data.getSerializableExtra("key_selected_tags") ?: return
            val selectedTags = serializableExtra as ArrayList<SearchableTag>
            (currentFragment as? RestaurantSearchView)?.showSearchableTags(selectedTags)
        }
        // Results are forwarded to the bottom-sheet fragment of the last sheet type shown, found
        // by its tag, but only while that fragment is added.
        currentBottomSheetType?.let { sheetType ->
            val sheetFragment = supportFragmentManager.findFragmentByTag(getBottomSheetTag(sheetType))
            if (sheetFragment != null) {
                sheetFragment.takeIf { it.isAdded }?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    override fun userHasLoggedIn() {
        // The callback runs before it is cleared.
        pendingLoginCallback?.let {
            it.invoke(this)
            pendingLoginCallback = null
        }
    }

    override fun onRetry() {
        // Moves the pager to the review tab with smooth scrolling; with no adapter tabs or no
        // review tab the index is -1 and nothing moves.
        val adapter = pagerAdapter ?: return
        val index = adapter.tabs?.indexOfFirst { it.id == TabEnum.TAB_TYPE_REVIEW.id } ?: -1
        index.takeIf { it >= 0 }?.let {
            (findViewCached(R.id.view_pager) as HomeViewPager?)?.setCurrentItem(it, true)
        }
    }

    /**
     * Returns the title of the tab at currentTabIndex, or null when that index is outside tabs.
     */
    override fun getRestaurantId(): String? = tabs.getOrNull(currentTabIndex)?.title

    override fun getViewState(): RestaurantShopfrontViewModel? = restaurantDataHolder

    /** The screen actions (navigation) of this page. */
    override fun getStateData(): RestaurantActionsView? = presenter

    /** The fragment of the tab shown now. */
    override fun getHostFragment(): Fragment? = currentFragment

    /** Forgets what the page was asked to open next: the card and the callback waiting for login. */
    override fun clearState() {
        card = null
        pendingLoginCallback = null
    }

    /** No review search runs on this page. */
    override fun getQuery(): String = ""

    override fun showFloatingBar(zFloatingBarData: ContactPageState) {
        // A bar that is visible is first slid down by its own content height, with the bar's
        // interpolator and duration and a listener bound to the bar.
        val bar = floatingBar
        if (bar != null && bar.visibilityStatus == ZFloatingBar.VisibilityStatus.VISIBLE) {
            val contentLayout = bar.contentLayout
            if (contentLayout != null) {
                // Slide the current bar out before its data is replaced.
                val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(contentLayout)
                animator.translationY(contentLayout.height.toFloat())
                val interpolator = ZFloatingBar.interpolator
                animator.setInterpolator(interpolator)
                animator.setDuration(ZFloatingBar.animationDurationMs)
                val listener = FloatingBarAnimatorListener(contentLayout, bar)
                animator.setListener(listener)
                animator.start()
            }
        }

        // The new config and a scheduled update are applied whether or not the slide-out ran; if
        // no bar exists yet, nothing happens here.
        floatingBar?.let {
            it.contentLayout.floatingListener.config = zFloatingBarData
            it.contentLayout.scheduleUpdate()
        }
    }

    override fun onReviewsButtonClicked() {
        // Sets the one-shot flag read by hasResults and the trigger source read by
        // getTriggerSource, then moves the pager to the review tab.
        reviewsButtonTapped = true
        lastTabShown = "reviews_button"
        onRetry()
    }

    override fun getFloatingBarData(): ContactPageState? {
        return floatingBar?.contentLayout?.floatingListener?.config
    }

    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, b2: Boolean?) {
        // The login callback is kept for userHasLoggedIn, and the navigator is asked to select
        // index 0.
        pendingLoginCallback = onPostLogin
        presenter?.onIndexSelected(0)
    }

    override fun openCard(cardRenderer: String) {
        card = cardRenderer
    }

    /** A tap on the rating bar opens the user's rating of this restaurant. */
    fun onRatingBarClicked() {
        sendRestaurantDetails(this)
    }

    fun collapseBottomSheet() {
        // State 5 is the state handleBottomSheetBack uses to hide an open sheet.
        bottomSheetBehavior?.setState(5)
    }

    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return restaurantDataHolder?.sharedData?.restaurant?.metaData
    }

    override fun onActionItemSelected(actionItemData: ActionItemData) {
        // A "See all" footer's item carries its button: the button's own click action runs.
        ((actionItemData as? SectionFooterActionItemData)?.actionData as? ButtonData)?.clickAction?.let { return onActionItemSelected(it) }
        // The table sheet opens through the navigator, as the snippet route opens it for its pages.
        val tableData = actionItemData.actionData as? TabularBottomSheetData
        if (tableData != null) presenter?.showTableBottomSheet(tableData) else n7.b0.a.A0(this, actionItemData, null, 4)
    }

    /** The table sheet's bottom button: its deeplink opens and the sheet closes. */
    override fun onTabularButtonClicked(button: ButtonData?) {
        (supportFragmentManager.findFragmentByTag("TabularBottomSheet") as? TabularBottomSheet)?.let {
            TabularButtonClickListener(it, button).onClick(it.view)
        }
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        n7.b0.a.A0(this, actionItemData, null, 4)
    }

    /**
     * Builds tab arguments from the tab id. The home tab gets the activity's own extras. Photos,
     * image menu, text menu and review tabs go through buildTabArguments, and any other id gets an
     * empty bundle.
     */
    override fun getTabBundle(tab: String): Bundle {
        if (tab == TabEnum.TAB_TYPE_RES_HOME.id) {
            return intent.extras ?: Bundle()
        }
        if (tab == TabEnum.TAB_TYPE_PHOTOS.id) {
            // Without shared data, the photos tab gets an empty bundle without a tab id or header
            // items.
            return restaurantDataHolder?.sharedData?.let {
                Bundle().apply {
                    putInt("res_id", it.resId)
                    putString("res_name", it.restaurant?.metaData?.name ?: "")
                    putString(
                        "res_locality_verbose",
                        it.restaurant?.metaData?.location?.locality ?: ""
                    )
                    putString("res_thumb_image", "")
                    putInt("position", 0)
                }
            }?.let {
                buildTabArguments(tab, it)
            } ?: Bundle()
        }
        if (tab == TabEnum.TAB_TYPE_IMAGE_MENU.id) {
            val restaurant = restaurantDataHolder?.sharedData?.restaurant
            // Looks in the RES_IMAGE_MENU section for the first item of the image-menu type.
            val imageMenuItem = restaurant?.findSection("RES_IMAGE_MENU")?.sectionItems?.find {
                it.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type
            }
            if (restaurant != null && imageMenuItem != null) {
                // The matched item is cast without a check, so it must be a
                // RestaurantSectionMultipleItemData.
                val menuItem = imageMenuItem as RestaurantSectionMultipleItemData<*>
                val extras = Bundle().apply {
                    putString("trigger_identifier", "shopfront")
                    putString("type", "menu")
                    // The !! cannot fail here, because a non-null restaurant was itself read
                    // through restaurantDataHolder and sharedData.
                    putInt("RESTAURANT_ID", restaurantDataHolder!!.sharedData!!.resId)
                    putString("RESTAURANT_NAME", restaurant.metaData?.name)
                    putString("RESTAURANT_ADDRESS", restaurant.metaData?.location?.address)
                    // The phone number comes from the call action button only when its click
                    // action carries contact page data; otherwise null is stored.
                    val ph = restaurantDataHolder!!.sharedData?.getUserActionButton(
                        UserActionButton.TYPE_CALL
                    ) as? CallUserActionData
                    val callData =
                        ph?.clickAction?.actionData as? RestaurantContactNextPageData
                    putString("RESTAURANT_PHONE", callData?.phone)
                    putBoolean("SHOULD_ADD_HEADER", false)
                }
                // The menu data goes to the shared MenuGalleryDataStore rather than into the
                // bundle; only the extras are nested under BUNDLE_FOR_MENU_GALLERY.
                MenuGalleryDataStore.menuData = menuItem.data
                return buildTabArguments(
                    tab,
                    Bundle().apply {
                        putBundle("BUNDLE_FOR_MENU_GALLERY", extras)
                    }
                )
            }
            // With no restaurant or no image-menu item, the support bundle holds only the header
            // flag.
            return buildTabArguments(
                tab,
                Bundle().apply {
                    putBoolean("SHOULD_ADD_HEADER", false)
                }
            )
        }

        if (tab == TabEnum.TAB_TYPE_RES_TEXT_MENU.id) {
            return buildTabArguments(tab, Bundle())
        }
        if (tab == TabEnum.TAB_TYPE_REVIEW.id) {
            return buildTabArguments(
                tab,
                Bundle().apply {
                    putInt("res_id", restaurantDataHolder?.sharedData?.resId ?: 0)
                }
            )
        }
        return Bundle()
    }

    /**
     * Every tab bundle carries the tab id, the caller's support bundle and a serialized wrapper of
     * header rows: a basic info row, spacing, and for photos a tab header and a placeholder row.
     */
    fun buildTabArguments(tab: String, menuGalleryBundle: Bundle?): Bundle {
        val bundle = Bundle().apply {
            putString(ObpBaseFragment.tabIdKey, tab)
            putBundle(ObpBaseFragment.supportBundleKey, menuGalleryBundle)
        }

        val sectionItems = restaurantDataHolder?.sharedData?.getSectionItems("RES_INFO")
        val universalResInfoItems = ArrayList<UniversalRvData>()
        // The header uses the first RES_INFO item only if it is RestaurantHeaderData; otherwise
        // null goes into the info row.
        val resInfoData = sectionItems?.getOrNull(0) as? RestaurantHeaderData
        /* header */

        universalResInfoItems.add(
            RestaurantBasicInfoRendererData(
                RestaurantInfoData(
                    resInfoData
                ),
                tab != TabEnum.TAB_TYPE_REVIEW.id
            )
        )
        RestaurantSectionItemsCurator.addSpacingData(
            universalResInfoItems,
            0,
            false,
            topSpacingRes = R.dimen.size_20,
            bottomSpacingRes = R.dimen.sushi_spacing_micro
        )

        // The header's second flag is false only for the review tab.
        if (tab == TabEnum.TAB_TYPE_PHOTOS.id) {
            // The upload button is shown only when the restaurant status equals ACTIVE in any
            // letter case, so "active" counts and a null status does not.
            val showPhotoUpload =
                "ACTIVE".equals(
                    restaurantDataHolder?.sharedData?.restaurant?.metaData?.status,
                    ignoreCase = true
                )

            val actionButton = if (showPhotoUpload) {
                ButtonData().apply {
                    type = "outline"
                    size = "medium"
                    prefixIcon = IconData("e94f")
                    text = ResourceUtils.getString(R.string.upload_photo)
                    clickAction = ActionItemData(null, null, 2)
                    bgColor = ColorData("red", "400")
                    borderColor = ColorData("grey", "200")
                }
            } else {
                null
            }

            val tabsHeader = ResTabsHeaderData(
                TextData(ResourceUtils.getString(R.string.menu_photos)),
                rightButton = actionButton,
                backgroundColor = R.drawable.photos_header_background
            )

            universalResInfoItems.add(ResTabsHeaderRendererData(tabsHeader))
            // Placeholder row of type upload_progress_photo, added after the photos header.
            universalResInfoItems.add(DummyViewData(placeHolderType = "upload_progress_photo"))
        } else if (tab != TabEnum.TAB_TYPE_RES_HOME.id &&
            (
                tab == TabEnum.TAB_TYPE_IMAGE_MENU.id ||
                    tab == TabEnum.TAB_TYPE_RES_TEXT_MENU.id
                )
        ) {
            // Image-menu and text-menu tabs are marked dynamic and carry the restaurant id as
            // text, which is null when no shared data is loaded.
            bundle.putBoolean(ObpBaseFragment.isDynamicTabKey, true)
            bundle.putString(ObpBaseFragment.resIdKey, restaurantDataHolder?.sharedData?.resId?.toString())
        }
        // The header rows are wrapped and stored for every tab, including the review tab.
        bundle.putSerializable(ObpBaseFragment.recyclerWrapperKey, ResOBPRecyclerviewWrapper(universalResInfoItems))
        return bundle
    }

    override fun onBottomSheetSlide(alpha: Float, offset: Float, snapPointsPassed: Boolean, jump: Boolean, show: Boolean) {}

    override fun shareRestaurant(shareData: ShareData?) {
        presenter?.share(shareData, "share_restaurant_info")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For request 6, a granted first permission runs makeCall, with any exception logged
        // rather than thrown. A denial shows the permission dialog for the first permission, and
        // an empty result does neither.
        if (requestCode == 6) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    activityListener?.makeCall()
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            } else if (permissions.isNotEmpty()) {
                val request = PermissionRequest(permissions[0], this)
                PermissionDialogs.requestPermission(
                    request,
                    this,
                    requestCode,
                    true,
                    null
                )
            }
        }
    }

    /**
     * One tag per sheet type; showBottomSheet and onActivityResult both use it, so they always
     * find the same fragment.
     */
    fun getBottomSheetTag(type: BottomSheetType): String {
        return "ResbottomSheet:" + type.value()
    }

    /**
     * The type is remembered even when no fragment is built, so later results are still forwarded
     * by onActivityResult.
     */
    override fun showBottomSheet(header: String?, type: BottomSheetType) {
        currentBottomSheetType = type
        var fragment: Fragment? = null

        // Ordinal 7 opens the map sheet, ordinal 10 the error-state sheet.
        when (type.ordinal) {
            7 -> {
                // Both the id and the location fields fall back to 0 or null when no data is
                // loaded.
                val compact = RestaurantCompact(
                    restaurantDataHolder?.sharedData?.resId ?: 0, restaurantDataHolder?.sharedData?.restaurant?.metaData?.name, RestaurantLocation(
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.address,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.name,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.latitude,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.longitude,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.address,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.city,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.mapUrl,
                        restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.locality
                    )
                )

                // A map fragment already added under this tag is reused, so its arguments are not
                // built again and directions are not tracked again.
                fragment = supportFragmentManager.findFragmentByTag(getBottomSheetTag(type))
                if (fragment == null) {
                    val mapLauncher = RestaurantMapLauncher(this, RestaurantCompact(compact))
                    val args = Bundle().apply {
                        putSerializable("restaurant", mapLauncher.restaurant)
                        putString("res_status", "")
                        putString("res_timing", "")
                        putString("res_outlet", "")
                        putString("key_timing_color", "")
                        putString("res_deeplink", "")
                        putBoolean("is_bottomsheet", true)
                    }
                    // Directions are tracked only when a new map fragment is built.
                    mapLauncher.trackDirections()
                    fragment = MapFragment().apply { arguments = args }
                }
            }
            10 -> {
                // An existing empty-state fragment is reused as is; a new one gets the type's
                // errorType, or an empty string.
                fragment = supportFragmentManager.findFragmentByTag(getBottomSheetTag(type))
                if (fragment == null) {
                    val errorType: String = type.errorType ?: ""
                    fragment = ResBottomSheetEmptyStateFragment().apply {
                        arguments = Bundle().apply { putString("type", errorType) }
                    }
                }
            }
        }

        // Other ordinals leave fragment null, so nothing is tracked or committed and the sheet
        // state stays as it was.
        fragment?.let {
            val resId = restaurantDataHolder?.sharedData?.resId ?: 0
            ResPageTracker.logEvent(
                "ResPropertyTapped",
                resId.toString(),
                type.name.lowercase(Locale.getDefault())
            )
            titleView?.text = header ?: ""

            // commitAllowingStateLoss lets the sheet open even after state has been saved; the
            // sheet is then set to state 4.
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.bottom_sheet_container, it, getBottomSheetTag(type))
            transaction.commitAllowingStateLoss()
            bottomSheetBehavior?.setState(4)
        }
    }

    override fun hasResults(): Boolean {
        // Returns true only on the first call after a reviews-button tap: a tap followed by two
        // calls gives true, then false.
        val hasResults = reviewsButtonTapped
        reviewsButtonTapped = false
        return hasResults
    }

    override fun getSelectedFragment(): Fragment? = currentFragment

    override fun getTriggerSource(): String = lastTabShown ?: ""

    /**
     * Returns true when the back press was consumed by the bottom sheet, false when there is no
     * behavior or the sheet is in any other state.
     */
    fun handleBottomSheetBack(): Boolean {
        // Open sheets are hidden; dragging or settling sheets only consume the back press.
        when (bottomSheetBehavior?.state) {
            4, 3 -> collapseBottomSheet()
            1, 2 -> {
            }
            else -> return false
        }
        return true
    }

    override fun showListPage(
        pageType: String?,
        pageTitle: String,
        pageData: List<UniversalRvData>,
        isBottomSheet: Boolean
    ) {
        // Nothing opens when no restaurant data is loaded.
        val restaurant = restaurantDataHolder?.sharedData?.restaurant ?: return
        val resName = restaurant.metaData?.name
        val resAddress = restaurant.metaData?.location?.address
        val args = Bundle().apply {
            // pageData must be Serializable at runtime, or this cast throws.
            putSerializable("ITEMS", pageData as Serializable)
            putString("PAGE_TITLE", pageTitle)
            putString("PAGE_TYPE", pageType)
            putString("RESTAURANT_ADDRESS", resAddress)
            putString("RESTAURANT_NAME", resName)
            putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheet)
        }
        startActivity(
            Intent(this, SeeAllHelperActivity::class.java)
                .apply { putExtras(args) }
        )
    }

    override fun onRefreshRequested() {
        // Any open sheet is hidden before the restaurant data is fetched again.
        handleBottomSheetBack()
        restaurantDataHolder?.sharedData?.fetchRestaurant()
    }

    override fun scrollToPosition(position: Int) {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drop the saved fragment state.
        outState.remove("android:support:fragments")
    }

    override fun showFloatingBarOn(v: View, zFloatingBarData: ContactPageState) {
        // The first call builds the bar and returns without calling showFloatingBar; every later
        // call goes to showFloatingBar.
        if (floatingBar == null) {
            // Each callback tracks a floating-bar tap with a different label, and onBackClicked
            // also opens the map sheet; setLoading does nothing.
            val listener = object : ContactPageListener {
                override fun onEditClicked() {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "photo_upload")
                }

                override fun onSubmitClicked() {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "write_review")
                }

                override fun setLoading(isLoading: Boolean) {
                }

                override fun showNextPage(data: RestaurantContactNextPageData) {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "call")
                }

                override fun onBackClicked() {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "direction")
                    showBottomSheet(
                        ResourceUtils.getString(R.string.map),
                        BottomSheetType.MAP
                    )
                }

                override fun setVisible(isVisible: Boolean) {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "bookmark")
                }

                override fun onSkipClicked() {
                    ResPageTracker.trackFloatingBarTap(restaurantDataHolder?.sharedData?.resId?.toString(), "share")
                }
            }

            // Walk up to the nearest coordinator layout, or the outermost frame layout.
            var parent = v
            var coordinatorContainer: ViewGroup? = null

            // Example: if v sits in a FrameLayout inside a CoordinatorLayout, the coordinator is
            // chosen. With no coordinator, the highest FrameLayout met is chosen, and the walk
            // stops at the content frame.
            while (true) {
                if (parent is CoordinatorLayout) {
                    coordinatorContainer = parent
                    break
                }
                if (parent is FrameLayout) {
                    if (parent.id == android.R.id.content) {
                        coordinatorContainer = parent
                        break
                    }
                    coordinatorContainer = parent
                }
                // The walk ends when the parent is not a View, for example at the view root.
                parent = parent.parent as? View ?: break
            }

            // Throws when no CoordinatorLayout or FrameLayout is on the path from v upward.
            requireNotNull(coordinatorContainer) { "No suitable parent found" }

            floatingBar = ZFloatingBar(coordinatorContainer, zFloatingBarData, listener)
            return
        }
        showFloatingBar(zFloatingBarData)
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        // Only successful logins are logged, with the stored card and the bundleContext from the
        // nested Init bundle, or an empty string.
        if (isLoggedIn) {
            val resId = restaurantDataHolder?.sharedData?.resId?.toString()
            val initBundle = intent?.extras?.get("Init") as? Bundle
            LocationAnalytics.logLoginSuccess(
                resId,
                card,
                initBundle?.getString("bundleContext", "")
            )
        }
    }

    override fun openReviewsScreen(triggerPoint: String) {
        ResPageTracker.logReviewsTapped(restaurantDataHolder?.sharedData?.resId?.toString(), triggerPoint)

        // Only the id is used from this object, so the reviews screen gets resId, or 0 when no
        // data is loaded.
        val compact = RestaurantCompact(
            restaurantDataHolder?.sharedData?.resId ?: 0, restaurantDataHolder?.sharedData?.restaurant?.metaData?.name, RestaurantLocation(
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.address,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.name,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.latitude,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.longitude,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.address,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.city,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.mapUrl,
                restaurantDataHolder?.sharedData?.restaurant?.metaData?.location?.locality
            )
        )
        startActivity(
            ReviewDisplayActivity.createIntent(
                this,
                compact.id,
                triggerPoint,
                params = null
            )
        )
    }

    override fun getPresenterV14(): RestaurantPresenter? {
        return presenter
    }

    override fun getPageData(): RestaurantActivityListener? {
        return activityListener
    }

    override fun getDetailsData(): RestaurantPagePresenter? {
        return restaurantDataHolder?.sharedData
    }

    override fun getResultCount(): Int? {
        return restaurantDataHolder?.sharedData?.resId
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_restaurant_fragment
    }

    /**
     * This activity supplies no RestaurantFragment to callers.
     */
    override fun getRestaurantFragment(): RestaurantFragment? {
        return null
    }

    /**
     * Each constant pairs a bottom-sheet background with a status bar color: BASIC is plain black
     * on black, ROUNDED is a rounded drawable on a transparent status bar.
     */
    enum class BottomSheetDrawableType {
        BASIC {
            override fun value(): Drawable? {
                return ColorDrawable(ResourceUtils.getColor(R.color.color_black))
            }

            override fun statusBarColor(): Int {
                return R.color.color_black
            }
        },
        ROUNDED {
            override fun value(): Drawable? {
                return ResourceUtils.getDrawable(R.drawable.bg_bottom_sheet_rounded)
            }

            override fun statusBarColor(): Int {
                return R.color.sushi_transparent
            }
        };

        abstract fun statusBarColor(): Int

        abstract fun value(): Drawable?
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun sendRestaurantDetails(activity: TabbedRestaurantActivity) {
            // Does nothing when no restaurant data is loaded.
            val sharedData = activity.restaurantDataHolder?.sharedData ?: return
            val compact = RestaurantCompact(
                sharedData.resId, sharedData.restaurant?.metaData?.name, RestaurantLocation(
                    sharedData.restaurant?.metaData?.location?.address,
                    sharedData.restaurant?.metaData?.name,
                    sharedData.restaurant?.metaData?.location?.latitude,
                    sharedData.restaurant?.metaData?.location?.longitude,
                    sharedData.restaurant?.metaData?.location?.address,
                    sharedData.restaurant?.metaData?.location?.city,
                    sharedData.restaurant?.metaData?.location?.mapUrl,
                    sharedData.restaurant?.metaData?.location?.locality
                )
            )
            val strippedCompact = StrippedRestaurantCompact(compact)

            // Since the rating starts at 0.0, the holder's rating replaces it unless it equals
            // Int.MIN_VALUE; for example, 4 becomes 4.0.
            val rating = AtomicReference<Double?>(0.0)
            if ((rating.get() ?: 0.0) <= 0 && sharedData.metaDataHolder.rating != Int.MIN_VALUE) {
                rating.set(sharedData.metaDataHolder.rating.toDouble())
            }

            // The review id stays null unless the holder's metadata has a userReviewId other than
            // Int.MIN_VALUE, which is then passed as text.
            val reviewId = AtomicReference<String?>(null)
            if (sharedData.metaDataHolder.metaData?.userReviewId != null) {
                val metaData = sharedData.metaDataHolder.metaData
                if (metaData == null || metaData.userReviewId != Int.MIN_VALUE) {
                    reviewId.set(sharedData.metaDataHolder.metaData?.userReviewId.toString())
                }
            }

            // The rating and review id are passed inside their AtomicReference holders.
            RestaurantActionDispatcher.dispatch(
                RestaurantTrackingRunnable(
                    strippedCompact,
                    rating,
                    reviewId,
                    activity
                ),
                activity.presenter
            )
        }

        @JvmStatic
        fun applyBottomSheetDrawable(activity: TabbedRestaurantActivity, type: BottomSheetDrawableType) {
            // The type is stored before the background view is checked, so with no view yet the
            // type is recorded but nothing is drawn, and a later call with the same type returns
            // early.
            if (activity.bottomSheetDrawableType == type) return
            activity.bottomSheetDrawableType = type

            val background = activity.sheetBackgroundView ?: return
            // BASIC turns the light status bar mode on and ROUNDED clears it, before the
            // background and status bar color of the stored type are applied.
            if (type == BottomSheetDrawableType.BASIC) {
                WindowUtils.setLightStatusBar(activity)
            } else {
                WindowUtils.clearLightStatusBar(activity)
            }
            background.background = activity.bottomSheetDrawableType.value()
            WindowUtils.setStatusBarColor(activity, activity.bottomSheetDrawableType.statusBarColor())
        }
    }
}
