/*
 * Reads the delivery instruction from the cart repo, through the given cart data provider, on
 * every access.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class InstructionProvider(private val cartDataProvider: CartDataProviderImpl) : CartDataProvider.InstructionDataProvider {
    override val instruction: String? get() {
        return cartDataProvider.cartRepo.deliveryInstructionData
    }
}
