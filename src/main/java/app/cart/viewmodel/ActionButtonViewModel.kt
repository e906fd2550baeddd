/*
 * Data-binding model for the action button row, holding its optional click callback.
 */
package app.cart.viewmodel

import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.action.ActionItemData
import ui.rv.snap.BaseViewModel

class ActionButtonViewModel(val listener: ActionButtonCallback?): BaseViewModel<ActionButtonData?>() {
    /**
     * Starts as six empty strings so bound fields read non-null values before setItem is called. A
     * null item is ignored, which keeps the previous data and skips notifyChange.
     */
    var data: ActionButtonData = ActionButtonData("", "", "", "", "", "")
    override fun setItem(item: ActionButtonData?) {
        item?.let {
            data = it
            notifyChange()
        }
    }

    interface ActionButtonCallback {
        fun onActionButtonClicked(type: String, id: String, text: String, actionData: ActionItemData)
    }
}
