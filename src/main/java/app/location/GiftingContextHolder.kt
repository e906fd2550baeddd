/*
 * Process-wide mutable slot for gifting contextual params; it stays null until something assigns
 * it.
 */
package app.location

import com.library.zomato.ordering.gifting.GiftingContextualParamsData

object GiftingContextHolder {
    var contextualParams: GiftingContextualParamsData? = null
}
