/*
 * Reports which offer-unlock popups were already shown, read from the shared cart model.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class OfferDataProviderImpl(private val provider: CartDataProviderImpl) :
    CartDataProvider.OfferDataProvider {

    override val offerPopupImpressionList: List<String> get() {
        // With no popup handler, an empty list is returned.
        return provider.cartRepo.sharedCartModel.menuOfferUnlockPopupHandler
            ?.shownPopupIds ?: ArrayList()
    }
}
