/*
 * Collects the cart manager's bus event flow and keeps the customisation sheet in step with cart
 * changes. For a modified menu item, it dismisses the sheet if the SKU's total quantity reaches
 * zero. It then either removes the variant's row when that variant reaches zero, or updates the
 * row through MenuItemModifiedMatcher. After that it rechecks the add-new-customization button.
 * Every event, handled or not, ends with a cart button refresh.
 */
package com.zomato.library.nutrition.pages.customisation

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionData
import app.ui.snippet.count.ItemCount
import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class NutritionCustomisationSheetObserveEventsClosure7(private val sheet: NutritionCustomisationSheet) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes, so this call suspends the caller for as
        // long as events keep arriving.
        NutritionCartManager.busEventFlow.collect {

            when (it) {

                is NutritionCartBusEventData.MenuItemModifiedInCartData -> {

                    // Dismissing does not end this branch. The row removal or update, the button
                    // check and the cart button refresh still run for the same event.
                    if (it.skuIdModifiedTotalQuantity == 0) {
                        sheet.dismiss()
                    }

                    if (it.variantIdModifiedQuantity == 0) {
                        // indexOfFirst gives -1 when no row carries this variant id.
                        val index = sheet.adapter.items.indexOfFirst { data ->
                            ((data as? CustomisationVariantAdditionData)?.extraData as? NutritionMenuItem)?.variantId == it.variantIdModified
                        }

                        sheet.adapter.removeItemAt(index)
                    } else {
                        // One ItemCount holding the new quantity serves both as the payload and as
                        // the count the matcher writes into the matching row.
                        ItemCount(it.variantIdModifiedQuantity).apply {
                            um.e4(
                                sheet.adapter,
                                this,
                                MenuItemModifiedMatcher(
                                    sheet, it,
                                    this
                                )
                            )
                        }
                    }

                    // The button check runs in its own coroutine launched on the sheet, so the
                    // collector moves on without waiting for it.
                    sheet.launch {
                        UpdateAddNewCustomizationButtonAction(sheet).run()
                    }
                }
                is NutritionCartBusEventData.CartReplacedFromBackend -> {
                    //No action specified
                }
                is NutritionCartBusEventData.CartCleared -> {
                    //No action specified
                }
                else -> {}
            }

            sheet.updateCartButton()
        }
    }
}

/** The sheet's list adapter, as [NutritionCustomisationSheet.getAdapter] gives it. */
private val NutritionCustomisationSheet.adapter
    get() = getAdapter()
