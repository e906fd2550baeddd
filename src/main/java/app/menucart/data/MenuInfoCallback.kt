package app.menucart.data

import app.menucart.models.OrderReference
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * Receives the outcome of loadMenuCart; both arguments may be null, so handlers must cope with no
 * menu and no throwable.
 */
interface MenuInfoCallback {
    fun onMenuLoaded(menuInfo: ZMenuInfo?, repository: OrderReference)
    fun onFailure(throwable: Throwable?)
}
