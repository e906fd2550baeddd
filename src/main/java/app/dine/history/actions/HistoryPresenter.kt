/*
 * Contract for the history page's presenter: it exposes actions through a SingleLiveEvent and the
 * page model as LiveData, reloads on refresh, handles action items and takes sub-order header
 * toggles with position and countOnly.
 */
package app.dine.history.actions

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.ui.lib.data.action.ActionItemData

interface HistoryPresenter
{
    val actions: SingleLiveEvent<ActionItemData>
    val pageModel: LiveData<DineHistoryPageModel>
    fun refresh()
    fun handleAction(action: ActionItemData)
    fun onSubOrderToggled(headerData: ZDineMenuSubOrderHeaderData, position: Int, countOnly: Boolean)
}
