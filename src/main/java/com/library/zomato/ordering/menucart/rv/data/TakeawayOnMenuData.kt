/*
 * Row model holding the current OrderType as a var so it can be changed in place, plus optional
 * OrderTypeSwitch entries and a SwitchColorConfig.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderTypeSwitch
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Tracking data aware, but both click and impression tracking are disabled for this item.

class TakeawayOnMenuData(
    var orderType: OrderType,
    var orderTypeSwitches: ArrayList<OrderTypeSwitch>? = null,
    val switchColorConfig: SwitchColorConfig? = null
) : BaseTrackingData(), UniversalRvData {

    /**
     * Both overrides return true unconditionally, so no value set on this item turns tracking back
     * on.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
