package app.order.summary.viewmodel

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Turns server snippet responses into list items for a RecyclerView.
 */
interface SnippetMapper {
    /*
        This method accepts the snippet responses as the input and returns a RecyclerView compatible UniversalRvData list.
     */
    fun mapSnippets(snippetResponseDataList: List<SnippetResponseData>): List<UniversalRvData>
}
