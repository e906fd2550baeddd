/*
 * Computes money figures for a cart held as a map of order item lists: the payable total after
 * gold pricing and item freebies, the plain sum of item costs, and discounts from item offers plus
 * a cart-level applied offer. getPayableTotal and getCartTotal walk the items through
 * CartUtils.helper.flattenCart, while both discount methods loop over the map's lists directly.
 * getTotalDiscount and getDiscountAmount use the same per-item rules. The first adds each item's
 * own offer discount to its applied-offer share, and the second returns only the applied-offer
 * share. No state is kept between calls.
 */
package app.menu.curation

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import java.util.ArrayList
import java.util.HashMap

object CartPriceCalculator {
    fun getPayableTotal(cart: HashMap<String, ArrayList<OrderItem>>, goldPlanResult: GoldPlanResult?, applyGoldAndMOVFreebies: Boolean, applyNonGoldNonMOVFreebies: Boolean): Double {
        var orderTotal = 0.0

        for (orderItem in CartUtils.helper.flattenCart(cart)) {
            val itemTotal: Double
            val bxgyOffer = orderItem.offerData as? BxgyOffer
            // Branch order sets priority: gold pricing when enabled, then a BxgyOffer price, then
            // a free dish, then a freebie offer when enabled. Only the first match counts for an
            // item.
            if (applyGoldAndMOVFreebies && orderItem.isGoldApplicable) {
                itemTotal = orderItem.costAfterApplyingGold
            } else if (bxgyOffer != null) {
                itemTotal = bxgyOffer.discountedPrice
            } else if ("free_dish" == orderItem.itemType) {
                itemTotal = orderItem.costAfterFree
            } else if (applyNonGoldNonMOVFreebies && orderItem.offerData is FreebieOffer) {
                val quantity = (orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0
                // Subtracts the cost of the free units, e.g. total_cost 300 and unit_cost 100 with
                // 2 free items leaves 100.
                itemTotal = orderItem.total_cost - orderItem.unit_cost * quantity
            } else {
                itemTotal = orderItem.total_cost
            }
            orderTotal += itemTotal
        }
        // The gold plan cost is added once, after all items.
        orderTotal += goldPlanResult?.cost ?: 0.0
        return orderTotal
    }

    fun getCartTotal(cart: HashMap<String, ArrayList<OrderItem>>, goldPlanResult: GoldPlanResult?): Double {
        var orderTotal = 0.0
        // Adds the raw total_cost of every item, with no offers, freebies or gold applied.
        for (ordercart in CartUtils.helper.flattenCart(cart)) {
            orderTotal += ordercart.total_cost
        }

        return orderTotal
    }

    fun getTotalDiscount(cart: HashMap<String, ArrayList<OrderItem>>, cartTotal: Double, appliedOffer: BaseOfferData?): Double {
        var totalDiscount = 0.0
        for (oarderItems in cart.values) {
            for (orderItem in oarderItems) {
                val cartItemDiscount: Double
                val offerData = orderItem.offerData

                // This is the item's own offer. Percentage and absolute offers supply
                // discountApplied. A flat rate discounts discountQuantity units down to
                // valueOrZero, e.g. 2 units at unit_cost 150 with value 100 gives 100.
                cartItemDiscount = when(offerData) {
                    is PercentageOffer -> offerData.discountApplied
                    is AbsoluteOffer -> offerData.discountApplied
                    is FlatRateOffer -> offerData.discountQuantity.toDouble() * (orderItem.unit_cost - offerData.valueOrZero)
                    else -> 0.0
                }


                var appliedOfferDiscount = 0.0
                // Only a MinOrderOffer sets a threshold; any other applied offer uses 0.
                val minOrderApplicable = (appliedOffer as? MinOrderOffer)?.minOrder ?: 0
                // The applied offer reaches only items with isGoldApplicable set, even when the
                // cart meets the threshold.
                val minOrderCriteriaSatisfied = orderItem.isGoldApplicable && cartTotal >= minOrderApplicable
                if (appliedOffer != null && minOrderCriteriaSatisfied) {
                    // The base amount follows getPayableTotal's rules: the BxgyOffer discounted
                    // price, or the total less the free units for a FreebieOffer.
                    val itemAmountToDiscountOn = when(orderItem.offerData) {
                        is BxgyOffer -> (orderItem.offerData as? BxgyOffer)?.discountedPrice ?: orderItem.total_cost
                        is FreebieOffer -> orderItem.total_cost - ((orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0)* orderItem.unit_cost
                        else -> orderItem.total_cost
                    }
                    // The applied offer works on what remains after the item's own discount. For
                    // example, with base 200 and own discount 20, a 10% offer gives 18, and an
                    // absolute 500 is capped at 180.
                    val amountToDiscountOn = itemAmountToDiscountOn - cartItemDiscount
                    appliedOfferDiscount = when (appliedOffer) {
                        is PercentageOffer -> amountToDiscountOn * (appliedOffer.value ?: 0) / 100
                        is AbsoluteOffer -> minOf(appliedOffer.value?.toDouble() ?: 0.0, amountToDiscountOn)
                        else -> 0.0 //TODO: handle flatrate??
                    }
                }
                totalDiscount += (cartItemDiscount + appliedOfferDiscount)
            }
        }
        return totalDiscount
    }

    /**
     * Uses the same rules as getTotalDiscount, but the item's own offer discount only lowers the
     * base and is not added, so this returns the applied offer's share alone.
     */
    fun getDiscountAmount(cart: HashMap<String, ArrayList<OrderItem>>, cartTotal: Double, appliedOffer: BaseOfferData?): Double {
        var offerAppliedTotal = 0.0
        for (oarderItems in cart.values) {
            for (orderItem in oarderItems) {
                var offerAppliedOnItem = 0.0
                val offerData = orderItem.offerData

                val offerAppliedOnTotal = when(offerData) {
                    is PercentageOffer -> offerData.discountApplied
                    is AbsoluteOffer -> offerData.discountApplied
                    is FlatRateOffer -> offerData.discountQuantity.toDouble() * (orderItem.unit_cost - offerData.valueOrZero)
                    else -> 0.0
                }

                val minOrderApplicable = (appliedOffer as? MinOrderOffer)?.minOrder ?: 0
                val minOrderCriteriaSatisfied = orderItem.isGoldApplicable && cartTotal >= minOrderApplicable
                if (appliedOffer != null && minOrderCriteriaSatisfied) {
                    val itemAmountToDiscountOn = when(orderItem.offerData) {
                        is BxgyOffer -> (orderItem.offerData as? BxgyOffer)?.discountedPrice ?: orderItem.total_cost
                        is FreebieOffer -> orderItem.total_cost - ((orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity
                            ?: 0)* orderItem.unit_cost
                        else -> orderItem.total_cost
                    }
                    val amountToDiscountOn = itemAmountToDiscountOn - offerAppliedOnTotal
                    offerAppliedOnItem = when (appliedOffer) {
                        is PercentageOffer -> amountToDiscountOn * (appliedOffer.value ?: 0) / 100
                        is AbsoluteOffer -> minOf(appliedOffer.value?.toDouble() ?: 0.0, amountToDiscountOn)
                        else -> 0.0 //TODO: handle flatrate??
                    }
                }
                offerAppliedTotal += ( offerAppliedOnItem)
            }
        }
        return offerAppliedTotal
    }
}
