package app.menucart.data

import app.menucart.models.OrderReference
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * Receives the outcome of loadMenuCart; the order reference may be null when no cart was built.
 */
interface MenuInfoCallback {
    fun onMenuLoaded(menuInfo: ZMenuInfo, repository: OrderReference?)
    fun onFailure(throwable: Throwable)
}
