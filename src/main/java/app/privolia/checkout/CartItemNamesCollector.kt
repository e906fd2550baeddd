/*
 * Reads the shared cart and keeps sections that have items. If any remain, it maps each to its
 * counter id, using an empty string when the counter or id is null.
 */
package app.privolia.checkout

import app.faw.zalvorix.CartInteractor
import app.utils.CollectionUtils

internal object CartItemNamesCollector : Runnable {

    override fun run() {
        // Throws if CartInteractor.instance is null, because of the !! assertion.
        val cartItems = CartInteractor.instance!!.cartItems
        val filteredSections = cartItems
            .filter { !CollectionUtils.isNullOrEmpty(it.items) }

        if (!CollectionUtils.isNullOrEmpty(filteredSections)) {
            // The collected counter ids are not used further.
            val itemIds = filteredSections
                .map { section ->
                    section.counter?.id ?: ""
                }
        }
    }
}
