/*
 * Turns the repository's paged order responses into RecyclerView rows and drives the overlay
 * states from each Resource status: full-screen progress, empty view, error and footer loader. A
 * swipe refresh sets isLoading, resets the repository to page 1 and fetches again. While isLoading
 * is true, both progress indicators stay hidden until a success or error clears it. items emits a
 * row list only for a non-empty page and null in every other case. pageEndTrigger, reloadTrigger,
 * overlayData3 and deepLinkUrl carry one-off events to the view.
 */
package app.myorders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.rv.separator.SeparatorRvData
import com.library.tonguestun.faworderingsdk.myorders.MyOrderType
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay.RvOverlayData
import com.library.tonguestun.faworderingsdk.provider.DeeplinkExecutionHelper
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem.OrderTokenItemData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext.TwoTextItemData
import com.library.tonguestun.faworderingsdk.myorders.rv.items.status.OrderStatusWithRepeatOrderData
import com.library.tonguestun.faworderingsdk.myorders.rv.items.totalpayment.TotalPaymentData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.TextRatingItemData
import com.zomato.zdatakit.restaurantModals.ClickActionData
import app.analytics5.SingleLiveEvent
import app.edition.form.interaction.EditionMarker
import app.overlay.OverlayViewModel
import app.ui.EmptyStateIcons
import app.utils.CollectionUtils
import app.utils.ResourceAccessor
import app.utils.getString
import myorders.recyclerview.MyOrdersItemFactory

class MyOrdersViewModel(private val resourceManager: ResourceAccessor,
                        private val myOrderType: MyOrderType, val repository: MyOrdersRepository):
    OverlayViewModel(), SwipeRefreshLayout.OnRefreshListener, MyOrdersItemFactory.ItemListener,EditionMarker, DeeplinkExecutionHelper {

    /**
     * True only from onRefresh until the next success or error arrives.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val reloadTrigger: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val pageEndTrigger: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val overlayData3: SingleLiveEvent<RecyclerViewItemTypes> = SingleLiveEvent<RecyclerViewItemTypes>()
    override val deepLinkUrl: SingleLiveEvent<String> = SingleLiveEvent<String>()

    init {
        isLoading.value = false
    }

    val iconCode = "e84d"
    val icon = IconData(_code = iconCode, color = ColorData("red", "500"))

    /**
     * The repository sets its value before incrementing pageNumber, so while items is observed
     * this mapping sees pageNumber as the page just requested.
     */
    val items= Transformations.map(repository.ordersLiveData, { response ->
        when (response.status) {
            Resource.Status.LOADING -> {
                // Only the first page with no refresh running gets the full-screen progress.
                // onRefresh sets isLoading to true before fetching, so a refresh shows neither
                // this nor the footer loader.
                if (repository.pageNumber == 1 && isLoading.value != true) {
                    showProgress()
                } else {
                    // Page loader at the end of the list, skipped while a swipe refresh is running
                    if (isLoading.value != true) {
                        overlayData3.value = RvOverlayData().apply {
                            setOverlayType(2)
                            setProgressBarType(0)
                        }
                    }
                }
            }
            Resource.Status.SUCCESS -> {
                isLoading.value = false
                // An empty page 1 means there are no orders at all. An empty later page means the
                // list has ended.
                if (CollectionUtils.isNullOrEmpty(response.data?.data?.orders?.data)) {
                    if (repository.pageNumber == 1) {
                        showNoContent(false, createNoContentStyle(EmptyStateIcons.noOrderHistoryIcon, R.string.no_orders_here.getString()))
                    } else {
                        // Fires the page-end event, and items then emits null for this response.
                        pageEndTrigger.value = null
                    }
                } else {
                    val list = ArrayList<RecyclerViewItemTypes>()
                    val orders = response.data?.data?.orders?.data
                    // Each order becomes eight rows: separator, token, padded separator,
                    // order-from row, ordered-on row, payment, plain separator and status.
                    orders?.forEach { order ->
                        list.add(SeparatorRvData())
                        // Missing attributes become empty strings so the row is still built. Every
                        // row of the order carries the same clickAction.
                        val tokenData = OrderTokenItemData(order.attributes?.location?.building
                                ?: "", order.attributes?.location?.location
                                ?: "", order.attributes?.orderNumber
                                ?: "", order.attributes?.clickAction, true)
                        list.add(tokenData)

                        val bottomPadding = resourceManager.getColor(R.dimen.nitro_side_padding)
                        list.add(SeparatorRvData(0, bottomPadding))

                        val orderedFromTwoTextData = TwoTextItemData(resourceManager.getString(R.string.order_from), order.attributes?.renteNix
                                ?: "", order.attributes?.clickAction)
                        list.add(orderedFromTwoTextData)

                        val orderedOnTwoTextData = TwoTextItemData(resourceManager.getString(R.string.ordered_on), order.attributes?.createdAt
                                ?: "", order.attributes?.clickAction)
                        list.add(orderedOnTwoTextData)

                        // A missing total is shown as 0.0.
                        val totalPaymentData = TotalPaymentData(order.attributes?.totalAmount?:0.0,order.attributes?.paymentModeImageUrl, order.attributes?.clickAction)
                        list.add(totalPaymentData)

                        list.add(SeparatorRvData(0,0))

                        val orderStatusWithRepeatOrderData = OrderStatusWithRepeatOrderData(order.attributes?.orderStatusDisplayText,
                                order.attributes?.starRating,
                                ratingSnippetItem = if (order.attributes?.starRating!=null) RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.text.name,TextRatingItemData(TextData(order.attributes?.starRating?.toString(),iconData = icon))) else null,
                                order.attributes?.clickAction)
                        list.add(orderStatusWithRepeatOrderData)
                    }

                    // One trailing overlay row follows the last order of the page.
                    list.add(RvOverlayData())
                    hideProgress()

                    // Only this path emits a list. Loading, error and empty responses all fall
                    // through to null.
                    return@map list
                }
            }
            Resource.Status.ERROR -> {
                isLoading.value = false
                showError()
            }
        }
        null
    })

    override fun onRetryClicked() {
        // Retry refreshes only when the current overlay's ncvType is -1, and any other overlay
        // ignores the tap.
        if (overlayData.value?.ncvType == -1) {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Order matters here. isLoading must be true before fetchOrders posts LOADING so the
        // mapping treats it as a refresh, and pageNumber must be reset so the response is handled
        // as page 1.
        reloadTrigger.value = null
        isLoading.value = true
        val isActiveOrders = isActiveOrders()
        repository.pageNumber = 1
        repository.fetchOrders(isActiveOrders)
    }

    fun isActiveOrders() = myOrderType == MyOrderType.ACTIVE_ORDERS

    class MyOrdersViewModelFactory(private val resourceManager: ResourceAccessor,
                                   private val myOrderType: MyOrderType, private val repository: MyOrdersRepository): ViewModelProvider.Factory{

        /**
         * Ignores modelClass and always returns a MyOrdersViewModel that shares the given
         * repository. The cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyOrdersViewModel(resourceManager,myOrderType,repository) as T

    }

    override fun onPayload(interaction: Any?) {
        // Only ClickActionData payloads navigate. A missing deeplink posts null to deepLinkUrl.
        if(interaction is ClickActionData){
            deepLinkUrl.value = interaction.deeplink?.url
        }
    }


}
