package app.gold.cart

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer

object OfferAmountCalculator {

/**
 * Calculate the discount amount based on offer type and the Gold-eligible cart amount
 *
 * @param cart The cart items to calculate discount for
 * @param offerData The offer data containing discount details
 * @return The discount amount
 */
@JvmStatic
fun calculateOfferDiscount(
    cart: HashMap<String, ArrayList<OrderItem>>,
    offerData: BaseOfferData
): Double {
    var goldEligibleAmount = 0.0

    for (items in cart.values) {
        items.forEach { orderItem ->
            if (orderItem.isGoldApplicable) {
                // Uses unit cost times quantity, not any cost already adjusted for Gold.
                val total = orderItem.unit_cost * orderItem.quantity
                goldEligibleAmount += total
            }
        }
    }

    // Only MinOrderOffer has a floor; other offer types use a floor of 0.
    val minOrderOffer = (offerData as? MinOrderOffer)?.minOrder ?: 0
    if (goldEligibleAmount < minOrderOffer) {
        // Raises the base to the minimum order, so a small cart is discounted as if it met it.
        // Example: 150 eligible with minimum 200 gives 10% = 20.
        goldEligibleAmount = minOrderOffer.toDouble()
    }

    // The percentage is cut to an Int, so 12.5 counts as 12; a null value gives 0.
    return when (offerData) {
        is PercentageOffer -> {
            // For percentage offers, calculate discount as percentage of the Gold-eligible amount
            (goldEligibleAmount * (offerData.value?.toInt() ?: 0)) / 100.0
        }

        is AbsoluteOffer -> {
            // For absolute offers, the discount is a fixed amount
            offerData.value?.toDouble() ?: 0.0
        }

        else -> 0.0
    }
}
}
