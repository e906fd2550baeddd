/*
 * Suspending conversion of a possibly null list of server snippets into recycler rows.
 */
package pro.membership.state

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface SnippetMapper {
    suspend fun mapSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData>
}
