/*
 * Handles taps on the map's directions button.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.view.View
import app.tracking.trackClick
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

class DirectionsClickListener(
    private val actionItem: ActionItemData,
    private val buttonData: ButtonData,
    private val owner: CrystalMapViewSetMapDataClosure
) : View.OnClickListener {

    /**
     * Sends the stored action to the view's data source, then records a click unless the button
     * turns click tracking off.
     */
    override fun onClick(v: View?) {
        owner.view.mapDataSource?.onAction(actionItem)
        if (!buttonData.disableClickTracking()) {
            AppBridgeHolder.bridge?.trackingHandler?.let { tracking ->
                tracking.trackClick(buttonData)
            }
        }
    }
}
