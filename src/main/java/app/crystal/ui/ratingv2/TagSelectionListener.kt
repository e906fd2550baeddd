package app.crystal.ui.ratingv2

/**
 * Told the current star rating, its label and the ids of the selected feedback tags whenever the
 * selection changes; a rating of 0 means none is chosen.
 */
interface TagSelectionListener {
    fun onTagSelected(rating: Int, starRatingText: String?, selectedTagIdList: List<Int>)
}
