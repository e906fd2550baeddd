/*
 * Dispatches view model events by a type fixed at construction, with the view model passed in as
 * owner. Type 0 forwards an UpdateSectionVisibilityAction payload to updateSectionVisibility. Type
 * 1 stores an Int payload as the selected rating. It then rewrites the rating snippets in the
 * current response in place and emits each changed snippet through itemUpdateLiveData.
 */
package app.crystal

import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl as CrystalTrackingViewModel
import app.analytics5.ConsumableEvent
import app.events.Event
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.V2TagRatingData
import com.zomato.ui.lib.utils.getColorDataForLevel
import androidx.lifecycle.Observer

/**
 * Observer shared by two event streams of [CrystalTrackingViewModel]:
 * type 0 applies section visibility updates, type 1 applies a newly selected rating.
 */
class CrystalUpdateObserver<T>(
    @JvmField val type: Int,
    @JvmField val owner: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                // A payload that is not an UpdateSectionVisibilityAction is ignored.
                val payload = (value as Event).data
                (payload as? UpdateSectionVisibilityAction)?.let {
                    (owner as CrystalTrackingViewModel).updateSectionVisibility(it, null)
                }
            }
            1 -> {
                val viewModel = owner as CrystalTrackingViewModel
                // A non-Int payload keeps the previous selectedRating, and the loop below still
                // runs with that value.
                val payload = (value as Event).data
                (payload as? Int)?.let { viewModel.selectedRating = it }
                // Nothing is updated until a response with items has been loaded.
                val items = viewModel.crystalResponseLiveData?.value?.items ?: return
                for (item in items) {
                    // A non-zero rating, say 4, turns each matching rating snippet into a tag that
                    // shows "4" on the color for level 4. The snippet data is changed in place
                    // before it is emitted.
                    if (viewModel.selectedRating != 0 &&
                        item.snippetConfig?.identifier == viewModel.ratingSnippetIdentifier
                    ) {
                        (item.snippetData as? CrystalSnippetDataType1)?.let { snippetData ->
                            val tagRatingData = V2TagRatingData()
                            tagRatingData.bgColor = getColorDataForLevel(viewModel.selectedRating)
                            tagRatingData.titleData = TextData(viewModel.selectedRating.toString())
                            tagRatingData.iconData = IconData("e905", null, ColorData("white", "500"))
                            snippetData.ratingSnippet =
                                RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, tagRatingData)
                            viewModel.itemUpdateLiveData.value = ConsumableEvent(snippetData)
                        }
                        // An item handled here is never also checked against the restaurant rating
                        // identifier.
                        continue
                    }
                    // With no rating selected, the restaurant rating snippet is reset instead
                    if (viewModel.selectedRating == 0 &&
                        item.snippetConfig?.identifier == viewModel.resRatingSnippetIdentifier
                    ) {
                        (item.snippetData as? RestaurantRatingSnippetData)?.let { snippetData ->
                            snippetData.rating?.value = viewModel.selectedRating
                            // Each matching item emits its own event, so repeated identifiers give
                            // several updates.
                            viewModel.itemUpdateLiveData.value = ConsumableEvent(snippetData)
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
