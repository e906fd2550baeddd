package app.shared.ui.utils.common.helpers

import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import app.common.ordering.nutrition.cart.helpers.ListUtils as CartListUtils

/** Cart helpers of the nutrition cart sheet. */
object ListUtils {

    /** The cart sheet closes once the last item has left the cart. */
    suspend fun shouldCloseCart(): Boolean = NutritionCartManager.countCartItems() == 0

    /** A row's price text: the cost, after a struck-through mrp above it ([CartListUtils.formatCostText]). */
    fun buildPriceText(
        totalMrp: Double?,
        totalCost: Double?,
        metadata: NutritionStoreMetaData?,
        boldCost: Boolean,
        mrpColorRes: Int?
    ): CharSequence = CartListUtils.formatCostText(totalMrp, totalCost, metadata, boldCost, mrpColorRes)
}
