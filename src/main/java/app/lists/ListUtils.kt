package app.lists

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object ListUtils {

    /**
     * Brings the list's steppers in line with a nutrition cart event: each row whose stepper acts on
     * a SKU the event changed takes that SKU's new total and is redrawn; onCountChanged, when given,
     * hears each such row with its count.
     */
    fun handleCartBusEvent(
        event: NutritionCartBusEventData,
        adapter: UniversalAdapter,
        onCountChanged: ((UniversalRvData, Int) -> Unit)?
    ) {
        val counts: Map<Int, Int> = when (event) {
            is NutritionCartBusEventData.MenuItemModifiedInCartData -> mapOf(event.skuIdModified to event.skuIdModifiedTotalQuantity)
            is NutritionCartBusEventData.CartReplacedFromBackend -> event.skuIdsModified.associate { it.skuId to it.quantity }
            is NutritionCartBusEventData.CartCleared -> event.skuIdsModified.associate { it.skuId to 0 }
        }
        adapter.getItems().forEachIndexed { index, item ->
            val stepper = when (item) {
                is ZTextSnippetType7Data -> item.stepperData
                is ZV2ImageTextSnippetDataType22 -> item.stepperData
                else -> null
            } ?: return@forEachIndexed
            val skuId = skuIdOf(stepper) ?: return@forEachIndexed
            val count = counts[skuId] ?: return@forEachIndexed
            stepper.count = count
            adapter.notifyItemChanged(index)
            onCountChanged?.invoke(item, count)
        }
    }

    private fun skuIdOf(stepper: ZStepperData): Int? =
        (stepper.clickAction?.actionData as? NutritionMenuItemActionData)?.menuItem?.skuId
}
