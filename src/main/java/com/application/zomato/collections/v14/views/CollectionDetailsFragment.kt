/*
 * Shows one collection's restaurants in a grid RecyclerView, paging data through a view model
 * whose repository depends on the collection type in the fragment arguments. onViewInflated does
 * all the setup in order: it builds the loader overlay, the view model and its observers, then the
 * adapter with its card renderers and load-more provider, and finally the layout manager, the
 * spacing and two scroll listeners. Card and action clicks all go through openDeeplink. Bookmark
 * toggles either call OrderRequestHub or start a login. onPause and onResume report the lifecycle
 * state to a shared animation controller.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.models.CollectionType
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.cache.OrderRequestHub
import app.ui.callbacks.ActionItemListener
import app.ui.callbacks.ToggleListener
import app.ui.callbacks.RestaurantClickListener
import app.ui.rv.snippets.V2RestaurantCardDelegate
import app.ui.rv.snippets.RestaurantCardType3Renderer
import app.ui.rv.snippets.SimpleRestaurantCardType1Renderer
import app.ui.snippet.listener.ScrollListener
import app.toast.FloatingToastDialog
import app.toast.ActionCardViewHolder.ActionHandler
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import app.common.ActivityUtils
import app.collections.smallcard.SmallCardAdapterDelegate
import app.collections.listeners.CollectionLoadMoreAdapter
import app.collections.listeners.CollectionOverlayRetryListener
import app.collections.listeners.CollectionDataObserver
import app.collections.listeners.CollectionSpanSizeLookup
import app.collections.listeners.CollectionScrollListener
import collection.network.api.CollectionApi
import collection.view.contract.CollectionView
import collection.view.contract.PageLoadListener
import collection.model.response.CollectionApiResponseV2
import app.collections.data.CollectionViewModel
import app.collections.data.CollectionRepositoryImpl
import app.collections.data.SingleCollectionRepository
import f.j.b.f.h.a.um
import kotlinx.android.synthetic.main.fragment_collection_page.*

class CollectionDetailsFragment : LazyStubFragment(), ActionItemListener, PageLoadListener,
    ScrollListener,
    ToggleListener, ActionHandler, RestaurantClickListener {

    companion object {
    }

    // Assigned only in onViewInflated, so any call before that throws
    // UninitializedPropertyAccessException.
    internal lateinit var collectionDetailsViewModel: CollectionView
    // onPause and onResume check isInitialized before reading this, and pass null to the animation
    // controller if it has not been set yet.
    internal lateinit var adapter: UniversalAdapter
    // Written only by onPageLoaded, which stores the position it is given.
    var currentPosition: Int = 0
    var pendingPosition: Int = 0
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    private val animController = BaseAnimControllerImpl()

    override fun getLayoutResourceId() = R.layout.fragment_collection_page

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        homeNitroOverlay = view.findViewById(com.library.zomato.ordering.R.id.homeNitroOverlay)
        val loaderOverlayData = NitroOverlayData()
        loaderOverlayData.overlayType = 2
        loaderOverlayData.sizeType = 1
        homeNitroOverlay.setItem(loaderOverlayData)
        // The retry listener holds this fragment, so a tap on the overlay reaches back into it.
        homeNitroOverlay.setOverlayClickInterface(CollectionOverlayRetryListener<NitroOverlayData>(this))
        // The source is chosen from the bundle type: Galvotro collections are fetched by
        // collection id alone, every other type gets the whole bundle. A missing bundle falls
        // through to CollectionRepositoryImpl with null.
        collectionDetailsViewModel = CollectionViewModel(
            if (getCollectionBundleData()?.type == CollectionType.TYPE_GALVOTRO)
                SingleCollectionRepository(
                    RetrofitHelper.createService(CollectionApi::class.java),
                    getCollectionBundleData()?.collectionId
                )
            else
                CollectionRepositoryImpl(
                    RetrofitHelper.createService(CollectionApi::class.java),
                    getCollectionBundleData()
                )
        )
        // The paging start point is set to 0 before any observer is attached.
        collectionDetailsViewModel.setNextStartPoint(0)
        // Collection data is observed with the fragment itself as lifecycle owner, while the
        // update-item event below uses viewLifecycleOwner.
        collectionDetailsViewModel.getCollectionLiveData().observe(
            this,
            CollectionDataObserver<Resource<CollectionApiResponseV2>>(this)
        )
        // The update event is optional; if getUpdateItemEvent returns null, nothing is observed.
        collectionDetailsViewModel.getUpdateItemEvent()?.observe(viewLifecycleOwner) {
            // Each emitted value goes to um.e4 along with the adapter and a reference to the view
            // model's shouldUpdateItem.
            um.e4(adapter, it, collectionDetailsViewModel::shouldUpdateItem)
        }

        // Each renderer receives this fragment, which implements the action, toggle,
        // restaurant-click and scroll callbacks they can raise.
        val delegates = listOf(
            SimpleRestaurantCardType1Renderer(this),
            V2RestaurantCardDelegate(this),
            RestaurantCardType3Renderer(this),
            SmallCardAdapterDelegate(this),
        )
        // The adapter has to exist before the layout manager below is built, because the span
        // lookup and the spacing provider both take it as an argument.
        adapter = UniversalAdapter(delegates).apply {
            setLoadMoreProvider(CollectionLoadMoreAdapter(this@CollectionDetailsFragment))
        }

        collection_details_rv?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = CollectionSpanSizeLookup(adapter)
        )

        collection_details_rv?.adapter = adapter

        // The spacing unit is the sushi_spacing_micro dimension, converted to a pixel offset.
        collection_details_rv?.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_micro
                    ), adapter
                )
            )
        )

        collection_details_rv.addOnScrollListener(
            CollectionScrollListener(this)
        )

        // A second listener hands the fragment, the RecyclerView, null and the adapter to um.Q2 on
        // every scroll callback.
        collection_details_rv?.let { detailsRecyclerView ->
            detailsRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    um.Q2(this@CollectionDetailsFragment, detailsRecyclerView, null, adapter)
                }
            })
        }
    }

    // Keeps the position the page loader reports, overwriting the previous value.
    override fun onPageLoaded(position: Int) {
        currentPosition = position
    }

    // Both action items behave the same way: they open the item's deeplink, if it has one.
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        openDeeplink(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        openDeeplink(actionItemData)
    }

    // Does nothing when the fragment has no context; otherwise it hands the context and the item
    // to n7.b0.a.A0.
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        context?.let { n7.b0.a.A0(it, actionItemData) }
    }

    // Curates the response's items and appends them to the caller's list in place; a null item
    // list leaves listItems unchanged.
    fun appendResponseItems(
        response: CollectionApiResponseV2,
        listItems: MutableList<UniversalRvData>
    ) {
        response.getItems()?.let {
            listItems.addAll(SearchResultCurator.curate(it))
        }
    }

    // Any floating toast still showing is dismissed before the fragment is destroyed.
    override fun onDestroy() {
        FloatingToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing is reported as STARTED, and resuming below as RESUMED.
        animController.notifyLifecycleState(
            if (this::adapter.isInitialized) adapter else null,
            Lifecycle.State.STARTED
        )
    }

    // Opens the card's clickAction; a null card turns into openDeeplink(null), which does nothing.
    override fun onRestaurantClick(resData: ZResCardBaseData?, position: ActionItemData?) {
        openDeeplink(resData?.clickAction)
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleState(
            if (this::adapter.isInitialized) adapter else null,
            Lifecycle.State.RESUMED
        )
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        // A user without the access token is sent to login instead of toggling.
        if (SpanTextUtils.hasOldAccessToken()) {
            data?.let {
                // The id is parsed as an Int: "123" becomes 123, while a missing or non-numeric id
                // such as "abc" becomes 0. A missing source becomes an empty string. Null data
                // skips the call entirely.
                OrderRequestHub.toggleBookmark(
                    it.isSelected,
                    it.id?.toIntOrNull() ?: 0,
                    it.source ?: "",
                    sourceId
                )
            }
        } else {
            val orderSDK = OrderSDK.getInstance()
            val fragmentActivity = activity!!
            // If the SDK has no delegate set, the safe call skips the login and nothing happens.
            orderSDK.sdkDelegate?.startLogin(fragmentActivity, false, "")
        }

    }

    override fun onItemScrolled(
        recyclerView: RecyclerView,
        parentView: View?,
        adapter: UniversalAdapter,
        offset: Float
    ) {
        // Scroll offsets from the card renderers are passed straight to the animation controller.
        animController.onItemScrolled(recyclerView, parentView, adapter, offset)
    }

    // Only a DeeplinkActionData with a non-null url opens, and only while a context is attached;
    // every other action type is ignored.
    fun openDeeplink(actionItemData: ActionItemData?) {
        (actionItemData?.actionData as? DeeplinkActionData)?.url?.let { url ->
            context?.let { ActivityUtils.openUrl(it, url, null) }
        }
    }

    fun getCollectionBundleData(): CollectionBundleDataClass? {
        // Returns null if the arguments are missing, if the key is absent, or if the stored value
        // is not a CollectionBundleDataClass.
        return arguments?.get("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as? CollectionBundleDataClass
    }
}
