/*
 * Places a dine sub-order and reports the result to the view model it wraps. It resets the cart's
 * action state through the repo and builds the request map, then sends the map on the IO
 * dispatcher. After the fetch it clears the in-progress flag and branches on the response status.
 * On success it clears the selection and cache and posts a table review model. Any other status
 * posts an error dialog, a blocker or a toast, then throws so that the launching coroutine fails.
 */
package com.library.zomato.ordering.dine.suborderCart.domain


import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dine.suborder.cart.payment.CartAction
import app.utils.ResourceHelper
import app.config.token.NetworkUtils

/**
 * A suspend lambda written as a class so the view model's state can be reached through impl; the
 * scope passed to invoke is never read.
 */
class DineSuborderCartViewModelImplPlaceOrderClosure(
    val impl: DineSuborderCartViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Reset action goes out before the request map is built and before any network work
        // starts.
        impl.repo.handleActionRequest(CartAction.Reset)

        // This placeholder is replaced inside the IO block; a null result from placeOrder falls
        // back to a new default instance, so later code never handles null.
        var placeOrderResponse = DineSuborderCartPlaceOrderResponse()
        // The map is built on the caller's context before the switch to IO.
        val requestMap = impl.buildRequestMap(null)
        // withContext suspends until the fetch returns, so the assignment made inside it is
        // visible to the code after the block.
        withContext(Dispatchers.IO) {
            placeOrderResponse = impl.fetcher.placeOrder(requestMap) ?: DineSuborderCartPlaceOrderResponse()
        }

        // Reached only when placeOrder returns normally; an exception thrown by it propagates past
        // this line.
        impl.actionInProgress = false

        // An exact string comparison, so any other status, null included, takes the error branch.
        if (placeOrderResponse.status == "success") {
            impl.clearSelectionAndCache()
            // The postback string from the repo is parsed into a query map and passed to the table
            // review model.
            val deeplinkMap = NetworkUtils.getQueryMap(impl.repo.getDeeplinkPostbackParams())
            impl.tableReviewLiveData.postValue(DineTableReviewInitModel(deeplinkMap))
        } else {
            val message = placeOrderResponse.message
            // Each listed code posts a dialog with an OK button, and code 11 also adds Cancel.
            // Codes 6, 7 and 9 pass no handler closures, while the others attach two. For example,
            // code 3 and code 4 share one dialog.
            when (placeOrderResponse.code) {
                2 -> {
                    impl.errorDialogLiveData.postValue(
                        DineSuborderCartErrorDialogData(
                            AlertActionData(
                                null, message, null, DialogActionItem(
                                    text = ResourceHelper.getString(R.string.ok)
                                ), null, null, false
                            ),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure(impl),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure2
                        )
                    )
                }

                3, 4 -> {
                    impl.errorDialogLiveData.postValue(
                        DineSuborderCartErrorDialogData(
                            AlertActionData(
                                null, message, null,
                                DialogActionItem(text = ResourceHelper.getString(R.string.ok)), null, null, false
                            ),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure3(impl),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure4
                        )
                    )
                }

                6, 7, 9 -> {
                    impl.errorDialogLiveData.postValue(
                        DineSuborderCartErrorDialogData(
                            AlertActionData(
                                null, message, null,
                                DialogActionItem(text = ResourceHelper.getString(R.string.ok)), null, null, false
                            )
                        )
                    )
                }

                11 -> {
                    impl.errorDialogLiveData.postValue(
                        DineSuborderCartErrorDialogData(
                            AlertActionData(
                                null,
                                message,
                                null,
                                DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                                DialogActionItem(
                                    text = ResourceHelper.getString(R.string.cancel)
                                ), null, false
                            ),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure5(impl),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure6
                        )
                    )
                }

                15 -> {
                    impl.errorDialogLiveData.postValue(
                        DineSuborderCartErrorDialogData(
                            AlertActionData(
                                null,
                                message, null,
                                DialogActionItem(text = ResourceHelper.getString(R.string.ok)), null, null, false
                            ),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure7(impl),
                            DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure8(impl)
                        )
                    )
                }

                else -> {
                    // Codes not listed above go to the blocker when the response carries one, and
                    // otherwise to a generic toast.
                    val blockerData = placeOrderResponse.blockerData
                    if (blockerData != null) {
                        impl.handleBlocker(blockerData)
                    } else {
                        impl.toastMessage.postValue(ResourceHelper.getString(R.string.order_place_error_msg))
                    }
                }
            }
            // The error has been shown; fail the coroutine with the server message
            throw Exception(placeOrderResponse.message)
        }
    }
}
