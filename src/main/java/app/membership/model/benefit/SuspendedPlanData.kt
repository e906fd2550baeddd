package app.membership.model.benefit

import app.list.item.Typed
import com.application.zomato.red.data.SuspendedPlanSection

/**
 * The suspended plan row of the gold plan page, with its section (texts and timer config).
 */
data class SuspendedPlanData(val section: SuspendedPlanSection) : Typed {
    override fun getType(): Int = 1106
}
