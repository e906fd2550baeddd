package common.ext.kotlin.android.utils.helpers

import android.app.Activity
import app.cart.menu.CartProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * The menu/cart screen's small helpers: leaving the screen, the cart's counts and subtotals for the
 * drop-off record, and the postback parameters that pages pass on.
 */
object ListUtils {

    /** Leaves the screen once its own back handling is done. */
    fun navigateBack(activity: Activity) {
        activity.finish()
    }

    /** The placeholder an instruction field shows; none gives an empty one. */
    fun appendPlaceholder(placeholder: String?): String = placeholder ?: ""

    fun getTotalItemCount(cart: CartProvider): Int = cart.getCartItemCount(cart.selectedItems)

    fun getSubtotalPreDiscount(cart: CartProvider): Double = cart.getLocalSubtotal(cart.selectedItems)

    fun getSubtotalPostDiscount(cart: CartProvider): Double = cart.getDiscountedSubtotal(cart.selectedItems)

    /**
     * The postback parameters (a JSON object) with the extra entries put in; parameters that are not
     * a JSON object are kept as they are.
     */
    fun addParamsToPostback(postbackParams: String?, extraParams: Map<String, String>): String? {
        val json = try {
            if (postbackParams.isNullOrBlank()) JSONObject() else JSONObject(postbackParams)
        } catch (e: JSONException) {
            return postbackParams
        }
        for ((key, value) in extraParams) json.put(key, value)
        return json.toString()
    }
}
