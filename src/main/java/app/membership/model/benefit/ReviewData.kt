package app.membership.model.benefit

import app.list.item.Typed

/**
 * A heading row of the gold plan page: a section's image, heading and subheading. The disclaimer
 * row is one too, and its [heading] follows the selected plan's disclaimer.
 */
data class ReviewData(
    val image: String? = null,
    var heading: String? = null,
    val subheading: String? = null
) : Typed {
    /** The text view type of the card's title (the rounded image text binding's title). */
    var textViewType: Int? = null

    override fun getType(): Int = 1101
}
