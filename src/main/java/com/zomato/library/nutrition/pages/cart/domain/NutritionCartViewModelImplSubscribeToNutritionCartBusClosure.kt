/*
 * Listens to the nutrition cart manager's bus events and keeps the cart view model in step with
 * item changes made elsewhere. For a modified variant it either signals the view to dismiss, or
 * finds that variant's row, builds a removal or payload update, sends it, and then refreshes the
 * cart. The other event kinds are skipped without any action.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.views.cartItem.NutritionCartItemData
import com.zomato.ui.lib.data.text.ZTextData
import app.dine.checkout.cart.model.CartUpdate
import app.shared.ui.utils.common.helpers.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Used as a suspending lambda that takes a CoroutineScope; the scope argument itself is never
 * read.
 */
class NutritionCartViewModelImplSubscribeToNutritionCartBusClosure(private val viewModel: NutritionCartViewModelImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(NutritionCartManager) {
        busEventFlow.collect { event ->
            when (event) {
                is NutritionCartBusEventData.MenuItemModifiedInCartData -> {
                    // When the check holds, only the dismiss channel is notified
                    if (ListUtils.shouldCloseCart()) {
                        viewModel.dismissChannel.send(Unit)
                    }
                    else with(viewModel) {
                        // Stays null when cartItems is null or no row matches the variant, and is
                        // still passed to sendPayload in that case.
                        val tempCartUpdate : CartUpdate? = cartItems?.let { list ->
                            val itemIndex = list.indexOfFirst {
                                ((it as? NutritionCartItemData)
                                    ?.stepperData?.clickAction?.actionData as? NutritionMenuItemActionData)
                                    ?.menuItem?.variantId == event.variantIdModified
                            }.takeIf { it != -1 }

                            // Example: with a match at index 2, quantity 0 yields ItemRemoved(2),
                            // while quantity 3 yields PayloadUpdate(2) with a stepper count of 3.
                            itemIndex?.let { index ->
                                if (event.variantIdModifiedQuantity == 0) CartUpdate.ItemRemoved(index)
                                else {
                                    val item = (list[index] as? NutritionCartItemData)

                                    // costText stays null when the row or its current subtitle3 is
                                    // null, so the subtitle is then set to null.
                                    val costText : ZTextData? = ListUtils.buildPriceText(
                                        event.variantIdModifiedTotalMrp,
                                        event.variantIdModifiedTotalCost,
                                        pageData?.metaData,
                                        false,
                                        R.color.sushi_grey_500
                                    ).let { text -> item?.subtitle3?.let { ZTextData.copyWithText(text, it) } }

                                    // The row is changed in place before the payload is built, so
                                    // the stored list and the payload hold the same count and
                                    // text.
                                    item?.stepperData?.count = event.variantIdModifiedQuantity
                                    item?.subtitle3 = costText
                                    CartUpdate.PayloadUpdate(
                                        index,
                                        payload = NutritionCartItemData.NutritionCartItemUpdatePayload(
                                            newStepperCount = event.variantIdModifiedQuantity,
                                            subtitle3 = costText
                                        )
                                    )
                                }
                            }
                        }
                        sendPayload(tempCartUpdate)
                        // Runs after sendPayload every time, whether or not a matching row was
                        // found.
                        refreshCart()
                    }
                }
                is NutritionCartBusEventData.CartReplacedFromBackend -> return@collect
                is NutritionCartBusEventData.CartCleared -> return@collect
            }
        }
    }
}
