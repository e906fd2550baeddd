package crystal.views.ratingv2

import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData

/**
 * The crystal page's rating V2 snippets report back through this: a rating with its chosen tags
 * and typed text, and a rated dish.
 */
interface RatingV2Interaction {
    fun submitSelection(id: Int, text: String, selectedTagIdList: List<Int>)
    fun submitDishRating(dishRatingSnippetData: DishRatingSnippetData)
}
