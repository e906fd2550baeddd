/*
 * Shows a restaurant page made of a collapsing photo header, a main grid list fed by a
 * UniversalAdapter with many renderers, and a floating contact bar built from the restaurant's
 * user action buttons. The host must implement RestaurantInteractor; onCreate picks extras from
 * saved state or arguments, bindViewState stores the view model, onViewInflated wires header
 * listeners and decorations and builds both adapters, and setItems installs layout managers and
 * pushes the rows. appBarState records which header style was last applied, and onResume applies
 * it again. lifecycleState holds back cart-count updates from preference changes until the
 * fragment is resumed. Later updates such as addItem, updateProgress and showSearchResults find
 * rows by exact class or placeholder type and notify only those positions.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.lib.utils.SessionUtils as UserAccountHelper
import app.ui.binding3.CollapsingHeaderBinding
import app.main.core.utils.FragmentCleaner
import app.restaurant.viewholders.ActionCardDelegate
import app.restaurant.contactfloating.ContactPageState
import app.host.calls.ClickListener
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantListView
import app.host.callbacks.RestaurantScreenCallbacks
import restaurant.listeners.RestaurantAppBarStateListener
import restaurant.listeners.RestaurantFeedSpanLookup
import restaurant.listeners.RestaurantSpanLookup
import app.feed.items.FeedItemBase
import app.restaurant.renderers.BannerUpdateRenderer
import app.restaurant.renderers.CardStackItemsRenderer
import app.restaurant.renderers.ChefDetailsRenderer
import app.restaurant.renderers.CostDataRenderer
import app.restaurant.renderers.DailyMenuSectionRenderer
import app.restaurant.renderers.DiningDetailRenderer
import app.restaurant.renderers.FakeAdvisoryRenderer
import app.restaurant.renderers.FooterRenderer as FeedbackRenderer
import app.restaurant.renderers.HorizontalDeeplinkButtonListRenderer
import app.restaurant.renderers.IconLabelRenderer
import app.restaurant.renderers.ItemResInfoBarRenderer
import app.restaurant.renderers.ItemResTextRenderer
import app.restaurant.renderers.RestaurantRatingRenderer as MultiTypeRenderer
import app.restaurant.renderers.OrderActiveStateRenderer
import app.restaurant.renderers.OrderInactiveStateRenderer
import app.restaurant.renderers.RatingStreakRenderer
import app.restaurant.renderers.RecommendedByRenderer
import app.restaurant.renderers.ResRatingHistogramRenderer
import app.restaurant.renderers.ReviewTagsPillRenderer as ResalePropertiesRenderer
import app.restaurant.renderers.RestaurantAddressCardRenderer
import app.restaurant.renderers.ParagraphVRRenderer as RestaurantDisclaimerRenderer
import app.items.SeparatorDelegate as RestaurantDividerRenderer
import app.restaurant.renderers.RestaurantEventItemRenderer
import app.restaurant.renderers.RestaurantPostRenderer
import app.restaurant.renderers.StatusDetailsRenderer
import app.restaurant.renderers.TitleSubtitleButtonRenderer
import app.restaurant.renderers.UploadProgressRenderer as RestaurantGalleryRenderer
import restaurant.obp.menu.MenuThumbAdapterDelegate as RestaurantMenuRenderer
import app.restaurant.renderers.RestaurantRatingRenderer2
import app.restaurant.renderers.RestaurantReviewRenderer
import app.restaurant.renderers.RestaurantSectionBookingRenderer
import app.restaurant.renderers.RestaurantSectionFooterRenderer
import app.restaurant.renderers.RestaurantSectionHeaderRenderer
import app.restaurant.renderers.TabsHeaderRenderer as RestaurantSectionItemRenderer
import app.crystal.rv.delegates.EmptySpaceSnippet as RestaurantSpacingRenderer
import app.restaurant.renderers.ReviewHighlightsRenderer
import app.restaurant.renderers.SectionDescriptionRenderer
import app.restaurant.renderers.SuspiciousReviewRenderer
import app.restaurant.renderers.TableBookingItemRenderer
import app.restaurant.renderers.TitleSubtitleAlertRenderer
import app.restaurant.renderers.TrustworthyRenderer
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.tracking2.TrackingHelper
import app.events.EventKeys
import app.search.viewholder.SeparatorViewHolderFactory
import app.util.OrderPreferences
import app.restaurant.corefeatures.BasicInfoSnippetRenderer
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import app.events.Event as AppEvent
import app.events.EventBusImpl as AppEventBus
import app.utils.Prefs
import app.utils.ResourceHelper
import app.analytics5.EventObserver
import app.ui.rv.data.RemoveItemFromAdapterData
import app.home.controls.EventTracker
import com.zomato.ui.lib.utils.setMarginsInPx
import app.ui.WindowUtils as StatusBarUtils
import app.ui.recycler.decor.DividerItemDecoration as BackgroundColorDecoration
import app.ui.recycler.decor.BackgroundColorItem as BackgroundColorHolder
import video.snippet.VideoSelectiveControlsType1Renderer as ContactSnippetRenderer
import app.video.horizontal.HorizontalContainerVR as HorizontalContactRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.toro.selector.PlaybackSelector
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.V2ImageTextType10Delegate as BannerSnippetRenderer
import app.restaurant.renderers.FunctionBookingItemRenderer as BookingSnippetRenderer
import app.ui.rv.snippets.ZButtonAdapter as ButtonSnippetRenderer
import app.ui.rv.snippets.ImageTextType13Delegate as CarouselSnippetRenderer
import app.ui.rv.snippets.ImageTextType7Renderer as CompactSnippetRenderer
import app.ui.rv.snippets.DummySnippetRenderer as EmptySnippetRenderer
import app.ui.rv.snippets.ImageTextType22Delegate as GridSnippetRenderer
import app.ui.rv.snippets.ImageTextType8Delegate as ImageSnippetRenderer
import app.ui.rv.snippets.ImageTextType4Delegate as ImageTextSnippetRenderer
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.organisms.vallavo.VallaVoType2Renderer as VallaVoSnippetRenderer
import app.ui.rv.snippets.ImageTextType42Delegate as OffersCardRenderer
import app.ui.rv.snippets.V2ImageTextType1Renderer as ResBookingRenderer
import app.menucart.rv.delegates.RefreshMenuShimmerDelegate as ShimmerSnippetRenderer
import app.ui.rv.snippets.TagLayoutType3Delegate as TagsSnippetRenderer
import app.ui.rv.snippets.ZTextViewItemDelegate as TextSnippetRenderer
import app.ui.rv.snippets.TitleRvRenderer as TimelineSnippetRenderer
import app.rv.holders.HorizontalListRenderer
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.review.display.model.SearchableTag
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.BaseUserActionButtonData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.DirectionActionButtonData
import com.library.zomato.ordering.data.PhotoUserActionButtonData
import com.library.zomato.ordering.data.ReviewUserActionButtonData
import com.library.zomato.ordering.data.ShareUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.commons.helpers.NumberUtils
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.AppIndexing
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.ads.admob.AdMobVR
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPrimaryTextColor
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.math.abs
import kotlin.reflect.KClass
import unnamed.RestaurantHeaderClickListener

/**
 * Also serves as the preference listener for cart-count changes, as the RestaurantListView the
 * host pushes rows and updates into, and as the ClickListener whose onClick3 re-applies the header
 * style.
 */
