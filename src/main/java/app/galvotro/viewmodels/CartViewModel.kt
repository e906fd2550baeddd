/*
 * Turns the cart repository's load state into what the cart screen shows: one mapping rebuilds the
 * row list, a second builds the overlay, and a third feeds a partial-load flag to
 * CartButtonMediator along with the buy button, payment details and loading streams. The rows live
 * in a private list that the row mapping mutates and emits and that submitCart later reads.
 * Transformations.map only runs while its result is observed, so the list stays empty until
 * rvItems has an observer.
 */
package app.galvotro.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.cart.CartUploadData
import androidx.lifecycle.Transformations as LiveDataTransformations
import app.snippet.style.SnippetStyle
import app.util2.CommonHelpers
import app.utils.ResourceAccessor
import app.galvotro.cart.CartButtonMediator
import app.galvotro.cart.CartScreenContract
import app.config.token.NetworkUtils
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.CartRvItemImpl
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.DualTextRvDataImpl
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.application.zomato.galvotro.rvdata.TextItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class CartViewModel(val repository: CartScreenContract, private val resourceManager: ResourceAccessor) : ViewModel() {
    /**
     * Only the rvItems mapping mutates this list; that mapping emits the same instance every time,
     * so observers hold a list that later load states change in place.
     */
    private val items: ArrayList<UniversalRvData?> = ArrayList()
    val rvItems: LiveData<List<UniversalRvData?>?>
    val overlayData: LiveData<NitroOverlayData?>
    /**
     * Set to true when ordinal 5 arrives or when a rebuild finds a cart row with a positive
     * quantity; set to false for ordinals 0 and 2 to 4.
     */
    val partialLoading: MutableLiveData<Boolean> = MutableLiveData()
    val summaryData: CartButtonMediator

    class CartViewModelFactory(private val repo: CartScreenContract, private val resourceManager: ResourceAccessor) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartViewModel(repo, resourceManager) as T
        }
    }

    init {
        val map: LiveData<List<UniversalRvData?>?> = LiveDataTransformations.map(repository.getLoadState()) { obj ->
            if (obj != null) {
                // Ordinal 1 rebuilds the list from the repository, 0 and 2 to 4 empty it, and 5
                // only raises partialLoading; a null state or any other ordinal emits the list
                // unchanged.
                when (obj.ordinal) {
                    1 -> {
                        // Clearing first makes each rebuild replace the rows instead of adding to
                        // them; the order is snippet, heading, separator, each item followed by
                        // its separator, the total, then the optional footer.
                        items.clear()
                        val d1 = resourceManager.getColor(R.dimen.nitro_side_padding)
                        val b1 = repository.getCartEvent()
                        val a2 = RestaurantSnippetRvData()
                        a2.restaurantName = b1?.name ?: ""
                        val e1 = b1?.venue
                        a2.restaurantAddress = e1?.name ?: ""
                        a2.restaurantLogoUrl = b1?.imageUrl ?: ""
                        a2.topBottomMargin = d1
                        items.add(a2)
                        val a3 = TextItemData(resourceManager.getString(R.string.galvotro_select_tickets), 2)
                        a3.sidePadding = d1
                        a3.topPadding = d1
                        a3.bottomPadding = d1
                        a3.setBackgroundColor(R.color.color_white)
                        items.add(a3)
                        items.add(SeparatorItemData())
                        val iterable = repository.getCartItems()
                        val list = ArrayList<CartRvItemImpl>()
                        var z = false
                        if (iterable != null) {
                            for (d2 in iterable) {
                                val s2 = resourceManager.getFormattedString(R.string.cost_per_person_text, d2.priceFormatted)
                                // z becomes true at the first item with a positive quantity, and a
                                // null quantity counts as 0. Example: quantities 0, null, 2 leave
                                // z false, false, then true.
                                z = z || (d2.quantity ?: 0) > 0
                                // Each nullable field is replaced by 0, 0.0 or an empty string;
                                // maxCount and isSoldOut() are passed unchanged, and d1 fills the
                                // last two arguments.
                                list.add(CartRvItemImpl(d2.ticketId ?: 0, d2.title ?: "", d2.quantity ?: 0, d2.maxCount, d2.price ?: 0.0, d2.image ?: "", s2, d2.originalPriceFormatted ?: "", d2.totalPriceFormatted ?: "", d2.popUpTitle ?: "", d2.popUpSubtitle ?: "", d2.isSoldOut(), um.I2(d2.stepperBlockerText), resourceManager, d1, d1))
                            }
                        }
                        partialLoading.value = z
                        for (impl in list) {
                            items.add(impl)
                            items.add(SeparatorItemData())
                        }
                        val impl = DualTextRvDataImpl(TextItemData(resourceManager.getString(R.string.galvotro_total_cost), 2),
                            TextItemData(repository.getGrandTotalText(), 2))
                        items.add(impl)
                        if (repository.getFooterText().isNotEmpty()) {
                            val data = TextItemData(repository.getFooterText(), 8)
                            data.sidePadding = d1
                            data.topPadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_24)
                            items.add(data)
                        }
                    }
                    0,
                    2,
                    3,
                    4 -> {
                        partialLoading.value = false
                        items.clear()
                    }
                    5 -> partialLoading.value = true
                }
            }
            items
        }

        rvItems = map


        val map2 = LiveDataTransformations.map(repository.getLoadState()) { obj ->
            val data = NitroOverlayData()
            data.setSizeType(1)
            val a1 = SnippetStyle()
            if (obj != null) {
                when (obj.ordinal) {
                    0 -> data.setOverlayType(2)
                    5,
                    1 -> data.setOverlayType(0)
                    3 -> {
                        data.setOverlayType(1)
                        a1.sortOrder = 0
                    }
                    2 -> {
                        data.setOverlayType(1)
                        // Network availability is checked when this mapping runs, not when the
                        // overlay is later shown.
                        a1.sortOrder = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                    }
                    4 -> {
                        data.setOverlayType(1)
                        a1.sortOrder = 2
                    }
                }
            }
            data.setNoContentViewData(a1)
            data.setNcvRefreshClickListener(RetryClickListener(this@CartViewModel))
            data
        }

        overlayData = map2

        val data2 = repository.getBuyButton()
        val data3 = repository.getPaymentDetails()
        val data4 = repository.getLoading()
        // PartialLoadMapper returns true only for LoadState.PARTIAL_LOAD and false for every other
        // state, including null.
        val data = LiveDataTransformations.map(repository.getLoadState(), PartialLoadMapper)
        summaryData = CartButtonMediator(data2, data3, data4, data, resourceManager)
        repository.refresh()
    }

    /**
     * Reads the rows the caller passes, not the private list, such as the adapter items passed by
     * CartActionHandler. Rows with quantities 0 and 3 give one SelectedTicket with quantity 3, and
     * that selection goes to placeOrder.
     */
    fun updateCart(list: List<UniversalRvData>) {
        CommonHelpers.newArrayListChecked(list, "items")
        val list1 = ArrayList<CartUploadData.SelectedTicket>()
        for (data in list) {
            if (data is CartRvItemImpl) {
                val impl = data
                if (impl.getQuantity() > 0) {
                    list1.add(CartUploadData.SelectedTicket(impl.itemId, impl.getQuantity()))
                }
            }
        }
        val c1 = CartUploadData(list1)
        repository.placeOrder(c1)
    }

    /**
     * Makes the same selection as updateCart but from the private list, in two passes: keep the
     * cart rows with a positive quantity, then map each one to its id and quantity. The result
     * goes to repository.updateCart.
     */
    fun submitCart() {
        val list = ArrayList<CartUploadData.SelectedTicket>()
        val list1 = ArrayList<UniversalRvData?>()
        for (data in items) {
            if (data is CartRvItemImpl && data.getQuantity() > 0) {
                list1.add(data)
            }
        }
        for (data in list1) {
            val impl = data as CartRvItemImpl
            val itemId = impl.itemId
            val quantity = impl.getQuantity()
            list.add(CartUploadData.SelectedTicket(itemId, quantity))
        }
        repository.updateCart(CartUploadData(list))
    }

    object PartialLoadMapper : Function<LoadState?, Boolean> {
        override fun apply(obj: LoadState?): Boolean {
            return obj == LoadState.PARTIAL_LOAD
        }
    }
}
