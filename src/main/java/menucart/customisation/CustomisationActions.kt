/*
 * Defines the operations a customisation screen uses on its cart. These cover reading rows per
 * group and live counts, adding, editing, removing and re-quantifying items within a group, and
 * observing customisation, popup and error events. Most calls pair a MenuItemData with the group
 * it belongs to.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.cart.menu.ProCartProvider
import app.menu.curation.MenuRvDataFactory
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.Pair

interface CustomisationActions {

    fun getRepo(): ProCartProvider?
    fun getCartHelper(): MenuRvDataFactory?

    fun getItemCountData(): LiveData<EDVIndexedData<Pair<Int, Boolean>>>

    /**
     * This is a synchronous snapshot, unlike the LiveData getters around it.
     */
    fun getItemsForGroup(groupId: Int): List<UniversalRvData>

    fun getCartCount(): LiveData<Int>?

    fun addItem(item: MenuItemData, groupId: Int)

    fun onItemEdit(item: MenuItemData, groupId: Int)

    fun onMenuItemClicked(item: MenuItemData)

    fun removeItem(item: MenuItemData, groupId: Int)

    /**
     * The increase flag states the direction of the change separately from the new quantity value.
     */
    fun updateItemQuantity(quantity: Int, item: MenuItemData, groupId: Int, increase: Boolean)

    fun getCustomisationEvents(): LiveData<ConsumableEvent<EDVIndexedData<CustomizationHelperData>>>

    /**
     * Unlike the customisation and error streams, this one is not wrapped in ConsumableEvent. A
     * newly attached observer therefore receives the last popup again, as LiveData redelivers its
     * latest value.
     */
    fun getPopupEvents(): LiveData<EDVIndexedData<Pair<String, PopupObject>>>

    fun getErrorEvents(): LiveData<ConsumableEvent<String>>

    fun onTagSelected(tag: String, id: Int)
}
