/*
 * Hosts a restaurant page built on MenuCartActivity, with a tab pager (info, menu, review), a top
 * snippet list, a menu grid and a cart container. onCreate reads a ResMenuInitModel from the
 * intent extras and finishes without one, then builds the view model, adapters and item
 * decorations; observeViewModel then drives the loader, tabs, snippets, action row and toolbar
 * from the view model's LiveData. Tab fragments are built on demand in getFragment, which creates
 * one RestaurantShopfrontViewModel (presenter2) on first use and binds it to both the info and
 * review fragments. Clicks from snippets, trailing blocks, toasts and bottom sheets reach
 * handleActionItem or onActionItemSelected, and many interface methods simply forward to
 * floatingBarDelegate, presenter2 or the pager adapter.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.obp.ResOBPRecyclerviewWrapper
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantAddPhotoData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.RestaurantOpenGalleryData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.ui.android.R.dimen
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setOffsetsAll
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation

import app.analytics5.EventObserver
import app.config.token.NetworkUtils
import app.utils.HandlerFactory
import app.utils.ResourceHelper
import app.common.ActivityUtils
import app.core.click.listener.ClickListener as RefreshClickListener
import app.ui.FragmentHelper
import app.ui.WindowUtils
import app.commons.ui.android.video.player.listeners.FullScreenVideoListener
import app.ui.recycler.decor.DividerItemDecoration
import app.video.toro.selector.PlaybackSelector
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.toast.ActionCardViewHolder
import app.toast.FloatingToastDialog
import app.ui.rv.snippets.V2RestaurantCardType4Delegate as TopSnippetHeaderRenderer
import app.ui.rv.snippets.RestaurantCardType2Renderer as TopSnippetRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.bookmarks.collection.BookmarkSheetLauncher
import app.main.core.databinding.ResMenuCartBinding
import app.restaurant.view.RestaurantActionsView
import app.restaurant.view.RestaurantPageView as RestaurantActivityListener
import app.restaurant.navigation.RestaurantNavigator
import app.main.core.restaurant.decoration.ResSnippetItemDecoration
import app.restaurant.contactfloating.ContactPageState
import app.host.callbacks.EmptyRestaurantInteractor
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl as RestaurantAdapterInteraction
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantPageView
import app.main.core.restaurant.interaction.ReviewTagsReceiver
import restaurant.listeners.CartAnimationListener
import restaurant.listeners.ResMenuAppBarListener
import restaurant.listeners.ResMenuBackClickListener
import restaurant.listeners.ResMenuDeferredRunnable
import restaurant.listeners.ResMenuHeaderColorProvider
import restaurant.listeners.ResMenuInsetsListener
import restaurant.listeners.ResMenuItemColorProvider
import restaurant.listeners.ResMenuSpanLookup
import restaurant.listeners.ResMenuTabListener
import app.restaurant.detail.ResInfoBarViewModel
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.restaurant.merchantpost.RestaurantController
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.main.core.restaurant.reviews.RestaurantReviewsView
import app.main.core.restaurant.snippets.RestaurantRenderers
import app.tabs.pager.TabPagerAdapter
import app.image.animation.HeaderData2.FragmentProvider as TabFragmentProvider
import app.analytics6.RestaurantEvents
import app.main.core.restaurant.analytics.ShopfrontEventTracker
import app.feed.items.FeedItemBase
import app.review.search.callback.SearchTagsCallback
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.ordering.lib.core.base.snippets.SnippetActionHandler
import app.ordering.lib.core.cache.CacheEventBus
import app.home.observers.RendererFactory
import app.location.showRatingDetailPopup
import app.location.RefreshDispatcher
import app.common.ZUtil

import f.j.b.f.h.a.um

import java.io.Serializable

/**
 * The many host interfaces let tab fragments, snippets and sheets call back into this activity;
 * several of these callbacks just hand off to floatingBarDelegate, presenter2 or activityListener.
 */
