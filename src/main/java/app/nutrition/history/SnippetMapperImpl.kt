package app.nutrition.history

import app.ordering.history.curation.SnippetCurator
import app.search.autosuggest.mapping.SnippetRvCurator
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Satisfies both SnippetMapper and SnippetCurator by delegating to
 * SnippetRvCurator.curateSnippets. mapSnippets takes a non-null list, while curate also accepts
 * null.
 */
class SnippetMapperImpl : SnippetMapper, SnippetCurator {
    override fun mapSnippets(snippetResponseDataList: List<SnippetResponseData>) =
        SnippetRvCurator.curateSnippets(snippetResponseDataList)

    /** The history list curates its snippets the same way. */
    override fun curate(list: List<SnippetResponseData>?): List<UniversalRvData> =
        SnippetRvCurator.curateSnippets(list)
}
