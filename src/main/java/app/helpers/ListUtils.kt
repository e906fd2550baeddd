package app.helpers

import android.content.Context
import app.nutrition.cart.contracts.NutritionCartAccess
import app.nutrition.cart.contracts.NutritionCartPageDataEnricher
import app.nutrition.cart.db.NutritionCartDbEntry
import app.nutrition.menu.model.NutritionValidLeafMenuModel
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartMenuItemOperations
import com.zomato.library.nutrition.commons.models.NutritionCartModel
import com.zomato.library.nutrition.commons.models.NutritionCartSkuData
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData

/**
 * Cart helpers of the nutrition cart manager that imports them from here.
 */
object ListUtils {

    /** The number of items in the cart, counted once the stored cart has been read. */
    @JvmStatic
    suspend fun countCartItems(cart: NutritionCartPageDataEnricher): Int {
        cart.waitForFirstTimeDbReadJobIfRunning()
        return cart.cartModel.getTotalItemsInCart()
    }

    /**
     * Adds [quantity] units of the leaf item's variant to its sku (a new sku when [skuData] is
     * null), puts the sku in the cart and stores the variant's row.
     * Throws [NutritionCartMenuItemOperations.NutritionMenuItemMaxQuantityLimitReachedException],
     * changing nothing, when the variant would pass the item's max quantity.
     */
    @JvmStatic
    fun addToSku(
        cart: NutritionCartAccess,
        context: Context,
        skuData: NutritionCartSkuData?,
        leafMenuItem: NutritionValidLeafMenuModel,
        quantity: Int
    ) {
        val sku = skuData ?: NutritionCartSkuData.createEmpty()
        val newQuantity = (sku.getVariantData(leafMenuItem.variantId)?.quantity ?: 0) + quantity
        if (newQuantity > leafMenuItem.maxQuantity) {
            throw NutritionCartMenuItemOperations.NutritionMenuItemMaxQuantityLimitReachedException()
        }
        val variantData = NutritionCartVariantData(
            leafMenuItem.postbackData, newQuantity, leafMenuItem.singleItemCost, leafMenuItem.singleItemMrp
        )
        sku.setVariantData(leafMenuItem.variantId, variantData)
        cart.cartModel.setSkuData(leafMenuItem.skuId, sku)
        cart.databaseHelper.addOrUpdateCartEntry(
            NutritionCartDbEntry(leafMenuItem.variantId, leafMenuItem.skuId, variantData)
        )
    }

    /** The event that tells listeners the variant's quantity and its sku's total now in the cart. */
    @JvmStatic
    fun buildBusEvent(skuId: Int, variantId: Int, cartModel: NutritionCartModel): NutritionCartBusEventData {
        val skuData = cartModel.getSkuData(skuId)
        val variantData = skuData?.getVariantData(variantId)
        val quantity = variantData?.quantity ?: 0
        return NutritionCartBusEventData.MenuItemModifiedInCartData(
            skuIdModified = skuId,
            skuIdModifiedTotalQuantity = skuData?.getTotalItemsInSkuData() ?: 0,
            variantIdModified = variantId,
            variantIdModifiedQuantity = quantity,
            variantIdModifiedTotalCost = quantity * (variantData?.singleItemCost ?: 0.0),
            variantIdModifiedTotalMrp = quantity * (variantData?.let { it.singleItemMrp ?: it.singleItemCost } ?: 0.0)
        )
    }

    /**
     * Runs a click action from [context] through the shared action handler (deep links, urls,
     * toasts and the other action types it knows).
     */
    fun performAction(action: com.zomato.ui.lib.data.action.ActionItemData, context: Context) {
        n7.b0.a.A0(context, action)
    }
}
