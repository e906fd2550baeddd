package f.j.b.f.h.a

import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager

/**
 * The nutrition cart's statics in the extension form that the nutrition bridge imports them in
 * (`NutritionCartManager.N0(data)`): what the host asks of the cart (count, total, delivery fee).
 */

/** The meta data of the last store page loaded; the delivery fee is read from it. */
private var storeMetaData: NutritionStoreMetaData? = null

/** Takes in a loaded store page; a null page (a failed load) drops the earlier one. */
fun NutritionCartManager.N0(data: NutritionStorePageData?) {
    storeMetaData = data?.metaData
}

/** What the cart costs, once the stored cart has been read. */
suspend fun NutritionCartManager.T1(): Double {
    waitForFirstTimeDbReadJobIfRunning()
    return cartModel.getTotalCostOfCart()
}

/** How many items the cart holds. */
suspend fun NutritionCartManager.R1(): Int = countCartItems()

/** The delivery fee of the last store page; 0 while no page has named one. */
suspend fun NutritionCartManager.Q1(): Double = storeMetaData?.deliveryFee ?: 0.0
