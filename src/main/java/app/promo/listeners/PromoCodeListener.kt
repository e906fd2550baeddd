/*
 * Callback that receives a promo code and whether it was applied automatically.
 */
package app.promo.listeners

interface PromoCodeListener {
    fun applyPromoCode(text: String?, isAutoApplied: Boolean)
}
