/*
 * Renders one menu tab as a RecyclerView whose rows come from a per-tab view model, which is built
 * from the activity-level MenuViewModel. onViewCreated reads InitModel from the arguments, creates
 * the view model and the adapter, and sets up the list's layout manager, scroll listener,
 * decorations and sticky container. It then calls setupObservers and subscribes to the event bus.
 * The observers change the adapter's item list in place by replacing, inserting, removing or
 * notifying rows, and they reach the adapter only through safe calls, so events do nothing until
 * the adapter exists. The filter bar and sticky header live outside the list and are bound by
 * stickyHeadCallback as the sticky container reports the row under it.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.actionBar.ACTION_TYPE
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.MenuViewModel
import menucart.customisation.MenuTabContract as MenuTabFragmentViewModel
import app.cart.tracking.MenuAnalyticsTracker
import app.menucart.rv.MenuItemDecoration
import app.menucart.rv.StickyHeadHelper
import app.menu.herorail.MenuExpandableHeaderViewHolder
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menucart.listeners.MenuCollapsibleRunnable
import app.menucart.listeners.MenuTabScrollListener
import app.menucart.listeners.TabBackgroundColorProvider
import app.menucart.listeners.TabSmoothScroller
import app.menucart.listeners.UniversalItemProvider
import unnamed.RecommendedItemScrollRunnable
import app.location.PageKeyProvider
import app.rv.holders.HorizontalListRenderer.HorizontalListPayload.ItemChangePayload
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.snippet.listener.ScrollListener
import app.ui.recycler.decor.DividerItemDecoration
import app.scroll.ImageLoadingScrollListener
import app.utils.ResourceHelper
import app.perf.TraceManager
import app.analytics5.EventObserver
import app.analytics5.SingleLiveEvent
import app.events.Event
import app.events.EventBusImpl
import java.io.Serializable
import kotlin.math.abs

open class MenuTabFragment : BaseFragment(), ScrollListener {

    /**
     * Set only in onViewCreated, and only when get(MenuViewModel::class.java) returns a value;
     * setupObservers returns early while it is null.
     */
    var viewModel: MenuTabFragmentViewModel? = null

    /**
     * Created in onViewCreated only when the menu state builds its row data; until then every
     * observer and callback that touches it does nothing.
     */
    var menuAdapter: UniversalAdapter? = null
    /**
     * Assigned only inside the branch of onViewCreated that requires both a view model and an
     * activity; the toast observer reads it to scroll to a row.
     */
    lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Read from the "INIT_MODEL" argument; a missing or mistyped argument leaves it null, and each
     * flag read from it then takes its null path.
     */
    var initModel: InitModel? = null
    var collapsingToolbarHeight: Int = 0

    val animController = BaseAnimControllerImpl()
    /**
     * Row distance beyond which the toast observer first jumps the list before smooth scrolling,
     * so a smooth scroll never has to cover more than this many rows.
     */
    val scrollThreshold = 20
    val headerOffset = 60f
    /**
     * Cap on pooled views for each view type that the menu state lists, applied in onViewCreated.
     */
    val maxRecycledViews = 20

    companion object {}

    /**
     * Scopes the view model to this fragment through ViewModelProvider, so the same instance is
     * returned for as long as the fragment's store lives; the factory receives the tab id, the
     * activity view model and the analytics tracker.
     */
    open fun createViewModel(
        menuTabId: String,
        activityViewModel: MenuViewModel
    ): MenuTabFragmentViewModelImpl {
        return ViewModelProvider(
            this,
            MenuTabFragmentViewModelImpl.Factory(
                menuTabId,
                activityViewModel,
                MenuAnalyticsTracker
            )
        ).get(MenuTabFragmentViewModelImpl::class.java)
    }

    /**
     * Force-unwraps both activity and viewModel, so it must run only after both are known to be
     * set, as onViewCreated does inside its null check.
     */
    open fun createRvInteraction(): MenuRvInteractionImpl {
        return MenuRvInteractionImpl(
            activity!!,
            "key_interaction_source_menu",
            viewModel!!
        )
    }

    /**
     * A null list is ignored; otherwise the whole adapter content is swapped for the given rows.
     */
    open fun setMenuItems(items: ArrayList<UniversalRvData>?) {
        items?.let {
            menuAdapter?.replaceItems(it)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so this must run after the view exists;
     * onViewCreated calls it last. Each observer resolves rows by type or identity at the moment
     * the event arrives, not by stored positions.
     */
    open fun setupObservers() {
        val vm = viewModel ?: return

        // Starts both render traces before the rows are handed to the adapter.
        vm.getUniversalItemsEvent().observe(viewLifecycleOwner, Observer<ArrayList<UniversalRvData>> { items ->

            TraceManager.startTrace("MENU_RENDERED")
            JumboPerfTrace.startTrace("MENU_RENDERED")

            setMenuItems(items)
        })

        // Works on the list held by the items LiveData itself and changes it in place before
        // handing it to the adapter.
        vm.showEmptyEvent?.observe(viewLifecycleOwner, Observer {
            val items = viewModel?.getUniversalItemsEvent()?.value

            // When there is no filter row, indexOfFirst gives -1, so the count becomes the full
            // size and the whole list is turned into shimmer rows from index 0. Example: 10 rows
            // with the filter at 3 gives a count of 6, clears indices 4 to 9 and inserts six
            // shimmer rows there.
            val filterPosition = items?.indexOfFirst { it is MenuFilterSearchData }
            if (items != null && filterPosition != null) {
                // Everything after the filter bar is replaced by shimmer placeholders
                var count = items.size - filterPosition - 1
                items.subList(filterPosition + 1, items.size).clear()
                var counter = 1
                while (counter <= count) {
                    items.add(filterPosition + counter, RefreshMenuShimmerData())
                    counter++
                }

                menuAdapter?.replaceItems(items)
            }
        })

        // Only the first PreviousOrderRailRVData row is touched. A count of 2 sets its itemsAdded
        // flag, 3 clears it and any other value does nothing; the row is redrawn only when the
        // flag actually changes, so repeated values cause no extra rebinds.
        vm.cartCount?.observe(viewLifecycleOwner, Observer {
            it?.let { cartCount ->
                val position = menuAdapter?.items?.indexOfFirst { it is PreviousOrderRailRVData }
                    ?: RecyclerView.NO_POSITION

                val itemData = menuAdapter?.getItemOrNull(position) as? UniversalRvData
                when (cartCount) {
                    2 -> {
                        if (itemData is PreviousOrderRailRVData && itemData.itemsAdded != true) {
                            itemData.itemsAdded = true
                            menuAdapter?.notifyItemChanged(position)
                        }
                    }
                    3 -> {
                        if (itemData is PreviousOrderRailRVData && itemData.itemsAdded != false) {
                            itemData.itemsAdded = false
                            menuAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        })

        vm.updateItemEvent.observe(viewLifecycleOwner, Observer {
            it?.let { data ->
                // Rows are visited from last to first over a snapshot, so a removal does not
                // shift the indices of rows not yet visited.
                menuAdapter?.items?.withIndex()?.reversed()?.forEach { (position, itemData) ->
                    when (itemData) {
                        is HorizontalRvData -> {
                            // A horizontal rail is notified once per matching child, each time
                            // with an ItemChangePayload that carries the child's index, so the
                            // rail's holder can update that child alone.
                            itemData.horizontalListItems?.forEachIndexed { snippetPosition, snippetItemData ->
                                if (viewModel?.menuState?.shouldUpdateItem(snippetItemData, data) == true)
                                    menuAdapter?.notifyItemChanged(
                                        position,
                                        ItemChangePayload(
                                            snippetPosition,
                                            data
                                        )
                                    )
                            }
                        }
                        else -> {
                            // A content change wins over an update: the row is removed outright
                            // and no payload notification is sent for it.
                            if (viewModel?.menuState?.isContentChanged(itemData, data) == true) {
                                menuAdapter?.removeItemAt(position)
                            } else if (viewModel?.menuState?.shouldUpdateItem(itemData, data) == true) {
                                menuAdapter?.notifyItemChanged(position, data)
                            }
                        }
                    }
                }
            }
        })

        // The event carries an anchor position; recommended rows are inserted directly after it,
        // and removal takes out three rows from the same place. Example: anchor 5 inserts at 6,
        // and removal drops rows 6, 7 and 8.
        vm.getRecommendedScrollEvent().observe(viewLifecycleOwner, EventObserver<RecommendedItemScrollData> {
            if (it.isAdded) {
                menuAdapter?.insertItems(it.items, it.position + 1)
                if (it.shouldScroll) {
                    // The scroll runnable is posted on the main looper after 450 ms, giving the
                    // insertion time to lay out first.
                    Handler(Looper.getMainLooper()).postDelayed(
                        RecommendedItemScrollRunnable(0, this, it),
                        450
                    )
                }
                // This second runnable runs at 550 ms whether or not scrolling was requested, on a
                // Handler bound to the looper of the thread that runs this observer.
                Handler().postDelayed(RecommendedItemScrollRunnable(1, this, it), 550)
            } else {
                menuAdapter?.removeItemRange(it.position + 1, 3)
            }
        })

        // Finds the first row the menu state matches to the item id; indexOfFirst gives -1 when
        // none matches, which fails the range check, so nothing scrolls.
        vm.getToastEvent().observe(viewLifecycleOwner, EventObserver<String> { itemId ->
            var position: Int? = null
            menuAdapter?.items?.let { items ->
                position = items.indexOfFirst {
                    viewModel?.menuState?.isMatchingItem(itemId, it) == true
                }
            }
            position?.let {
                if (it in 0 until (menuAdapter?.itemCount ?: 0)) {
                    val first = (requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                        .layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Example: target 100 with row 10 first visible differs by 90, so the list
                    // jumps to 80 and smooth scrolls the last 20 rows; target 5 with row 60 first
                    // visible jumps to 25 and scrolls up.
                    if (abs(it - first) > scrollThreshold) {
                        if (it > first) {
                            requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                                .scrollToPosition(it - scrollThreshold)
                        } else {
                            requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                                .scrollToPosition(it + scrollThreshold)
                        }
                    }
                    smoothScroller.targetPosition = it
                    (requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager?)?.startSmoothScroll(
                        smoothScroller
                    )
                    (viewModel?.dismissEvent as? SingleLiveEvent<Void>)?.value = null
                }
            }
        })

        // The bar is bound only when data exists and isOrpEnabled is exactly false; a null init
        // model or flag compares unequal to false and hides the bar instead.
        vm.filterSearchData.observe(viewLifecycleOwner, Observer<MenuFilterSearchData> { menuData ->
            if (menuData != null && viewModel?.cartStateProvider?.initModel?.isOrpEnabled == false) {
                filterSearchViewHolder?.bindData(menuData)
                context?.getColorFromData(menuData.colorConfig?.bgColor)?.let { color ->
                    requireView().findViewById<View>(R.id.search_filter_view)
                        .setBackgroundColor(color)
                    requireView().findViewById<LinearLayout>(R.id.sticky_container_ll)
                        .setBackgroundColor(color)
                }
            } else {
                requireView().findViewById<View>(R.id.search_filter_view).visibility = View.GONE
            }
        })

        // Handles expand and collapse of a section. The header at the event's position is marked
        // with the new expanded state and replaced with the event's header data, then child rows
        // are inserted after it or removed.
        vm.getCollapsibleEvent().observe(viewLifecycleOwner, EventObserver<MenuCollapsibleItemData> {
            menuAdapter?.run {
                if (it.headerData != null) {
                    val data: MenuCollapsibleItemData = it
                    data.position.let { position ->
                        if (position in 0 until this.itemCount) {
                            (this.items[position] as? BaseExpandableHeaderData)?.expanded = it.expand
                            this.items[position] = data.headerData!!
                            this.notifyItemChanged(position, data.headerData)
                        }
                    }
                    if (data.expand) {
                        menuAdapter?.insertItems(
                            data.items,
                            data.position + 1
                        )
                    } else if (data.headerData != null) {
                        // The value from the menu state is used as a row count for
                        // removeItemRange; it falls back to 0 when the view model or menu state is
                        // missing, and then no row is removed.
                        val endIndex = viewModel?.menuState?.getCollapsibleItemIndex(this.items, data) ?: 0
                        this@MenuTabFragment.menuAdapter?.removeItemRange(data.position + 1, endIndex)
                    }
                    // The follow-up runnable is posted on the root view 200 ms later, after the
                    // insertion or removal has been dispatched.
                    this@MenuTabFragment.view?.findViewById<FrameLayout>(R.id.root)?.postDelayed(
                        MenuCollapsibleRunnable(data, this@run, this@MenuTabFragment, it),
                        200.toLong()
                    )
                }
            }
        })

        // Redraws the row at the pair's first value, passing the Boolean as the change payload.
        vm.getCheckoutStateEvent().observe(viewLifecycleOwner,
                EventObserver<Pair<Int, Boolean>> { data ->
                    menuAdapter?.notifyItemChanged(data.first, data.second)
                })

        // These four observers are separate classes that each receive the view model.
        vm.cartCountData?.observe(
                viewLifecycleOwner,
                TabPositionObserver(
                        vm))

        vm.fabPairLiveData?.observe(viewLifecycleOwner,
                FabDataObserver(
                        vm))

        vm.pageTitle.observe(viewLifecycleOwner,
                StringEventObserver(
                        vm))

        vm.isCartLoading.observe(viewLifecycleOwner,
                BooleanEventObserver(
                        vm))

        // Removes the span from the first occurrence of the pair's first row through the last
        // occurrence of its second row, inclusive. Example: positions 4 and 7 remove 4 rows. The
        // MIN_VALUE sentinel stands for a missing adapter or item list.
        vm.getCartUpdateEvent().observe(viewLifecycleOwner, Observer {
            try {
                val firstPosition =
                    menuAdapter?.items?.indexOf(it.first) ?: Integer.MIN_VALUE
                val lastPosition =
                    menuAdapter?.items?.lastIndexOf(it.second) ?: Integer.MIN_VALUE

                if (firstPosition != Integer.MIN_VALUE
                    && lastPosition != Integer.MIN_VALUE
                ) {
                    menuAdapter?.removeItemRange(
                        firstPosition,
                        lastPosition - firstPosition + 1
                    )
                }
            } catch (e: Exception) {
                // Failures are logged through the exception's cause, or the exception itself when it has
                // none, and the list stays as it was.
                ZCrashLogger.logException(e.cause ?: e)
            }
        })

        vm.getSectionItemsEvent().observe(viewLifecycleOwner, Observer {
            try {
                // Example: with 10 rows the last index is 9; an insertion point of 9 appends the
                // new rows and notifies them as inserted from position 10.
                val lastPosition =
                    (menuAdapter?.itemCount ?: 0) - 1

                // When the insertion point is the current last index, the items are appended to
                // the backing list and that range is notified as inserted. Any other position goes
                // through insertItems.
                if (it.first == lastPosition) {
                    menuAdapter?.items?.addAll(it.second)
                    menuAdapter?.notifyItemRangeInserted(it.first + 1, it.second.size)
                } else {
                    menuAdapter?.insertItems(it.second, it.first)
                }

            } catch (e: Exception) {
                ZCrashLogger.logException(e.cause ?: e)
            }
        })

        // The sheet is shown only while the fragment is added and the activity is neither
        // finishing nor destroyed; the pair's first value builds the sheet and its second becomes
        // the sheet's listener.
        vm.clearCartData.observe(viewLifecycleOwner, Observer {
            if (it != null && isAdded) {
                activity?.let { activity ->
                    if (activity.isFinishing.not() && activity.isDestroyed.not()) {
                        ClearCartBottomSheet.newInstance(it.first)
                                .apply {
                                    listener = it.second
                                }
                                .show(
                                        activity.supportFragmentManager,
                                        "ClearCartBottomSheet")
                    }
                }
            }
        })

        // Opens the scheduler only when the host is a MenuCartActivity and the pair carries an
        // init model.
        vm.orderScheduleEvent.observe(viewLifecycleOwner, Observer {
            val activity = activity
            val initModel = it?.first
            if (activity is MenuCartActivity && initModel != null)
                activity.navigator.openOrderScheduler(initModel, it.second)
        })

        // The page colour is applied to both the root and the list; a colour that cannot be
        // resolved leaves both unchanged.
        vm.menuColorConfig.observe(viewLifecycleOwner, Observer<MenuColorConfig> { config ->
            context?.getColorFromData(config.pageBgColor)?.let {
                (requireView().findViewById<FrameLayout>(R.id.root)).setBackgroundColor(it)
                requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).setBackgroundColor(it)
            }
        })

        // Updates the order type on the first TakeawayOnMenuData row and redraws it; with no such
        // row, or no adapter, the position is -1 and nothing happens.
        vm.orderType.observe(viewLifecycleOwner, Observer<OrderType> {
            val position = menuAdapter?.items?.indexOfFirst { it is TakeawayOnMenuData } ?: -1
            if (position >= 0) {
                (menuAdapter?.getItemOrNull(position) as? TakeawayOnMenuData)?.orderType = it
                menuAdapter?.notifyItemChanged(position)
            }
        })

        // The menu repository's info LiveData is observed by a blocker observer that is given both
        // the view model and this fragment.
        viewModel?.getMenuRepo()?.menuInfoLiveData?.observe(
                viewLifecycleOwner,
                BlockerInfoObserver(vm, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_sub_menu, container, false)
    }

    /**
     * Undoes the bus subscription made at the end of onViewCreated.
     */
    override fun onDetach() {
        super.onDetach()
        EventBusImpl.unsubscribe(
            PageKeyProvider,
            menuEventObserver
        )
    }

    override fun onPause() {
        super.onPause()
        // On pause the animation controller is told the state is STARTED, and on resume it is told
        // RESUMED, so it can follow whether the list is in the foreground.
        animController.notifyLifecycleState(menuAdapter, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleState(menuAdapter, Lifecycle.State.RESUMED)
    }

    /**
     * Order matters here: the init model, then the view model, then the adapter and list setup,
     * then the observers, because the observers assume the adapter and views are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel = arguments?.getSerializable("INIT_MODEL") as? InitModel
        collapsingToolbarHeight = initModel?.collapsingToolbarHeight ?: 0

        // Without an init model the tab id is the empty string.
        val menuTabId = initModel?.menuTabId ?: ""
        get(MenuViewModel::class.java)?.let {
            viewModel = createViewModel(menuTabId, it)
        }

        // All list and header setup is skipped when there is no view model or activity, but
        // setupObservers still runs below and returns early in the first case.
        if (viewModel != null && activity != null) {

            smoothScroller = TabSmoothScroller(this, context)

            val rvInteraction = createRvInteraction()
            viewModel?.menuState?.buildRvDataWithSnippetProvider(rvInteraction, rvInteraction)?.let {
                menuAdapter = UniversalAdapter(it)
                val recyclerView = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)


                recyclerView.flingVelocityMultiplier = 0.8f
                // Each type the menu state lists gets a pool cap keyed by its index in the
                // adapter's viewTypes, which this code treats as the adapter's view-type id.
                viewModel?.menuState?.getTypes()?.forEach { type->
                    menuAdapter?.let {
                        val viewPool = recyclerView.recycledViewPool
                        val key = it.viewTypes.indexOf(type)
                        // Types unknown to the adapter fall back to Int.MIN_VALUE
                        viewPool.setMaxRecycledViews(
                            if(key == -1) Int.MIN_VALUE else key,
                            maxRecycledViews
                        )
                    }
                }
                requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).setHasFixedSize(true)

                // Nested scrolling is turned off only when the flag is exactly true.
                if(initModel?.disableRvNestedScroll == true) recyclerView.isNestedScrollingEnabled = false
                initModel?.run {
                    this.menuTabRvPaddingLayoutConfigData?.let {
                        setPaddingFromLayoutConfig(recyclerView, it)
                    }
                }

                initModel?.run {
                    this.menuTabRvClipPadding?.let {
                        recyclerView.clipToPadding = it
                    }
                }
                recyclerView.adapter = menuAdapter
                // A grid layout manager whose span lookup comes from UniversalItemProvider, so
                // rows can take different spans per item.
                recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                    recyclerView.context,
                    itemLookup = UniversalItemProvider(recyclerView)
                )
                // The tab scroll listener is wrapped by ImageLoadingScrollListener.wrap before it
                // is attached.
                recyclerView.addOnScrollListener(
                    ImageLoadingScrollListener.wrap(
                        MenuTabScrollListener(
                            recyclerView,
                            this
                        )
                    )
                )
                // Decorations are added in this order: divider, configurable spacing, menu item
                // decoration, then the optional sticky helper.
                val horizontalRvPaddingSpec = TabBackgroundColorProvider(recyclerView, this)
                recyclerView.addItemDecoration(DividerItemDecoration(horizontalRvPaddingSpec))

                val horizontalRvBtwSpaceSpec =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

                // menuAdapter was assigned a few lines above in this same block, which the spacing
                // provider relies on.
                val spacingConfigProvider =
                    MenuSpacingConfigurationProvider(horizontalRvBtwSpaceSpec, menuAdapter!!)

                recyclerView.addItemDecoration(ConfigurableSpacingDecoration(spacingConfigProvider))
                recyclerView.addItemDecoration(MenuItemDecoration())

                // Sticky decoration is added only when the flag is exactly false; with no init
                // model the comparison fails, so the sticky container is hidden.
                if (initModel?.disableStickyDecoration == false) {
                    // The sticky helper pins rows of the three listed classes: section headers,
                    // the filter bar and expandable headers.
                    recyclerView.addItemDecoration(
                        StickyHeadHelper(
                            requireView().findViewById<StickyHeadContainer>(R.id.sticky_container),
                            listOf(
                                MenuHeaderData::class.java,
                                MenuFilterSearchData::class.java,
                                MenuExpandableHeaderData::class.java
                            )
                        )
                    )
                } else {
                    requireView().findViewById<StickyHeadContainer>(R.id.sticky_container).visibility = View.GONE
                }

                // The data callback is set even when the sticky decoration was not added.
                requireView().findViewById<StickyHeadContainer>(R.id.sticky_container).setDataCallback(
                    stickyHeadCallback
                )
            }

            // The filter bar holder wraps a view outside the list and gets the page-side spacing
            // as its top padding.
            filterSearchViewHolder = MenuFilterSearchViewHolder(
                requireView().findViewById<View>(R.id.search_filter_view),
                viewModel
            )
            filterSearchViewHolder?.itemView?.run {
                setPadding(
                    paddingStart,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    paddingEnd,
                    paddingBottom
                )
            }

            // The sticky header holder wraps a view outside the list, bound to the same view
            // model.
            requireView().findViewById<View>(R.id.sticky_header)
                    .also {
                        stickyHeaderViewHolder = MenuExpandableHeaderViewHolder(it, viewModel)

                    }
            // The filter bar, sticky header and spacer start hidden; the filterSearchData observer
            // and stickyHeadCallback reveal them later.
            requireView().findViewById<View>(R.id.search_filter_view).visibility = View.GONE
            requireView().findViewById<View>(R.id.sticky_header).visibility = View.GONE
            requireView().findViewById<Space>(R.id.filter_header_between_space).visibility =
                View.GONE

            // The sticky header's content gets the macro spacing at top and bottom.
            val filterHeaderPadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            stickyHeaderViewHolder?.itemView?.run {
                (findViewById<ViewGroup>(R.id.content))?.run {
                    setPadding(
                        paddingStart,
                        filterHeaderPadding,
                        paddingEnd,
                        filterHeaderPadding
                    )
                }
            }

            // The closure runs only once the list has finished its pending item animations.
            this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)?.executeAfterRvAnimations(
                MenuTabFragmentSetupRecyclerViewClosure3(this)
            )
        }
        // The bus subscription made here is removed in onDetach.
        setupObservers()
        EventBusImpl.subscribe(PageKeyProvider, menuEventObserver)
    }

    /**
     * Binds a section header into the sticky header outside the list, shows only its title and
     * hides its other parts. It also reports the header's highlight id to the view model, so each
     * sticky change while scrolling marks that category.
     */
    fun bindStickyHeader(menuHeaderData: MenuHeaderData) {
        stickyHeaderViewHolder?.run {
            requireView().findViewById<Space>(R.id.filter_header_between_space).visibility =
                View.GONE
            this@MenuTabFragment.context?.let {
                it.getColorFromData(menuHeaderData.sectionHeaderColorConfig?.separatorColor)?.let {
                    requireView().findViewById<NitroZSeparator>(R.id.sticky_header_separator).apply {
                        setSeparatorColor(it)
                    }
                }
            }

            val title = menuHeaderData.title
            val colorConfig = menuHeaderData.sectionHeaderColorConfig
            // The background falls back to transparent when the header has no colour.
            itemView.setBackgroundColor(
                itemView.context.getColorFromData(colorConfig?.bgColor)
                    ?: ResourceHelper.getColor(R.color.color_transparent)
            )
            titleView?.let { titleTextView ->
                titleTextView.setTextOrHideDefault(title)
                titleTextView.context.getColorFromData(colorConfig?.titleTextColor)?.let {
                    titleTextView.setTextColor(it)
                }
                titleTextView.setTextViewType(23)
            }
            subtitleView?.visibility = View.GONE
            countView?.visibility = View.GONE
            iconView?.visibility = View.GONE
            linkButton?.visibility = View.GONE
            subtitle2View?.visibility = View.GONE
            linkButton?.visibility = View.GONE
            separatorView?.visibility = View.GONE
            itemView.visibility = View.VISIBLE
        }
        viewModel?.onCategoryClicked(menuHeaderData.getHighlightId())
    }

    /**
     * Scroll callbacks from the list are forwarded unchanged to the animation controller.
     */
    override fun onItemScrolled(
        recyclerView: RecyclerView,
        animatedItem: View?,
        adapter: UniversalAdapter,
        distanceFromCenter: Float
    ) {
        animController.onItemScrolled(recyclerView, animatedItem, adapter, distanceFromCenter)
    }

    /**
     * Called with the position of the row the sticky container now shows. Header rows bind the
     * sticky header, filter rows bind and show the filter bar, and any other row type leaves both
     * views as they are.
     */
    val stickyHeadCallback = object : StickyHeadContainer.DataCallback {
        override fun onDataChange(position: Int) {
            val data = menuAdapter?.getItemOrNull(position) as? UniversalRvData

            if (data is MenuHeaderData) {

                bindStickyHeader(data)

                // The filter bar is shown only when its holder already has data, hidden when the
                // holder exists but has none, and its visibility is written only when it differs.
                if (filterSearchViewHolder?.menuData != null && requireView().findViewById<View>(R.id.search_filter_view).visibility != View.VISIBLE) {
                    requireView().findViewById<View>(R.id.search_filter_view).visibility = View.VISIBLE
                } else if (filterSearchViewHolder != null && filterSearchViewHolder?.menuData == null && requireView().findViewById<View>(R.id.search_filter_view).visibility != View.GONE) {
                    requireView().findViewById<View>(R.id.search_filter_view).visibility = View.GONE
                }
            } else if (data is MenuFilterSearchData) {

                filterSearchViewHolder?.bindData(data)

                context?.let {
                    it.getColorFromData(data.colorConfig?.bgColor)?.let { color ->
                        requireView().findViewById<View>(R.id.search_filter_view).setBackgroundColor(color)
                        requireView().findViewById<LinearLayout>(R.id.sticky_container_ll).setBackgroundColor(color)
                    }
                }

                // A filter row hides the sticky header so that only the filter bar is pinned.
                requireView().findViewById<View>(R.id.search_filter_view).visibility = View.VISIBLE
                stickyHeaderViewHolder?.itemView?.visibility = View.GONE
            }
        }

        // Sticky visibility changes are ignored.
        override fun onStickyVisibilityChanged(isSticky: Boolean) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serializable so it can be passed in the arguments Bundle and read back with getSerializable
     * under "INIT_MODEL".
     */
    class InitModel(
        val collapsingToolbarHeight: Int,
        val menuTabId: String,
        val disableStickyDecoration: Boolean = false,
        val disableRvNestedScroll: Boolean = false,
        val menuTabRvPaddingLayoutConfigData: LayoutConfigData? = null,
        val menuTabRvClipPadding: Boolean? = null,
    ) : Serializable

    /**
     * Takes the event data as the bookmark status, or null when it is not a Boolean. The first
     * ActionItemsBarData row has each add-bookmark action's status set, and that row is redrawn
     * once per matching action.
     */
    val menuEventObserver = object : Observer<Event> {

        override fun onChanged(event: Event) {
            val isBookmarked = event.data as? Boolean
            menuAdapter?.items?.firstOrNull { it is ActionItemsBarData }?.also { item ->
                (item as? ActionItemsBarData)?.actionItemsData?.forEach { actionItemData ->
                    if (actionItemData.clickAction?.actionType == ACTION_TYPE.ACTION_ADD_BOOKMARK.name) {
                        (actionItemData.clickAction?.actionData as? BookmarkClickActionData)?.status = isBookmarked
                        menuAdapter?.items?.indexOf(item)?.let { menuAdapter?.notifyItemChanged(it) }
                    }
                }
            }

        }
    }

    /**
     * Both holders are set in onViewCreated and stay null when its setup branch is skipped, so
     * every use goes through a safe call.
     */
    var filterSearchViewHolder: MenuFilterSearchViewHolder? = null
    var stickyHeaderViewHolder: MenuExpandableHeaderViewHolder? = null

}
