package app.membership.model.benefit

import app.list.item.Typed

/**
 * A tutorial step of the gold plan page's offers: its image, title and subtitle.
 */
data class PlanTitleData(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?
) : Typed {
    override fun getType(): Int = 1108
}
