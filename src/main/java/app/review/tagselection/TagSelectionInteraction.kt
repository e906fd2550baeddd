/*
 * Events a tag-selection view reports outward: text edits, created and submitted tags, input
 * readiness and resets.
 */
package app.review.tagselection

interface TagSelectionInteraction {
    fun onTextChanged(text: String)
    fun onTagCreated(question: String, type: String, index: Int, tagText: String)
    fun onViewReady(tagSelectionView: TagSelectionView)
    fun onTagSubmitted(question: String, tagName: String, isCustom: Boolean, searchText: String, index: Int, type: String)
    fun onInputReset()
}
