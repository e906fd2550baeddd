/*
 * Checks list rows against one cart modification event. For the row whose variant matches the
 * modified variant, it writes the new stepper count and cost text into that row and then reports a
 * match. The cart event collector builds one per event from the sheet, the event data and an
 * ItemCount payload, and passes it to um.e4 along with the sheet adapter and that same payload.
 */
package com.zomato.library.nutrition.pages.customisation

import app.ui.snippet.count.ItemCount
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.common.ordering.nutrition.cart.helpers.ListUtils

internal class MenuItemModifiedMatcher(
    private val sheet: NutritionCustomisationSheet,
    private val modifiedData: NutritionCartBusEventData.MenuItemModifiedInCartData,
    private val stepperCountChangePayload: ItemCount
) : (UniversalRvData, Any) -> Boolean {
    override fun invoke(item: UniversalRvData, anyPayload: Any): Boolean {
        // A row can match only if it is a variant addition row whose extraData is a
        // NutritionMenuItem. Any other row, or other extraData, yields false.
        if (item is CustomisationVariantAdditionData) {
            (item.extraData as? NutritionMenuItem)?.let { nutritionMenuItem ->

                val isItemModified =
                    nutritionMenuItem.variantId == modifiedData.variantIdModified

                // The row is changed in place during the test, so a true result means the row
                // already holds the new count and cost text.
                if (isItemModified) {
                    item.stepperData.count = stepperCountChangePayload.count
                    // The cost text is built from the event's total MRP and total cost for the
                    // modified variant, using the sheet's store metadata.
                    item.costText = ListUtils.formatCostText(
                        modifiedData.variantIdModifiedTotalMrp,
                        modifiedData.variantIdModifiedTotalCost,
                        sheet.getSheetData().metadata,
                        false,
                        R.color.sushi_grey_500
                    )
                }

                return isItemModified
            } ?: return false
        } else {
            return false
        }
    }
}
