/*
 * Adds search-state, input-clear and tag-limit callbacks to tag selection interaction.
 */
package app.review.tagselection

interface TagSelectionCallbacks : TagSelectionInteraction {
    fun onSearchActiveChanged(isActive: Boolean)
    fun onInputCleared()
    fun onMaxTagsReached(maxTags: Int)
}
