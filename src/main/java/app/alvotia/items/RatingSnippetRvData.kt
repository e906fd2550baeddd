/*
 * Data class wrapping an optional list of nullable rating snippets; type 9999.
 */
package app.alvotia.items

import app.list.item.Typed
import com.zomato.ui.lib.snippets.RatingSnippetItemData

data class RatingSnippetRvData(
    val ratingSnippetItemData: List<RatingSnippetItemData?>? = null
) : Typed {

    override fun getType(): Int = 9999
}
