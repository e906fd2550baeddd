/*
 * Exposes the cart's data providers by reading state off a CartRepoImpl. Most getters return
 * objects the repo already holds. The instruction, contextual-params and offer getters build a new
 * object on every read. The extra user/restaurant getter assembles a fresh snapshot of user,
 * restaurant, address and vendor fields each time. The gold getter copies the shared model's gold
 * flag onto the repo's provider before returning it, so every read refreshes that flag.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResData

import app.menucart.provider.ExtraUserDataProvider

class CartDataProviderImpl(val cartRepo: CartRepoImpl) : CartDataProvider {
    override val zomatoCreditDataProvider: CartDataProvider.ZomatoCreditDataProvider get() {
        return cartRepo.zomatoCreditDataProvider
    }

    override val cartVoucherDataProvider: CartDataProvider.CartVoucherDataProvider get() {
        return cartRepo.cartVoucherDataProvider
    }

    override val extraUserResDataProvider: CartDataProvider.ExtraUserResDataProvider get() {
        // Rebuilt on each read, so it carries the repo's values at that moment. Vendor id and auth
        // key are filled only when isPreAddress is true, and an empty auth key is sent as null.
        return ExtraUserDataProvider(
            ExtraUserResData(
                userPhone = cartRepo.user?.phone,
                resID = cartRepo.resId.toString(),
                // A saved user address takes precedence; the location's address id is used only without one
                addressID =
                    (cartRepo.selectedLocation?.userAddress.let {
                        // When neither id is present, the elvis yields 0, so addressID becomes the
                        // string "0".
                        if (it != null) it.id else cartRepo.selectedLocation?.zomatoLocation?.addressId
                    } ?: 0).toString(),
                vendorID =
                    if (cartRepo.isPreAddress) cartRepo.vendorId.toString()
                    else null,
                vendorAuthKey =
                    if (cartRepo.isPreAddress)
                        cartRepo.vendorAuthKey?.let { if (it.isEmpty()) null else cartRepo.vendorAuthKey }
                    else null,
                selectedContactId = cartRepo.contactId,
                userName = cartRepo.userName
            )
        )
    }

    override val paymentDataProvider: CartDataProvider.PaymentDataProvider? get() {
        return cartRepo.paymentDataProvider
    }

    override val instructionDataProvider: CartDataProvider.InstructionDataProvider? get() {
        // A new instance is made on every read and is given this provider rather than the repo.
        return InstructionProvider(this)
    }

    override val appContextualDataProvider: CartDataProvider.AppContextualParamsDataProvider? get() {
        return AppContextualParamsProvider()
    }

    override val offerDataProvider: CartDataProvider.OfferDataProvider? get() {
        return OfferDataProviderImpl(this)
    }

    override val menuCartInitModelProvider: MenuCartInitModel get() {
        return cartRepo.sharedCartModel.initModel
    }

    override val goldDataProvider: CartDataProvider.GoldDataProvider? get() {
        // apply changes and returns the same provider the repo holds, so the gold flag set here is
        // also seen by any other holder of it.
        return cartRepo.cyraTixDataProvider.apply {
            goldApplied = cartRepo.sharedCartModel.isGoldApplied
        }
    }
}
