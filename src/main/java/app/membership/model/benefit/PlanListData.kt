package app.membership.model.benefit

import app.list.item.Typed
import com.application.zomato.red.data.PlanSectionItem

/**
 * The vertical plans of the gold plan page, with the position of the selected one.
 */
data class PlanListData(
    val items: List<PlanSectionItem>,
    var selectedIndex: Int
) : Typed {
    override fun getType(): Int = 1104
}
