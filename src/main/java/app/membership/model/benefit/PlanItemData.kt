package app.membership.model.benefit

import app.list.item.Typed
import com.application.zomato.red.data.PlanSectionItem

/**
 * A plan tile of the gold plan page's horizontal plans: the plan, whether it is the selected one,
 * and its position among the tiles. [clicked] keeps a tile from reporting more than one click.
 */
data class PlanItemData(
    val planSectionItem: PlanSectionItem,
    @JvmField var selected: Boolean,
    val index: Int
) : Typed {
    var clicked: Boolean = false

    override fun getType(): Int = 1103
}