class ResMenuCartActivity : MenuCartActivity(), RestaurantInteractor, RestaurantReviewsView,
    FullScreenVideoListener, ReviewDisplayFragment.TagsProvider, TabFragmentProvider,
    SearchTagsCallback, ResMenuViewModelImpl.Interaction, SnippetActionHandler {

    // <editor-fold desc="Internals">

    var binding: ResMenuCartBinding? = null
    /**
     * Starts as EXPANDED; onClick3 reads its ordinal to decide whether the toolbar title is hidden
     * or shown.
     */
    var appBarState: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.EXPANDED
    /**
     * Defaults to TAB_ICON; onRetry switches it to RATING_ICON just before it selects the review
     * tab.
     */
    var reviewInteractionSource: ReviewInteractionSource =
        ReviewInteractionSource.TAB_ICON
    /**
     * Taken from the "res_menu_init_model" extra in onCreate, which finishes the activity when it
     * is missing; resId is read from here for bundles, analytics and search.
     */
    var initModel2: ResMenuInitModel? = null
    /**
     * Assigned in getFragment's "review" branch; stays null until the pager asks for that tab, so
     * onRetry and the review callbacks do nothing before then.
     */
    private var reviewFragment: ObpBaseFragment? = null
    private var restaurantFragment: RestaurantFragment? = null
    /**
     * Created by the first setupTabs call; its tabs list is the source for getPosition, getItemId2
     * and getFragment.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Set when a ScrollToReviewsData action arrives; getSelectedTags returns its postKeys, so it
     * is null before such an action.
     */
    private var scrollToReviewsData: ScrollToReviewsData? = null
    /**
     * Created once by createPresenter when the info or review tab is first built, then shared by
     * both fragments; getters that read it return null until then.
     */
    private var presenter2: RestaurantShopfrontViewModel? = null
    var actionHandler: RestaurantNavigator? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var viewModel: ResMenuViewModel? = null
    private var interactionListener: RestaurantAdapterInteraction? = null
    private var infoBarAdapter: ResInfoBarViewModel? = null
    /**
     * Lazily built on first access and then reused, so the menu tab, getMenuFragment, showMessage
     * and getPosition all see the same MenuFragment.
     */
    private val menuFragmentLazy by lazy(ResMenuCartActivityMenuFragmentClosure2)

    /**
     * Contact and floating bar calls of RestaurantInteractor are forwarded to this delegate rather
     * than handled here.
     */
    private val floatingBarDelegate = EmptyRestaurantInteractor()
    private var recyclerView: RecyclerView? = null
    /**
     * Feeds the top snippet list; its items come from topSnippetsLD.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Feeds the menu grid in menuContainer; updateItems replaces its contents and the upload
     * progress callbacks swap single rows in it.
     */
    var menuAdapter: UniversalAdapter? = null
    var lastTabId: String? = null
    var lastQuery: String? = null

    // </editor-fold>

    companion object {

        /**
         * Slides menuContainer horizontally over 70 ms. Sliding in moves it from a full screen
         * width to the right back to 0, e.g. from x = 1080 to 0 on a 1080 px screen; sliding out
         * reverses that, and only that direction gets a CartAnimationListener.
         */
        fun animateContainerSlide(activity: ResMenuCartActivity, isIn: Boolean) {
            val screenWidth = activity.getScreenWidth().toFloat()
            val animate: TranslateAnimation
            if (isIn) {
                animate = TranslateAnimation(
                    screenWidth,
                    0f,
                    0f,
                    0f
                )
            } else {
                animate = TranslateAnimation(
                    0f,
                    screenWidth,
                    0f,
                    0f
                )
                animate.setAnimationListener(CartAnimationListener(activity))
            }
            // The duration is set after both branches so it applies to either direction.
            animate.duration = 70
            activity.binding?.menuContainer?.startAnimation(animate)
        }

        /**
         * The first call creates the pager adapter, wires the tab layout to the pager, picks a tab
         * mode and lifts clipping; later calls only swap the tab list. Both paths set
         * offscreenPageLimit to tabs.size - 1 so that, with three tabs, the two pages not shown
         * are kept alive instead of being rebuilt through getFragment.
         */
        fun setupTabs(activity: ResMenuCartActivity, tabs: List<TabData>) {
            if (activity.pagerAdapter == null) {
                activity.pagerAdapter =
                    TabPagerAdapter(activity.supportFragmentManager, tabs, activity)
                (activity.findViewCached(R.id.menu_res_review_view_pager) as NoSwipeViewPager).adapter =
                    activity.pagerAdapter
                (activity.findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout)
                    .setupWithViewPager(activity.findViewCached(R.id.menu_res_review_view_pager) as NoSwipeViewPager)

                val tabLayout =
                    activity.findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout
                // Measuring with 0, 0 passes UNSPECIFIED specs, so measuredWidth is the natural
                // width of all tabs rather than the width of the parent.
                tabLayout.measure(0, 0)
                val tabWidth = tabLayout.measuredWidth
                // Fixed mode is used only when the tabs plus the loose spacing fit in the screen;
                // for example 600 px of tabs plus 32 px spacing on a 1080 px screen gives FIXED,
                // while 1100 px of tabs gives SCROLLABLE.
                if (ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_loose) + tabWidth < ViewUtils.getScreenWidth()) {
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                } else {
                    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // Walks up from the tab layout, turning off clipping on every ViewGroup ancestor
                // so tab content drawn outside its bounds is not cut; the loop stops at the first
                // parent that is not a ViewGroup.
                var temp: ViewParent? =
                    activity.findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout
                while (temp is ViewGroup) {
                    temp.clipChildren = false
                    temp.clipToPadding = false
                    temp = temp.parent
                }
                (activity.findViewCached(R.id.menu_res_review_view_pager) as NoSwipeViewPager)
                    .offscreenPageLimit = tabs.size - 1
            } else {
                // Later calls keep the existing adapter and pager wiring, replacing the tabs in
                // place and notifying the adapter.
                activity.pagerAdapter!!.tabs = tabs
                activity.pagerAdapter?.notifyDataSetChanged()

                (activity.findViewCached(R.id.menu_res_review_view_pager) as NoSwipeViewPager)
                    .offscreenPageLimit = tabs.size - 1
            }

            (activity.findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout)
                .visibility = if (tabs.size > 1) {
                // The tab strip is shown only when there is more than one tab.
                View.VISIBLE
            } else {
                View.GONE
            }

            activity.recyclerView?.apply {
                // The top list gets no bottom padding when the tab strip is visible, and the page
                // side spacing when there is a single tab.
                val paddingBottom = if (tabs.size > 1) {
                    0
                } else {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                }
                setPadding(0, 0, 0, paddingBottom)
            }
        }

        /**
         * Packs the flow, a MenuCartActivity init model built from the bundle's "init_mode", and a
         * ResMenuInitModel holding the restaurant id, flow and query params; query params come
         * from QUERY_PARAMS, falling back to QUERY_PARAM and then to "".
         */
        fun buildIntent(
            context: Context,
            bundle: Bundle,
            resId: Int,
            flow: ResMenuInitModel.Flow,
            flags: Int?
        ): Intent {
            val intent = Intent(context, ResMenuCartActivity::class.java)
            intent.putExtra("init_flow", flow)
            intent.putExtra(
                "init_model",
                MenuCartActivity.buildInitModel(bundle, bundle.getInt("init_mode"))
            )
            intent.putExtra(
                "res_menu_init_model", ResMenuInitModel(
                    resId, flow, bundle.getString(
                        ZUtil.QUERY_PARAMS,
                        bundle.getString(ZUtil.QUERY_PARAM, "")
                    )
                )
            )

            // A "res_id" extra is added only for flows other than DINING.
            if (flow != ResMenuInitModel.Flow.DINING) {
                intent.putExtra("res_id", bundle.getInt("res_id", 0))
            }

            // Copying the whole bundle comes last, so any key it holds, "res_id" included,
            // overwrites the value put above.
            intent.putExtras(bundle)
            if (flags != null) {
                // Assigning flags replaces any flags on the intent rather than adding to them.
                intent.flags = flags
            }
            return intent
        }
    }

    /**
     * Collapsing the app bar with animation closes the cart.
     */
    override fun closeCart() {
        binding?.appBarLayout?.setExpanded(false, true)
    }

    /**
     * Jumps to the review tab when the review fragment exists; a missing review tab makes
     * getPosition return -2, and the safe call on the tab then skips the selection.
     */
    override fun onRetry() {
        reviewFragment?.let {
            val tab = (findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout).getTabAt(
                getPosition(it))
            reviewInteractionSource = ReviewInteractionSource.RATING_ICON
            tab?.select()
        }
    }

    override fun getViewState(): RestaurantShopfrontViewModel? {
        return presenter2
    }

    /**
     * Rating popup data opens the rating detail popup; a deeplink opens only when its url is
     * non-empty; any other action data is ignored.
     */
    override fun onRatingViewClicked2(clickAction: ActionItemData) {
        when (clickAction.actionData) {
            is RatingPopupData -> showRatingDetailPopup(
                clickAction.actionData as RatingPopupData, this)
            is DeeplinkActionData -> (clickAction.actionData as DeeplinkActionData).takeIf {
                !it.url.isNullOrEmpty()
            }?.let {
                ActivityUtils.openDeepLink(this, it.url, null)
            }
        }
    }

    override fun showFloatingBar(zFloatingBarData: ContactPageState) {
        floatingBarDelegate.showFloatingBar(zFloatingBarData)
    }

    /**
     * Uses the hash of the id of whatever um.K1 returns for the tabs and position as a stable item
     * id, falling back to 0L when the adapter, the lookup or the id is null.
     */
    override fun getItemId2(position: Int): Long {
        return pagerAdapter?.tabs?.let { um.K1(it, position) }?.id?.hashCode()?.toLong() ?: 0L
    }

    /**
     * Opens review search with the origin "orp", passing resId 0 when there is no init model.
     */
    override fun onSearchTags(selectedTags: ArrayList<SearchableTag>) {
        val orpTabOrigin = "orp"
        ReviewsSearchActivity.start(this, initModel2?.resId ?: 0, selectedTags, orpTabOrigin)

        // With no init model, resId.toString() on the null value logs the text "null".
        RestaurantEvents.logReviewSearchBarTapped(initModel2?.resId.toString(), orpTabOrigin)
    }

    override fun getRestaurantFragment(): RestaurantFragment? {
        return restaurantFragment
    }

    /**
     * Inflates the layout through data binding without attaching it to rootLayout, then makes it
     * the content view; binding stays null before this, and every access to it uses a safe call.
     */
    override fun setupViews() {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_res_menu_cart, findViewById<ViewGroup>(R.id.rootLayout), false)
        setContentView(binding?.root)
        // The app bar offset listener receives every collapse and expand step of the app bar.
        binding?.appBarLayout?.addOnOffsetChangedListener(ResMenuAppBarListener(this))
    }

    /**
     * Scrolls the info fragment's video container; this does nothing until the info tab has been
     * built.
     */
    override fun scrollToPosition(position: Int) {
        restaurantFragment?.binding?.videoContainer?.scrollToPosition(position)
    }

    /**
     * The search sheet is opened first, then the toolbar container is padded by the status bar
     * height, because the layout is drawn full screen under the status bar.
     */
    override fun openSearchSheet(config: SearchBottomSheetColorConfig?) {
        super.openSearchSheet(config)
        binding?.toolbarContainer?.setPadding(0, ViewUtils.getStatusBarHeight(), 0, 0)
    }

    override fun clearState() {
        floatingBarDelegate.clearState()
    }

    /**
     * Writes the given text, white and with type 24, into the title view of the menu tab's custom
     * view; nothing is written when that tab or its title view is not found.
     */
    override fun showMessage(textData: TextData) {
        menuFragment()?.let {
            (findViewCached(R.id.menu_res_review_tabs_layout) as ZSwitcherTabLayout).getTabAt(getPosition(it))
                ?.customView?.findViewById<ZTextView>(R.id.title)
                ?.setZTextDataDefault(
                    ZTextData.create(type = 24, textData = textData, textColor = R.color.sushi_white))
        }
    }

    override fun getMenuFragment(): MenuFragment? {
        return menuFragment()
    }

    /** The menu is the menu tab's fragment; a second one would take over the menu tab's answer. */
    override fun showMenuFragment() {}

    /**
     * Returns actionHandler, which stays null in this class until something else sets it and is
     * cleared in onDestroy.
     */
    override fun getStateData(): RestaurantActionsView? {
        return actionHandler
    }

    /**
     * Each observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Chooses the offline shimmer layout when the init model is in offline mode, and shows or
        // hides the shimmer from the emitted flag.
        viewModel?.showFullLoader?.observe(this, Observer<Boolean> { showFullLoader ->
            val isOfflineMode: Boolean = initModel?.isOfflineMode() == true
            val layoutId: Int = if (isOfflineMode) {
                R.layout.shimmer_res_menu_cart_offline
            } else {
                R.layout.shimmer_res_menu_cart
            }
            (findViewCached(R.id.orp_shimmer_layout) as ShimmerView).setShimmerLayout(layoutId)
            (findViewCached(R.id.orp_shimmer_layout) as ShimmerView).visibility =
                if (showFullLoader) View.VISIBLE else View.GONE
        })

        viewModel?.tabsLD?.observe(this, Observer<TabsMetadata?> { metadata ->
            // Tabs are only set up while the pager holds fewer than two of them
            val tabData = metadata?.tabs?.takeIf {
                // A metadata update with an empty tab list is ignored, as is any update once the
                // pager already holds two or more tabs.
                it.isNotEmpty() && (pagerAdapter?.tabs?.size ?: 0) < 2
            }
            tabData?.apply {
                setupTabs(this@ResMenuCartActivity, this)
                (findViewCached(R.id.menu_res_review_tabs_layout) as? ZSwitcherTabLayout)?.addOnTabSelectedListener(
                    ResMenuTabListener(this@ResMenuCartActivity))
                // Selects the first tab flagged isSelected, or 0 when none is; for [info,
                // menu(selected), review] the pager opens on index 1.
                val selectedIndex = indexOfFirst { it.isSelected == true }.takeIf { it >= 0 } ?: 0
                (findViewCached(R.id.menu_res_review_view_pager) as NoSwipeViewPager).currentItem =
                    selectedIndex
                // The view model's selected tab id changes only when that tab has a non-null id.
                this[selectedIndex].id?.let {
                    viewModel?.selectedTabId = it
                }

                // The page load event carries the restaurant id, the selected tab id and the
                // previous_search_id query parameter, with "" for a missing id or parameter.
                val resId = initModel2?.resId?.toString() ?: ""
                val tabId = this[selectedIndex].id
                val previousSearchId =
                    (NetworkUtils.parseQueryString(initModel2?.queryParams) as HashMap<*, *>)["previous_search_id"] as String?
                        ?: ""
                // Tracked with an empty second argument, as is the cache event below.
                AnalyticsEvent.builder().apply {
                    eventName = "ResPageLoaded"
                    variable1 = resId
                    variable2 = tabId
                    variable3 = previousSearchId
                }.build().apply { AnalyticsTracker.track(this, "") }

                // The cart shows only when the selected tab id is "menu", ignoring case; a null id
                // compares unequal and hides the cart.
                if (viewModel?.selectedTabId.equals("menu", true)) {
                    binding?.cartContainer?.visibility = View.VISIBLE
                } else {
                    binding?.cartContainer?.visibility = View.GONE
                }
            }
        })
        // The top snippet adapter takes each emitted list.
        viewModel?.topSnippetsLD?.observe(this, Observer<List<UniversalRvData>> { items ->
            adapter?.setItems(items)
        })
        // Runs only when the actions carry buttons; it keeps the actions for onClick3, feeds the
        // buttons to the info bar and restyles the five action row buttons.
        viewModel?.navigationActions?.observe(this, Observer<NavigationActions?> { actions ->
            actions?.buttons?.let { buttons ->
                navigationActions = actions
                infoBarAdapter?.let {
                    it.setItem(ItemResInfoBarData(buttons))
                }
                // Layout margin changes
                val buttonPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                val textPadding = ResourceHelper.getDimensionPixelSize(R.dimen.size7)
                val iconPadding = ResourceHelper.getDimensionPixelSize(R.dimen.size3)

                // The action row gets a small bottom padding, and every button shows a larger icon
                // with its label hidden.
                binding?.actionRow?.apply {
                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    )
                    val buttonList = binding?.actionRow?.let {
                        listOf(it.firstButton, it.secondButton, it.thirdButton, it.fourthButton, it.fifthButton)
                    } ?: emptyList()
                    buttonList.forEach {
                        it.iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_500))
                        it.labelText.visibility = View.GONE
                    }

                    firstButton.iconText.setPadding(
                        buttonPadding,
                        iconPadding,
                        buttonPadding,
                        textPadding
                    )
                    secondButton.iconText.setPadding(
                        buttonPadding,
                        iconPadding,
                        buttonPadding,
                        textPadding
                    )
                    // The third button differs from the others: a smaller right padding here and a
                    // size7 offset below instead of the macro spacing.
                    thirdButton.iconText.setPadding(
                        buttonPadding,
                        iconPadding,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        textPadding
                    )
                    fourthButton.iconText.setPadding(
                        buttonPadding,
                        iconPadding,
                        buttonPadding,
                        textPadding
                    )
                    fifthButton.iconText.setPadding(
                        buttonPadding,
                        iconPadding,
                        buttonPadding,
                        textPadding
                    )

                    firstButton.iconText.setOffsetsAll(R.dimen.sushi_spacing_macro)
                    secondButton.iconText.setOffsetsAll(R.dimen.sushi_spacing_macro)
                    thirdButton.iconText.setOffsetsAll(R.dimen.size7)
                    fourthButton.iconText.setOffsetsAll(R.dimen.sushi_spacing_macro)
                    fifthButton.iconText.setOffsetsAll(R.dimen.sushi_spacing_macro)
                }
                // A no-argument Handler posts to the current thread's looper, so the deferred work
                // runs on the main thread 100 ms after the row has been restyled.
                Handler().postDelayed(ResMenuDeferredRunnable(this, actions), 100)
            }
        })
        // Keeps the metadata for photo bundles and getRestaurantMetaData, sets the toolbar title
        // ("" when the name is null) and lets the layout draw under the status bar.
        viewModel?.resMetaData?.observe(this, Observer<RestaurantMetaData?> {
            it?.let { data ->
                restaurantMetaData = data
                binding?.restaurantNameToolbar?.text = data.name ?: ""
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        })
        // Each photo event bundle is passed to OrderSDK to launch the photo screen.
        viewModel?.openIndividualPhotoEvent?.observe(this, EventObserver<Bundle> {
            OrderSDK.getInstance().launch(this, it)
        })

        // Each use of an invalid cache is tracked along with this activity's canonical class name.
        CacheEventBus.instance.invalidCacheUsedEvent().observeEvent(this, Observer<Void> {
            val operationName = this@ResMenuCartActivity.javaClass.canonicalName
            AnalyticsEvent.builder().apply {
                eventName = "InvalidCacheUsedEvent"
                variable1 = operationName
            }.build().apply {
                AnalyticsTracker.track(this, "")
            }
        })
    }

    /**
     * Set by the resMetaData observer; read when building photo bundles.
     */
    private var restaurantMetaData: RestaurantMetaData? = null
    /**
     * Stored by the navigation observer so onClick3 can recolor the same buttons later.
     */
    private var navigationActions: NavigationActions? = null

    /**
     * Only sets the resumed flag; nothing else in this class reads it.
     */
    override fun showToolbarState() {

        resumed = true

    }

    /**
     * Switches the toolbar to a light style: white background, black back button, black action
     * button colors and dark status bar icons. The button data is changed in place, so the stored
     * navigationActions keep the black color afterwards.
     */
    override fun onClick3() {
        binding?.apply {
            toolbarRestaurant.setBackgroundColor(Color.WHITE)
            backButton.setTextColor(ContextCompat.getColor(this@ResMenuCartActivity, R.color.sushi_black))
            val buttons = navigationActions?.buttons
            buttons?.forEach { button ->
                button.data?.color = ResourceHelper.getColor(R.color.sushi_black)
            }
            infoBarAdapter?.let {
                it.setItem(ItemResInfoBarData(buttons))
            }
            WindowUtils.setLightStatusBar(this@ResMenuCartActivity)
        }
        // Ordinal 0 hides the toolbar title and ordinal 1 shows it; any other state leaves the
        // toolbar as it is.
        when (appBarState.ordinal) {
            0 -> hideToolbar()
            1 -> showToolbar()
        }
    }

    override fun openCard(card: String) {
        floatingBarDelegate.openCard(card)
    }

    override fun getRestaurantMetaData(): RestaurantMetaData? = restaurantMetaData

    override fun getPageData(): RestaurantActivityListener? {
        return activityListener
    }

    /**
     * Full screen playback goes through activityListener; once onDestroy has cleared it, the call
     * does nothing.
     */
    override fun onFullScreenClicked3(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        activityListener?.playVideo(data, playbackInfo)
    }

    /**
     * Pads the switcher container down by the status bar height, shows it and returns it so the
     * caller can put the category switcher inside.
     */
    override fun showCategorySwitcher(): FrameLayout {
        val padding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        (findViewCached(R.id.container_category_switcher_menu_fragment) as FrameLayout).setPadding(
            padding,
            ViewUtils.getStatusBarHeight(),
            padding,
            padding)
        (findViewCached(R.id.container_category_switcher_menu_fragment) as FrameLayout).visibility =
            View.VISIBLE
        return findViewCached(R.id.container_category_switcher_menu_fragment) as FrameLayout
    }

    /**
     * Handles four action types: add photo, open gallery, the WelveTroData bottom sheet and scroll
     * to reviews. Any other action data is ignored here.
     */
    fun handleActionItem(data: ActionItemData) {
        when (data.actionData) {
            is RestaurantAddPhotoData -> actionHandler?.let {
                // The bundle holds the restaurant id and name only when they are known, and always
                // the photo upload source.
                val bundle = Bundle().apply {
                    initModel2?.let { model -> putInt("res_id", model.resId) }
                    restaurantMetaData?.name?.let { name -> putString("res_name", name) }
                    putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                }
                it.openPhotoUpload(bundle)
            }
            is RestaurantOpenGalleryData -> Bundle().apply {

                // Inside this apply, this is the Bundle, so the Intent below needs the qualified
                // activity reference and putExtras(this) passes the bundle itself.
                initModel2?.let { putInt("res_id", it.resId) }

                if (restaurantMetaData != null) {
                    restaurantMetaData?.name?.let { putString("res_name", it) }

                    restaurantMetaData?.location?.locality?.let {
                        putString("res_locality_verbose", it)
                    }
                }

                // The gallery opens on the first photo, with an empty thumbnail and the flow_orp
                // flag.
                putString("res_thumb_image", "")
                putInt("position", 0)
                putBoolean("flow_orp", true)

                val intent = Intent(this@ResMenuCartActivity, PhotosActivity::class.java)
                intent.putExtras(this)
                startActivity(intent)
            }
            is WelveTroData -> {
                showBottomSheet(data.actionData as? WelveTroData)
            }
            is ScrollToReviewsData -> {
                // Stored first so the review fragment can read the post keys through
                // getSelectedTags; the tab is then selected and put into loading.
                scrollToReviewsData = data.actionData as ScrollToReviewsData
                onRetry()
                reviewFragment?.showLoading()
            }
        }
    }

    /**
     * The separator under the toolbar appears only while the tab strip is GONE.
     */
    fun showToolbar() {
        binding?.let {
            it.toolbarRestaurant.visibility = View.VISIBLE
            it.restaurantNameToolbar.visibility = View.VISIBLE
            if (it.menuResReviewTabsLayout.visibility == View.GONE) {
                it.toolbarRestaurantBottomSeparator.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the title and separator are hidden; the toolbar itself stays visible.
     */
    fun hideToolbar() {
        binding?.let {
            it.restaurantNameToolbar.visibility = View.GONE
            it.toolbarRestaurantBottomSeparator.visibility = View.GONE
        }
    }

    override fun onTrailingBlockClicked2(data: ActionItemData) {
        handleActionItem(data)
    }

    /**
     * Builds the shared page view model from the intent extras plus flow_orp, and an anonymous
     * page view that sends its callbacks to the fragments, the menu adapter and the loader views.
     * Intent.getExtras returns a copy, so flow_orp is not written into the activity's own intent.
     * viewModel and its repo must be set beforehand, because the !! below throws otherwise;
     * getFragment calls this only after onCreate.
     */
    fun createPresenter(): RestaurantShopfrontViewModel {
        val extras = intent.extras ?: Bundle()
        extras.putBoolean("flow_orp", true)
        val pageView = object : RestaurantPageView {
            // Replaces the progress row of the given type with a DummyViewData placeholder at the
            // same index, so later rows keep their positions; for example a progress row at index
            // 4 becomes a placeholder at index 4.
            override fun removeUploadProgress(type: String) {
                val menuItems = menuAdapter?.items ?: return
                val index = menuItems.indexOfFirst { item ->
                    (item as? UploadProgressData)?.state?.type == type
                }
                if (index >= 0) {
                    menuAdapter?.apply {
                        removeItemAt(index)
                        insertItem(DummyViewData(placeHolderType = type), index)
                        this@ResMenuCartActivity.binding?.menuContainer?.requestLayout()
                    }
                }
            }

            override fun showSearchResults(items: ArrayList<UniversalRvData>, sectionType: String) {
                restaurantFragment?.showSearchResults(items, sectionType)
            }

            override fun updateProgress(workUuid: Int, progress: Int, isLongProcess: Boolean) {
            }

            // Only the first matching row is handled. An existing progress row of the same type
            // gets a partial update with the new state as payload; a placeholder of that type is
            // turned back into a progress row at the same index.
            override fun updateUploadProgress(state: FeedItemBase) {
                val items = menuAdapter?.items ?: return
                for ((index, item) in items.withIndex()) {
                    if (item is UploadProgressData && item.state?.type == state.type) {
                        menuAdapter?.notifyItemChanged(index, state)
                        return
                    }
                    if (item is DummyViewData && item.placeHolderType == state.type) {
                        menuAdapter?.let {
                            it.removeItemAt(index)
                            it.insertItem(UploadProgressData(state), index)
                            binding?.menuContainer?.requestLayout()
                            return
                        }
                    }
                }
            }

            override fun setItems(items: ArrayList<UniversalRvData>?) {
            }

            override fun addItem(item: UniversalRvData) {
                restaurantFragment?.addItem(item)
            }

            // The items are set after 50 ms and the shimmer is hidden after 100 ms, so the list is
            // filled before the loader goes away.
            override fun showItems(items: ArrayList<UniversalRvData>?) {
                Handler().postDelayed({
                    restaurantFragment?.setItems(items)
                }, 50)
                Handler().postDelayed({
                    findViewById<ShimmerView>(R.id.orp_shimmer_layout)?.visibility = View.GONE
                }, 100)
                // A pending "menu" tab is reported to the interaction listener only once, because
                // it is removed from pendingTabs right after.
                presenter2?.pendingTabs?.apply {
                    if (isNotEmpty()) {
                        // Iterate over a copy, the "menu" entry is removed from the list below
                        for (tab in toList()) {
                            when (tab) {
                                "menu" -> {
                                    interactionListener?.onMenuLoaded()
                                    presenter2?.pendingTabs?.remove("menu")
                                }
                            }
                        }
                    }
                }
            }

            // Hides the shimmer on any message. The no content view is shown for every message
            // except "orp_response_invalid", and its refresh button restarts presenter2.
            override fun showMessage(errorMessage: String) {
                findViewById<ShimmerView>(R.id.orp_shimmer_layout)?.visibility = View.GONE
                if (errorMessage != "orp_response_invalid") {
                    val noContentView = findViewById<NoContentView>(R.id.orp_no_content_view)
                    noContentView?.visibility = View.VISIBLE
                    if (noContentView != null) {
                        // 1 is the server's error, 0 no network, as the restaurant's other pages
                        // set it.
                        noContentView.setNoContentViewType(
                            if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                    }
                    noContentView?.setOnRefreshClickListener(object : RefreshClickListener {
                        override fun onClick(view: View?) {
                            presenter2?.start()
                        }
                    })
                }
            }

            // The review fragment goes back to loading when the review page refreshes.
            override fun refreshReviewPage() {
                reviewFragment?.showLoading()
            }

            // Both the no content view and the shimmer are hidden.
            override fun hideLoading() {
                findViewById<LinearLayout>(R.id.orp_no_content_view)?.visibility = View.GONE
                findViewById<ShimmerView>(R.id.orp_shimmer_layout)?.visibility = View.GONE
            }
        }
        val repo = viewModel?.repo
        return RestaurantShopfrontViewModel(this, pageView, extras, repo!!)
    }

    /**
     * Builds everything the page needs: the view model, the info bar, the top list and the menu
     * grid. Everything after the init model check depends on that model, so the activity finishes
     * early without it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments restored from a saved state are dropped, the pager creates them again
        if (savedInstanceState != null) {
            // Each fragment is removed in its own transaction, committed while allowing state
            // loss, since this runs before any state is saved again.
            supportFragmentManager.fragments.forEach { fragment ->
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
        val model = intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel
        initModel2 = model
        if (model == null) {
            finish()
            return
        }
        // The view model comes from ViewModelProvider, so the same instance is returned after a
        // configuration change; the factory receives the init model and this activity.
        viewModel = ViewModelProvider(
            this,
            ResMenuViewModelImpl.Factory(
                model,
                ResMenuCartActivityGetViewModelClosure(this, this, "key_interaction_source_restaurant"),
                this
            )
        ).get(ResMenuViewModelImpl::class.java)
        // One interaction object serves both the info bar view model and the menu renderers.
        val interaction = RestaurantAdapterInteractionImpl(this)
        interactionListener = interaction
        val infoBar = ResInfoBarViewModel(interaction)
        infoBarAdapter = infoBar
        binding?.setResInfoBarViewModel(infoBar)
        // The two tasks run after onCreate returns, in posting order, first 0 then 1.
        Looper.myLooper()?.let {
            val handler = HandlerFactory.createHandler(it)
            handler.post(ResMenuCartTask(0, this))
            handler.post(ResMenuCartTask(1, this))
        }
        binding?.backButton?.setOnClickListener(ResMenuBackClickListener(this))
        binding?.coordinatorLayout?.setOnApplyWindowInsetsListener(ResMenuInsetsListener(this))
        recyclerView = findViewById(R.id.recyclerView)
        // The view model must implement BaseSnippetInteractionProvider; this cast throws
        // otherwise.
        val snippetInteraction = viewModel as BaseSnippetInteractionProvider
        // The factory renderers are combined with the two top snippet renderers, which both take
        // the view model.
        val renderers = RendererFactory.createRenderers(
            snippetInteraction,
            mutableListOf(TopSnippetRenderer(viewModel), TopSnippetHeaderRenderer(viewModel))
        )
        adapter = UniversalAdapter(renderers)
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The divider and snippet decorations are applied in the order they are added.
        recyclerView?.addItemDecoration(DividerItemDecoration(ResMenuHeaderColorProvider(this)))
        recyclerView?.addItemDecoration(ResSnippetItemDecoration())
        (interactionListener as? RestaurantAdapterInteractionImpl)?.let {
            // The menu grid has its own adapter and renderers, kept apart from the top snippet
            // adapter.
            menuAdapter = UniversalAdapter(RestaurantRenderers.create(it))
        }
        // The menu container gets the shared video cache and the default playback selector for its
        // video snippets.
        binding?.menuContainer?.let {
            it.setCacheManager(VideoCacheHolder)
            it.setPlayerSelector(PlaybackSelector.DEFAULT_SELECTOR)
        }
        binding?.menuContainer?.addItemDecoration(DividerItemDecoration(ResMenuItemColorProvider(this)))
        binding?.menuContainer?.isNestedScrollingEnabled = true
        // The grid's span lookup is built from this activity, and the adapter gets its own view
        // pool.
        binding?.menuContainer?.let {
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                this, itemLookup = ResMenuSpanLookup(this))
            it.adapter = menuAdapter
            it.setHasFixedSize(true)
            menuAdapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // Adds page side spacing around menu items; the spacing provider also reads the adapter.
        menuAdapter?.let { universalAdapter ->
            binding?.menuContainer?.addItemDecoration(
                ConfigurableSpacingDecoration(
                    RestaurantSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side), universalAdapter)))
        }
    }

    /**
     * Results for request 2334 are passed on only when the review fragment exists, data is present
     * and key_selected_tags is set; the tags go to the fragment only if it implements
     * ReviewTagsReceiver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2334 && reviewFragment != null && data != null) {
            val selectedTags = data.getSerializableExtra("key_selected_tags")
            if (selectedTags != null) {
                @Suppress("UNCHECKED_CAST")
                val list = selectedTags as ArrayList<SearchableTag>
                (reviewFragment as? ReviewTagsReceiver)?.onTagsSelected(list)
            }
        }
    }

    override fun onBackPressed() {
        // An open call popup consumes the back press
        (FragmentHelper.findFragment(this, "CALL_FRAGMENT_POPUP") as? RestaurantCallFragment)
            ?.takeIf { it.panelState != 0 }
            ?.let {
                it.toggleCallPanel()
                return
            }
        // The back tap is tracked only when the back press reached super, not when the call panel
        // took it.
        super.onBackPressed()
        ShopfrontEventTracker.trackTap("back_button", "shopfront", eventName = "tapped_back_button")
    }

    override fun onDestroy() {
        // The listener's activity is cleared before the handler releases its own and both
        // references are dropped, so nothing calls back into a finished activity.
        activityListener?.activity = null
        actionHandler?.releaseActivity()
        activityListener = null
        actionHandler = null
        super.onDestroy()
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        floatingBarDelegate.onRatingInfoClicked(actionItemData)
    }

    /**
     * The status bar is switched back to light icons on every resume, so onClick3's dark icons
     * last only until the next resume.
     */
    override fun onResume() {
        super.onResume()
        WindowUtils.clearLightStatusBar(this)
    }

    override fun onSnippetActionClicked(data: ActionItemData) {
        handleActionItem(data)
    }

    /**
     * Logs the tap, then opens the review screen for the restaurant id. A RestaurantCompact is
     * built from the shared data, with the address used twice, but only its id goes into the
     * intent; the id is 0 when presenter2 or its data is missing.
     */
    override fun openReviewsScreen(triggerPoint: String) {
        triggerPoint.apply {

            RestaurantEvents.logReviewsTapped(presenter2?.sharedData?.resId?.toString(), this)

            val details = presenter2?.sharedData
            val restaurant = details?.restaurant
            val compact = RestaurantCompact(
                details?.resId ?: 0, restaurant?.metaData?.name, RestaurantLocation(
                    restaurant?.metaData?.location?.address,
                    restaurant?.metaData?.name,
                    restaurant?.metaData?.location?.latitude,
                    restaurant?.metaData?.location?.longitude,
                    restaurant?.metaData?.location?.address,
                    restaurant?.metaData?.location?.city,
                    restaurant?.metaData?.location?.mapUrl,
                    restaurant?.metaData?.location?.locality))
            startActivity(
                ReviewDisplayActivity.createIntent(
                    this@ResMenuCartActivity, compact.id, triggerPoint, params = null))
        }
    }

    override fun getDetailsData(): RestaurantPagePresenter? {
        return presenter2?.sharedData
    }

    override fun getResultCount(): Int? {
        return initModel2?.resId
    }

    override fun shareRestaurant(data: ShareData?) {
        actionHandler?.share(data, "share_restaurant_info")
    }

    /**
     * Builds the arguments for an ObpBaseFragment: the tab id, a nested bundle holding only res_id
     * (0 when there is no init model) and an empty recycler wrapper.
     */
    override fun getTabBundle(tabId: String): Bundle {
        val orderingBundle = Bundle().apply {
            putInt("res_id", initModel2?.resId ?: 0)
        }
        return Bundle().apply {
            putString(ObpBaseFragment.tabIdKey, tabId)
            putBundle(ObpBaseFragment.supportBundleKey, orderingBundle)
            putSerializable(ObpBaseFragment.recyclerWrapperKey, ResOBPRecyclerviewWrapper(ArrayList<UniversalRvData>()))
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * Replaces all menu rows, requests a new layout of the grid and hides the menu shimmer.
     */
    override fun updateItems(list: List<UniversalRvData>) {
        menuAdapter?.replaceItems(list)
        binding?.menuContainer?.requestLayout()

        findViewById<ShimmerView>(R.id.menu_shimmer_layout)?.visibility = View.GONE
    }

    override fun getRestaurantId(): String? {
        return floatingBarDelegate.getRestaurantId()
    }

    /**
     * Memoizes findViewById by id in a map that is created on the first call. When a lookup finds
     * nothing, a null is stored, and the next call looks the id up again.
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(id)
        if (v == null) {
            v = this.findViewById(id)
            viewCache?.put(id, v)
        }
        return v
    }

    override fun getFloatingBarData(): ContactPageState? {
        return floatingBarDelegate.getFloatingBarData()
    }

    /**
     * Always returns the single lazily created instance.
     */
    fun menuFragment(): MenuFragment {
        return menuFragmentLazy
    }

    override fun hasResults(): Boolean {
        return false
    }

    override fun getQuery(): String {
        return ""
    }

    override fun showFloatingBarOn(parentView: View, zFloatingBarData: ContactPageState) {
        floatingBarDelegate.showFloatingBarOn(parentView, zFloatingBarData)
    }

    var resumed = false


    /**
     * Runs only when the shared data holds a restaurant. It passes the items, title, type, name,
     * address and flags to SeeAllHelperActivity, and adds the phone numbers only when they are
     * non-empty. The items list is cast to Serializable, which throws if the given list is not
     * serializable.
     */
    override fun showListPage(
        pageType: String?,
        pageTitle: String,
        items: List<UniversalRvData>,
        isBottomSheetMode: Boolean
    ) {
        presenter2?.sharedData?.restaurant?.apply {
            val resName = metaData?.name
            val resAddress = metaData?.location?.address
            Bundle().apply {
                putSerializable("ITEMS", items as Serializable)
                putString("PAGE_TITLE", pageTitle)
                putString("PAGE_TYPE", pageType)
                putString("RESTAURANT_ADDRESS", resAddress)
                putString("RESTAURANT_NAME", resName)
                putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)
                putBoolean("flow_orp", true)
                metaData?.resPhoneNumbers?.takeIf { it.isNotEmpty() }?.let {
                    val phoneNumber = it
                    putString("res_phone", phoneNumber)
                }
                putInt("res_id", initModel2?.resId ?: 0)
            }.also {
                val intent = Intent(this@ResMenuCartActivity, SeeAllHelperActivity::class.java)
                intent.putExtras(it)
                startActivity(intent)
            }
        }
    }

    /**
     * Dispatches on the action data type. Toast buttons and bookmark sheet pairs feed their own
     * click action back into this method, so nested actions go through the same dispatch.
     */
    override fun onActionItemSelected(actionItemData: ActionItemData) {
        when (val action = actionItemData.actionData) {
            is ToastType2ActionData -> {
                FloatingToastDialog.show(this@ResMenuCartActivity, action, object :
                    ActionCardViewHolder.ActionHandler {
                    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
                        // The button's action runs first, then the current toast is dismissed.
                        actionItemData?.let { this@ResMenuCartActivity.onActionItemSelected(it) }

                        FloatingToastDialog.dismissCurrent()
                    }

                })
            }
            is ReviewDisabledActionData -> {
                // Disabled reviews show the server's message as a long toast.
                Toast.makeText(this, action.disabledString, Toast.LENGTH_LONG).show()
            }
            is SaveBookmarkCollectionModalData -> {
                BookmarkSheetLauncher.showCreateCollectionSheet(
                    supportFragmentManager,
                    saveModalData = action, actionListener = object : BottomSheetBookmarkCollectionAction.BookmarkActionListener {
                        override fun onActionPairSelected(
                            baseClickAction: ActionItemData,
                            clickAction: ActionItemData
                        ) {
                            // Only the second action of the pair is handled; single actions from
                            // the sheet are ignored.
                            onActionItemSelected(clickAction)
                        }

                        override fun onActionSelected(actionItemData: ActionItemData) {
                        }
                    }
                )
            }
            else -> {
                // Of all refresh targets, only the ORP page acts here, refreshing the view model
                // with the post body params; actions with no refresh pages go to n7.b0.a.A0
                // together with this activity.
                if (RefreshDispatcher.hasRefreshPages(actionItemData)) {
                    RefreshDispatcher.dispatchRefresh(actionItemData, object : RefreshDispatcher.RefreshListener {
                        override fun onRestaurantRefresh(refreshPageData: RestaurantPageRefreshData?) {
                        }

                        override fun onSearchRefresh() {
                        }

                        override fun onOrpRefresh(refreshPageData: ORPRefreshPageData?) {
                            viewModel?.refresh(refreshPageData?.postBodyParams)
                        }

                        override fun onCrystalRefresh() {
                        }

                        override fun onCartRefresh(refreshPageData: CartRefreshPageData?) {
                        }

                        override fun onMenuRefresh() {
                        }
                    })
                } else {
                    n7.b0.a.A0(this, actionItemData, null, 4)
                }
            }
        }
    }

    override fun showBottomSheet(s: String?, bottomSheetType: BottomSheetType) {
        floatingBarDelegate.showBottomSheet(s, bottomSheetType)
    }

    /**
     * Maps a fragment type to the index of its tab id: RestaurantFragment to "info", MenuFragment
     * to "menu", ObpBaseFragment to "review". A missing adapter, an id not in the tabs
     * (indexOfFirst gives -1) or any other type gives -2; for example, with tabs [info, menu] a
     * review fragment maps to -2.
     */
    override fun getPosition(any: Any): Int {
        return when (any) {
            is RestaurantFragment -> pagerAdapter?.tabs?.indexOfFirst {
                it.id == "info"
            }

            is MenuFragment -> pagerAdapter?.tabs?.indexOfFirst {
                it.id == "menu"
            }

            is ObpBaseFragment -> pagerAdapter?.tabs?.indexOfFirst {
                it.id == "review"
            }

            else -> -2
        }?.takeIf {
            it != -1
        } ?: -2
    }

    var selectedTabIndex = -1
    /**
     * Null until a ScrollToReviewsData action has been handled.
     */
    override fun getSelectedTags(): List<String>? {
        return scrollToReviewsData?.postKeys
    }

    /**
     * Builds the page for the tab id of whatever um.K1 returns at this position. Info and review
     * build a new fragment on each call and store it in their field, while presenter2 is created
     * once and bound to both; menu returns the single lazy instance, and unknown ids get an empty
     * Fragment.
     */
    override fun getFragment(position: Int): Fragment {
        return when (pagerAdapter?.tabs?.let { um.K1(it, position) }?.id) {
            "info" -> {
                restaurantFragment = RestaurantFragment()
                if (presenter2 == null) {
                    presenter2 = createPresenter()
                }
                restaurantFragment?.bindViewState(presenter2!!)
                restaurantFragment!!
            }
            "menu" -> {
                menuFragment()
            }
            "review" -> {
                reviewFragment = ObpBaseFragment().apply {
                    arguments = getTabBundle(TabEnum.TAB_TYPE_REVIEW.id)
                }
                if (presenter2 == null) {
                    presenter2 = createPresenter()
                }
                reviewFragment?.bindViewState(presenter2!!)
                reviewFragment!!
            }
            else -> {
                Fragment()
            }
        }
    }

    override fun getHostFragment(): Fragment? {
        return restaurantFragment
    }

    /**
     * Requests whose class is RestaurantController or any of its supertypes, Object included, are
     * answered with the view model's repo, which may be null; every other class goes to super.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T {
        return when {
            clazz.isAssignableFrom(RestaurantController::class.java) -> {
                viewModel?.repo
            }

            else -> super.get(clazz)
        } as T
    }
}
