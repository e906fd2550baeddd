package app.common.ordering.nutrition.cart.helpers

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import app.location.CurrencyFormatter
import app.nutrition.cart.contracts.NutritionCartAccess
import app.nutrition.cart.contracts.NutritionCartPageDataEnricher
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import app.utils.ResourceHelper
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData

/**
 * Cart look-ups and the cost text of the nutrition customisation sheet.
 */
object ListUtils {

    /** How many of the sku's variant the cart holds; 0 when the cart has none. */
    fun getCartQuantity(cart: NutritionCartAccess, skuId: Int, variantId: Int): Int =
        cart.cartModel.getSkuData(skuId)?.getVariantData(variantId)?.quantity ?: 0

    /** The sku's variants in the cart by variant id, or null when the sku is not in the cart. */
    fun getVariantCartMap(cart: NutritionCartAccess, skuId: Int): LinkedHashMap<Int, NutritionCartVariantData>? =
        cart.cartModel.getSkuData(skuId)?.variants

    /**
     * The quantity of each of the sku's variants in the cart by variant id, read once the stored
     * cart has been loaded; null when the sku is not in the cart.
     */
    suspend fun getVariantQuantityMap(cart: NutritionCartPageDataEnricher, skuId: Int): LinkedHashMap<Int, Int>? {
        cart.waitForFirstTimeDbReadJobIfRunning()
        val variants = cart.cartModel.getSkuData(skuId)?.variants ?: return null
        return variants.entries.associateTo(LinkedHashMap()) { (variantId, data) -> variantId to data.quantity }
    }

    /**
     * The leaf item reached from [menuItem] by following the selected item of each level of
     * properties; the item itself when it has no properties, null when a level has no selection.
     */
    fun findSelectedLeaf(menuItem: NutritionMenuItem): NutritionMenuItem? {
        val children = menuItem.propertiesData?.items ?: return menuItem
        return children.firstOrNull { it.selected == 1 }?.let { findSelectedLeaf(it) }
    }

    /**
     * The cost in the store's currency (prefix or suffix as the store's affix says); an mrp above
     * the cost goes before it, struck through (in [mrpColorRes] when one is given). [boldCost] sets the
     * cost in bold.
     */
    fun formatCostText(
        totalMrp: Double?,
        totalCost: Double?,
        metadata: NutritionStoreMetaData?,
        boldCost: Boolean,
        mrpColorRes: Int?
    ): CharSequence {
        val suffix = metadata?.currencyAffix.equals("suffix", true)
        val currency = metadata?.currency
        val text = SpannableStringBuilder()
        if (totalMrp != null && totalCost != null && totalMrp > totalCost) {
            text.append(CurrencyFormatter.formatCurrency(currency, totalMrp, suffix))
            text.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (mrpColorRes != null) {
                text.setSpan(ForegroundColorSpan(ResourceHelper.getColor(mrpColorRes)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text.append(" ")
        }
        val costStart = text.length
        text.append(CurrencyFormatter.formatCurrency(currency, totalCost ?: totalMrp, suffix))
        if (boldCost) {
            text.setSpan(StyleSpan(Typeface.BOLD), costStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
