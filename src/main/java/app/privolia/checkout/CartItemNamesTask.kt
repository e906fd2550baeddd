/*
 * Filters the shared cart to sections with items and, when any remain, maps each section to its
 * counter id or an empty string.
 */
package app.privolia.checkout

import app.faw.zalvorix.CartInteractor
import app.utils.CollectionUtils

internal object CartItemNamesTask : Runnable {

    override fun run() {
        // A null CartInteractor.instance makes this throw through the !! assertion.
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
