/*
 * Declares what a map-showing order screen reads and calls: map, route, enablement and background
 * state as LiveData, one-shot signals (click, action, refresh, loading) wrapped in
 * ConsumableEvent, and calls the view makes back (handleMapAction, setRouteVisible, onMapReady,
 * setLoading). Nearly every getter returns a nullable LiveData of a nullable value, so observers
 * must allow for null at both levels.
 */
package app.crystal.order.contract

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList
import kotlin.Pair

interface CrystalMapActions {
    fun getMapClickEvent(): LiveData<ConsumableEvent<Boolean?>?>?
    fun getMapData(): LiveData<MapData?>?
    fun getMapActionEvent(): LiveData<ConsumableEvent<MapActionData?>?>?
    fun handleMapAction(
        map: ActionItemData?,
        item: UniversalRvData?,
        rvType: RVType?
    ): Boolean
    fun setRouteVisible(visible: Boolean)
    /**
     * Both the pair and each side of it may be null, so a consumer checks the outer value before
     * reading either half.
     */
    fun getMapAndRouteData(): LiveData<Pair<MapData?,ArrayList<Int>?>?>?
    fun getMapEnabled(): LiveData<Boolean?>?
    fun getDeliveryBg(): LiveData<DeliveryBgData?>?
    fun getMapRefreshEvent(): LiveData<ConsumableEvent<Boolean?>?>?
    fun getMapLoadingEvent(): LiveData<ConsumableEvent<Boolean?>?>?
    fun getMapZoomLevel(): Int
    /**
     * CrystalOrderPageActions redeclares this with override.
     */
    fun getOrderResId(): String?
    fun setAddressLabels(primary: String?, secondary: String?)
    fun triggerMapAction(item: ActionItemData?)
    fun onMapReady()
    /**
     * Same signature as CrystalOrderActions.setLoading, so a type implementing both interfaces, as
     * CrystalOrderPageActions does, supplies one method serving both.
     */
    fun setLoading(loading : Boolean)
}
