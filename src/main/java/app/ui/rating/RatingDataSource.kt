package app.ui.rating

import androidx.databinding.Observable as i

/**
 * Supplies rating, review count and the texts for a rating view.
 */
interface RatingDataSource : i {
    fun getRating(): Float

    fun getReviewCount(): Int

    fun getReviewText(): CharSequence?

    fun getSubtitle(): CharSequence?
}
