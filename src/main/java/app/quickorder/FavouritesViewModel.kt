/*
 * Exposes quick-order favourites to the UI. items turns each repository fetch result into a
 * loading, error, content or empty overlay state plus a list of MenuItemData rows, whose counts
 * are seeded from the repository's quantityMap. cartTotals mirrors the running (count, amount)
 * pair that FavouriteQuantityUpdater posts. Count changes from item rows arrive through
 * onItemCountChanged, which queues an updater on the repository executor and publishes a bus
 * event. activeCounterCount, passed in through the nested factory, feeds only the page-open
 * analytics.
 */
package app.quickorder

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.events.Event
import app.events.EventBusImpl
import app.location.storage.LocationStorage
import app.menu.delegate.menuitem.MenuItemDelegate
import app.overlay.OverlayViewModel
import app.quickorder.events.QuickOrderEvents
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.ui.EmptyStateIcons
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.favourites.FavouritesRepository
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.commons.network.Resource.Status
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FavouritesViewModel(
    internal val favouritesRepository: FavouritesRepository,
    private val activeCounterCount: Int? = null
) : OverlayViewModel(),
    MenuItemDelegate.ItemCountListener {

    /**
     * The identity mapper re-emits each pair unchanged, giving observers a read-only view of the
     * repository's totals.
     */
    val cartTotals: LiveData<Pair<Int, Double>> =
        Transformations.map(favouritesRepository.quantityLiveData, PairPassthroughMapper)

    var addRequests = SingleLiveEvent<Pair<String, Int>>()

    private object PairPassthroughMapper : androidx.arch.core.util.Function<Pair<Int, Double>, Pair<Int, Double>> {
        override fun apply(input: Pair<Int, Double>) = input
    }

    /**
     * Loading, error and an empty success all emit null, so the list observer receives no rows
     * while the overlay shows that state.
     */
    val items: LiveData<List<RecyclerViewItemTypes>> = Transformations.map(favouritesRepository.resultLiveData) { response ->
        when (response.status) {
            Status.LOADING -> {
                showLoading()
                null
            }
            Status.ERROR -> {
                showError()
                null
            }
            Status.SUCCESS -> {
                showContent()
                val list = ArrayList<RecyclerViewItemTypes>()
                // Page-open analytics fire on every SUCCESS emission, so each refetch sends the
                // event again. The live-counter value is always an empty string, and the building
                // id is empty when no location is stored.
                generateAnalytics(
                    LocationStorage.getLiveData().value?.building?.id.orEmpty(),
                    activeCounterCount?.toString().orEmpty(),
                    "",
                    response.data?.data?.foodItems?.data?.size?.toString().orEmpty()
                )
                // Rows keep the fetched order. A missing price becomes 0.0, missing flags become
                // false and a missing vegTypeStatus becomes 0, while the tag, description and
                // calories may stay null.
                response.data?.data?.foodItems?.data?.forEach { foodData ->
                    val foodName = foodData.attributes?.name.orEmpty()
                    val foodItemId = foodData.id.orEmpty()
                    val renteNixId = foodData.attributes?.renteNixId.orEmpty()
                    val rate = foodData.attributes?.price ?: 0.0
                    val shouldApplyTax =
                        foodData.attributes?.shouldApplyTax ?: false
                    val isVeg =
                        foodData.attributes?.isVeg ?: false
                    val vegTypeStatus =
                        foodData.attributes?.vegTypeStatus ?: 0
                    val menuItemTag =
                        foodData.attributes?.vegTagImage
                    val description =
                        foodData.attributes?.description
                    val calories = foodData.attributes?.calories
                    // Each row's count comes from quantityMap, or 0 when absent, and items without
                    // an id look up the "" key. The vendor name is formatted through the
                    // item_vendor_name string.
                    list.add(
                        MenuItemData(
                            foodName,
                            foodItemId,
                            renteNixId,
                            rate,
                            shouldApplyTax,
                            isVeg,
                            vegTypeStatus,
                            menuItemTag,
                            description,
                            calories,
                            favouritesRepository.quantityMap[foodData.id ?: ""] ?: 0,
                            vendorName = ResourceHelper.getStringWithArgs(
                                R.string.item_vendor_name,
                                foodData.attributes?.vendorName
                            ),
                            itemTags = foodData.attributes?.itemTags
                        )
                    )
                }

                // A success with no food items, or with no data at all, shows the no-favourites
                // empty state instead of a blank list.
                if (CollectionUtils.isNullOrEmpty(list)) {
                    showNoContent(
                        false,
                        createNoContentStyle(iconRes = EmptyStateIcons.noFavoriteOrderIcon, subtitle = ResourceHelper.getString(R.string.msg_error_no_items))
                    )

                    null
                } else {
                    list
                }
            }
        }
    }

    private fun generateAnalytics(
        cafeteriaId: String,
        numberOfActiveCounters: String,
        numberOfLiveCounters: String,
        numberOfItemsInQuickOrder: String
    ) {
        // The event goes to Firebase only, since CleverTap delivery is switched off.
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.QUICK_ORDER_PAGE_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(
            listOf(
                FwEventProperty.createBeneficiaryNameProperty(),
                FwEventProperty.create(FwEventProperties.CAFETERIA_ID, cafeteriaId),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_ACTIVE_COUNTERS, numberOfActiveCounters),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_LIVE_COUNTERS, numberOfLiveCounters),
                FwEventProperty.create(
                    FwEventProperties.NUMBER_OF_ITEMS_IN_QUICK_ORDER,
                    numberOfItemsInQuickOrder
                )
            )
        )
    }

    /**
     * create ignores modelClass and always builds a FavouritesViewModel, so callers must request
     * that class or the unchecked cast fails where the result is used.
     */
    class FavouritesViewModelFactory constructor(
        private val favouritesRepository: FavouritesRepository,
        private val activeCounterCount: Int?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FavouritesViewModel(favouritesRepository, activeCounterCount) as T
        }
    }

    override fun onItemCountChanged(
        menuItemId: String,
        menuCounterId: String,
        quantity: Int,
        previousQuantity: Int,
        price: Double,
        data: MenuItemData
    ) {
        if (menuItemId == null || menuCounterId == null) return
        // The update is queued on the repository executor, so totals and cart changes may land
        // after this method returns.
        favouritesRepository.executor.execute(
            FavouriteQuantityUpdater(
                favouritesRepository,
                quantity,
                previousQuantity,
                price,
                menuItemId,
                menuCounterId
            )
        )
        // The bus event carries the item id and new quantity and is published right away, possibly
        // before the queued update has run.
        EventBusImpl.publish(
            Event(
                QuickOrderEvents.ITEM_COUNT_CHANGED,
                Pair(menuItemId, quantity)
            )
        )
    }

    /**
     * Retry re-fetches, and the new result flows back through resultLiveData into items and the
     * overlay state.
     */
    override fun onRetryClicked() {
        favouritesRepository.fetchFavourites()
    }
}
