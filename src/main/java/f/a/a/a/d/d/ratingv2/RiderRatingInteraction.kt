/*
 * Callback that receives a rating, optional tag text and selected tag ids.
 */
package f.a.a.a.d.d.ratingv2

interface RiderRatingInteraction {
    fun onRatingChanged(rating: Int, text: String?, selectedTagList: List<Int>)
}
