/*
 * Adapts a nullable ExtraUserResData to the cart's user and restaurant data interface. Each getter
 * reads one field through a safe call and yields null whenever the wrapped data is null;
 * restaurantID reads resID.
 */
package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.providers.ExtraUserResData

class ExtraUserDataProvider(@JvmField val extraUserRes: ExtraUserResData?) : CartDataProvider.ExtraUserResDataProvider {

    override val addressID: String? get() = extraUserRes?.addressID

    override val restaurantID: String? get() = extraUserRes?.resID

    override val selectedContactId: String? get() = extraUserRes?.selectedContactId

    override val userName: String? get() = extraUserRes?.userName

    override val userPhone: String? get() = extraUserRes?.userPhone

    override val venderAuthkey: String? get() = extraUserRes?.vendorAuthKey

    override val vendorID: String? get() = extraUserRes?.vendorID
}
