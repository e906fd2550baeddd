/*
 * Fires an action together with its tracking data; either argument may be null.
 */
package app.ui.snippet.listener

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData

interface ActionHandler {

  fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
}
