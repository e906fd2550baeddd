package com.zomato.library.nutrition.commons.cartManager

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import app.nutrition.cart.contracts.NutritionCartAccess
import app.nutrition.cart.db.NutritionCartDbEntry
import com.zomato.library.nutrition.commons.models.NutritionCartModel
import com.zomato.library.nutrition.commons.models.NutritionCartNetworkData
import com.zomato.library.nutrition.commons.models.NutritionCartSkuData
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface NutritionCartActionHandler : NutritionCartAccess {

    /** Scope the payment-success cleanup resumes its caller in. */
    val cartActionsScope: CoroutineScope

    /** Empties the cart once a payment went through; the LiveData reports whether that worked. */
    fun cleanCartAfterPaymentSuccess(): LiveData<Boolean?>

    /** Tells listeners that the cart was updated or added to. */
    fun postCartUpdateOrAddSuccess()

    // suspends until cleaning the cart after the payment reports its result
    suspend fun handlePaymentSuccess() = suspendCoroutine<Boolean> {
        // A null result is ignored, so the coroutine resumes only once a non-null value arrives.
        // It resumes on the main dispatcher.
        cleanCartAfterPaymentSuccess().observeForever { isSuccess ->
            cartActionsScope.launch(Dispatchers.Main) {
                isSuccess?.let { it1 -> it.resume(it1) }
            }
        }
    }

    suspend fun replaceCartFromNetwork(cartNetworkData: NutritionCartNetworkData?) {
        coroutineScope {
            clearCart()

            // build cart model from network data
            val cartModel = NutritionCartModel.createEmpty()
            cartNetworkData?.items?.let {
                it.forEach {
                    val skuData = NutritionCartSkuData.createEmpty()
                    // Items without a skuId are skipped. A sku is added whenever its variants list
                    // is non-null, even if no variant parses.
                    it.skuId?.let { skuId ->
                        it.variants?.let { variants ->
                            variants.forEach {
                                it.variantId?.let { variantId ->
                                    NutritionCartVariantData.fromNetwork(it.variantNetworkData)?.let { variantData ->
                                        skuData.setVariantData(variantId, variantData)
                                    }
                                }
                            }
                            cartModel.setSkuData(skuId, skuData)
                        }
                    }
                }
            }

            // build db entry list from network data
            val dbEntries = arrayListOf<NutritionCartDbEntry>()
            // The same filters as the model apply, so rows exist only for variants that parse.
            cartNetworkData?.items?.forEach {
                it.skuId?.let { skuId ->
                    it.variants?.forEach {
                        it.variantId?.let { variantId ->
                            NutritionCartVariantData.fromNetwork(it.variantNetworkData)?.let { variantData ->
                                dbEntries.add(
                                    NutritionCartDbEntry(
                                        variantId,
                                        skuId,
                                        variantData
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // collect per-sku diffs between the old and the new cart for the bus event
            val oldCartModel = cartModel
            val skuIdsWithDiff = arrayListOf<NutritionCartBusEventData.SkuIdModifiedEntry>()

            // Only skus from the old cart are visited, so a sku that is new in this cart produces
            // no entry.
            for ((key, oldSkuData) in oldCartModel.items) {
                val oldSkuCount = oldSkuData.getTotalItemsInSkuData()
                val newSkuData = cartModel.getSkuData(key)
                val newSkuCount = newSkuData?.let { it.getTotalItemsInSkuData() } ?: 0
                // A removed sku reports every old variant with count 0 and quantity 0.
                if(newSkuData == null) {
                    // older sku is not present in new cart at all, report it with zero counts
                    oldSkuData.variants.forEach {
                        val variantId = it.key
                        skuIdsWithDiff.add(NutritionCartBusEventData.SkuIdModifiedEntry(key, 0, variantId, 0))
                    }
                    continue
                }
                // old cart had a sku which now has a different count in the new cart
                if(newSkuCount > 0 && oldSkuCount != newSkuCount) {
                    oldSkuData.variants.forEach {
                        val variantId = it.key
                        val oldVariantData = newSkuData.getVariantData(variantId)
                        val oldVariantQuantity = if(oldVariantData != null) oldVariantData.quantity else 0
                        skuIdsWithDiff.add(NutritionCartBusEventData.SkuIdModifiedEntry(key, newSkuCount, variantId, oldVariantQuantity))
                    }
                }
            }
            val busEvent = NutritionCartBusEventData.CartReplacedFromBackend(skuIdsWithDiff)

            // save everything
            saveCart(cartModel)
            databaseHelper.clearAll()
            databaseHelper.addAll(dbEntries)

            // post events
            postCartUpdateOrAddSuccess()
            sendBusEvent(busEvent)
        }
    }
}
