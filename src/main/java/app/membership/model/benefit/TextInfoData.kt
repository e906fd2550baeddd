package app.membership.model.benefit

import app.list.item.Typed

/**
 * An offer row of the gold plan page: its image, title, subtitle and info text, a suffix shown after the
 * info text, and where a tap leads ([deeplink], with [clickAction] set when the row is tappable)
 * and what it reports ([trackingData]).
 */
data class TextInfoData(
    val image: String?,
    val title: String?,
    val infoText: String?,
    val suffix: String?,
    val deeplink: String?,
    val trackingData: String?,
    val clickAction: String?,
    val subtitle: String? = null
) : Typed {
    override fun getType(): Int = 1107
}
