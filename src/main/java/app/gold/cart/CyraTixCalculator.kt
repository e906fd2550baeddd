package app.gold.cart

import app.menu.curation.CartUtils
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState

object CyraTixCalculator {

/**
 * Centralized Gold cart calculation logic for applying benefits,
 * counting eligible items, and calculating totals.
 */

/**
 * Calculates and applies Gold discount logic to eligible items in the cart.
 *
 * Rules:
 * - Only gold-applicable items are considered, in sorted order.
 * - Their units are counted one by one; the second unit overall is the free one.
 * - The saving on the free unit is capped at maxDiscount; all other units are chargeable.
 */
@JvmStatic
fun applyGoldDiscount(cart: HashMap<String, ArrayList<OrderItem>>, maxDiscount: Double) {
    val listItems: MutableList<OrderItem> = CartUtils.flattenCart(cart)

    // Set once the free unit is found; after that every later item gets no free unit.
    var isFreeIdentified = false
    // Counts units seen before the free one, so it only ever reaches 1.
    var countedQuantity = 0
    // Keep only the items eligible for gold
    val goldElligibleItems = listItems.filter {
        it.isGoldApplicable()
    }
    val sortedItems = ArrayList(goldElligibleItems)
    // The sort order decides which item holds the free unit, since the free unit is the second
    // unit overall in this order.
    CartUtils.sortOrderItems(sortedItems)
    for (item in sortedItems) {
        var freeQuantity = 0
        if (!isFreeIdentified) {
            // Count this item's units until the second unit overall is reached
            for (unit in 1..item.getQuantity()) {
                // One unit already counted means this unit is the second overall. Example:
                // quantities 1 then 3 make the second item's first unit the free one.
                if (countedQuantity == 1) {
                    isFreeIdentified = true
                    freeQuantity = 1
                    break
                }
                countedQuantity++
            }
        }
        // Set on every eligible item, so items past the free one are reset to 0 on each call.
        item.setQuantityCalculatedFreeAfterGold(freeQuantity)

        // Caps the saving on one free unit. Example: unit cost 300 with maxDiscount 250 saves 250,
        // and quantity 2 costs 600 - 250 = 350.
        val savedAmount =
            (item.getUnit_cost() * freeQuantity).coerceAtMost(
                maxDiscount
            )
        item.setCostAfterApplyingGold((item.getUnit_cost() * item.getQuantity()) - savedAmount)
    }
}

/**
 * Counts the total quantity of Gold-applicable items in the cart.
 */
@JvmStatic
fun countGoldApplicableItems(selectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
    var goldApplicableItemCount = 0
    for (menuList in selectedItems.values) {
        val goldApplicableList = menuList.filter { it.isGoldApplicable() }
        // Sums unit quantities rather than lines, so one line of quantity 2 counts as 2.
        val totalQuantity = goldApplicableList.sumOf { it.quantity }

        goldApplicableItemCount += totalQuantity
    }
    return goldApplicableItemCount
}

/**
 * Calculates the total monetary value of all items in the cart.
 */
@JvmStatic
fun calculateCartTotal(
    selectedItems: HashMap<String, ArrayList<OrderItem>>,
    goldPlanData: GoldPlanResult?
): Double {
    val listItems = CartUtils.flattenCart(selectedItems)
    // Sums every item, eligible or not; goldPlanData does not affect the result.
    return listItems.sumOf { it.getTotal_cost() }
}

/**
 * Both completed states count as unlocked, the hidden one included.
 */
@JvmStatic
fun isGoldUnlocked(goldState: GoldState?): Boolean {
    return goldState == GoldState.UNLOCK_COMPLETED ||
            goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
}

@JvmStatic
fun isMinOrderValueReached(
    cartItems: HashMap<String, ArrayList<OrderItem>>,
    minimumAmount: Double
): Boolean {
    val goldApplicableItemCount = countGoldApplicableItems(cartItems)
    val totalAmount = calculateCartTotal(cartItems, null)
    // Needs at least two eligible units, matching the second-unit-free rule, and the whole-cart
    // total must reach minimumAmount.
    return goldApplicableItemCount >= 2 && totalAmount >= minimumAmount
}

inline fun onGoldStateChanged(
    previousState: GoldState?,
    newState: GoldState?,
    onGoldAdded: () -> Unit,
    onGoldRemoved: () -> Unit
) {
    val previouslyUnlocked = isGoldUnlocked(previousState)
    val currentlyUnlocked = isGoldUnlocked(newState)
    // Fires only on a change across the unlocked boundary; a move between the two unlocked states,
    // or between two not-unlocked states, calls neither lambda.
    when {
        !previouslyUnlocked && currentlyUnlocked -> {
            // Gold unlocked
            onGoldAdded()
        }

        previouslyUnlocked && !currentlyUnlocked -> {
            // Gold no longer unlocked
            onGoldRemoved()
        }
    }
}

@JvmStatic
fun canUnlockGold(
    cart: HashMap<String, ArrayList<OrderItem>>,
    minimumAmount: Double,
    isHidden: Boolean,
    isEnabled: Boolean
): Boolean {
        // The hidden check runs first, so a hidden cart skips the cart totals.
        return !isHidden && isMinOrderValueReached(cart, minimumAmount) && isEnabled
}

@JvmStatic
fun hasGoldPlan(goldPlanResult: GoldPlanResult?) =
        goldPlanResult != null
}
