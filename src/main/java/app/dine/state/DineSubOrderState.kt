/*
 * Lists the sub-order screen states: initial, a header at a list position that is expanded or
 * collapsed, an empty cart, an error with a code and optional message, a tip config, and a list of
 * ids.
 */
package app.dine.state

import com.library.zomato.ordering.dine.commons.DineTipConfig
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

sealed class DineSubOrderState {
    object Initial : DineSubOrderState()
    class SubOrderHeaderState(val subHeaderData : ZDineMenuSubOrderHeaderData, val position: Int, val expanded: Boolean) : DineSubOrderState()
    object CartEmptyState : DineSubOrderState()
    class TitledErrorState(val code: Int, val message: String?) : DineSubOrderState()
    class TipConfigState(val tipConfig: DineTipConfig?) : DineSubOrderState()
    class IdListState(val idList: List<String>) : DineSubOrderState()
}
