package app.nutrition.history

import app.search.autosuggest.mapping.SnippetRvCurator
import com.zomato.ui.lib.snippets.SnippetResponseData

class SnippetMapperImpl : SnippetMapper {
    /**
     * Delegates entirely to the shared snippet curator, so row types match other snippet screens.
     */
    override fun mapSnippets(snippetResponseDataList: List<SnippetResponseData>) =
        SnippetRvCurator.curateSnippets(snippetResponseDataList)
}
