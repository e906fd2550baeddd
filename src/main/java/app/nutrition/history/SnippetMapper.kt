/*
 * Converts a list of snippet responses into a mutable list of list rows.
 */
package app.nutrition.history

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface SnippetMapper {
    fun mapSnippets(snippetResponseDataList: List<SnippetResponseData>): MutableList<UniversalRvData>
}
