/*
 * Derives two LiveData streams from the order summary contract's load state: the recycler rows of
 * a booking summary and an overlay description. Both map the same getLoadState() source, so each
 * state change rebuilds both, reading titles, summary, tickets and totals from the contract's
 * getters at that moment. init starts the first load, and the overlay's retry listener calls
 * loadOrderSummary again, restarting the cycle.
 */
package app.galvotro.viewmodels

import androidx.lifecycle.LiveData
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.utils.ResourceAccessor
import app.galvotro.cart.OrderSummaryContract
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.BookingSuccessData
import com.application.zomato.galvotro.rvdata.TextItemData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.DualTextRvDataImpl
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BookingSummaryViewModel(private val repository: OrderSummaryContract,
                              private val resourceManager: ResourceAccessor) : ViewModel() {

    /**
     * Ignores modelClass and always builds a BookingSummaryViewModel, so it must only be requested
     * for that class; because the cast is unchecked, a wrong request fails at the caller instead.
     */
    class Factory(private val repository: OrderSummaryContract, private val resourceManager: ResourceAccessor) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookingSummaryViewModel(repository,
                resourceManager) as T
    }

    /**
     * Shared buffer returned by every rvItems emission, so observers receive the same instance
     * each time, refilled in place.
     */
    private val rvItemsList = ArrayList<UniversalRvData>()

    // Branches follow the declaration order of LoadState.
    val rvItems: LiveData<List<UniversalRvData>> = androidx.lifecycle.Transformations.map(repository.getLoadState(), androidx.arch.core.util.Function {
        // A null state and ordinal 5 fall to else, which leaves the list as it was and emits it
        // again.
        when (it?.ordinal) {
            0 -> {
                rvItemsList.clear()
            }
            1 -> {
                rvItemsList.clear()

                rvItemsList.add(BookingSuccessData(repository.getOrderTitle(), repository.getOrderSubtitle()))

                val topBottomMargin = resourceManager.getColor(R.dimen.nitro_side_padding)
                val summary = repository.getSummary()

                rvItemsList.add(RestaurantSnippetRvData().apply {
                    // A missing name, venue or image becomes an empty string, so the snippet never
                    // holds null.
                    restaurantName = summary.name ?: ""
                    restaurantAddress = summary.venue?.name ?: ""
                    restaurantLogoUrl = summary.imageUrl ?: ""
                    setTopBottomMargin(topBottomMargin)
                })

                rvItemsList.add(SeparatorItemData())

                // Every ticket yields a row because the lambda never returns null; a ticket titled
                // "Gold" with quantity 3 gives "Gold x 3", and the " x 3" part is mapped to an
                // empty deeplink.
                val ticketsList = repository.getTickets().mapNotNull { ticket ->
                    val firstItem = ticket.title ?: ""
                    val quantitySuffix = "${" x "}${ticket.quantity}"
                    val ticketText = firstItem + quantitySuffix
                    val firstTextItem = TextItemData(ticketText, 4).apply {
                        topPadding = topBottomMargin
                        bottomPadding = topBottomMargin
                        textToDeeplinkMap = hashMapOf(Pair(quantitySuffix, ""))
                    }

                    val secondTextItem = TextItemData(ticket.totalPriceFormatted ?: "", 4).apply {
                        topPadding = topBottomMargin
                        bottomPadding = topBottomMargin
                    }

                    DualTextRvDataImpl(firstTextItem, secondTextItem)
                }

                ticketsList.forEach {
                    rvItemsList.add(it)
                }

                rvItemsList.add(SeparatorItemData())

                // The final row pairs the total cost label with the contract's details text.
                val totalCostText = TextItemData(resourceManager.getString(R.string.galvotro_total_cost), 2)
                val totalCostValue = TextItemData(repository.getDetailsText(), 2)

                rvItemsList.add(DualTextRvDataImpl(totalCostText, totalCostValue))
            }
            2, 3, 4 -> {
                rvItemsList.clear()
            }
            else -> {}
        }

        return@Function rvItemsList
    })

    /**
     * Builds a new overlay for each state with size type 1; a state outside the branches keeps the
     * overlay's default type, and every emission gets a fresh retry listener bound to the same
     * contract.
     */
    val overlayData: LiveData<NitroOverlayData> = androidx.lifecycle.Transformations.map(repository.getLoadState(), androidx.arch.core.util.Function {
        var overlayData = NitroOverlayData().apply {
            setSizeType(1)
        }

        var ncvData = SnippetStyle()

        when (it?.ordinal) {
            0 -> {
                overlayData.overlayType = 2
            }
            1 -> {
                overlayData.overlayType = 0
            }
            2 -> {
                overlayData.overlayType = 1
                // Only this branch checks connectivity, so its sort order depends on network
                // availability at the moment of emission.
                ncvData.sortOrder = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            }
            3 -> {
                overlayData.overlayType = 1
                ncvData.sortOrder = 0
            }
            4 -> {
                overlayData.overlayType = 1
                ncvData.sortOrder = 2
            }
            5 -> {
                overlayData.overlayType = 0
            }
            else -> {}
        }

        overlayData.noContentViewData = ncvData
        overlayData.ncvRefreshClickListener = BookingRetryListener(repository)

        return@Function overlayData
    })

    /**
     * Starts the first load when the view model is created; the retry listener triggers later
     * loads.
     */
    init {
        repository.loadOrderSummary()
    }

}
