/*
 * Keeps one local Order that the cart edits in place: dishes, gold membership, tip, priority
 * delivery and on-time-or-free entries. The bill sections in that Order are replaced by syncWith
 * whenever a server order arrives. The utility field wraps the same Order instance, so its
 * read-only views always show the latest changes. getCleanedUpOrder builds a separate Order for
 * requests: it expands each dish through CartUtils and copies over the bill sections, so the
 * maintained order itself is never changed.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import app.menu.curation.CartUtils
import app.menu.curation.TotalCostComparator
import app.order.listeners.OrderItemFilter
import app.utils.CollectionUtils
import app.shared.utils.common.helpers.extensions.ListUtils
import java.util.Collections

class LocalOrderMaintainer {
    private val order: Order = Order()
    /**
     * The utility shares the private order, so any update made here shows up in its getters
     * without needing to rebuild it.
     */
    val utility: LocalOrderUtility = LocalOrderUtility(order)

    /**
     * Returns a new Order and leaves the maintained one alone. If no dish survives the filtering,
     * the dishes keep whatever default a fresh Order has.
     */
    fun getCleanedUpOrder(isGoldSupportAvailable: Boolean): Order {
        val orderWithoutFreeItems = Order()
        val cartUtils = CartUtils
        order?.let { oldOrder ->
            oldOrder.dishes?.let { dishes: ArrayList<OrderItem?> ->
                if (!dishes.isEmpty()) {
                    val updatedDishList = ArrayList<OrderItem>()
                    for (dish in dishes) {
                        val orderItem = dish as OrderItem
                        // Dishes with zero quantity are dropped before any offer handling runs.
                        if (orderItem.quantity > 0) {
                            // The order of these branches matters. When gold support is on, a
                            // gold-applicable dish goes through the gold path even if it is also a
                            // free_dish or carries an offer.
                            if (isGoldSupportAvailable && orderItem.isGoldApplicable) {
                                cartUtils.addGoldFreeItems(updatedDishList, orderItem)
                            } else if ("free_dish" == orderItem.itemType) {
                                cartUtils.addCalculatedFreeItems(updatedDishList, orderItem)
                            } else if (orderItem.offerData is BxgyOffer) {
                                cartUtils.addBxgyItems(updatedDishList, orderItem)
                            } else if (orderItem.offerData is FreebieOffer) {
                                cartUtils.addFreebieItems(updatedDishList, orderItem)
                            } else {
                                updatedDishList.add(orderItem)
                            }
                        }
                    }
                    // The CartUtils helpers can add entries with zero quantity, so those are
                    // removed here, after expansion and before sorting.
                    if (!updatedDishList.isEmpty()) {
                        val itr = updatedDishList.iterator()
                        while (itr.hasNext()) {
                            if (itr.next().quantity == 0) itr.remove()
                        }
                        orderWithoutFreeItems.dishes = updatedDishList
                        // Sorting only happens when there is more than one dish, and the order
                        // comes from TotalCostComparator.
                        if (orderWithoutFreeItems.dishes.size > 1) {
                            Collections.sort(
                                orderWithoutFreeItems.dishes, TotalCostComparator()
                            )
                        }
                    }
                }
            }
            // Only the sections listed here are carried over. Most of them pass through
            // CartUtils.nonEmptyOrNull, while charges, gold membership, misc, loyalty, donations
            // and subtotal summary are assigned as they are.
            orderWithoutFreeItems.taxes = cartUtils.nonEmptyOrNull(oldOrder.taxes)
            orderWithoutFreeItems.loyalty_discounts =
                cartUtils.nonEmptyOrNull(oldOrder.loyalty_discounts)
            orderWithoutFreeItems.pro_discount =
                cartUtils.nonEmptyOrNull(oldOrder.pro_discount)
            orderWithoutFreeItems.salt_discounts =
                cartUtils.nonEmptyOrNull(oldOrder.salt_discounts)
            orderWithoutFreeItems.voucher_discounts =
                cartUtils.nonEmptyOrNull(oldOrder.voucher_discounts)
            orderWithoutFreeItems.charges = oldOrder.charges
            orderWithoutFreeItems.subtotal2 =
                cartUtils.nonEmptyOrNull(oldOrder.subtotal2)
            orderWithoutFreeItems.total = cartUtils.nonEmptyOrNull(oldOrder.total)
            orderWithoutFreeItems.tip = cartUtils.nonEmptyOrNull(oldOrder.tip)
            orderWithoutFreeItems.gold_membership = oldOrder.gold_membership
            orderWithoutFreeItems.misc = oldOrder.misc
            orderWithoutFreeItems.loyalty_earn = oldOrder.loyalty_earn
            orderWithoutFreeItems.loyalty_burn = oldOrder.loyalty_burn
            orderWithoutFreeItems.cart_info_text =
                cartUtils.nonEmptyOrNull(oldOrder.cart_info_text)
            orderWithoutFreeItems.salt_dish_discount =
                cartUtils.nonEmptyOrNull(oldOrder.salt_dish_discount)
            orderWithoutFreeItems.donations = oldOrder.donations
            orderWithoutFreeItems.setSurge_charge(cartUtils.nonEmptyOrNull(oldOrder.surge_charge))
            orderWithoutFreeItems.on_time_or_free = cartUtils.nonEmptyOrNull(oldOrder.on_time_or_free)
            orderWithoutFreeItems.priority_delivery = cartUtils.nonEmptyOrNull(oldOrder.priority_delivery)
            orderWithoutFreeItems.subtotal_summary = oldOrder.subtotal_summary
            orderWithoutFreeItems.popUpItems = cartUtils.nonEmptyOrNull(oldOrder.popUpItems)
            orderWithoutFreeItems.taxesAndCharges = cartUtils.nonEmptyOrNull(oldOrder.taxesAndCharges)
        }
        return orderWithoutFreeItems
    }

    /**
     * Replaces the dishes with the flattened contents of a map from keys to item lists.
     */
    fun updateDishes(selectedItems: Map<out String?, ArrayList<OrderItem>>) {
        order.dishes = CartUtils.flattenCart(selectedItems)
    }

    /**
     * Uses the given list as the dishes.
     */
    fun updateDishes(selectedItems: ArrayList<OrderItem>) {
        order.dishes = selectedItems
    }

    /**
     * Always clears the membership first, so passing null removes it. Otherwise exactly one entry
     * is added with quantity 1. For example, a cost of 99.0 gives a unit cost of 99.0 and a total
     * of 1 × 99.0 = 99.0.
     */
    fun updateGoldMemberShip(data: GoldPlanResult?) {
        order.gold_membership.clear()
        if (data != null) {
            val item = OrderItem()
            item.quantity = 1
            item.item_id = data.planId.toString()
            item.unit_cost = data.cost
            item.type = "gold_membership"
            item.total_cost = item.quantity * item.unit_cost
            order.gold_membership.add(item)
        }
    }

    /**
     * Overwrites both the total and unit cost of only the first subtotal2 entry. If the list is
     * null or empty, or its first entry is null, nothing happens.
     */
    fun updateSubTotal2(subToat2: Double) {
        if (order.subtotal2?.isNotEmpty() == true) {
            if (order.subtotal2[0] != null) {
                order.subtotal2[0].total_cost = subToat2
                order.subtotal2[0].unit_cost = subToat2
            }
        }
    }

    /**
     * Copies the server-computed bill sections into the local order, most of them through
     * OrderItemFilter.filterSendableItems. Payment page items, popup lists and alternate_total are
     * taken as they are. Dishes, tip, gold membership, priority delivery and on-time-or-free
     * entries are not touched, so local choices survive a sync.
     */
    fun syncWith(updatedOrder: Order) {
        order.subtotal2 = OrderItemFilter.filterSendableItems(updatedOrder.subtotal2)
        order.salt_discounts = OrderItemFilter.filterSendableItems(updatedOrder.salt_discounts)
        order.voucher_discounts =
            OrderItemFilter.filterSendableItems(updatedOrder.voucher_discounts)
        order.pro_discount = OrderItemFilter.filterSendableItems(updatedOrder.pro_discount)
        order.taxes = OrderItemFilter.filterSendableItems(updatedOrder.taxes)
        order.charges = OrderItemFilter.filterSendableItems(updatedOrder.charges)
        order.total = OrderItemFilter.filterSendableItems(updatedOrder.total)
        order.taxesAndCharges = OrderItemFilter.filterSendableItems(updatedOrder.taxesAndCharges)
        order.restaurantTotal = OrderItemFilter.filterSendableItems(updatedOrder.restaurantTotal)

        order.misc = OrderItemFilter.filterSendableItems(updatedOrder.misc)
        order.paymentPageItems = updatedOrder.paymentPageItems
        order.popUpItems = updatedOrder.popUpItems
        order.subtotal_summary = OrderItemFilter.filterSendableItems(updatedOrder.subtotal_summary)
        order.subtotalSummaryPopupItems = updatedOrder.subtotalSummaryPopupItems
        order.cancellationPopUpItems = updatedOrder.cancellationPopUpItems
        order.loyalty_burn = OrderItemFilter.filterSendableItems(updatedOrder.loyalty_burn)
        order.loyalty_earn = OrderItemFilter.filterSendableItems(updatedOrder.loyalty_earn)
        order.cart_info_text = OrderItemFilter.filterSendableItems(updatedOrder.cart_info_text)
        order.salt_dish_discount =
            OrderItemFilter.filterSendableItems(updatedOrder.salt_dish_discount)
        order.donations = OrderItemFilter.filterSendableItems(updatedOrder.donations)
        order.setSurge_charge(OrderItemFilter.filterSendableItems(updatedOrder.surge_charge))
        order.setAlternate_total(updatedOrder.alternate_total)
    }

    /**
     * Returns true when a donations list with at least one entry exists, even if the first entry
     * is not of type "donations". Only that first entry's quantity is changed: it becomes 0 when
     * enableDonation is true and 1 when it is false.
     */
    fun updateDonationItem(enableDonation: Boolean): Boolean {
        val isProcessed = !CollectionUtils.isNullOrEmpty(order.donations)
        if (isProcessed) {
            val donationItem = ListUtils.getOrNull(order.donations, 0)
            if (donationItem != null && donationItem.type == "donations") {
                val item = ListUtils.getOrNull(order.donations, 0)
                item?.quantity = (if (!enableDonation) 1 else 0)
            }
        }
        return isProcessed
    }

    /**
     * Replaces the list with one entry. The flag only sets the quantity to 1 or 0, and the cost is
     * kept either way.
     */
    fun addPriorityDelivery(priorityDeliveryCost: Double, itemName: String, enablePD: Boolean) {
        order.priority_delivery.clear()
        val item = OrderItem()
        item.quantity = if (enablePD) 1 else 0
        item.total_cost = priorityDeliveryCost
        item.unit_cost = priorityDeliveryCost
        item.type = "priority_delivery"
        item.item_name = itemName
        order.priority_delivery.add(item)
    }

    /**
     * Works the same way as addPriorityDelivery but for the on-time-or-free list: one entry,
     * quantity from the flag, cost kept regardless.
     */
    fun addOTOF(otfCost: Double, itemName: String, enableOTOF: Boolean) {
        order.on_time_or_free.clear()
        val item = OrderItem()
        item.quantity = if (enableOTOF) 1 else 0
        item.total_cost = otfCost
        item.unit_cost = otfCost
        item.type = "on_time_or_free"
        item.item_name = itemName
        order.on_time_or_free.add(item)
    }

    /**
     * Replaces any earlier tip with one entry that has quantity 0 and the given cost as both unit
     * and total cost.
     */
    fun addTip(cost: Double) {
        order.tip.clear()
        val item = OrderItem()
        item.quantity = 0
        item.total_cost = cost
        item.unit_cost = cost
        item.type = "tip"
        item.item_name = "Order Tip"
        order.tip.add(item)
    }


    /**
     * Empties the list without adding an entry, unlike the add methods, which leave a
     * zero-quantity entry in place.
     */
    fun clearTipData() {
        order.tip?.clear()
    }


    fun clearOTOFData() {
        order.on_time_or_free?.clear()
    }

    fun clearPriorityDeliveryData() {
        order.priority_delivery?.clear()
    }
}
