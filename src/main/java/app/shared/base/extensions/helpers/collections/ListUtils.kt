package app.shared.base.extensions.helpers.collections

import app.nutrition.cart.contracts.NutritionCartPageDataEnricher
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data

/**
 * Cart helpers of the nutrition product page.
 */
object ListUtils {

    /**
     * Sets the count of each stepper in the product response to what the cart holds of its sku
     * (0 when the sku is not in the cart), once the stored cart has been read; steppers whose
     * action names no sku keep the server's count.
     */
    suspend fun updateCart(cart: NutritionCartPageDataEnricher, response: NutritionProductResponse) {
        cart.waitForFirstTimeDbReadJobIfRunning()
        response.results?.forEach { snippet ->
            val data = snippet.snippetData
            val items = (data as? SnippetItemListResponse<*>)?.itemList ?: listOf(data)
            items.forEach { item ->
                val stepper = when (item) {
                    is TextSnippetType7Data -> item.stepperData
                    is V2ImageTextSnippetDataType22 -> item.stepperData
                    else -> null
                }
                stepper?.let { updateStepperCount(cart, it) }
            }
        }
    }

    private fun updateStepperCount(cart: NutritionCartPageDataEnricher, stepper: StepperData) {
        val skuId = (stepper.clickAction?.actionData as? NutritionMenuItemActionData)?.menuItem?.skuId ?: return
        stepper.count = cart.cartModel.getSkuData(skuId)?.getTotalItemsInSkuData() ?: 0
    }
}
