package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/**
 * Holds only the gold-applied flag, false until set from outside.
 */
class CartGoldProvider : CartDataProvider.GoldDataProvider {

    @JvmField
    var goldApplied: Boolean = false

    override val isGoldApplied: Boolean get() = goldApplied

    /** Gold is unlocked for the order when it is applied in the cart. */
    val isGoldUnlocked: Boolean get() = goldApplied

}
