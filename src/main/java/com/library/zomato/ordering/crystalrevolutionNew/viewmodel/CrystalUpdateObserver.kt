/*
 * Reacts to events for a crystal view model, with observerId choosing one of three handlers fixed
 * at construction. Id 0 hands a section visibility action to the view model for the bottom sheet
 * list. Ids 1 and 2 read an integer rating and scan the current crystal response for the item
 * whose identifier matches a view model tag. They change that item's snippet in place and
 * republish it on goldSnippetLiveData as a ConsumableEvent. Nothing happens when the response or
 * its items are null, and any other id is ignored.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.V2TagRatingData
import com.zomato.ui.lib.utils.getColorDataForLevel

import app.analytics5.ConsumableEvent
import app.events.Event

import androidx.lifecycle.Observer

class CrystalUpdateObserver(val observerId: Int, val viewModel: CrystalFragmentV2VMImpl) : Observer<Event> {
    override fun onChanged(it: Event) {
        // 0: section visibility, 1: restaurant rating, 2: rider rating
        when (observerId) {
            0 -> {
                // A payload of any other type is dropped without effect.
                val action = it.data as? UpdateSectionVisibilityAction
                if (action != null)
                    viewModel.updateSectionVisibility(action, RVType.CRYSTAL_BOTTOMSHEET_RV)
            }
            1 -> {
                // A non-Int payload gives null. Because null is not 0, it takes the rated branch
                // below with level 0 and a null title.
                val rating = it.data as? Int
                val responseV2 = viewModel.crystalResponseLiveData.value
                // Every item with a matching tag is changed and published, so two items sharing a
                // tag produce two events.
                responseV2?.items?.forEach { inter ->
                    if (rating == 0 && inter.snippetConfig?.identifier == viewModel.resRatingTag) {
                        val snippetDataType29 = inter.snippetData as? RestaurantRatingSnippetData
                        snippetDataType29?.let {
                            // The rating is 0 on this branch, so this always stores 0.
                            it.rating?.value = rating ?: 0
                            viewModel.goldSnippetLiveData.value = ConsumableEvent(it)
                        }
                    } else if (rating != 0 && inter.snippetConfig?.identifier == viewModel.ratedResTag) {
                        val snippetDataType22 = inter.snippetData as? CrystalSnippetDataType2
                        snippetDataType22?.let {
                            val tagv2 = V2TagRatingData()
                            // The tag color and title follow the rating. For example, a rating of
                            // 4 gives getColorDataForLevel(4) and the title "4".
                            tagv2.bgColor = getColorDataForLevel(rating ?: 0)
                            tagv2.titleData = TextData(rating?.toString())
                            tagv2.iconData = IconData("e905", null, ColorData("white", "500"))
                            it.ratingSnippet =
                                RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, tagv2)
                            viewModel.goldSnippetLiveData.value = ConsumableEvent(it)
                        }
                    }
                }
            }
            2 -> {
                val rating = it.data as? Int
                val responseV2 = viewModel.crystalResponseLiveData.value
                responseV2?.items?.forEach { inter ->
                    if (rating == 0 && inter.snippetConfig?.identifier == viewModel.riderRatingTag) {
                        val snippetDataType29 = inter.snippetData as? RestaurantRatingSnippetData
                        snippetDataType29?.let {
                            it.rating?.value = rating ?: 0
                            viewModel.goldSnippetLiveData.value = ConsumableEvent(it)
                        }
                    }
                }
            }
        }
    }
}
