/*
 * Builds a cart-validation request from the current cart and sends it through the view model's
 * order creator. The request holds every item with positive quantity and its section's counter id,
 * the selected payment method type, and two flags that both negate isPaymentLoaded. On success the
 * validated attributes replace cartValidation, cartTotal and merchantId. paymentResult then
 * reports whether the transaction is allowed, isPaymentLoaded becomes true and checkout enablement
 * is recomputed. On failure paymentResult still reports success with true in the same position,
 * and a cart-validation failure event is tracked.
 */
package app.privolia.checkout

import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import f.a.b.a.support.config.SupportFormConfig
import app.network.Callback
import app.utils.CollectionUtils
import com.library.tonguestun.faworderingsdk.baseclasses.MultipleCounterStatus
import com.library.tonguestun.faworderingsdk.cart.api.CartItem
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponse
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import app.faw.zalvorix.CartInteractor

internal class ValidateCartTask constructor(
    private val viewModel: CheckoutViewModel,
) : Runnable {
    override fun run() {
        val cartItems = CartInteractor.instance!!.cartItems
        val filteredSections = cartItems
            .filter { !CollectionUtils.isNullOrEmpty(it.items) }

        // Items with quantity zero or less are left out. A section with a null counter adds its
        // items with a null counter id.
        val items = mutableListOf<CartItem>()
        for (section in filteredSections) {
            section.items?.forEach { item ->
                if (item.quantity > 0) {
                    items.add(
                        CartItem(
                            item.itemId,
                            item.quantity,
                            section.counter?.id
                        )
                    )
                }
            }
        }

        // Both flags are true only until a validation succeeds, since onSuccess sets
        // isPaymentLoaded and nothing here resets it.
        val cartValidationRequestBody = ValidateCartItemRequestBody(
            viewModel.selectedPaymentInstrument.value?.paymentMethodType ?: "", items,
            !viewModel.isPaymentLoaded, !viewModel.isPaymentLoaded
        )
        viewModel.orderCreator.validateCartItems(
            cartValidationRequestBody,
            object : Callback<ValidateCartItemsResponse> {
                override fun onFailure(e: Throwable?) {
                    // Publishes the same success shape that onSuccess builds when the response
                    // allows the transaction, with true in the fifth argument.
                    viewModel.paymentResult.setValue(Resource.success(SupportFormConfig(null, null, null, null, true)))
                    // Counts request entries, so zero-quantity items are excluded: quantities 2, 0
                    // and 1 give "2".
                    val numberOfItemsInCart = items.size.toString()
                    // The counter count here comes from the loaded cart items, not from filteredSections
                    // used to build the request.
                    val sectionCount = viewModel.cartItems.value?.data?.size ?: 0
                    val multipleCounter =
                        if (sectionCount > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO
                    val cartAmount =
                        (viewModel.cartTotal.value?.totalAmount ?: 0.0).toString()
                    val paymentMethodId =
                        viewModel.selectedPaymentInstrument.value?.paymentMethodId ?: ""
                    val event = FwAnalyticsEvent.builder()
                    event.eventName = FwEventName.CART_VALIDATION_FAILURE.eventName
                    event.sendToFirebase = true
                    event.sendToCleverTap = true
                    event.track(
                        listOf(
                            FwEventProperty.create(
                                FwEventProperties.NUMBER_OF_ITEMS_IN_CART,
                                numberOfItemsInCart
                            ),
                            FwEventProperty.create(
                                FwEventProperties.MULTIPLE_COUNTER,
                                multipleCounter.status
                            ),
                            FwEventProperty.create(FwEventProperties.CART_AMOUNT, cartAmount),
                            FwEventProperty.create(FwEventProperties.PAYMENT_METHOD, paymentMethodId)
                        )
                    )
                }

                override fun onSuccess(response: ValidateCartItemsResponse) {
                    val cartValidation =
                        response as ValidateCartItemsResponse
                    viewModel.cartValidation =
                        cartValidation.data?.attributes
                    // Missing price strings become empty and a missing rupee total becomes 0.0, so
                    // cartTotal is replaced even when data or attributes is null.
                    viewModel.cartTotal.setValue(
                        SnippetCartTotalData(
                            cartValidation.data?.attributes?.basePrice
                                ?: "",
                            cartValidation.data?.attributes?.totalTaxes
                                ?: "",
                            grandTotal = cartValidation.data?.attributes?.grandTotal
                                ?: "",
                            totalAmount = cartValidation.data?.attributes?.grandTotalInRupees
                                ?: 0.0
                        )
                    )
                    // Becomes null when data, attributes or paymentConfig is missing.
                    viewModel.merchantId =
                        cartValidation.data?.attributes?.paymentConfig?.getAdditionalParamsAsString()
                    viewModel.paymentResult.setValue(
                        Resource.success(
                            SupportFormConfig(
                                null,
                                null,
                                null,
                                null,
                                cartValidation.data?.attributes?.isTransactionAllowed
                                    ?: true
                            )
                        )
                    )
                    // After this, the next run of the task sends both request flags as false.
                    if (!viewModel.isPaymentLoaded) {
                        viewModel.isPaymentLoaded = true
                    }
                    viewModel.updateCheckoutEnabled()
                }
            })
    }
}
