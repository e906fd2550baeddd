package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/**
 * Holds only the gold-applied flag, false until set from outside.
 */
class CartGoldProvider : CartDataProvider.GoldDataProvider {

    @JvmField
    var goldApplied: Boolean = false

    override val isGoldApplied: Boolean get() = goldApplied

}