class RestaurantFragment() :
    LazyStubFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    RestaurantListView,
    ClickListener {

    /**
     * Set in bindViewState and released in onDestroy after its own onDestroy runs, so every use
     * goes through a safe call.
     */
    private var viewModel: RestaurantShopfrontViewModel? = null
    /**
     * Taken from getViewBinding in onViewInflated; the views inside it are nullable, so each
     * access is a safe call.
     */
    var binding: CollapsingHeaderBinding? = null
    /**
     * The attaching Context, cast in onAttach and cleared in onDetach; it receives floating bar
     * updates and is passed into RestaurantAdapterInteractionImpl.
     */
    private var hostCallback: RestaurantInteractor? = null
    /**
     * Main list adapter, built in onViewInflated and set to null in onDestroyView; once it is
     * null, indexOfItemType returns null and most update methods do nothing.
     */
    var adapter: UniversalAdapter? = null
    private var hasPendingRefresh = false
    /**
     * Built from hostCallback in onViewInflated and handed to almost every renderer; set to null
     * in onDestroyView.
     */
    private var interaction: RestaurantScreenCallbacks? = null
    /**
     * The recycler inside the header photos container; assigned only outside preview mode, so in
     * preview mode setItems skips the header strip.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Adapter for the header strip that holds the core-feature carousel; like recyclerView, it
     * stays null in preview mode.
     */
    var secondaryAdapter: UniversalAdapter? = null

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * Starts as EXPANDED, so the first onResume applies the transparent header; only
     * applyHeaderStyle and resetHeaderStyle change it.
     */
    private var appBarState: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.EXPANDED

    /**
     * Set by onPause and onResume; runSharedPrefBlock runs only when it is STATE_RESUMED, and
     * setItems shows the share icon only in that state.
     */
    private var lifecycleState = STATE_RESUMED

    // Cart count update, deferred until the fragment is resumed
    private var sharedPrefUpdateBlock: () -> Unit = {}

    /**
     * Holds a copy of the restored bundle or the arguments; the bottom-sheet and menu-trigger
     * flags are read from here, and the menu flag is removed after its first use.
     */
    private var extras = Bundle()

    /**
     * Written under "KEY_BUNDLE" in onSaveInstanceState, so after recreation onCreate prefers it
     * over the arguments; it stays empty when nothing non-empty was restored.
     */
    private var savedBundle: Bundle = Bundle()

    /**
     * Read from the "track_res_page" argument with default true; it is null when there are no
     * arguments, and then the page-load tracking calls in bindViewState and onResume are both
     * skipped.
     */
    private var trackResPage: Boolean? = true


    /**
     * Makes the header match the recorded state again: EXPANDED gets the transparent style and
     * COLLAPSED the white one; any other state leaves the header as it is.
     */
    override fun onClick3() {
        when (appBarState) {
            AppBarStateChangeListener.State.EXPANDED -> resetHeaderStyle()
            AppBarStateChangeListener.State.COLLAPSED -> applyHeaderStyle()
            else -> {
            }
        }
    }

    /**
     * Applies the collapsed look: white toolbar, primary-coloured icons, visible title and a light
     * status bar. Without a context it returns early, and appBarState then keeps its old value.
     */
    fun applyHeaderStyle(toolbarVisibility: Int = View.VISIBLE) {
        val context = context ?: return

        binding?.run {
            toolbar?.visibility = toolbarVisibility
            backIcon?.setTextColor(context.getPrimaryTextColor())
            titleText?.visibility = View.VISIBLE
            toolbar?.setBackgroundColor(Color.WHITE)
            shareIcon?.visibility = View.GONE
            menuIcon?.visibility = View.GONE
            // The tint is set even though the icons were just hidden, so they already have the
            // collapsed colour when other code, such as setItems for the share icon, shows them
            // again.
            shareIcon?.setTextColor(context.getPrimaryTextColor())
            menuIcon?.setTextColor(context.getPrimaryTextColor())
        }

        // A caller that passes INVISIBLE, so the toolbar stays hidden, keeps a transparent status
        // bar; any other visibility gets a white one that matches the toolbar.
        if (toolbarVisibility == View.INVISIBLE) {
            ViewUtils.setStatusBarColor(activity, R.color.sushi_transparent)
        } else {
            ViewUtils.setStatusBarColor(activity, R.color.sushi_white)
        }

        // Recorded so that onResume and onClick3 restore this style rather than the expanded one.
        appBarState = AppBarStateChangeListener.State.COLLAPSED

        // A light status bar gets dark system icons, which keeps them readable on the white bar.
        activity?.let { StatusBarUtils.setLightStatusBar(it) }
    }

    /**
     * Applies the expanded look over the photo header: transparent toolbar, white icons and no
     * title. It needs no context because it uses only Color constants and resource ids.
     */
    fun resetHeaderStyle() {
        binding?.run {
            backIcon?.setTextColor(Color.WHITE)
            toolbar?.setBackgroundColor(Color.TRANSPARENT)
            titleText?.visibility = View.GONE
            menuIcon?.visibility = View.GONE
            shareIcon?.visibility = View.GONE
            menuIcon?.setTextColor(Color.WHITE)
            shareIcon?.setTextColor(Color.WHITE)
        }

        ViewUtils.setStatusBarColor(activity, R.color.sushi_transparent)

        appBarState = AppBarStateChangeListener.State.EXPANDED

        // Clearing the light flag gives light system icons over the photo header again.
        activity?.let { StatusBarUtils.clearLightStatusBar(it) }
    }

    override fun getLayoutResourceId() = R.layout.fragment_restaurant

    /**
     * A host that does not implement RestaurantInteractor makes the cast fail; that failure is
     * rethrown as an IllegalAccessException that names the required interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            hostCallback = context as RestaurantInteractor
        } catch (ignore: Exception) {
            throw IllegalAccessException("The host activity needs to implement ${RestaurantInteractor::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and unregistered in onDestroy, so cart-count changes
        // are heard for the fragment's whole life, even while it has no view.
        Prefs.prefs.registerOnSharedPreferenceChangeListener(this)
        super.onCreate(savedInstanceState)
        // A bundle saved under "KEY_BUNDLE" wins over the arguments. On a fresh start there is no
        // saved state, so the arguments are used; after recreation the saved copy is used.
        var savedBundle =
            if (savedInstanceState != null) savedInstanceState.getBundle("KEY_BUNDLE") else null
        if (savedBundle == null)
            savedBundle = arguments
        val args = arguments
        // This flag is always read from the arguments, even when the extras come from saved state.
        trackResPage = args?.getBoolean("track_res_page", true)
        // A null or empty bundle is ignored, so savedBundle and extras stay as the fresh empty
        // bundles created with the fields.
        if (savedBundle != null) {
            if (!savedBundle.isEmpty) {
                this.savedBundle = savedBundle
                // putAll copies the entries, so removing a key from extras later leaves
                // savedBundle unchanged.
                extras.putAll(savedBundle)
            }
        }
    }

    override fun onDestroy() {
        Prefs.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
        // The view model is torn down only after super.onDestroy and is then dropped, so later
        // callbacks that use it safely do nothing.
        viewModel?.onDestroy()
        viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child fragments are cleared along with the view. interaction and adapter are dropped
        // because both were built for this view in onViewInflated.
        FragmentCleaner.clear(childFragmentManager)
        interaction = null
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        hostCallback = null
    }

    override fun onPause() {
        super.onPause()
        // From now on, preference-driven cart updates are stored in sharedPrefUpdateBlock instead
        // of running.
        lifecycleState = STATE_PAUSED
    }

    /**
     * Marks the fragment resumed and shows the header icons, then applies the header style for the
     * recorded appBarState, so the toolbar and status bar match it again when the fragment
     * returns.
     */
    override fun onResume() {
        super.onResume()
        lifecycleState = STATE_RESUMED
        binding?.run {
            menuIcon?.visibility = View.VISIBLE
            backIcon?.visibility = View.VISIBLE
            shareIcon?.visibility = View.VISIBLE
        }

        if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            applyHeaderStyle()
        } else {
            resetHeaderStyle()
        }

        // Runs the latest cart update that was queued while the fragment was paused.
        runSharedPrefBlock()

        // With tracking turned off in the arguments, trackPageLoaded runs on every resume; with it
        // on, it runs once in bindViewState instead.
        if (trackResPage == false)
            viewModel?.sharedData?.trackPageLoaded()
    }

    /**
     * Runs the pending block only while resumed, then resets it to a no-op so each queued update
     * runs at most once. While paused, each new preference change replaces the block, so only the
     * latest one runs.
     */
    private fun runSharedPrefBlock() {
        if (STATE_RESUMED == lifecycleState) {
            sharedPrefUpdateBlock()
            sharedPrefUpdateBlock = {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The saved bundle is stored as a nested bundle, which onCreate reads back under the same
        // key.
        outState.putBundle("KEY_BUNDLE", savedBundle)
    }

    /**
     * Reacts only to "cart_items_count". The closure reads the count and the saved cart when it
     * runs, not when the preference changed, so a block held back until resume uses the values
     * current at that time.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key != null && key == "cart_items_count") {
            sharedPrefUpdateBlock = {

                var count = OrderPreferences.getCartItemsCount()
                val index = indexOfItemType(CardStackItemsRendererData::class)
                val cart = getSavedCart()
                // The cart count only belongs to this page when the saved cart is of this restaurant
                if (cart?.itemCountCache != viewModel?.sharedData?.resId) {
                    count = 0
                }
                if (index != null && index != -1) {
                    // If the row at index is not of the expected type, rendererData is null and
                    // every updateActionCard call below does nothing.
                    val rendererData =
                        adapter?.items?.getOrNull(index) as? CardStackItemsRendererData
                    // Pickup cart: the takeaway card shows the count and the order card shows 0.
                    // Other cart: the reverse. No cart: both show 0. For example, a pickup cart
                    // with count 3 for this restaurant gives TYPE_TAKEAWAY itemCount 3 and
                    // TYPE_ORDER 0.
                    if (cart != null) {
                        if (cart.isPickup) {
                            // Int.MIN_VALUE means the card position is not known yet;
                            // updateActionCard replaces it with the position of the matching card.
                            updateActionCard(
                                rendererData,
                                BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY.type,
                                null,
                                Int.MIN_VALUE,
                                count,
                                index
                            )

                            updateActionCard(
                                rendererData,
                                BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER.type,
                                null,
                                Int.MIN_VALUE,
                                0,
                                index
                            )
                        } else {
                            updateActionCard(
                                rendererData,
                                BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER.type,
                                null,
                                Int.MIN_VALUE,
                                count,
                                index
                            )

                            updateActionCard(
                                rendererData,
                                BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY.type,
                                null,
                                Int.MIN_VALUE,
                                0,
                                index
                            )
                        }
                    } else {
                        updateActionCard(
                            rendererData,
                            BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER.type,
                            null,
                            Int.MIN_VALUE,
                            0,
                            index
                        )

                        updateActionCard(
                            rendererData,
                            BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY.type,
                            null,
                            Int.MIN_VALUE,
                            0,
                            index
                        )
                    }
                }
            }
            // Runs at once while resumed; otherwise the block waits for onResume.
            runSharedPrefBlock()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Stops the rating rotation on the basic-info row whenever the fragment stops being
        // visible.
        onSearchCleared()
    }

    /**
     * Binds the header, adds the app bar listeners and the list decorations, builds the main
     * adapter and, outside preview mode, the header-strip adapter. Whether the view model has been
     * bound by this time decides the bottom-sheet listener check, the binding item and preview
     * mode.
     */
    override fun onViewInflated(root: View, savedInstanceState: Bundle?) {

        binding = getViewBinding() as CollapsingHeaderBinding?

        binding?.run {
            // Every header control gets the same listener class with its own integer tag: 0 for
            // the back icon, 1 for the scrim search item, 2 for the menu icon and 3 for the share
            // icon.
            backIcon?.setOnClickListener(RestaurantHeaderClickListener(0, this@RestaurantFragment))

            scrim?.findViewById<ZIconFontTextView>(R.id.searchItem)
                ?.setOnClickListener(RestaurantHeaderClickListener(1, this@RestaurantFragment))

            menuIcon?.setOnClickListener(RestaurantHeaderClickListener(2, this@RestaurantFragment))

            // The menu text item inside the scrim is hidden; the separate menuIcon keeps its
            // listener.
            scrim?.findViewById<ZTextView>(R.id.menuItem)?.visibility = View.GONE

            shareIcon?.setOnClickListener(RestaurantHeaderClickListener(3, this@RestaurantFragment))
        }

        // shrinking effect is not required when in bottomSheet mode
        val vm = viewModel
        val sharedData = vm?.sharedData
        // The state listener is added when there is no view model or shared data yet, or when the
        // shared bundle's flag is false. Only a bound view model whose bundle has
        // IS_BOTTOM_SHEET_MODE true skips it.
        if (vm == null
            || sharedData == null
            || !sharedData.bundle.getBoolean("IS_BOTTOM_SHEET_MODE")
        ) {
            binding?.appBarLayout?.addOnOffsetChangedListener(
                RestaurantAppBarStateListener(this@RestaurantFragment)
            )
        }

        interaction = RestaurantAdapterInteractionImpl(hostCallback)

        // Passes the collapsed fraction to the view model. For example, a totalScrollRange of 400
        // and a verticalOffset of -100 give 0.25. The range check avoids dividing by zero when the
        // bar cannot scroll.
        binding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (appBarLayout.totalScrollRange > 0)
                    viewModel?.setCarouselOffset(abs(verticalOffset.toFloat()).div(appBarLayout.totalScrollRange))
            }
        )

        // videoContainer is the main list; setItems later gives it its layout manager and adapter.
        // Here it gets the shared video cache and the default playback selector.
        binding?.videoContainer?.let { videoContainer ->
            videoContainer.setCacheManager(VideoCacheHolder.cacheManager)
            videoContainer.setPlayerSelector(PlaybackSelector.DEFAULT_SELECTOR)
        }
        // Spacing is looked up at layout time from the item at each position that implements
        // SpacingConfigurationHolder. The lookup reads the adapter property, so it gives no
        // spacing once the adapter is set to null.
        binding?.videoContainer?.addItemDecoration(
            ConfigurableSpacingDecoration(object : ConfigurableSpacingDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    val holder = adapter?.items?.getOrNull(position)
                    return (holder as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            })
        )
        // Rows whose data implements BackgroundColorHolder with a bgColor get that colour resolved
        // through getColorFromData; null, meaning no background, is returned when there is no
        // colour or no context.
        binding?.videoContainer?.addItemDecoration(
            BackgroundColorDecoration(object : BackgroundColorDecoration.ColorProvider {
                override fun colorForPosition(position: Int): Int? {
                    val holder = adapter?.items?.getOrNull(position)
                    val bgColor = (holder as? BackgroundColorHolder)?.bgColor

                    return if (bgColor != null) {
                        this@RestaurantFragment.context?.let { context ->
                            getColorFromData(context, bgColor)
                        }
                    } else {
                        null
                    }
                }
            })
        )
        // Nested scrolling lets the list's scroll move the AppBarLayout, which is what makes the
        // header collapse.
        binding?.videoContainer?.isNestedScrollingEnabled = true

        binding?.setItem(viewModel)
        // The binding gets the view model, which may still be null here, before the shared data is
        // refreshed.
        viewModel?.refreshSharedData()

        // interaction was just created as RestaurantAdapterInteractionImpl, so this cast holds.
        val interactionImpl = interaction as RestaurantAdapterInteractionImpl
        // Most renderers share interactionImpl, which was built with hostCallback.
        // HorizontalContactRenderer and HorizontalListRenderer receive their own renderer lists
        // for the items inside their horizontal rows.
        val adapter = UniversalAdapter(
            listOf(
                BasicInfoSnippetRenderer(interactionImpl),
                BannerUpdateRenderer(),
                OrderInactiveStateRenderer(interactionImpl),
                TableBookingItemRenderer(interactionImpl),
                OrderActiveStateRenderer(interactionImpl),
                ChefDetailsRenderer(interactionImpl),
                HorizontalDeeplinkButtonListRenderer(interactionImpl),
                SectionDescriptionRenderer(),
                CostDataRenderer(),
                TitleSubtitleAlertRenderer(interactionImpl),
                RestaurantEventItemRenderer(interactionImpl),
                CardStackItemsRenderer(interactionImpl),
                ItemResInfoBarRenderer(interactionImpl),
                ActionCardDelegate(interactionImpl),
                RestaurantSectionItemRenderer(interactionImpl),
                TrustworthyRenderer(interactionImpl),
                FakeAdvisoryRenderer(interactionImpl),
                ItemResTextRenderer(interactionImpl),
                RestaurantReviewRenderer(interactionImpl),
                ReviewHighlightsRenderer(interactionImpl),
                ResRatingHistogramRenderer(interactionImpl),
                SuspiciousReviewRenderer(interactionImpl),
                RatingStreakRenderer(),
                RecommendedByRenderer(interactionImpl),
                RestaurantRatingRenderer2(interactionImpl),
                RestaurantSectionBookingRenderer(interactionImpl),
                RestaurantSectionHeaderRenderer(interactionImpl),
                RestaurantSectionFooterRenderer(interactionImpl),
                RestaurantAddressCardRenderer(interactionImpl),
                DailyMenuSectionRenderer(),
                IconLabelRenderer(),
                SeparatorViewHolderFactory(),
                ImageTextSnippetRenderer(interactionImpl),
                AdMobVR(interactionImpl),
                ImageTextType10Adapter(interactionImpl),
                TextSnippetRenderer(interactionImpl),
                ImageSnippetRenderer(interactionImpl),
                CarouselSnippetRenderer(interactionImpl),
                OffersCardRenderer(interactionImpl),
                MultiTypeRenderer(interactionImpl),
                RestaurantDividerRenderer(),
                RestaurantSpacingRenderer(),
                TagsSnippetRenderer(interactionImpl),
                TimelineSnippetRenderer(interactionImpl),
                FeedbackRenderer(),
                RestaurantDisclaimerRenderer(),
                VallaVoSnippetRenderer(interactionImpl),
                RestaurantGalleryRenderer(interactionImpl),
                ResalePropertiesRenderer(interactionImpl),
                HorizontalContactRenderer(
                    listOf(
                        ContactSnippetRenderer(interactionImpl, 2, false)
                    )
                ),
                ResBookingRenderer(interactionImpl),
                ButtonSnippetRenderer(interactionImpl),
                EmptySnippetRenderer(),
                BookingSnippetRenderer(interactionImpl),
                HorizontalListRenderer(
                    listOf(
                        CompactSnippetRenderer(interactionImpl, 2),
                        ImageTextSnippetRenderer(interactionImpl),
                        ButtonSnippetRenderer(interactionImpl),
                        ImageSnippetRenderer(interactionImpl, 2),
                        GridSnippetRenderer(interactionImpl, 2),
                        ResBookingRenderer(interactionImpl, 2),
                        RestaurantCoreFeatureDelegate(interactionImpl),
                        ImageTextType10Adapter(interactionImpl),
                        TextSnippetRenderer(interactionImpl)
                    )
                ),
                BannerSnippetRenderer(interactionImpl),
                RestaurantMenuRenderer(interactionImpl),
                RestaurantPostRenderer(),
                StatusDetailsRenderer(),
                TitleSubtitleButtonRenderer(interactionImpl),
                DiningDetailRenderer(interactionImpl)
            )
        )
        // Stored on the property, while the local copy with the same name is captured directly by
        // the decoration below.
        this.adapter = adapter

        // Unlike the two earlier decorations, this provider keeps the adapter instance built
        // above, with sushi_spacing_extra as its spacing.
        binding?.videoContainer?.let { container ->
            container.addItemDecoration(
                ConfigurableSpacingDecoration(
                    RestaurantSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        adapter
                    )
                )
            )
        }

        // Hide the app bar in preview mode
        if (viewModel?.flowOrp == true) {

            binding?.appBarLayout?.visibility = View.GONE
            // Both branches set the tracking source the same way.
            TrackingHelper.currentSource = ""
        } else {
            TrackingHelper.currentSource = ""
            binding?.appBarLayout?.visibility = View.VISIBLE

            // Outside preview mode the header strip gets its own adapter: one horizontal row
            // renderer holding a shimmer renderer and a core-feature delegate created with true.
            // setItems fills it later.
            val photosContainer = binding?.photosContainer
            recyclerView = photosContainer?.recycler

            secondaryAdapter = UniversalAdapter(
                listOf(
                    HorizontalListRenderer(
                        listOf(
                            ShimmerSnippetRenderer(),
                            RestaurantCoreFeatureDelegate(
                                interaction as RestaurantAdapterInteractionImpl,
                                true
                            )
                        )
                    )
                )
            )
        }

        // Unlike the check above, this reads the flag from extras, so it works before a view model
        // is bound. Bottom-sheet mode adds side margins to the list, hides the toolbar and
        // collapsing header, and shows the scrim.
        if (extras.getBoolean("IS_BOTTOM_SHEET_MODE")) {
            val horizontalMargin = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side).toInt()
            binding?.videoContainer.setMarginsInPx(startMargin = horizontalMargin, endMargin = horizontalMargin)
            // Hide Toolbar of bottom Sheet
            binding?.run {
                toolbar?.visibility = View.GONE
                appBarLayout?.setBackgroundColor(Color.TRANSPARENT)
                scrim?.visibility = View.VISIBLE
                collapsingToolbar?.visibility = View.GONE
                headerFrame?.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the DummyViewData placeholder whose placeHolderType equals sectionType with the
     * results. For example, a placeholder at 5 and 3 results puts the results at 5 to 7, pushes
     * the placeholder to 8 (5 + 3) and removes it there. An empty result list, a missing
     * placeholder (-1) or a missing adapter (Int.MIN_VALUE) changes nothing.
     */
    override fun showSearchResults(searchResults: ArrayList<UniversalRvData>, sectionType: String) {
        val itemCount = searchResults.size
        if (itemCount > emptyIndex) {
            val idx =
                adapter?.items?.indexOfFirst { (it as? DummyViewData)?.placeHolderType == sectionType }
                    ?: Int.MIN_VALUE
            if (idx >= emptyIndex) {
                adapter?.items?.addAll(idx, searchResults)
                adapter?.notifyItemRangeInserted(idx, itemCount)
                // Drop the placeholder that now sits after the inserted items
                val emptyItemIndex = idx + itemCount
                adapter?.items?.removeAt(emptyItemIndex)
                adapter?.notifyItemRemoved(emptyItemIndex)
            }
        }
    }

    override fun setSearchEnabled(enable: Boolean) {
        // Search state is shown through the same bookmark text on the share icon.
        setBookmarkText(enable)
    }

    /**
     * Only a holder that is currently laid out is found, so an off-screen basic-info row is left
     * alone.
     */
    override fun onSearchCleared() {
        val index = adapter?.items?.indexOfFirst { it is RestaurantBasicInfoRendererData }
        if (index != null) {
            val holder =
                binding?.videoContainer?.findViewHolderForAdapterPosition(index) as? RestaurantBasicInfoViewHolder
            holder?.resetRatingRotation()
        }
    }

    /**
     * Starts rating rotation on the visible basic-info row, using the trailing blocks from its
     * header extra data; it does nothing when there are no trailing blocks or no holder is laid
     * out.
     */
    override fun hideSearch() {
        val index = adapter?.items?.indexOfFirst { it is RestaurantBasicInfoRendererData }
        if (index != null) {
            val item = adapter?.getItemOrNull(index) as? RestaurantBasicInfoRendererData
            val trailingBlocks =
                (item?.restaurantBasicInfoData?.headerData?.data as RestaurantHeaderExtraData?)
                    ?.trailingBlocks

            if (trailingBlocks != null) {
                val holder =
                    binding?.videoContainer?.findViewHolderForAdapterPosition(index) as? RestaurantBasicInfoViewHolder
                holder?.startRatingRotation(trailingBlocks as? ArrayList<ZTrailingBlockData>)
            }
        }
    }

    /**
     * Only for a logged-in user: sets the share icon text to the done or plain fav string and
     * publishes BOOKMARK_UPDATED with the flag. For a logged-out user nothing changes and no event
     * is sent.
     */
    fun setBookmarkText(bookmarked: Boolean) {
        if (UserAccountHelper.isUserLoggedIn()) {
            if (bookmarked) {
                binding?.shareIcon?.text = ResourceHelper.getString(R.string.ui_item_fav_done)
            } else {
                binding?.shareIcon?.text = ResourceHelper.getString(R.string.ui_item_fav)
            }
            AppEventBus.publish(AppEvent(EventKeys.BOOKMARK_UPDATED, bookmarked))
        }
    }

    /**
     * Handles only RestaurantRatingRendererData; any other data is ignored.
     */
    override fun addItem(restaurantData: UniversalRvData) {
        if (restaurantData is RestaurantRatingRendererData) {
            val responseData = restaurantData
            val ratingDataIndex =
                indexOfItemType(RestaurantRatingRendererData::class)
            if (ratingDataIndex != null && ratingDataIndex != -1) {
                responseData.restaurantRatingResetData?.rating?.let {
                    updateReviewBadge(
                        it.toInt()
                    )
                }
                // The stored item is not replaced; the new data goes to the renderer only as the
                // change payload.
                adapter?.notifyItemChanged(ratingDataIndex, restaurantData)
            }
            // The floating bar keeps its previous rating when the new data has none, and is then
            // shown again with the updated value.
            hostCallback?.getFloatingBarData()?.run {
                this.ratingToBeDisplayed =
                    responseData.restaurantRatingResetData?.rating?.toDouble() ?: this.ratingToBeDisplayed
                hostCallback?.showFloatingBar(this)
            }
        }
    }

    /**
     * Writes the rating into the review action button's badge, then refreshes the info bar row.
     * Nothing happens when there is no info bar row or no review button.
     */
    private fun updateReviewBadge(updatedRating: Int) {
        val infoBarDataIndex =
            indexOfItemType(ItemResInfoBarData::class)
        if (infoBarDataIndex != null && infoBarDataIndex != -1) {
            val index = infoBarDataIndex
            val reviewButtonData =
                viewModel?.sharedData?.getUserActionButton(UserActionButton.TYPE_REVIEW)
            if (reviewButtonData != null) {
                (reviewButtonData as ReviewUserActionButtonData).apply {
                    badge = updatedRating.toString()
                }

                val itemCount = adapter?.itemCount ?: Int.MAX_VALUE
                val adapter = adapter
                // Refreshes only an index inside the adapter's range; for example, with 10 items,
                // index 3 is refreshed and index 10 is not.
                if (adapter != null && index >= 0 && itemCount > index && index != Int.MAX_VALUE) {
                    adapter.notifyItemChanged(index, adapter.getItemOrNull(index))
                }
            }
        }
    }

    /**
     * Matches exact classes, so subclasses of type do not count. Returns null without an adapter,
     * -1 when no row matches, and otherwise the first matching position.
     */
    private fun indexOfItemType(type: KClass<*>): Int? {
        val items = adapter?.items ?: return null

        return items.indexOfFirst { uniVerData -> uniVerData::class == type }
    }

    /**
     * A null list is ignored. Each call installs a new grid layout manager whose
     * RestaurantSpanLookup sees this list, sets the adapter, and gives the adapter a fresh view
     * pool before the rows are replaced.
     */
    override fun setItems(items: ArrayList<UniversalRvData>?) {

        if (items == null) {
            return
        }

        adapter?.let { adapter ->
            binding?.videoContainer?.run {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    this@RestaurantFragment.requireContext(),
                    itemLookup = RestaurantSpanLookup(
                        adapter,
                        this@RestaurantFragment,
                        items
                    )
                )

                this.adapter = adapter
                setHasFixedSize(true)
                adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
            }

            adapter.replaceItems(items)
        }

        // The bookmark, share icon and floating bar setup runs only when the coordinator layout
        // exists.
        binding?.coordinatorLayout?.let { container ->

            val userActionList = viewModel?.sharedData?.restaurant?.userActionButton?.userActionsData
            viewModel?.sharedData?.restaurant?.metaData?.bookmarkData?.let { bookmarkData ->
                val enabled = bookmarkData.isEnabled

                // Any isEnabled other than 1, including null, disables the share icon and greys it
                // out; a value of 1 leaves the icon as it is rather than enabling it.
                if (enabled == null || enabled != 1) {
                    binding?.shareIcon?.isEnabled = false
                    binding?.shareIcon?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_100))
                }

                // A missing bookmarked flag counts as not bookmarked.
                setBookmarkText(bookmarkData.bookmarked ?: false)
            }

            // The menu-trigger flag is used once: the first setItems hides the share icon and
            // removes the flag, and later calls show the icon again if the fragment is resumed.
            if (extras.getBoolean("is_res_triggered_from_menu", false)) {
                extras.remove("is_res_triggered_from_menu")
                binding?.shareIcon?.visibility = View.GONE
            } else {
                if (lifecycleState == STATE_RESUMED) {
                    binding?.shareIcon?.visibility = View.VISIBLE
                }
            }
            if (userActionList != null) {
                hostCallback?.let { impl ->
                    val state = ContactPageState()
                    // For each action type the contact bar knows, the matching button data is
                    // found by string type and cast to its data class, and then the matching state
                    // fields are filled.
                    for (it in ContactPageState.ACTION_TYPES) {
                        // The last button of this type wins
                        var data: BaseUserActionButtonData? = null
                        for (action in userActionList) {
                            if (action.type?.let { type -> it.contentEquals(type) } == true) {
                                when (it) {
                                    UserActionButton.TYPE_REVIEW ->
                                        data = action.data as? ReviewUserActionButtonData
                                    UserActionButton.TYPE_BOOKMARK ->
                                        data = action.data as? BookmarkUserActionButtonData
                                    UserActionButton.TYPE_SHARE ->
                                        data = action.data as? ShareUserActionButtonData
                                    UserActionButton.TYPE_PHOTO ->
                                        data = action.data as? PhotoUserActionButtonData
                                    UserActionButton.TYPE_DIRECTION ->
                                        data = action.data as? DirectionActionButtonData
                                    UserActionButton.TYPE_CALL ->
                                        data = action.data as? CallUserActionData
                                }
                            }
                        }
                        with(state) {
                            when (it) {
                                // When the button is present the fav is displayed, and isEnabled
                                // == 0 also marks it hidden. The badge is the count, or 0 without
                                // one.
                                ContactPageState.TYPE_BOOKMARK -> {
                                    val bookmarkData = data as? BookmarkUserActionButtonData
                                    shouldDisplayFav = bookmarkData != null
                                    shouldHideFav = bookmarkData?.isEnabled != null && bookmarkData.isEnabled == 0
                                    shouldDisplayFavBadge = bookmarkData?.count ?: 0
                                    isFavMarked = bookmarkData?.bookmarked ?: false
                                }
                                ContactPageState.TYPE_REVIEW -> {
                                    val reviewData = data as? ReviewUserActionButtonData
                                    shouldDisplayReview = reviewData != null
                                    shouldHideReview =
                                        reviewData?.isEnabled != null && reviewData.isEnabled == 0
                                    isReviewMarked = reviewData?.reviewed ?: false
                                    // The badge text is read as the rating; without review data
                                    // the rating is 0.0.
                                    ratingToBeDisplayed = reviewData?.badge?.toDouble() ?: 0.0
                                }
                                ContactPageState.TYPE_PHOTO -> {
                                    val photoData = data as? PhotoUserActionButtonData
                                    shouldHidePhoto =
                                        photoData?.isEnabled != null && photoData.isEnabled == 0
                                    shouldDisplayPhotoButton = photoData != null
                                }
                                ContactPageState.TYPE_SHARE -> {
                                    shouldDisplayShareIcon =
                                        (data as? ShareUserActionButtonData) != null
                                }
                                ContactPageState.TYPE_DIRECTION -> {
                                    shouldDisplayDirectionIcon =
                                        (data as? DirectionActionButtonData) != null
                                }
                                ContactPageState.TYPE_CALL -> {
                                    val callData = data as? CallUserActionData
                                    shouldHidePhoneCall =
                                        callData?.isEnabled != null && callData.isEnabled == 0
                                    shouldDisplayPhoneCallIcon = (callData != null)
                                    // The call button's next-page data is passed on only when its
                                    // click action holds RestaurantContactNextPageData.
                                    nextPageData =
                                        callData?.clickAction?.actionData as? RestaurantContactNextPageData
                                }
                            }
                        }
                    }
                    // The bar is shown only when the restaurant has a user action list and a host
                    // is attached.
                    impl.showFloatingBarOn(
                        container,
                        state
                    )
                }
            }
        }

        // App indexing starts only when the metadata holds default indexing info.
        viewModel?.let { viewModel ->
            val defaultInfo = viewModel.sharedData?.restaurant?.metaData?.appIndexingInfo?.defaultInfo
            if (defaultInfo != null) {
                AppIndexing.startIndexing(defaultInfo)
            }
        }

        // Without a view model the event is tracked with "0" as the restaurant id.
        val resId = viewModel?.let { it.sharedData?.resId.toString() } ?: "0"
        EventTracker.trackEvent("open_res_page", resId)

        // Runs after the metadata-based call above, so when both exist this action button's
        // bookmarked flag decides the final text.
        viewModel?.sharedData?.getUserActionButton(UserActionButton.TYPE_BOOKMARK)
            ?.let { bookmarkButton ->
                (bookmarkButton as? BookmarkUserActionButtonData)?.bookmarked?.let { isBookmarked ->
                    setBookmarkText(isBookmarked)
                }
            }

        recyclerView?.visibility = View.VISIBLE

        // Takes the first item of the section list and reads its feature carousel; each feature
        // becomes core-feature data without a background.
        val orderSection = viewModel?.sharedData?.getSectionItems("")?.getOrNull(0)
            as? RestaurantSectionSingleItemData<*>

        val restaurantDetailVM = (orderSection?.data as CarouselData?)
        val data = restaurantDetailVM?.featureCarousel
        val currentCarouselData = ArrayList<RestaurantCoreFeatureItemData>()
        data?.forEach { model ->
            currentCarouselData.add(
                RestaurantCoreFeatureItemData(
                    title = model.title?.text,
                    subtitle = model.subtitle?.text,
                    imageUri = model.image,
                    type = model.type,
                    shouldAddBackground = false,
                    deeplink = model.deepLink
                )
            )
        }
        // The strip always has exactly one horizontal row, which holds a copy of the features and
        // draws no decoration; with no features the row's list is empty.
        val horizontalItems = ArrayList<UniversalRvData>()
        horizontalItems.add(HorizontalRvData(ArrayList(currentCarouselData)))
        val renderersList = horizontalItems.getOrNull(0)

        (renderersList as? HorizontalRvData)?.shouldAddDecoration = false

        // Installed the same way as the main list, but with RestaurantFeedSpanLookup over the
        // single strip row.
        secondaryAdapter?.let { adapter ->
            recyclerView?.run {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    this@RestaurantFragment.requireContext(),
                    itemLookup = RestaurantFeedSpanLookup(
                        adapter,
                        this@RestaurantFragment,
                        horizontalItems
                    )
                )

                this.adapter = adapter
                setHasFixedSize(true)
                adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
            }

            adapter.replaceItems(horizontalItems)

        }

        // If the first strip row is already laid out and is itself a RecyclerView, its first item
        // decoration is removed; otherwise nothing happens.
        recyclerView?.findViewHolderForAdapterPosition(0)?.itemView.let { item ->
            (item as? RecyclerView)?.removeItemDecorationAt(0)
        }
    }

    /**
     * A guid of Int.MIN_VALUE is ignored, and so is an update when there is no info bar row.
     * Otherwise the bookmark state is updated, with guid as the count and shouldInvokeTrack as the
     * bookmarked flag.
     */
    override fun updateProgress(updateProgress: Int, guid: Int, shouldInvokeTrack: Boolean) {
        if (guid == Int.MIN_VALUE) {
            return
        }
        val headerDataIndex = indexOfItemType(ItemResInfoBarData::class)
        headerDataIndex
            ?.takeIf { it != -1 }
            ?.run {
                updateBookmarkAction(shouldInvokeTrack, guid, headerDataIndex)
            }
    }

    /**
     * For a logged-in user this rewrites the bookmark button (title text by state with the old
     * colour and font, bookmarked flag, count, formatted badge), updates the floating bar and
     * refreshes the row. For a logged-out user only setBookmarkText runs, and it does nothing in
     * that case.
     */
    private fun updateBookmarkAction(shouldInvokeTrack: Boolean, guid: Int, actionIndex: Int) {
        viewModel
            ?.sharedData
            ?.getUserActionButton(UserActionButton.TYPE_BOOKMARK)
            ?.let { bookmarkButton ->
                if (UserAccountHelper.isUserLoggedIn()) {
                    (bookmarkButton as BookmarkUserActionButtonData)
                        .apply {
                            val buttonText = ResourceHelper.getString(
                                if (shouldInvokeTrack) R.string.bookmarked_restaurant_page else R.string.bookmark_restaurant_page
                            )
                            title = TextData(
                                buttonText,
                                title?.color,
                                title?.font
                            )
                            bookmarked = shouldInvokeTrack
                            count = guid
                            badge = NumberUtils.getFormattedCount(guid)
                        }

                    val floatingBarData = hostCallback?.getFloatingBarData()

                    if (floatingBarData != null) {
                        floatingBarData.shouldDisplayFavBadge = guid
                        floatingBarData.isFavMarked = shouldInvokeTrack
                        hostCallback?.showFloatingBar(floatingBarData)
                    }

                    // The bound is the last valid index; for example, with 6 items the indices 0
                    // to 5 are refreshed.
                    val itemCount = adapter?.itemCount?.minus(1) ?: Int.MAX_VALUE

                    if (actionIndex >= 0 && itemCount >= actionIndex) {
                        adapter?.notifyItemChanged(
                            actionIndex,
                            adapter?.getItemOrNull(actionIndex)
                        )
                    }
                }
                setBookmarkText(shouldInvokeTrack)
            }
    }

    /**
     * Stores the view model, sets pendingTrack from trackResPage (true when it is null), and
     * tracks the page load at once only when tracking is on. It then binds the photo carousel,
     * title and toolbar inset.
     */
    override fun bindViewState(viewModel: RestaurantShopfrontViewModel) {
        this.viewModel = viewModel
        viewModel.sharedData?.let { sharedData ->
            sharedData.pendingTrack = trackResPage ?: true
        }
        if (trackResPage == true) {
            this.viewModel?.sharedData?.trackPageLoaded()
        }
        binding?.photosContainer?.setViewmodel(viewModel.carouselAdapter)
        binding?.titleText?.text = viewModel.searchText
        (binding?.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ViewUtils.getStatusBarHeight()
        viewModel.carouselAdapter.setItem(viewModel.sharedData?.buildPhotoHeader())
        // Observed with the fragment as lifecycle owner; each event adds the item through
        // whichever adapter is current when it arrives.
        viewModel.removeItemLiveData.observe(this, EventObserver<RemoveItemFromAdapterData> { update ->
            adapter?.addItemWithSeparators(update)
        })
    }

    /**
     * Finds the last card in the stack whose additional data type equals actionCardType, sets its
     * itemCount and refreshes the stack row at index. For example, cards [ORDER, TAKEAWAY] with
     * TYPE_TAKEAWAY give cardIndex 1. When no card matches, nothing changes.
     */
    fun updateActionCard(
        rendererData: CardStackItemsRendererData?,
        actionCardType: String?,
        cardActionItemRendererData: ActionCardItemRendererData? = null,
        actionCardIndex: Int,
        itemCount: Int,
        index: Int
    ) {
        val count = itemCount
        var cardIndex = actionCardIndex
        var actionCardData: ActionCardItemRendererData? = null

        val kcs = rendererData?.cardItems

        kcs?.forEachIndexed { i, actionItemData ->
            val actionCardData1 = actionItemData as? ActionCardItemRendererData
            val additionalData = actionCardData1?.actionCardData?.additionalData
                    as? BaseAdditionalActionCardData

            if (additionalData?.type == actionCardType) {
                cardIndex = i
                actionCardData = actionItemData
            }
        }
        actionCardData?.run {
            if (cardIndex != Int.MIN_VALUE) {
                this.actionCardData?.itemCount = count
                val items = rendererData?.cardItems as? ArrayList<ActionCardItemRendererData>
                // The same card object is written back to its own position, so the list keeps its
                // size and order.
                items?.set(cardIndex, this)
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * These RestaurantListView callbacks do nothing here: tags, errors, loading and filters get no
     * UI from this fragment.
     */
    override fun showSearchableTags(configTags: ArrayList<SearchableTag>?) {}

    override fun showError(message: String) {}

    override fun showLoading() {}

    override fun showFilters(data: FeedItemBase?) {}

    companion object {
        /**
         * The result count must be above this value before showSearchResults inserts anything.
         */
        private val emptyIndex = 0

        /**
         * Values for lifecycleState; only STATE_RESUMED allows queued cart updates to run.
         */
        private const val STATE_RESUMED = 1
        private const val STATE_PAUSED = 2
    }

}
