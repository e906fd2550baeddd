package app.crystal

import androidx.lifecycle.LiveData

import app.analytics5.ConsumableEvent

import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.util.ArrayList

interface CrystalDeliveryView {
    /**
     * Both the list and its items may be null, so observers must handle an absent list and empty
     * slots.
     */
    fun getRvItems(): LiveData<List<UniversalRvData?>?>

    /**
     * The LiveData itself may be null here, not only its value.
     */
    fun getFooterItem(): LiveData<UniversalRvData?>?

    fun getDeliveryBgData(): LiveData<DeliveryBgData?>?

    fun getRouteData(): LiveData<Pair<MapData?, ArrayList<Int?>?>?>

    /**
     * Both the event and its payload may be null, so check each before consuming.
     */
    fun getMapActions(): LiveData<ConsumableEvent<MapActionData?>?>

    fun getMapData(): LiveData<MapData?>

    /**
     * Nullable at every level: the LiveData, the event and the flag.
     */
    fun getCallEvent(): LiveData<ConsumableEvent<Boolean?>?>?

    fun getRefreshEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getDismissEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getMapVisibility(): LiveData<Boolean>

    fun getLoaderVisibility(): LiveData<Boolean>

    //Functions
    fun refreshDelivery()
    fun setMapVisible(isVisible: Boolean)
    fun addImageSnippet(data: ImageTextSnippetDataType33?)
    /**
     * Also driven by the reset runnable, which passes false.
     */
    fun setRefreshing(refreshing: Boolean)
    fun performAction(action: ActionItemData?)
    /**
     * Tells the user where the order goes: the customer location's latitude and longitude as text
     * (the top map's location button).
     */
    fun showMessage(latitude: String, longitude: String)
    /**
     * Space the bottom sheet takes over the top part, in pixels; the delivery background keeps it
     * free at its bottom.
     */
    fun getItemCount2(): Int
    fun getSelectedIndex(): Int
    fun getScrollPosition(): Int
    fun updateIndices(indices: IntArray)
    /**
     * Returns whether the item action was handled.
     */
    fun handleItemAction(action: ActionItemData?, item: UniversalRvData?): Boolean
    fun updateState(key: String, value: String)
}
