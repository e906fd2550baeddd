package app.consumer.main.gold.screens.plans.items

import app.list.item.Typed

/**
 * The heading section of the gold plan page: its image, and its heading and subheading with their
 * colours.
 */
data class HeadingItemData(
    val image: String?,
    val heading: String?,
    val headingColor: String?,
    val subheading: String?,
    val subheadingColor: String?
) : Typed {
    override fun getType(): Int = 1110
}
