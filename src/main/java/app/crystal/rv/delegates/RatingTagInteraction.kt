package app.crystal.rv.delegates

/**
 *  Notified when the selection of a rating tag changes
 */
interface RatingTagInteraction {
    /**
     * Called after a tag's selection has already been flipped.
     */
    fun onChanged()
}
