package app.ui.rating

import n7.m.i

/**
 * Supplies rating, review count and the texts for a rating view.
 */
interface RatingDataSource : i {
    fun getRating(): Float

    fun getReviewCount(): Int

    fun getReviewText(): CharSequence?

    fun getSubtitle(): CharSequence?
}
