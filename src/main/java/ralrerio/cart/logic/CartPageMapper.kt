/*
 * Declares the single step that turns cart page data into a flat list of recycler rows.
 */
package ralrerio.cart.logic

import com.application.zomato.ralrerio.cartPage.data.model.RalreRioCartPageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CartPageMapper {
    fun buildCartItems(pageData: RalreRioCartPageData): List<UniversalRvData>
}
