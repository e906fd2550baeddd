package app.membership.model.benefit

import app.list.item.Typed
import com.application.zomato.red.data.SearchPlanSectionItem

/**
 * A row of the gold plan page's search section: one item, or two side by side.
 */
data class SearchPlanData(
    val first: SearchPlanSectionItem?,
    val second: SearchPlanSectionItem?
) : Typed {
    override fun getType(): Int = 1105
}
