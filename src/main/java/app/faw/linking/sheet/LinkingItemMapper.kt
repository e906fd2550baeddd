package app.faw.linking.sheet

import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Turns the linking confirmation popup into the rows of the bottom sheet's list.
 */
interface LinkingItemMapper {

    fun map(popupModel: SyroRexModelPopupModel): List<UniversalRvData>
}
