package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.providers.ExtraUserResData

/**
 * Passes through fields of the wrapped data; every getter returns null when extraUserRes is null.
 */
class ExtraUserDataProvider(@JvmField val extraUserRes: ExtraUserResData?) : CartDataProvider.ExtraUserResDataProvider {

    override fun getAddressID(): String? = extraUserRes?.addressID

    override fun getRestaurantID(): String? = extraUserRes?.resID

    override fun getSelectedContactId(): String? = extraUserRes?.selectedContactId

    override fun getUserName(): String? = extraUserRes?.userName

    override fun getUserPhone(): String? = extraUserRes?.userPhone

    override fun getVenderAuthkey(): String? = extraUserRes?.vendorAuthKey

    override fun getVendorID(): String? = extraUserRes?.vendorID
}
