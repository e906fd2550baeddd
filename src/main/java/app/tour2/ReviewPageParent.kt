package app.tour2

/**
 * A screen that hosts the reviews list and hears when its reviews have been fetched.
 */
interface ReviewPageParent {
    fun onReviewsFetched(reviews: List<String>?)
}
