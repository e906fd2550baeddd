/*
 * Hosts the ordering home page as a RecyclerView fed by one UniversalAdapter, whose delegates
 * share a HomeViewModel built lazily over a HomeRepository with a Retrofit HomeService and a
 * single-thread executor. onCreate sends the home-page-open analytics event. onViewInflated then
 * binds the layout and attaches every view model LiveData to observers before calling fetchHome.
 * onStart subscribes event-bus observers that refresh, clear or update the view model. The search
 * overlay and the location prompt coordinate through the view model's cafeChangePromptShown flag,
 * which decides whether a generic event may show the prompt.
 */
package com.library.tonguestun.faworderingsdk.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.events.Event
import app.events.EventBusImpl
import app.utils.ResourceHelper
import app.items.SeparatorDelegate
import app.ui.triangle.LocationPromptCallback
import app.ui.kit.core.snippets.views.imagetext.vallavo.VallaVoViewRenderer as ItemActionDelegate
import app.ui.rv.snippets.V2RestaurantCardDelegate as SnippetDelegate
import app.rv.holders.HorizontalListRenderer
import app.orderrating.ui.FwHomeFragmentBinding as HomeFragmentBinding
import app.faw.ordering.sdk.events.CartEvents
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.keys.OrderRatingRepository
import app.faw.events.CLEAR_PREVIOUS_HISTORY
import app.faw.events.FwEventKeys
import app.privolia.events.CartCountChangeEvents
import app.home.observers2.BooleanSignalObserver
import app.home.observers2.CafeChangePromptObserver
import app.home.observers2.HomeEventListener
import app.home.observers2.HomeScrollListener
import app.home.observers2.MenuItemsObserver
import app.home.observers2.MenuQuantityObserver
import app.home.observers2.OpenFavouritesAction
import app.home.observers2.OverlayDataObserver
import unnamed.PrivoLiaDeepLinkObserver
import app.home.data.HomeRepository2
import app.home.data.HomeService
import app.home.rv.SpacingItemDecoration
import app.home.rv.search.SearchItemCreator
import app.home.rv.singletile.SingleTileCreator
import app.home.tiles.tileitem.TileItemAdapter
import app.location.select.LocationSelectedCallback
import app.location.repository.ValtaVoRepositoryProvider
import app.location.select.CafeSelectionNavigator
import app.location.storage.LocationStorage
import app.faw.zalvorix.CartInteractor
import app.menu.delegate.menuitem.MenuItemDelegate
import app.snippets.nitrooverlay.NitroOverlayDelegate
import app.snippets.selectedcafe.SelectedCafeDelegate
import app.snippets.seperator.SeperatorDelegate
import app.snippets.singletextleftright.SingleTextLeftRightDelegate
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import java.util.concurrent.Executors

class FWHomeFragment : LazyStubFragment(), LocationSelectedCallback, LifecycleObserver {
    /**
     * Built on first access, and touching it also creates viewModel. Each delegate renders one
     * kind of home item, and every delegate except the two separator delegates and the overlay
     * delegate receives the view model.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            arrayListOf(
                    SelectedCafeDelegate(viewModel),
                    SeparatorDelegate(),
                    SingleTileCreator(viewModel),
                    SearchItemCreator(viewModel),
                    HorizontalListRenderer(arrayListOf(TileItemAdapter(viewModel)), null, viewModel),
                    SeperatorDelegate(),
                    SnippetSimpleTextWithIconViewRenderer(viewModel),
                    MenuItemDelegate(viewModel),
                    SingleTextLeftRightDelegate(viewModel),
                    NitroOverlayDelegate(),
                    ItemActionDelegate(viewModel, 2),
                    SnippetDelegate(viewModel) ))
    }

    /**
     * Obtained through ViewModelProvider, so the factory runs only when no HomeViewModel is stored
     * for this fragment yet, and a stored one is returned as is.
     */
    val viewModel: HomeViewModel by lazy {
        val service = FwRetrofitHelper.create(HomeService::class.java)
        // CartInteractor.instance must already be set; otherwise the !! throws a
        // NullPointerException while the view model is being created.
        ViewModelProvider(this, HomeViewModel.HomeViewModelFactory(HomeRepository(HomeRepository2(service),
            Executors.newSingleThreadExecutor(), CartInteractor.instance!!)))
            .get(HomeViewModel::class.java)

    }
    /**
     * Null until onViewInflated; every use goes through ?., so calls made before inflation do
     * nothing.
     */
    var binding: HomeFragmentBinding? = null
    /**
     * Notified by onLocationSelected; while it is null, a location selection has no effect here.
     */
    var refreshHandler: HomeEventListener? = null
    /**
     * Registered with the fragment's lifecycle in onCreate.
     */
    val lifecycleObserver: PullToRefreshAudioHelperImpl = PullToRefreshAudioHelperImpl()
    /**
     * Holds the prompt last created from genericEvent, so that onStop can dismiss it if it is
     * still showing.
     */
    var stickyHelper: LocationPromptCallback? = null

