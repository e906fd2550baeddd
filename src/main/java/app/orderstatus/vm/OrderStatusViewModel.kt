/*
 * Turns the repository's order status resource into the rows of an order-details screen, and
 * handles the screen's text-button clicks. orderItems maps each emission from the repository:
 * loading and error states change the overlay and emit null, while a success is flattened into
 * snippet data by buildItems. buildItems writes each counter's block, then the order totals, the
 * order number, an optional payment-mode row, an optional action button and a closing spacer.
 * onButtonClick reads the repository's current value again to describe the order for analytics, so
 * it relies on the same LiveData that the list is built from.
 */
package app.orderstatus.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.order.status.OrderStatusRepository
import app.order.status.OrderStatusViewModel.SnippetDataFactory
import app.overlay.OverlayViewModel
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.ui.textbutton.TextButtonViewModel
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.MultipleCounterStatus
import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import com.library.tonguestun.faworderingsdk.viewrender.snippetextbutton.SnippetTextButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty

/**
 * Both the list mapping and the click handling read from the repository passed in here.
 */
internal class OrderStatusViewModel(val repository: OrderStatusRepository) : OverlayViewModel(), TextButtonViewModel.TextButtonClickListener {

    /**
     * Transformations.map is lazy, so this mapping and its overlay side effects run only while
     * orderItems has an active observer, once per repository emission.
     */
    val orderItems: LiveData<List<UniversalRvData>> = Transformations.map(repository.orderStatusLiveData) { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
                showLoading()
                // Null is emitted in place of a list, so observers of orderItems must accept a
                // null value.
                null
            }
            Resource.Status.SUCCESS -> {
                hideLoading()
                // A null payload still gives a non-null, empty list, because buildItems returns
                // early on null.
                buildItems(resource.data)
            }
            Resource.Status.ERROR -> {
                showError()
                // The error state also emits null, so the list shown before the error is replaced
                // rather than kept.
                null
            }
        }
    }

    /**
     * Rows are appended in display order, so the sequence of add calls is the screen layout.
     * Missing fields fall back to empty strings or skipped rows rather than throwing.
     */
    fun buildItems(data: OrderStatus?): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()

        if (data == null) {
            return items
        }

        // Read once and reused by every counter header, since the location is taken from the order
        // and not from each counter.
        val orderLocation = data.data?.attributes?.location ?: ""

        // Each counter adds a header, a divider, its detail text, a divider, its food items and a
        // white spacer. The outer index only decides whether a grey gap follows the block.
        data.data?.attributes?.renteNix?.data?.forEachIndexed { index, counterData ->
            items.add(
                SnippetDataFactory.buildCounterInfo(
                    counterData.attributes?.image ?: "",
                    counterData.attributes?.name ?: "",
                    orderLocation
                )
            )

            // Inset divider: both side margins are sushi_spacing_base, so the line stops short of
            // the screen edges.
            items.add(
                ViewSeperatorData(
                    marginData = MarginData(
                        startMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        endMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    ),
                    separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                    separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_200)
                )
            )

            // Counter detail text on a white background, padded by sushi_spacing_base on all four
            // sides.
            items.add(
                SnippetTwoTextData(
                    title = ZTextData.create(
                        22,
                        textData = counterData.attributes?.orderDetailText,
                        textColor = R.color.sushi_black
                    ),
                    padding = PaddingData(
                        startPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        endPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    ),
                    background = ResourceUtils.getDrawable(R.color.sushi_white)
                )
            )

            items.add(
                ViewSeperatorData(
                    marginData = MarginData(
                        startMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        endMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    ),
                    separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                    separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_200)
                )
            )

            // The last food item of a counter gets extra bottom spacing
            counterData.attributes?.foodItems?.items?.forEachIndexed { index, orderItem ->
                if (index < (counterData.attributes?.foodItems?.items?.size ?: 0) - 1) {
                    // With three food items, indices 0 and 1 pass index < 2 and get zero bottom
                    // spacing, and index 2 gets sushi_spacing_base. A null item list skips the
                    // loop entirely.
                    items.add(SnippetDataFactory.buildFoodItem(orderItem, 0))
                } else {
                    items.add(SnippetDataFactory.buildFoodItem(orderItem,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                    )
                }
            }

            // White spacer that ends every counter block, added even when the counter has no food
            // items.
            items.add(
                ViewSeperatorData(
                    separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    separatorBackground = ResourceUtils.getDrawable(R.color.sushi_white)
                )
            )

            // The grey gap appears only between counters. With two counters, index 0 < 1 adds it
            // and index 1 does not, so the last counter runs straight into the totals divider.
            if (index < (data.data?.attributes?.renteNix?.data?.size ?: 0) - 1) {
                items.add(
                    ViewSeperatorData(
                        separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_100)
                    )
                )
            }
        }

        // Thin half_dp grey lines sit directly above and below the totals row.
        items.add(
            ViewSeperatorData(
                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.half_dp),
                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_300)
            )
        )

        // Only the subtotal falls back to an empty string. Tax, refund and grand total are passed
        // through and may be null.
        items.add(
            SnippetCartTotalData(
                subTotal = data.data?.attributes?.orderTotal?.basePrice ?: "",
                taxes = data.data?.attributes?.orderTotal?.totalTax,
                refundAmount = data.data?.attributes?.orderTotal?.refund,
                grandTotal = data.data?.attributes?.orderTotal?.grandTotal
            )
        )

        items.add(
            ViewSeperatorData(
                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.half_dp),
                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_300)
            )
        )


        val orderIdText = data.data?.attributes?.orderId

        // The order-number label is upper-cased at runtime from the string resource, and the id
        // shown beneath it may be null.
        items.add(
            SnippetTwoTextData(
                title = ZTextData.create(
                    11,
                    text = ResourceUtils.getString(R.string.order_number).toUpperCase(),
                    textColor = R.color.sushi_grey_500
                ),
                subTitle = ZTextData.create(
                    13,
                    text = orderIdText,
                    textColor = R.color.sushi_black
                ),
                padding = PaddingData(
                    startPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    endPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                ),
                background = ResourceUtils.getDrawable(R.color.sushi_white)
            )
        )

        var paidWithData: SnippetImageTextData? = null
        val imageUrl = data.data?.attributes?.paymentModeImageUrl
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below never
        // sees null.
        if (!TextUtils.isEmpty(imageUrl)) {

            paidWithData = SnippetImageTextData(
                title = ZTextData.create(
                    11,
                    text = ResourceUtils.getString(R.string.paid_with),
                    textColor = R.color.sushi_grey_500
                ),
                imageUrl = imageUrl!!,
                background = ResourceUtils.getDrawable(R.color.sushi_grey_100),
                padding = PaddingData(
                    topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            )
        }
        // The payment row is added only when it was built, that is, when an image URL is present.
        paidWithData?.let { items.add(it) }

        data.data?.let {
            val actionButtonData = it.attributes?.availableAction

            // The action row is added only when availableAction is non-null. Missing texts default
            // to empty strings, and the row's key is the action's name.
            actionButtonData?.let { actionButtonData ->

                items.add(SnippetTextButtonData(
                    title = actionButtonData.infoText ?: "",
                    buttonText = actionButtonData.buttonText ?: "",
                    key = actionButtonData.name
                    )
                )
            }

        }

        // A size_60 white spacer is always the last row, after any optional rows above it.
        items.add(
            ViewSeperatorData(
                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60),
                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_white)
            )
        )

        return items
    }



    /**
     * Any value other than the exact string cancel_order, including null, takes the rating branch.
     */
    override fun onButtonClick(data: Any?) {
        if(data == "cancel_order") {
            repository.submitSupportRequest()
        } else {
            // The rating request is issued before the analytics values are read from the current
            // LiveData value.
            repository.submitOrderRating()

            val orderId = repository.orderId
            // More than one counter in the current value gives YES; one counter, none, or no
            // loaded value gives NO. For example, a size of 2 maps to YES and a null list maps
            // through 0 to NO.
            val multipleCounter =
                (if ((repository.orderStatusLiveData.value?.data?.data?.attributes?.renteNix?.data?.size ?: 0) > 1)
                    MultipleCounterStatus.YES
                else MultipleCounterStatus.NO).status
            // Falls back to an empty string when no status has been loaded yet.
            val orderDisplayStatus =
                repository.orderStatusLiveData.value?.data?.data?.attributes?.status ?: ""

            // Builds the event named by ORDER_DETAILS_EMAIL_BILL_BUTTON_CLICK, with the order id,
            // the multiple-counter flag and the display status as its default properties.
            FwAnalyticsEvent.DEFAULT.withName(FwEventName.ORDER_DETAILS_EMAIL_BILL_BUTTON_CLICK.eventName, true, true)
                .addDefaultProperties(
                    listOf(
                        FwEventProperty.create(
                            FwEventProperties.ORDER_ID,
                            orderId
                        ),
                        FwEventProperty.create(
                            FwEventProperties.MULTIPLE_COUNTER,
                            multipleCounter
                        ),
                        FwEventProperty.create(
                            FwEventProperties.ORDER_DISPLAY_STATUS,
                            orderDisplayStatus
                        )
                    )
                )

        }
    }


}
