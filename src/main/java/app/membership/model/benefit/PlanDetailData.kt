package app.membership.model.benefit

import app.list.item.Typed

/**
 * A story step of the gold plan page: its title, subtitle and image. Every step but the last
 * shows the indicator that joins it to the next ([isHighlighted]).
 */
data class PlanDetailData(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?
) : Typed {
    var isHighlighted: Boolean = true

    override fun getType(): Int = 1109
}
