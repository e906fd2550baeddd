package belvonix.viewmodel

import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData

/**
 * What an NPS page's items ask of their host: the fragment's adapter passes each on to the activity.
 */
interface BelvoNixPageItemsFragmentInteraction {
    fun showMessage(messageRes: Int)
    fun onRetry()
    fun canContinue(): Boolean
    fun onDone()
    fun updateItems(items: List<NpsItemState>, isError: Boolean)
    fun onBack()
    fun clearSelections()
    fun onTagsSelected(tags: HashMap<String, ArrayList<ReviewTagItemData>>)
    fun onSkip()
}