    override fun getLayoutResourceId(): Int = R.layout.fw_home_fragment

    override fun onLocationSelected() {
        refreshHandler?.onHomeEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver.registerLifecycle(lifecycle)
        // Falls back to an empty id when no building is saved.
        val cafeteriaId = LocationStorage().loadSavedLocation().building?.id ?: ""
        // This read creates the view model if no earlier access did.
        val numberOfActiveCounters = viewModel.activeCounterCount.toString()
        // Home page open analytics event
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.CAFETERIA_HOME_PAGE_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = true
        // Sends the five properties; the live-counter count and the quick-order flag are sent as
        // empty strings.
        event.track(listOf(
                FwEventProperty.commonProperty(),
                FwEventProperty.create(FwEventProperties.CAFETERIA_ID, cafeteriaId),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_ACTIVE_COUNTERS, numberOfActiveCounters),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_LIVE_COUNTERS, ""),
                FwEventProperty.create(FwEventProperties.IS_QUICK_ORDER_ENABLE, "")))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same observer field instances that onStart subscribed, so the bus can match
        // and remove them.
        EventBusImpl.unsubscribe(EmptyResult, refreshObserver)
        EventBusImpl.unsubscribe(OrderRatingRepository, ratingObserver)
        EventBusImpl.unsubscribe(FwEventKeys.CLEAR_FAW_CART, cartClearObserver)
        EventBusImpl.unsubscribe(CartCountChangeEvents.CART_COUNT_CHANGED, menuQuantityObserver)
        EventBusImpl.unsubscribe(CartEvents.CLEAR_CART, cancelObserver)
        EventBusImpl.unsubscribe(CLEAR_PREVIOUS_HISTORY, resetObserver)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, attaching the field observers to the six event keys that onDestroy
        // removes.
        EventBusImpl.subscribe(EmptyResult, refreshObserver)
        EventBusImpl.subscribe(OrderRatingRepository, ratingObserver)
        EventBusImpl.subscribe(FwEventKeys.CLEAR_FAW_CART, cartClearObserver)
        EventBusImpl.subscribe(CartCountChangeEvents.CART_COUNT_CHANGED, menuQuantityObserver)
        EventBusImpl.subscribe(CartEvents.CLEAR_CART, cancelObserver)
        EventBusImpl.subscribe(CLEAR_PREVIOUS_HISTORY, resetObserver)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses only when a prompt exists and is still showing.
        if(stickyHelper != null && stickyHelper!!.isShowing()){
            stickyHelper?.dismiss()
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Because lifecycleOwner is set, layout expressions bound to view model LiveData update
        // only while the view's lifecycle is active.
        binding = getViewBinding()
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)
        // The item spacing uses pixel sizes from the loose and base spacing dimensions; it is
        // added on each inflation.
        binding?.recyclerView?.addItemDecoration(SpacingItemDecoration(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_loose),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // Every observer here uses viewLifecycleOwner, so each one is removed when the view is
        // destroyed rather than when the fragment is.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, MenuItemsObserver<Any>(this))
        // A tapped counter opens its menu; fcId is reset to an empty string.
        viewModel.renteNixIdLiveData.observe(viewLifecycleOwner, Observer { fcId ->
            binding?.fcId = ""
            // The same observer class is also used with 2 for deepLinkLiveData and with 0 for
            // externalUrlLiveData.
            PrivoLiaDeepLinkObserver<Any>(1, this).onChanged(fcId)
        })
        binding?.recyclerView?.addOnScrollListener(HomeScrollListener(this))
        // Once content loads, the overlay is hidden, and any later click on it hides it again;
        // hideSearchOverlay also re-posts the cafe change prompt.
        viewModel.contentLoadedEvent.observe(viewLifecycleOwner, Observer {
            hideSearchOverlay()
            binding?.searchOverlay?.setOnClickListener { hideSearchOverlay() }
        })
        viewModel.overlayData2.observe(viewLifecycleOwner, OverlayDataObserver<Any>(this))
        // New content scrolls the list back to the top and allows the location prompt to show
        // again.
        viewModel.contentUpdatedEvent.observe(viewLifecycleOwner, Observer {
            binding?.recyclerView?.scrollToPosition(0)
            viewModel.cafeChangePromptShown = false
        })
        // Clearing the search resets the prompt flag and clears the search bar.
        viewModel.clearSearchEvent.observe(viewLifecycleOwner, Observer {
           viewModel.cafeChangePromptShown=false
            binding?.searchBar?.onClearClicked()
        })

        viewModel.locationEvent.observe(viewLifecycleOwner, OpenFavouritesAction(this))

        viewModel.deepLinkLiveData.observe(viewLifecycleOwner, PrivoLiaDeepLinkObserver<Any>(2, this))

        viewModel.orderRatingDialogLiveData.observe(viewLifecycleOwner, Observer { })

        viewModel.overlayRatingDialogLiveData.observe(viewLifecycleOwner, Observer { })

        viewModel.ratingDismissEvent.observe(viewLifecycleOwner, Observer { })
        viewModel.quantityLiveData.observe(viewLifecycleOwner, MenuQuantityObserver<Any>(this))
        viewModel.cafeChangePromptLiveData.observe(viewLifecycleOwner, CafeChangePromptObserver<Any>(this))
        viewModel.genericEvent.observe(viewLifecycleOwner, Observer {
            // The prompt is shown only while cafeChangePromptShown is false; contentUpdatedEvent,
            // clearSearchEvent and hideSearchOverlay reset it. Each event replaces stickyHelper
            // with a new prompt.
            if(!viewModel.cafeChangePromptShown) {
                stickyHelper = LocationPromptCallback(binding?.locationPopupContainer, this, it, viewModel)
                stickyHelper?.show()
            }
        })
        viewModel.externalUrlLiveData.observe(viewLifecycleOwner, PrivoLiaDeepLinkObserver<Any>(0, this))
        viewModel.refreshEndEvent.observe(viewLifecycleOwner, BooleanSignalObserver<Any>(this))
        // Starts loading only after every observer is attached.
        viewModel.fetchHome()
        // Clears the shared ValtaVoRepositoryProvider.repository on each inflation.
        ValtaVoRepositoryProvider.repository = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun launchCafeteriaScreen() {
        // Passes this fragment, which implements LocationSelectedCallback, to the selector and
        // tags the request with the home page source.
        CafeSelectionNavigator.showSelector(null, fragmentManager, this, PageSourceTag.HOME_SOURCE_TAG.value)
    }

    /**
     * Swaps clickability from the overlay to the search container, and resets
     * cafeChangePromptShown before postCafeChangePrompt so that the posted prompt is allowed to
     * show.
     */
    private fun hideSearchOverlay(){
        binding?.searchOverlay?.visibility = View.GONE
        binding?.searchOverlay?.isClickable = false
        binding?.searchContainer?.isClickable = true
        viewModel.cafeChangePromptShown = false
        viewModel.postCafeChangePrompt()
    }

    // Event bus observers, registered in onStart and removed in onDestroy
    val refreshObserver: Observer<Event> = Observer { viewModel.refreshHome() }
    /**
     * Ignores events whose data is not a FwOrderRatingDialogModel.
     */
    val ratingObserver: Observer<Event> = Observer { event ->
        val model = event.data as? FwOrderRatingDialogModel
        if (model != null) {
            viewModel.handleOrderRatingChange(model)
        }
    }
    /**
     * Because clearing the cart goes through hideSearchOverlay, it also re-posts the cafe change
     * prompt.
     */
    val cartClearObserver: Observer<Event> = Observer { hideSearchOverlay() }
    /**
     * Expects the data to be a Pair of an item id String and a Number, so Pair("42", 3L) becomes
     * handleMenuItemQuantityChange("42", 3). Data that is not a Pair is ignored, but a Pair with
     * other element types throws a ClassCastException.
     */
    val menuQuantityObserver: Observer<Event> = Observer { event ->
        val pair = event.data as? Pair<*, *>
        if (pair != null) {
            viewModel.handleMenuItemQuantityChange(pair.first as String, (pair.second as Number).toInt())
        }
    }
    val cancelObserver: Observer<Event> = Observer { viewModel.clearAll() }
    /**
     * Does the same as refreshObserver: clearing previous history reloads the home page.
     */
    val resetObserver: Observer<Event> = Observer { viewModel.refreshHome() }

    companion object
}
