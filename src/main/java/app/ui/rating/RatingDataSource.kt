package app.ui.rating

import androidx.databinding.Observable

/**
 * Supplies rating, review count and the texts for a rating view.
 */
interface RatingDataSource : Observable {
    fun getRating(): Float

    fun getReviewCount(): Int

    fun getReviewText(): CharSequence?

    fun getSubtitle(): CharSequence?

    /** The rated view's visibility: shown only once there is a rating. */
    fun getRatingVisibility(): Int = if (getRating() > 0f) android.view.View.VISIBLE else android.view.View.GONE
}
