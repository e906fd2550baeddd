/*
 * Forwards a selected rating to the fragment's view model, if present, and always returns true.
 */
package com.zomato.library.garsario.reviews.writereview

class WriteReviewFragmentInitViewsClosure(private val fragment: WriteReviewFragment) : (Int) -> Boolean {
    override fun invoke(rating: Int): Boolean {
        fragment.viewModel?.onRatingSelected(rating)
        return true
    }
}
