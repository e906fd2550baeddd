/*
 * Defines what a checkout screen needs: the row factory, live item rows and the button state, and
 * the checkout, removal and combo or customisation queries.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import app.menu.curation.MenuRvDataFactory
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CheckoutActions {
    fun getCartHelper(): MenuRvDataFactory?

    fun startCheckout()

    fun getItemsData(): LiveData<List<UniversalRvData>>

    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData>

    /**
     * The second argument is named id here, whereas CustomisationActions names it groupId.
     */
    fun removeItem(item: MenuItemData, id: Int)
    fun getComboDetails(): ComboDetails?
    fun hasCustomisations(): Boolean
}
