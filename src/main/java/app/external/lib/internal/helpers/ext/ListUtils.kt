package app.external.lib.internal.helpers.ext

import app.nutrition.cart.contracts.NutritionCartPageDataEnricher
import com.zomato.library.nutrition.commons.models.NutritionCartItemNetworkData
import com.zomato.library.nutrition.commons.models.NutritionCartItemVariantNetworkData
import com.zomato.library.nutrition.commons.models.NutritionCartNetworkData
import com.zomato.library.nutrition.commons.models.NutritionCartNetworkVariantData

object ListUtils {

    /**
     * The cart as the cart endpoints take it (the shape they send back as the validated cart):
     * each sku with its variants, read once the stored cart has been loaded.
     */
    suspend fun getCartForRequest(cart: NutritionCartPageDataEnricher): NutritionCartNetworkData {
        cart.waitForFirstTimeDbReadJobIfRunning()
        return NutritionCartNetworkData(
            cart.cartModel.items.map { (skuId, skuData) ->
                NutritionCartItemNetworkData(
                    skuId,
                    skuData.variants.map { (variantId, variant) ->
                        NutritionCartItemVariantNetworkData(
                            variantId,
                            NutritionCartNetworkVariantData(
                                variant.postbackData, variant.quantity, variant.singleItemCost, variant.singleItemMrp
                            )
                        )
                    }
                )
            }
        )
    }
}
